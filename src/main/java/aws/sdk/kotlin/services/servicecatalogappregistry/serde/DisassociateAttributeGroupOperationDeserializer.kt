/*
 * Reads the DisassociateAttributeGroup HTTP response, sending failing statuses to
 * throwDisassociateAttributeGroupError and otherwise building a DisassociateAttributeGroupResponse
 * from the body, if there is one.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DisassociateAttributeGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DisassociateAttributeGroupOperationDeserializer : HttpDeserializer.NonStreaming<DisassociateAttributeGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisassociateAttributeGroupResponse {
        val builder = DisassociateAttributeGroupResponse.Builder()
        if (!call.response.status.isSuccess()) {
            // The throw helper returns Nothing, so no response is built after a failing status.
            throwDisassociateAttributeGroupError(context, call, payload)
        }

        // Without a payload, the response is built from an empty builder.
        if (payload != null) deserializeDisassociateAttributeGroupOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
