/*
 * Turns a failed DeleteApplication HTTP call into a thrown exception and fills a
 * DeleteApplicationResponse builder from a JSON body. The error path reads the body once and
 * parses the restJson1 code and message. It then maps known codes to typed exceptions, attaches
 * error metadata and throws. The body path walks the top-level JSON fields and keeps only
 * "application".
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteApplicationResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeApplicationSummaryDocument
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

internal suspend fun throwDeleteApplicationError(context: ExecutionContext, call: HttpCall) : Nothing {
    // The body is read in full here because it is needed twice: once for the code and message, and
    // again by the chosen per-code deserializer through the rebuilt call.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a parsable restJson1 error still ends as a service exception, with
        // metadata taken from the response alone.
        throw ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Codes match exactly: "ValidationException" selects ValidationExceptionDeserializer, while
    // any unlisted code gets a generic exception with only the parsed message.
    val errorDeserializer = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> null
    }
    val ex = if (errorDeserializer != null) {
        errorDeserializer.deserialize(context, wrappedCall)
    } else {
        ServiceCatalogAppRegistryException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteApplicationOperationBody(builder: DeleteApplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("application"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                APPLICATION_DESCRIPTOR.index -> builder.application = deserializeApplicationSummaryDocument(deserializer)
                // A null index marks the end of the object and ends the loop. Other fields are
                // skipped, so {"application":{...},"extra":1} sets only application.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
