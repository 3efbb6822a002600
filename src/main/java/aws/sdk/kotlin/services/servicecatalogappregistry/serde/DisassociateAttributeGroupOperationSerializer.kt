/*
 * Builds the HTTP request for DisassociateAttributeGroup. It is a DELETE with no body, and its
 * path carries the application and the attribute group as label segments.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DisassociateAttributeGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DisassociateAttributeGroupOperationSerializer : HttpSerializer.NonStreaming<DisassociateAttributeGroupRequest> {
    override fun serialize(context: ExecutionContext, input: DisassociateAttributeGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Both labels are checked before any segment is added. A missing value throws
            // IllegalArgumentException, so no partial path is ever built.
            if (input.application == null) throw kotlin.IllegalArgumentException("application is bound to the URI and must not be null")
            if (input.attributeGroup == null) throw kotlin.IllegalArgumentException("attributeGroup is bound to the URI and must not be null")
            // Literal segments use path encoding and the two inputs use label encoding. For
            // example, application "app1" and attributeGroup "grp1" give
            // /applications/app1/attribute-groups/grp1.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("applications"))
                add(PercentEncoding.SmithyLabel.encode(input.application))
                add(PercentEncoding.Path.encode("attribute-groups"))
                add(PercentEncoding.SmithyLabel.encode(input.attributeGroup))
            }
        }
        return builder
    }
}
