/*
 * Checks the rules the serde code keeps at its edges. These are which exception an error answer
 * becomes, that a missing path label fails before sending, how labels and query parameters are
 * encoded, and how readers treat nulls, unknown keys and unknown enum values. Some tests use the
 * live client through withService; others call serializers and deserializers directly. failedCall
 * builds a 400 response whose payload is passed apart from its empty body.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry

import aws.sdk.kotlin.services.servicecatalogappregistry.model.*
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.DeleteApplicationOperationDeserializer
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.ListAssociatedResourcesOperationSerializer
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.UntagResourceOperationSerializer
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeListAssociatedAttributeGroupsOperationBody
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeListAssociatedResourcesOperationBody
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeListTagsForResourceOperationBody
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.net.url.Url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class RulesTest {
    private fun failedCall(errorType: String?, body: String): Pair<HttpCall, ByteArray> {
        // The error type header is left out entirely when errorType is null, so the code can only
        // come from the body.
        val headers = Headers(if (errorType == null) emptyMap() else mapOf("X-Amzn-ErrorType" to listOf(errorType)))
        // The body is HttpBody.Empty because the operation deserializer takes the payload as a
        // separate argument.
        return HttpCall(HttpResponse(HttpStatusCode(400), headers, HttpBody.Empty)) to body.toByteArray()
    }

    private fun deleteApplicationError(errorType: String?, body: String): ServiceCatalogAppRegistryException {
        val (call, payload) = failedCall(errorType, body)
        // Any error answer must throw a ServiceCatalogAppRegistryException or a subclass. The
        // caught one is returned so its exact type can be checked.
        return assertFailsWith<ServiceCatalogAppRegistryException> { DeleteApplicationOperationDeserializer().deserialize(ExecutionContext(), call, payload) }
    }

    @Test
    fun errorCodesGiveTypedExceptionsWithTheServerMessage() = withService { _, client ->
        // serde generation
        val notFound = assertFailsWith<ResourceNotFoundException> { client.deleteApplication(DeleteApplicationRequest { application = "missing" }) }
        assertNotNull(notFound.message)
        // The error code and the 404 status come from the server's real answer and are stored on
        // sdkErrorMetadata.
        assertEquals("ResourceNotFoundException", notFound.sdkErrorMetadata.errorCode)
        assertEquals(404, notFound.sdkErrorMetadata.protocolResponse?.status?.value)
        // transform generation
        client.newApp()
        val conflict = assertFailsWith<ConflictException> { client.newApp() }
        // The exception message and the metadata's errorMessage carry the same server text.
        assertEquals(conflict.message, conflict.sdkErrorMetadata.errorMessage)
        assertEquals("ConflictException", conflict.sdkErrorMetadata.errorCode)
        // The server rejects a nameless create, and the failure must come back typed as
        // ValidationException.
        val invalid = assertFailsWith<ValidationException> { client.createApplication(CreateApplicationRequest { }) }
        assertNotNull(invalid.message)
    }

    @Test
    fun unknownCodeAndUnreadableBodyGiveTheBaseException() {
        val unknown = deleteApplicationError("SomethingNewException", """{"message":"new failure"}""")
        // An unrecognised code still keeps its message and code but yields the base class. Exact
        // class equality is used because a subclass would also pass an assertIs check.
        assertEquals(ServiceCatalogAppRegistryException::class, unknown::class)
        assertEquals("new failure", unknown.message)
        assertEquals("SomethingNewException", unknown.sdkErrorMetadata.errorCode)

        // With no header, the code is taken from __type. Here the namespace before # and the
        // suffix after : are dropped, leaving ValidationException.
        val fromBody = deleteApplicationError(null, """{"__type":"aws.appregistry#ValidationException:extra","Message":"bad input"}""")
        assertIs<ValidationException>(fromBody)
        assertEquals("ValidationException", fromBody.sdkErrorMetadata.errorCode)

        // A body that is not JSON can't be parsed, even with a known header. The result is the
        // base exception with a fixed message, the parse failure as its cause and no error code.
        val unreadable = deleteApplicationError("ValidationException", "<html>Bad Gateway</html>")
        assertEquals(ServiceCatalogAppRegistryException::class, unreadable::class)
        assertEquals("Failed to parse response as 'restJson1' error", unreadable.message)
        assertNotNull(unreadable.cause)
        assertNull(unreadable.sdkErrorMetadata.errorCode)
    }

    @Test
    fun nullLabelFailsBeforeAnythingIsSent() {
        // Nothing listens on port 9: a request that was sent would fail with a connection error instead.
        val client = ServiceCatalogAppRegistryClient { region = "us-east-1"; endpointUrl = Url.parse("http://127.0.0.1:9") }
        runBlocking {
            // A missing application path label throws IllegalArgumentException on the client side.
            assertFailsWith<IllegalArgumentException> { client.deleteApplication(DeleteApplicationRequest { }) }
            // The same holds for tagResource's missing resourceArn, even when tags are set.
            assertFailsWith<IllegalArgumentException> { client.tagResource(TagResourceRequest { tags = mapOf("a" to "b") }) }
        }
    }

    @Test
    fun labelWithSlashStaysOneSegment() = withService { _, client ->
        client.newApp("team/payments?x=1")
        // A name containing / and ? stays in one encoded path segment, so the delete reaches the
        // same application instead of another path or a query.
        assertEquals("team/payments?x=1", client.deleteApplication(DeleteApplicationRequest { application = "team/payments?x=1" }).application?.name)
    }

    @Test
    fun queryParametersAppearOnlyWhenSet() {
        val context = ExecutionContext()
        val none = ListAssociatedResourcesOperationSerializer().serialize(context, ListAssociatedResourcesRequest { application = "a/b" })
        // a/b is encoded as a%2Fb to keep the label in one segment. With maxResults and nextToken
        // unset, the query string is empty.
        assertEquals("/applications/a%2Fb/resources", none.url.path.encoded)
        assertEquals("", none.url.parameters.encoded)
        val both = ListAssociatedResourcesOperationSerializer().serialize(context, ListAssociatedResourcesRequest { application = "a"; maxResults = 5; nextToken = "t=1&2" })
        // Set parameters appear in this order, and the = and & inside the token are escaped so
        // they can't split the query.
        assertEquals("maxResults=5&nextToken=t%3D1%262", both.url.parameters.encoded)
        val untag = UntagResourceOperationSerializer().serialize(context, UntagResourceRequest { resourceArn = "arn"; tagKeys = listOf("a", "b c") })
        // A list parameter repeats its key once per item, and the space is encoded as %20 rather
        // than +.
        assertEquals("tagKeys=a&tagKeys=b%20c", untag.url.parameters.encoded)
    }

    @Test
    fun responseReadersDropNullsSkipUnknownKeysAndKeepUnknownEnums() {
        val listing = ListAssociatedResourcesResponse.Builder().apply {
            // The unknown key holds nested arrays and objects that must be skipped whole. The null
            // list entry is dropped, and the null arn leaves that field unset.
            deserializeListAssociatedResourcesOperationBody(this, """{"unknown":{"a":[1,{"b":null}]},"resources":[null,
                {"name":"web","extra":[{"x":1}],"resourceType":"NEW_TYPE","options":[null,"APPLY_APPLICATION_TAG","LATER"],"arn":null}],
                "nextToken":"n"}""".toByteArray())
        }.build()
        val resource = listing.resources!!.single()
        assertEquals("web", resource.name)
        assertNull(resource.arn)
        // Unrecognised enum strings become SdkUnknown holding the raw value, while the null in
        // options is dropped.
        assertEquals(ResourceType.SdkUnknown("NEW_TYPE"), resource.resourceType)
        assertEquals(listOf(AssociationOption.ApplyApplicationTag, AssociationOption.SdkUnknown("LATER")), resource.options)
        assertEquals("n", listing.nextToken)

        val tags = ListTagsForResourceResponse.Builder().apply {
            deserializeListTagsForResourceOperationBody(this, """{"tags":{"a":null,"b":"x"}}""".toByteArray())
        }.build()
        // A null map value drops only that entry, keeping b.
        assertEquals(mapOf("b" to "x"), tags.tags)

        fun groups(body: String) = ListAssociatedAttributeGroupsResponse.Builder().apply {
            deserializeListAssociatedAttributeGroupsOperationBody(this, body.toByteArray())
        }.build().attributeGroups
        // An empty array gives an empty list while a missing key gives null, so callers can tell
        // the two apart.
        assertEquals(emptyList<String>(), groups("""{"attributeGroups":[]}"""))
        assertNull(groups("""{"nextToken":null}"""))
    }

    @Test
    fun pagingWalksAListToItsEnd() = withService { server, client ->
        val ids = (1..5).map { server.addAttributeGroup("group-$it") }
        val seen = mutableListOf<String>()
        var request = ListAttributeGroupsRequest { maxResults = 2 }
        var pages = 0
        while (true) {
            val page = client.listAttributeGroups(request)
            pages++
            seen += page.attributeGroups!!.map { it.id!! }
            // The loop ends only when a page has no nextToken. Each later request repeats
            // maxResults together with the last page's token.
            val token = page.nextToken ?: break
            request = ListAttributeGroupsRequest { maxResults = 2; nextToken = token }
        }
        // Each id is seen once, in creation order, across all the pages.
        assertEquals(ids, seen)
        assertEquals(3, pages)
        // A made-up token is rejected by the server as ValidationException.
        assertFailsWith<ValidationException> { client.listAttributeGroups(ListAttributeGroupsRequest { nextToken = "not-a-token" }) }
    }
}
