// Part of the stand-in for the live module's backend (see LiveStubServer): the module's remote config
// (GET /config, read by TmgConfigService into a JSON config container), a document of nested settings that
// the stub's users set by dotted path ("live.editMyDetails.order"); nothing is set until they do.
package stubs.live

class LiveConfig {

    private val document = linkedMapOf<String, Any?>()

    /** Sets the setting at a dotted path, making the objects on the way. */
    fun set(path: String, value: Any?) = synchronized(document) {
        val names = path.split('.')
        var container = document
        for (name in names.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            container = container.getOrPut(name) { linkedMapOf<String, Any?>() } as LinkedHashMap<String, Any?>
        }
        container[names.last()] = value
    }

    /** The config document as the backend answers it: the settings, with no experiments to log. */
    fun document(): Map<String, Any?> = synchronized(document) { LinkedHashMap(document) }
}
