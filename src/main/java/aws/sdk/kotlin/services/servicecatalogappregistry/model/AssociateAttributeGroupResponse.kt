/*
 * Holds the two ARNs that an associate call answers with, either of which may be null; it is
 * created only through the invoke DSL.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AssociateAttributeGroupResponse private constructor(builder: Builder) {
    public val applicationArn: String? = builder.applicationArn
    public val attributeGroupArn: String? = builder.attributeGroupArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AssociateAttributeGroupResponse = Builder().apply(block).build()
    }

    /**
     * Prints both ARNs in declaration order.
     */
    override fun toString(): String = buildString {
        append("AssociateAttributeGroupResponse(")
        append("applicationArn=$applicationArn,")
        append("attributeGroupArn=$attributeGroupArn")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Starts null and stays null unless set inside the invoke block.
         */
        public var applicationArn: String? = null
        public var attributeGroupArn: String? = null

        /**
         * Internal, so code outside the module reaches the builder only through invoke.
         */
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AssociateAttributeGroupResponse = AssociateAttributeGroupResponse(this)

        /**
         * Returns this builder untouched.
         */
        internal fun correctErrors(): Builder = this
    }
}
