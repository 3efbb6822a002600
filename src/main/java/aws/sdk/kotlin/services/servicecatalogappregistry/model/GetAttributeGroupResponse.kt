/*
 * Holds the fields returned for one attribute group: its identifiers, name, description,
 * attributes string, creator, two timestamps and tags. An instance comes only from invoke, which
 * applies a block to a new Builder and passes that Builder to the private constructor. The
 * constructor reads each Builder property once into a val. Every field may be null. Because equals
 * and hashCode are not overridden, two responses with the same fields still compare unequal.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class GetAttributeGroupResponse private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val attributes: String? = builder.attributes
    public val createdBy: String? = builder.createdBy
    public val creationTime: Instant? = builder.creationTime
    public val description: String? = builder.description
    public val id: String? = builder.id
    public val lastUpdateTime: Instant? = builder.lastUpdateTime
    public val name: String? = builder.name
    /**
     * The map reference is stored as the builder held it, and no copy is made here.
     */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetAttributeGroupResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAttributeGroupResponse(")
        append("arn=$arn,")
        append("attributes=$attributes,")
        append("createdBy=$createdBy,")
        append("creationTime=$creationTime,")
        append("description=$description,")
        append("id=$id,")
        append("lastUpdateTime=$lastUpdateTime,")
        append("name=$name,")
        append("tags=$tags")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var attributes: String? = null
        public var createdBy: String? = null
        public var creationTime: Instant? = null
        public var description: String? = null
        public var id: String? = null
        public var lastUpdateTime: Instant? = null
        public var name: String? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetAttributeGroupResponse = GetAttributeGroupResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
