/*
 * Describes one resource by its arn, name, association options, resourceDetails and ResourceType.
 * equals and hashCode cover all five fields, so two instances match only when every field is
 * equal. For options that means list equality; for the nested types it means whatever their own
 * equals does.
 */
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

    override fun hashCode(): Int {
        // The hash folds the fields in declaration order with multiplier 31, and a null field adds
        // 0. With only arn set, to a string whose hash is h, the result is h*31^4.
        var result = arn.hashCode()
        result = 31 * result + (name.hashCode())
        result = 31 * result + (options.hashCode())
        result = 31 * result + (resourceDetails.hashCode())
        result = 31 * result + (resourceType.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceInfo

        if (arn != other.arn) return false
        if (name != other.name) return false
        // List equality is positional, so the same options in a different order are unequal.
        if (options != other.options) return false
        if (resourceDetails != other.resourceDetails) return false
        // Known ResourceType values are singleton objects, while SdkUnknown is a data class
        // compared by its value.
        if (resourceType != other.resourceType) return false

        return true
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
