/*
 * Turns a failed or successful ListAssociatedAttributeGroups HTTP reply into either a thrown
 * exception or a filled response builder. The error path parses the restJson1 error envelope from
 * headers and payload, then picks an exception deserializer by error code. It attaches error
 * metadata from the payload-wrapped response before throwing. The body path walks the JSON object
 * key by key, storing the attribute group names and the paging token on the builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAssociatedAttributeGroupsResponse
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

/**
 * The Nothing return type means every path ends in a throw, so callers can use a call to it as a
 * terminating branch.
 */
internal fun throwListAssociatedAttributeGroupsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is wrapped into a copied call so that the per-code deserializers and the
    // metadata step all work from the bytes already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Matching is on exact code strings: "ValidationException" reaches the second branch, while
    // any other value, including one in a different case, falls to else.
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
            // The fallback keeps only the parsed message; any other fields in the body are not
            // decoded.
            val e = ServiceCatalogAppRegistryException(errorDetails.message)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
}

internal fun deserializeListAssociatedAttributeGroupsOperationBody(builder: ListAssociatedAttributeGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These JSON names must match the wire keys exactly, or the matching values fall into the skip
    // branch and stay unset.
    val attributeGroupsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attributeGroups"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(attributeGroupsDescriptor)
        field(nextTokenDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Known keys yield their descriptor index and the end of the object yields null;
            // unknown keys are skipped, so extra fields in the reply do not stop parsing.
            when (findNextFieldIndex()) {
                attributeGroupsDescriptor.index -> builder.attributeGroups = buildList {
                    deserializer.deserializeList(attributeGroupsDescriptor) {
                        while (hasNextElement()) {
                            // JSON nulls inside the array are consumed and dropped, so ["a", null,
                            // "b"] becomes the two-element list ["a", "b"].
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull(); continue
                            }
                            add(el0)
                        }
                    }
                }
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
