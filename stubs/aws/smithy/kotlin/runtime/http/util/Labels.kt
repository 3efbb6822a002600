// Stand-in for the SDK runtime (not the real runtime): label encoding of the older serializers.
package aws.smithy.kotlin.runtime.http.util

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

fun String.encodeLabel(): String = PercentEncoding.SmithyLabel.encode(this)
