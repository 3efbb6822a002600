/*
 * Holds actionTaken as a SyncAction and two ARNs as plain strings. invoke fills a Builder, and the
 * private constructor reads each field once.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SyncResourceResponse private constructor(builder: Builder) {
    /**
     * A when expression over this sealed type needs a branch for SdkUnknown, or an else, besides
     * NoAction and StartSync, because an unmatched wire value arrives as SdkUnknown.
     */
    public val actionTaken: SyncAction? = builder.actionTaken
    public val applicationArn: String? = builder.applicationArn
    public val resourceArn: String? = builder.resourceArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SyncResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SyncResourceResponse(")
        append("actionTaken=$actionTaken,")
        append("applicationArn=$applicationArn,")
        append("resourceArn=$resourceArn")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var actionTaken: SyncAction? = null
        public var applicationArn: String? = null
        public var resourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SyncResourceResponse = SyncResourceResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
