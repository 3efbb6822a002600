/*
 * Converts a failed UntagResource response into a thrown exception and returns Nothing. It parses
 * the restJson1 error code and message. It then sends the code to a matching exception
 * deserializer for InternalServerException, ValidationException or ResourceNotFoundException. Any
 * other code gets the base service exception built from the message. In every branch, metadata
 * from the response and the parsed details is set on the exception before it is thrown.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwUntagResourceError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // Later steps read the body through wrappedCall and wrappedResponse, which are built with the
    // payload passed in.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A parse failure here is wrapped as the cause of a base exception, and that exception's
    // metadata has no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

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
