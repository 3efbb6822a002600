package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Built only through invoke or copy; a null nextToken marks the last page, as the property doc
 * says.
 */
public class ListAssociatedResourcesResponse private constructor(builder: Builder) {
    /**
     * If a value is specified, a subsequent call to the
     * ListAssociatedResources operation returns the
     * next set of results. Otherwise, there is no subsequent call needed.
     */
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * The list of resources associated to the application.
     */
    public val resources: List<ResourceInfo>? = builder.resources

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListAssociatedResourcesResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListAssociatedResourcesResponse(")
        append("nextToken=$nextToken,")
        append("resources=$resources")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null counts as 0; the list hash combines element hashes, so the result depends on
        // ResourceInfo.hashCode.
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (resources?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListAssociatedResourcesResponse

        if (nextToken != other.nextToken) return false
        // List equality goes element by element in order, so the same resources in another order
        // make the responses unequal.
        if (resources != other.resources) return false

        return true
    }

    /**
     * The resources list is shared with the copy, not duplicated.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListAssociatedResourcesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * If a value is specified, a subsequent call to the
         * ListAssociatedResources operation returns the
         * next set of results. Otherwise, there is no subsequent call needed.
         */
        public var nextToken: kotlin.String? = null
        /**
         * The list of resources associated to the application.
         */
        public var resources: List<ResourceInfo>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListAssociatedResourcesResponse) : this() {
            this.nextToken = x.nextToken
            this.resources = x.resources
        }

        @PublishedApi
        internal fun build(): ListAssociatedResourcesResponse = ListAssociatedResourcesResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
