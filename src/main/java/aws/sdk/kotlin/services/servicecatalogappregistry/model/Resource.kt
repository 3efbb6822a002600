package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

/**
 * A single Service Catalog AppRegistry resource in a list of related resources.
 */
public class Resource private constructor(builder: Builder) {
    /**
     * The Amazon resource name (ARN) of the resource.
     */
    public val arn: String? = builder.arn

    /**
     * The time the resource was associated with the application.
     */
    public val associationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.associationTime

    /**
     * The resource group integration at the resource level.
     */
    public val integrations: ResourceIntegrations? = builder.integrations

    /**
     * The name of the resource.
     */
    public val name: String? = builder.name

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Resource = Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order, and an unset field shows as null.
     */
    override fun toString(): String = buildString {
        append("Resource(")
        append("arn=$arn,")
        append("associationTime=$associationTime,")
        append("integrations=$integrations,")
        append("name=$name")
        append(")")
    }

    /**
     * Folds the fields with multiplier 31 in the order arn, associationTime, integrations, name,
     * and a null field adds 0. With only arn set and hashing to 1, the result is 31*31*31 = 29791.
     * Int overflow wraps. Reordering the fields changes every hash.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + (associationTime.hashCode())
        result = 31 * result + (integrations.hashCode())
        result = 31 * result + (name.hashCode())
        return result
    }

    /**
     * These must check exactly the fields that hashCode uses, so that equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Resource

        if (arn != other.arn) return false
        if (associationTime != other.associationTime) return false
        if (integrations != other.integrations) return false
        if (name != other.name) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): Resource = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon resource name (ARN) of the resource.
         */
        public var arn: String? = null

        /**
         * The time the resource was associated with the application.
         */
        public var associationTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The resource group integration at the resource level.
         */
        public var integrations: ResourceIntegrations? = null

        /**
         * The name of the resource.
         */
        public var name: String? = null

        @PublishedApi
        internal constructor()

        // Copies references, so a copied Resource shares this one's integrations object until it
        // is reassigned.
        @PublishedApi
        internal constructor(x: Resource) : this() {
            this.arn = x.arn
            this.associationTime = x.associationTime
            this.integrations = x.integrations
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): Resource = Resource(this)

        /**
         * The resource group integration at the resource level.
         */
        public inline fun integrations(block: ResourceIntegrations.Builder.() -> Unit) {
            // This replaces integrations as a whole. Calling it twice keeps only the second
            // block's result.
            this.integrations = ResourceIntegrations(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
