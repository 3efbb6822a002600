// Stand-in for the SDK runtime (not the real runtime): serializer, deserializer and endpoint resolver types.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.operation.ExecutionContext

interface HttpSerializer {
    interface NonStreaming<T> {
        fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

interface HttpDeserializer {
    /** Gets the body already read, as [payload]. */
    interface NonStreaming<T> {
        fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}

/** The older generation, which suspends. */
interface HttpSerialize<T> {
    suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

/** The older generation, which reads the body itself. */
interface HttpDeserialize<T> {
    suspend fun deserialize(context: ExecutionContext, call: HttpCall): T
}

class ResolveEndpointRequest(val context: ExecutionContext, val identity: Identity)

fun interface EndpointResolver {
    suspend fun resolve(request: ResolveEndpointRequest): Endpoint
}
