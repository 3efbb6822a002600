/*
 * Builds endpoint parameters for a request from the client config: region, dual-stack and FIPS
 * flags, and the endpoint URL as a string. A table keyed by operation name can then adjust the
 * builder for particular operations. The table is empty here, so every operation gets the same
 * config-derived values.
 */
@file:JvmName("EndpointResolverAdapterKt")

package aws.sdk.kotlin.services.servicecatalogappregistry.endpoints.internal

import aws.sdk.kotlin.services.servicecatalogappregistry.ServiceCatalogAppRegistryClient
import aws.sdk.kotlin.services.servicecatalogappregistry.endpoints.ServiceCatalogAppRegistryEndpointParameters
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest

private val opContextBindings: Map<String, ServiceCatalogAppRegistryEndpointParameters.Builder.(ResolveEndpointRequest) -> Unit> = mapOf()

internal fun resolveEndpointParams(config: ServiceCatalogAppRegistryClient.Config, request: ResolveEndpointRequest): ServiceCatalogAppRegistryEndpointParameters {
    val builder = ServiceCatalogAppRegistryEndpointParameters.Builder()
    builder.region = config.region
    bindAwsBuiltins(builder, config, request)
    // A null endpoint URL leaves the parameter null rather than an empty string.
    builder.endpoint = config.endpointUrl?.toString()
    val opName = request.context[SdkClientOption.OperationName]
    // This runs after the config values are set, so an entry could overwrite them; an operation
    // with no entry keeps them.
    opContextBindings[opName]?.invoke(builder, request)
    return builder.build()
}

private fun bindAwsBuiltins(builder: ServiceCatalogAppRegistryEndpointParameters.Builder, config: ServiceCatalogAppRegistryClient.Config, request: ResolveEndpointRequest) {
    builder.useDualStack = config.useDualStack
    builder.useFips = config.useFips
}
