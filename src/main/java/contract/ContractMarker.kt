package contract

import interceptor.HttpInterceptor

/**
 * This adds no members. It only marks an HttpInterceptor as this type.
 */
interface ContractMarker : HttpInterceptor
