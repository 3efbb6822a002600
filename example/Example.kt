// The README's example: starts the AppRegistry stand-in on 127.0.0.1, points the client at it and prints the
// responses of a few operations.
package example

import aws.sdk.kotlin.services.servicecatalogappregistry.ServiceCatalogAppRegistryClient
import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.CreateApplicationRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsForApplicationRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.TagResourceRequest
import aws.smithy.kotlin.runtime.net.url.Url
import kotlinx.coroutines.runBlocking
import standin.AppRegistryStandIn

/**
 * runBlocking gives main a coroutine to run in, which every suspend operation of the client needs.
 */
fun main() = runBlocking {
    // start returns the running server, and its port feeds the endpoint URL below.
    val server = AppRegistryStandIn().start()
    // The group is added before any client call, so it is already there when
    // associateAttributeGroup names "team-settings".
    server.addAttributeGroup("team-settings", "Settings of the payments team", """{"owner":"team-a"}""")
    val client = ServiceCatalogAppRegistryClient {
        region = "us-east-1"
        // Plain http to the loopback address, on whatever port the started server reports.
        endpointUrl = Url.parse("http://127.0.0.1:${server.port}")
    }
    try {
        val created = client.createApplication(CreateApplicationRequest { name = "payments"; description = "Payment services" })
        println(created)
        // Both application and arn are nullable, and a null arn would go on into the tag calls
        // unchanged.
        val arn = created.application?.arn
        println(client.associateAttributeGroup(AssociateAttributeGroupRequest { application = "payments"; attributeGroup = "team-settings" }))
        println(client.listAttributeGroupsForApplication(ListAttributeGroupsForApplicationRequest { application = "payments" }))
        println(client.tagResource(TagResourceRequest { resourceArn = arn; tags = mapOf("stage" to "prod") }))
        println(client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }))
    } finally {
        // Runs even when a call throws, so the server is stopped on every path out of the try.
        server.stop()
    }
}
