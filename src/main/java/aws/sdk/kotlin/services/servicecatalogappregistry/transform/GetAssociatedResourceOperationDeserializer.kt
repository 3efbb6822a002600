/*
 * Turns an HTTP response for the get-associated-resource call into a
 * GetAssociatedResourceResponse: a non-success status goes to the error thrower, which never
 * returns, and otherwise the whole body is read and its JSON fields are set on a builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAssociatedResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetAssociatedResourceOperationDeserializer : HttpDeserialize<GetAssociatedResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetAssociatedResourceResponse {
        if (!call.response.status.isSuccess()) { throwGetAssociatedResourceError(context, call) }

        val builder = GetAssociatedResourceResponse.Builder()
        val payload = call.response.body.readAll()
        // With no body, the builder is built with no fields set.
        if (payload != null) {
            deserializeGetAssociatedResourceOperationBody(builder, payload)
        }
        return builder.build()
    }
}
