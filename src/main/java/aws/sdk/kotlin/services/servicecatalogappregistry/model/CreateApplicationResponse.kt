/*
 * Wraps the Application that a createApplication call returns, built through the invoke DSL.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateApplicationResponse private constructor(builder: Builder) {
    /**
     * Nullable, which is why the example reaches the ARN through ?.; a null here gives a null ARN.
     */
    public val application: Application? = builder.application

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreateApplicationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateApplicationResponse(")
        // toString shows the Application through its own toString.
        append("application=$application")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var application: Application? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateApplicationResponse = CreateApplicationResponse(this)

        /**
         * Returns the builder as is.
         */
        internal fun correctErrors(): Builder = this
    }
}
