/*
 * Closed set of resource kinds, each tied to a wire string, plus SdkUnknown for any string the two
 * objects do not match. fromValue compares the input against each object's value in turn. For
 * example, "CFN_STACK" yields CfnStack, while "cfn_stack" matches nothing and becomes
 * SdkUnknown("cfn_stack"), which keeps the text.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

/**
 * toString gives the Kotlin name; value gives the wire value.
 */
public sealed class ResourceType {
    public abstract val value: String

    public object CfnStack : ResourceType() {
        override val value: String = "CFN_STACK"
        override fun toString(): String = "CfnStack"
    }

    public object ResourceTagValue : ResourceType() {
        override val value: String = "RESOURCE_TAG_VALUE"
        override fun toString(): String = "ResourceTagValue"
    }

    public data class SdkUnknown(override val value: String) : ResourceType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): ResourceType =
            when (value) {
                CfnStack.value -> CfnStack
                ResourceTagValue.value -> ResourceTagValue
                else -> SdkUnknown(value)
            }
    }
}
