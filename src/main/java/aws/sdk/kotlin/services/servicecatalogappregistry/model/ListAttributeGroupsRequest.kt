/*
 * Input holding only an optional maxResults Int and a nextToken string. invoke fills a Builder in
 * the block, and the private constructor copies both values into vals. No bounds or format checks
 * run. toString prints both fields, and a null one appears as "null".
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListAttributeGroupsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListAttributeGroupsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAttributeGroupsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListAttributeGroupsRequest = ListAttributeGroupsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
