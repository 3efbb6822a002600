/*
 * Builds the DeleteApplication request as a DELETE with no body, whose path names the application.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteApplicationOperationSerializer : HttpSerialize<DeleteApplicationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // encodeLabel escapes the value for use as one path segment. A null application
            // renders the text "null" through the string template.
            path.encoded = "/applications/${input.application?.encodeLabel()}"
        }
        return builder
    }
}
