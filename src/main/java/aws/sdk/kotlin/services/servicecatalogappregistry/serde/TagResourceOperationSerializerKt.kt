/*
 * Writes the TagResource request body as a JSON object whose only possible member is tags.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.TagResourceRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeTagResourceOperationBody(context: ExecutionContext, input: TagResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are built anew on each call and only bind the map to the JSON name tags.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null tags map omits the member and leaves an empty object. A map from env to prod
        // becomes {"tags":{"env":"prod"}}, with one entry per pair in iteration order.
        input.tags?.let { tags ->
            mapField(TAGS_DESCRIPTOR) {
                tags.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
    }.endStruct()
    return serializer.toByteArray()
}
