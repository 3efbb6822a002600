/*
 * Maps the wire strings for association options to Kotlin objects and back. Each known option is a
 * singleton whose value holds its wire string, and fromValue turns any other string into an
 * SdkUnknown that keeps the raw text.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

sealed class AssociationOption {
    abstract val value: String

    object ApplyApplicationTag : AssociationOption() {
        override val value: String = "APPLY_APPLICATION_TAG"
        override fun toString(): String = "ApplyApplicationTag"
    }

    object SkipApplicationTag : AssociationOption() {
        override val value: String = "SKIP_APPLICATION_TAG"
        override fun toString(): String = "SkipApplicationTag"
    }

    /**
     * Because this is a data class, two SdkUnknown instances holding the same string are equal.
     */
    data class SdkUnknown(override val value: String) : AssociationOption() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        private val values: List<AssociationOption> = listOf(
            ApplyApplicationTag,
            SkipApplicationTag,
        )

        /**
         * Matching is exact and case-sensitive, so "apply_application_tag" yields
         * SdkUnknown("apply_application_tag").
         */
        fun fromValue(value: String): AssociationOption =
            when (value) {
                ApplyApplicationTag.value -> ApplyApplicationTag
                SkipApplicationTag.value -> SkipApplicationTag
                else -> SdkUnknown(value)
            }

        /**
         * Returns only the two known singletons; SdkUnknown instances are never included.
         */
        fun values(): List<AssociationOption> = values
    }
}
