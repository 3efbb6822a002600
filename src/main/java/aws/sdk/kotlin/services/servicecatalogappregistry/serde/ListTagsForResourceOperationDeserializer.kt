/*
 * Turns a ListTagsForResource HTTP call into its response. A failed status goes to
 * throwListTagsForResourceError, which always throws. A successful call has its body, if any, read
 * into the builder before correctErrors and build run.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        if (!call.response.status.isSuccess()) throwListTagsForResourceError(context, call, payload)

        val builder = ListTagsForResourceResponse.Builder()
        // Without a payload, the response is built with tags unset.
        if (payload != null) deserializeListTagsForResourceOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
