/*
 * Builds a ThrottlingException from an HTTP error answer in two steps. First the whole response
 * body is read. Then, only if readAll returned bytes, deserializeThrottlingExceptionError copies
 * the body's fields into the builder. A null body still yields an exception, with no fields set.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ThrottlingException
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeThrottlingExceptionError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ThrottlingExceptionDeserializer : HttpDeserialize<ThrottlingException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ThrottlingException {
        val builder = ThrottlingException.Builder()
        call.response.body.readAll()?.let { deserializeThrottlingExceptionError(builder, it) }
        return builder.build()
    }
}
