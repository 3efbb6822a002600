/*
 * Builds the TagResource HTTP request: a POST to the path tags/{resourceArn}, with the tags map
 * written as a JSON body by serializeTagResourceOperationBody.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.TagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("tags"))
                // Each segment is percent-encoded on its own, and a null resourceArn throws
                // IllegalArgumentException before any body is built.
                add(input.resourceArn?.let { PercentEncoding.SmithyLabel.encode(it) } ?: throw IllegalArgumentException("resourceArn is bound to the URI and must not be null"))
            }
        }
        val body = serializeTagResourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(body)
        // setMissing leaves a Content-Type that is already set untouched, and an empty body gets
        // no Content-Type at all.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
