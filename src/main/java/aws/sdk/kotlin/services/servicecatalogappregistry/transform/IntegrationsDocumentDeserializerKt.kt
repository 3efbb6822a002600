/*
 * Reads a ResourceIntegrations value from a JSON object through the generic Deserializer, filling
 * only resourceGroup and skipping every other field. deserializeResourceGroupDocument parses the
 * nested value with the same deserializer, so it consumes that field's value before the loop asks
 * for the next field index.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceIntegrations
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeResourceGroupDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeIntegrationsDocument(deserializer: Deserializer): ResourceIntegrations {
    val builder = ResourceIntegrations.Builder()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RESOURCEGROUP_DESCRIPTOR.index -> builder.resourceGroup = deserializeResourceGroupDocument(deserializer)
                // A null index means the object is finished; if resourceGroup never appeared, it
                // stays unset in the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

private val RESOURCEGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourceGroup"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(RESOURCEGROUP_DESCRIPTOR)
}
