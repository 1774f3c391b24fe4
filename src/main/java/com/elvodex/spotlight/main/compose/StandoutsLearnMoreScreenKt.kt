package com.elvodex.spotlight.main.compose

import alignment.Alignment
import alignment.ZIndex
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import com.aa.swipe.v3.design.components.button.ButtonStyle
import com.aa.swipe.v3.design.components.button.Buttons
import foundation.Image
import foundation.ScrollModifiers
import androidx.compose.ui.graphics.Brush
import graphics.Color
import androidx.compose.foundation.layout.BoxScope
import layout.Boxes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import layout.InsetsPadding
import layout.Spacers
import material.Dividers
import material.IconButtons
import measure.MeasurePolicy
import node.UiNode
import androidx.compose.ui.graphics.painter.Painter
import palette.PaletteTokens
import resources.PainterResources
import resources.StringResources
import runtime.ChangedFlags
import runtime.CompositionHelpers
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import runtime.Tracing
import androidx.compose.runtime.Updater
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.designtokens2.ColorToken
import app.designtokens2.TextStyle
import typography.TextAlign
import units.Dp

fun StandoutsLearnMoreHeader(onExitClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    // Each parameter owns a 3-bit slot in the changed mask, starting at bit 1. Here slot 0 (bits
    // 1-3) is onExitClick and slot 1 (bits 4-6) is modifier. A slot reads 2 for same, 4 for
    // changed or 6 for static, and bit 0 forces a run. The composer is consulted only for slots
    // the caller left at 0. An omitted argument, shown by its bit in defaults, is marked static.
    var dirty: Int = changed
    val restartComposer: Composer = composer.startRestartGroup(-1870766212)
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = (if (restartComposer.changedInstance(onExitClick)) 4 else 2) or changed
    }
    val modifierDefault: Int = defaults and 2
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if (changed and 0x30 == 0) {
        currentModifier = modifier
        dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
    } else {
        currentModifier = modifier
    }
    // Skip when no parameter changed and the composer allows skipping
    if (dirty and 0x13 == 18 && restartComposer.canSkip()) {
        restartComposer.skipToGroupEnd()
    } else {
        // The default is substituted only after the skip test, so a skipped call never builds it.
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // The trace start and end run only when a trace is in progress. They stay paired because
        // both checks sit inside the same non-skipped branch.
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart(
                -1870766212,
                dirty,
                -1,
                "com.aa.swipe.spotlight.main.compose.StandoutsLearnMoreHeader (StandoutsLearnMoreScreen.kt:112)",
            )
        }
        // Mask 13 (binary 1101) leaves start, end and bottom at their defaults, so only the top
        // gets 44dp. With the 56dp height this gives the 100dp that the scrolling column reserves
        // at its top.
        val headerModifier: Modifier = SizeKt.i(
            PaddingKt.r(SizeKt.h(currentModifier, 0.0f, 1, null), 0.0f, Dp.of(44f), 0.0f, 0.0f, 13, null),
            Dp.of(56f),
        )
        val alignments: Alignment.Provider = Alignment.PROVIDER
        val measurePolicy: MeasurePolicy = Boxes.boxMeasurePolicy(alignments.topStart(), false)
        val keyHash: Int = CompositionHelpers.currentKeyHash(restartComposer, 0).hashCode()
        val localMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap()
        val materializedModifier: Modifier = ComposedModifierKt.e(restartComposer, headerModifier)
        val nodeFactory: UiNode.Factory = UiNode.FACTORY
        val nodeConstructor: Function0<UiNode> = nodeFactory.nodeConstructor()
        if (restartComposer.applier() == null) {
            CompositionHelpers.invalidApplier()
        }
        // Node emission begins here and must be closed by the endNode after the children. The node
        // is created on first insertion and reused on recomposition. The measure policy, locals,
        // key hash and modifier are then written in that order.
        restartComposer.startReusableNode()
        if (restartComposer.inserting()) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        val updater: Composer = Updater.of(restartComposer)
        Updater.set(updater, measurePolicy, nodeFactory.setMeasurePolicy())
        Updater.set(updater, localMap, nodeFactory.setLocalMap())
        val setKeyHash = nodeFactory.setKeyHash()
        // The key hash is written only on insert or when it differs from the remembered value.
        // This avoids a node update on every recomposition.
        if (updater.inserting() || updater.rememberedValue() != keyHash) {
            updater.updateRememberedValue(keyHash)
            updater.apply(keyHash, setKeyHash)
        }
        Updater.set(updater, materializedModifier, nodeFactory.setModifier())
        val boxScope: BoxScope = BoxScopeInstance.INSTANCE
        val modifierCompanion: Modifier.Companion = Modifier
        // onExitClick's slot passes straight through as slot 0. 0x30000 sets bits 16-17, marking
        // slot 5, the exit icon, as static.
        IconButtons.iconButton(
            onExitClick,
            PaddingKt.r(boxScope.align(modifierCompanion, alignments.centerStart()), Dp.of(16f), 0.0f, 0.0f, 0.0f, 14, null),
            false,
            null,
            null,
            StandoutsLearnMoreSingletons.INSTANCE.exitIcon(),
            restartComposer,
            (dirty and 0xe) or 0x30000,
            28,
        )
        val textAlign: Int = TextAlign.FACTORY.standard()
        val title: String = StringResources.string(2131953946, restartComposer, 6)
        val titleColor: ColorToken = DesignTokens.Color.OnBackground.INSTANCE.primary(restartComposer, DesignTokens.Color.OnBackground.STABLE)
        val titleStyle: TextStyle = TypographyBodyTokens.INSTANCE.emphasized(restartComposer, TypographyBodyTokens.STABLE)
        Text.text(
            title, boxScope.align(modifierCompanion, alignments.center()), titleColor, titleStyle, null, null,
            TextAlign.box(textAlign), 0, false, 0, 0, null, restartComposer,
            (ColorToken.STABLE shl 6) or (TextStyle.STABLE shl 9), 0, 4016,
        )
        restartComposer.endNode()
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
        }
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        // When the call was skipped with a defaulted modifier, this still holds the caller's
        // value. The restart resends the same defaults, so Modifier is substituted again on the
        // next run.
        val finalModifier: Modifier? = currentModifier
        scope.updateScope { nextComposer: Composer, force: Int ->
            standoutsLearnMoreHeaderRestart(onExitClick, finalModifier, changed, defaults, nextComposer, force)
        }
    }
}

fun standoutsLearnMoreHeaderRestart(onExitClick: Function0<Unit>, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, force: Int): Unit {
    // The restart passes the caller's original mask with bit 0 set. Because the skip test includes
    // bit 0, a restarted call never skips its body.
    StandoutsLearnMoreHeader(onExitClick, modifier, composer, ChangedFlags.update(changed or 1), defaults)
    return Unit
}

fun StandoutsLearnMoreScreen(
    welcomeImage: Int,
    superLikeImage: Int,
    onExitClick: Function0<Unit>,
    onOkClick: Function0<Unit>,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    var dirty: Int = changed
    val restartComposer: Composer = composer!!.startRestartGroup(1135934187)
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = (if (restartComposer.changedInt(welcomeImage)) 4 else 2) or changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x30 == 0) {
        dirty = dirty or if (restartComposer.changedInt(superLikeImage)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x180 == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onExitClick)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0xc00 == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onOkClick)) 2048 else 1024
    }
    val modifierDefault: Int = defaults and 0x10
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
        currentModifier = modifier
    } else if (changed and 0x6000 == 0) {
        currentModifier = modifier
        dirty = dirty or if (restartComposer.changed(modifier)) 16384 else 8192
    } else {
        currentModifier = modifier
    }
    // Skip when no parameter changed and the composer allows skipping
    if (dirty and 0x2493 == 9362 && restartComposer.canSkip()) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart(
                1135934187,
                dirty,
                -1,
                "com.aa.swipe.spotlight.main.compose.StandoutsLearnMoreScreen (StandoutsLearnMoreScreen.kt:34)",
            )
        }
        val screenModifier: Modifier = SizeKt.f(currentModifier, 0.0f, 1, null)
        val colors: DesignTokens.Color = DesignTokens.Color.INSTANCE
        val colorsStable: Int = DesignTokens.Color.STABLE
        val backgroundModifier: Modifier = BackgroundKt.d(screenModifier, colors.background(restartComposer, colorsStable).color(), null, 2, null)
        val alignments: Alignment.Provider = Alignment.PROVIDER
        val boxPolicy: MeasurePolicy = Boxes.boxMeasurePolicy(alignments.topStart(), false)
        val boxKeyHash: Int = CompositionHelpers.currentKeyHash(restartComposer, 0).hashCode()
        val boxLocalMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap()
        val boxModifier: Modifier = ComposedModifierKt.e(restartComposer, backgroundModifier)
        val nodeFactory: UiNode.Factory = UiNode.FACTORY
        val boxConstructor: Function0<UiNode> = nodeFactory.nodeConstructor()
        if (restartComposer.applier() == null) {
            CompositionHelpers.invalidApplier()
        }
        // This outer Box node stays open until the final endNode. The content column, top bar and
        // button area open and close nested nodes inside it.
        restartComposer.startReusableNode()
        if (restartComposer.inserting()) {
            restartComposer.createNode(boxConstructor)
        } else {
            restartComposer.useNode()
        }
        val boxUpdater: Composer = Updater.of(restartComposer)
        Updater.set(boxUpdater, boxPolicy, nodeFactory.setMeasurePolicy())
        Updater.set(boxUpdater, boxLocalMap, nodeFactory.setLocalMap())
        val boxSetKeyHash = nodeFactory.setKeyHash()
        if (boxUpdater.inserting() || boxUpdater.rememberedValue() != boxKeyHash) {
            boxUpdater.updateRememberedValue(boxKeyHash)
            boxUpdater.apply(boxKeyHash, boxSetKeyHash)
        }
        Updater.set(boxUpdater, boxModifier, nodeFactory.setModifier())
        val boxScope: BoxScope = BoxScopeInstance.INSTANCE
        val modifierCompanion: Modifier.Companion = Modifier
        // The top padding of 100dp equals the header's footprint, 44dp top padding plus 56dp
        // height. The padding follows verticalScroll in the chain, so it scrolls with the content.
        // At scroll position 0 the first spacer therefore starts just below the top bar.
        val scrollModifier: Modifier = InsetsPadding.windowPadding(
            PaddingKt.r(
                ScrollModifiers.verticalScroll(
                    SizeKt.f(modifierCompanion, 0.0f, 1, null),
                    ScrollModifiers.rememberScrollState(0, restartComposer, 0, 1),
                    false, null, false, 14, null,
                ),
                0.0f, Dp.of(100f), 0.0f, 0.0f, 13, null,
            ),
        )
        val arrangement: Arrangement = Arrangement
        val contentPolicy: MeasurePolicy = ColumnKt.a(arrangement.k(), alignments.start(), restartComposer, 0)
        val contentKeyHash: Int = CompositionHelpers.currentKeyHash(restartComposer, 0).hashCode()
        val contentLocalMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap()
        val contentModifier: Modifier = ComposedModifierKt.e(restartComposer, scrollModifier)
        val contentConstructor: Function0<UiNode> = nodeFactory.nodeConstructor()
        if (restartComposer.applier() == null) {
            CompositionHelpers.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting()) {
            restartComposer.createNode(contentConstructor)
        } else {
            restartComposer.useNode()
        }
        val contentUpdater: Composer = Updater.of(restartComposer)
        Updater.set(contentUpdater, contentPolicy, nodeFactory.setMeasurePolicy())
        Updater.set(contentUpdater, contentLocalMap, nodeFactory.setLocalMap())
        val contentSetKeyHash = nodeFactory.setKeyHash()
        if (contentUpdater.inserting() || contentUpdater.rememberedValue() != contentKeyHash) {
            contentUpdater.updateRememberedValue(contentKeyHash)
            contentUpdater.apply(contentKeyHash, contentSetKeyHash)
        }
        Updater.set(contentUpdater, contentModifier, nodeFactory.setModifier())
        val columnScope: ColumnScopeInstance = ColumnScopeInstance.INSTANCE
        Spacers.spacer(SizeKt.i(modifierCompanion, Dp.of(40f)), restartComposer, 6)
        // welcomeImage is already in slot 0, matching StandoutsWelcomeSection's image slot. 0x30
        // marks the inline modifier as static.
        StandoutsWelcomeSection(welcomeImage, SizeKt.h(modifierCompanion, 0.0f, 1, null), restartComposer, (dirty and 0xe) or 0x30, 0)
        // Shifting right by 3 moves superLikeImage's slot 1 down to slot 0, where
        // StandoutsSuperLikeSection reads its image. 0x30 marks the inline modifier as static.
        StandoutsSuperLikeSection(superLikeImage, SizeKt.h(modifierCompanion, 0.0f, 1, null), restartComposer, ((dirty shr 3) and 0xe) or 0x30, 0)
        restartComposer.endNode()
        // The Box draws its children in emission order: scrolling column, top bar, gradient, then
        // button area. Each later child covers the earlier ones. The top bar gets the screen
        // background so scrolled content cannot show through it.
        val topBarModifier: Modifier = BackgroundKt.d(SizeKt.h(modifierCompanion, 0.0f, 1, null), colors.background(restartComposer, colorsStable).color(), null, 2, null)
        val topBarPolicy: MeasurePolicy = ColumnKt.a(arrangement.k(), alignments.start(), restartComposer, 0)
        val topBarKeyHash: Int = CompositionHelpers.currentKeyHash(restartComposer, 0).hashCode()
        val topBarLocalMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap()
        val topBarMaterialized: Modifier = ComposedModifierKt.e(restartComposer, topBarModifier)
        val topBarConstructor: Function0<UiNode> = nodeFactory.nodeConstructor()
        if (restartComposer.applier() == null) {
            CompositionHelpers.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting()) {
            restartComposer.createNode(topBarConstructor)
        } else {
            restartComposer.useNode()
        }
        val topBarUpdater: Composer = Updater.of(restartComposer)
        Updater.set(topBarUpdater, topBarPolicy, nodeFactory.setMeasurePolicy())
        Updater.set(topBarUpdater, topBarLocalMap, nodeFactory.setLocalMap())
        val topBarSetKeyHash = nodeFactory.setKeyHash()
        if (topBarUpdater.inserting() || topBarUpdater.rememberedValue() != topBarKeyHash) {
            topBarUpdater.updateRememberedValue(topBarKeyHash)
            topBarUpdater.apply(topBarKeyHash, topBarSetKeyHash)
        }
        Updater.set(topBarUpdater, topBarMaterialized, nodeFactory.setModifier())
        // onExitClick sits in slot 2 (bits 7-9), so a shift right by 6 lands it in the header's
        // slot 0. zIndex 2 draws the header above its sibling, the divider, in this column.
        StandoutsLearnMoreHeader(onExitClick, ZIndex.zIndex(SizeKt.h(modifierCompanion, 0.0f, 1, null), 2.0f), restartComposer, ((dirty shr 6) and 0xe) or 0x30, 0)
        val dividerThickness: Float = Dp.of(1f)
        val dividerColor: Long = DesignTokens.Color.OnBackground.INSTANCE.divider(restartComposer, DesignTokens.Color.OnBackground.STABLE).color()
        val gradientColors: Array<Color?> = arrayOfNulls<Color>(3)
        // 48 marks the 1dp thickness as static. Defaults 1 leaves the modifier at its default.
        Dividers.horizontalDivider(null, dividerThickness, dividerColor, restartComposer, 48, 1)
        // This closes the top bar column. The gradient and button area that follow are siblings of
        // it in the outer Box, not children of the top bar.
        restartComposer.endNode()
        // This is a 130dp strip pinned to the bottom of the Box. It lies over the end of the
        // scrolling column, behind the button area emitted after it.
        val gradientModifier: Modifier = boxScope.align(SizeKt.i(SizeKt.h(modifierCompanion, 0.0f, 1, null), Dp.of(130f)), alignments.bottomCenter())
        val brushFactory: Brush.Factory = Brush.Companion
        val paletteTokens: PaletteTokens = PaletteTokens.INSTANCE
        val paletteStable: Int = PaletteTokens.STABLE
        // Fades from transparent to the surface colour towards the bottom
        gradientColors[0] = Color.box(Color.copy(paletteTokens.surface(restartComposer, paletteStable).color(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null))
        // Mask 14 (binary 1110) overrides only alpha. The three stops are therefore the surface
        // colour at alpha 0, 0.8 and 1.
        gradientColors[1] = Color.box(Color.copy(paletteTokens.surface(restartComposer, paletteStable).color(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null))
        gradientColors[2] = Color.box(paletteTokens.surface(restartComposer, paletteStable).color())
        Boxes.box(
            BackgroundKt.b(gradientModifier, Brush.Factory.gradient(brushFactory, listOf(*gradientColors), 0.0f, 0.0f, 0, 14, null), null, 0.0f, 6, null),
            restartComposer,
            0,
        )
        val buttonAreaModifier: Modifier = PaddingKt.n(InsetsPadding.windowPadding(boxScope.align(modifierCompanion, alignments.bottomCenter())), Dp.of(24f))
        val buttonAreaPolicy: MeasurePolicy = Boxes.boxMeasurePolicy(alignments.topStart(), false)
        val buttonAreaKeyHash: Int = CompositionHelpers.currentKeyHash(restartComposer, 0).hashCode()
        val buttonAreaLocalMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap()
        val buttonAreaMaterialized: Modifier = ComposedModifierKt.e(restartComposer, buttonAreaModifier)
        val buttonAreaConstructor: Function0<UiNode> = nodeFactory.nodeConstructor()
        if (restartComposer.applier() == null) {
            CompositionHelpers.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting()) {
            restartComposer.createNode(buttonAreaConstructor)
        } else {
            restartComposer.useNode()
        }
        val buttonAreaUpdater: Composer = Updater.of(restartComposer)
        Updater.set(buttonAreaUpdater, buttonAreaPolicy, nodeFactory.setMeasurePolicy())
        Updater.set(buttonAreaUpdater, buttonAreaLocalMap, nodeFactory.setLocalMap())
        val buttonAreaSetKeyHash = nodeFactory.setKeyHash()
        if (buttonAreaUpdater.inserting() || buttonAreaUpdater.rememberedValue() != buttonAreaKeyHash) {
            buttonAreaUpdater.updateRememberedValue(buttonAreaKeyHash)
            buttonAreaUpdater.apply(buttonAreaKeyHash, buttonAreaSetKeyHash)
        }
        Updater.set(buttonAreaUpdater, buttonAreaMaterialized, nodeFactory.setModifier())
        val buttonStyle: ButtonStyle.Filled.Primary = ButtonStyle.Filled.Primary.INSTANCE
        val okLabel: String = StringResources.string(2131953945, restartComposer, 6)
        // onOkClick occupies bits 10-12 (0x1c00), which is also slot 3 of the button's parameters,
        // so it passes through unshifted. The 6 marks buttonStyle as static.
        Buttons.button(buttonStyle, boxScope.align(modifierCompanion, alignments.bottomCenter()), okLabel, onOkClick, restartComposer, (dirty and 0x1c00) or 6, 0)
        restartComposer.endNode()
        // This closes the outer Box opened at the start of the body. One endNode closes the button
        // area and this one closes the Box.
        restartComposer.endNode()
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
        }
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        val finalModifier: Modifier? = currentModifier
        scope.updateScope { nextComposer: Composer, force: Int ->
            standoutsLearnMoreScreenRestart(welcomeImage, superLikeImage, onExitClick, onOkClick, finalModifier, changed, defaults, nextComposer, force)
        }
    }
}

fun standoutsLearnMoreScreenRestart(
    welcomeImage: Int,
    superLikeImage: Int,
    onExitClick: Function0<Unit>,
    onOkClick: Function0<Unit>,
    modifier: Modifier?,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int,
): Unit {
    StandoutsLearnMoreScreen(welcomeImage, superLikeImage, onExitClick, onOkClick, modifier, composer, ChangedFlags.update(changed or 1), defaults)
    return Unit
}

fun StandoutsSuperLikeSection(image: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    val restartComposer: Composer = composer.startRestartGroup(1970692926)
    var dirty: Int
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = changed or (if (restartComposer.changedInt(image)) 4 else 2)
    } else {
        dirty = changed
    }
    val modifierDefault: Int = defaults and 2
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if (changed and 0x30 == 0) {
        currentModifier = modifier
        dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
    } else {
        currentModifier = modifier
    }
    // Skip when no parameter changed and the composer allows skipping
    if (dirty and 0x13 == 18 && restartComposer.canSkip()) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart(
                1970692926,
                dirty,
                -1,
                "com.aa.swipe.spotlight.main.compose.StandoutsSuperLikeSection (StandoutsLearnMoreScreen.kt:188)",
            )
        }
        val horizontalAlignment: Alignment.Horizontal = Alignment.PROVIDER.centerHorizontally()
        // 48 marks the horizontal alignment argument as static. Only the arrangement and composer
        // vary.
        val measurePolicy: MeasurePolicy = ColumnKt.a(Arrangement.k(), horizontalAlignment, restartComposer, 48)
        val keyHash: Int = CompositionHelpers.currentKeyHash(restartComposer, 0).hashCode()
        val localMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap()
        val materializedModifier: Modifier = ComposedModifierKt.e(restartComposer, currentModifier)
        val nodeFactory: UiNode.Factory = UiNode.FACTORY
        val nodeConstructor: Function0<UiNode> = nodeFactory.nodeConstructor()
        if (restartComposer.applier() == null) {
            CompositionHelpers.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting()) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        val updater: Composer = Updater.of(restartComposer)
        Updater.set(updater, measurePolicy, nodeFactory.setMeasurePolicy())
        Updater.set(updater, localMap, nodeFactory.setLocalMap())
        val setKeyHash = nodeFactory.setKeyHash()
        if (updater.inserting() || updater.rememberedValue() != keyHash) {
            updater.updateRememberedValue(keyHash)
            updater.apply(keyHash, setKeyHash)
        }
        Updater.set(updater, materializedModifier, nodeFactory.setModifier())
        val columnScope: ColumnScopeInstance = ColumnScopeInstance.INSTANCE
        // Passing the image's slot (dirty and 0xe) lets the painter lookup reuse the comparison
        // already made for image.
        val crownPainter: Painter = PainterResources.painter(image, restartComposer, dirty and 0xe)
        val modifierCompanion: Modifier.Companion = Modifier
        // 432 is 48 + 384, marking slot 1 (the literal description) and slot 2 (the inline size
        // modifier) as static.
        Image.image(crownPainter, "Superlike Crown", SizeKt.t(modifierCompanion, Dp.of(160f)), null, null, 0.0f, null, restartComposer, 432, 120)
        val spacing = 40f
        Spacers.spacer(SizeKt.i(modifierCompanion, Dp.of(spacing)), restartComposer, 6)
        // Mask 10 (binary 1010) leaves top and bottom at their defaults. Only start and end get
        // 40dp.
        val titleModifier: Modifier = PaddingKt.r(modifierCompanion, Dp.of(spacing), 0.0f, Dp.of(spacing), 0.0f, 10, null)
        val title: String = StringResources.string(2131953954, restartComposer, 6)
        val onBackground: DesignTokens.Color.OnBackground = DesignTokens.Color.OnBackground.INSTANCE
        val onBackgroundStable: Int = DesignTokens.Color.OnBackground.STABLE
        val titleColor: ColorToken = onBackground.primary(restartComposer, onBackgroundStable)
        val titleStyle: TextStyle = TypographyHeadingTokens.INSTANCE.heading(restartComposer, TypographyHeadingTokens.STABLE)
        val textAligns: TextAlign.Factory = TextAlign.FACTORY
        val titleAlign: TextAlign = TextAlign.box(textAligns.standard())
        val colorStable: Int = ColorToken.STABLE
        val styleStable: Int = TextStyle.STABLE
        // Color's stability goes into slot 2 (shl 6) and style's into slot 3 (shl 9). 0x30 marks
        // the padded modifier as static.
        Text.text(title, titleModifier, titleColor, titleStyle, null, null, titleAlign, 0, false, 0, 0, null, restartComposer, (colorStable shl 6) or 0x30 or (styleStable shl 9), 0, 4016)
        Spacers.spacer(SizeKt.i(modifierCompanion, Dp.of(16f)), restartComposer, 6)
        Text.text(
            StringResources.string(2131953953, restartComposer, 6), null, onBackground.primary(restartComposer, onBackgroundStable),
            TypographyBodyTokens.INSTANCE.regular(restartComposer, TypographyBodyTokens.STABLE), null, null,
            TextAlign.box(textAligns.standard()), 0, false, 0, 0, null, restartComposer, (colorStable shl 6) or (styleStable shl 9), 0, 4018,
        )
        // The gradient and button overlay the bottom of the same Box. This 96dp spacer lets the
        // description scroll up past them. Without it, the last lines would stay beneath the
        // overlay at full scroll.
        Spacers.spacer(SizeKt.i(modifierCompanion, Dp.of(96f)), restartComposer, 6)
        restartComposer.endNode()
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
        }
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        val finalModifier: Modifier? = currentModifier
        scope.updateScope { nextComposer: Composer, force: Int ->
            standoutsSuperLikeSectionRestart(image, finalModifier, changed, defaults, nextComposer, force)
        }
    }
}

fun standoutsSuperLikeSectionRestart(image: Int, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, force: Int): Unit {
    StandoutsSuperLikeSection(image, modifier, composer, ChangedFlags.update(changed or 1), defaults)
    return Unit
}

fun StandoutsWelcomeSection(image: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    val restartComposer: Composer = composer.startRestartGroup(202724782)
    var dirty: Int
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = changed or (if (restartComposer.changedInt(image)) 4 else 2)
    } else {
        dirty = changed
    }
    val modifierDefault: Int = defaults and 2
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if (changed and 0x30 == 0) {
        currentModifier = modifier
        dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
    } else {
        currentModifier = modifier
    }
    // Skip when no parameter changed and the composer allows skipping
    if (dirty and 0x13 == 18 && restartComposer.canSkip()) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart(
                202724782,
                dirty,
                -1,
                "com.aa.swipe.spotlight.main.compose.StandoutsWelcomeSection (StandoutsLearnMoreScreen.kt:148)",
            )
        }
        val horizontalPadding = 12f
        val startPadding: Float = Dp.of(horizontalPadding)
        val verticalPadding = 40f
        // Start and end are 12dp, and top and bottom are 40dp. The 40dp spacer below the image
        // reuses the vertical value.
        val sectionModifier: Modifier = PaddingKt.q(currentModifier, startPadding, Dp.of(verticalPadding), Dp.of(horizontalPadding), Dp.of(verticalPadding))
        val alignments: Alignment.Provider = Alignment.PROVIDER
        val horizontalAlignment: Alignment.Horizontal = alignments.centerHorizontally()
        val measurePolicy: MeasurePolicy = ColumnKt.a(Arrangement.k(), horizontalAlignment, restartComposer, 48)
        val keyHash: Int = CompositionHelpers.currentKeyHash(restartComposer, 0).hashCode()
        val localMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap()
        val materializedModifier: Modifier = ComposedModifierKt.e(restartComposer, sectionModifier)
        val nodeFactory: UiNode.Factory = UiNode.FACTORY
        val nodeConstructor: Function0<UiNode> = nodeFactory.nodeConstructor()
        if (restartComposer.applier() == null) {
            CompositionHelpers.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting()) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        val updater: Composer = Updater.of(restartComposer)
        Updater.set(updater, measurePolicy, nodeFactory.setMeasurePolicy())
        Updater.set(updater, localMap, nodeFactory.setLocalMap())
        val setKeyHash = nodeFactory.setKeyHash()
        if (updater.inserting() || updater.rememberedValue() != keyHash) {
            updater.updateRememberedValue(keyHash)
            updater.apply(keyHash, setKeyHash)
        }
        Updater.set(updater, materializedModifier, nodeFactory.setModifier())
        val columnScope: ColumnScope = ColumnScopeInstance.INSTANCE
        val welcomePainter: Painter = PainterResources.painter(image, restartComposer, dirty and 0xe)
        val modifierCompanion: Modifier.Companion = Modifier
        // The flags match the crown image: 432 marks the literal description and the 160dp size
        // modifier as static.
        Image.image(welcomePainter, "Welcome to Spotlight", SizeKt.t(modifierCompanion, Dp.of(160f)), null, null, 0.0f, null, restartComposer, 432, 120)
        Spacers.spacer(SizeKt.i(modifierCompanion, Dp.of(verticalPadding)), restartComposer, 6)
        val textAligns: TextAlign.Factory = TextAlign.FACTORY
        val titleAlign: Int = textAligns.standard()
        val title: String = StringResources.string(2131953959, restartComposer, 6)
        val onBackground: DesignTokens.Color.OnBackground = DesignTokens.Color.OnBackground.INSTANCE
        val onBackgroundStable: Int = DesignTokens.Color.OnBackground.STABLE
        val titleColor: ColorToken = onBackground.primary(restartComposer, onBackgroundStable)
        val titleStyle: TextStyle = TypographyHeadingTokens.INSTANCE.heading(restartComposer, TypographyHeadingTokens.STABLE)
        // The column already centres children horizontally. This align sets it explicitly for the
        // title, and the description below does the same.
        val titleModifier: Modifier = columnScope.align(modifierCompanion, alignments.centerHorizontally())
        val titleTextAlign: TextAlign = TextAlign.box(titleAlign)
        val colorStable: Int = ColorToken.STABLE
        val styleStable: Int = TextStyle.STABLE
        Text.text(title, titleModifier, titleColor, titleStyle, null, null, titleTextAlign, 0, false, 0, 0, null, restartComposer, (colorStable shl 6) or (styleStable shl 9), 0, 4016)
        Spacers.spacer(SizeKt.i(modifierCompanion, Dp.of(16f)), restartComposer, 6)
        val descriptionAlign: Int = textAligns.standard()
        val description: String = StringResources.string(2131953958, restartComposer, 6)
        val descriptionColor: ColorToken = onBackground.primary(restartComposer, onBackgroundStable)
        val descriptionStyle: TextStyle = TypographyBodyTokens.INSTANCE.regular(restartComposer, TypographyBodyTokens.STABLE)
        Text.text(
            description, columnScope.align(modifierCompanion, alignments.centerHorizontally()), descriptionColor, descriptionStyle, null, null,
            TextAlign.box(descriptionAlign), 0, false, 0, 0, null, restartComposer, (colorStable shl 6) or (styleStable shl 9), 0, 4016,
        )
        restartComposer.endNode()
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
        }
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        val finalModifier: Modifier? = currentModifier
        scope.updateScope { nextComposer: Composer, force: Int ->
            standoutsWelcomeSectionRestart(image, finalModifier, changed, defaults, nextComposer, force)
        }
    }
}

fun standoutsWelcomeSectionRestart(image: Int, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, force: Int): Unit {
    StandoutsWelcomeSection(image, modifier, composer, ChangedFlags.update(changed or 1), defaults)
    return Unit
}
