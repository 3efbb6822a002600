/*
 * Input naming a resource by resourceArn, together with a list of tagKeys, both nullable. An empty
 * list and null are distinct values here. Both pass through unchanged, as does a list with
 * duplicate keys, since nothing filters it.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UntagResourceRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn
    public val tagKeys: List<String>? = builder.tagKeys

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UntagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UntagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("tagKeys=$tagKeys")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var resourceArn: String? = null
        public var tagKeys: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UntagResourceRequest = UntagResourceRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
