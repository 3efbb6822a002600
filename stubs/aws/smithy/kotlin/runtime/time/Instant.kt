// Stand-in for the SDK runtime (not the real runtime): instants on java.time.
package aws.smithy.kotlin.runtime.time

enum class TimestampFormat { ISO_8601 }

class Instant(val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    companion object {
        fun fromIso8601(ts: String): Instant = Instant(java.time.OffsetDateTime.parse(ts).toInstant())
    }
}
