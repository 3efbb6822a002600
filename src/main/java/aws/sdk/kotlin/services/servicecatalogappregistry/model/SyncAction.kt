/*
 * Closed set of sync action values, each tied to a wire string, with SdkUnknown keeping any other
 * string. fromValue tries NoAction and then StartSync by exact, case-sensitive match. "START_SYNC"
 * returns the StartSync object, while "START" returns SdkUnknown("START"), which prints as
 * SdkUnknown(START).
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

/**
 * toString gives the Kotlin name; value gives the wire value.
 */
public sealed class SyncAction {
    public abstract val value: String

    public object NoAction : SyncAction() {
        override val value: String = "NO_ACTION"
        override fun toString(): String = "NoAction"
    }

    public object StartSync : SyncAction() {
        override val value: String = "START_SYNC"
        override fun toString(): String = "StartSync"
    }

    public data class SdkUnknown(override val value: String) : SyncAction() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): SyncAction =
            when (value) {
                NoAction.value -> NoAction
                StartSync.value -> StartSync
                else -> SdkUnknown(value)
            }
    }
}
