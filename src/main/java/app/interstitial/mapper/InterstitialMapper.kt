/*
 * Converts an interstitials network response (DTO tree) into UI models: screen configs, content
 * cards, buttons, timers, lists and vote conditions. The entry point is mapInterstitials, which
 * maps each interstitial through mapInterstitial; that fans out to mapContent, mapTitle,
 * mapButton, mapTimer and mapList, and they share the small enum-style mappers (icons, templates,
 * actions). Null DTO fields become empty strings, zeros, empty lists or a fallback id variant
 * rather than failing. Each piece of text goes through the injected MarkdownRenderer. The
 * interstitial's background action is worked out once and handed down to each content card as the
 * default.
 */
package app.interstitial.mapper

import app.interstitial.model.CountdownCard
import app.interstitial.model.CountdownCard.CountdownTemplate
import app.interstitial.model.InterstitialList
import app.interstitial.model.IconType
import app.interstitial.model.ItemListCard
import app.interstitial.model.ItemListCard.ItemListTemplate
import app.interstitial.model.LoadStatus
import app.interstitial.model.NavigationAction
import app.interstitial.model.PromoButton
import app.interstitial.model.PromoCard
import app.interstitial.model.PromoCard2
import app.interstitial.model.ScreenConfig
import app.interstitial.model.VoteCondition
import app.interstitial.model.VoteInterval
import app.markdown.MarkdownRenderer
import app.ratecard.RateCardType2

import com.aa.swipe.v3.interstitial.data.models.ActionBehaviorDto
import com.aa.swipe.v3.interstitial.data.models.ActionDto
import com.aa.swipe.v3.interstitial.data.models.BackgroundDto
import com.aa.swipe.v3.interstitial.data.models.ButtonDto
import com.aa.swipe.v3.interstitial.data.models.ButtonTemplateDto
import com.aa.swipe.v3.interstitial.data.models.ClientConditionsDto
import com.aa.swipe.v3.interstitial.data.models.DisplayTemplateDto
import com.aa.swipe.v3.interstitial.data.models.IconTypeDto
import com.aa.swipe.v3.interstitial.data.models.InterstitialContentDto
import com.aa.swipe.v3.interstitial.data.models.InterstitialContentTemplate
import com.aa.swipe.v3.interstitial.data.models.InterstitialDto
import com.aa.swipe.v3.interstitial.data.models.InterstitialsResponseDto
import com.aa.swipe.v3.interstitial.data.models.ListDto
import com.aa.swipe.v3.interstitial.data.models.ListItemDto
import com.aa.swipe.v3.interstitial.data.models.TimerDto
import com.aa.swipe.v3.interstitial.data.models.TimerTemplateDto
import com.aa.swipe.v3.interstitial.data.models.TitleDto

import java.time.Instant
import java.time.OffsetDateTime

/**
 * Holds no state beyond the renderer, so one instance can map any number of responses.
 */
class InterstitialMapper(private val markdownParser: MarkdownRenderer) {
    /**
     * A null primary or secondary becomes an empty string before parsing. When headerBreaksLines
     * is true, only the primary text is normalized, so its single newlines render as hard breaks.
     */
    fun mapTitle(
        titleDto: TitleDto,
        headerBreaksLines: Boolean = false,
    ): PromoCard =
        PromoCard(
            header =
                markdownParser.parseMarkdown(
                    titleDto.primary.orEmpty().let {
                        if (headerBreaksLines) it.normalizeLineBreaks() else it
                    },
                ),
            subHeader = markdownParser.parseMarkdown(titleDto.secondary.orEmpty()),
            icon = mapIcon(titleDto.icon),
            imageUrl = titleDto.imageUri.orEmpty(),
        )

    /**
     * Unknown or null icon DTOs fall through to the last branch. A null DTO yields RemoteIcon with
     * an empty type, while an unlisted non-null DTO keeps its own type string. CustomIcon carries
     * its server-supplied type unchanged.
     */
    fun mapIcon(iconTypeDto: IconTypeDto?): IconType =
        when (iconTypeDto) {
            is IconTypeDto.NoneIcon -> IconType.Camera
            is IconTypeDto.CheckmarkIcon -> IconType.Star
            is IconTypeDto.LockIcon -> IconType.Gift
            is IconTypeDto.DoubleCheckmarkIcon -> IconType.Close
            is IconTypeDto.MagnifyingGlassIcon -> IconType.Flame
            is IconTypeDto.HeartIcon -> IconType.Bell
            is IconTypeDto.BackIcon -> IconType.Heart
            is IconTypeDto.SortAscendingIcon -> IconType.Pin
            is IconTypeDto.SortDescendingIcon -> IconType.Bolt
            is IconTypeDto.StarIcon -> IconType.Sparkle
            is IconTypeDto.LightningBoltIcon -> IconType.Lock
            is IconTypeDto.ExternalLinkIcon -> IconType.Info
            is IconTypeDto.UndoIcon -> IconType.Crown
            is IconTypeDto.RedoIcon -> IconType.Globe
            is IconTypeDto.XIcon -> IconType.Check
            is IconTypeDto.CustomIcon -> IconType.RemoteIcon(iconTypeDto.type)
            else -> IconType.RemoteIcon(iconTypeDto?.type.orEmpty())
        }

    /**
     * A null interstitials list yields an empty InterstitialList rather than null. Mapped configs
     * keep the response order.
     */
    fun mapInterstitials(interstitials: InterstitialsResponseDto): InterstitialList {
        val configs = interstitials.interstitials?.map { mapInterstitial(it) } ?: emptyList()
        return InterstitialList(configs)
    }

    /**
     * Yields OpenUrl only when both the background and its imageUri are non-null; in every other
     * case it yields Dismiss.
     */
    fun mapBackground(backgroundDto: BackgroundDto?): NavigationAction =
        backgroundDto?.imageUri?.let { NavigationAction.OpenUrl(url = it) }
            ?: NavigationAction.Dismiss

    /**
     * Each behavior reads only the DTO field it needs. The web rate card and external URL
     * behaviors read externalUrl, the conversation and unmatch behaviors read encryptedUserId, and
     * the rate card navigation reads requestedRateCardType. Missing strings become empty.
     */
    fun mapAction(actionDto: ActionDto?): PromoButton.ButtonBehavior {
        // A missing action maps to an IdBehavior with an empty id, the same result as an
        // unrecognized kind in the else branch.
        if (actionDto == null) return PromoButton.ButtonBehavior.IdBehavior("")
        // The kind is bound to a local so the CustomActionBehavior branch can read its smart-cast
        // type.
        return when (val kind = actionDto.kind) {
            is ActionBehaviorDto.OpenWebRateCardBehavior ->
                PromoButton.ButtonBehavior.DeepLinkBehavior(url = actionDto.externalUrl.orEmpty())
            is ActionBehaviorDto.NavigateToRateCardBehavior ->
                PromoButton.ButtonBehavior.OpenTypeBehavior(
                    RateCardType2.fromDto(actionDto.requestedRateCardType),
                )
            is ActionBehaviorDto.NavigateToSettingsPageBehavior -> PromoButton.ButtonBehavior.NoopBehavior
            is ActionBehaviorDto.NavigateToMePageBehavior -> PromoButton.ButtonBehavior.ShareBehavior
            is ActionBehaviorDto.NavigateToProfileEditPageBehavior -> PromoButton.ButtonBehavior.ShowBehavior
            is ActionBehaviorDto.NavigateToConnectionsPageBehavior -> PromoButton.ButtonBehavior.CopyBehavior
            is ActionBehaviorDto.NavigateToSeeWhoLikedYouPageBehavior -> PromoButton.ButtonBehavior.SkipBehavior
            is ActionBehaviorDto.NavigateToDiscoverPageBehavior -> PromoButton.ButtonBehavior.RefreshBehavior
            is ActionBehaviorDto.NavigateToUserConversationBehavior ->
                PromoButton.ButtonBehavior.EncryptedUserBehavior(encryptedUserId = actionDto.encryptedUserId.orEmpty())
            is ActionBehaviorDto.UnmatchWithUserBehavior ->
                PromoButton.ButtonBehavior.UserIdBehavior(encryptedUserId = actionDto.encryptedUserId.orEmpty())
            is ActionBehaviorDto.OpenExternalUrlBehavior ->
                PromoButton.ButtonBehavior.OpenUrlBehavior(url = actionDto.externalUrl.orEmpty())
            is ActionBehaviorDto.NavigateToConvoIdeasLearnMoreBehavior -> PromoButton.ButtonBehavior.ReloadBehavior
            is ActionBehaviorDto.NavigateToDimensionsFlowBehavior -> PromoButton.ButtonBehavior.BackBehavior
            is ActionBehaviorDto.CustomActionBehavior -> PromoButton.ButtonBehavior.IdBehavior(id = kind.type)
            is ActionBehaviorDto.DismissBehavior -> PromoButton.ButtonBehavior.DismissBehavior
            else -> PromoButton.ButtonBehavior.IdBehavior(id = "")
        }
    }

    /**
     * A null or unrecognized template falls to IdTemplate with an empty id; CustomButton passes
     * its type through as the id.
     */
    fun mapButtonTemplate(buttonTemplateDto: ButtonTemplateDto?): PromoButton.ButtonTemplate =
        when (buttonTemplateDto) {
            is ButtonTemplateDto.PlainButton -> PromoButton.ButtonTemplate.OutlinedTemplate
            is ButtonTemplateDto.WhiteButton -> PromoButton.ButtonTemplate.IconTemplate
            is ButtonTemplateDto.BlackButton -> PromoButton.ButtonTemplate.FilledTemplate
            is ButtonTemplateDto.TextButton -> PromoButton.ButtonTemplate.TextTemplate
            is ButtonTemplateDto.CustomButton -> PromoButton.ButtonTemplate.IdTemplate(id = buttonTemplateDto.type)
            else -> PromoButton.ButtonTemplate.IdTemplate(id = "")
        }

    /**
     * Recurses into the or and and lists, so the nesting depth of the result matches the DTO's. A
     * null DTO still produces a VoteCondition, with every field null.
     */
    fun mapClientConditions(clientConditionsDto: ClientConditionsDto?): VoteCondition {
        val interval = clientConditionsDto?.interval
        val startPosition = clientConditionsDto?.startPosition
        // An interval exists if either part is set, and the missing part defaults to 0. For
        // example, interval 3 with no startPosition gives VoteInterval(3, 0). With both parts
        // absent, interval stays null instead of becoming (0, 0).
        val voteInterval =
            if (interval != null || startPosition != null) {
                VoteInterval(interval = interval ?: 0, startPosition = startPosition ?: 0)
            } else {
                null
            }

        return VoteCondition(
            or = clientConditionsDto?.or?.map { mapClientConditions(it) },
            and = clientConditionsDto?.and?.map { mapClientConditions(it) },
            position = clientConditionsDto?.position,
            noVotes = clientConditionsDto?.noVotes,
            yesVotes = clientConditionsDto?.yesVotes,
            freeYesVotes = clientConditionsDto?.freeYesVotes,
            paidYesVotes = clientConditionsDto?.paidYesVotes,
            superLikeVotes = clientConditionsDto?.likesPlusVotes,
            max = clientConditionsDto?.max,
            interval = voteInterval,
            strikesRemaining = clientConditionsDto?.strikesRemaining,
        )
    }

    /**
     * Null or unlisted templates become Redirect with an empty string; CustomTemplate passes its
     * type through.
     */
    fun mapDisplayTemplate(displayTemplateDto: DisplayTemplateDto?): LoadStatus =
        when (displayTemplateDto) {
            is DisplayTemplateDto.GoogleAdTemplate -> LoadStatus.Completed
            is DisplayTemplateDto.SingleRateCardAdTemplate -> LoadStatus.Pending
            is DisplayTemplateDto.TabbedRateCardAdTemplate -> LoadStatus.Dismissed
            is DisplayTemplateDto.DiscountedRateCardAdTemplate -> LoadStatus.Paused
            is DisplayTemplateDto.CustomTemplate -> LoadStatus.Redirect(displayTemplateDto.type)
            is DisplayTemplateDto.DefaultTemplate -> LoadStatus.Started
            is DisplayTemplateDto.SingleContentWithCenterPhotoTemplate -> LoadStatus.Failed
            is DisplayTemplateDto.SingleContentWithTiltedCenterPhotoTemplate -> LoadStatus.Cancelled
            is DisplayTemplateDto.SingleStackPhotoTemplate -> LoadStatus.Ready
            is DisplayTemplateDto.SingleTiltedLikesPhotoTemplate -> LoadStatus.Skipped
            is DisplayTemplateDto.DrawerWithRoundBorderPhotosTemplate -> LoadStatus.Stopped
            else -> LoadStatus.Redirect("")
        }

    /**
     * Builds one ScreenConfig, with content cards sorted by their order value.
     */
    fun mapInterstitial(interstitialDto: InterstitialDto): ScreenConfig {
        // Computed once and used twice: as this screen's backgroundAsset and as the fallback
        // background for each content card.
        val config = mapBackground(interstitialDto.background)
        // The description is matched exactly against the set; a null description never matches.
        val headerBreaksLines =
            interstitialDto.description in LINE_BREAK_HEADER_INTERSTITIALS
        return ScreenConfig(
            name = interstitialDto.description.orEmpty(),
            content =
                interstitialDto.content
                    ?.map { mapContent(it, config, headerBreaksLines) }
                    ?.sortedWith(ContentOrderComparator())
                    .orEmpty(),
            displayTemplate = mapDisplayTemplate(interstitialDto.displayTemplate),
            fullScreen = interstitialDto.fullScreen ?: false,
            backgroundAsset = config,
            title = interstitialDto.title?.let { mapTitle(it) },
            clientConditions = mapClientConditions(interstitialDto.clientConditions),
        )
    }

    /**
     * Maps text through Markdown, then resolves icon, template and behavior with the shared
     * mappers; null texts render as empty Markdown.
     */
    fun mapButton(buttonDto: ButtonDto): PromoButton =
        PromoButton(
            header = markdownParser.parseMarkdown(markdown = buttonDto.primary.orEmpty()),
            subHeader = markdownParser.parseMarkdown(markdown = buttonDto.secondary.orEmpty()),
            icon = mapIcon(buttonDto.icon),
            template = mapButtonTemplate(buttonDto.displayTemplate),
            behavior = mapAction(buttonDto.action),
        )

    /**
     * Returns one content card. A null ordinal becomes order 0, and the nullable sections (rate
     * card, timer, title, list, buttons) stay null when the DTO omits them.
     */
    fun mapContent(
        contentDto: InterstitialContentDto,
        parentBackground: NavigationAction?,
        headerBreaksLines: Boolean,
    ): PromoCard2 {
        // A content-level background replaces the parent's even when it has no imageUri. In that
        // case mapBackground returns Dismiss rather than falling back to the parent's action.
        val effectiveAction =
            if (contentDto.background != null) mapBackground(contentDto.background) else parentBackground

        return PromoCard2(
            order = contentDto.ordinal ?: 0,
            backgroundAsset = effectiveAction,
            rateCardType = contentDto.rateCardType?.let { RateCardType2.fromDto(it) },
            timer = contentDto.timer?.let { mapTimer(it) },
            title = contentDto.title?.let { mapTitle(it, headerBreaksLines) },
            list = contentDto.list?.let { mapList(it) },
            buttons = contentDto.buttons?.map { mapButton(it) },
        )
    }

    /**
     * Orders cards by ascending order value. compareValues handles the Int comparison, so a
     * negative ordinal sorts before 0.
     */
    private class ContentOrderComparator : Comparator<PromoCard2> {
        override fun compare(
            first: PromoCard2,
            second: PromoCard2,
        ): Int = compareValues(first.order, second.order)
    }

    /**
     * The end time is resolved to epoch milliseconds by parseEndsAt, so an absent or malformed
     * endsAt gives 0.
     */
    fun mapTimer(timerDto: TimerDto): CountdownCard =
        CountdownCard(
            template = mapTimerTemplate(timerDto.displayTemplate),
            endAtInMilli = parseEndsAt(timerDto.endsAt),
            header = markdownParser.parseMarkdown(markdown = timerDto.primary.orEmpty()),
            subHeader = markdownParser.parseMarkdown(markdown = timerDto.secondary.orEmpty()),
            icon = mapIcon(timerDto.icon),
        )

    /**
     * A null items list becomes an empty list, so the card always has a list to render.
     */
    fun mapList(listDto: ListDto): ItemListCard =
        ItemListCard(
            template = mapListType(listDto.listType),
            items = listDto.items?.map { mapListItem(it) }.orEmpty(),
        )

    /**
     * Uses the same PromoCard model as titles but never applies line-break normalization to item
     * headers.
     */
    fun mapListItem(listItemDto: ListItemDto): PromoCard =
        PromoCard(
            header = markdownParser.parseMarkdown(markdown = listItemDto.primary.orEmpty()),
            subHeader = markdownParser.parseMarkdown(markdown = listItemDto.secondary.orEmpty()),
            icon = mapIcon(listItemDto.icon),
            imageUrl = listItemDto.imageUrl.orEmpty(),
        )

    /**
     * None, the bullet list and both carousels map to fixed templates; a custom list type keeps
     * its type string, and null or unknown types get an empty id.
     */
    fun mapListType(listType: InterstitialContentTemplate?): ItemListTemplate =
        when (listType) {
            is InterstitialContentTemplate.None -> ItemListTemplate.StackTemplate
            is InterstitialContentTemplate.IconBulletList -> ItemListTemplate.CarouselTemplate
            is InterstitialContentTemplate.HorizontalCarousel -> ItemListTemplate.GridTemplate
            is InterstitialContentTemplate.VerticalCarousel -> ItemListTemplate.PlainTemplate
            is InterstitialContentTemplate.CustomTemplate -> ItemListTemplate.IdItemTemplate(listType.type)
            else -> ItemListTemplate.IdItemTemplate("")
        }

    /**
     * Only the alert pill and default templates have fixed targets; a custom timer template keeps
     * its type, and anything else becomes an empty id.
     */
    fun mapTimerTemplate(timerTemplateDto: TimerTemplateDto?): CountdownTemplate =
        when (timerTemplateDto) {
            is TimerTemplateDto.StaticAlertPillTemplate -> CountdownTemplate.ExpiredTemplate
            is TimerTemplateDto.DefaultTemplate -> CountdownTemplate.TimerTemplate
            is TimerTemplateDto.CustomTimerTemplate -> CountdownTemplate.IdCountdownTemplate(timerTemplateDto.type)
            else -> CountdownTemplate.IdCountdownTemplate("")
        }

    /**
     * Returns epoch milliseconds, or 0 when endsAt is null or neither parser accepts it.
     */
    fun parseEndsAt(endsAt: String?): Long {
        if (endsAt == null) return 0L
        return try {
            // The first attempt expects an ISO-8601 timestamp with an offset such as +02:00 or Z.
            OffsetDateTime.parse(endsAt).toInstant().toEpochMilli()
        } catch (_: Exception) {
            try {
                // The fallback retries with Instant.parse in case the offset form fails. An
                // exception here is swallowed as well.
                Instant.parse(endsAt).toEpochMilli()
            } catch (_: Exception) {
                0L
            }
        }
    }

    /**
     * Declared as a member extension, so it can be called only within this mapper's scope. CRLF
     * pairs are first reduced to LF so that the carriage return does not stay before an inserted
     * break. For example, "a\nb\n\nc" becomes "a  \nb\n\nc": the blank-line paragraph break is
     * left intact.
     */
    fun String.normalizeLineBreaks(): String {
        // Turns each single newline into a Markdown hard break.
        return replace("\r\n", "\n").replace(SINGLE_NEWLINE, HARD_BREAK)
    }

    private companion object {
        /**
         * Descriptions of interstitials whose content titles get single newlines turned into hard
         * line breaks.
         */
        private val LINE_BREAK_HEADER_INTERSTITIALS = setOf(
            "ConvoIdeasIntroduction",
        )
        /**
         * Matches a newline with no newline directly before or after it, so runs of two or more
         * newlines are left untouched.
         */
        private val SINGLE_NEWLINE = Regex("(?<!\n)\n(?!\n)")

        /**
         * In Markdown, two trailing spaces before a newline force a line break instead of joining
         * the lines.
         */
        const val HARD_BREAK = "  \n"
    }
}
