/*
 * Builds the UpdateAttributeGroup HTTP request: a PATCH to a path naming the attribute group, with
 * a JSON body from serializeUpdateAttributeGroupOperationBody.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.UpdateAttributeGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateAttributeGroupOperationSerializer : HttpSerialize<UpdateAttributeGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateAttributeGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        builder.url {
            // The group identifier is label-encoded as one path segment, e.g. "ag-1" gives
            // "/attribute-groups/ag-1".
            path.encoded = listOf("attribute-groups", input.attributeGroup.toString().encodeLabel()).joinToString(prefix = "/", separator = "/")
        }

        val payload = serializeUpdateAttributeGroupOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds the JSON type only
            // when none is set.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
