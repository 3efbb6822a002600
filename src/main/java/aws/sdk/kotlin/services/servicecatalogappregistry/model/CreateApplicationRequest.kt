/*
 * Input of createApplication: a name, a description and a tag map, each optional; the invoke block
 * sets them on a Builder and build copies them once.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateApplicationRequest private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val description: String? = builder.description
    /**
     * Null when no tags are set, as in the example's createApplication call.
     */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreateApplicationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateApplicationRequest(")
        append("name=$name,")
        append("description=$description,")
        // The map prints through its own toString, for example {stage=prod}.
        append("tags=$tags")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var description: String? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateApplicationRequest = CreateApplicationRequest(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
