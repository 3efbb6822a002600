/*
 * Handles ListAttributeGroups responses. throwListAttributeGroupsError maps a failed call to a
 * typed exception and throws it, while deserializeListAttributeGroupsOperationBody reads a
 * successful JSON body into the response builder. The error function parses the restJson1 error
 * details, rewraps the response with the already-read payload, and throws from each matched branch
 * after attaching metadata. The body function reads the attributeGroups list and the nextToken
 * string, handing each list element to deserializeAttributeGroupSummaryDocument.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AttributeGroupSummary
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsResponse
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

internal fun throwListAttributeGroupsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error details cannot be parsed, the thrown exception wraps the parse failure.
        // Its metadata carries no error details.
        throw ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }

    // Only InternalServerException and ValidationException are matched here. Any other code,
    // ResourceNotFoundException included, leaves the when block and reaches the generic exception
    // below, which carries the parsed message.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val e = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
        "ValidationException" -> {
            val e = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    }
    throw ServiceCatalogAppRegistryException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}

internal fun deserializeListAttributeGroupsOperationBody(builder: ListAttributeGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ATTRIBUTEGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attributeGroups"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEGROUPS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Elements are read with the outer deserializer while the list is open. For
                // example, [A, null, B] gives a two-item list. A repeated attributeGroups key
                // replaces the earlier list rather than merging with it.
                ATTRIBUTEGROUPS_DESCRIPTOR.index -> builder.attributeGroups =
                    deserializer.deserializeList(ATTRIBUTEGROUPS_DESCRIPTOR) {
                        val col0 = mutableListOf<AttributeGroupSummary>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeAttributeGroupSummaryDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // nextToken is copied as-is so the caller can pass it to the next
                // ListAttributeGroups request. If it is absent, it stays unset.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
