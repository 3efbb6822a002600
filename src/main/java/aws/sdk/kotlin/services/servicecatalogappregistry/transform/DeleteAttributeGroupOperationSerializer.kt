/*
 * Turns a DeleteAttributeGroupRequest into an HTTP DELETE request whose URL path names the
 * attribute group. Only the method and the path are set here, so no headers, query or body are
 * written.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteAttributeGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteAttributeGroupOperationSerializer : HttpSerialize<DeleteAttributeGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteAttributeGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // encodeLabel escapes the group value so it stays one path segment, and the "/" prefix
            // gives a path such as /attribute-groups/{encoded value}.
            path.encoded = listOf("attribute-groups", input.attributeGroup.toString().encodeLabel()).joinToString(prefix = "/", separator = "/")
        }
        return builder
    }
}
