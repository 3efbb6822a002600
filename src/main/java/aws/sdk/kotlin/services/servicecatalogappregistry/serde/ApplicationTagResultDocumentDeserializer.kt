/*
 * Reads one ApplicationTagResult object. The status text is mapped to ApplicationTagStatus through
 * fromValue, and the two plain strings are copied as they are. The resources array is read element
 * by element, with each element going through deserializeResourcesListItemDocument. Fields are
 * matched by descriptor index and unknown keys are skipped. When no next field index is found the
 * loop ends, and the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ApplicationTagResult
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ApplicationTagStatus
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourcesListItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeApplicationTagResultDocument(deserializer: Deserializer): ApplicationTagResult {
    val builder = ApplicationTagResult.Builder()
    val APPLICATIONTAGSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("applicationTagStatus"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resources"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONTAGSTATUS_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
    }

    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The enum arrives as a string and is converted by ApplicationTagStatus.fromValue,
                // so how an unlisted value is treated is decided there.
                APPLICATIONTAGSTATUS_DESCRIPTOR.index -> builder.applicationTagStatus = ApplicationTagStatus.fromValue(deserializeString())
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                RESOURCES_DESCRIPTOR.index -> {
                    // A new list is made for each resources key and assigned only after the whole
                    // array has been read. A repeated resources key therefore replaces the earlier
                    // list instead of adding to it.
                    val col0 = mutableListOf<ResourcesListItem>()
                    deserializer.deserializeList(RESOURCES_DESCRIPTOR) {
                        while(hasNextElement()) {
                            // Null entries are consumed with deserializeNull so the reader moves
                            // past them, and then they are dropped. For example, an array of
                            // [item, null, item] gives a two-element list.
                            val el0 = if (nextHasValue()) {
                            // Each nested object is read through the same deserializer that is
                            // walking the array.
                            deserializeResourcesListItemDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    // An empty array gives an empty list, not null. A missing resources key leaves
                    // the property unset.
                    builder.resources = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
        builder.correctErrors()
        builder.build()
    }
}
