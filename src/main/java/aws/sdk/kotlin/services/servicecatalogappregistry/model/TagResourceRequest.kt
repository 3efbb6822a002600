/*
 * Input pairing a resourceArn with a map of tags, both nullable. The map reference is taken from
 * the builder unchanged, so later edits to a mutable map that was passed in show through this
 * object. toString prints the map in its own format, such as {k=v}.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TagResourceRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("tags=$tags")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var resourceArn: String? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TagResourceRequest = TagResourceRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
