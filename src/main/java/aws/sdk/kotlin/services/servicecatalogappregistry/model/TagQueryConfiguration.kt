/*
 * Holds the single tagKey string and defines value equality on it. Two configurations with the
 * same key are equal, and so are two whose keys are both null.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TagQueryConfiguration private constructor(builder: Builder) {
    public val tagKey: String? = builder.tagKey

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TagQueryConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TagQueryConfiguration(")
        append("tagKey=$tagKey")
        append(")")
    }

    /**
     * The hash is the key's own hash, or 0 when tagKey is null, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int = tagKey.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact-class match is required, so null or an object of any other type returns false
        // before the cast.
        if (other == null || this::class != other::class) return false

        other as TagQueryConfiguration

        if (tagKey != other.tagKey) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var tagKey: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TagQueryConfiguration = TagQueryConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
