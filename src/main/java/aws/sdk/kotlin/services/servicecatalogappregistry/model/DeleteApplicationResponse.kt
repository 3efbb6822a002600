/*
 * Holds what deleteApplication returns: an ApplicationSummary, not the full Application that
 * CreateApplicationResponse holds.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteApplicationResponse private constructor(builder: Builder) {
    /**
     * Null when the builder never set it.
     */
    public val application: ApplicationSummary? = builder.application

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteApplicationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteApplicationResponse(")
        // Printed through ApplicationSummary's own toString.
        append("application=$application")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var application: ApplicationSummary? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteApplicationResponse = DeleteApplicationResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
