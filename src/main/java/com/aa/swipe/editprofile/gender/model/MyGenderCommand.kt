/*
 * One-shot commands for the view: GenderSelection carries the chosen identity names plus every
 * loaded identity.
 */
package com.aa.swipe.editprofile.gender.model

import com.aa.swipe.onboarding.gender.model.GenderIdentity

sealed class MyGenderCommand {
    class Default : MyGenderCommand()
    class GenderSelection(val selectedIdentities: List<String>, val allIdentities: List<GenderIdentity>) :
        MyGenderCommand()
}
