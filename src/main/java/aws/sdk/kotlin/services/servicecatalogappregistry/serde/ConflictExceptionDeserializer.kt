/*
 * Builds a ConflictException from a non-streaming HTTP response, filling the builder from the body
 * bytes when a body is present.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {
        val builder = ConflictException.Builder()
        // With no payload the exception is still built, just without any fields taken from the
        // body.
        if (payload != null) deserializeConflictExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
