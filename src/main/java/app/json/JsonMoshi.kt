package app.json

import com.lorvobex.coe.mercury.android.sdk.utils.jsonadapters.EventDtoAdapter
import com.lorvobex.coe.mercury.android.sdk.utils.jsonadapters.InstantAdapter
import com.lorvobex.coe.mercury.android.sdk.utils.jsonadapters.UriAdapter
import com.lorvobex.coe.mercury.android.sdk.utils.jsonadapters.UuidAdapter
import com.squareup.moshi.Moshi
import java.net.URI
import java.time.Instant
import java.util.UUID

/**
 * The [Moshi] the web view serializers work with: the web adapters for events, UUIDs, instants and
 * URIs; the DTOs use their generated adapters.
 */
class JsonMoshi {
    val moshi: Moshi = Moshi.Builder()
        .add(EventDtoAdapter())
        .add(UUID::class.java, UuidAdapter())
        .add(Instant::class.java, InstantAdapter())
        .add(URI::class.java, UriAdapter())
        .build()
}
