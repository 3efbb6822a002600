/*
 * Reads a TagQueryConfiguration object from a positioned deserializer. It keeps only tagKey, skips
 * any other field, then builds the model.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.TagQueryConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTagQueryConfigurationDocument(deserializer: Deserializer): TagQueryConfiguration {
    val builder = TagQueryConfiguration.Builder()
    val TAGKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tagKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGKEY_DESCRIPTOR)
    }
    // An empty object ends the loop at once and yields a configuration whose tagKey was never
    // assigned. A repeated tagKey keeps the last value read.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TAGKEY_DESCRIPTOR.index -> builder.tagKey = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
