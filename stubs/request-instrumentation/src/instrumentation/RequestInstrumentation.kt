// Stand-in for the network-monitoring SDK's request hook (instrumentation.RequestInstrumentation, no
// registry serves it): the live module's media upload hands it each request builder; nothing is
// monitored here, so the request is left as built.
package instrumentation

import okhttp3.Request

object RequestInstrumentation {

    @JvmStatic
    fun instrument(builder: Request.Builder): Request.Builder = builder
}
