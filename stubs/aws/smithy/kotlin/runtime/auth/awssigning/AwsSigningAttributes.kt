// Stand-in for the SDK runtime (not the real runtime): signing attributes an endpoint may carry.
package aws.smithy.kotlin.runtime.auth.awssigning

import aws.smithy.kotlin.runtime.collections.AttributeKey

object AwsSigningAttributes {
    val SigningService: AttributeKey<String> = AttributeKey("SigningService")
}
