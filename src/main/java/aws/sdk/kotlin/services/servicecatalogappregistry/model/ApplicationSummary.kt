package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Summary of a single application.
 */
class ApplicationSummary private constructor(builder: Builder) {
    /**
     * Amazon resource name (ARN) that specifies the application across services.
     */
    val arn: String? = builder.arn

    /**
     * the creation time of the application.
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

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ApplicationSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ApplicationSummary(")
        append("arn=$arn,")
        append("creationTime=$creationTime,")
        append("description=$description,")
        append("id=$id,")
        append("lastUpdateTime=$lastUpdateTime,")
        append("name=$name")
        append(")")
    }

    /**
     * Uses the same field order as equals. If only arn is set, with hash h, the result is h * 31^5
     * with Int wrap-around, because each of the five later null fields adds 0 after a further
     * multiply by 31.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of any other class is never equal, even
        // with matching field values.
        if (other == null || this::class != other::class) return false

        other as ApplicationSummary

        if (arn != other.arn) return false
        if (creationTime != other.creationTime) return false
        if (description != other.description) return false
        if (id != other.id) return false
        if (lastUpdateTime != other.lastUpdateTime) return false
        if (name != other.name) return false

        return true
    }

    /**
     * The builder is seeded with this instance's fields, so the block overrides only what it
     * assigns and this instance is left unchanged.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ApplicationSummary = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * Amazon resource name (ARN) that specifies the application across services.
         */
        var arn: String? = null

        /**
         * the creation time of the application.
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

        @PublishedApi
        internal constructor()
        // This constructor is @PublishedApi so the public inline copy can call it from callers'
        // code.
        @PublishedApi
        internal constructor(x: ApplicationSummary) : this() {
            this.arn = x.arn
            this.creationTime = x.creationTime
            this.description = x.description
            this.id = x.id
            this.lastUpdateTime = x.lastUpdateTime
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): ApplicationSummary = ApplicationSummary(this)

        // Returns the builder unchanged; no field is filled in or adjusted here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
