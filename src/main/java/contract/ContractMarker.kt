package contract

import okhttp3.Interceptor

/**
 * This adds no members. It only marks an Interceptor as this type.
 */
interface ContractMarker : Interceptor
