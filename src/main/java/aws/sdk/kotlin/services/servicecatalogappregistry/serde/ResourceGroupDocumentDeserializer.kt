/*
 * Reads a ResourceGroup object from a positioned deserializer. It takes arn, errorMessage and
 * state as strings, skips any other field, then builds the model.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceGroup
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResourceGroupDocument(deserializer: Deserializer): ResourceGroup {
    val builder = ResourceGroup.Builder()
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val errorMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val descriptor = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(errorMessageDescriptor)
        field(stateDescriptor)
    }
    // Fields may arrive in any order because each is matched by index. For example, an object
    // holding only state and an unknown key gives a ResourceGroup whose arn and errorMessage were
    // never assigned.
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()
                errorMessageDescriptor.index -> builder.errorMessage = deserializeString()
                // state is kept as the raw string read from the body, with no mapping applied
                // here.
                stateDescriptor.index -> builder.state = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
