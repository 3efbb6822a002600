/*
 * Produces the UntagResource response. Non-success statuses are routed to throwUntagResourceError,
 * which never returns.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UntagResourceOperationDeserializer : HttpDeserializer.NonStreaming<UntagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UntagResourceResponse {
        if (!call.response.status.isSuccess()) throwUntagResourceError(context, call, payload)

        // On success the payload is not read, and the response is built from an empty builder
        // after correctErrors runs.
        val builder = UntagResourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
