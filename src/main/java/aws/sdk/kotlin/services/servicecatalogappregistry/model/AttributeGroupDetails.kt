/*
 * Holds four optional strings describing an attribute group tied to a resource, as an immutable
 * value that can only be made through the nested Builder, either by the companion invoke or by
 * copy. toString, hashCode and equals all cover the same four fields in the same order, so a new
 * field must be added to each of them and to the Builder's copying constructor.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Provides details about an attribute group associated with a resource.
 */
public class AttributeGroupDetails private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn

    public val createdBy: kotlin.String? = builder.createdBy

    public val id: kotlin.String? = builder.id

    public val name: kotlin.String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AttributeGroupDetails = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AttributeGroupDetails(")
        append("arn=$arn,")
        append("createdBy=$createdBy,")
        append("id=$id,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field adds 0 to the running hash, so an instance whose fields are all null hashes
        // to 0.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AttributeGroupDetails

        if (arn != other.arn) return false
        if (createdBy != other.createdBy) return false
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Seeds a Builder with this instance's values, applies block, then builds; the default empty
     * block returns an equal but separate object.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): AttributeGroupDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        public var createdBy: kotlin.String? = null

        public var id: kotlin.String? = null

        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AttributeGroupDetails) : this() {
            this.arn = x.arn
            this.createdBy = x.createdBy
            this.id = x.id
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): AttributeGroupDetails = AttributeGroupDetails(this)

        // Returns this builder unchanged; no field is altered.
        internal fun correctErrors(): Builder = this 
    }
}
