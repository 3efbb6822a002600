/*
 * Reads a JSON object into an AppRegistryConfiguration. A one-field descriptor maps the
 * "tagQueryConfiguration" key to a builder property. The struct loop fills the builder, and the
 * builder is built once the object ends.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AppRegistryConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAppRegistryConfigurationDocument(deserializer: Deserializer): AppRegistryConfiguration {
    val builder = AppRegistryConfiguration.Builder()
     val TAGQUERYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tagQueryConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGQUERYCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex returns the matching descriptor's index for a known key and null
            // once the object ends. For any other key, skipValue consumes the value so the reader
            // stays aligned on the next key.
            when(findNextFieldIndex()) {
                TAGQUERYCONFIGURATION_DESCRIPTOR.index -> builder.tagQueryConfiguration = deserializeTagQueryConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors()
          .build()
}
