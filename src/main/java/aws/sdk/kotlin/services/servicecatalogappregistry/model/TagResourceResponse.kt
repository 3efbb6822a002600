/*
 * Result type with no fields, so instances differ only by identity. invoke still accepts a builder
 * block, even though the Builder has no properties to set.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TagResourceResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TagResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TagResourceResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TagResourceResponse = TagResourceResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
