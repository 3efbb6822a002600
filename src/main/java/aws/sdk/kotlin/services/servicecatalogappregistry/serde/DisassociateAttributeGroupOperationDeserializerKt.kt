/*
 * Handles responses for the DisassociateAttributeGroup operation. One function turns a failed HTTP
 * call into a typed service exception and throws it, and the other reads a successful JSON body
 * into the response builder. The error path parses the error code and message, picks a
 * deserializer by code, attaches error metadata and throws. Its Nothing return type lets callers
 * treat the call as ending there.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DisassociateAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDisassociateAttributeGroupError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The body has already been read into payload, so the response is rewrapped with it and the
    // call is copied. This lets the per-error deserializers and the metadata see the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the payload cannot be parsed as a restJson1 error, the result is a generic service
    // exception. It has the parse failure as its cause and no error details in its metadata.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) } catch(ex: Exception) {
        val exception = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedCall.response, null)
        throw exception
    }

    // Unrecognised codes fall back to the base exception with the parsed message. For example, a
    // code such as "ThrottlingException" yields a plain ServiceCatalogAppRegistryException.
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }

    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDisassociateAttributeGroupOperationBody(builder: DisassociateAttributeGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APPLICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationArn"))
    val ATTRIBUTEGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attributeGroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONARN_DESCRIPTOR)
        field(ATTRIBUTEGROUPARN_DESCRIPTOR)
    }
    // applicationArn and attributeGroupArn are read as strings and unknown fields are skipped. A
    // field missing from the body leaves the builder's value untouched.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                APPLICATIONARN_DESCRIPTOR.index -> builder.applicationArn = deserializeString()
                ATTRIBUTEGROUPARN_DESCRIPTOR.index -> builder.attributeGroupArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
