// Stand-in for the SDK runtime (not the real runtime): URLs and the URL builder of a request.
package aws.smithy.kotlin.runtime.net.url

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import java.net.URI

class Url(val scheme: String, val host: String, val port: Int?, val encodedPath: String, val encodedQuery: String?) {
    override fun toString(): String = buildString {
        append(scheme).append("://").append(host)
        port?.let { append(':').append(it) }
        append(encodedPath)
        encodedQuery?.let { append('?').append(it) }
    }

    companion object {
        fun parse(url: String): Url = URI(url).let {
            // User info and fragment are dropped here, whereas smithy-kotlin's Url keeps both.
            Url(it.scheme, it.host, it.port.takeIf { p -> p >= 0 }, it.rawPath ?: "", it.rawQuery)
        }
    }
}

class UrlBuilder {
    var scheme: String = "https"
    var host: String = ""
    var port: Int? = null
    val path: PathBuilder = PathBuilder()
    val parameters: QueryParametersBuilder = QueryParametersBuilder()

    fun build(): Url = Url(scheme, host, port, path.encoded, parameters.encoded.ifEmpty { null })
}

/** Path segments, each already encoded. */
class PathBuilder {
    val segments: MutableList<String> = mutableListOf()

    fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }

    var encoded: String
        get() = segments.joinToString("/", prefix = "/")
        set(value) {
            segments.clear()
            // Empty segments are dropped here, so a trailing or doubled '/' is lost, whereas
            // smithy-kotlin's PathBuilder keeps a trailing slash.
            segments.addAll(value.removePrefix("/").split('/').filter { it.isNotEmpty() })
        }
}

/** Query parameters, kept encoded, in the order they were added; a key may repeat. */
class QueryParametersBuilder {
    private val entries = mutableListOf<Pair<String, String>>()

    val encoded: String get() = entries.joinToString("&") { "${it.first}=${it.second}" }

    inner class DecodedParameters(private val encoding: PercentEncoding) {
        fun add(key: String, value: String) {
            entries.add(encoding.encode(key) to encoding.encode(value))
        }

        fun addAll(key: String, values: Collection<String>) {
            values.forEach { add(key, it) }
        }
    }

    fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters(encoding).block()
    }

    /** The older form: adds a decoded value. */
    fun append(key: String, value: String) {
        DecodedParameters(PercentEncoding.SmithyLabel).add(key, value)
    }
}
