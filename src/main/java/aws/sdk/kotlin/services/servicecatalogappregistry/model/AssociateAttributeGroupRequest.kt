/*
 * Carries the application and attribute group of an associate call, both optional strings; the
 * invoke block fills a Builder and build copies the two fields.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AssociateAttributeGroupRequest private constructor(builder: Builder) {
    public val application: String? = builder.application
    public val attributeGroup: String? = builder.attributeGroup

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AssociateAttributeGroupRequest = Builder().apply(block).build()
    }

    /**
     * toString prints both fields, null ones as null.
     */
    override fun toString(): String = buildString {
        append("AssociateAttributeGroupRequest(")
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

        @PublishedApi
        internal fun build(): AssociateAttributeGroupRequest = AssociateAttributeGroupRequest(this)

        /**
         * Returns the same builder without changing any field.
         */
        internal fun correctErrors(): Builder = this
    }
}
