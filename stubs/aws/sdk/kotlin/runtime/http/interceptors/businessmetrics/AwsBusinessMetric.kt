// Stand-in for the SDK runtime (not the real runtime): AWS business metrics.
package aws.sdk.kotlin.runtime.http.interceptors.businessmetrics

import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetric

enum class AwsBusinessMetric : BusinessMetric {
    S3_EXPRESS_BUCKET,
}
