/*
 * Builds an InternalServerException by reading the whole response body and filling a builder from
 * its JSON. It does not check the status, because throwGetConfigurationError calls it only after
 * matching the error code.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InternalServerExceptionDeserializer : HttpDeserialize<InternalServerException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InternalServerException {
        val response = call.response
        val builder = InternalServerException.Builder()
        response.body.readAll()?.let { payloadBytes ->
            deserializeInternalServerExceptionError(builder, payloadBytes)
        }
        return builder.build()
    }
}
