package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class Application private constructor(builder: Builder) {
    val applicationTag: Map<String, String>? = builder.applicationTag

    /**
     * The Amazon resource name (ARN) that specifies the application across services.
     */
    val arn: String? = builder.arn

    /**
     * The creation time of the application.
     */
    val creationTime: Instant? = builder.creationTime

    /**
     * The description of the application.
     */
    val description: String? = builder.description

    /**
     * The identifier of the application.
     */
    val id: String? = builder.id

    /**
     * The last update time of the application.
     */
    val lastUpdateTime: Instant? = builder.lastUpdateTime

    /**
     * The name of the application.
     */
    val name: String? = builder.name

    /**
     * The tags assigned to the application.
     */
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Application = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Application(")
        append("applicationTag=$applicationTag,")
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
     * Folds the same fields that equals compares, in declaration order, multiplying by 31 and
     * counting null as 0. If every field is null the result is 0. Int arithmetic wraps silently on
     * overflow, and that is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = applicationTag?.hashCode() ?: 0
        result = 31 * result + (arn?.hashCode() ?: 0)
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of any other class is never equal, even
        // with matching field values.
        if (other == null || this::class != other::class) return false

        other as Application

        // Two maps are equal when they hold the same entries, regardless of map type, and a null
        // map never equals an empty one.
        if (applicationTag != other.applicationTag) return false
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
     * The builder is seeded with every field of this instance, so the block changes only what it
     * assigns and this instance stays the same.
     */
    inline fun copy(block: Builder.() -> Unit = {}): Application = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var applicationTag: Map<String, String>? = null

        /**
         * The Amazon resource name (ARN) that specifies the application across services.
         */
        var arn: String? = null

        /**
         * The creation time of the application.
         */
        var creationTime: Instant? = null

        /**
         * The description of the application.
         */
        var description: String? = null

        /**
         * The identifier of the application.
         */
        var id: String? = null

        /**
         * The last update time of the application.
         */
        var lastUpdateTime: Instant? = null

        /**
         * The name of the application.
         */
        var name: String? = null

        /**
         * The tags assigned to the application.
         */
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: Application) : this() {
            // The maps are copied by reference, so the new builder and this instance hold the same
            // map objects.
            this.applicationTag = x.applicationTag
            this.arn = x.arn
            this.creationTime = x.creationTime
            this.description = x.description
            this.id = x.id
            this.lastUpdateTime = x.lastUpdateTime
            this.name = x.name
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): Application = Application(this)

        // Returns the builder unchanged; no field is filled in or adjusted here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
