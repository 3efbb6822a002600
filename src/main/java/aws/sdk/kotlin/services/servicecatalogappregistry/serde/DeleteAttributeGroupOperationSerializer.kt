/*
 * Builds the HTTP request for DeleteAttributeGroup as a DELETE to
 * attribute-groups/{attributeGroup}, taking the path label from the request and setting no body.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteAttributeGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DeleteAttributeGroupOperationSerializer : HttpSerializer.NonStreaming<DeleteAttributeGroupRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteAttributeGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            // attributeGroup is the only URI label, so a null value stops serialization here with
            // IllegalArgumentException.
            require(input.attributeGroup != null) { "attributeGroup is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("attribute-groups"))
                // The literal segment uses path encoding and the label uses label encoding, so
                // reserved characters in the value cannot add extra path segments.
                add(PercentEncoding.SmithyLabel.encode(input.attributeGroup))
            }
        }
        return builder
    }
}
