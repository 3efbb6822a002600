/*
 * Turns a GetAttributeGroup HTTP response into either a thrown exception or filled-in fields on
 * the caller's response builder. For errors, the body is read once and parsed for a restJson1
 * error code. The call is then routed to a per-code exception deserializer, with the buffered
 * payload reattached so those deserializers can read it again. For success, the JSON body is
 * walked key by key, each recognized field is written into the builder and the rest are skipped.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Always ends by throwing; the Nothing return type lets callers treat the call as terminal.
 */
internal suspend fun throwGetAttributeGroupError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream can be drained only once, so it is read fully here and reused for both
    // error-code parsing and the exception deserializers.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the buffered body, so each deserializer below reads the same bytes
    // instead of an already consumed stream.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            // Any parse failure becomes a generic service exception that keeps the original
            // exception as its cause.
            val err = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
            // No error details exist at this point, so only the response is attached.
            setAseErrorMetadata(err, wrappedResponse, null)
            throw err
        }

    // Known error codes get their modeled exception; anything else falls back to the generic service exception
    val ex = when (errorDetails.code) {
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)

        else -> ServiceCatalogAppRegistryException(errorDetails.message)
    }

    // Response and parsed error details are attached to whichever exception was chosen, the
    // generic fallback included.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Only keys present in the payload are written; fields missing from the JSON leave the builder's
 * current values untouched.
 */
internal fun deserializeGetAttributeGroupOperationBody(builder: GetAttributeGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
    // The loop below matches on each descriptor's index, so every descriptor must also be
    // registered in OBJ_DESCRIPTOR.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attributes"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdateTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
        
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
        loop@while (true) {
            // A null index means the object has no more fields and ends the loop; unrecognized
            // keys reach else, where their values are skipped so parsing can go on.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // attributes is taken as a single string value and is not parsed further here.
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes = deserializeString()
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                // Timestamps are declared with the Timestamp kind but arrive as ISO 8601 text,
                // which is converted to an Instant.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromIso8601(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATETIME_DESCRIPTOR.index -> builder.lastUpdateTime = Instant.fromIso8601(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A fresh map is built each time, so if tags appeared twice, the later map
                // replaces the earlier one.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // Entries with a null value are skipped
                        val v0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            // The null token must still be consumed so the reader moves on to the
                            // next entry before continue.
                            deserializeNull()
                            continue
                        }
                        // If a key repeats within tags, the later value overwrites the earlier
                        // one.
                        col0[key0] = v0
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
