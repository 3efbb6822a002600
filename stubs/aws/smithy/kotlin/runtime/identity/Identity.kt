// Stand-in for the SDK runtime (not the real runtime): the caller's identity; requests here are not signed.
package aws.smithy.kotlin.runtime.identity

import aws.smithy.kotlin.runtime.collections.Attributes

interface Identity {
    val attributes: Attributes
}

object AnonymousIdentity : Identity {
    override val attributes: Attributes = Attributes()
}
