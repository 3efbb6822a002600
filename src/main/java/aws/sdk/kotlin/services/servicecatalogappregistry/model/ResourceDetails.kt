package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

/**
 * The details of the AppRegistry applications that a resource is associated with.
 */
public class ResourceDetails private constructor(builder: Builder) {
    /**
     * The tag value that the resource uses in its list of associated tags.
     */
    public val tagValue: String? = builder.tagValue

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ResourceDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResourceDetails(")
        append("tagValue=$tagValue")
        append(")")
    }

    /**
     * A null tagValue hashes to 0. Equals still separates it from any non-null value.
     */
    override fun hashCode(): Int = tagValue.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceDetails

        if (tagValue != other.tagValue) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): ResourceDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The tag value that the resource uses in its list of associated tags.
         */
        public var tagValue: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResourceDetails) : this() {
            this.tagValue = x.tagValue
        }

        @PublishedApi
        internal fun build(): ResourceDetails = ResourceDetails(this)

        // Returns the builder unchanged, so no field gets a default before build.
        internal fun correctErrors(): Builder = this
    }
}
