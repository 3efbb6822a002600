/*
 * One result list of attribute group details, together with the nextToken string returned with it.
 * It is built through invoke. The list reference moves from the builder into the val without a
 * copy. toString prints the whole list through each element's own toString.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListAttributeGroupsForApplicationResponse private constructor(builder: Builder) {
    public val attributeGroupsDetails: List<AttributeGroupDetails>? = builder.attributeGroupsDetails
    /**
     * Null when the builder never set it.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListAttributeGroupsForApplicationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAttributeGroupsForApplicationResponse(")
        append("attributeGroupsDetails=$attributeGroupsDetails,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var attributeGroupsDetails: List<AttributeGroupDetails>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListAttributeGroupsForApplicationResponse = ListAttributeGroupsForApplicationResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
