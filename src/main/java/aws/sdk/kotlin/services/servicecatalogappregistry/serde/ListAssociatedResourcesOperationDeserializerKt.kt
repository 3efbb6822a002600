/*
 * Handles ListAssociatedResources replies in two ways. A failed reply is mapped to a thrown
 * exception chosen by its restJson1 error code, carrying metadata from the payload-wrapped
 * response. A successful reply's JSON object is walked key by key to fill the paging token and a
 * list of resource records on the builder. Each resource record is decoded by a separate document
 * deserializer that reads from the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAssociatedResourcesResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListAssociatedResourcesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the wrapped response, so each exception deserializer and
    // setAseErrorMetadata work from the same payload bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Only these three exact codes get typed exceptions; any other code, including a missing one,
    // ends in the generic exception built from the envelope's message.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val deserializer = InternalServerExceptionDeserializer()
            val e = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }

        "ValidationException" -> {
            val deserializer = ValidationExceptionDeserializer()
            val e = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }

        "ResourceNotFoundException" -> {
            val deserializer = ResourceNotFoundExceptionDeserializer()
            val e = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        else -> {
            val e = ServiceCatalogAppRegistryException(errorDetails.message)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
}

internal fun deserializeListAssociatedResourcesOperationBody(builder: ListAssociatedResourcesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The order of the descriptors here has no effect on parsing, since fields are matched by
    // index in whatever order the keys appear in the JSON.
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val resourcesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resources"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(nextTokenDescriptor)
        field(resourcesDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object and stops the loop; unrecognised keys have
            // their values skipped so parsing can continue.
            when (findNextFieldIndex()) {
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                resourcesDescriptor.index -> builder.resources = buildList {
                    deserializer.deserializeList(resourcesDescriptor) {
                        while (hasNextElement()) {
                            // Null array entries are consumed and skipped, so [{...}, null] yields
                            // a one-element list. Non-null entries are decoded in place from the
                            // shared deserializer, which must be positioned at the element's
                            // start.
                            val el0 = if (nextHasValue()) {
                                deserializeResourceInfoDocument(deserializer)
                            } else {
                                deserializeNull(); continue
                            }
                            add(el0)
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
