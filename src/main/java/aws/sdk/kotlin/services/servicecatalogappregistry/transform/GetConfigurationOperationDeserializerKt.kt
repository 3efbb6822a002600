/*
 * Turns a failed GetConfiguration response into a thrown exception and parses the JSON body of a
 * successful one. On the error path the body is read once and attached to a copied call, the error
 * code is decoded, and either a typed or a generic exception is thrown. On the success path the
 * top-level JSON fields are walked and only configuration is kept.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetConfigurationResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeAppRegistryConfigurationDocument
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

internal suspend fun throwGetConfigurationError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The typed deserializer and the error metadata get a copy of the call whose response carries
    // the bytes already read here, not the original body.
    val payloadCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val ex = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", err)
        ex.setAseErrorMetadata(payloadCall.response, null)
        throw ex
    }

    // Only InternalServerException maps to a typed exception. Any other code, including a null
    // one, becomes the generic exception carrying the server's message.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val ex = InternalServerExceptionDeserializer().deserialize(context, payloadCall)
            ex.setAseErrorMetadata(payloadCall.response, errorDetails)
            throw ex
        }
        else -> {
            val ex = ServiceCatalogAppRegistryException(errorDetails.message)
            ex.setAseErrorMetadata(payloadCall.response, errorDetails)
            throw ex
        }

    }
}

internal fun deserializeGetConfigurationOperationBody(builder: GetConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown fields are skipped, and the loop ends once the object has no more fields.
            when (findNextFieldIndex()) {
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeAppRegistryConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

private val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configuration"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CONFIGURATION_DESCRIPTOR)
}
