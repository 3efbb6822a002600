package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The user-defined attribute group that is returned in a list of attribute groups.
 */
public class AttributeGroupSummary private constructor(builder: Builder) {
    /**
     * The Amazon resource name (ARN) of the attribute group.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The owner of the attribute group.
     */
    public val createdBy: kotlin.String? = builder.createdBy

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
     * Invoking the companion with a builder block is the public way to create one, since the
     * constructor is private; unset fields stay null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AttributeGroupSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AttributeGroupSummary(")
        append("arn=$arn,")
        append("createdBy=$createdBy,")
        append("creationTime=$creationTime,")
        append("description=$description,")
        append("id=$id,")
        append("lastUpdateTime=$lastUpdateTime,")
        append("name=$name")
        append(")")
    }

    /**
     * Must cover exactly the fields equals compares; each step multiplies by 31 and a null adds 0.
     * If only name is set, every earlier step yields 0, so the result equals name.hashCode().
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same runtime class before comparing all seven fields; the first mismatch
     * returns false.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AttributeGroupSummary

        if (arn != other.arn) return false
        if (createdBy != other.createdBy) return false
        if (creationTime != other.creationTime) return false
        if (description != other.description) return false
        if (id != other.id) return false
        if (lastUpdateTime != other.lastUpdateTime) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Copies current values into a new builder first, so the block only sets what changes; this
     * instance is not modified.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): AttributeGroupSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon resource name (ARN) of the attribute group.
         */
        public var arn: kotlin.String? = null

        /**
         * The owner of the attribute group.
         */
        public var createdBy: kotlin.String? = null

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

        @PublishedApi
        internal constructor()

        // Assigns each field from x, so the new builder starts as an exact match of x.
        @PublishedApi
        internal constructor(x: AttributeGroupSummary) : this() {
            this.arn = x.arn
            this.createdBy = x.createdBy
            this.creationTime = x.creationTime
            this.description = x.description
            this.id = x.id
            this.lastUpdateTime = x.lastUpdateTime
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): AttributeGroupSummary = AttributeGroupSummary(this)

        // Returns the builder as is; nothing is adjusted before build.
        internal fun correctErrors(): Builder = this 
    }
}
