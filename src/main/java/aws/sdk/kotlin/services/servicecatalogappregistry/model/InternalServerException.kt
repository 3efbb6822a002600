/*
 * Service error subclass that carries one nullable message. The base constructor gets no message,
 * so the value is exposed by overriding Throwable's message with the builder's value. toString
 * replaces Throwable's usual format with the class name and the message in parentheses.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InternalServerException private constructor(builder: Builder) : ServiceCatalogAppRegistryException() {
    public override val message: String? = builder.message

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InternalServerException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InternalServerException(")
        append("message=$message")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        internal fun correctErrors(): Builder = this
    }
}
