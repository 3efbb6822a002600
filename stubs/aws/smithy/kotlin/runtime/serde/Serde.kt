// Stand-in for the SDK runtime (not the real runtime): field descriptors and the reader/writer interfaces.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

enum class SerialKind { Struct, String, List, Map, Timestamp, Enum }

interface FieldTrait

class SdkFieldDescriptor(kind: SerialKind, vararg traits: FieldTrait) {
    val traits: List<FieldTrait> = traits.toList()

    /** Place in the object descriptor it was added to. */
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

class DeserializationException(message: String) : RuntimeException(message)

interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeInstant(format: TimestampFormat): Instant
    fun deserializeNull(): Nothing?
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
    fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    /** Members of an object; a nested value is read through the same stream. */
    interface FieldIterator : PrimitiveDeserializer, Deserializer {
        /** Index of the next field's descriptor, an index no descriptor has for an unknown key, null at the end. */
        fun findNextFieldIndex(): Int?
        fun skipValue()
    }

    interface ElementIterator : PrimitiveDeserializer {
        fun hasNextElement(): Boolean
        fun nextHasValue(): Boolean
    }

    interface EntryIterator : PrimitiveDeserializer {
        fun hasNextEntry(): Boolean
        fun key(): String
        fun nextHasValue(): Boolean
    }
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T = deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T = deserializeList(descriptor).block()

inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T = deserializeMap(descriptor).block()

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
    fun toByteArray(): ByteArray
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)

    /** Writes the field's name, then lets [writeValue] write its value. */
    fun field(descriptor: SdkFieldDescriptor, writeValue: (Serializer) -> Unit)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    fun endStruct()
}

interface ListSerializer {
    fun serializeString(value: String)
}

interface MapSerializer {
    fun entry(key: String, value: String?)
}

/** A nested document, written by [serializeFn]. */
fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor) { serializer -> serializeFn(serializer, value) }
}

inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}
