/*
 * Turns an HTTP response for the get-attribute-group call into a GetAttributeGroupResponse,
 * sending non-success statuses to throwGetAttributeGroupError and otherwise reading the whole body
 * into a builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetAttributeGroupOperationDeserializer : HttpDeserialize<GetAttributeGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetAttributeGroupResponse {
        if (!call.response.status.isSuccess()) { throwGetAttributeGroupError(context, call) }

        val builder = GetAttributeGroupResponse.Builder()
        val payload = call.response.body.readAll()
        // A null body leaves the builder empty, so build runs with no fields set.
        if (payload != null) {
            deserializeGetAttributeGroupOperationBody(builder, payload)
        }
        return builder.build()
    }
}
