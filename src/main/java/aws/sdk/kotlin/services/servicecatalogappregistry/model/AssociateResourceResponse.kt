/*
 * Carries the result of associating a resource with an application as an immutable object: the two
 * ARNs and the options applied. It is filled only from its nested Builder, through the companion
 * invoke or copy, each of which applies a lambda to a Builder and then calls build(). equals,
 * hashCode and toString all cover the same three fields in the same order.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

class AssociateResourceResponse private constructor(builder: Builder) {
    val applicationArn: kotlin.String? = builder.applicationArn
    val options: List<AssociationOption>? = builder.options
    val resourceArn: kotlin.String? = builder.resourceArn

    companion object {
        inline operator fun invoke(block: AssociateResourceResponse.Builder.() -> Unit): AssociateResourceResponse = AssociateResourceResponse.Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("AssociateResourceResponse(")
        append("applicationArn=$applicationArn,")
        append("options=$options,")
        append("resourceArn=$resourceArn")
        append(")")
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier scheme; with only applicationArn set, the result is its hash
        // times 961, because the two null fields each add 0 after a multiply.
        var result = applicationArn?.hashCode() ?: 0
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (resourceArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AssociateResourceResponse

        if (applicationArn != other.applicationArn) return false
        // List equality is element by element and order-sensitive, so the same options in a
        // different order make two responses unequal.
        if (options != other.options) return false
        if (resourceArn != other.resourceArn) return false

        return true
    }

    inline fun copy(block: AssociateResourceResponse.Builder.() -> Unit = {}): AssociateResourceResponse = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        var applicationArn: kotlin.String? = null
        var options: List<AssociationOption>? = null
        var resourceArn: kotlin.String? = null
        @PublishedApi internal constructor()
        // Copies every field from an existing response, which lets copy() keep the old values for
        // anything its block leaves alone.
        @PublishedApi internal constructor(x: AssociateResourceResponse) : this() {
            this.applicationArn = x.applicationArn
            this.options = x.options
            this.resourceArn = x.resourceArn
        }
        @PublishedApi internal fun build(): AssociateResourceResponse = AssociateResourceResponse(this)
        internal fun correctErrors(): Builder = apply {
        }
    }

}
