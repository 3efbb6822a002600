/*
 * Turns a failed TagResource HTTP response into a thrown exception, so the function never returns
 * normally. The restJson1 error code is read from the headers and payload, then matched against
 * three modeled error names. Each match is built by its own deserializer. Any other code yields
 * the base service exception carrying the parsed message. Every path attaches error metadata from
 * the response before throwing.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwTagResourceError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The response and call are rebuilt with the payload bytes, so the specific deserializers and
    // the metadata step receive them through the call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error shape itself cannot be parsed, the base exception is thrown with the parse
    // failure as its cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // A code of "ValidationException", for example, selects ValidationExceptionDeserializer, while
    // an unlisted or absent code falls through to the else branch.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val deserializer = InternalServerExceptionDeserializer()
            val exception = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }

        "ValidationException" -> {
            val deserializer = ValidationExceptionDeserializer()
            val exception = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }

        "ResourceNotFoundException" -> {
            val deserializer = ResourceNotFoundExceptionDeserializer()
            val exception = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }

        else -> {
            val e = ServiceCatalogAppRegistryException(message = errorDetails.message)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
}
