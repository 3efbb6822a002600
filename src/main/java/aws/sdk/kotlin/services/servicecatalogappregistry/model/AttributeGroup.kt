package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes an attribute group that contain user-defined attributes in key-value format.
 */
public class AttributeGroup private constructor(builder: Builder) {
    /**
     * The Amazon resource name (ARN) of the attribute group.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The date and time that the attribute group was created.
     */
    public val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime

    /**
     * The description of the attribute group that the user provides.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The globally unique attribute group ID that references the attribute group.
     */
    public val id: kotlin.String? = builder.id

    /**
     * The date and time that the attribute group was updated.
     */
    public val lastUpdateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdateTime

    /**
     * The name of the attribute group.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The tags added to the attribute group. A tag is a label that you optionally define and associate with an attribute group.
     */
    public val tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.tags

    /**
     * Invoking the companion, as in AttributeGroup { name = "x" }, is the only public way to
     * create one, since the constructor is private; unset fields stay null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AttributeGroup = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AttributeGroup(")
        append("arn=$arn,")
        append("creationTime=$creationTime,")
        append("description=$description,")
        append("id=$id,")
        append("lastUpdateTime=$lastUpdateTime,")
        append("name=$name,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Must hash exactly the fields equals compares, in a fixed order; a null field adds 0, so an
     * instance with every field null hashes to 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the same runtime class, then compares every field; tags compares as maps, so entry
     * order does not matter.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AttributeGroup

        if (arn != other.arn) return false
        if (creationTime != other.creationTime) return false
        if (description != other.description) return false
        if (id != other.id) return false
        if (lastUpdateTime != other.lastUpdateTime) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Starts from this instance's values, so the block only needs to set what changes; the
     * original is left untouched.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): AttributeGroup = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon resource name (ARN) of the attribute group.
         */
        public var arn: kotlin.String? = null

        /**
         * The date and time that the attribute group was created.
         */
        public var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the attribute group that the user provides.
         */
        public var description: kotlin.String? = null

        /**
         * The globally unique attribute group ID that references the attribute group.
         */
        public var id: kotlin.String? = null

        /**
         * The date and time that the attribute group was updated.
         */
        public var lastUpdateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The name of the attribute group.
         */
        public var name: kotlin.String? = null

        /**
         * The tags added to the attribute group. A tag is a label that you optionally define and associate with an attribute group.
         */
        public var tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        // Copies references, so the new builder and the source share the same tags map rather than
        // a copy of it.
        @PublishedApi
        internal constructor(x: AttributeGroup) : this() {
            this.arn = x.arn
            this.creationTime = x.creationTime
            this.description = x.description
            this.id = x.id
            this.lastUpdateTime = x.lastUpdateTime
            this.name = x.name
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): AttributeGroup = AttributeGroup(this)

        // Returns the builder as is; no field is adjusted before build.
        internal fun correctErrors(): Builder = this 
    }
}
