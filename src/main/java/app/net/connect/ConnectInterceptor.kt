package app.net.connect

import Cu.B_2
import okhttp3.Response
import Iu.g_2

object ConnectInterceptor : B_2 {
    override fun b(chain: B_2.a_2): Response {
        // The cast throws ClassCastException for any chain that is not a g_2.
        chain as g_2
        // proceed with a copy of the chain that carries a new exchange
        var exchange = g_2.d(chain, 0, chain.e().r(chain), null, 0, 0, 0, 61, null).a(chain.i())
        return exchange
    }
}
