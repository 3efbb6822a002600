/*
 * Converts a ListAttributeGroups HTTP result into its response object. A non-success status is
 * handed to throwListAttributeGroupsError, which throws instead of returning. Otherwise, the body
 * bytes are parsed into a builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAttributeGroupsOperationDeserializer : HttpDeserialize<ListAttributeGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListAttributeGroupsResponse {
            if (!call.response.status.isSuccess()) throwListAttributeGroupsError(context, call)

            val builder = ListAttributeGroupsResponse.Builder()
            // If readAll yields null, parsing is skipped and the response is built from an empty
            // builder.
            call.response.body.readAll()?.let { payload ->
                deserializeListAttributeGroupsOperationBody(builder, payload)
            }

            return builder.build()
        }
}
