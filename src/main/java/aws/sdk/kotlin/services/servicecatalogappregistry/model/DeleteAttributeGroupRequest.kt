/*
 * Names the attribute group for deleteAttributeGroup as one optional string, set through the
 * invoke DSL.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteAttributeGroupRequest private constructor(builder: Builder) {
    /**
     * Null unless set; nothing here checks it.
     */
    public val attributeGroup: String? = builder.attributeGroup

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteAttributeGroupRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteAttributeGroupRequest(")
        // Printed as attributeGroup=null when unset.
        append("attributeGroup=$attributeGroup")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Starts null, which build copies as is.
         */
        public var attributeGroup: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteAttributeGroupRequest = DeleteAttributeGroupRequest(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
