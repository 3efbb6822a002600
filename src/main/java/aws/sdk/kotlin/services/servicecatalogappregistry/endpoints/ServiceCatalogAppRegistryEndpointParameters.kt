package aws.sdk.kotlin.services.servicecatalogappregistry.endpoints

/**
 * The inputs of endpoint resolution, filled from the client config.
 */
class ServiceCatalogAppRegistryEndpointParameters private constructor(builder: Builder) {
    /**
     * The endpoint the caller set; it wins over everything else.
     */
    val endpoint: String? = builder.endpoint
    val region: String? = builder.region
    val useDualStack: Boolean = builder.useDualStack ?: false
    val useFips: Boolean = builder.useFips ?: false

    class Builder {
        var endpoint: String? = null
        var region: String? = null
        var useDualStack: Boolean? = null
        var useFips: Boolean? = null

        fun build(): ServiceCatalogAppRegistryEndpointParameters = ServiceCatalogAppRegistryEndpointParameters(this)
    }
}
