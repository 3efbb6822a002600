// Stand-in for the AppRegistry service, which cannot be had here: a small in-memory replacement that serves the
// client's routes over HTTP on 127.0.0.1 (the JDK's com.sun.net.httpserver), JSON read and written with Jackson's
// streaming JsonParser / JsonGenerator. Attribute groups are added with addAttributeGroup(); all else goes by HTTP.
package standin

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.Base64
import java.util.UUID

class AppRegistryStandIn(val region: String = "us-east-1", val account: String = "123456789012") {
    private class ApiError(val status: Int, val code: String, message: String) : Exception(message)

    private class App(val id: String, val arn: String, val name: String, val description: String?, val time: String,
                      val tags: MutableMap<String, String>) {
        val groups = mutableListOf<String>()                      // associated attribute group ids, in order
        val resources = LinkedHashMap<Pair<String, String>, Association>() // (resourceType, name) -> association
    }

    private class Group(val id: String, val arn: String, var name: String, var description: String?,
                        var attributes: String, val creationTime: String, var lastUpdateTime: String,
                        val tags: MutableMap<String, String>)

    private class Association(val type: String, val name: String, val options: List<String>, val time: String)

    private val lock = Any()
    private val json = JsonFactory()
    private val apps = LinkedHashMap<String, App>()
    private val groups = LinkedHashMap<String, Group>()
    private val synced = mutableSetOf<Pair<String, String>>() // resources synced since their last association
    private var configuration: Map<String, Any?> = emptyMap()
    private var server: HttpServer? = null

    val port: Int get() = server!!.address.port

    fun start(port: Int = 0): AppRegistryStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> synchronized(lock) { handle(exchange) } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun addAttributeGroup(name: String, description: String? = null, attributes: String = "{}",
                          tags: Map<String, String> = emptyMap()): String = synchronized(lock) {
        require(groups.values.none { it.name == name }) { "Attribute group $name already exists" }
        val id = newId()
        val now = Instant.now().toString()
        groups[id] = Group(id, "arn:aws:servicecatalog:$region:$account:/attribute-groups/$id", name, description,
            attributes, now, now, tags.toMutableMap())
        id
    }

    // ---- HTTP ----

    private fun handle(exchange: HttpExchange) {
        try {
            val (status, answer) = try {
                val segments = exchange.requestURI.rawPath.removePrefix("/").split("/").map(::decode)
                val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
                    .map { it.split("=", limit = 2) }.groupBy({ decode(it[0]) }, { decode(it.getOrElse(1) { "" }) })
                val bytes = exchange.requestBody.readBytes()
                route(exchange.requestMethod, segments, query) { parseBody(bytes) }
            } catch (e: Exception) {
                val err = e as? ApiError ?: ApiError(500, "InternalServerException", e.toString())
                exchange.responseHeaders.set("X-Amzn-ErrorType", err.code)
                err.status to mapOf("message" to err.message)
            }
            val out = ByteArrayOutputStream()
            json.createGenerator(out).use { it.value(answer) }
            exchange.responseHeaders.set("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, out.size().toLong())
            exchange.responseBody.write(out.toByteArray())
        } finally {
            exchange.close()
        }
    }

    private fun route(m: String, s: List<String>, q: Map<String, List<String>>, body: () -> Map<String, Any?>): Pair<Int, Any?> {
        fun at(method: String, pattern: String) = m == method &&
            pattern.split("/").let { p -> p.size == s.size && p.indices.all { p[it] == "*" || p[it] == s[it] } }
        return when {
            at("POST", "applications") -> 201 to createApplication(body())
            at("DELETE", "applications/*") -> app(s[1]).let { a ->
                apps.remove(a.id)
                200 to obj("application" to summary(a))
            }
            at("PUT", "applications/*/attribute-groups/*") -> app(s[1]).let { a ->
                val g = group(s[3])
                if (g.id in a.groups) throw conflict("Attribute group ${g.name} is already associated with ${a.name}")
                a.groups += g.id
                200 to obj("applicationArn" to a.arn, "attributeGroupArn" to g.arn)
            }
            at("DELETE", "applications/*/attribute-groups/*") -> app(s[1]).let { a ->
                val g = group(s[3])
                if (!a.groups.remove(g.id)) throw notFound("Attribute group ${g.name} is not associated with ${a.name}")
                200 to obj("applicationArn" to a.arn, "attributeGroupArn" to g.arn)
            }
            at("GET", "applications/*/attribute-groups") -> 200 to page(q, "attributeGroups", app(s[1]).groups) { it }
            at("GET", "applications/*/attribute-group-details") ->
                200 to page(q, "attributeGroupsDetails", app(s[1]).groups.map { groups.getValue(it) }) {
                    obj("id" to it.id, "arn" to it.arn, "name" to it.name, "createdBy" to account)
                }
            at("GET", "attribute-groups/*") -> group(s[1]).let { g ->
                200 to summary(g) + obj("attributes" to g.attributes, "tags" to g.tags)
            }
            at("PATCH", "attribute-groups/*") -> 200 to updateGroup(group(s[1]), body())
            at("DELETE", "attribute-groups/*") -> group(s[1]).let { g ->
                groups.remove(g.id)
                apps.values.forEach { it.groups.remove(g.id) }
                200 to obj("attributeGroup" to summary(g))
            }
            at("GET", "attribute-groups") -> 200 to page(q, "attributeGroups", groups.values.toList()) { summary(it) }
            at("PUT", "applications/*/resources/*/*") -> 200 to associateResource(s[1], s[3], s[4], body())
            at("GET", "applications/*/resources/*/*") -> 200 to getResource(s[1], s[3], s[4])
            at("GET", "applications/*/resources") -> 200 to page(q, "resources", app(s[1]).resources.values.toList()) {
                obj("name" to it.name, "arn" to resourceArn(it.type, it.name), "resourceType" to it.type,
                    "options" to it.options,
                    "resourceDetails" to if (it.type == TAG_VALUE) obj("tagValue" to it.name) else null)
            }
            at("POST", "sync/*/*") -> 200 to sync(s[1], s[2])
            at("GET", "configuration") -> 200 to obj("configuration" to configuration)
            at("PUT", "configuration") -> {
                @Suppress("UNCHECKED_CAST")
                configuration = body()["configuration"] as? Map<String, Any?> ?: throw bad("configuration is required")
                200 to obj()
            }
            at("POST", "tags/*") -> {
                val tags = tagsOf(s[1])
                // No limit on tag count or key length and no reserved aws: prefix is checked here,
                // unlike AppRegistry's tagging, which enforces these.
                tags.putAll(strings(body()["tags"] ?: throw bad("tags is required"), "tags"))
                200 to obj()
            }
            at("DELETE", "tags/*") -> {
                tagsOf(s[1]).keys.removeAll(q["tagKeys"].orEmpty().toSet())
                200 to obj()
            }
            at("GET", "tags/*") -> 200 to obj("tags" to tagsOf(s[1]))
            else -> throw ApiError(404, "UnknownOperationException", "No operation for $m /${s.joinToString("/")}")
        }
    }

    // ---- operations ----

    private fun createApplication(b: Map<String, Any?>): Map<String, Any?> {
        // Any clientToken in the body is ignored here, so a repeated create with the same token
        // fails with a conflict, whereas AppRegistry returns the first result again for a repeated
        // token.
        val name = text(b, "name")
        if (name.isNullOrBlank()) throw bad("name is required")
        if (apps.values.any { it.name == name }) throw conflict("Application $name already exists")
        val id = newId()
        val a = App(id, "arn:aws:servicecatalog:$region:$account:/applications/$id", name, text(b, "description"),
            Instant.now().toString(), strings(b["tags"], "tags"))
        apps[id] = a
        return obj("application" to summary(a) + obj("tags" to a.tags, "applicationTag" to obj("awsApplication" to a.arn)))
    }

    private fun updateGroup(g: Group, b: Map<String, Any?>): Map<String, Any?> {
        val name = text(b, "name")
        val description = text(b, "description")
        val attributes = text(b, "attributes")
        if (name != null) {
            if (name.isBlank()) throw bad("name must not be blank")
            if (groups.values.any { it !== g && it.name == name }) throw conflict("Attribute group $name already exists")
            g.name = name
        }
        if (description != null) g.description = description
        // The attributes text is stored as sent, with no check that it holds a JSON document,
        // which AppRegistry requires.
        if (attributes != null) g.attributes = attributes
        g.lastUpdateTime = Instant.now().toString()
        return obj("attributeGroup" to summary(g) - "createdBy" + obj("tags" to g.tags))
    }

    private fun associateResource(appRef: String, type: String, name: String, b: Map<String, Any?>): Map<String, Any?> {
        checkType(type)
        val a = app(appRef)
        val options = (b["options"] ?: emptyList<Any?>()) as? List<*> ?: throw bad("options must be a list")
        val opts = options.map { o -> (o as? String)?.takeIf { it in OPTIONS } ?: throw bad("Unknown option $o") }
        val key = type to name
        if (key in a.resources) throw conflict("Resource $name is already associated with ${a.name}")
        a.resources[key] = Association(type, name, opts, Instant.now().toString())
        synced.remove(key)
        return obj("applicationArn" to a.arn, "resourceArn" to resourceArn(type, name), "options" to opts)
    }

    private fun getResource(appRef: String, type: String, name: String): Map<String, Any?> {
        checkType(type)
        val a = app(appRef)
        val r = a.resources[type to name] ?: throw notFound("Resource $name is not associated with ${a.name}")
        val arn = resourceArn(type, name)
        // The resource group state and the tagging status are fixed values here, whereas
        // AppRegistry reports the actual state of the resource group and of tagging.
        val group = obj("state" to "CREATE_COMPLETE", "arn" to "arn:aws:resource-groups:$region:$account:group/${a.id}/${a.name}")
        val tagged = if ("APPLY_APPLICATION_TAG" in r.options)
            listOf(obj("resourceArn" to arn, "resourceType" to type, "status" to "SUCCESS")) else emptyList()
        return obj(
            "resource" to obj("name" to name, "arn" to arn, "associationTime" to r.time,
                "integrations" to obj("resourceGroup" to group)),
            "options" to r.options,
            "applicationTagResult" to obj("applicationTagStatus" to "SUCCESS", "resources" to tagged),
        )
    }

    private fun sync(type: String, name: String): Map<String, Any?> {
        checkType(type)
        val key = type to name
        val a = apps.values.firstOrNull { key in it.resources }
            ?: throw notFound("Resource $name is not associated with any application")
        val action = if (synced.add(key)) "START_SYNC" else "NO_ACTION"
        return obj("applicationArn" to a.arn, "resourceArn" to resourceArn(type, name), "actionTaken" to action)
    }

    // ---- helpers ----

    private fun app(ref: String) = apps.values.firstOrNull { it.id == ref || it.name == ref || it.arn == ref }
        ?: throw notFound("Application $ref not found")

    private fun group(ref: String) = groups.values.firstOrNull { it.id == ref || it.name == ref || it.arn == ref }
        ?: throw notFound("Attribute group $ref not found")

    private fun tagsOf(arn: String) = apps.values.firstOrNull { it.arn == arn }?.tags
        ?: groups.values.firstOrNull { it.arn == arn }?.tags ?: throw notFound("Resource $arn not found")

    private fun summary(a: App) = obj("id" to a.id, "arn" to a.arn, "name" to a.name, "description" to a.description,
        "creationTime" to a.time, "lastUpdateTime" to a.time)

    private fun summary(g: Group) = obj("id" to g.id, "arn" to g.arn, "name" to g.name, "description" to g.description,
        "createdBy" to account, "creationTime" to g.creationTime, "lastUpdateTime" to g.lastUpdateTime)

    /**
     * Stack ARNs here end at the stack name, whereas CloudFormation stack ARNs also carry the
     * stack's id after the name.
     */
    private fun resourceArn(type: String, name: String) =
        if (type == CFN_STACK) "arn:aws:cloudformation:$region:$account:stack/$name"
        else "arn:aws:resource-groups:$region:$account:tag-value/$name"

    private fun checkType(type: String) {
        if (type != CFN_STACK && type != TAG_VALUE) throw bad("Unknown resourceType $type")
    }

    private fun <T> page(q: Map<String, List<String>>, key: String, items: List<T>, item: (T) -> Any?): Map<String, Any?> {
        // Any positive maxResults is accepted, with 25 as the default, whereas AppRegistry rejects
        // values above 25.
        val max = q["maxResults"]?.first()?.let { it.toIntOrNull()?.takeIf { n -> n > 0 } ?: throw bad("Invalid maxResults") } ?: 25
        val from = q["nextToken"]?.first()?.let { t ->
            runCatching { String(Base64.getUrlDecoder().decode(t)) }.getOrNull()?.takeIf { it.startsWith(TOKEN_PREFIX) }
                ?.substring(TOKEN_PREFIX.length)?.toIntOrNull()?.takeIf { it in 0..items.size } ?: throw bad("Invalid nextToken")
        } ?: 0
        val to = from + minOf(max, items.size - from)
        val next = if (to < items.size) Base64.getUrlEncoder().withoutPadding().encodeToString("$TOKEN_PREFIX$to".toByteArray()) else null
        return obj(key to items.subList(from, to).map(item), "nextToken" to next)
    }

    private fun text(b: Map<String, Any?>, key: String): String? = b[key]?.let { it as? String ?: throw bad("$key must be a string") }

    private fun strings(v: Any?, key: String): MutableMap<String, String> =
        ((v ?: emptyMap<String, String>()) as? Map<*, *> ?: throw bad("$key must be an object"))
            .entries.associateTo(LinkedHashMap()) { (k, x) -> k.toString() to (x as? String ?: throw bad("$key values must be strings")) }

    /** A JSON object's map; null values are left out. */
    private fun obj(vararg pairs: Pair<String, Any?>): Map<String, Any?> = pairs.filter { it.second != null }.toMap()

    /** Decodes %XX only; '+' stays '+'. */
    private fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

    @Suppress("UNCHECKED_CAST")
    private fun parseBody(bytes: ByteArray): Map<String, Any?> {
        if (bytes.isEmpty()) return emptyMap()
        val v = try {
            json.createParser(bytes).use { p -> p.nextToken(); read(p).takeIf { p.nextToken() == null } }
        } catch (e: IOException) {
            null
        }
        return v as? Map<String, Any?> ?: throw bad("Request body is not a JSON object")
    }

    private fun read(p: JsonParser): Any? = when (p.currentToken()) {
        JsonToken.START_OBJECT -> LinkedHashMap<String, Any?>().also { m ->
            while (p.nextToken() == JsonToken.FIELD_NAME) { val k = p.currentName(); p.nextToken(); m[k] = read(p) }
        }
        JsonToken.START_ARRAY -> mutableListOf<Any?>().also { l -> while (p.nextToken() != JsonToken.END_ARRAY) l += read(p) }
        JsonToken.VALUE_STRING -> p.text
        JsonToken.VALUE_NUMBER_INT -> p.numberValue
        JsonToken.VALUE_NUMBER_FLOAT -> p.decimalValue
        JsonToken.VALUE_TRUE -> true
        JsonToken.VALUE_FALSE -> false
        else -> null
    }

    private fun JsonGenerator.value(v: Any?) {
        when (v) {
            null -> writeNull()
            is String -> writeString(v)
            is Boolean -> writeBoolean(v)
            is Number -> writeNumber(v.toString())
            is Map<*, *> -> { writeStartObject(); v.forEach { (k, x) -> writeFieldName(k.toString()); value(x) }; writeEndObject() }
            is Iterable<*> -> { writeStartArray(); v.forEach { value(it) }; writeEndArray() }
            else -> writeString(v.toString())
        }
    }

    private fun newId() = UUID.randomUUID().toString().replace("-", "").take(26)
    private fun bad(msg: String) = ApiError(400, "ValidationException", msg)
    private fun notFound(msg: String) = ApiError(404, "ResourceNotFoundException", msg)
    private fun conflict(msg: String) = ApiError(409, "ConflictException", msg)

    private companion object {
        const val CFN_STACK = "CFN_STACK"
        const val TAG_VALUE = "RESOURCE_TAG_VALUE"
        const val TOKEN_PREFIX = "offset:"
        val OPTIONS = setOf("APPLY_APPLICATION_TAG", "SKIP_APPLICATION_TAG")
    }
}
