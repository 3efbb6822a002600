package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourceInfo private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val name: String? = builder.name
    public val options: List<AssociationOption>? = builder.options
    public val resourceDetails: ResourceDetails? = builder.resourceDetails
    public val resourceType: ResourceType? = builder.resourceType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ResourceInfo = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResourceInfo(")
        append("arn=$arn,")
        append("name=$name,")
        append("options=$options,")
        append("resourceDetails=$resourceDetails,")
        append("resourceType=$resourceType")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var name: String? = null
        public var options: List<AssociationOption>? = null
        public var resourceDetails: ResourceDetails? = null
        public var resourceType: ResourceType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceInfo = ResourceInfo(this)

        internal fun correctErrors(): Builder = this
    }
}
