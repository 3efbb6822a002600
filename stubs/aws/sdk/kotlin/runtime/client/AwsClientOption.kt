// Stand-in for the SDK runtime (not the real runtime): options of an AWS client.
package aws.sdk.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey

object AwsClientOption {
    val AccountId: AttributeKey<String> = AttributeKey("AccountId")
}
