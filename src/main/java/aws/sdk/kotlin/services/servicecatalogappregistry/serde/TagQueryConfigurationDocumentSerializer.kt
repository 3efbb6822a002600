/*
 * Writes a TagQueryConfiguration as a struct through the given serializer, with tagKey as its only
 * field. A null tagKey is omitted, so the struct is then written with no fields.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.TagQueryConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTagQueryConfigurationDocument(serializer: Serializer, input: TagQueryConfiguration) {
    val TAGKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tagKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGKEY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.tagKey?.let { field(TAGKEY_DESCRIPTOR, it) }
    }
}
