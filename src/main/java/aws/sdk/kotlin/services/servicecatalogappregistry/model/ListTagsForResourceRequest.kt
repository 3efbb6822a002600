/*
 * Input naming a resource by its resourceArn. The field is nullable and is not checked here. The
 * object can only be made through invoke, because its constructor is private and the Builder's
 * constructor is internal.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTagsForResourceRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTagsForResourceRequest(")
        append("resourceArn=$resourceArn")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var resourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceRequest = ListTagsForResourceRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
