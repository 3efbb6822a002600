// Stand-in for the SDK runtime (not the real runtime): HTTP methods, status, headers, bodies and calls.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

enum class HttpMethod { GET, POST, PUT, PATCH, DELETE }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Response headers; names compare without regard to case. */
class Headers(private val values: Map<String, List<String>>) {
    operator fun get(name: String): String? = values.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()
}

class HeadersBuilder {
    val entries: MutableMap<String, String> = linkedMapOf()

    fun setMissing(name: String, value: String) {
        if (entries.keys.none { it.equals(name, ignoreCase = true) }) entries[name] = value
    }
}

abstract class HttpBody {
    open fun bytes(): ByteArray? = null

    object Empty : HttpBody()

    companion object {
        fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else ByteArrayContent(bytes)
    }
}

/** The whole body, or null when there is none. */
suspend fun HttpBody.readAll(): ByteArray? = bytes()

data class HttpCall(val response: HttpResponse)
