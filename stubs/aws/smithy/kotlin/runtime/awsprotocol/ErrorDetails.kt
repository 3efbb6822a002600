// Stand-in for the SDK runtime (not the real runtime): error details of an AWS protocol answer.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ErrorDetails(val code: String?, val message: String?)

/** Stores the error code, message and response on the exception, in its sdkErrorMetadata. */
fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) {
    sdkErrorMetadata.protocolResponse = response
    sdkErrorMetadata.errorCode = errorDetails?.code
    sdkErrorMetadata.errorMessage = errorDetails?.message
}

@JvmName("setAseErrorMetadataOf")
fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) =
    exception.setAseErrorMetadata(response, errorDetails)

/** The same response, its body replaced by the payload already read. */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, HttpBody.fromBytes(payload))
