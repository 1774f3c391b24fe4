package network

import app.factory.KeyedFactory
import app.landetec.verification.LandeTecApi
import com.e2.landetec.verification.network.retrofit.internal.RetrofitNetworkClient
import okhttp3.Call

/**
 * Creates a [KeyedFactory] for generating [LandeTecApi] instances.
 */
public fun createFactory(callFactory: Call.Factory): KeyedFactory {
        // The factory's key is used as the base URL, and every client it builds shares the same
        // call factory.
        return KeyedFactory(
            { createClient(callFactory, it) },
        )
    }

/**
 * This function creates an instance of [LandeTecApi] for the provided [baseUrl]
 */
public fun createClient(callFactory: Call.Factory, baseUrl: String): LandeTecApi {
        return RetrofitNetworkClient.create(callFactory, baseUrl)
    }
