package app.platform

/**
 * Supplies the host app's version name.
 */
interface AppVersionProvider {
    fun version(): String
}
