/*
 * Turns a user's profile data and the server's section layout config into Attribute card items,
 * each with an icon, a main text and an optional subtitle. A section is picked and each config
 * item goes to buildItem. buildItem reads text from the item's parent and child lists, or from
 * attributeText when both give nothing. combineSegments may fold several segments into one
 * template-formatted segment, and a SegmentRenderer joins segments into strings. Every result is
 * read from the User receiver; nothing is kept between calls.
 */
package app.profile.format

import app.ui.attribute.Attribute
import com.aa.swipe.R
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.model.User
import com.aa.swipe.model.isAttributeVisibleOnProfile
import com.aa.swipe.network.domains.config.dto.CallaRoSectionItemDto
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.swiper.model.config.CallaRoSectionItemType
import com.aa.swipe.swiper.model.config.SwiperFieldType
import profile.format.AttributeSegment
import profile.format.CombinedAttributeSegment
import profile.format.FormatTemplate
import profile.format.FutureVisionAttribute
import profile.format.LayoutType
import profile.format.ProfileLayoutItem
import profile.format.ResolvedAttributeSegment

/**
 * With useApiText set, a blank or missing text falls back to name. For example, text "  " with
 * name "Dog" gives "Dog". Without the flag, text is ignored.
 */
fun ProfileAttributeSelectionView.selectionText(useApiText: Boolean): String? {
    return if (useApiText) {
        val apiText = text?.takeIf { it.isNotBlank() }
        apiText ?: name
    } else {
        name
    }
}

/**
 * Metric always formats the number. The other system uses a singular string without the number for
 * exactly 1 and the plural string with the number otherwise. Strings come from the application
 * instance, not from an activity.
 */
fun User.distanceText(): String {
    val context = SwipeApplication.getInstance()
    val distance = this.distance
    return if (measurementSystem == MeasurementSystem.METRIC) {
        context.getString(R.string.distance_slug_metric, distance)
    } else if (distance == 1) {
        context.getString(R.string.distance_slug_singular)
    } else {
        context.getString(R.string.distance_slug_plural, distance)
    }
}

/**
 * Resolves each config item to a segment keyed by item.value and keeps config order. Items without
 * usable responses or a non-blank matching essay are dropped, so the result can be shorter than
 * items. Example: responses "Dog" and "Cat" give "Dog, Cat".
 */
fun User.toTextSegments(
    items: List<CallaRoSectionItemDto>?,
    useApiTextForAttributeResponses: Boolean,
): List<ResolvedAttributeSegment> {
    if (items.isNullOrEmpty()) return emptyList()
    return items.mapNotNull { item ->
        val assignedAttribute = userProfileAttributes.firstOrNull { it.id == item.value }
        val valueText = when {
            // An assigned attribute is used only for Attribute-typed items. Any other type reads
            // the essay even when an attribute with that id exists.
            assignedAttribute == null || item.type != CallaRoSectionItemType.Attribute -> {
                // fall back to essay, then null if missing.
                val essay = essays?.firstOrNull { it.attributeType == item.value }
                essay?.text?.takeIf { it.isNotBlank() }
            }
            else -> assignedAttribute.responses
                .mapNotNull { it.selectionText(useApiText = useApiTextForAttributeResponses) }
                .filter { it.isNotEmpty() }
                .joinToString(", ")
                .takeIf { it.isNotEmpty() }
        }
        valueText?.let { ResolvedAttributeSegment(attributeId = item.value, text = it) }
    }
}

/**
 * Applies the first template, in list order, whose non-empty required ids are all present across
 * both sides. With no match, no segments or no templates, the sides come back unchanged. Example:
 * parents [id 1], children [id 2] and a template requiring {1, 2} give parents [combined] and
 * children [].
 */
private fun combineSegments(
    parentSegments: List<ResolvedAttributeSegment>,
    childSegments: List<ResolvedAttributeSegment>,
    formatTemplates: List<FormatTemplate>,
): TemplatedRow {
    val allSegments = parentSegments + childSegments
    if (allSegments.isEmpty() || formatTemplates.isEmpty()) {
        return TemplatedRow(parents = parentSegments, children = childSegments)
    }
    val presentIds = allSegments.map { it.attributeId }.toSet()
    val template = formatTemplates.firstOrNull { it.requiredAttributeIds.isNotEmpty() && presentIds.containsAll(it.requiredAttributeIds) }
        ?: return TemplatedRow(parents = parentSegments, children = childSegments)
    val consumedIds = template.requiredAttributeIds.toSet()
    val combined = CombinedAttributeSegment(
        template = template,
        valuesById = allSegments.distinctBy { it.attributeId }.associate { it.attributeId to it.text },
    )
    // The combined segment replaces the consumed attributes. It goes to the parent
    // side if a consumed attribute is there, else to the child side, at the first
    // consumed position.
    val showOnParentSide = parentSegments.any { it.attributeId in consumedIds }

    return TemplatedRow(
        parents = parentSegments.replaceConsumedSegments(consumedIds, combined, emitCombinedHere = showOnParentSide),
        children = childSegments.replaceConsumedSegments(consumedIds, combined, emitCombinedHere = !showOnParentSide),
    )
}

/**
 * Drops every consumed segment. Only when emitCombinedHere is set does it put the combined segment
 * where the first consumed one stood, and unconsumed segments keep their order. The side chosen in
 * combineSegments always holds a consumed id, so each row gets the combined segment exactly once.
 */
private fun List<ResolvedAttributeSegment>.replaceConsumedSegments(
    consumedIds: Set<Int>,
    combinedSegment: CombinedAttributeSegment,
    emitCombinedHere: Boolean,
): List<AttributeSegment> {
    var emitted = false
    return buildList {
        this@replaceConsumedSegments.forEach { segment ->
            when {
                segment.attributeId !in consumedIds -> add(segment)
                emitCombinedHere && !emitted -> {
                    add(combinedSegment)
                    emitted = true
                }
            }
        }
    }
}

/**
 * Only the first section is read. A null layout item, missing sections or a null items list give
 * an empty result, and items that buildItem rejects are skipped.
 */
fun User.buildSectionItems(
    profileLayoutItem: ProfileLayoutItem?,
    renderer: SegmentRenderer,
    useApiTextForAttributeResponses: Boolean = false,
    formatTemplates: List<FormatTemplate> = emptyList(),
): List<Attribute> {
    val section = profileLayoutItem?.sections?.getOrNull(0) ?: return emptyList()
    return section.items?.mapNotNull { item ->
        buildItem(
            item = item,
            useApiTextForAttributeResponses = useApiTextForAttributeResponses,
            renderer = renderer,
            formatTemplates = formatTemplates,
        )
    }.orEmpty()
}

/**
 * Builds a card item from the parent/child attributes of a config item.
 * With both parent and child text, the child text is the title and the parent text the subtitle.
 * Without parent or child text, falls back to the item's own attribute or field text.
 * The icon comes from the item's icon, else from the attribute id.
 * Returns null when there is no icon or no title.
 */
fun User.buildItem(
    item: CallaRoSectionItemDto,
    useApiTextForAttributeResponses: Boolean,
    renderer: SegmentRenderer,
    formatTemplates: List<FormatTemplate> = emptyList(),
): Attribute? {
    // Hidden attributes are rejected before any text is built. The check covers only Attribute
    // items with a positive value.
    if (item.type == CallaRoSectionItemType.Attribute &&
        item.value > 0 &&
        !isAttributeVisibleOnProfile(item.value)
    ) return null
    // The config icon wins. The attribute-id mapping is tried when the item names no icon.
    val iconResource = item.icon?.iconForIcon() ?: item.value.iconForAttributeId()
    val rawParentSegments = toTextSegments(
        items = item.parent,
        useApiTextForAttributeResponses = useApiTextForAttributeResponses,
    )
    val rawChildSegments = toTextSegments(
        items = item.child,
        useApiTextForAttributeResponses = useApiTextForAttributeResponses,
    )

    var subtitle: String? = null
    val title = if (rawParentSegments.isNotEmpty() || rawChildSegments.isNotEmpty()) {
        val (parentSegments, childSegments) = combineSegments(rawParentSegments, rawChildSegments, formatTemplates)
        // parent and child -> subtitle: parent, title: child
        if (parentSegments.isNotEmpty() && childSegments.isNotEmpty()) {
            val childText = renderer.renderSegments(childSegments)
            subtitle = renderer.renderSegments(parentSegments)
            childText
        } else if (parentSegments.isNotEmpty()) {
            renderer.renderSegments(parentSegments)
        } else {
            renderer.renderSegments(childSegments)
        }
    } else {
        // fallback for fields
        val fallbackText = attributeText(
            id = item.value,
            type = item.type,
            useApiTextForAttributeResponses = useApiTextForAttributeResponses,
        )
        // Only a template whose required ids are exactly {item.value} can match here, because the
        // present ids hold just that one id.
        val fallbackTitle = if (item.type == CallaRoSectionItemType.Attribute && fallbackText != null) {
            val (parentSegments, childSegments) = combineSegments(
                parentSegments = listOf(ResolvedAttributeSegment(item.value, fallbackText)),
                childSegments = emptyList(),
                formatTemplates = formatTemplates,
            )
            // The child list is always empty here, since the single segment starts on the parent
            // side.
            renderer.renderSegments(parentSegments + childSegments)
        } else {
            fallbackText
        }
        // On this path the subtitle is the assigned attribute's own text, and only when the config
        // sets hasTitle.
        subtitle = attributeTitle(
            id = item.value,
            hasTitle = item.hasTitle,
        )
        fallbackTitle
    }

    // A card needs an icon and non-empty text; the subtitle may stay null.
    return if (iconResource != null && !title.isNullOrEmpty()) {
        Attribute(
            id = item.value,
            icon = iconResource,
            text = title,
            title = subtitle,
        )
    } else {
        null
    }
}

/**
 * Checks in order: an assigned attribute, read only for Attribute items; then fixed User fields
 * for Field items or the AGE id; then a non-blank essay with the same id. AGE is tested before the
 * field ids, so it yields the age whenever the attribute lookup found nothing. Field ids not
 * listed give null.
 */
fun User.attributeText(
    id: Int,
    type: CallaRoSectionItemType,
    useApiTextForAttributeResponses: Boolean,
): String? {
    val assignedAttribute = userProfileAttributes.firstOrNull { it.id == id }
        ?.takeIf { type == CallaRoSectionItemType.Attribute }
    return if (assignedAttribute != null) {
        assignedAttribute.responses
            .mapNotNull { it.selectionText(useApiText = useApiTextForAttributeResponses) }
            .filter { it.isNotEmpty() }
            .joinToString(", ")
            .takeIf { it.isNotEmpty() }
    } else if (type == CallaRoSectionItemType.Field || id == FutureVisionAttribute.AGE.id) {
        // do formatted text
        if (id == FutureVisionAttribute.AGE.id) {
            age?.toString()
        } else if (id == SwiperFieldType.Distance.value) {
            distanceText()
        } else if (id == SwiperFieldType.Occupation.value) {
            occupation
        } else if (id == SwiperFieldType.Education.value) {
            education
        } else if (id == SwiperFieldType.FaithStatement.value) {
            faithStatement
        } else if (id == SwiperFieldType.Essay.value) {
            aboutMe
        } else {
            null
        }
    } else {
        // Fallback to essay.
        val essay = essays?.firstOrNull { it.attributeType == id }
        essay?.text?.takeIf { it.isNotBlank() }
    }
}

/**
 * Returns the matched attribute's text, not its responses. It is null when hasTitle is false or no
 * attribute has that id.
 */
fun User.attributeTitle(
    id: Int,
    hasTitle: Boolean,
): String? = if (hasTitle) {
    userProfileAttributes.firstOrNull { it.id == id }?.text
} else {
    null
}

/**
 * Builds the card items of the second section of the [LayoutType.BIO_WITH_SECTIONS]
 * layout item, without format templates.
 */
fun User.buildProfileItems(
    layoutConfig: List<ProfileLayoutItem>,
    renderer: SegmentRenderer,
    useApiTextForAttributeResponses: Boolean = false,
): List<Attribute> {
    val out = mutableListOf<Attribute>()
    // Reads the first BIO_WITH_SECTIONS item and its section at index 1; a missing step leaves the
    // list empty. Because no templates are passed, each card shows plain comma-joined text.
    layoutConfig.firstOrNull { it.type == LayoutType.BIO_WITH_SECTIONS }
        ?.sections?.getOrNull(1)?.items
        ?.forEach { item ->
            buildItem(
                item = item,
                useApiTextForAttributeResponses = useApiTextForAttributeResponses,
                renderer = renderer,
            )?.let { out.add(it) }
        }
    return out
}
