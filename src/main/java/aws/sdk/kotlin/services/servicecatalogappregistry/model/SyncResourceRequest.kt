/*
 * Input naming one resource as a string, together with its resourceType. The resourceType is a
 * typed ResourceType, so it is either a known object or SdkUnknown. Both fields stay null unless
 * set in the invoke block. toString prints resourceType through the object's own toString, so
 * CfnStack shows as CfnStack, not CFN_STACK.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SyncResourceRequest private constructor(builder: Builder) {
    public val resourceType: ResourceType? = builder.resourceType
    public val resource: String? = builder.resource

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SyncResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SyncResourceRequest(")
        append("resourceType=$resourceType,")
        append("resource=$resource")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var resourceType: ResourceType? = null
        public var resource: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SyncResourceRequest = SyncResourceRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
