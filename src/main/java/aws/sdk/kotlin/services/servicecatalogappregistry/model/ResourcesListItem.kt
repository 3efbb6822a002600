/*
 * One row of a resource listing, made of four nullable strings: resourceArn, resourceType, status
 * and errorMessage. Here resourceType is a String, not the ResourceType class, so no fromValue
 * mapping happens and any text is kept as given. It is built only through invoke. equals is not
 * overridden, so comparison is by identity.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourcesListItem private constructor(builder: Builder) {
    public val errorMessage: String? = builder.errorMessage
    public val resourceArn: String? = builder.resourceArn
    public val resourceType: String? = builder.resourceType
    public val status: String? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ResourcesListItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResourcesListItem(")
        append("errorMessage=$errorMessage,")
        append("resourceArn=$resourceArn,")
        append("resourceType=$resourceType,")
        append("status=$status")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var errorMessage: String? = null
        public var resourceArn: String? = null
        public var resourceType: String? = null
        public var status: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourcesListItem = ResourcesListItem(this)

        internal fun correctErrors(): Builder = this
    }
}
