/*
 * Result type with no fields and an empty Builder. Outside the module, calling invoke with an
 * empty block is the only way to make one. toString always gives "UntagResourceResponse()".
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UntagResourceResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UntagResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UntagResourceResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UntagResourceResponse = UntagResourceResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
