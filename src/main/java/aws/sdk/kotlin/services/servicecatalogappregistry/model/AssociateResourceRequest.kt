/*
 * Holds the inputs for associating a resource with an application as an immutable object that can
 * only be filled through its nested Builder. Callers set Builder fields inside a lambda passed to
 * the companion invoke or to copy, and build() snapshots the Builder's four nullable fields into
 * the object. equals, hashCode and toString all use those same four fields in the same order, so
 * two requests built with equal settings compare and hash alike.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

class AssociateResourceRequest private constructor(builder: Builder) {
    val application: kotlin.String? = builder.application
    val options: List<AssociationOption>? = builder.options
    val resource: kotlin.String? = builder.resource
    val resourceType: ResourceType? = builder.resourceType

    companion object {
        /**
         * Starts from an empty Builder, so any field the block leaves unset stays null in the
         * result.
         */
        inline operator fun invoke(block: AssociateResourceRequest.Builder.() -> Unit): AssociateResourceRequest = AssociateResourceRequest.Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("AssociateResourceRequest(")
        append("application=$application,")
        append("options=$options,")
        append("resource=$resource,")
        append("resourceType=$resourceType")
        append(")")
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, and every later field first multiplies the running total
        // by 31; with only resource set, the result is 31 times resource's hash because
        // resourceType still follows it.
        var result = application?.hashCode() ?: 0
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (resource?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null or an object of any other class is never
        // equal.
        if (javaClass != other?.javaClass) return false

        other as AssociateResourceRequest

        if (application != other.application) return false
        if (options != other.options) return false
        if (resource != other.resource) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    /**
     * Seeds a Builder with this object's current values, so the block only sets what changes; the
     * original object is not modified because its properties are read-only.
     */
    inline fun copy(block: AssociateResourceRequest.Builder.() -> Unit = {}): AssociateResourceRequest = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        var application: kotlin.String? = null
        var options: List<AssociationOption>? = null
        var resource: kotlin.String? = null
        var resourceType: ResourceType? = null
        @PublishedApi internal constructor()
        @PublishedApi internal constructor(x: AssociateResourceRequest) : this() {
            this.application = x.application
            this.options = x.options
            this.resource = x.resource
            this.resourceType = x.resourceType
        }
        @PublishedApi internal fun build(): AssociateResourceRequest = AssociateResourceRequest(this)
        internal fun correctErrors(): Builder = apply {
        }
    }

}
