/*
 * Request with no fields. invoke still takes a Builder block, as the other requests here do, and
 * toString prints only the class name with empty parentheses.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetConfigurationRequest private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetConfigurationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetConfigurationRequest(")
        append(")")
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetConfigurationRequest = GetConfigurationRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
