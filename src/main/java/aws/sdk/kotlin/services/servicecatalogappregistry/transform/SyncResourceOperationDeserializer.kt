/*
 * Turns the HTTP response of the SyncResource call into a SyncResourceResponse, sending failures
 * to throwSyncResourceError and successful bodies to deserializeSyncResourceOperationBody.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.SyncResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class SyncResourceOperationDeserializer : HttpDeserialize<SyncResourceResponse> {
    public override suspend fun deserialize(context: ExecutionContext, call: HttpCall): SyncResourceResponse {
        val response = call.response
        // throwSyncResourceError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess())
            throwSyncResourceError(context, call)

        val builder = SyncResourceResponse.Builder()
        // With no body, parsing is skipped and a response with unset fields is built.
        response.body.readAll()?.let { deserializeSyncResourceOperationBody(builder, it) }
        return builder.build()
    }
}
