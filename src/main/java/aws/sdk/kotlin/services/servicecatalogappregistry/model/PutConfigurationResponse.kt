/*
 * Result type with no fields. One instance differs from another only by identity, and toString
 * prints the class name with empty parentheses.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutConfigurationResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutConfigurationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutConfigurationResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutConfigurationResponse = PutConfigurationResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
