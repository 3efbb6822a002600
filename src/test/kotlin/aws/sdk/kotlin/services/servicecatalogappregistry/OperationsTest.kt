/*
 * Exercises the client's operations end to end against a server started for each test. The client
 * is built as a user would build it, so requests pass through real serialization, HTTP and
 * deserialization. withService owns the server's lifetime, and newApp and associateStack cut the
 * setup most tests share. The server's addAttributeGroup seeds attribute groups directly.
 * endpointResolution instead drives the endpoint resolver directly, with no server.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry

import aws.sdk.kotlin.services.servicecatalogappregistry.endpoints.internal.EndpointResolverAdapter
import aws.sdk.kotlin.services.servicecatalogappregistry.model.*
import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetrics
import aws.smithy.kotlin.runtime.businessmetrics.SmithyBusinessMetric
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import aws.smithy.kotlin.runtime.identity.AnonymousIdentity
import aws.smithy.kotlin.runtime.net.url.Url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import standin.AppRegistryStandIn
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/** Runs [block] with the client as a user builds it, pointed at a fresh AppRegistry stand-in on 127.0.0.1. */
fun withService(block: suspend (AppRegistryStandIn, ServiceCatalogAppRegistryClient) -> Unit) {
    // A fresh server per call means applications and groups made by one test are never seen by
    // another.
    val server = AppRegistryStandIn().start()
    val client = ServiceCatalogAppRegistryClient {
        region = "us-east-1"
        // endpointUrl sends every request to this server's port instead of a regional host.
        endpointUrl = Url.parse("http://127.0.0.1:${server.port}")
    }
    try {
        // runBlocking lets the suspend block run from a plain test function and returns only when
        // the block ends. The finally therefore stops the server after all requests, even when an
        // assertion throws.
        runBlocking { block(server, client) }
    } finally {
        server.stop()
    }
}

/**
 * Creates an application with a fixed description and returns the Application from the response.
 * The !! makes a test fail at once if the answer has none. A second call with the same name fails
 * with ConflictException, as RulesTest checks.
 */
suspend fun ServiceCatalogAppRegistryClient.newApp(appName: String = "payments", appTags: Map<String, String>? = null): Application =
    createApplication(CreateApplicationRequest { name = appName; description = "Payment services"; tags = appTags }).application!!

/**
 * Associates a CloudFormation stack with an application and asks for the application tag by
 * default. With applyTag = false it sends SkipApplicationTag instead, which
 * listAssociatedResources later reads back.
 */
suspend fun ServiceCatalogAppRegistryClient.associateStack(appName: String, stack: String, applyTag: Boolean = true): AssociateResourceResponse =
    associateResource(AssociateResourceRequest {
        application = appName
        resourceType = ResourceType.CfnStack
        resource = stack
        options = listOf(if (applyTag) AssociationOption.ApplyApplicationTag else AssociationOption.SkipApplicationTag)
    })

class OperationsTest {
    @Test
    fun createApplication() = withService { _, client ->
        val app = client.newApp(appTags = mapOf("team" to "a"))
        assertEquals("payments", app.name)
        assertEquals("Payment services", app.description)
        // The ARN is built from the client's region and the id the server assigned, so both must
        // line up for this to pass.
        assertEquals("arn:aws:servicecatalog:us-east-1:123456789012:/applications/${app.id}", app.arn)
        // applicationTag maps the key awsApplication to the app's own ARN, separate from the user
        // tags checked next.
        assertEquals(mapOf("awsApplication" to app.arn!!), app.applicationTag)
        assertEquals(mapOf("team" to "a"), app.tags)
        assertNotNull(app.creationTime)
    }

    @Test
    fun deleteApplication() = withService { _, client ->
        val app = client.newApp()
        // Deleting by ARN works, and the answer describes the application that was removed.
        val deleted = client.deleteApplication(DeleteApplicationRequest { application = app.arn }).application!!
        assertEquals(app.id, deleted.id)
        assertEquals("payments", deleted.name)
        // A second delete, this time by name, finds nothing. It must surface as the typed
        // ResourceNotFoundException rather than a generic error.
        assertFailsWith<ResourceNotFoundException> { client.deleteApplication(DeleteApplicationRequest { application = "payments" }) }
    }

    @Test
    fun associateAttributeGroup() = withService { server, client ->
        val app = client.newApp()
        val groupId = server.addAttributeGroup("settings")
        // The application is named by id and the group by name, showing that both forms are
        // accepted. The answer carries full ARNs, the group's built from the id addAttributeGroup
        // returned.
        val answer = client.associateAttributeGroup(AssociateAttributeGroupRequest { application = app.id; attributeGroup = "settings" })
        assertEquals(app.arn, answer.applicationArn)
        assertEquals("arn:aws:servicecatalog:us-east-1:123456789012:/attribute-groups/$groupId", answer.attributeGroupArn)
    }

    @Test
    fun disassociateAttributeGroup() = withService { server, client ->
        client.newApp()
        server.addAttributeGroup("settings")
        client.associateAttributeGroup(AssociateAttributeGroupRequest { application = "payments"; attributeGroup = "settings" })
        val answer = client.disassociateAttributeGroup(DisassociateAttributeGroupRequest { application = "payments"; attributeGroup = "settings" })
        assertNotNull(answer.applicationArn)
        assertNotNull(answer.attributeGroupArn)
        val left = client.listAssociatedAttributeGroups(ListAssociatedAttributeGroupsRequest { application = "payments" })
        // After disassociation the list is empty, not null, so an empty array in the answer is
        // kept as an empty list.
        assertEquals(emptyList<String>(), left.attributeGroups)
    }

    @Test
    fun listAssociatedAttributeGroups() = withService { server, client ->
        client.newApp()
        val ids = listOf(server.addAttributeGroup("one"), server.addAttributeGroup("two"))
        ids.forEach { client.associateAttributeGroup(AssociateAttributeGroupRequest { application = "payments"; attributeGroup = it }) }
        val answer = client.listAssociatedAttributeGroups(ListAssociatedAttributeGroupsRequest { application = "payments" })
        // Ids come back in association order, and a list that fits in one page has no nextToken.
        assertEquals(ids, answer.attributeGroups)
        assertNull(answer.nextToken)
    }

    @Test
    fun listAttributeGroupsForApplication() = withService { server, client ->
        client.newApp()
        val groupId = server.addAttributeGroup("settings")
        // Here the association names the group by id, while the listing returns details with its
        // name, creator account and ARN.
        client.associateAttributeGroup(AssociateAttributeGroupRequest { application = "payments"; attributeGroup = groupId })
        val details = client.listAttributeGroupsForApplication(ListAttributeGroupsForApplicationRequest { application = "payments" }).attributeGroupsDetails!!
        assertEquals(listOf(groupId), details.map { it.id })
        assertEquals("settings", details[0].name)
        assertEquals("123456789012", details[0].createdBy)
        assertNotNull(details[0].arn)
    }

    @Test
    fun getAttributeGroup() = withService { server, client ->
        val groupId = server.addAttributeGroup("settings", "Team settings", """{"owner":"a"}""", mapOf("k" to "v"))
        val group = client.getAttributeGroup(GetAttributeGroupRequest { attributeGroup = "settings" })
        assertEquals(groupId, group.id)
        assertEquals("Team settings", group.description)
        // attributes is compared as an exact string, so the JSON text must come back unchanged.
        assertEquals("""{"owner":"a"}""", group.attributes)
        assertEquals(mapOf("k" to "v"), group.tags)
        assertNotNull(group.creationTime)
        assertNotNull(group.lastUpdateTime)
    }

    @Test
    fun updateAttributeGroup() = withService { server, client ->
        val groupId = server.addAttributeGroup("settings")
        val updated = client.updateAttributeGroup(UpdateAttributeGroupRequest {
            // The group is addressed by id because the update renames it.
            attributeGroup = groupId
            name = "renamed"
            description = "new"
            attributes = """{"owner":"b"}"""
        }).attributeGroup!!
        assertEquals("renamed", updated.name)
        assertEquals("new", updated.description)
        // The read uses the new name "renamed"; the old name "settings" no longer identifies the
        // group.
        assertEquals("""{"owner":"b"}""", client.getAttributeGroup(GetAttributeGroupRequest { attributeGroup = "renamed" }).attributes)
    }

    @Test
    fun deleteAttributeGroup() = withService { server, client ->
        val groupId = server.addAttributeGroup("settings")
        val deleted = client.deleteAttributeGroup(DeleteAttributeGroupRequest { attributeGroup = "settings" }).attributeGroup!!
        assertEquals(groupId, deleted.id)
        assertEquals("settings", deleted.name)
        // After deletion a lookup by id fails too, so the group is gone under both of its handles.
        assertFailsWith<ResourceNotFoundException> { client.getAttributeGroup(GetAttributeGroupRequest { attributeGroup = groupId }) }
    }

    @Test
    fun listAttributeGroups() = withService { server, client ->
        server.addAttributeGroup("one", "first")
        server.addAttributeGroup("two")
        val groups = client.listAttributeGroups(ListAttributeGroupsRequest {}).attributeGroups!!
        // Groups are listed in the order they were added. The second has no description but still
        // has a creation time.
        assertEquals(listOf("one", "two"), groups.map { it.name })
        assertEquals("first", groups[0].description)
        assertNotNull(groups[1].creationTime)
    }

    @Test
    fun associateResource() = withService { _, client ->
        val app = client.newApp()
        val answer = client.associateStack("payments", "web")
        assertEquals(app.arn, answer.applicationArn)
        // The stack name expands to a CloudFormation stack ARN in the client's region. The options
        // echo the single one that associateStack sent.
        assertEquals("arn:aws:cloudformation:us-east-1:123456789012:stack/web", answer.resourceArn)
        assertEquals(listOf(AssociationOption.ApplyApplicationTag), answer.options)
    }

    @Test
    fun getAssociatedResource() = withService { _, client ->
        val app = client.newApp()
        client.associateStack("payments", "web")
        val request = GetAssociatedResourceRequest {
            application = "payments"
            resourceType = ResourceType.CfnStack
            resource = "web"
        }
        val answer = client.getAssociatedResource(request)
        val resource = answer.resource!!
        // A second identical call returns an equal Resource, so repeated reads give the same
        // associationTime and integrations.
        assertEquals(resource, client.getAssociatedResource(request).resource)
        assertEquals("web", resource.name)
        assertEquals("arn:aws:cloudformation:us-east-1:123456789012:stack/web", resource.arn)
        assertNotNull(resource.associationTime)
        // The resource-group integration reports CREATE_COMPLETE and an ARN built from the app id
        // and app name.
        assertEquals("CREATE_COMPLETE", resource.integrations?.resourceGroup?.state)
        assertEquals("arn:aws:resource-groups:us-east-1:123456789012:group/${app.id}/payments", resource.integrations?.resourceGroup?.arn)
        // Because associateStack asked for ApplyApplicationTag, the tag result reports success and
        // lists exactly the stack's ARN as tagged.
        val tagging = answer.applicationTagResult!!
        assertEquals(ApplicationTagStatus.Success, tagging.applicationTagStatus)
        assertEquals(listOf(resource.arn), tagging.resources?.map { it.resourceArn })
    }

    @Test
    fun listAssociatedResources() = withService { _, client ->
        client.newApp()
        client.associateStack("payments", "web", applyTag = false)
        // This tag-value association sends no options, unlike associateStack, which always sends
        // one.
        client.associateResource(AssociateResourceRequest { application = "payments"; resourceType = ResourceType.ResourceTagValue; resource = "blue" })
        val request = ListAssociatedResourcesRequest { application = "payments" }
        val listing = client.listAssociatedResources(request)
        // Whole responses compare equal across two calls, so listing is repeatable and does not
        // change state.
        assertEquals(listing, client.listAssociatedResources(request))
        val resources = listing.resources!!
        assertEquals(listOf("web", "blue"), resources.map { it.name })
        assertEquals(listOf(ResourceType.CfnStack, ResourceType.ResourceTagValue), resources.map { it.resourceType })
        // Resources come back in association order, and the stack keeps the SkipApplicationTag
        // option it was sent with.
        assertEquals(listOf(AssociationOption.SkipApplicationTag), resources[0].options)
        assertEquals("blue", resources[1].resourceDetails?.tagValue)
        // Only the tag-value resource carries resourceDetails, holding its tag value; the stack's
        // resourceDetails is null.
        assertNull(resources[0].resourceDetails)
    }

    @Test
    fun syncResource() = withService { _, client ->
        val app = client.newApp()
        client.associateStack("payments", "web")
        // No application is given: the request names only the stack, which was associated just
        // above.
        val request = SyncResourceRequest { resourceType = ResourceType.CfnStack; resource = "web" }
        val first = client.syncResource(request)
        assertEquals(SyncAction.StartSync, first.actionTaken)
        assertEquals(app.arn, first.applicationArn)
        assertEquals("arn:aws:cloudformation:us-east-1:123456789012:stack/web", first.resourceArn)
        // The first sync starts work and the second finds nothing to do, so the action taken
        // depends on earlier calls.
        assertEquals(SyncAction.NoAction, client.syncResource(request).actionTaken)
    }

    @Test
    fun getConfiguration() = withService { _, client ->
        val configuration = client.getConfiguration(GetConfigurationRequest {}).configuration
        assertNotNull(configuration)
        // With nothing put yet, the configuration object exists but its tag query part is null.
        assertNull(configuration.tagQueryConfiguration)
    }

    @Test
    fun putConfiguration() = withService { _, client ->
        client.putConfiguration(PutConfigurationRequest { configuration { tagQueryConfiguration { tagKey = "awsApplication" } } })
        val configuration = client.getConfiguration(GetConfigurationRequest {}).configuration
        // Put then get round-trips the tag key. Comparing whole AppRegistryConfiguration values
        // also checks that no other field was set.
        assertEquals(AppRegistryConfiguration { tagQueryConfiguration { tagKey = "awsApplication" } }, configuration)
    }

    @Test
    fun tagResource() = withService { _, client ->
        val app = client.newApp(appTags = mapOf("a" to "1"))
        // Tagging merges: the new key b is added and the existing key a is overwritten, so a goes
        // from 1 to 3.
        client.tagResource(TagResourceRequest { resourceArn = app.arn; tags = mapOf("b" to "2", "a" to "3") })
        assertEquals(mapOf("a" to "3", "b" to "2"), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = app.arn }).tags)
    }

    @Test
    fun untagResource() = withService { _, client ->
        val app = client.newApp(appTags = mapOf("a" to "1", "b" to "2", "c" to "3"))
        // Only the listed keys are removed; c stays with its value.
        client.untagResource(UntagResourceRequest { resourceArn = app.arn; tagKeys = listOf("a", "b") })
        assertEquals(mapOf("c" to "3"), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = app.arn }).tags)
    }

    @Test
    fun listTagsForResource() = withService { server, client ->
        val groupId = server.addAttributeGroup("settings", tags = mapOf("k" to "v"))
        // The ARN comes from getAttributeGroup, so listTagsForResource is shown to work for groups
        // as well as applications.
        val arn = client.getAttributeGroup(GetAttributeGroupRequest { attributeGroup = groupId }).arn
        assertEquals(mapOf("k" to "v"), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).tags)
    }

    @Test
    fun endpointResolution() = runBlocking {
        // Resolves the endpoint for a GetConfiguration call against a config built from block. It
        // returns the URI together with the context, so checks can read the business metrics
        // recorded during resolution.
        suspend fun resolve(block: ServiceCatalogAppRegistryClient.Config.Builder.() -> Unit): Pair<String, ExecutionContext> {
            val context = ExecutionContext().apply { set(SdkClientOption.OperationName, "GetConfiguration") }
            val adapter = EndpointResolverAdapter(ServiceCatalogAppRegistryClient.Config.Builder().apply(block).build())
            return adapter.resolve(ResolveEndpointRequest(context, AnonymousIdentity)).uri.toString() to context
        }
        // An explicit endpointUrl wins over region and FIPS. Its path is kept, and the
        // SERVICE_ENDPOINT_OVERRIDE metric is recorded.
        val (overridden, context) = resolve { region = "eu-west-1"; useFips = true; endpointUrl = Url.parse("http://127.0.0.1:8080/base") }
        assertEquals("http://127.0.0.1:8080/base", overridden)
        assertEquals<Set<BusinessMetric>?>(setOf(SmithyBusinessMetric.SERVICE_ENDPOINT_OVERRIDE), context.getOrNull(BusinessMetrics))
        // Without an override, the host is built from the region. FIPS adds -fips to the service
        // label, dual-stack moves to the api.aws domain, and the two combine.
        assertEquals("https://servicecatalog-appregistry.eu-west-1.amazonaws.com", resolve { region = "eu-west-1" }.first)
        assertEquals("https://servicecatalog-appregistry-fips.eu-west-1.amazonaws.com", resolve { region = "eu-west-1"; useFips = true }.first)
        assertEquals("https://servicecatalog-appregistry.eu-west-1.api.aws", resolve { region = "eu-west-1"; useDualStack = true }.first)
        assertEquals("https://servicecatalog-appregistry-fips.eu-west-1.api.aws", resolve { region = "eu-west-1"; useFips = true; useDualStack = true }.first)
        // Normal resolution records no metric at all, so getOrNull gives null rather than an empty
        // set.
        assertNull(resolve { region = "eu-west-1" }.second.getOrNull(BusinessMetrics))
        // A config with neither region nor endpoint can't be resolved and throws
        // IllegalArgumentException.
        assertFailsWith<IllegalArgumentException> { resolve { } }
        // This makes the runBlocking block return Unit, so the test function's type is Unit
        // instead of the type of the last assertion's result.
        Unit
    }
}
