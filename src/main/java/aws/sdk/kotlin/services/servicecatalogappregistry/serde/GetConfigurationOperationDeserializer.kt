/*
 * Turns a get-configuration HTTP response into a GetConfigurationResponse. A failing status goes
 * to throwGetConfigurationError, which always throws. Otherwise any JSON body fills a builder
 * through deserializeGetConfigurationOperationBody, and the builder then goes through
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetConfigurationResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetConfigurationError(context, call, payload)
        val builder = GetConfigurationResponse.Builder()
        // With no payload, no field is set from the body before correctErrors runs.
        if (payload != null) {
            builder.deserializeGetConfigurationOperationBody(payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
