/*
 * Names an application, a resource type and a resource for getAssociatedResource; all three are
 * optional and set through the invoke DSL.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetAssociatedResourceRequest private constructor(builder: Builder) {
    public val application: String? = builder.application
    /**
     * A ResourceType value rather than a raw string, and null unless set.
     */
    public val resourceType: ResourceType? = builder.resourceType
    public val resource: String? = builder.resource

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetAssociatedResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAssociatedResourceRequest(")
        append("application=$application,")
        // Printed through ResourceType's own toString.
        append("resourceType=$resourceType,")
        append("resource=$resource")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var application: String? = null
        /**
         * Starts null like the other two fields.
         */
        public var resourceType: ResourceType? = null
        public var resource: String? = null

        @PublishedApi
        internal constructor()

        /**
         * build copies the three builder fields once.
         */
        @PublishedApi
        internal fun build(): GetAssociatedResourceRequest = GetAssociatedResourceRequest(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
