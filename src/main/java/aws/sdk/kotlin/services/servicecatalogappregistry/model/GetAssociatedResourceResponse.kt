/*
 * Holds the Resource and the ApplicationTagResult of a getAssociatedResource answer, either of
 * which may be null; built through the invoke DSL.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetAssociatedResourceResponse private constructor(builder: Builder) {
    public val resource: Resource? = builder.resource
    /**
     * An ApplicationTagResult, whose status, message, page token and resource list print along
     * with it.
     */
    public val applicationTagResult: ApplicationTagResult? = builder.applicationTagResult

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetAssociatedResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAssociatedResourceResponse(")
        // Both nested objects print through their own toString.
        append("resource=$resource,")
        append("applicationTagResult=$applicationTagResult")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var resource: Resource? = null
        public var applicationTagResult: ApplicationTagResult? = null

        @PublishedApi
        internal constructor()

        /**
         * Copies the two builder fields once.
         */
        @PublishedApi
        internal fun build(): GetAssociatedResourceResponse = GetAssociatedResourceResponse(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
