/*
 * Abstracts storage of an installation ID and a read-only debug-mode value, both read as nullable
 * strings.
 */
package app.valvolix.prefs

interface ValvoLixStore {
    fun getInstallationId(): String?
    fun setInstallationId(installationId: String)
    fun getDebugMode(): String?
}
