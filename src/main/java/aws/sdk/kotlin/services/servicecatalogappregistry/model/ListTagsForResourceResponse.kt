/*
 * Holds the tag map returned when a resource's tags are listed, as an immutable value that is
 * built only through its nested Builder. Callers use the companion invoke or copy. Both fill a
 * Builder and then call build, which reads the builder's tags once into the read-only property.
 * Equality, hash and text form depend on tags alone.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * The tags.
     */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTagsForResourceResponse(")
        append("tags=$tags")
        append(")")
    }

    /**
     * A null tags map hashes to 0 through Kotlin's nullable hashCode, so two responses with no
     * tags hash alike and also compare equal.
     */
    override fun hashCode(): Int = tags.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTagsForResourceResponse

        if (tags != other.tags) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): ListTagsForResourceResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The tags.
         */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListTagsForResourceResponse) : this() {
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
