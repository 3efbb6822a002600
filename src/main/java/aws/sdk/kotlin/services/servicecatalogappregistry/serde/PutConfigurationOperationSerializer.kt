/*
 * Builds a PUT request to /configuration. The JSON body comes from
 * serializePutConfigurationOperationBody, and the content type is set when a body is present.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.PutConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("configuration"))
            }
        }
        val payload = serializePutConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The check runs on the body object, not on the input. setMissing only fills Content-Type
        // when it is absent, so a value already set on the builder stays in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
