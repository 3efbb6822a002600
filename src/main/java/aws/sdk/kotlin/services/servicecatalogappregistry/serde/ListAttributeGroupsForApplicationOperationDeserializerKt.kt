/*
 * Holds the two helpers the attribute-groups-for-application deserializer calls: one turns an
 * error reply into a thrown exception, and the other reads a success body into the response
 * builder. The error path parses the restJson1 error code from the headers and payload, picks the
 * matching typed deserializer, attaches error metadata and throws; an unmatched code ends in a
 * generic service exception. The body path reads JSON fields by descriptor index into the builder
 * and skips unknown fields.
 */
@file:JvmName("ListAttributeGroupsForApplicationOperationDeserializerKt")

package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AttributeGroupDetails
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsForApplicationResponse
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

internal fun throwListAttributeGroupsForApplicationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Copies of the response and call carry the payload bytes, and these copies, not the original
    // call, go to the typed deserializers and to the metadata setter.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Any failure to parse the error shape becomes a generic service exception with the cause
    // attached and null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }

    // Codes are matched exactly. For example, a code of ValidationException builds and throws that
    // typed exception, while any other code, including a null one, falls through to the generic
    // exception below.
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
        "ResourceNotFoundException" -> {
            val e = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    }
    throw ServiceCatalogAppRegistryException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}

internal fun deserializeListAttributeGroupsForApplicationOperationBody(builder: ListAttributeGroupsForApplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // findNextFieldIndex reports a field's index once its JSON name matches one of these
    // descriptors registered in OBJ_DESCRIPTOR.
    val ATTRIBUTEGROUPSDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attributeGroupsDetails"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEGROUPSDETAILS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ATTRIBUTEGROUPSDETAILS_DESCRIPTOR.index -> builder.attributeGroupsDetails =
                    deserializer.deserializeList(ATTRIBUTEGROUPSDETAILS_DESCRIPTOR) {
                        val col0 = mutableListOf<AttributeGroupDetails>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeAttributeGroupDetailsDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index means the object has no more fields, which ends the loop; fields it
                // does not recognise are skipped so that extra members in the body do not stop
                // parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
