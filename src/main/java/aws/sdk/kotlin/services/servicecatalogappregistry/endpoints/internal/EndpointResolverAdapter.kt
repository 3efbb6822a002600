/*
 * Resolves the endpoint for a request and records business metrics from the result. Each call
 * builds fresh parameters from the client config, passes them to the configured endpoint provider,
 * then inspects the returned endpoint and the request identity to decide which metrics to emit.
 * The adapter holds only the config, so calls do not depend on one another.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.endpoints.internal

import aws.sdk.kotlin.runtime.client.AwsClientOption
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric
import aws.sdk.kotlin.services.servicecatalogappregistry.ServiceCatalogAppRegistryClient
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.businessmetrics.SmithyBusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.accountIdBasedEndpointAccountId
import aws.smithy.kotlin.runtime.businessmetrics.emitBusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.serviceEndpointOverride
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.EndpointResolver
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest

internal class EndpointResolverAdapter(private val config: ServiceCatalogAppRegistryClient.Config) : EndpointResolver {
    override suspend fun resolve(request: ResolveEndpointRequest): Endpoint {
        val params = resolveEndpointParams(config, request)

        // The metric checks below read attributes of this resolved endpoint, so resolution has to
        // happen first.
        val endpoint = config.endpointProvider.resolveEndpoint(params)

        if (endpoint.attributes.contains(serviceEndpointOverride)) {
            emitBusinessMetric(request.context, SmithyBusinessMetric.SERVICE_ENDPOINT_OVERRIDE)
        }

        if (endpoint.attributes.contains(accountIdBasedEndpointAccountId)) {
            emitBusinessMetric(request.context, SmithyBusinessMetric.ACCOUNT_ID_BASED_ENDPOINT)
        }

        // The signing service is compared only when the attribute is present, and only the exact
        // value s3express emits the metric.
        if (endpoint.attributes.contains(AwsSigningAttributes.SigningService) &&
            endpoint.attributes[AwsSigningAttributes.SigningService] == "s3express"
        ) {
            emitBusinessMetric(request.context, AwsBusinessMetric.S3_EXPRESS_BUCKET)
        }

        // Unlike the checks above, this one reads the request identity, so it depends on the
        // caller's credentials rather than on the endpoint chosen.
        if (request.identity.attributes.contains(AwsClientOption.AccountId)) {
            emitBusinessMetric(request.context, SmithyBusinessMetric.RESOLVED_ACCOUNT_ID)
        }

        // The endpoint is returned as the provider produced it; the metrics only add to the
        // request context.
        return endpoint
    }
}
