/*
 * Extension functions that find the verification UI root component from any Context and build
 * activity- or fragment-level subcomponents bound to the caller.
 */
package io.wondrous.sns.verification

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Each call builds a fresh subcomponent with this activity bound; no instance is cached here.
 */
fun FragmentActivity.activityComponent(): VerificationUiActivityComponent =
    verificationUiComponent().activityComponent()
        .activity(this)
        .build()

/**
 * requireContext throws if the fragment is not attached, so this can only be called once the
 * fragment has a context.
 */
fun Fragment.fragmentComponent(): VerificationUiFragmentComponent =
    requireContext().verificationUiComponent().fragmentComponent()
        .fragment(this)
        .build()

fun Context.verificationUiComponent(): VerificationUiComponent {
    // The cast assumes the application context is an Application; any other type throws
    // ClassCastException here.
    val app = applicationContext as Application
    return when (app) {
        is VerificationUiComponentProvider -> {
            // An application that implements the provider interface takes priority over the
            // system-service lookup.
            app.provideVerificationUi()
        }
        else -> {
            // The fallback looks up a system service keyed by the component class's simple name,
            // so whoever registers it must use that same key; any other result throws.
            val service = getSystemService(VerificationUiComponent::class.java.simpleName)
            when (service) {
                is VerificationUiComponent -> service
                else -> throw IllegalStateException(
                    "Application must implement VerificationUiProvider or make " +
                        "VerificationUiComponent available via getSystemService"
                )
            }
        }
    }
}
