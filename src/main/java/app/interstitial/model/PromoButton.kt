/*
 * Models a promo button as a PromoCard that also carries a visual template and a behavior. Both
 * come from sealed hierarchies, so a when over either can be exhaustive without an else branch.
 */
package app.interstitial.model

import app.markdown.MarkdownString
import app.ratecard.RateCardType2

class PromoButton(
    header: MarkdownString,
    subHeader: MarkdownString,
    icon: IconType,
    val template: ButtonTemplate,
    val behavior: ButtonBehavior
) : PromoCard(header, subHeader, icon) {

    sealed class ButtonTemplate {
        object FilledTemplate : ButtonTemplate()
        object OutlinedTemplate : ButtonTemplate()
        object TextTemplate : ButtonTemplate()
        /**
         * The only template that carries data, and its id is private.
         */
        class IdTemplate(private val id: String) : ButtonTemplate()
        object IconTemplate : ButtonTemplate()
    }

    sealed class ButtonBehavior {
        object DismissBehavior : ButtonBehavior()
        object ShareBehavior : ButtonBehavior()
        object CopyBehavior : ButtonBehavior()
        object ReloadBehavior : ButtonBehavior()
        object BackBehavior : ButtonBehavior()
        object RefreshBehavior : ButtonBehavior()
        /**
         * The URL is public, unlike DeepLinkBehavior's private url.
         */
        class OpenUrlBehavior(val url: String) : ButtonBehavior()
        object ShowBehavior : ButtonBehavior()
        object CloseBehavior : ButtonBehavior()
        class OpenTypeBehavior(val type: RateCardType2) : ButtonBehavior()
        class SentenceBehavior(val sentenceBuilderId: Int) : ButtonBehavior()
        object NoopBehavior : ButtonBehavior()
        object SkipBehavior : ButtonBehavior()
        /**
         * The id is public here, while UserIdBehavior keeps a parameter of the same name private.
         */
        class EncryptedUserBehavior(val encryptedUserId: String) : ButtonBehavior()
        class IdBehavior(private val id: String) : ButtonBehavior()
        class UserIdBehavior(private val encryptedUserId: String) : ButtonBehavior()
        class DeepLinkBehavior(private val url: String) : ButtonBehavior()
    }
}
