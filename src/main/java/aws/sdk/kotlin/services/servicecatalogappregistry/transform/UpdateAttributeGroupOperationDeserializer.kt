/*
 * Turns an UpdateAttributeGroup HTTP reply into an UpdateAttributeGroupResponse. A non-success
 * status goes to throwUpdateAttributeGroupError, which never returns. Otherwise the whole body is
 * read and passed to deserializeUpdateAttributeGroupOperationBody, which fills a builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.UpdateAttributeGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateAttributeGroupOperationDeserializer : HttpDeserialize<UpdateAttributeGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateAttributeGroupResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwUpdateAttributeGroupError(context, call)
        }

        val builder = UpdateAttributeGroupResponse.Builder()
        // When readAll yields null there is nothing to parse, so the built response keeps
        // attributeGroup unset.
        response.body.readAll()?.let { payload ->
            deserializeUpdateAttributeGroupOperationBody(builder, payload)
        }

        return builder.build()
    }
}
