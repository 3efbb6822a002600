/*
 * Input naming one application, plus an optional Int maxResults and String nextToken that this
 * class only stores and prints. All three fields stay null unless they are set in the invoke
 * block. No range or format check runs here.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListAssociatedAttributeGroupsRequest private constructor(builder: Builder) {
    public val application: String? = builder.application
    /**
     * Any Int passes through unchecked, including zero or a negative number.
     */
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListAssociatedAttributeGroupsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAssociatedAttributeGroupsRequest(")
        append("application=$application,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var application: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListAssociatedAttributeGroupsRequest = ListAssociatedAttributeGroupsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
