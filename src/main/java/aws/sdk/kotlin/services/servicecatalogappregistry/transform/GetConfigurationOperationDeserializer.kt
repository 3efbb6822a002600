/*
 * Turns a GetConfiguration HTTP response into a GetConfigurationResponse. A non-success status
 * goes to throwGetConfigurationError, which always throws. Otherwise the whole body is read and
 * its JSON fields are copied into a builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetConfigurationOperationDeserializer : HttpDeserialize<GetConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetConfigurationResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetConfigurationError(context, call)

        val builder = GetConfigurationResponse.Builder()
        // A null body skips parsing and leaves the builder's fields unset.
        response.body.readAll()?.let { payloadBytes ->
            deserializeGetConfigurationOperationBody(builder, payloadBytes)
        }
        return builder.build()
    }
}
