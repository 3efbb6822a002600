/*
 * Parses AssociateResource responses from the raw payload bytes the caller has already read. The
 * error path reads the restJson1 error code and throws a matching modeled exception, or the
 * service's base exception for any other code. The success path fills a response builder field by
 * field from one JSON object.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateResourceResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociationOption
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Every branch throws, which is why the return type is Nothing and callers need no code after the
 * call.
 */
internal fun throwAssociateResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Each exception deserializer and setAseErrorMetadata gets this copy, whose response has been
    // rebuilt with the payload, instead of the original call.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedCall.response, errorDetails = null) }
    }

    // Codes are matched as exact strings. Any code not listed here falls to else, which builds the
    // base exception from the parsed message.
    when (errorDetails.code) {
        "ServiceQuotaExceededException" -> throw ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload).also { it.setAseErrorMetadata(wrappedCall.response, errorDetails) }
        "ThrottlingException" -> throw ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload).also { it.setAseErrorMetadata(wrappedCall.response, errorDetails) }
        "InternalServerException" -> throw InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload).also { it.setAseErrorMetadata(wrappedCall.response, errorDetails) }
        "ValidationException" -> throw ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload).also { it.setAseErrorMetadata(wrappedCall.response, errorDetails) }
        "ConflictException" -> throw ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload).also { it.setAseErrorMetadata(wrappedCall.response, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload).also { it.setAseErrorMetadata(wrappedCall.response, errorDetails) }
        else -> throw ServiceCatalogAppRegistryException(errorDetails.message).also { it.setAseErrorMetadata(wrappedCall.response, errorDetails) }
    }
}

/**
 * Reads applicationArn, options and resourceArn from a JSON object into the builder. Keys that are
 * absent leave the matching builder property untouched.
 */
internal fun deserializeAssociateResourceOperationBody(builder: AssociateResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // findNextFieldIndex reports each known key by the index its descriptor holds in
    // OBJ_DESCRIPTOR, and the when below compares against those indices.
    val APPLICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationArn"))
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("options"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONARN_DESCRIPTOR)
        field(OPTIONS_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reading stops when findNextFieldIndex returns null at the end of the object. Keys not in
        // the descriptor are passed over with skipValue, so extra keys do not fail parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPLICATIONARN_DESCRIPTOR.index -> builder.applicationArn = deserializeString()
                // options is a JSON array of strings, and each string is mapped through
                // AssociationOption.fromValue.
                OPTIONS_DESCRIPTOR.index -> builder.options =
                    deserializer.deserializeList(OPTIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<AssociationOption>()
                        // For an array of three entries with a null in the middle, the null is
                        // consumed by deserializeNull and continue skips the add, so the list ends
                        // with two elements.
                        while (hasNextElement()) {
                            // null elements are consumed and skipped
                            val el0 = if (nextHasValue()) {
                                AssociationOption.fromValue(deserializeString())
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
