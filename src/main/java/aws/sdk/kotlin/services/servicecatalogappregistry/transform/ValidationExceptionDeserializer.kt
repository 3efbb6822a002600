/*
 * Builds a ValidationException from an HTTP error answer. The response body is read in full, and
 * if readAll returns bytes, deserializeValidationExceptionError copies their fields into the
 * builder. Otherwise build() runs on an empty builder, so a null body never stops the exception
 * from being made.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ValidationException
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeValidationExceptionError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ValidationExceptionDeserializer : HttpDeserialize<ValidationException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ValidationException {
        val builder = ValidationException.Builder()
        call.response.body.readAll()?.let { deserializeValidationExceptionError(builder, it) }
        return builder.build()
    }
}
