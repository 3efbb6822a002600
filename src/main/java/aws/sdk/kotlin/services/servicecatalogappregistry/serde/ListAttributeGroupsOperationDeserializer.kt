/*
 * Maps the HTTP reply of the attribute-groups listing to a response. Failure statuses go to
 * throwListAttributeGroupsError, and a success body, when present, is read into a builder that is
 * then corrected and built.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAttributeGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListAttributeGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAttributeGroupsResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListAttributeGroupsError(context, call, payload)
        val builder = ListAttributeGroupsResponse.Builder()
        // Without a payload, the builder is built with no fields read.
        if (payload != null) {
            deserializeListAttributeGroupsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
