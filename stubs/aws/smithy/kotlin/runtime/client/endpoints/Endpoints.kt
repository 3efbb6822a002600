// Stand-in for the SDK runtime (not the real runtime): resolved endpoints and their providers.
package aws.smithy.kotlin.runtime.client.endpoints

import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.net.url.Url

class Endpoint(val uri: Url, val attributes: Attributes = Attributes())

fun interface EndpointProvider<T> {
    suspend fun resolveEndpoint(params: T): Endpoint
}
