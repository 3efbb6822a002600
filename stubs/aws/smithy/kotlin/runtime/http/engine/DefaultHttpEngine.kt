// Stand-in for the SDK runtime (not the real runtime): sends a request with the JDK's java.net.http client.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

class DefaultHttpEngine {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    suspend fun roundTrip(request: HttpRequestBuilder): HttpCall = withContext(Dispatchers.IO) {
        val body = request.body.bytes()
        val sent = HttpRequest.newBuilder(URI(request.url.build().toString()))
            .method(request.method.name, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
            .apply { request.headers.entries.forEach { (name, value) -> header(name, value) } }
            .build()
        val answer = client.send(sent, BodyHandlers.ofByteArray())
        // Reads the whole response body into memory, whereas the SDK's default engine hands the
        // body back as a stream.
        HttpCall(HttpResponse(HttpStatusCode(answer.statusCode()), Headers(answer.headers().map()), HttpBody.fromBytes(answer.body())))
    }
}
