/*
 * Builds a ThrottlingException from an error payload, filling its builder through
 * deserializeThrottlingExceptionError.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ThrottlingExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottlingException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottlingException {
        val builder = ThrottlingException.Builder()
        // With a null payload the builder stays unfilled, but correctErrors and build still run,
        // so a missing body still yields an exception object.
        if (payload != null) {
            deserializeThrottlingExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
