// Stand-in for the SDK runtime (not the real runtime): the members that this client's code calls.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse

@DslMarker
annotation class SdkDsl

/** What an error answer said: filled by setAseErrorMetadata. */
class ServiceErrorMetadata {
    var errorCode: String? = null
    var errorMessage: String? = null
    var protocolResponse: HttpResponse? = null
}

open class ServiceException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
