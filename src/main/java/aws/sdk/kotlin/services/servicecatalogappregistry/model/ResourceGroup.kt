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
