/*
 * Every operation method here is one call to execute with the operation's name, a serializer
 * lambda and a deserializer. execute owns the order: it creates a fresh ExecutionContext, records
 * the operation name, builds the request, resolves the endpoint, rewrites the request URL from it
 * and makes a single round trip on the client's shared engine. The context created for a call
 * travels to both the serializer and the deserializer, so anything one writes into it the other
 * can read. Four operations hand their deserializer's deserialize straight through; the rest go
 * through withBodyRead, which reads the whole response body first.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry

import aws.sdk.kotlin.services.servicecatalogappregistry.endpoints.internal.EndpointResolverAdapter
import aws.sdk.kotlin.services.servicecatalogappregistry.model.*
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.*
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.CreateApplicationOperationDeserializer
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.CreateApplicationOperationSerializer
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.GetAssociatedResourceOperationDeserializer
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.GetAssociatedResourceOperationSerializer
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.GetConfigurationOperationSerializer
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.SyncResourceOperationDeserializer
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.SyncResourceOperationSerializer
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.UpdateAttributeGroupOperationDeserializer
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.UpdateAttributeGroupOperationSerializer
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.AnonymousIdentity
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Runs each operation: its serializer builds the request, the endpoint resolver gives scheme, host, port and path
 * prefix, the engine sends it, and its deserializer turns the answer into the response or the typed exception.
 */
internal class DefaultServiceCatalogAppRegistryClient(override val config: ServiceCatalogAppRegistryClient.Config) : ServiceCatalogAppRegistryClient {
    /**
     * Created once with the client and reused by every round trip of every operation.
     */
    private val engine = DefaultHttpEngine()
    /**
     * Is given the whole client config at construction; execute asks it for an endpoint once per
     * call.
     */
    private val endpointResolver = EndpointResolverAdapter(config)

    /**
     * Generic over the response type O; exceptions from serializing, resolving, sending or
     * deserializing are not caught here and reach the caller.
     */
    private suspend fun <O> execute(
        operationName: String,
        serialize: suspend (ExecutionContext) -> HttpRequestBuilder,
        deserialize: suspend (ExecutionContext, HttpCall) -> O,
    ): O {
        // A new context per call keeps one operation's attributes out of the next.
        val context = ExecutionContext()
        // Set before serialize and resolve run, so both see the operation name in the context.
        context[SdkClientOption.OperationName] = operationName
        // Serializing comes first, because the endpoint prefix is later put in front of the
        // request path it builds.
        val request = serialize(context)
        val endpoint = endpointResolver.resolve(ResolveEndpointRequest(context, AnonymousIdentity))
        // Scheme, host and port always come from the endpoint, replacing whatever the serializer
        // left there.
        request.url.scheme = endpoint.uri.scheme
        request.url.host = endpoint.uri.host
        request.url.port = endpoint.uri.port
        // The endpoint's path is split into segments and put before the operation's own. For
        // example, an encoded path "/base/v1" splits into "", "base" and "v1"; the empty piece is
        // dropped, and "base" and "v1" go in at index 0. A serializer path of "applications" thus
        // becomes "base/v1/applications". An empty or "/" path adds nothing.
        request.url.path.segments.addAll(0, endpoint.uri.encodedPath.split('/').filter { it.isNotEmpty() })
        // The deserializer gets the context this call was built with, not a new one.
        return deserialize(context, engine.roundTrip(request))
    }

    /** A deserializer of the serde generation gets the body already read. */
    private fun <O> HttpDeserializer.NonStreaming<O>.withBodyRead(): suspend (ExecutionContext, HttpCall) -> O =
        { context, call -> deserialize(context, call, call.response.body.readAll()) }

    /**
     * Its deserializer takes the context and the call as they come, so its deserialize is passed
     * by reference without withBodyRead.
     */
    override suspend fun createApplication(input: CreateApplicationRequest): CreateApplicationResponse =
        execute("CreateApplication", { CreateApplicationOperationSerializer().serialize(it, input) }, CreateApplicationOperationDeserializer()::deserialize)

    /**
     * New serializer and deserializer instances are made for each call, and nothing of them is
     * kept between calls.
     */
    override suspend fun deleteApplication(input: DeleteApplicationRequest): DeleteApplicationResponse =
        execute("DeleteApplication", { DeleteApplicationOperationSerializer().serialize(it, input) }, DeleteApplicationOperationDeserializer().withBodyRead())

    override suspend fun associateAttributeGroup(input: AssociateAttributeGroupRequest): AssociateAttributeGroupResponse =
        execute("AssociateAttributeGroup", { AssociateAttributeGroupOperationSerializer().serialize(it, input) }, AssociateAttributeGroupOperationDeserializer().withBodyRead())

    override suspend fun disassociateAttributeGroup(input: DisassociateAttributeGroupRequest): DisassociateAttributeGroupResponse =
        execute("DisassociateAttributeGroup", { DisassociateAttributeGroupOperationSerializer().serialize(it, input) }, DisassociateAttributeGroupOperationDeserializer().withBodyRead())

    override suspend fun listAssociatedAttributeGroups(input: ListAssociatedAttributeGroupsRequest): ListAssociatedAttributeGroupsResponse =
        execute("ListAssociatedAttributeGroups", { ListAssociatedAttributeGroupsOperationSerializer().serialize(it, input) }, ListAssociatedAttributeGroupsOperationDeserializer().withBodyRead())

    override suspend fun listAttributeGroupsForApplication(input: ListAttributeGroupsForApplicationRequest): ListAttributeGroupsForApplicationResponse =
        execute("ListAttributeGroupsForApplication", { ListAttributeGroupsForApplicationOperationSerializer().serialize(it, input) }, ListAttributeGroupsForApplicationOperationDeserializer().withBodyRead())

    override suspend fun getAttributeGroup(input: GetAttributeGroupRequest): GetAttributeGroupResponse =
        execute("GetAttributeGroup", { GetAttributeGroupOperationSerializer().serialize(it, input) }, GetAttributeGroupOperationDeserializer().withBodyRead())

    /**
     * Like createApplication, passed by reference with no pre-read body.
     */
    override suspend fun updateAttributeGroup(input: UpdateAttributeGroupRequest): UpdateAttributeGroupResponse =
        execute("UpdateAttributeGroup", { UpdateAttributeGroupOperationSerializer().serialize(it, input) }, UpdateAttributeGroupOperationDeserializer()::deserialize)

    override suspend fun deleteAttributeGroup(input: DeleteAttributeGroupRequest): DeleteAttributeGroupResponse =
        execute("DeleteAttributeGroup", { DeleteAttributeGroupOperationSerializer().serialize(it, input) }, DeleteAttributeGroupOperationDeserializer().withBodyRead())

    override suspend fun listAttributeGroups(input: ListAttributeGroupsRequest): ListAttributeGroupsResponse =
        execute("ListAttributeGroups", { ListAttributeGroupsOperationSerializer().serialize(it, input) }, ListAttributeGroupsOperationDeserializer().withBodyRead())

    override suspend fun associateResource(input: AssociateResourceRequest): AssociateResourceResponse =
        execute("AssociateResource", { AssociateResourceOperationSerializer().serialize(it, input) }, AssociateResourceOperationDeserializer().withBodyRead())

    /**
     * Passed by reference like createApplication; the response it yields carries the resource and
     * an ApplicationTagResult.
     */
    override suspend fun getAssociatedResource(input: GetAssociatedResourceRequest): GetAssociatedResourceResponse =
        execute("GetAssociatedResource", { GetAssociatedResourceOperationSerializer().serialize(it, input) }, GetAssociatedResourceOperationDeserializer()::deserialize)

    override suspend fun listAssociatedResources(input: ListAssociatedResourcesRequest): ListAssociatedResourcesResponse =
        execute("ListAssociatedResources", { ListAssociatedResourcesOperationSerializer().serialize(it, input) }, ListAssociatedResourcesOperationDeserializer().withBodyRead())

    /**
     * Same direct deserializer form as createApplication.
     */
    override suspend fun syncResource(input: SyncResourceRequest): SyncResourceResponse =
        execute("SyncResource", { SyncResourceOperationSerializer().serialize(it, input) }, SyncResourceOperationDeserializer()::deserialize)

    override suspend fun getConfiguration(input: GetConfigurationRequest): GetConfigurationResponse =
        execute("GetConfiguration", { GetConfigurationOperationSerializer().serialize(it, input) }, GetConfigurationOperationDeserializer().withBodyRead())

    override suspend fun putConfiguration(input: PutConfigurationRequest): PutConfigurationResponse =
        execute("PutConfiguration", { PutConfigurationOperationSerializer().serialize(it, input) }, PutConfigurationOperationDeserializer().withBodyRead())

    /**
     * The name string given to execute is what goes into the context as the operation name.
     */
    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse =
        execute("TagResource", { TagResourceOperationSerializer().serialize(it, input) }, TagResourceOperationDeserializer().withBodyRead())

    override suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse =
        execute("UntagResource", { UntagResourceOperationSerializer().serialize(it, input) }, UntagResourceOperationDeserializer().withBodyRead())

    /**
     * Like tagResource, the request's resourceArn is handed to the serializer untouched, and a
     * null ARN is not checked here.
     */
    override suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        execute("ListTagsForResource", { ListTagsForResourceOperationSerializer().serialize(it, input) }, ListTagsForResourceOperationDeserializer().withBodyRead())
}
