/*
 * Turns a ListAssociatedResources HTTP call into a response. A non-success status goes straight to
 * the error thrower, which never returns. Otherwise the body, when present, fills a builder that
 * is then corrected and built.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAssociatedResourcesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListAssociatedResourcesOperationDeserializer : HttpDeserializer.NonStreaming<ListAssociatedResourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAssociatedResourcesResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListAssociatedResourcesError(context, call, payload)

        val builder = ListAssociatedResourcesResponse.Builder()
        // An absent payload is not treated as an error; the builder is simply built with its
        // fields unset.
        if (payload != null) deserializeListAssociatedResourcesOperationBody(builder, payload)

        // This runs after the body is parsed, so it sees every field the payload supplied.
        builder.correctErrors()

        return builder.build()
    }
}
