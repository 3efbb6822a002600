// Stand-in for the SDK runtime (not the real runtime): typed attribute bags.
package aws.smithy.kotlin.runtime.collections

class AttributeKey<T : Any>(val name: String) {
    override fun toString(): String = "AttributeKey($name)"
}

/**
 * Settable here, while smithy-kotlin's Attributes is read-only and setting belongs to
 * MutableAttributes.
 */
open class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    operator fun contains(key: AttributeKey<*>): Boolean = key in values

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrNull(key: AttributeKey<T>): T? = values[key] as T?

    operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }
}

operator fun <T : Any> Attributes.get(key: AttributeKey<T>): T = getOrNull(key) ?: throw IllegalStateException("No instance for $key")
