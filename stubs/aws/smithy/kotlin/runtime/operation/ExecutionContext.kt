// Stand-in for the SDK runtime (not the real runtime): the attributes of one operation call.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.Attributes

class ExecutionContext : Attributes()
