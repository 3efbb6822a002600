/*
 * One returned batch of attribute group summaries, with the nextToken string that came with it.
 * Both vals are read once from the builder, but the list is kept as the builder's reference rather
 * than copied. Equality is by identity, since equals is not overridden.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListAttributeGroupsResponse private constructor(builder: Builder) {
    public val attributeGroups: List<AttributeGroupSummary>? = builder.attributeGroups
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListAttributeGroupsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAttributeGroupsResponse(")
        append("attributeGroups=$attributeGroups,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var attributeGroups: List<AttributeGroupSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListAttributeGroupsResponse = ListAttributeGroupsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
