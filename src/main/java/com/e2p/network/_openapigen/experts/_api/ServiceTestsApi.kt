package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both methods share the path /service/tests and have identical parameter lists, differing only in
 * their method annotation. Keep the two signatures in step when a parameter is added, renamed or
 * retyped. Every parameter defaults to null. The capitalised strings in the parameter annotations,
 * not the Kotlin names, are the query names. localizedClientExceptionCode and delaySeconds are
 * Int; the rest are String.
 */
interface ServiceTestsApi {
    /**
     * Запрос с использованием query
     *
     * @param echoMessage (optional)
     * @param debugMessage (optional)
     * @param serverExceptionMessage (optional)
     * @param localizedClientExceptionKey (optional)
     * @param localizedClientExceptionCode (optional)
     * @param delaySeconds (optional)
     * @param requestCacheMessage (optional)
     * @return [Response]<[TestsGetResponse]?>
     */
    @GET("/service/tests")
    @KotlinxSerializationApi
    suspend fun getServiceTests(
        @Query("EchoMessage") echoMessage: String? = null,
        @Query("DebugMessage") debugMessage: String? = null,
        @Query("ServerExceptionMessage") serverExceptionMessage: String? = null,
        @Query("LocalizedClientExceptionKey") localizedClientExceptionKey: String? = null,
        @Query("LocalizedClientExceptionCode") localizedClientExceptionCode: kotlin.Int? = null,
        @Query("DelaySeconds") delaySeconds: kotlin.Int? = null,
        @Query("RequestCacheMessage") requestCacheMessage: String? = null
    ): Response<TestsGetResponse?>

    /**
     * Запрос с использованием query
     *
     * @param echoMessage (optional)
     * @param debugMessage (optional)
     * @param serverExceptionMessage (optional)
     * @param localizedClientExceptionKey (optional)
     * @param localizedClientExceptionCode (optional)
     * @param delaySeconds (optional)
     * @param requestCacheMessage (optional)
     * @return [Response]<[TestsGetResponse]?>
     */
    @POST("/service/tests")
    @KotlinxSerializationApi
    suspend fun postServiceTests(
        @Query("EchoMessage") echoMessage: String? = null,
        @Query("DebugMessage") debugMessage: String? = null,
        @Query("ServerExceptionMessage") serverExceptionMessage: String? = null,
        @Query("LocalizedClientExceptionKey") localizedClientExceptionKey: String? = null,
        @Query("LocalizedClientExceptionCode") localizedClientExceptionCode: kotlin.Int? = null,
        @Query("DelaySeconds") delaySeconds: kotlin.Int? = null,
        @Query("RequestCacheMessage") requestCacheMessage: String? = null
    ): Response<TestsGetResponse?>
}
