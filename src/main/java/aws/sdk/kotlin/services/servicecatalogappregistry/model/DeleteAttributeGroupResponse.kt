/*
 * Holds the AttributeGroupSummary that a deleteAttributeGroup call returns; its one field is set
 * through the invoke DSL.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteAttributeGroupResponse private constructor(builder: Builder) {
    /**
     * A summary type, not a full attribute group, and null when never set.
     */
    public val attributeGroup: AttributeGroupSummary? = builder.attributeGroup

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteAttributeGroupResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteAttributeGroupResponse(")
        // Printed through AttributeGroupSummary's own toString.
        append("attributeGroup=$attributeGroup")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var attributeGroup: AttributeGroupSummary? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteAttributeGroupResponse = DeleteAttributeGroupResponse(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
