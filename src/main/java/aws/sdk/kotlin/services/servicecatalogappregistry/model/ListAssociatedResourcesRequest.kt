package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Built only through invoke or copy; nothing checks that application is set before build.
 */
public class ListAssociatedResourcesRequest private constructor(builder: Builder) {
    /**
     * The name or ID of the application.
     */
    public val application: kotlin.String? = builder.application
    /**
     * The maximum number of results to include in the response. If more results exist than the specified MaxResults
     * value, a token is included in the response so that the remaining results can be retrieved.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    /**
     * The token to use to get the next page of results after a previous API call. This token must be passed in with the
     * same parameters that were used in the previous API call.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListAssociatedResourcesRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListAssociatedResourcesRequest(")
        append("application=$application,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = application?.hashCode() ?: 0
        // An Int hashes to itself, so it is added directly; application null, maxResults 25,
        // nextToken null gives 31 * (31 * 0 + 25) + 0 = 775.
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListAssociatedResourcesRequest

        if (application != other.application) return false
        // Int? values compare by value, so two separately boxed 25s are equal.
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * For the next page, copy { nextToken = token } keeps application and maxResults, which the
     * token requires to match.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListAssociatedResourcesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name or ID of the application.
         */
        public var application: kotlin.String? = null
        /**
         * The maximum number of results to include in the response. If more results exist than the specified MaxResults
         * value, a token is included in the response so that the remaining results can be retrieved.
         */
        public var maxResults: kotlin.Int? = null
        /**
         * The token to use to get the next page of results after a previous API call. This token must be passed in with the
         * same parameters that were used in the previous API call.
         */
        public var nextToken: kotlin.String? = null

        // Published so the public inline invoke and copy can call this internal constructor.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListAssociatedResourcesRequest) : this() {
            this.application = x.application
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListAssociatedResourcesRequest = ListAssociatedResourcesRequest(this)

        // Returns the builder unchanged; no field is adjusted.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
