// Stand-in for the SDK runtime (not the real runtime): client options kept in the execution context.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey

object SdkClientOption {
    val OperationName: AttributeKey<String> = AttributeKey("OperationName")
}
