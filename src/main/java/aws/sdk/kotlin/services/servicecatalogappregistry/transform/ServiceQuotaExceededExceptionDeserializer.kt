/*
 * Builds a ServiceQuotaExceededException from an HTTP error answer. The body is read in full, and
 * when readAll gives bytes, deserializeServiceQuotaExceededExceptionError fills the builder from
 * them. With a null body the exception is still built, with its fields unset.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ServiceQuotaExceededExceptionDeserializer : HttpDeserialize<ServiceQuotaExceededException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        call.response.body.readAll()?.let { deserializeServiceQuotaExceededExceptionError(builder, it) }
        return builder.build()
    }
}
