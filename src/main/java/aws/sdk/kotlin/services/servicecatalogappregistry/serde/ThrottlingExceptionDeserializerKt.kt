/*
 * Reads the message and serviceCode string members of a JSON error body into a ThrottlingException
 * builder.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ThrottlingException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeThrottlingExceptionError(builder: ThrottlingException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // These descriptors map JSON names to the field indexes that the loop below compares against.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val SERVICECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceCode"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(SERVICECODE_DESCRIPTOR)
    }

    // The loop asks for the next known field index until null marks the end of the object.
    // Unrecognised members are skipped, so {"message":"slow","extra":1} sets only message.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                SERVICECODE_DESCRIPTOR.index -> builder.serviceCode = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
