/*
 * Builds a ResourceNotFoundException from an HTTP error answer. It reads the whole response body
 * and passes the context, the call and those bytes to the serde package's deserializer. That
 * deserializer has the same simple name as this class, so it is imported under an alias.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceNotFoundException
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.ResourceNotFoundExceptionDeserializer as SerdeResourceNotFoundExceptionDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ResourceNotFoundException =
        SerdeResourceNotFoundExceptionDeserializer().deserialize(context, call, call.response.body.readAll())
}
