/*
 * Maps a SyncResource HTTP response either to a thrown exception or to a filled response builder.
 * On error, the body is buffered, parsed for a restJson1 error code and message, and handed by
 * code to an exception-specific deserializer. On success, a three-field JSON body fills the
 * builder through field descriptors.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.sdk.kotlin.services.servicecatalogappregistry.model.SyncAction
import aws.sdk.kotlin.services.servicecatalogappregistry.model.SyncResourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwSyncResourceError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body bytes are read once and attached to a copied call, so each exception deserializer
    // below reads the same payload from wrappedCall.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the payload is not a parseable error, a generic service exception is thrown that carries
    // the response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // The error code picks the exception type. For example, "ConflictException" yields the
    // ConflictExceptionDeserializer result, while any code not listed falls back to a generic
    // exception holding the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }
    // Metadata is attached after construction, so every branch, including the fallback, carries
    // the response and error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeSyncResourceOperationBody(builder: SyncResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACTIONTAKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("actionTaken"))
    val APPLICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationArn"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(ACTIONTAKEN_DESCRIPTOR)
        field(APPLICATIONARN_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objectDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as a JSON string and is mapped through SyncAction.fromValue.
                ACTIONTAKEN_DESCRIPTOR.index -> builder.actionTaken = SyncAction.fromValue(deserializeString())
                APPLICATIONARN_DESCRIPTOR.index -> builder.applicationArn = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                // Null marks the end of the object; unlisted keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
