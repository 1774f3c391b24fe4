// Part of the stand-in for the live module's backend (see LiveStubServer): the live onboarding's steps a member was
// shown, in memory (PUT /onboarding/<name>: TmgOnboardingApi, names as TmgPromotionRepository gives them: "live_tab",
// "gifting_interstitial", "free_gift").
package stubs.live

class LiveOnboardingSteps {
    private val shown = mutableMapOf<String, MutableList<String>>() // member to the steps they were shown, in order

    fun shown(userId: String, name: String) = synchronized(shown) { shown.getOrPut(userId) { mutableListOf() }.add(name) }

    /** The steps the member was shown, in the order they were reported (a step reported twice is listed twice). */
    fun shownTo(userId: String): List<String> = synchronized(shown) { shown[userId].orEmpty().toList() }
}
