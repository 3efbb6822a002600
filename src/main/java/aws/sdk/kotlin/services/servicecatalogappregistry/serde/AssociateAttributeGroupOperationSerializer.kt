/*
 * Builds the HTTP request that links an attribute group to an application: a PUT to
 * applications/{application}/attribute-groups/{attributeGroup} with no body. The fixed segments
 * use path encoding and the two input values use label encoding.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateAttributeGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class AssociateAttributeGroupOperationSerializer : HttpSerializer.NonStreaming<AssociateAttributeGroupRequest> {
    override fun serialize(context: ExecutionContext, input: AssociateAttributeGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Both labels are checked before any segment is added. A null label throws
            // IllegalArgumentException from inside the url block, so no builder is returned for
            // that input.
            if (input.application == null) throw kotlin.IllegalArgumentException("application is bound to the URI and must not be null")
            if (input.attributeGroup == null) throw kotlin.IllegalArgumentException("attributeGroup is bound to the URI and must not be null")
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
