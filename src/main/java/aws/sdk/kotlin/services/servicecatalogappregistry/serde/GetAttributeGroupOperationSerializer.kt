/*
 * Builds the HTTP request for fetching one attribute group: a GET with no body, whose path is the
 * segment "attribute-groups" followed by the encoded value of input.attributeGroup.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetAttributeGroupOperationSerializer : HttpSerializer.NonStreaming<GetAttributeGroupRequest> {
    override fun serialize(context: ExecutionContext, input: GetAttributeGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // A null attributeGroup throws IllegalArgumentException here, before any request is
            // returned.
            val attributeGroup = requireNotNull(input.attributeGroup) { "attributeGroup is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("attribute-groups"))
                // The identifier is percent-encoded with label rules, unlike the fixed segment,
                // which uses path rules.
                add(PercentEncoding.SmithyLabel.encode(attributeGroup))
            }
        }
        return builder
    }
}
