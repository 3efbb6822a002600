/*
 * Builds the PUT request that associates an attribute group with an application. The path is made
 * from fixed segments and the two request values, each label-encoded before joining. Only the
 * method and the path are set, and no body or headers are written.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateAttributeGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AssociateAttributeGroupOperationSerializer : HttpSerialize<AssociateAttributeGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AssociateAttributeGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.PUT
        builder.url {
            // For example, application "a" and attributeGroup "g" give the path
            // /applications/a/attribute-groups/g.
            path.encoded = listOf("applications", input.application.toString().encodeLabel(), "attribute-groups", input.attributeGroup.toString().encodeLabel())
                .joinToString(prefix = "/", separator = "/")
        }
        return builder
    }
}
