// Part of the stand-in for the live module's backend (see LiveStubServer): the live onboarding's first free gift, in
// memory. An onboarding gift is listed in the live gifts' catalog (category "onboarding", free) to a member who has
// not sent one yet; the member's order of it costs them nothing and gives the recipient its value in diamonds; once sent, it
// is no longer offered to them, and a second order of it is refused (409).
package stubs.live

class LiveOnboardingGifts {
    private val gifts = mutableSetOf<String>()
    private val sent = mutableMapOf<String, String>() // sender to the onboarding gift they sent

    fun add(productId: String) = synchronized(gifts) { gifts.add(productId) }

    fun isOnboarding(productId: String) = synchronized(gifts) { productId in gifts }

    /** Whether the member may still send an onboarding gift. */
    fun offeredTo(userId: String) = synchronized(gifts) { userId !in sent }

    fun sent(userId: String, productId: String) = synchronized(gifts) { sent[userId] = productId }

    /** The onboarding gift the member sent, if any. */
    fun sentBy(userId: String): String? = synchronized(gifts) { sent[userId] }
}
