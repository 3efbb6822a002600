/*
 * Builds a POST request for the SyncResource call, putting the request's resource type and
 * resource into the URL path; no headers or body are set here.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.SyncResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class SyncResourceOperationSerializer : HttpSerialize<SyncResourceRequest> {
    public override suspend fun serialize(context: ExecutionContext, input: SyncResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Each segment passes through encodeLabel and the segments are joined with a leading
            // slash, so a resource type value T and a resource r give the path /sync/T/r.
            path.encoded = listOf("sync", "${input.resourceType?.value}".encodeLabel(), "${input.resource}".encodeLabel()).joinToString(prefix = "/", separator = "/")
        }
        return builder
    }
}
