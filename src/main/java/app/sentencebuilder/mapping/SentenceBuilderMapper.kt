/*
 * Maps generated affinity-presentation sentence builder responses into the app's network DTOs. The
 * config's id, title and sentence are copied directly. Each step is mapped through
 * toSentenceBuilderStepDto, which copies the step's text fields and converts its icon.
 */
package app.sentencebuilder.mapping

/**
 * A null steps list stays null rather than becoming empty, and mapped steps keep their response
 * order.
 */
fun com.e2p.network._openapigen.affinitypresentation._api.SentenceBuilderSentenceBuilderConfigGetResponse.toSentenceBuilderConfigDto():
        com.aa.swipe.network.affinitynetwork.model.SentenceBuilderConfigDto =
            com.aa.swipe.network.affinitynetwork.model.SentenceBuilderConfigDto(
                id = id,
                title = title,
                sentence = sentence,
                steps = steps?.map { it.toSentenceBuilderStepDto() }
            )

/**
 * An absent icon stays null. A present value is converted with
 * CallaRoSectionItemIcon.fromValue.
 */
fun com.e2p.network._openapigen.affinitypresentation._api.SentenceBuilderSentenceBuilderStepGetResponse.toSentenceBuilderStepDto():
        com.aa.swipe.network.affinitynetwork.model.SentenceBuilderStepDto =
            com.aa.swipe.network.affinitynetwork.model.SentenceBuilderStepDto(
                profileAttributeId = profileAttributeId,
                displayText = displayText,
                hint = hint,
                icon = icon?.let { com.aa.swipe.swiper.model.config.CallaRoSectionItemIcon.getFrom(it) }
            )
