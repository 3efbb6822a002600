package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteAttributeGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteAttributeGroupOperationDeserializer : HttpDeserialize<DeleteAttributeGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteAttributeGroupResponse  {
        // Non-success statuses go to the error path before any attempt to parse a success body.
        if (!call.response.status.isSuccess()) throwDeleteAttributeGroupError(context, call)

        val builder = DeleteAttributeGroupResponse.Builder()
        val payload = call.response.body.readAll()
        // An absent body is not an error; the response is built with its fields left unset.
        if (payload != null) {
            deserializeDeleteAttributeGroupOperationBody(builder, payload)
        }
        return builder.build()
    }
}
