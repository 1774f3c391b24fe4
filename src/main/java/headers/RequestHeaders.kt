package headers

import java.util.TimeZone
import okhttp3.Request

/**
 * The headers every request of the app's Retrofit clients carries beside the default ones
 * (written from its callers, the key and tracking interceptors): the device's offset from GMT in
 * minutes (X-Gmt-Offset, a header of the app's header list that nothing else sets).
 */
fun Request.Builder.addHeaders(): Request.Builder =
    header("X-Gmt-Offset", (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000).toString())
