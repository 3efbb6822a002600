/*
 * Holds two helpers used by CreateApplicationOperationDeserializer. One maps a failed response to
 * a typed exception and throws it. The other reads a success JSON body into the response builder.
 * The error path reads the body once and wraps it back into a copied call so each per-error
 * deserializer can read it again. It then picks that deserializer by the parsed error code.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.CreateApplicationResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeApplicationDocument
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

internal suspend fun throwCreateApplicationError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body stream, so the bytes are attached again; without this the
    // deserializers below would see no body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If even the error envelope cannot be parsed, a generic exception carrying the cause is
        // thrown, with metadata but no error details.
        val e = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Any code outside the five listed, for example "FooException", falls to a generic
    // ServiceCatalogAppRegistryException with the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }

    // Metadata is attached after construction, so specific and generic exceptions both carry it.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateApplicationOperationBody(builder: CreateApplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("application"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null; unknown keys are skipped, so
        // extra fields in a response do not break parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested document is read with the same deserializer, which moves its shared
                // position past the whole object.
                APPLICATION_DESCRIPTOR.index -> builder.application = deserializeApplicationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
