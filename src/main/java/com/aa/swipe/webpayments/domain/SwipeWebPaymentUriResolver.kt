/*
 * Keeps an incoming https authentication link and later turns it into a payment redirect.
 * saveWebPaymentUri checks the link on the compute scope and stores it in the repository only if
 * it matches. getRedirectUriForPayment runs on the IO context: it reads the stored url, takes its
 * linkID, asks the repository for the redirect, and then clears the stored url. Saving must come
 * first, but it returns before the store happens, and errors from the repository reads come back
 * as null.
 */
package com.aa.swipe.webpayments.domain

import android.net.Uri
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.webpayments.repo.WebPaymentRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Represents possible url for web payment and the links associated with it.
 * This object also stores these links and provides them when they are needed.
 */
class SwipeWebPaymentUriResolver(
    private val webPaymentRepository: WebPaymentRepository,
    private val scope: CoroutineScopeManager,
    private val authHost: String,
) : WebPaymentUriResolver {

    override suspend fun getRedirectUriForPayment(): Uri? {
        Logger.tag(WebPaymentUriResolver.TAG).info("Get web payment Redirect Uri for payment")

        // The supervisorScope and runCatching wrappers turn a thrown repository error into null
        // instead of failing the caller.
        return withContext(scope.ioContext) {
            val webPaymentUrl = supervisorScope {
                kotlin.runCatching {
                    webPaymentRepository.getWebPaymentUrl()
                }
            }.getOrNull()

            // With no stored url there is no redirect lookup and nothing to clear.
            if (webPaymentUrl == null) {
                null
            } else {
                Logger.tag(WebPaymentUriResolver.TAG).debug("Retrieved web payment uri: $webPaymentUrl")
                // The argument is the companion's query key; this new local only shadows it after
                // this line.
                val linkId = webPaymentUrl.getQueryParameter(linkId)
                Logger.tag(WebPaymentUriResolver.TAG).debug("Retrieved linkId from web payment uri: $linkId")
                val redirectUri = supervisorScope {
                    kotlin.runCatching {
                        // A stored url without a linkID yields a null redirect without calling the
                        // api.
                        val redirect = if (linkId != null) {
                            webPaymentRepository.getRedirectUrlForPayment(linkId)
                        } else {
                            null
                        }
                        redirect
                    }.getOrNull()
                }.also {
                    // This runs after the lookup whether it succeeded or not, so a later call will
                    // not reuse the same link.
                    webPaymentRepository.clearWebPaymentUrl()
                }
                Logger.tag(WebPaymentUriResolver.TAG).debug("Retrieved web payment redirect uri from api: $redirectUri")
                redirectUri
            }
        }
    }

    /**
     * Stores the uri in the repository when it is an authentication link for the expected host.
     */
    override fun saveWebPaymentUri(uri: Uri) {
        Logger.tag(WebPaymentUriResolver.TAG).info("Saving web payment uri.")
        // The method returns at once, and any error thrown inside the launched block is discarded.
        scope.compute.launch {
            supervisorScope {
                kotlin.runCatching {
                    Logger.tag(WebPaymentUriResolver.TAG).debug("Web payment uri: ${uri.scheme}, ${uri.authority}, ${uri.path}")
                    if (uri.scheme == scheme) {
                        val receivedHost = uri.authority
                        val receivedPath = uri.path
                        val receivedLinkId = uri.getQueryParameter(linkId)

                        // The authority must equal authHost exactly, port included, and the path
                        // must be exactly /authenticate; otherwise the uri is silently dropped.
                        if (receivedHost != null && receivedHost == authHost
                            && receivedPath != null && receivedPath == path
                            && receivedLinkId != null && receivedLinkId.isNotEmpty()
                        ) {
                            webPaymentRepository.saveWebPaymentUrl(uri)
                            Logger.tag(WebPaymentUriResolver.TAG).info("Saved web payment uri.")
                        }
                    }
                }
            }
        }
    }

    /**
     * These are the parts a saved uri must match, and linkId is also the key read back when
     * redirecting.
     */
    companion object {
        const val scheme = "https"
        const val path = "/authenticate"
        const val linkId = "linkID"
    }
}
