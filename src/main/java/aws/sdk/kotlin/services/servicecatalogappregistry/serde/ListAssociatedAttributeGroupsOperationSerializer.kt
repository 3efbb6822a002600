/*
 * Builds the GET request for ListAssociatedAttributeGroups. The application value becomes a path
 * label, and the optional paging values become query parameters.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAssociatedAttributeGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListAssociatedAttributeGroupsOperationSerializer : HttpSerializer.NonStreaming<ListAssociatedAttributeGroupsRequest> {
    override fun serialize(context: ExecutionContext, input: ListAssociatedAttributeGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // The check runs before any path segment is added, so a null application fails with
        // IllegalArgumentException instead of producing a partial URL.
        require(input.application != null) { "application is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("applications"))
            // The application is label-encoded between the two fixed segments, giving
            // applications/{application}/attribute-groups.
            add(PercentEncoding.SmithyLabel.encode(input.application))
            add(PercentEncoding.Path.encode("attribute-groups"))
        }
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // Each parameter is added only when it is set; maxResults is sent as its decimal
            // string, so 25 becomes "25".
            input.maxResults?.let { add("maxResults", it.toString()) }
            input.nextToken?.let { add("nextToken", it) }
        }
        return builder
    }
}
