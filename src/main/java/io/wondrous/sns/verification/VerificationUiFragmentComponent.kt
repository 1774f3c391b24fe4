/*
 * Dagger subcomponent for a single fragment, created through its Builder with the Fragment bound
 * so that FragmentModule and the child components can request it. It exposes child components for
 * the terms and liveness screens, and member injection for the badge intro dialog.
 */
package io.wondrous.sns.verification

import androidx.fragment.app.Fragment
import io.wondrous.sns.verification.badge.VerificationBadgeIntroDialogFragment
import io.wondrous.sns.verification.liveness.VerificationLivenessComponent
import io.wondrous.sns.verification.terms.VerificationTermsComponent
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Fragment-level component for [VerificationUi] module
 */
@Subcomponent(
    modules = [
        FragmentModule::class
    ]
)
abstract class VerificationUiFragmentComponent {
    /**
     * Child components created here inherit this subcomponent's bindings, including the bound
     * Fragment.
     */
    abstract fun verificationTermsComponent(): VerificationTermsComponent
    abstract fun verificationLivenessComponent(): VerificationLivenessComponent

    abstract fun inject(badgeIntroDialogFragment: VerificationBadgeIntroDialogFragment)

    /**
     * Creates instances of [VerificationUiFragmentComponent]
     */
    @Subcomponent.Builder
    interface Builder {

        /**
         * Binds required [Fragment] instance
         */
        @BindsInstance
        fun fragment(fragment: Fragment): Builder

        /**
         * Builds instance of [VerificationUiFragmentComponent] component
         */
        fun build(): VerificationUiFragmentComponent
    }
}
