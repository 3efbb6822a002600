/*
 * Builds a GET request for ListTagsForResource with no query and no body. The path is /tags
 * followed by the resource ARN as a label segment.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class ListTagsForResourceOperationSerializer : HttpSerializer.NonStreaming<ListTagsForResourceRequest> {
    override fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("tags"))
                // A null resourceArn throws IllegalArgumentException before the segment is added.
                // A set value is label-encoded and added as one segment.
                add(input.resourceArn?.let { PercentEncoding.SmithyLabel.encode(it) } ?: throw IllegalArgumentException("resourceArn is bound to the URI and must not be null"))
            }
        }
        return builder
    }
}
