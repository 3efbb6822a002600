/*
 * Turns the HTTP result of the AssociateAttributeGroup operation into either an
 * AssociateAttributeGroupResponse or a thrown exception. The deserializer checks the status first.
 * A non-success status goes to throwAssociateAttributeGroupError, which parses the restJson1 error
 * envelope, picks a typed exception by error code, attaches error metadata and throws. On success,
 * a body that is present is parsed by deserializeAssociateAttributeGroupOperationBody into the
 * builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The whole body reaches deserialize as a single payload array, and that array may be null.
 */
class AssociateAttributeGroupOperationDeserializer : HttpDeserializer.NonStreaming<AssociateAttributeGroupResponse> {
  override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): AssociateAttributeGroupResponse {
        // The error function returns Nothing, so the code below runs only for success statuses.
        if (!call.response.status.isSuccess()) throwAssociateAttributeGroupError(context, call, payload)

        val builder = AssociateAttributeGroupResponse.Builder()
        // A null payload gives a response with both ARNs unset rather than an error.
        if (payload != null) {
            deserializeAssociateAttributeGroupOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

private fun throwAssociateAttributeGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rewrapped with the payload that has already been read, and the call is
    // copied with it. This way the per-code exception deserializers and setAseErrorMetadata all
    // receive a response that carries this payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope cannot be parsed, a generic exception wrapping the cause is thrown,
    // with null error details because no code is known.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedCall.response, null)
        throw exception
    }

    // Dispatches on the parsed error code. Any code not listed, including a null one, falls to the
    // base exception, which carries only the parsed message.
    val exception: ServiceCatalogAppRegistryException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }

    // Metadata is attached after construction in every branch, including the fallback.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

private fun deserializeAssociateAttributeGroupOperationBody(builder: AssociateAttributeGroupResponse.Builder, payload: ByteArray) {
    // The body gets its own JsonDeserializer, and the descriptors are rebuilt on each call.
    val deserializer = JsonDeserializer(payload)
    val APPLICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationArn"))
    val ATTRIBUTEGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attributeGroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONARN_DESCRIPTOR)
        field(ATTRIBUTEGROUPARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                APPLICATIONARN_DESCRIPTOR.index -> builder.applicationArn = deserializeString()
                ATTRIBUTEGROUPARN_DESCRIPTOR.index -> builder.attributeGroupArn = deserializeString()
                // Only the two ARN fields are copied into the builder. Any other key is skipped,
                // and the loop stops when no field remains.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
