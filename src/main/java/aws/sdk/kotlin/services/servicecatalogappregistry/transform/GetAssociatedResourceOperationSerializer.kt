/*
 * Builds the GET request for the get-associated-resource call, putting every input into the URL
 * path and nothing in the body.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAssociatedResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetAssociatedResourceOperationSerializer : HttpSerialize<GetAssociatedResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAssociatedResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            val segments = mutableListOf<String>()
            segments.add("applications")
            segments.add(input.application.toString().encodeLabel())
            segments.add("resources")
            // The resource type contributes its value string, not the enum name, and each segment
            // is label-encoded on its own.
            segments.add(input.resourceType?.value.toString().encodeLabel())
            segments.add(input.resource.toString().encodeLabel())
            // The prefix supplies the leading slash, so application a, type T and resource r give
            // /applications/a/resources/T/r.
            path.encoded = segments.joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}
