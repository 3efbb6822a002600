/*
 * Builds a DisassociateAttributeGroupResponse from a finished HTTP call. A call with a non-success
 * status goes to the error routine. Otherwise the whole body is read and handed to the body
 * deserializer, which fills the builder before it is built.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DisassociateAttributeGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DisassociateAttributeGroupOperationDeserializer : HttpDeserialize<DisassociateAttributeGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DisassociateAttributeGroupResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDisassociateAttributeGroupError(context, call)

        val builder = DisassociateAttributeGroupResponse.Builder()
        val payload = call.response.body.readAll()
        // A null payload skips body parsing, so the response is built from the builder's initial
        // state.
        if (payload != null) {
            deserializeDisassociateAttributeGroupOperationBody(builder, payload)
        }
        return builder.build()
    }
}
