/*
 * Reads one Resource JSON object into a Resource builder and calls build() once the object closes.
 * Each known key is matched by its descriptor index and stored on the builder. The nested
 * integrations object is handed to deserializeResourceIntegrationsDocument on the same
 * deserializer.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.Resource
import aws.sdk.kotlin.services.servicecatalogappregistry.serde.deserializeResourceIntegrationsDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeResourceDocument(deserializer: Deserializer): Resource {
    val builder = Resource.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ASSOCIATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("associationTime"))
    val INTEGRATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("integrations"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ASSOCIATIONTIME_DESCRIPTOR)
        field(INTEGRATIONS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are taken in whatever order they arrive. A key that never appears leaves its
        // builder property unset. Any key outside the four descriptors goes to skipValue, so an
        // extra key is passed over instead of failing the read.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // associationTime is read as an ISO 8601 string, not as epoch seconds.
                ASSOCIATIONTIME_DESCRIPTOR.index -> builder.associationTime = deserializeInstant(TimestampFormat.ISO_8601)
                INTEGRATIONS_DESCRIPTOR.index -> builder.integrations = deserializeResourceIntegrationsDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A null index means the object has no more keys, which is the only way out of the
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
