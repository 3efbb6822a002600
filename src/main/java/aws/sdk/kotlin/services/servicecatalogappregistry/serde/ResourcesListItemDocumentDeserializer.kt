/*
 * Reads one JSON object into a ResourcesListItem with four fields: errorMessage, resourceArn,
 * resourceType and status. Each field is read as a plain string, so resourceType stays raw text
 * here rather than being mapped to an enum as in ResourceInfo. Fields are matched by index in a
 * loop that ends when the object closes. Unrecognised fields are skipped, and absent fields stay
 * unset on the builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourcesListItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeResourcesListItemDocument(deserializer: Deserializer): ResourcesListItem {
    val builder = ResourcesListItem.Builder()
    val errorMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val resourceArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val resourceTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val descriptor = SdkObjectDescriptor.build {
        field(errorMessageDescriptor)
        field(resourceArnDescriptor)
        field(resourceTypeDescriptor)
        field(statusDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        // Loops until findNextFieldIndex() returns null; because it matches by field index, the
        // four fields may arrive in any order, and a repeated field overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                errorMessageDescriptor.index -> builder.errorMessage = deserializeString()
                resourceArnDescriptor.index -> builder.resourceArn = deserializeString()
                resourceTypeDescriptor.index -> builder.resourceType = deserializeString()
                statusDescriptor.index -> builder.status = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Called only after the whole object has been read, just before build().
    builder.correctErrors()
    return builder.build()
}
