/*
 * Produces a TagResource response from an HTTP call. A failed status goes to
 * throwTagResourceError, which never returns. On success an empty response is built without
 * reading the payload.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.TagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class TagResourceOperationDeserializer : HttpDeserializer.NonStreaming<TagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagResourceResponse {
        if (!call.response.status.isSuccess()) throwTagResourceError(context, call, payload)

        val builder = TagResourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
