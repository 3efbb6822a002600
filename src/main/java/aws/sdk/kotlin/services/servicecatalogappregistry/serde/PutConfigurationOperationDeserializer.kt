/*
 * Produces a PutConfiguration response from an HTTP call. A non-success status is passed to
 * throwPutConfigurationError, which throws. On success the payload is never read, so the response
 * is built with no fields set.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.PutConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PutConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutConfigurationResponse {
        if (!call.response.status.isSuccess()) throwPutConfigurationError(context, call, payload)

        val builder = PutConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
