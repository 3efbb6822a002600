/*
 * Wraps an AppRegistry configuration for a put-configuration request as an immutable value.
 * Instances come from the companion invoke or from copy. Each runs a lambda on a Builder and then
 * calls build, so the property is fixed at construction. The Builder's lambda overload of
 * configuration passes its block to AppRegistryConfiguration's invoke, so callers can write a
 * nested block instead of building that value first.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

public class PutConfigurationRequest private constructor(builder: Builder) {
    /**
     * The AppRegistry configuration.
     */
    public val configuration: AppRegistryConfiguration? = builder.configuration

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutConfigurationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutConfigurationRequest(")
        append("configuration=$configuration")
        append(")")
    }

    override fun hashCode(): Int = configuration.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutConfigurationRequest

        if (configuration != other.configuration) return false

        return true
    }

    /**
     * Seeds a Builder from this instance, so the block changes only what it sets. With the default
     * empty block, the result is a distinct object that is still equal to this one.
     */
    public fun copy(block: Builder.() -> Unit = {}): PutConfigurationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The AppRegistry configuration.
         */
        public var configuration: AppRegistryConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutConfigurationRequest) : this() {
            this.configuration = x.configuration
        }

        @PublishedApi
        internal fun build(): PutConfigurationRequest = PutConfigurationRequest(this)

        /**
         * The AppRegistry configuration.
         */
        public inline fun configuration(block: AppRegistryConfiguration.Builder.() -> Unit) {
            this.configuration = AppRegistryConfiguration(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
