/*
 * Turns a ListAssociatedAttributeGroups HTTP call into its response. A non-success status goes to
 * throwListAssociatedAttributeGroupsError, which never returns. Otherwise the body, when present,
 * is read into the response builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAssociatedAttributeGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAssociatedAttributeGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListAssociatedAttributeGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAssociatedAttributeGroupsResponse {
        if (!call.response.status.isSuccess()) throwListAssociatedAttributeGroupsError(context, call, payload)

        val builder = ListAssociatedAttributeGroupsResponse.Builder()
        // A null payload still yields a response, built with every field left unset.
        if (payload != null) deserializeListAssociatedAttributeGroupsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
