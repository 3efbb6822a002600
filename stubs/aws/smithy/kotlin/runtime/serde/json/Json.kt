// Stand-in for the SDK runtime (not the real runtime): JSON reading and writing on Jackson's streaming API.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().first().name

private val factory = JsonFactory()

/** One pull stream over the payload: nested readers are handed this same object. */
class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = factory.createParser(payload)
    private val structs = ArrayDeque<SdkObjectDescriptor>()
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? = peeked ?: parser.nextToken().also { peeked = it }

    private fun next(): JsonToken? = peek().also { peeked = null }

    private fun expect(token: JsonToken) {
        val found = next()
        if (found != token) throw DeserializationException("expected $token, found $found")
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
        return this
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT)
        return this
    }

    override fun findNextFieldIndex(): Int? {
        while (true) {
            if (next() == JsonToken.END_OBJECT) {
                structs.removeLast()
                return null
            }
            val key = parser.currentName()
            // A member set to null is left unset, as if absent.
            if (peek() == JsonToken.VALUE_NULL) {
                next()
                continue
            }
            val fields = structs.last().fields
            // An unknown key gets fields.size, an index no descriptor has, whereas the SDK's
            // iterator returns its UNKNOWN_FIELD constant for such keys.
            return fields.firstOrNull { it.serialName == key }?.index ?: fields.size
        }
    }

    override fun skipValue() {
        val token = next()
        if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) parser.skipChildren()
    }

    override fun hasNextElement(): Boolean = if (peek() == JsonToken.END_ARRAY) { next(); false } else true

    override fun hasNextEntry(): Boolean = if (peek() == JsonToken.END_OBJECT) { next(); false } else true

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    // The format argument is ignored, and only ISO-8601 strings with an offset can be read,
    // whereas the SDK's deserializer also reads epoch-seconds numbers and RFC 5322 dates by
    // format.
    override fun deserializeInstant(format: TimestampFormat): Instant = Instant.fromIso8601(deserializeString())
}

class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun endStruct() = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, writeValue: (Serializer) -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        writeValue(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartArray()
        block()
        generator.writeEndArray()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartObject()
        block()
        generator.writeEndObject()
    }

    override fun entry(key: String, value: String?) {
        generator.writeFieldName(key)
        if (value == null) generator.writeNull() else generator.writeString(value)
    }

    override fun serializeString(value: String) = generator.writeString(value)

    override fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}
