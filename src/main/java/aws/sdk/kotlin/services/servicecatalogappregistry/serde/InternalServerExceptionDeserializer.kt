/*
 * Builds an InternalServerException from an error response payload. A null payload yields an
 * exception with no fields set. Otherwise the bytes go to deserializeInternalServerExceptionError
 * from the transform package, then correctErrors runs and the exception is built.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.InternalServerException
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.deserializeInternalServerExceptionError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        payload?.let { deserializeInternalServerExceptionError(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
