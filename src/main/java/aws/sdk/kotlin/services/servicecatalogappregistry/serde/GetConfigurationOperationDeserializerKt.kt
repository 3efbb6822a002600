/*
 * Holds the error and body readers that GetConfigurationOperationDeserializer calls. On a failing
 * status, throwGetConfigurationError reads the error code and message from the headers and
 * payload. It maps only InternalServerException to a typed exception and uses the generic
 * ServiceCatalogAppRegistryException for any other code, then attaches metadata and throws. If the
 * error body cannot be parsed, the parse failure is kept as the cause.
 * deserializeGetConfigurationOperationBody reads a single known field, configuration, and hands
 * its nested object to deserializeAppRegistryConfigurationDocument. It skips any other key.
 */
@file:JvmName("GetConfigurationOperationDeserializerKt")

package aws.sdk.kotlin.services.servicecatalogappregistry.serde

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetConfigurationResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwGetConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
  val errorCall = call.copy(response = call.response.withPayload(payload))
  val errorDetails = try {
    RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
  } catch (ex: Exception) {
    val err = ServiceCatalogAppRegistryException("Failed to parse response as 'restJson1' error", ex)
    setAseErrorMetadata(err, errorCall.response, null)
    throw err
  }
  // Any code other than InternalServerException, null included, gets the generic exception.
  val deserializer = when(errorDetails.code) {
    "InternalServerException" -> InternalServerExceptionDeserializer()
    else -> null
  }
  val ex = if (deserializer == null) {
      ServiceCatalogAppRegistryException(errorDetails.message)
  } else {
      deserializer.deserialize(context, errorCall, payload)
  }
  // Metadata is set on whichever exception was chosen, using errorCall, whose response carries
  // payload as its body.
  setAseErrorMetadata(ex, errorCall.response, errorDetails)
  throw ex
}

internal fun GetConfigurationResponse.Builder.deserializeGetConfigurationOperationBody(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configuration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The same deserializer is passed on, so the nested object is read from the
                // current position and the loop then resumes at the next key.
                CONFIGURATION_DESCRIPTOR.index -> configuration = deserializeAppRegistryConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
