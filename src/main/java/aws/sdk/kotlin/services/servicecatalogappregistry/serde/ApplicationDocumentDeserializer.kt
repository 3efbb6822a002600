/*
 * Reads a JSON object into an Application. Eight field descriptors name the JSON keys and their
 * kinds. The struct loop dispatches on the index of each key it finds and assigns the decoded
 * value to the builder, which is built once the object ends. Strings are read directly, the two
 * timestamps as ISO-8601, and the two string-to-string maps through a nested map loop.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.Application
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeApplicationDocument(deserializer: Deserializer): Application {
    val builder = Application.Builder()
     val APPLICATIONTAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("applicationTag"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdateTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // Each descriptor tested in the when below is registered here, which is how findNextFieldIndex
    // can report its index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONTAG_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATETIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                APPLICATIONTAG_DESCRIPTOR.index -> builder.applicationTag = deserializer.deserializeMap(APPLICATIONTAG_DESCRIPTOR) {
                        val col0 = mutableMapOf<String, String>()
                        // Entries are read until the map ends. A repeated key keeps the last value
                        // read, since the assignment overwrites the earlier one.
                        while(hasNextEntry()) {
                            val key0 = key()
                            // null entries are consumed and left out of the map
                            val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0[key0] = value0
                        }
                        col0
                    }
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Both timestamp fields are read as ISO-8601 text rather than as epoch numbers.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.ISO_8601)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATETIME_DESCRIPTOR.index -> builder.lastUpdateTime = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // This uses the same map loop as applicationTag. For example, the object
                // {"env":"prod","owner":null} yields the one-entry map {env=prod}, because the
                // null value is read and then dropped by continue.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val col0 = mutableMapOf<String, String>()
                        while(hasNextEntry()) {
                            val key0 = key()
                            val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0[key0] = value0
                        }
                        col0
                    }
                // Null marks the end of the object and leaves the loop. Unrecognized keys fall to
                // skipValue and are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields whose keys never appeared stay unset on the builder when correctErrors and build run.
    return builder.correctErrors()
          .build()
}
