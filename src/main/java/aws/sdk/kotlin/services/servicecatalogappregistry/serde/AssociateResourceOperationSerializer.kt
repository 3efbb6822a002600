/*
 * Builds the PUT request that associates a resource with an application. The path is
 * applications/{application}/resources/{resourceType}/{resource}, and the JSON body comes from
 * serializeAssociateResourceOperationBody. The three URI labels are null-checked first and then
 * encoded in path order. The body is attached last, so the Content-Type check can inspect it.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class AssociateResourceOperationSerializer : HttpSerializer.NonStreaming<AssociateResourceRequest> {
    override fun serialize(context: ExecutionContext, input: AssociateResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // All three labels are checked before any segment is added. Any null throws
            // IllegalArgumentException and no request is produced.
            if (input.application == null) throw kotlin.IllegalArgumentException("application is bound to the URI and must not be null")
            if (input.resourceType == null) throw kotlin.IllegalArgumentException("resourceType is bound to the URI and must not be null")
            if (input.resource == null) throw kotlin.IllegalArgumentException("resource is bound to the URI and must not be null")
            path.encodedSegments {
                add(PercentEncoding.Path.encode("applications"))
                add(PercentEncoding.SmithyLabel.encode(input.application))
                add(PercentEncoding.Path.encode("resources"))
                // The path segment is built from resourceType's value string, not from the object
                // itself.
                add(PercentEncoding.SmithyLabel.encode(input.resourceType.value))
                add(PercentEncoding.SmithyLabel.encode(input.resource))
            }
        }
        // The body serializer writes a JSON object even when options is null, so a body is set on
        // every request.
        val payload = serializeAssociateResourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The header is added only when the body is not HttpBody.Empty. setMissing leaves any
        // Content-Type already on the builder in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
