/*
 * Reads a JSON object into a ResourceIntegrations, which has a single field, resourceGroup. That
 * nested object is parsed by deserializeResourceGroupDocument on the same deserializer, and any
 * other field is skipped. If resourceGroup is absent, it stays unset on the builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceIntegrations
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeResourceIntegrationsDocument(deserializer: Deserializer): ResourceIntegrations {
    val builder = ResourceIntegrations.Builder()
    val resourceGroupDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourceGroup"))
    val descriptor = SdkObjectDescriptor.build {
        field(resourceGroupDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        // Stops when findNextFieldIndex() returns null; skipValue() consumes fields that were not
        // declared so the loop can advance.
        loop@while (true) {
            when (findNextFieldIndex()) {
                resourceGroupDescriptor.index -> builder.resourceGroup = deserializeResourceGroupDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
