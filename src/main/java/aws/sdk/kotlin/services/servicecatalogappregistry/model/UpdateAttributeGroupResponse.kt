/*
 * Holds the resulting AttributeGroup, or null. It is built through invoke from a Builder. toString
 * nests the group's own toString inside "UpdateAttributeGroupResponse(attributeGroup=...)".
 * Equality falls back to identity, because neither equals nor hashCode is overridden.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateAttributeGroupResponse private constructor(builder: Builder) {
    public val attributeGroup: AttributeGroup? = builder.attributeGroup

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateAttributeGroupResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateAttributeGroupResponse(")
        append("attributeGroup=$attributeGroup")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var attributeGroup: AttributeGroup? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateAttributeGroupResponse = UpdateAttributeGroupResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
