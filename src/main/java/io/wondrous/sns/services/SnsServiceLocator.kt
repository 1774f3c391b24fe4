/*
 * Maps class names to providers so each service is registered once and resolved later by its
 * class. Registration rejects a name already present, stores the provider, then hands any
 * callbacks waiting on that name a provider that calls require on each get. Resolution turns a
 * missing provider, an exception from the provider or a null result into a Failure; get maps that
 * Failure to null while require throws.
 */
package io.wondrous.sns.services

import java.util.HashMap
import java.util.MissingResourceException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider as JavaxProvider

public class SnsServiceLocator {

    public interface Provider {
        val snsLocator: SnsServiceLocator
    }

    public companion object {
        @JvmField
        public val LOCATOR_SERVICE: String = SnsServiceLocator::class.java.name
    }

    /**
     * Keyed by Class.name, so each class maps to at most one provider.
     */
    private val providers = ConcurrentHashMap<String, JavaxProvider<*>>()

    /**
     * Callbacks waiting for a class name, read and removed only while holding the locator's lock.
     */
    private val pendingCallbacks = HashMap<String, MutableList<(JavaxProvider<*>) -> Unit>>()

    init {
        // Lets the locator be fetched from itself, and makes any later registration of
        // SnsServiceLocator throw.
        register(SnsServiceLocator::class.java, this)
    }

    private fun checkNotRegistered(serviceClass: Class<*>) {
        check(!providers.containsKey(serviceClass.name)) {
            "A service is already registered for ${serviceClass.simpleName}"
        }
    }

    public operator fun <T : Any> get(serviceClass: Class<T>): T? =
        resolve<T>(serviceClass.name).getOrNull()

    private fun <T : Any> resolve(name: String): Result<T> {
        // The MissingResourceException key is the name, which require compares against to rethrow
        // this error unwrapped.
        val myService = providers[name]
            ?: return Result.failure(
                MissingResourceException(
                    "Service '$name' was not registered.",
                    SnsServiceLocator::class.java.name,
                    name,
                )
            )
        // An exception thrown by the provider's get is caught here and becomes a Failure.
        return runCatching {
            checkNotNull<Any>(myService.get()) {
                "Service Provider $myService produced a null service for $name"
            }
        }.mapCatching {
            checkNotNull<T>(it.castOrNull()) {
                "Service Provider $myService produced an unexpected value for $name: $it"
            }
        }.toResult()
    }

    public fun <T : Any> register(serviceClass: Class<T>, service: T) {
        registerProvider(serviceClass, object : JavaxProvider<T> {
            override fun get(): T = service
        })
    }

    public fun <T : Any> registerProvider(
        serviceClass: Class<T>,
        provider: JavaxProvider<T>,
    ) {
        checkNotRegistered(serviceClass)
        providers[serviceClass.name] = provider
        synchronized(this) {
            val callbacks = pendingCallbacks.remove(serviceClass.name)
            if (callbacks != null) {
                val lazy = object : JavaxProvider<T> {
                    override fun get(): T = require(serviceClass)
                }
                callbacks.forEach { callback -> callback.invoke(lazy) }
            }
        }
    }

    public fun <T : Any> require(serviceClass: Class<T>): T {
        val service = resolve<T>(serviceClass.name)
        return service.orThrow { error ->
            if (error is MissingResourceException && error.key == serviceClass.name) {
                error
            } else RuntimeException(
                "An error occurred while locating '${serviceClass}'",
                error
            )
        }
    }

    override fun toString(): String = "SnsServiceLocator[${providers.keys.joinToString()}]"
}
