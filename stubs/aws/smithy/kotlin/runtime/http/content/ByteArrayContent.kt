// Stand-in for the SDK runtime (not the real runtime): a body held in memory.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

class ByteArrayContent(private val content: ByteArray) : HttpBody() {
    override fun bytes(): ByteArray = content
}
