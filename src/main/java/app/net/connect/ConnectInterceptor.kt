package app.net.connect

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

object ConnectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException for any chain that is not a RealInterceptorChain.
        chain as RealInterceptorChain
        // proceed with a copy of the chain that carries a new exchange
        var exchange = RealInterceptorChain.d(chain, 0, chain.e().r(chain), null, 0, 0, 0, 61, null).a(chain.i())
        return exchange
    }
}
