/*
 * Builds the HTTP request for DeleteApplication as a DELETE to the path
 * applications/{application}, with no body set.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DeleteApplicationOperationSerializer : HttpSerializer.NonStreaming<DeleteApplicationRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            // The application value fills the only URI label, so a null value fails here with
            // IllegalArgumentException before any path segment is added.
            require(input.application != null) { "application is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("applications"))
                // Label encoding escapes reserved characters in the value so that it stays a
                // single path segment after the literal one.
                add(PercentEncoding.SmithyLabel.encode(input.application))
            }
        }
        return builder
    }
}
