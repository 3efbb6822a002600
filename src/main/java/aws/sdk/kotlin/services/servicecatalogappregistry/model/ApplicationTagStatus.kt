/*
 * Turns the wire strings of a tag status into three fixed objects, with SdkUnknown holding any
 * other string.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

/**
 * toString gives the Kotlin name; value gives the wire value.
 */
public sealed class ApplicationTagStatus {
    public abstract val value: String

    public object Failure : ApplicationTagStatus() {
        override val value: String = "FAILURE"
        override fun toString(): String = "Failure"
    }

    public object InProgress : ApplicationTagStatus() {
        override val value: String = "IN_PROGRESS"
        override fun toString(): String = "InProgress"
    }

    public object Success : ApplicationTagStatus() {
        override val value: String = "SUCCESS"
        override fun toString(): String = "Success"
    }

    /**
     * A data class, so two SdkUnknown values with the same string are equal, while the three
     * objects compare by identity.
     */
    public data class SdkUnknown(override val value: String) : ApplicationTagStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact, case-sensitive match: "SUCCESS" gives Success, while "success" gives
         * SdkUnknown("success").
         */
        public fun fromValue(value: String): ApplicationTagStatus =
            when (value) {
                Failure.value -> Failure
                InProgress.value -> InProgress
                Success.value -> Success
                else -> SdkUnknown(value)
            }
    }
}
