/*
 * Renders lists of attribute entries (an icon, a text and an optional title) as Compose layouts.
 * The public layouts, each an extension on an AttributeScopes receiver, wrap their content in a
 * profile block, a card box or a squared box. They then hand the lists to three arrangement
 * helpers: a wrapping flow of pill-backed items, a horizontally scrolling row with separators, and
 * a vertical column of full-width items. Every path ends in attributeItem, which draws a 24dp
 * tinted icon beside one or two lines of text. No state is kept, so each call composes only from
 * the lists it is given.
 */
package com.aa.swipe.v3.design.components.attribute

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import blocks.AttributeScopes.AttributeSwipeScope
import blocks.AttributeScopes.AttributeSwipeScope.AttributeRowScope
import blocks.AttributeScopes.AttributeSwipeScope.AttributeSquaredScope
import com.aa.swipe.v3.design.components.profile.renderProfileBlock
import com.aa.swipe.v3.ext.bottomDivider
import com.aa.swipe.v3.ext.clippedShadow
import app.discovery.sections.AttributeData
import theme.applyBackground
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text

/**
 * Shows rowAttributes as a scrolling strip, then a 6dp gap, then columnAttributes as stacked
 * full-width items, all inside the profile block with 12dp padding above and below. Unlike
 * swipeAttributes, this emits the strip and the gap even when rowAttributes is empty.
 */
@Composable
fun AttributeSwipeScope.defaultAttributeLayout(
    rowAttributes: List<AttributeData>,
    columnAttributes: List<AttributeData>,
) {
    renderProfileBlock {
        Column(
            modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AttributeScope.attributeLazyRow(rowAttributes)
            Spacer(modifier = Modifier
                .height(6.dp))
            AttributeScope.attributeColumn(
                contentModifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                attributes = columnAttributes,
            )
        }
    }
}

/**
 * Uses the rounded card container with 16dp side and 20dp vertical padding. The column items get
 * only 4dp vertical content padding, so each item is as wide as the card's inner area.
 */
@Composable
fun AttributeRowScope.attributeRowList(attributes: List<AttributeData>) {
    attributeContainer(PaddingValues(horizontal = 16.dp, vertical = 20.dp)) {
        AttributeScope.attributeColumn(
            modifier = Modifier.fillMaxWidth(),
            contentModifier = Modifier.padding(vertical = 4.dp),
            attributes = attributes
        )
    }
}


/**
 * Same card as attributeRowList but with the pills layout and 24dp of vertical padding instead of
 * 20dp.
 */
@Composable
fun AttributeRowScope.attributeRowPills(attributes: List<AttributeData>) {
    attributeContainer(PaddingValues(horizontal = 16.dp, vertical = 24.dp)) {
        AttributeScope.attributeFlow(
            modifier = Modifier
                .fillMaxWidth(),
            attributes = attributes,
        )
    }
}

/**
 * The pill section is added only when rowAttributes is non-empty: an 8dp gap, the pills, a 24dp
 * full-width spacer carrying bottomDivider, and a 16dp gap. That gives 40dp between the pills and
 * the first column item, before that item's own 6dp top padding. Column items sit inside 16dp side
 * padding and add 10dp horizontal and 8dp vertical content padding of their own.
 */
@Composable
fun AttributeSwipeScope.swipeAttributes(modifier: Modifier = Modifier, rowAttributes: List<AttributeData>, columnAttributes: List<AttributeData>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        if (rowAttributes.isNotEmpty()) {
            Spacer(modifier = Modifier
                .height(8.dp))
            AttributeScope.attributeFlow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                attributes = rowAttributes,
            )
            // Full width so that the bottomDivider modifier spans the whole column rather than the
            // width of the pills.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .bottomDivider())
            Spacer(modifier = Modifier
                .height(16.dp))
        }
        AttributeScope.attributeColumn(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            contentModifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            attributes = columnAttributes,
        )
    }
}

/**
 * Mirrors attributeRowList, but uses the flat squared container instead of the shadowed card.
 */
@Composable
fun AttributeSquaredScope.attributeSquaredList(attributes: List<AttributeData>) {
    squaredContainer(PaddingValues(horizontal = 16.dp, vertical = 20.dp)) {
        AttributeScope.attributeColumn(
            modifier = Modifier.fillMaxWidth(),
            contentModifier = Modifier.padding(vertical = 4.dp),
            attributes = attributes
        )
    }
}

/**
 * Mirrors attributeRowPills inside the squared container.
 */
@Composable
fun AttributeSquaredScope.attributeSquaredPills(attributes: List<AttributeData>) {
    squaredContainer(PaddingValues(horizontal = 16.dp, vertical = 24.dp)) {
        AttributeScope.attributeFlow(
            modifier = Modifier
                .fillMaxWidth(),
            attributes = attributes,
        )
    }
}

/**
 * Items wrap onto a new line when the width runs out, with 8dp between items both across and down.
 * Each pill passes a 4dp icon-to-text gap instead of the 12dp default, and no title, so only the
 * text line appears.
 */
@Composable
fun AttributeScope.attributeFlow(modifier: Modifier = Modifier, attributes: List<AttributeData>) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (attribute in attributes) {
            smallAttributeItem(
                modifier = Modifier
                    .applyBackground(DesignTokens.Color.OnBackground.quinary, CircleShape)
                    .padding(vertical = 8.dp, horizontal = 10.dp),
                attribute = attribute,
                size = 4.dp,
            )
        }
    }
}

/**
 * Only the items in view are composed. A 1dp-wide, 32dp-tall separator follows every item except
 * the last. For example, three attributes give separators after indices 0 and 1 only, two in all.
 * Items use the 12dp default gap and show no title.
 */
@Composable
fun AttributeScope.attributeLazyRow(attributes: List<AttributeData>) {
    LazyRow {
        itemsIndexed(items = attributes, itemContent = { index, attribute ->
            smallAttributeItem(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                attribute = attribute,
            )
            // Vertical separator between neighbouring items
            if (attributes.lastIndex != index) {
                Box(
                    modifier = Modifier
                        .height(32.dp)
                        .width(1.dp)
                        .applyBackground(DesignTokens.Color.OnBackground.quaternary)
                )
            }
        })
    }
}

/**
 * modifier styles the whole column, while contentModifier is applied to every item. Each item sits
 * in a box with 6dp padding above and below, so neighbouring items end up 12dp apart. An empty
 * list yields an empty column that still carries modifier.
 */
@Composable
fun AttributeScope.attributeColumn(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    attributes: List<AttributeData>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        for (attribute: AttributeData in attributes) {
            Box(
                modifier = Modifier.padding(top = 6.dp, bottom = 6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                filledAttribute(attribute = attribute, modifier = contentModifier)
            }
        }
    }
}

/**
 * Passes no title, so attributeItem draws just one line: the text in the primary style.
 */
@Composable
fun AttributeScope.smallAttributeItem(modifier: Modifier = Modifier, attribute: AttributeData, size: Dp = 12.dp) {
    attributeItem(
        modifier = modifier,
        icon = attribute.icon,
        text = attribute.text,
        size = size
    )
}

/**
 * Passes the title, so a non-null title becomes the main line with the text below it. fillMaxWidth
 * is chained after the caller's modifier, so the row, padding included, spans the width it is
 * given.
 */
@Composable
fun AttributeScope.filledAttribute(modifier: Modifier = Modifier, attribute: AttributeData) {
    attributeItem(
        modifier = modifier.fillMaxWidth(),
        icon = attribute.icon,
        text = attribute.text,
        title = attribute.title,
    )
}


/**
 * size is the horizontal gap between the icon and the text column. When title is null, text is
 * drawn once in the primary style. Otherwise title is drawn in the primary style and text below it
 * in the tertiary colour and the secondary style. Every icon gets the same fixed
 * contentDescription.
 */
@Composable
fun AttributeScope.attributeItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    title: String? = null,
    size: Dp = 12.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "Attribute Image Icon",
            modifier = Modifier.size(24.dp),
            tint = DesignTokens.Color.OnBackground.primary.color
        )
        // With a title, the title is the main line and the text moves below it
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = title ?: text,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.primary,
            )
            if(title != null) {
                Text(
                    text = text,
                    color = DesignTokens.Color.OnBackground.tertiary,
                    style = TypographyBodyTokens.secondary,
                )
            }
        }
    }
}

/**
 * Fills the width with a minimum of 140dp, draws a rectangular background and a 1dp border, and
 * applies padding last so that the content sits inside the border. The content is centred in the
 * box.
 */
@Composable
fun AttributeSquaredScope.squaredContainer(padding: PaddingValues, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(min = 140.dp)
            .applyBackground(
                DesignTokens.Color.Container, RectangleShape
            )
            .border(1.dp, DesignTokens.Color.OnBackground.quinary.color)
            .padding(padding),
        contentAlignment = Alignment.Center,
        content = content
    )
}

/**
 * Like squaredContainer, but the shadow, background and border all use the cardMain shape. The
 * shadow is chained before the background, and padding again comes last so that the content sits
 * inside the border.
 */
@Composable
fun AttributeRowScope.attributeContainer(padding: PaddingValues, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(min = 140.dp)
            .clippedShadow(
                4.dp,
                DesignTokens.BorderRadius.cardMain.brush,
            )
            .applyBackground(
                DesignTokens.Color.Container,
                DesignTokens.BorderRadius.cardMain.brush,
            )
            .border(1.dp, DesignTokens.Color.BlockProfile.border.color, DesignTokens.BorderRadius.cardMain.brush)
            .padding(padding),
        contentAlignment = Alignment.Center,
        content = content
    )
}
