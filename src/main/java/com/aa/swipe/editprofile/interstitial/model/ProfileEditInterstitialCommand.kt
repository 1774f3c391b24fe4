/*
 * Commands the interstitial view model posts for the fragment: Default does nothing, Skip closes,
 * GoToEditProfile opens editing.
 */
package com.aa.swipe.editprofile.interstitial.model

sealed class ProfileEditInterstitialCommand {
    class Default : ProfileEditInterstitialCommand()
    class Skip: ProfileEditInterstitialCommand()
    class GoToEditProfile: ProfileEditInterstitialCommand()
}
