package com.elvodex.chivalrymode.drawer.data

import app.drameren.warning.WarningDrawerContent
import app.drameren.warning.DrawerVariantType
import app.drameren.warning.WarningDrawerMatch
import app.interstitial.model.CountdownCard
import app.interstitial.model.ScreenConfig
import app.interstitial.model.LoadStatus
import app.interstitial.model.PromoButton
import app.interstitial.model.PromoCard
import app.interstitial.model.PromoCard2
import app.markdown.MarkdownString

class DramerenModeDrawerMapper {

    /**
     * Maps lazily in list order and stops at the first result where hasContent is true. Returns
     * null when nothing qualifies, including for an empty list.
     */
    fun findFirstVariant(interstitials: List<ScreenConfig>): WarningDrawerContent? {
        return interstitials
            .asSequence()
            .mapNotNull(::mapInterstitial)
            .firstOrNull(WarningDrawerContent::hasContent)
    }

    /**
     * Null unless a variant resolves. Matches come from the cards' list items first. Only when
     * none map does each card's own title become a match.
     */
    private fun mapInterstitial(interstitial: ScreenConfig): WarningDrawerContent? {
        val variantType = resolveVariantType(interstitial) ?: return null
        val responseText = findResponseText(interstitial, variantType)
        val fallbackProfileName = extractRespondToName(interstitial)

        val matches = mutableListOf<WarningDrawerMatch>()
        interstitial.content.forEach { card ->
            matches.addAll(mapProfileItems(card, variantType, fallbackProfileName))
        }
        if (matches.isEmpty()) {
            interstitial.content.forEach { card ->
                val item = card.title?.let {
                    toStrikeItem(
                        card = it,
                        endAtInMillis = endTimeFor(card, variantType),
                        fallbackName = fallbackProfileName
                    )
                }
                if (item != null) matches.add(item)
            }
        }

        return WarningDrawerContent(
            interstitialName = interstitial.name,
            variantType = variantType,
            title = findSubtitle(interstitial),
            body = findTitle(interstitial),
            matches = matches,
            respondToUserId = responseText,
            strikesRemaining = interstitial.clientConditions.strikesRemaining
        )
    }

    /**
     * The interstitial title's subHeader wins, then the first card title whose subHeader is not
     * blank.
     */
    private fun findTitle(interstitial: ScreenConfig): String? {
        interstitial.title?.subHeader?.let(::textToString).takeIf { !it.isNullOrBlank() }?.let {
            return it
        }
        for (card in interstitial.content) {
            card.title?.subHeader?.let(::textToString).takeIf { !it.isNullOrBlank() }?.let {
                return it
            }
        }
        return null
    }

    /**
     * Same search order as findTitle, but reads header instead of subHeader.
     */
    private fun findSubtitle(interstitial: ScreenConfig): String? {
        interstitial.title?.header?.let(::textToString).takeIf { !it.isNullOrBlank() }?.let {
            return it
        }
        for (card in interstitial.content) {
            card.title?.header?.let(::textToString).takeIf { !it.isNullOrBlank() }?.let {
                return it
            }
        }
        return null
    }

    private fun resolveVariantType(interstitial: ScreenConfig): DrawerVariantType? {
        // Only interstitials whose displayTemplate equals LoadStatus.Stopped are mapped.
        if (interstitial.displayTemplate != LoadStatus.Stopped) return null
        // Order matters: the button-shape checks run before the name checks. A strike-named
        // interstitial that also fits RESPOND_TO maps to RESPOND_TO.
        return when {
            isRespondToVariant(interstitial) -> DrawerVariantType.RESPOND_TO
            isRespondMatchesVariant(interstitial) -> DrawerVariantType.RESPOND_MATCHES
            isFirstStrike(interstitial) -> DrawerVariantType.MATCH_EXPIRED
            isSecondStrike(interstitial) -> DrawerVariantType.BATCH_EXPIRED
            isThirdStrike(interstitial) -> DrawerVariantType.SUSPENDED
            else -> null
        }
    }

    private fun isFirstStrike(interstitial: ScreenConfig): Boolean {
        return interstitial.name == FIRST_STRIKE_DESCRIPTION
    }

    private fun isSecondStrike(interstitial: ScreenConfig): Boolean {
        return interstitial.name == SECOND_STRIKE_DESCRIPTION
    }

    private fun isThirdStrike(interstitial: ScreenConfig): Boolean {
        return interstitial.name == THIRD_STRIKE_DESCRIPTION
    }

    private fun isRespondToVariant(interstitial: ScreenConfig): Boolean {
        // Needs a non-blank encrypted user id on some button, plus one card with an active timer,
        // exactly one list item, and both outlined and text buttons.
        val respondToText = findResponseText(interstitial, DrawerVariantType.RESPOND_TO)
        if (respondToText == null) return false
        return interstitial.content.any { card ->
            if (card.hasActiveTimer()) {
                val hasSingleItem = card.list?.items?.size == 1
                val hasCompletedBtn = card.buttons?.containsCompletedResponse() == true
                return@any hasSingleItem && hasCompletedBtn
            }
            false
        }
    }

    private fun isRespondMatchesVariant(interstitial: ScreenConfig): Boolean {
        return interstitial.content.any { card ->
            if (card.hasNoEndDate()) {
                val items = card.list?.items.orEmpty()
                if (items.size > DramerenModeDrawerMapper.Companion.SINGLE_WAITING_RESPONSE_PHOTO_COUNT) {
                    val buttons = card.buttons
                    buttons?.hasMatchingResponse() ?: false
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    private fun findResponseText(
        interstitial: ScreenConfig,
        variantType: DrawerVariantType
    ): String? {
        // Only RESPOND_TO carries response text: the first non-blank encryptedUserId across all
        // cards' buttons.
        if (variantType != DrawerVariantType.RESPOND_TO) return null
        return interstitial.content.asSequence()
            .flatMap { it.buttons.orEmpty().asSequence() }
            .mapNotNull { button ->
                (button.behavior as? PromoButton.ButtonBehavior.EncryptedUserBehavior)
                    ?.encryptedUserId
                    ?.takeIf { it.isNotBlank() }
            }
            .firstOrNull()
    }

    /**
     * Only button texts starting with the prefix count: "Respond to X" yields "X". Other texts
     * come back unchanged from removePrefix, so takeIf drops them.
     */
    private fun extractRespondToName(interstitial: ScreenConfig): String? {
        return interstitial.content
            .asSequence()
            .flatMap { it.buttons.orEmpty().asSequence() }
            .mapNotNull { button ->
                textToString(button.text)
                    .removePrefix(DramerenModeDrawerMapper.Companion.RESPOND_TO_BUTTON_PREFIX)
                    .takeIf { it != textToString(button.text) }
                    ?.trim()
            }
            .firstOrNull { it.isNotBlank() }
    }

    private fun PromoCard2.hasNoEndDate(): Boolean {
        // A missing timer counts as no end date. A present timer counts only with the timer
        // template and an end of exactly 0 ms.
        val oneTimer = timer ?: return true
        return oneTimer.template == CountdownCard.CountdownTemplate.TimerTemplate
                && oneTimer.endAtInMilli == DramerenModeDrawerMapper.Companion.NO_END_DATE_MILLIS
    }

    private fun PromoCard2.hasActiveTimer(): Boolean {
        // Active means the timer template with an end above 0 ms. The end may already be in the
        // past.
        val oneTimer = timer ?: return false
        return oneTimer.template == CountdownCard.CountdownTemplate.TimerTemplate
                && oneTimer.endAtInMilli > DramerenModeDrawerMapper.Companion.NO_END_DATE_MILLIS
    }

    private fun List<PromoButton>.containsCompletedResponse(): Boolean {
        val hasPrimary = any { it.template == PromoButton.ButtonTemplate.OutlinedTemplate }
        val hasOther = any { it.template == PromoButton.ButtonTemplate.TextTemplate }
        return hasPrimary && hasOther
    }

    private fun List<PromoButton>.hasMatchingResponse(): Boolean {
        return any {
            it.template == PromoButton.ButtonTemplate.OutlinedTemplate
                    && it.behavior == PromoButton.ButtonBehavior.CopyBehavior
        }
    }

    private fun endTimeFor(
        card: PromoCard2,
        variantType: DrawerVariantType
    ): Long? {
        // Only RESPOND_TO gets a countdown. Null here becomes 0 seconds in toStrikeItem.
        return if (variantType == DrawerVariantType.RESPOND_TO) card.timer?.endAtInMilli else null
    }

    private fun mapProfileItems(
        card: PromoCard2,
        variantType: DrawerVariantType,
        fallbackName: String?
    ): List<WarningDrawerMatch> {
        return card.list?.items?.mapNotNull { item ->
            toStrikeItem(
                card = item,
                endAtInMillis = endTimeFor(card, variantType),
                fallbackName = fallbackName
            )
        }.orEmpty()
    }

    private fun toStrikeItem(
        card: PromoCard,
        endAtInMillis: Long?,
        fallbackName: String?
    ): WarningDrawerMatch? {
        // Items without an image are skipped. A blank header falls back to the name from the
        // button prefix, or to an empty string.
        if (card.imageUrl.isBlank()) return null
        val headerText = textToString(card.header)
        val name = headerText.ifBlank { fallbackName.orEmpty() }
        val timerSeconds = endAtInMillis?.let(::secondsUntil) ?: 0L
        return WarningDrawerMatch(
            name = name,
            photoUrl = card.imageUrl,
            remainingTimeSeconds = timerSeconds,
        )
    }

    /**
     * Whole seconds left, rounded down and never negative. An end 2,500 ms ahead gives 2, and a
     * past end gives 0.
     */
    private fun secondsUntil(endAtInMillis: Long): Long {
        val diff = endAtInMillis - System.currentTimeMillis()
        return diff.coerceAtLeast(0L) / DramerenModeDrawerMapper.Companion.MILLIS_PER_SECOND
    }

    private fun textToString(text: MarkdownString?): String {
        return text.toString()
    }

    private companion object {
        const val NO_END_DATE_MILLIS = 0L
        const val SINGLE_WAITING_RESPONSE_PHOTO_COUNT = 1
        const val MILLIS_PER_SECOND = 1000L
        const val RESPOND_TO_BUTTON_PREFIX = "Respond to "
        const val FIRST_STRIKE_DESCRIPTION = "Drameren Mode First Strike"
        const val SECOND_STRIKE_DESCRIPTION = "Drameren Mode Second Strike"
        const val THIRD_STRIKE_DESCRIPTION = "Drameren Mode Third Strike"
    }
}
