/*
 * Input identified by attributeGroup, with optional name, description and attributes strings.
 * Every field is nullable and stored as given, so a field left unset in the invoke block stays
 * null in the request.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateAttributeGroupRequest private constructor(builder: Builder) {
    public val attributeGroup: String? = builder.attributeGroup
    public val name: String? = builder.name
    public val description: String? = builder.description
    /**
     * A plain string, so any structure it may hold is not checked here.
     */
    public val attributes: String? = builder.attributes

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateAttributeGroupRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateAttributeGroupRequest(")
        append("attributeGroup=$attributeGroup,")
        append("name=$name,")
        append("description=$description,")
        append("attributes=$attributes")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var attributeGroup: String? = null
        public var name: String? = null
        public var description: String? = null
        public var attributes: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateAttributeGroupRequest = UpdateAttributeGroupRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
