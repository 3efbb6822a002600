/*
 * Converts a finished associate-resource HTTP call into its response. A failure status is handed
 * to throwAssociateResourceError. Otherwise the body is read in full and passed to
 * deserializeAssociateResourceOperationBody, which fills the builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AssociateResourceOperationDeserializer : HttpDeserialize<AssociateResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): AssociateResourceResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwAssociateResourceError(context, call)

        val builder = AssociateResourceResponse.Builder()
        // A null body skips parsing, so the built response has only default fields.
        response.body.readAll()?.let { deserializeAssociateResourceOperationBody(builder, it) }
        return builder.build()
    }
}
