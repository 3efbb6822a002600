/*
 * Writes the JSON body for AssociateResource, which holds only the options field. When options is
 * null the key is left out and an empty JSON object is produced. Otherwise each AssociationOption
 * is written as its string value, in list order.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateResourceRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAssociateResourceOperationBody(context: ExecutionContext, input: AssociateResourceRequest) : ByteArray {
    val serializer = JsonSerializer()
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("options"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPTIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A non-null but empty list still writes the options key, with an empty array.
        input.options?.let { col0 ->
            listField(OPTIONS_DESCRIPTOR) {
                for (el0 in col0) {
                    serializeString(el0.value)
                }
            }
        }
    }
    return serializer.toByteArray()
}
