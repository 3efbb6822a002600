/*
 * Turns the HTTP result of the CreateApplication call into a CreateApplicationResponse. A
 * non-success status goes to throwCreateApplicationError, which always throws. Otherwise the JSON
 * body fills a builder through deserializeCreateApplicationOperationBody.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.CreateApplicationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateApplicationOperationDeserializer : HttpDeserialize<CreateApplicationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateApplicationResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwCreateApplicationError(context, call)
        }

        val builder = CreateApplicationResponse.Builder()
        // If readAll gives null, body parsing is skipped and build() runs with no fields set.
        response.body.readAll()?.let { deserializeCreateApplicationOperationBody(builder, it) }
        return builder.build()
    }
}
