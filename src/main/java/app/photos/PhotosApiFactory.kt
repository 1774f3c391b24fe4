package app.photos

import com.aa.swipe.network.domains.photos.PhotosApi
import retrofit2.Retrofit

/**
 * Factory for creating Photos API instance.
 */
object PhotosApiFactory {
    /**
     * Base URL, client and converters all come from the given Retrofit instance.
     */
    fun createPhotosApi(retrofit: Retrofit): PhotosApi {
        return retrofit.create(PhotosApi::class.java)
    }
}
