/*
 * Holds the two body parsers used by the deserializer. One maps an error reply to a typed
 * exception and throws it. The other reads the success JSON into the response builder. Both work
 * on the response body after it has been read into a byte array.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.sdk.kotlin.services.servicecatalogappregistry.model.UpdateAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeAttributeGroupDocument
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

internal suspend fun throwUpdateAttributeGroupError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here and rewrapped, so each exception deserializer below parses the
    // same bytes through wrappedCall.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Only these four codes get typed exceptions. Any other code yields the base exception
    // carrying the parsed message.
    val ex: ServiceCatalogAppRegistryException = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }

    // Metadata is attached after the branch, so the thrown exception carries the reply and error
    // details whether it is typed or the base one.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateAttributeGroupOperationBody(builder: UpdateAttributeGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ATTRIBUTEGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("attributeGroup"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEGROUP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Fields are matched by descriptor index. Unknown keys are skipped and a null index
            // ends the object, so only "attributeGroup" is read.
            when (findNextFieldIndex()) {
                ATTRIBUTEGROUP_DESCRIPTOR.index -> builder.attributeGroup = deserializeAttributeGroupDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
