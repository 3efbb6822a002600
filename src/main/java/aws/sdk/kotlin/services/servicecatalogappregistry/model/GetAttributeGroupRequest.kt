/*
 * Holds the single attributeGroup string for fetching an attribute group. The only way to make one
 * is invoke, which runs a block on a fresh Builder and copies its field into a read-only property.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetAttributeGroupRequest private constructor(builder: Builder) {
    public val attributeGroup: String? = builder.attributeGroup

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetAttributeGroupRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAttributeGroupRequest(")
        append("attributeGroup=$attributeGroup")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var attributeGroup: String? = null

        /**
         * This constructor is internal but published, so the public inline invoke can call it
         * while outside code cannot create a Builder directly.
         */
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetAttributeGroupRequest = GetAttributeGroupRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
