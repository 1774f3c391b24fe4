/*
 * Dagger subcomponent built with a FragmentActivity bound as an instance, exposing the terms and
 * liveness subcomponents, which can then inject that activity.
 */
package io.wondrous.sns.verification

import androidx.fragment.app.FragmentActivity
import io.wondrous.sns.verification.liveness.VerificationLivenessComponent
import io.wondrous.sns.verification.terms.VerificationTermsComponent
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
abstract class VerificationUiActivityComponent {
    /**
     * Reached through VerificationUiComponent.activityComponent(); activity() must be supplied
     * before build().
     */
    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: FragmentActivity): Builder

        fun build(): VerificationUiActivityComponent
    }

    abstract fun termsComponent(): VerificationTermsComponent

    abstract fun livenessComponent(): VerificationLivenessComponent
}
