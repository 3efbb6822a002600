/*
 * Names the endpoint provider type that resolves this service's endpoint parameters to an
 * endpoint.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.endpoints

import aws.smithy.kotlin.runtime.client.endpoints.EndpointProvider

interface ServiceCatalogAppRegistryEndpointProvider : EndpointProvider<ServiceCatalogAppRegistryEndpointParameters>
