package clientconfigmodel

/** A feature's client configuration, by the name the server's client configurations hold it under. */
enum class ClientConfigKey(val key: String) {
    Communities("Communities"),
}
