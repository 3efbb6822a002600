/*
 * Builds a ConflictException by reading the whole response body, suspending while it does, and
 * passing the bytes to deserializeConflictExceptionError. If readAll gives null, the exception is
 * built with no fields set.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ConflictException
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeConflictExceptionError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConflictExceptionDeserializer : HttpDeserialize<ConflictException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ConflictException {
        val builder = ConflictException.Builder()
        call.response.body.readAll()?.let { deserializeConflictExceptionError(builder, it) }
        return builder.build()
    }
}
