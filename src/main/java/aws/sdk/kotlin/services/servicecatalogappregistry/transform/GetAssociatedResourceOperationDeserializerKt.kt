/*
 * Holds the two helpers the response deserializer calls: one turns a failed response into a thrown
 * exception, and the other reads a successful JSON body into the response builder. The error path
 * reads the body once and wraps the response around those bytes. That lets the per-error
 * deserializers and the metadata step read the body again. It then picks an exception type from
 * the error code parsed out of the headers and body.
 */
@file:JvmName("GetAssociatedResourceOperationDeserializerKt")

package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAssociatedResourceResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeApplicationTagResultDocument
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

/**
 * Declared Nothing because every path ends in a throw.
 */
internal suspend fun throwGetAssociatedResourceError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The wrapped response and the copied call carry the bytes already read, and the specific
    // error deserializers below read those instead of the original body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still surfaces as the service's base exception, with
        // the parse failure as its cause and null error details in its metadata.
        val err = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }
    // Any code other than the three listed falls back to the base exception, carrying the parsed
    // message.
    val err = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeGetAssociatedResourceOperationBody(builder: GetAssociatedResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APPLICATIONTAGRESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("applicationTagResult"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONTAGRESULT_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }

    // Fields other than "resource" and "applicationTagResult" are skipped, so extra keys in the response do not fail parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPLICATIONTAGRESULT_DESCRIPTOR.index -> builder.applicationTagResult = deserializeApplicationTagResultDocument(deserializer)
                RESOURCE_DESCRIPTOR.index -> builder.resource = deserializeResourceDocument(deserializer)
                // A null index means the JSON object has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
