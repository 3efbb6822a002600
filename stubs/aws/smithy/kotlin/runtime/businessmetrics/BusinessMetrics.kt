// Stand-in for the SDK runtime (not the real runtime): business metrics recorded into the execution context.
package aws.smithy.kotlin.runtime.businessmetrics

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.Attributes

interface BusinessMetric

enum class SmithyBusinessMetric : BusinessMetric {
    SERVICE_ENDPOINT_OVERRIDE,
    ACCOUNT_ID_BASED_ENDPOINT,
    RESOLVED_ACCOUNT_ID,
}

/** The metrics emitted so far for one operation call. */
val BusinessMetrics: AttributeKey<MutableSet<BusinessMetric>> = AttributeKey("BusinessMetrics")

/** Endpoint attribute: the endpoint was set by the caller. */
val serviceEndpointOverride: AttributeKey<Boolean> = AttributeKey("ServiceEndpointOverride")

/** Endpoint attribute: the endpoint is built from an account id. */
val accountIdBasedEndpointAccountId: AttributeKey<String> = AttributeKey("AccountIdBasedEndpointAccountId")

fun emitBusinessMetric(attributes: Attributes, metric: BusinessMetric) {
    val metrics = attributes.getOrNull(BusinessMetrics) ?: mutableSetOf<BusinessMetric>().also { attributes[BusinessMetrics] = it }
    metrics.add(metric)
}
