package app.ratecard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A rate card's purchase call to action: its text, its sub text (HTML) and the purchase flow a tap
 * starts. A TextCta is drawn as a tappable line of text, a RateCardActionButton as the card's button.
 * No file held it; written from its callers (the CTA mappers and the rate card pages).
 */
sealed class PurchasableCta : Parcelable {
    abstract val text: String
    abstract val subText: String
    abstract val flow: PurchaseFlow

    @Parcelize
    data class TextCta(
        override val text: String,
        override val subText: String,
        override val flow: PurchaseFlow,
    ) : PurchasableCta()

    @Parcelize
    data class RateCardActionButton(
        override val text: String,
        override val subText: String,
        override val flow: PurchaseFlow,
    ) : PurchasableCta()
}
