/*
 * Value type with three nullable strings: arn, state and errorMessage. Unlike the request and
 * response classes, it overrides equals and hashCode over all three fields. As a result, two
 * groups built with the same values are equal and hash the same.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourceGroup private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val errorMessage: String? = builder.errorMessage
    public val state: String? = builder.state

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ResourceGroup = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResourceGroup(")
        append("arn=$arn,")
        append("errorMessage=$errorMessage,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): Int {
        // The nullable hashCode gives 0 for null, so a group with all three fields null hashes to
        // 0 (31*0+0 = 0, twice).
        var result = arn.hashCode()
        result = 31 * result + (errorMessage.hashCode())
        result = 31 * result + (state.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check makes any object of another type unequal, even when its fields
        // match.
        if (other == null || this::class != other::class) return false

        other as ResourceGroup

        if (arn != other.arn) return false
        if (errorMessage != other.errorMessage) return false
        if (state != other.state) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var errorMessage: String? = null
        public var state: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceGroup = ResourceGroup(this)

        internal fun correctErrors(): Builder = this
    }
}
