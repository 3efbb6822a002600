/*
 * Declares the operations of the client and the configuration it is built from. The companion
 * invoke runs the caller's block on a fresh Config.Builder, builds an immutable Config from it and
 * wraps that in DefaultServiceCatalogAppRegistryClient. Config reads each builder field once,
 * turning unset flags into false and an unset endpoint provider into a new default one, so the
 * builder can be dropped after build.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry

import aws.sdk.kotlin.services.servicecatalogappregistry.endpoints.DefaultServiceCatalogAppRegistryEndpointProvider
import aws.sdk.kotlin.services.servicecatalogappregistry.endpoints.ServiceCatalogAppRegistryEndpointProvider
import aws.sdk.kotlin.services.servicecatalogappregistry.model.*
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.net.url.Url

/**
 * The client of Service Catalog AppRegistry. `ServiceCatalogAppRegistryClient { region = "us-east-1" }` creates the
 * default client; each operation throws the typed exception that the error code of a failed answer names.
 */
interface ServiceCatalogAppRegistryClient {
    /**
     * The Config this client was built with; it does not change after construction.
     */
    val config: Config

    companion object {
        /**
         * Lets callers write ServiceCatalogAppRegistryClient { ... }; every call makes a new
         * builder, config and client.
         */
        operator fun invoke(block: Config.Builder.() -> Unit): ServiceCatalogAppRegistryClient =
            DefaultServiceCatalogAppRegistryClient(Config.Builder().apply(block).build())
    }

    /**
     * The constructor is private, so Builder.build is the only way to get a Config.
     */
    class Config private constructor(builder: Builder) {
        /**
         * May stay null; nothing here checks it.
         */
        val region: String? = builder.region

        /**
         * Sends every request here instead of the endpoint that the region gives.
         */
        val endpointUrl: Url? = builder.endpointUrl
        /**
         * An unset flag, null in the builder, becomes false.
         */
        val useDualStack: Boolean = builder.useDualStack ?: false
        val useFips: Boolean = builder.useFips ?: false
        /**
         * Each Config without an explicit provider gets its own new default provider.
         */
        val endpointProvider: ServiceCatalogAppRegistryEndpointProvider = builder.endpointProvider ?: DefaultServiceCatalogAppRegistryEndpointProvider()

        @SdkDsl
        class Builder {
            // Every builder field starts null, which Config reads as not set and replaces with its
            // default where it has one.
            var region: String? = null
            var endpointUrl: Url? = null
            var useDualStack: Boolean? = null
            var useFips: Boolean? = null
            var endpointProvider: ServiceCatalogAppRegistryEndpointProvider? = null

            fun build(): Config = Config(this)
        }
    }

    /**
     * One suspend function per operation; each takes its request type and returns its response
     * type.
     */
    suspend fun createApplication(input: CreateApplicationRequest): CreateApplicationResponse
    suspend fun deleteApplication(input: DeleteApplicationRequest): DeleteApplicationResponse
    suspend fun associateAttributeGroup(input: AssociateAttributeGroupRequest): AssociateAttributeGroupResponse
    suspend fun disassociateAttributeGroup(input: DisassociateAttributeGroupRequest): DisassociateAttributeGroupResponse
    suspend fun listAssociatedAttributeGroups(input: ListAssociatedAttributeGroupsRequest): ListAssociatedAttributeGroupsResponse
    suspend fun listAttributeGroupsForApplication(input: ListAttributeGroupsForApplicationRequest): ListAttributeGroupsForApplicationResponse
    suspend fun getAttributeGroup(input: GetAttributeGroupRequest): GetAttributeGroupResponse
    suspend fun updateAttributeGroup(input: UpdateAttributeGroupRequest): UpdateAttributeGroupResponse
    suspend fun deleteAttributeGroup(input: DeleteAttributeGroupRequest): DeleteAttributeGroupResponse
    suspend fun listAttributeGroups(input: ListAttributeGroupsRequest): ListAttributeGroupsResponse
    suspend fun associateResource(input: AssociateResourceRequest): AssociateResourceResponse
    suspend fun getAssociatedResource(input: GetAssociatedResourceRequest): GetAssociatedResourceResponse
    suspend fun listAssociatedResources(input: ListAssociatedResourcesRequest): ListAssociatedResourcesResponse
    suspend fun syncResource(input: SyncResourceRequest): SyncResourceResponse
    suspend fun getConfiguration(input: GetConfigurationRequest): GetConfigurationResponse
    suspend fun putConfiguration(input: PutConfigurationRequest): PutConfigurationResponse
    suspend fun tagResource(input: TagResourceRequest): TagResourceResponse
    suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse
    suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse
}
