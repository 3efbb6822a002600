/*
 * Turns the HTTP response of the DeleteApplication call into a DeleteApplicationResponse, or into
 * a thrown exception when the status is not a success. The deserializer class checks the status
 * first and hands failures to throwDeleteApplicationError, which reads the restJson1 error code
 * and picks a matching error deserializer. On success, deserializeDeleteApplicationOperationBody
 * reads the JSON body, if any, into a builder that is then built.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteApplicationResponse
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

class DeleteApplicationOperationDeserializer : HttpDeserializer.NonStreaming<DeleteApplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteApplicationResponse {
        // throwDeleteApplicationError returns Nothing, so nothing below runs after a failing
        // status.
        if (!call.response.status.isSuccess()) throwDeleteApplicationError(context, call, payload)

        val builder = DeleteApplicationResponse.Builder()
        // A null payload leaves the builder untouched, and the body reader is only ever called
        // with bytes.
        if (payload != null) deserializeDeleteApplicationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteApplicationError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The wrapped response carries the already-read payload bytes, so each error deserializer
    // below gets a call whose body still holds them.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error headers or body cannot be parsed, this throws a generic service exception that
    // wraps the cause and carries response metadata but no error details.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) } catch(ex: Exception) {
        val exception = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedCall.response, null)
        throw exception
    }

    // Maps the parsed error code to its modelled exception, so "ValidationException" goes to
    // ValidationExceptionDeserializer; any other code, including an unknown one, gives a generic
    // exception with the parsed message.
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }

    // Error metadata is attached whichever branch built the exception, and only then is it thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDeleteApplicationOperationBody(builder: DeleteApplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("application"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
    }
    // Reads fields until findNextFieldIndex returns null and skips every key other than
    // "application". A body like {"application":{...},"extra":1} still yields the application, and
    // an empty object leaves it unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                APPLICATION_DESCRIPTOR.index -> builder.application = deserializeApplicationSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
