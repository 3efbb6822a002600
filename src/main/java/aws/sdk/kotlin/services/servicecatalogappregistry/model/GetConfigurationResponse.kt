/*
 * Wraps the single configuration value that is returned, which stays null when the builder never
 * sets it. It is built only through invoke, which fills a Builder in the block and hands it to the
 * private constructor.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetConfigurationResponse private constructor(builder: Builder) {
    public val configuration: AppRegistryConfiguration? = builder.configuration

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetConfigurationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetConfigurationResponse(")
        append("configuration=$configuration")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var configuration: AppRegistryConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetConfigurationResponse = GetConfigurationResponse(this)

        /**
         * Makes no correction and returns the same builder as it is.
         */
        internal fun correctErrors(): Builder = this
    }
}
