/*
 * Builds the UntagResource request as a DELETE to tags/{resourceArn} with no body, so the keys to
 * remove travel only in the query string.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            // Each tag key becomes a repeated tagKeys parameter, so keys a and b give
            // tagKeys=a&tagKeys=b, and a null list adds no parameter. Values are given decoded and
            // encoded with the SmithyLabel encoding.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.tagKeys?.let { collection -> addAll("tagKeys", collection) }
            }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("tags"))
                // A null resourceArn throws IllegalArgumentException, so no request is returned
                // without it.
                add(input.resourceArn?.let { PercentEncoding.SmithyLabel.encode(it) } ?: throw IllegalArgumentException("resourceArn is bound to the URI and must not be null"))
            }
        }
        return builder
    }
}
