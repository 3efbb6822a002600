/*
 * Builds the GET request that lists attribute group details for one application. The required
 * application value goes in as a percent-encoded label between the fixed applications and
 * attribute-group-details segments, and the optional paging values go in the query string.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsForApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListAttributeGroupsForApplicationOperationSerializer : HttpSerializer.NonStreaming<ListAttributeGroupsForApplicationRequest> {
    override fun serialize(context: ExecutionContext, input: ListAttributeGroupsForApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // A null application throws IllegalArgumentException before the path is built, since
            // the URI cannot be formed without it.
            val application = requireNotNull(input.application) { "application is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("applications"))
                add(PercentEncoding.SmithyLabel.encode(application))
                add(PercentEncoding.Path.encode("attribute-group-details"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // maxResults is written in its toString form, and each parameter appears only when
                // its value is non-null.
                input.maxResults?.let { element -> add("maxResults", element.toString()) }
                input.nextToken?.let { element -> add("nextToken", element) }
            }
        }
        return builder
    }
}
