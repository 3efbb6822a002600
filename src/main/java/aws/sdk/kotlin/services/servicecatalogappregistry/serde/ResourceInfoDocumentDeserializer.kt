/*
 * Reads one JSON object into a ResourceInfo by matching each field name to a descriptor, storing
 * decoded values in a builder and building the result once the object ends. A loop asks the
 * deserializer for the next known field index. Scalar fields are read in place, and the options
 * array is built element by element. The nested resourceDetails object is handed to
 * deserializeResourceDetailsDocument, which reads from the same deserializer. Fields with
 * unrecognised names are skipped, and fields that never appear stay unset on the builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociationOption
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceInfo
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeResourceInfoDocument(deserializer: Deserializer): ResourceInfo {
    val builder = ResourceInfo.Builder()
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val optionsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("options"))
    val resourceDetailsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourceDetails"))
    val resourceTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resourceType"))
    // The loop below compares findNextFieldIndex() against each field descriptor's index, so any
    // field meant to be read has to be registered in this block.
    val descriptor = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(nameDescriptor)
        field(optionsDescriptor)
        field(resourceDetailsDescriptor)
        field(resourceTypeDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        // Runs until findNextFieldIndex() returns null at the end of the object; unknown names
        // fall to skipValue() so the reader moves past their values instead of stalling.
        loop@while (true) {
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()
                nameDescriptor.index -> builder.name = deserializeString()
                optionsDescriptor.index -> builder.options = deserializer.deserializeList(optionsDescriptor) {
                    val col0 = mutableListOf<AssociationOption>()
                    while (hasNextElement()) {
                        // A JSON null inside the array is consumed with deserializeNull() and then
                        // dropped by continue, so ["a", null] yields a one-element list.
                        val el0 = if (nextHasValue()) {
                            AssociationOption.fromValue(deserializeString())
                        } else {
                            deserializeNull()
                            continue
                        }

                        col0.add(el0)
                    }
                    col0
                }
                // Passes the same deserializer, so the nested object is read from the current
                // position in the stream.
                resourceDetailsDescriptor.index -> builder.resourceDetails = deserializeResourceDetailsDocument(deserializer)
                resourceTypeDescriptor.index -> builder.resourceType = deserializeString().let { ResourceType.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after every field has been read and before build(), so it sees the complete set of
    // values.
    builder.correctErrors()
    return builder.build()
}
