/*
 * Carries the application and attribute group for disassociateAttributeGroup, the same two fields
 * as AssociateAttributeGroupRequest, and both are optional.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DisassociateAttributeGroupRequest private constructor(builder: Builder) {
    public val application: String? = builder.application
    /**
     * Null unless set; the request does not check the pair.
     */
    public val attributeGroup: String? = builder.attributeGroup

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DisassociateAttributeGroupRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DisassociateAttributeGroupRequest(")
        // toString lists application first, then attributeGroup.
        append("application=$application,")
        append("attributeGroup=$attributeGroup")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var application: String? = null
        public var attributeGroup: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Copies both builder fields once when invoke finishes its block.
         */
        @PublishedApi
        internal fun build(): DisassociateAttributeGroupRequest = DisassociateAttributeGroupRequest(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
