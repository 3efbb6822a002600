/*
 * Turns an AssociateResource HTTP response into an AssociateResourceResponse. A non-success status
 * goes to throwAssociateResourceError, which returns Nothing, so the builder below is reached only
 * on success. A null payload leaves every field unset before correctErrors and build run.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AssociateResourceOperationDeserializer : HttpDeserializer.NonStreaming<AssociateResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AssociateResourceResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwAssociateResourceError(context, call, payload)
        }
        val builder = AssociateResourceResponse.Builder()

        payload?.let { deserializeAssociateResourceOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
