/*
 * Names the application for deleteApplication in one optional string, set through the invoke DSL.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteApplicationRequest private constructor(builder: Builder) {
    /**
     * Null unless set; the request class itself does not check it.
     */
    public val application: String? = builder.application

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteApplicationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteApplicationRequest(")
        append("application=$application")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Starts null, like every builder field in these models.
         */
        public var application: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteApplicationRequest = DeleteApplicationRequest(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
