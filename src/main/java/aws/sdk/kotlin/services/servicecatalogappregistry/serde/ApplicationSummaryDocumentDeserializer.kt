/*
 * Reads one ApplicationSummary object from a Deserializer. It declares a field descriptor for each
 * JSON key and registers them in an object descriptor, then loops over the fields the deserializer
 * reports and copies each one into a builder. Keys missing from the input leave the matching
 * builder property unset, and keys it does not recognize are skipped. The builder is corrected and
 * built inside the struct block, so the block's result is the returned value.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ApplicationSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeApplicationSummaryDocument(deserializer: Deserializer): ApplicationSummary {
    val builder = ApplicationSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdateTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    // Registering the fields here gives each descriptor the index that the when below matches
    // against. A field declared here but given no branch below would fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATETIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // creationTime and lastUpdateTime are both parsed as ISO 8601 timestamp text.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.ISO_8601)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATETIME_DESCRIPTOR.index -> builder.lastUpdateTime = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A null next-field index is the loop's only exit, so the struct is read until no
                // fields remain.
                null -> break@loop
                else -> skipValue()
            }
        }
        // The builder is finished only after the loop. If a key appears twice in the input, the
        // last value read is the one kept.
        builder.correctErrors()
        builder.build()
    }
}
