package io.wondrous.sns.api.tmg.web

/** Web pages of the live backend opened in a web view: sign adds the user's credentials to a URL. */
interface TmgWebApi {
    fun sign(url: String): String
}
