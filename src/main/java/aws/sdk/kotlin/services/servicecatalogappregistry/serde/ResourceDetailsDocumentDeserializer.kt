/*
 * Reads a ResourceDetails object from a deserializer positioned at it. It fills tagValue, skips
 * any other field, then builds the model.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResourceDetailsDocument(deserializer: Deserializer): ResourceDetails {
    val builder = ResourceDetails.Builder()
    val tagValueDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tagValue"))
    val descriptor = SdkObjectDescriptor.build {
        field(tagValueDescriptor)
    }
    // The loop ends when findNextFieldIndex returns null at the object's end. A repeated tagValue
    // keeps the last value, and a missing one leaves it unset.
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                tagValueDescriptor.index -> builder.tagValue = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
