/*
 * Turns an HTTP error response body into a ResourceNotFoundException. The public deserialize
 * method creates a builder and, only when a payload exists, passes it to a private helper that
 * parses it as JSON and reads only the "message" field. The builder is then finished and built.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        // With a null payload the helper is never called, so the exception is built with no
        // message.
        payload?.let { deserializeResourceNotFoundExceptionError(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    // Wraps the raw response bytes in a JSON reader.
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val descriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        // Ends at the close of the object; any field other than "message" is skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
