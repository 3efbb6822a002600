/*
 * Service error with a nullable message and serviceCode, both filled from the builder. message
 * overrides Throwable's, because the base is built with no arguments. toString prints both fields,
 * as in ThrottlingException(message=m,serviceCode=c).
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ThrottlingException private constructor(builder: Builder) : ServiceCatalogAppRegistryException() {
    public override val message: String? = builder.message
    /**
     * Stored as received; nothing here parses or checks it.
     */
    public val serviceCode: String? = builder.serviceCode

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ThrottlingException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ThrottlingException(")
        append("message=$message,")
        append("serviceCode=$serviceCode")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null
        public var serviceCode: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder = this
    }
}
