package facebook

import com.aa.swipe.model.FacebookAlbum
import com.aa.swipe.model.FacebookAlbums
import com.aa.swipe.model.FacebookPhoto
import com.aa.swipe.model.FacebookPhotoList
import com.aa.swipe.model.FacebookPhotoSizes
import com.facebook.AccessToken
import java.io.IOException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Blocking reads of the signed-in user's photos from the Facebook Graph API with the current access
 * token. Callers run them off the main thread; a failed request or a missing token throws.
 */
object FacebookGraph {

    private const val GRAPH_URL = "https://graph.facebook.com/"

    private val client = OkHttpClient()

    @OptIn(ExperimentalSerializationApi::class)
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    fun retrieveAlbums(): List<FacebookAlbum> =
        json.decodeFromString(FacebookAlbums.serializer(), get("me/albums", "id,name,count,picture")).albumList

    fun retrievePhotos(albumId: String): List<FacebookPhoto> =
        json.decodeFromString(FacebookPhotoList.serializer(), get("$albumId/photos", "id,width,height,picture,source")).photoList

    /** The largest of the sizes Facebook keeps for the photo. */
    fun retrieveFullSizePhoto(photoId: String): FacebookPhoto =
        json.decodeFromString(FacebookPhotoSizes.serializer(), get(photoId, "images")).photoList
            ?.maxByOrNull { it.width * it.height }
            ?: throw IOException("No sizes for photo $photoId")

    private fun get(path: String, fields: String): String {
        val token = AccessToken.getCurrentAccessToken()?.token ?: throw IOException("No Facebook access token")
        val url = (GRAPH_URL + path).toHttpUrl().newBuilder()
            .addQueryParameter("fields", fields)
            .addQueryParameter("access_token", token)
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Graph request $path failed: ${response.code}")
            return response.body!!.string()
        }
    }
}
