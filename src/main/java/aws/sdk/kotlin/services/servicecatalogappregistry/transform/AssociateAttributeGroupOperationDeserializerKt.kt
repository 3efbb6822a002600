/*
 * Handles the JSON error path and the success body for associate-attribute-group. The error path
 * reads the body once, wraps the response so those bytes can be read again, and parses the error
 * code. It then throws a modeled exception chosen by that code. The success path walks the body's
 * JSON object and fills two builder fields.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwAssociateAttributeGroupError(context: ExecutionContext, call: HttpCall): Nothing {

    // The body is consumed here, so the response and the call are rebuilt around the buffered
    // payload. The per-code deserializers below read wrappedCall, not call, for this reason.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that cannot be parsed as a restJson1 error becomes a generic service exception, and
    // no error details are attached to it.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        throw ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", e).apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // A code that matches no branch, including a null code, falls through to the generic
    // exception, which carries the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }
    // Attaches the parsed code and message, plus the buffered response, to whichever exception was
    // chosen, then throws it.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
internal fun deserializeAssociateAttributeGroupOperationBody(builder: AssociateAttributeGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APPLICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationArn"))
    val ATTRIBUTEGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attributeGroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONARN_DESCRIPTOR)
        field(ATTRIBUTEGROUPARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives a descriptor's index for a known key and null at the end of
            // the object. Any other key lands in else, where skipValue discards its value so the
            // loop can go on to the next field.
            when (findNextFieldIndex()) {
                APPLICATIONARN_DESCRIPTOR.index -> builder.applicationArn = deserializeString()
                ATTRIBUTEGROUPARN_DESCRIPTOR.index -> builder.attributeGroupArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
