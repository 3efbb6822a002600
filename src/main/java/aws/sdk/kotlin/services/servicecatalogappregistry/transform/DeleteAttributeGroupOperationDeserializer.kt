/*
 * Reads the DeleteAttributeGroup HTTP response. A success status leads to a
 * DeleteAttributeGroupResponse built from the JSON body, and any other status is turned into a
 * thrown exception. The error path reads the body once and parses the restJson1 code and message.
 * It then maps known codes to typed exceptions, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeAttributeGroupSummaryDocument
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DeleteAttributeGroupOperationDeserializer : HttpDeserialize<DeleteAttributeGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteAttributeGroupResponse  {
        // throwDeleteAttributeGroupError returns Nothing, so a non-success status never reaches
        // the body parsing below.
        if (!call.response.status.isSuccess()) throwDeleteAttributeGroupError(context, call)

        val builder = DeleteAttributeGroupResponse.Builder()
        val payload = call.response.body.readAll()
        // A null body leaves attributeGroup unset on the builder.
        if (payload != null) {
            deserializeDeleteAttributeGroupOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwDeleteAttributeGroupError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    // The call is rebuilt around the bytes already read, so each typed deserializer below can read
    // the body again.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // When the body is not a parsable restJson1 error, a generic service exception is thrown
        // with response metadata but no error details.
        val e = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Codes match exactly: "ResourceNotFoundException" yields the typed exception from its
    // deserializer, while an unlisted code yields a generic exception carrying only the parsed
    // message.
    val exception = when(errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDeleteAttributeGroupOperationBody(builder: DeleteAttributeGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ATTRIBUTEGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("attributeGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEGROUP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ATTRIBUTEGROUP_DESCRIPTOR.index -> builder.attributeGroup = deserializeAttributeGroupSummaryDocument(deserializer)
                // A null index marks the end of the object. Unknown fields are skipped, so only
                // "attributeGroup" reaches the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
