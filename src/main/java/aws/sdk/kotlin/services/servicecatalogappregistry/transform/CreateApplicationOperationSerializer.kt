/*
 * Builds the HTTP request for CreateApplication as a POST to the fixed path /applications. The
 * JSON body comes from serializeCreateApplicationOperationBody, and the builder is returned for
 * the runtime to finish.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.CreateApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateApplicationOperationSerializer : HttpSerialize<CreateApplicationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is set as already encoded, so no further escaping is applied to it.
            path.encoded = "/applications"
        }

        val payload = serializeCreateApplicationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing only fills the header when absent, so a Content-Type already present is
            // kept.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
