package design3.dal

/**
 * Design3's providers beyond its colours, registered by BodeDalRegistrar after Design3DALColors. No file gives any
 * such provider, so it registers none yet.
 */
object CustomCredential {
    fun registerProviders() {
    }
}
