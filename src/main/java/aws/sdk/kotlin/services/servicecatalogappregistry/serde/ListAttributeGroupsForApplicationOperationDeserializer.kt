/*
 * Turns the HTTP reply of the attribute-groups-for-application listing into a response object. A
 * non-success status goes to the error thrower, whose return type is Nothing, so it cannot fall
 * through. A success body, if present, fills a builder that is then corrected and built.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsForApplicationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAttributeGroupsForApplicationOperationDeserializer : HttpDeserializer.NonStreaming<ListAttributeGroupsForApplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAttributeGroupsForApplicationResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListAttributeGroupsForApplicationError(context, call, payload)
        val builder = ListAttributeGroupsForApplicationResponse.Builder()
        // A null payload leaves every field unset rather than failing.
        if (payload != null) {
            deserializeListAttributeGroupsForApplicationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
