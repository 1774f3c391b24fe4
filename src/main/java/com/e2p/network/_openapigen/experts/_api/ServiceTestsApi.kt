package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.o_2
import rv.t_2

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
     * @return [w_2]<[TestsGetResponse]?>
     */
    @f_2("/service/tests")
    @KotlinxSerializationApi
    suspend fun getServiceTests(
        @t_2("EchoMessage") echoMessage: String? = null,
        @t_2("DebugMessage") debugMessage: String? = null,
        @t_2("ServerExceptionMessage") serverExceptionMessage: String? = null,
        @t_2("LocalizedClientExceptionKey") localizedClientExceptionKey: String? = null,
        @t_2("LocalizedClientExceptionCode") localizedClientExceptionCode: kotlin.Int? = null,
        @t_2("DelaySeconds") delaySeconds: kotlin.Int? = null,
        @t_2("RequestCacheMessage") requestCacheMessage: String? = null
    ): w_2<TestsGetResponse?>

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
     * @return [w_2]<[TestsGetResponse]?>
     */
    @o_2("/service/tests")
    @KotlinxSerializationApi
    suspend fun postServiceTests(
        @t_2("EchoMessage") echoMessage: String? = null,
        @t_2("DebugMessage") debugMessage: String? = null,
        @t_2("ServerExceptionMessage") serverExceptionMessage: String? = null,
        @t_2("LocalizedClientExceptionKey") localizedClientExceptionKey: String? = null,
        @t_2("LocalizedClientExceptionCode") localizedClientExceptionCode: kotlin.Int? = null,
        @t_2("DelaySeconds") delaySeconds: kotlin.Int? = null,
        @t_2("RequestCacheMessage") requestCacheMessage: String? = null
    ): w_2<TestsGetResponse?>
}
