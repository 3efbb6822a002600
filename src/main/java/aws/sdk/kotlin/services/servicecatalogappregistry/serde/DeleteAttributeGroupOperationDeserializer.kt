/*
 * Turns the HTTP response of the DeleteAttributeGroup call into a DeleteAttributeGroupResponse, or
 * throws. Failing statuses go to throwDeleteAttributeGroupError, which parses the restJson1 error
 * code and delegates to the matching error deserializer. Successful bodies are read by
 * deserializeDeleteAttributeGroupOperationBody into the builder before it is built.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteAttributeGroupResponse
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

public class DeleteAttributeGroupOperationDeserializer : HttpDeserializer.NonStreaming<DeleteAttributeGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteAttributeGroupResponse {
        // The builder is created before the status check, but it is dropped when the error path
        // throws.
        val builder = DeleteAttributeGroupResponse.Builder()
        if (!call.response.status.isSuccess()) {
            // This call returns Nothing, so a failing status never reaches the body parsing below.
            throwDeleteAttributeGroupError(context, call, payload)
        }

        // With no payload, the response is built from an empty builder.
        if (payload != null) deserializeDeleteAttributeGroupOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteAttributeGroupError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // Wrapping puts the already-consumed payload back on the response, so the per-code
    // deserializers can read the error body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A parse failure becomes a generic service exception with the cause attached and with
    // response metadata but no error details.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) } catch(ex: Exception) {
        val exception = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedCall.response, null)
        throw exception
    }

    // Known codes such as "ResourceNotFoundException" use their own deserializers, and every other
    // code falls back to a generic exception built from the parsed message.
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is set on every exception before
    // it is thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDeleteAttributeGroupOperationBody(builder: DeleteAttributeGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ATTRIBUTEGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("attributeGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEGROUP_DESCRIPTOR)
    }
    // Loops until no field is left. Only "attributeGroup" is read, as a nested struct, and unknown
    // keys are skipped, so any extra fields in the response do not break parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                ATTRIBUTEGROUP_DESCRIPTOR.index -> builder.attributeGroup = deserializeAttributeGroupSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
