/*
 * Builds the HTTP request for GetAttributeGroup as a GET with no body. The requested attribute
 * group is carried as one encoded path segment.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetAttributeGroupOperationSerializer : HttpSerialize<GetAttributeGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAttributeGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel percent-encodes the value so reserved characters such as '/' stay inside
            // this single path segment. For example, a slash-containing ARN would otherwise add
            // extra segments.
            path.encoded = "/attribute-groups/${input.attributeGroup.toString().encodeLabel()}"
        }
        return builder
    }
}
