/*
 * Converts a finished associate-attribute-group HTTP call into a response object. A non-success
 * status goes to throwAssociateAttributeGroupError, which returns Nothing and so always throws.
 * Otherwise the whole body is read and its JSON fields are copied into a response builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateAttributeGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AssociateAttributeGroupOperationDeserializer : HttpDeserialize<AssociateAttributeGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): AssociateAttributeGroupResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwAssociateAttributeGroupError(context, call)

        val builder = AssociateAttributeGroupResponse.Builder()
        // When readAll gives null, parsing is skipped and build() runs on an empty builder.
        response.body.readAll()?.let { deserializeAssociateAttributeGroupOperationBody(builder, it) }
        return builder.build()
    }
}
