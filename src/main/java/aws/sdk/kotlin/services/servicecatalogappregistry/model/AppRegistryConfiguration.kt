/*
 * Holds an immutable value with one optional tag query setting, created only through the nested
 * Builder. Both the companion invoke and copy run a caller's lambda on a Builder and then call
 * build, whose private constructor reads the builder's field once. Equality, hashing and text
 * output all depend solely on that field.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The variables that have been set in the app registry.
 */
class AppRegistryConfiguration private constructor(builder: Builder) {
    /**
     * The tag query configuration.
     */
    val tagQueryConfiguration: TagQueryConfiguration? = builder.tagQueryConfiguration

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AppRegistryConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AppRegistryConfiguration(")
        append("tagQueryConfiguration=$tagQueryConfiguration")
        append(")")
    }

    /**
     * A null setting hashes to 0, which matches equals treating two null settings as equal.
     */
    override fun hashCode(): Int = tagQueryConfiguration?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AppRegistryConfiguration

        if (tagQueryConfiguration != other.tagQueryConfiguration) return false

        return true
    }

    /**
     * The builder starts from this instance's value, so an empty block gives an equal but separate
     * object.
     */
    inline fun copy(block: Builder.() -> Unit = {}): AppRegistryConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The tag query configuration.
         */
        var tagQueryConfiguration: TagQueryConfiguration? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: AppRegistryConfiguration) : this() {
            this.tagQueryConfiguration = x.tagQueryConfiguration
        }

        @PublishedApi
        internal fun build(): AppRegistryConfiguration = AppRegistryConfiguration(this)

        /**
         * The tag query configuration.
         */
        fun tagQueryConfiguration(block: TagQueryConfiguration.Builder.() -> Unit) {
            // Replaces any earlier setting with a newly built one instead of editing it.
            this.tagQueryConfiguration = TagQueryConfiguration.invoke(block)
        }

        // Returns the builder unchanged, since no field is adjusted here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
