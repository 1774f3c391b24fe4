// Stand-in for Google's firebase-perf (not served by the registry): the OkHttp call wrapper the live
// module's media upload uses; it runs the call as it is (no traces are recorded or sent).
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {

    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
