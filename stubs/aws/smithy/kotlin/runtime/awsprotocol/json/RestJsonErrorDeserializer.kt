// Stand-in for the SDK runtime (not the real runtime): reads a restJson1 error answer.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.DeserializationException
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

object RestJsonErrorDeserializer {
    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's `code` or `__type`; a namespace before
     * '#' and anything after ':' are dropped. The message comes from the body's `message` or `Message`.
     */
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val fields = mutableMapOf<String, String>()
        if (payload != null) {
            val parser = JsonFactory().createParser(payload)
            if (parser.nextToken() != JsonToken.START_OBJECT) throw DeserializationException("error body is not a JSON object")
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                val key = parser.currentName()
                if (parser.nextToken() == JsonToken.VALUE_STRING) fields[key] = parser.text else parser.skipChildren()
            }
        }
        val code = headers["X-Amzn-ErrorType"] ?: fields["code"] ?: fields["__type"]
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), fields["message"] ?: fields["Message"])
    }
}
