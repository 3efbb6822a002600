/*
 * Wrapper around an optional ResourceGroup whose equality delegates to that group. hashCode is the
 * group's hash, or 0 when the group is null. equals compares the groups with ==, so wrappers
 * holding equal groups match, and two empty wrappers match too.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourceIntegrations private constructor(builder: Builder) {
    public val resourceGroup: ResourceGroup? = builder.resourceGroup

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ResourceIntegrations = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResourceIntegrations(")
        append("resourceGroup=$resourceGroup")
        append(")")
    }

    /**
     * Because ResourceGroup hashes its own fields, this number follows them; a wrapper hashes the
     * same as the bare group it holds.
     */
    override fun hashCode(): Int = resourceGroup.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceIntegrations

        if (resourceGroup != other.resourceGroup) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var resourceGroup: ResourceGroup? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceIntegrations = ResourceIntegrations(this)

        internal fun correctErrors(): Builder = this
    }
}
