package aws.sdk.kotlin.services.servicecatalogappregistry.endpoints

import aws.smithy.kotlin.runtime.businessmetrics.serviceEndpointOverride
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.net.url.Url

/**
 * The endpoint rules of the service: an endpoint the caller set wins; else the region gives the host, with FIPS and
 * dual-stack variants. No region and no endpoint is an error.
 */
class DefaultServiceCatalogAppRegistryEndpointProvider : ServiceCatalogAppRegistryEndpointProvider {
    override suspend fun resolveEndpoint(params: ServiceCatalogAppRegistryEndpointParameters): Endpoint {
        params.endpoint?.let {
            return Endpoint(Url.parse(it), Attributes().apply { set(serviceEndpointOverride, true) })
        }
        val region = params.region ?: throw IllegalArgumentException("Invalid Configuration: Missing Region")
        val fips = if (params.useFips) "-fips" else ""
        val domain = if (params.useDualStack) "api.aws" else "amazonaws.com"
        return Endpoint(Url.parse("https://servicecatalog-appregistry$fips.$region.$domain"))
    }
}
