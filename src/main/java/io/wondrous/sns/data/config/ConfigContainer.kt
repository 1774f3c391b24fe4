package io.wondrous.sns.data.config

/**
 * Read access to a section of the remote config: values by dotted name with a default for a
 * missing or mistyped one, nested sections, and callbacks told of each hit, miss or unexpected value.
 */
interface ConfigContainer {

    fun getString(name: String, defValue: String? = null): String?

    fun getStringList(name: String, defValue: List<String> = emptyList()): List<String>

    fun getInt(name: String, defValue: Int = 0): Int

    fun getFloat(name: String, defValue: Float = 0f): Float

    fun getBoolean(name: String, defValue: Boolean = false): Boolean

    fun getContainer(name: String): ConfigContainer

    fun getContainers(name: String): List<ConfigContainer>

    fun setCallbacks(callbacks: Callbacks?): ConfigContainer

    /** Told of every lookup: the value found, the default used, or a value of the wrong kind. */
    interface Callbacks {
        fun onHit(name: String, value: Any?)

        fun onMiss(name: String, defValue: Any?)

        fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String)
    }
}
