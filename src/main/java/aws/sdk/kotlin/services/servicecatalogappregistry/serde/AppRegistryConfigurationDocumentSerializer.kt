/*
 * Writes an AppRegistryConfiguration as a JSON object, using the same "tagQueryConfiguration"
 * descriptor as the reader so that both sides agree on the key name and kind.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AppRegistryConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAppRegistryConfigurationDocument(serializer: Serializer, input: AppRegistryConfiguration) {
    val TAGQUERYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tagQueryConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGQUERYCONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null tagQueryConfiguration writes no key at all. A present one is handed to
        // serializeTagQueryConfigurationDocument, which writes the nested object.
        input.tagQueryConfiguration?.let { field(TAGQUERYCONFIGURATION_DESCRIPTOR, it, ::serializeTagQueryConfigurationDocument)}
    }
}
