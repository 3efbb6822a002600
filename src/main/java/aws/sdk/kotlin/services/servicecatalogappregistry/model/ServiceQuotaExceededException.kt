/*
 * Service error holding one nullable message. The message is set through the builder and exposed
 * by overriding Throwable's message, because the superclass is built with no arguments. Instances
 * come only from invoke. toString prints "ServiceQuotaExceededException(message=...)" and leaves
 * out any cause or stack trace.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ServiceQuotaExceededException private constructor(builder: Builder) : ServiceCatalogAppRegistryException() {
    public override val message: String? = builder.message

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ServiceQuotaExceededException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ServiceQuotaExceededException(")
        append("message=$message")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        internal fun correctErrors(): Builder = this
    }
}
