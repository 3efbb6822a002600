/*
 * Turns the HTTP response of the get-attribute-group call into a GetAttributeGroupResponse, or
 * into a thrown exception. deserialize checks the status first. A failing status goes to
 * throwGetAttributeGroupError, which never returns. Otherwise the JSON body, if there is one, is
 * read into a builder by deserializeGetAttributeGroupOperationBody, and the builder then goes
 * through correctErrors and build. The error path reads the error code from the headers and
 * payload, picks one of four typed exception deserializers or falls back to a generic exception,
 * and attaches the error metadata before throwing.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class GetAttributeGroupOperationDeserializer : HttpDeserializer.NonStreaming<GetAttributeGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetAttributeGroupResponse {
        // throwGetAttributeGroupError returns Nothing, so control reaches the builder only on a
        // successful status.
        if (!call.response.status.isSuccess()) throwGetAttributeGroupError(context, call, payload)

        val builder = GetAttributeGroupResponse.Builder()
        // With a null payload the builder keeps no fields from the body, but it still goes through
        // correctErrors and build.
        if (payload != null) builder.deserializeGetAttributeGroupOperationBody(payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetAttributeGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
  // errorCall's response carries payload as its body; it is errorCall, not call, that goes to the
  // typed deserializers and to both setAseErrorMetadata calls.
  val errorCall = call.copy(response = call.response.withPayload(payload))
  val errorDetails = try {
    // Any exception while reading the code and message is wrapped below, so callers see only
    // ServiceCatalogAppRegistryException.
    RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
  } catch (ex: Exception) {
    val err = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
    // The metadata gets null details because no error code or message could be parsed.
    setAseErrorMetadata(err, errorCall.response, null)
    throw err
  }
  // Only these four codes get a typed exception; any other code, including a missing (null) one,
  // falls to else and gets the generic exception.
  val deserializer = when(errorDetails.code) {
    "InternalServerException" -> InternalServerExceptionDeserializer()
    "ValidationException" -> ValidationExceptionDeserializer()
    "ConflictException" -> ConflictExceptionDeserializer()
    "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
    else -> null
  }
  val ex = if (deserializer == null) {
      ServiceCatalogAppRegistryException(errorDetails.message)
  } else {
      deserializer.deserialize(context, errorCall, payload)
  }
  // Metadata is attached to both the typed and the generic exception before it is thrown.
  setAseErrorMetadata(ex, errorCall.response, errorDetails)
  throw ex
}

/**
 * The descriptors are rebuilt on each call; each parsed field is assigned onto the receiver
 * builder, and keys absent from the JSON leave their builder fields untouched.
 */
internal fun GetAttributeGroupResponse.Builder.deserializeGetAttributeGroupOperationBody(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attributes"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdateTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // Registering the nine fields gives each descriptor the index that findNextFieldIndex returns
    // for its JSON key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ATTRIBUTES_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATETIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Keys not in the descriptor reach else and are skipped, so unknown fields do not stop
            // parsing; null means the object has ended.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> arn = deserializeString()
                ATTRIBUTES_DESCRIPTOR.index -> attributes = deserializeString()
                CREATEDBY_DESCRIPTOR.index -> createdBy = deserializeString()
                // Both timestamp fields are parsed as ISO 8601 strings.
                CREATIONTIME_DESCRIPTOR.index -> creationTime = deserializeInstant(TimestampFormat.ISO_8601)
                DESCRIPTION_DESCRIPTOR.index -> description = deserializeString()
                ID_DESCRIPTOR.index -> id = deserializeString()
                LASTUPDATETIME_DESCRIPTOR.index -> lastUpdateTime = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> name = deserializeString()
                // A fresh map replaces tags; for example {"env":"prod","team":null} yields
                // {env=prod}.
                TAGS_DESCRIPTOR.index -> tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while(hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are skipped
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        col0[key0] = value0
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
