/*
 * Two command variants: Default carries nothing, while BeMoreSpecific carries the selected
 * identity names together with the full identity list.
 */
package com.aa.swipe.onboarding.gender.model

sealed class CaptureGenderCommand {
    class Default : CaptureGenderCommand()
    class BeMoreSpecific(val selectedIdentities: List<String>, val allIdentities: List<GenderIdentity>) :
        CaptureGenderCommand()
}
