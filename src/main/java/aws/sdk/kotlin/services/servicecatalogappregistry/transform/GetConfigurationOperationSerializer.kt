/*
 * Builds the HTTP request for GetConfiguration as a GET to the fixed path /configuration. The
 * input is never read, so every call produces the same request.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetConfigurationOperationSerializer : HttpSerialize<GetConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetConfigurationRequest): HttpRequestBuilder =
            HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // The path is assigned as already encoded, so no escaping is applied to it.
            path.encoded = "/configuration"
        }
    }
}
