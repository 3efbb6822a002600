/*
 * Holds a tag status, an error message, a page token and a resource list, all optional. Values are
 * set on a Builder inside the invoke block and copied once by build, and toString prints every
 * field, null ones included.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ApplicationTagResult private constructor(builder: Builder) {
    public val applicationTagStatus: ApplicationTagStatus? = builder.applicationTagStatus
    public val errorMessage: String? = builder.errorMessage
    public val nextToken: String? = builder.nextToken
    public val resources: List<ResourcesListItem>? = builder.resources

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ApplicationTagResult = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ApplicationTagResult(")
        append("applicationTagStatus=$applicationTagStatus,")
        append("errorMessage=$errorMessage,")
        append("nextToken=$nextToken,")
        append("resources=$resources")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var applicationTagStatus: ApplicationTagStatus? = null
        public var errorMessage: String? = null
        public var nextToken: String? = null
        public var resources: List<ResourcesListItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ApplicationTagResult = ApplicationTagResult(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
