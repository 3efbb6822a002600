/*
 * Holds the two ARNs that a disassociate call returns, mirroring AssociateAttributeGroupResponse;
 * both may be null.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DisassociateAttributeGroupResponse private constructor(builder: Builder) {
    /**
     * Null when the builder never set it.
     */
    public val applicationArn: String? = builder.applicationArn
    public val attributeGroupArn: String? = builder.attributeGroupArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DisassociateAttributeGroupResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DisassociateAttributeGroupResponse(")
        // Fields print in declaration order, application ARN first.
        append("applicationArn=$applicationArn,")
        append("attributeGroupArn=$attributeGroupArn")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Both builder fields start null.
         */
        public var applicationArn: String? = null
        public var attributeGroupArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DisassociateAttributeGroupResponse = DisassociateAttributeGroupResponse(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
