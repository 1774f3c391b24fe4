/*
 * Provider that resolves serviceClass through locator.require on every get, throwing when nothing
 * is registered.
 */
package io.wondrous.sns.services

import javax.inject.Provider as JavaxProvider

private class WhenServiceAddedProvider<T : Any>(
    val locator: SnsServiceLocator,
    val serviceClass: Class<T>,
    val callback: (JavaxProvider<*>) -> Unit,
) : JavaxProvider<T> {
    override fun get(): T = locator.require(serviceClass)
}
