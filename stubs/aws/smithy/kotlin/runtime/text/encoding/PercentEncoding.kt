// Stand-in for the SDK runtime (not the real runtime): RFC 3986 percent-encoding.
package aws.smithy.kotlin.runtime.text.encoding

/** Encodes UTF-8 bytes as %XX, except the characters in [kept]. */
class PercentEncoding(private val kept: Set<Char>) {
    fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in kept) append(c) else append('%').append("%02X".format(byte.toInt() and 0xff))
        }
    }

    companion object {
        private val unreserved = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()

        /** Path text: unreserved, sub-delims, ':', '@' and '/' stay as they are. */
        val Path: PercentEncoding = PercentEncoding(unreserved + "!$&'()*+,;=:@/".toSet())

        /** One label (path segment or query value): everything but unreserved characters is encoded, '/' too. */
        val SmithyLabel: PercentEncoding = PercentEncoding(unreserved)
    }
}
