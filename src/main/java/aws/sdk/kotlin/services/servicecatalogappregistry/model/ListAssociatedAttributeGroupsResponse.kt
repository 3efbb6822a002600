package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Built only through invoke or copy, which run a Builder block and then build; nothing is
 * validated, so every field may be null.
 */
public class ListAssociatedAttributeGroupsResponse private constructor(builder: Builder) {
    /**
     * The attribute groups that are associated with the specified application.
     */
    public val attributeGroups: List<kotlin.String>? = builder.attributeGroups
    /**
     * If a value is specified, a subsequent call to the
     * ListAssociatedAttributeGroups operation returns the
     * next set of results. Otherwise, there is no subsequent call needed.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListAssociatedAttributeGroupsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListAssociatedAttributeGroupsResponse(")
        append("attributeGroups=$attributeGroups,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null fields hash as 0, and each later field is folded in as 31 * result + hash.
        var result = attributeGroups?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListAssociatedAttributeGroupsResponse

        if (attributeGroups != other.attributeGroups) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Starts from this instance's values, so the block sets only what changes; the attributeGroups
     * list is shared, not duplicated.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListAssociatedAttributeGroupsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The attribute groups that are associated with the specified application.
         */
        public var attributeGroups: List<kotlin.String>? = null
        /**
         * If a value is specified, a subsequent call to the
         * ListAssociatedAttributeGroups operation returns the
         * next set of results. Otherwise, there is no subsequent call needed.
         */
        public var nextToken: kotlin.String? = null

        // Published so the public inline invoke and copy can reach these internal constructors.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListAssociatedAttributeGroupsResponse) : this() {
            this.attributeGroups = x.attributeGroups
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListAssociatedAttributeGroupsResponse = ListAssociatedAttributeGroupsResponse(this)

        // Returns the builder unchanged; no field is adjusted here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
