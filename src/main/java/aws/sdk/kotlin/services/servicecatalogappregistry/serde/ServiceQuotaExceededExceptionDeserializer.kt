/*
 * Builds a ServiceQuotaExceededException from an HTTP error response. Parsing of the body is
 * delegated to deserializeServiceQuotaExceededExceptionError from the transform package.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.deserializeServiceQuotaExceededExceptionError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ServiceQuotaExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceQuotaExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        // The parser runs only for a non-null payload; without one, the exception is built from an
        // empty builder.
        payload?.let { deserializeServiceQuotaExceededExceptionError(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
