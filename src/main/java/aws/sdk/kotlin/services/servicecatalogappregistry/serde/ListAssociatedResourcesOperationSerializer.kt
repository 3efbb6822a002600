/*
 * Builds the GET request that lists resources tied to an application: the required application
 * value becomes a percent-encoded path label between the fixed applications and resources
 * segments, and the optional paging values go into the query string.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAssociatedResourcesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListAssociatedResourcesOperationSerializer : HttpSerializer.NonStreaming<ListAssociatedResourcesRequest> {
    override fun serialize(context: ExecutionContext, input: ListAssociatedResourcesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // A null application throws IllegalArgumentException here, before any path segment is
            // added, because the URI cannot be formed without it.
            val application = requireNotNull(input.application) { "application is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("applications"))
                add(PercentEncoding.SmithyLabel.encode(application))
                add(PercentEncoding.Path.encode("resources"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Each parameter is added only when set, so an absent maxResults or nextToken
                // leaves no key in the query.
                input.maxResults?.let { element -> add("maxResults", element.toString()) }
                input.nextToken?.let { element -> add("nextToken", element) }
            }
        }
        return builder
    }
}
