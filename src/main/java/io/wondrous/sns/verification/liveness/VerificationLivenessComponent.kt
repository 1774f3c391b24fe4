/*
 * Dagger subcomponent that injects the liveness activity and fragment using LivenessModule.
 */
package io.wondrous.sns.verification.liveness

import dagger.Subcomponent

@Subcomponent(modules = [LivenessModule::class])
interface VerificationLivenessComponent {

    fun inject(activity: LivenessFlowActivity)

    fun inject(fragment: LivenessFlowFragment)
}
