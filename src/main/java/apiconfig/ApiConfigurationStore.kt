package apiconfig

/**
 * The shared API configuration store handed to CoreApiConfigurationStore (which holds it but
 * reads nothing from it).
 */
class ApiConfigurationStore
