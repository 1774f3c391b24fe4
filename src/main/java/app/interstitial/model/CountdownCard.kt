/*
 * Extends PromoCard with a countdown template and an end value, passing header, sub-header and
 * icon straight to the base constructor.
 */
package app.interstitial.model

import app.markdown.MarkdownString

class CountdownCard(
    val template: CountdownTemplate,
    val endAtInMilli: Long,
    header: MarkdownString,
    subHeader: MarkdownString,
    icon: IconType
) : PromoCard(header, subHeader, icon) {
    sealed class CountdownTemplate {
        object TimerTemplate : CountdownTemplate()
        object ExpiredTemplate : CountdownTemplate()
        /**
         * Its id stays private, with no accessor.
         */
        class IdCountdownTemplate(private val id: String) : CountdownTemplate()
    }
}
