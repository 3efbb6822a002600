/*
 * Builds the GET request that lists the attribute groups of one application. The application goes
 * into the path as a label-encoded segment. maxResults and nextToken are sent as query parameters
 * only when set.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsForApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAttributeGroupsForApplicationOperationSerializer : HttpSerialize<ListAttributeGroupsForApplicationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListAttributeGroupsForApplicationRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // For example, an application of "abc" gives the path
            // "/applications/abc/attribute-group-details".
            path.encoded = listOf("applications", "${input.application}".encodeLabel(), "attribute-group-details").joinToString(prefix = "/", separator = "/")
            parameters {
                // A null maxResults or nextToken leaves that parameter out of the query entirely.
                input.maxResults?.let { append("maxResults", it.toString()) }
                input.nextToken?.let { append("nextToken", it) }
            }
        }
    }
}
