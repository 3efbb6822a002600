/*
 * Turns the HTTP result of a ListAttributeGroupsForApplication call into either a thrown exception
 * or a filled response builder. On the error path, the body is read once and wrapped back into a
 * copy of the call. The restJson1 error code is parsed from that copy, and a code-specific
 * exception deserializer is picked from it. On the success path, the JSON object's fields are
 * walked by descriptor index to fill attributeGroupsDetails and nextToken, and any other fields
 * are skipped.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AttributeGroupDetails
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsForApplicationResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeAttributeGroupDetailsDocument
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListAttributeGroupsForApplicationError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is consumed here, so it is re-attached through withPayload and call.copy; this lets
    // the code-specific deserializers below read the same bytes again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // Any code other than the three listed falls back to the base service exception, which carries
    // only the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }
    // Attaches the wrapped response and the parsed error details to whichever exception was
    // chosen, specific or generic, before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListAttributeGroupsForApplicationOperationBody(builder: ListAttributeGroupsForApplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The when below compares findNextFieldIndex() against these descriptors' index values, so
    // both descriptors must be registered in OBJ_DESCRIPTOR.
    val ATTRIBUTEGROUPSDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attributeGroupsDetails"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEGROUPSDETAILS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null. Unrecognised fields go to
        // skipValue, so extra fields in the payload do not break parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ATTRIBUTEGROUPSDETAILS_DESCRIPTOR.index-> builder.attributeGroupsDetails =
                    deserializer.deserializeList(ATTRIBUTEGROUPSDETAILS_DESCRIPTOR) {
                        val col0 = mutableListOf<AttributeGroupDetails>()
                        while (hasNextElement())  {
                            // Null array elements are consumed and dropped, so a JSON array [a,
                            // null, b] yields a list of two entries.
                            if (nextHasValue()) {
                                val el0 = deserializeAttributeGroupDetailsDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // If nextToken is absent from the payload, the builder's nextToken is left unset.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
