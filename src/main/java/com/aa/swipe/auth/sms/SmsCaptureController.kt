/*
 * Drives a phone sign-up flow made of fragments placed in R.id.contentPanel. The starting fragment
 * depends on whether a Facebook token was given. Each fragment it creates is stored by tag in an
 * ordered map, and its events (Rx subscriptions or coroutine flows on the main scope) pick the
 * next fragment to show. Finished flows are reported as CaptureComplete events on
 * captureCompleteSubject. Back navigation walks the map's insertion order, and release() disposes
 * the Rx subscriptions.
 */
package com.aa.swipe.auth.sms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.aa.swipe.auth.model.AccessToken
import com.aa.swipe.auth.sms.code.BackRequestResult
import com.aa.swipe.auth.sms.code.CodeVerifyResult
import com.aa.swipe.auth.sms.code.NeedsOnboardingResult
import com.aa.swipe.auth.sms.code.SmsCodeFragment
import com.aa.swipe.auth.sms.link.LinkAccountFragment
import com.aa.swipe.auth.sms.notfound.AccountNotFoundFragment
import com.aa.swipe.auth.sms.phone.SmsPhoneFragment
import com.aa.swipe.auth.sms.phone.countrycode.CountryCodePickerFragment
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.model.CountryCode
import com.aa.swipe.ui.transition.TransitionUtil
import com.aa.swipe.util.ChannelContainer
import com.aa.swipe.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import io.reactivex.Observable
import subjects.EventSubject

@ExperimentalCoroutinesApi
@FlowPreview
class SmsCaptureController(
    private val facebookToken: AccessToken?,
    private val scopeProvider: CoroutineScopeManager,
    val fragmentManager: FragmentManager,
    backHandler: (lastFrag: Boolean) -> Unit
) {

    private val TAG_ACCOUNT_NOT_FOUND = "accountNotFoundFrag"
    private val TAG_PHONE = "phoneFrag"
    private val TAG_CODE = "codeFrag"
    private val TAG_LINK_ACCOUNT = "linkAccountFrag"

    /**
     * The iteration order is the order tags were first added, because putting an existing key
     * again keeps its place. popToPreviousFragment relies on this order to find the fragment
     * before the one on top.
     */
    val fragAndTags = linkedMapOf<String, FragAndTag>()
    val captureCompleteSubject = EventSubject.create<CaptureComplete>()

    /**
     * Holds the phone and code fragment subscriptions until release() disposes them.
     */
    private val compositeDisposable = CompositeDisposable()

    val accountNotFoundTag: String
        get() = TAG_ACCOUNT_NOT_FOUND

    val linkAccountTag: String
        get() = TAG_LINK_ACCOUNT

    val captureCompleteObservable: Observable<CaptureComplete>
        get() = captureCompleteSubject

    init {
        // if we had facebook login and account doesn't exist fetch Account not found fragment.
        if (facebookToken != null) {
            val accountNotFoundFrag = AccountNotFoundFragment.newInstance()
            // The collector is launched before the fragment is added, so no action emitted after
            // the fragment appears is missed.
            scopeProvider.main.launch {
                accountNotFoundFrag.actionFlow.collect { action ->
                    coroutineContext.ensureActive()
                    when (action) {
                        SmsAction.GoBack -> backHandler(true)
                        SmsAction.Continue -> {
                            // The phone fragment must be shown before the map entry is removed.
                            // showPhoneFragment looks up fragAndTags[accountNotFoundTag] as the
                            // outgoing fragment, and would get null if the entry were gone.
                            showPhoneFragmentFrom(
                                this@SmsCaptureController,
                                backHandler,
                                accountNotFoundTag
                            )
                            // Removing the entry also takes it out of popToPreviousFragment's
                            // order, so back from the phone fragment returns false instead of
                            // reaching this fragment.
                            removeFragmentByTag(
                                this@SmsCaptureController,
                                accountNotFoundTag
                            )
                            fragmentManager.beginTransaction().t(accountNotFoundFrag).k()
                        }
                        else -> Unit
                    }
                }
            }
            // add Account not found tag and fragment
            fragAndTags[TAG_ACCOUNT_NOT_FOUND] =
                FragAndTag(
                    accountNotFoundFrag,
                    TAG_ACCOUNT_NOT_FOUND
                )
            // start fragment
            val trans = fragmentManager.beginTransaction()
            trans.c(
                R.id.contentPanel,
                accountNotFoundFrag,
                TAG_ACCOUNT_NOT_FOUND
            )
            trans.k()
        } else {
            showPhoneFragment(backHandler)

        }
    }

    /**
     * Only the account-not-found and link-account entries are removed here. The phone and code
     * entries stay in fragAndTags.
     */
    fun release() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        removeFragment(TAG_ACCOUNT_NOT_FOUND)
        removeFragment(TAG_LINK_ACCOUNT)
    }

    /**
     * An absent tag makes this a no-op. closeAllChannels runs only if the stored fragment is a
     * ChannelContainer.
     */
    fun removeFragment(tag: String) {
        (fragAndTags.remove(tag)?.frag as? ChannelContainer)?.closeAllChannels()
    }

    /**
     * With the default empty previousFragment there is nothing to animate from, so the phone
     * fragment is added directly.
     */
    fun showPhoneFragment(backHandler: (lastFrag: Boolean) -> Unit, previousFragment: String = "") {
        val phoneFrag = SmsPhoneFragment.newInstance()
        val frag = FragAndTag(phoneFrag, TAG_PHONE)
        // A repeat call replaces the stored phone fragment but keeps its original place in the map
        // order.
        fragAndTags[TAG_PHONE] = frag
        compositeDisposable.add(phoneFrag.openCountryCodePicker.subscribe { opening ->
            showCountryCodePicker(
                this@SmsCaptureController,
                phoneFrag,
                opening
            )
        })
        // Pairs from the phone fragment are dispatched by handleNavAction, which may show the code
        // fragment or call backHandler.
        compositeDisposable.add(phoneFrag.fragmentFinished.subscribe { navAction ->
            handleNavAction(
                this@SmsCaptureController,
                backHandler,
                navAction
            )
        })

        // An unknown previousFragment tag still takes this branch, and the transition then
        // receives null as the outgoing fragment.
        if (previousFragment.isNotEmpty()) {
            TransitionUtil.transitionFragments(
                fragmentManager,
                fragAndTags[previousFragment]?.frag,
                phoneFrag,
                TAG_PHONE
            )
        } else {
            val trans = fragmentManager.beginTransaction()
            trans.c(
                R.id.contentPanel,
                phoneFrag,
                TAG_PHONE
            )
            trans.k()
        }
    }

    fun showSmsCodeFragment(auth: SmsAuth) {
        val codeFrag = SmsCodeFragment.newInstance(auth)
        // The code fragment is stored after the phone entry, so back from it resolves to the phone
        // fragment.
        fragAndTags[TAG_CODE] = FragAndTag(codeFrag, TAG_CODE)
        compositeDisposable.add(
            codeFrag.finishedObservable
                .toFlowable()
                .subscribe { handleCodeResult(this@SmsCaptureController, it) })

        TransitionUtil.transitionFragments(
            fragmentManager,
            fragAndTags[TAG_PHONE]?.frag,
            codeFrag,
            TAG_CODE
        )

    }

    /**
     * The two checks are independent, and any other result type is ignored.
     */
    private fun handleCodeResult(controller: SmsCaptureController, result: CodeVerifyResult) {
        if (result is NeedsOnboardingResult) {
            // TAG_CODE is passed so that a link-account screen animates in from the code fragment.
            controller.finishOrLinkAccount(
                result.isNewUser,
                CaptureCompleteNeedsOnboarding(result.isNewUser, result.user),
                controller.TAG_CODE
            )
        }

        if (result is BackRequestResult) {
            controller.popToPreviousFragment()
        }
    }

    fun finishOrLinkAccount(
        isNewUser: Boolean,
        completeAction: CaptureCompleteNeedsOnboarding,
        previousFrag: String
    ) {
        // Linking is offered only to a new user who arrived with a Facebook token. Every other
        // case completes at once with the given action.
        if (isNewUser && facebookToken != null) {
            val linkAccountFrag = LinkAccountFragment.newInstance(facebookToken)
            fragAndTags[linkAccountTag] =
                FragAndTag(linkAccountFrag, linkAccountTag)
            scopeProvider.main.launch {
                linkAccountFrag.actionFlow.collect { actionPair ->
                    coroutineContext.ensureActive()
                    when (actionPair.first) {
                        SmsAction.GoBack -> popToPreviousFragment()
                        // Skip and Continue emit the same event. The user from the action pair is
                        // preferred, and completeAction.user is used when it is null.
                        SmsAction.Skip -> captureCompleteSubject.onNext(
                            CaptureCompleteNeedsOnboarding(
                                isNewUser,
                                actionPair.second ?: completeAction.user
                            )
                        )
                        SmsAction.Continue -> captureCompleteSubject.onNext(
                            CaptureCompleteNeedsOnboarding(
                                isNewUser,
                                actionPair.second ?: completeAction.user
                            )
                        )
                        else -> Unit
                    }
                }
            }
            TransitionUtil.transitionFragments(
                fragmentManager,
                fragAndTags[previousFrag]?.frag,
                linkAccountFrag,
                linkAccountTag
            )
        } else {
            // we don't do anything in sms and directly move on to onboarding
            captureCompleteSubject.onNext(completeAction)
        }
    }

    // Transitions from the fragment on top back to the one registered right before it.
    fun popToPreviousFragment(): Boolean {
        // The last fragment in the manager's list is treated as the one on top.
        val fragments: List<Fragment> = fragmentManager.fragments
        var entrySpot = -1
        var indexer = 0

        var fragToPush: FragAndTag? = null
        var fragToRemove: Fragment? = null
        if (fragments.size > 0) {
            fragToRemove = fragments[fragments.size - 1]
            // Finds the top fragment's position in fragAndTags, or leaves entrySpot at -1 when its
            // tag is not a key.
            run loop@ {
                fragAndTags.forEach { (key, _) ->
                    if (key == fragToRemove.tag) {
                        entrySpot = indexer
                        return@loop
                    }
                    indexer++
                }
            }

            val fragTag = fragToRemove.tag
            // Example: with entries phone(0) and code(1) and the code fragment on top, entrySpot
            // is 1, so the phone entry is chosen and true is returned. With the phone fragment on
            // top, entrySpot is 0 and the result is false. A fragment with an unregistered tag,
            // such as "countryCodePicker", gives -1 and false.
            if (fragTag != null && entrySpot > 0) {
                indexer = 0
                run loop@ {
                    fragAndTags.forEach { (_, value) ->
                        if (indexer == entrySpot - 1) {
                            fragToPush = value
                            return@loop
                        }
                        indexer++
                    }
                }
                if (fragToPush != null) {
                    // pushBackStack is false, so stepping back is not itself recorded as a forward
                    // navigation.
                    TransitionUtil.transitionFragments(
                        fragmentManager,
                        fragAndTags[fragTag]?.frag,
                        fragToPush?.frag,
                        fragToPush!!.tag,
                        pushBackStack = false
                    )
                }
                return true
            }
            return false
        }
        return false
    }
}

// Callbacks / Utilities / Observers
private fun removeFragmentByTag(controller: SmsCaptureController, tag: String) {
    controller.removeFragment(tag)
}

private fun showPhoneFragmentFrom(
    controller: SmsCaptureController,
    backHandler: (lastFrag: Boolean) -> Unit,
    previousFragment: String
) {
    controller.showPhoneFragment(backHandler, previousFragment)
}

/**
 * The picker uses a fixed tag that is not in fragAndTags, so popToPreviousFragment never selects
 * it.
 */
private fun showCountryCodePicker(
    controller: SmsCaptureController,
    phoneFragment: SmsPhoneFragment,
    opening: Boolean
) {
    val countryCodeFragment = CountryCodePickerFragment.newInstance()
    // This subscription and the one below are not added to compositeDisposable, so release() does
    // not dispose them.
    countryCodeFragment.closeSubject.subscribe { popBackStack(controller, it) }
    val trans = controller.fragmentManager.beginTransaction()
    trans.c(
        R.id.contentPanel,
        countryCodeFragment,
        "countryCodePicker"
    )
    trans.i("countryCodePicker")
    trans.k()
    countryCodeFragment.codeSelectedSubject.subscribe { code ->
        applyCountryCode(
            phoneFragment,
            controller,
            code
        )
    }
}

/**
 * The Boolean from closeSubject is ignored, and every close event makes the same fragment-manager
 * call.
 */
private fun popBackStack(controller: SmsCaptureController, it: Boolean) {
    controller.fragmentManager.T0()
}

private fun applyCountryCode(
    phoneFragment: SmsPhoneFragment,
    controller: SmsCaptureController,
    code: CountryCode
) {
    // The phone fragment is updated with the chosen code before the manager call that follows.
    phoneFragment.updateCountryCode(code)
    controller.fragmentManager.T0()
}

private fun handleNavAction(
    controller: SmsCaptureController,
    backHandler: (lastFrag: Boolean) -> Unit,
    navAction: Pair<NavAction, Any?>
) {
    // The CONTINUE payload must be an SmsAuth. A null or different payload makes the cast throw.
    // Other NavAction values do nothing.
    if (navAction.first == NavAction.CONTINUE) {
        controller.showSmsCodeFragment(navAction.second as SmsAuth)
    } else if (navAction.first == NavAction.BACK) {
        backHandler(true)
    }
}
