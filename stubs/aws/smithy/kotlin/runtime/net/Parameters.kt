// Stand-in for the SDK runtime (not the real runtime): the older query-parameter form.
package aws.smithy.kotlin.runtime.net

import aws.smithy.kotlin.runtime.net.url.QueryParametersBuilder
import aws.smithy.kotlin.runtime.net.url.UrlBuilder

fun UrlBuilder.parameters(block: QueryParametersBuilder.() -> Unit) {
    parameters.block()
}
