/*
 * Builds a GET request to /attribute-groups with no body. maxResults and nextToken are added as
 * query parameters only when they are set.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListAttributeGroupsOperationSerializer : HttpSerializer.NonStreaming<ListAttributeGroupsRequest> {
    override fun serialize(context: ExecutionContext, input: ListAttributeGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("attribute-groups"))
            }
            // Parameters are added in this order. For example, maxResults 50 and nextToken "abc"
            // give ?maxResults=50&nextToken=abc, and when both are null nothing is added.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { element -> add("maxResults", element.toString()) }
                input.nextToken?.let { element -> add("nextToken", element) }
            }
        }
        return builder
    }
}
