/*
 * Builds the discovery screen inside one root Box and turns each user event into a DiscoveryAction
 * sent through the ActionDispatcher. Content reads DiscoveryScreenState to pick exactly one main
 * body: the loader, the profile deck, or the header with an empty state. It then layers the action
 * bar, toasts, tutorial overlay, drameren tooltip, dialogs and drameren match UI on top. Several
 * holders are shared: onRootPositioned writes discoveryRootTopPx and
 * onDramerenTooltipAnchorChanged writes dramerenTooltipAnchorPx, and dramerenTooltipOffset reads
 * both. pinnedHeaderHeight, profileContentPadding, profileControlsAlpha and
 * contextualSwipeAwayState go to the header, list and scaffold lambdas and are read again here.
 * Most companion functions are the bodies of the cached callbacks, and each sends one action.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.DarkThemeKt
import androidx.compose.foundation.ImageKt
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.Alignment
import G0.o_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.lazy.LazyListState
import com.airbnb.lottie.compose.LottieCompositionSpec
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.ui.c_2
import androidx.compose.ui.d_2
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import drameren.DramerenModeMatchState
import com.aa.swipe.R
import com.aa.swipe.swiper.compose.DramerenToggleSheetKt
import com.app.swipe.ui.compose.DimensionExtensionsKt
import com.aa.swipe.v3.drameren.presentation.DramerenModePillDrawer
import com.aa.swipe.v3.design.components.profile.scaffold.ProfileScaffoldKt
import com.app.swipe.v3.design.components.profile.swiper.ContextualSwipeAwayState
import com.app.swipe.v3.design.components.profile.swiper.SwipeableDimState
import com.app.swipe.v3.design.components.profile.swiper.SwipeableDimStateKt
import com.aa.swipe.v3.design.components.toast.ToastHostKt
import com.aa.swipe.v3.design.components.toast.Toasts
import com.aa.swipe.v3.discovery.presentation.components.BouncerToastKt
import com.aa.swipe.v3.discovery.presentation.components.CongratulationsToastKt
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryState
import com.aa.swipe.v3.discovery.presentation.components.FutureVisionConfirmationDialogKt
import com.aa.swipe.v3.discovery.presentation.components.TabEmptyStateKt
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import app.design.tokens.DesignTokens
import discovery.deck.DeckItem
import discovery.deck.DiscoveryScreenState
import dispatch.ActionDispatcher
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import filters.Filter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.MutableFloatState

// Content of the discovery screen: background, deck or header with empty state, action bar, toasts, overlays and dialogs.
class DiscoveryScreenContent(
    private val modifier: d_2,
    private val dismissTutorialModifier: d_2,
    private val dimState: SwipeableDimState,
    private val state: DiscoveryScreenState,
    private val dispatcher: ActionDispatcher,
    private val discoveryRootTopPx: MutableFloatState,
    private val isPinnedHeaderVisible: MutableState<Boolean>,
    private val pinnedHeaderHeight: MutableIntState,
    private val lazyListState: LazyListState,
    private val showSwipeTutorialOverlay: Boolean,
    private val dramerenTooltipAnchorPx: MutableFloatState,
    private val profileContentPadding: MutableState<PaddingValues>,
    private val scope: CoroutineScope,
    private val profileControlsAlpha: MutableFloatState,
    private val contextualSwipeAwayState: MutableState<ContextualSwipeAwayState>
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Because the class is a Function2 over Composer and Int, an instance can be passed wherever a
     * composable body of that shape is expected. Both arguments go unchanged to Content, which
     * does all the work.
     */
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        Content(p1, p2)
    }

    /**
     * The background is emitted first, followed by exactly one of the loader, the deck, or the
     * header with empty state. After that come the layers gated by their own flags: action bar,
     * toasts, tutorial overlay, toast message, drameren tooltip, future vision dialog, toggle
     * sheet, drameren match UI and the active dialog.
     */
    fun Content(composer: androidx.compose.runtime.Composer, changed: Int) {
        // When the two low bits of changed equal 2 and composer.j() returns true, composer.M()
        // runs and Content returns before emitting anything, including the trace start. For
        // example, changed = 6 gives 6 and 3 = 2, so this path is taken if j() agrees. changed = 1
        // gives 1 and changed = 3 gives 3, so both always compose.
        if ((changed and 3) == 2 && composer.j()) {
            composer.M()
            return
        }
        // traceEventStart is paired with the traceEventEnd at the end of Content, and both are
        // guarded by isTraceInProgress. A new return placed between them would leave the trace
        // section open, because the end call would never run.
        if (isTraceInProgress()) {
            traceEventStart(-1628513184, changed, -1, "com.aa.swipe.v3.discovery.presentation.view.DiscoveryScreen.<anonymous> (DiscoveryScreen.kt:233)")
        }
        val rootModifier: d_2 = w_2.f(modifier, 0.0f, 1, null).p1(dismissTutorialModifier)
        composer.W(-301026182)
        val rootTopPx = discoveryRootTopPx
        var onPositioned: Any? = composer.E()
        // Every cached callback below follows one pattern. Read composer.E(). If that value is
        // identical to composerCompanion.a(), or if an input check is true, build a new lambda and
        // pass it to composer.u. Otherwise reuse the value that was read.
        val composerCompanion = androidx.compose.runtime.Composer.a
        if (onPositioned === composerCompanion.a()) {
            // This lambda is cached with no input check, so it keeps writing to the holder
            // captured on first composition. dramerenTooltipOffset reads that same holder.
            onPositioned = { coordinates: LayoutCoordinates -> onRootPositioned(rootTopPx, coordinates) }
            composer.u(onPositioned)
        }
        composer.Q()
        // rootModifier and onPositioned are combined by q_2.a. onRootPositioned is the only place
        // in this class that writes discoveryRootTopPx, so the tooltip offset depends on this
        // modifier staying on the root.
        val positionedModifier: d_2 = androidx.compose.ui.layout.q_2.a(rootModifier, onPositioned as Function1<LayoutCoordinates, Unit>)
        composer.W(-301023286)
        // The top padding follows the pinned header. When isPinnedHeaderVisible reads true,
        // pinnedHeaderHeight goes through pxToDp and into s_2.i. Otherwise s_2.g is built from
        // zeros. ScaffoldHeaderContent receives both holders further down.
        val contentPadding: PaddingValues = if (DiscoveryScreenKt.readBooleanStateWrapper(isPinnedHeaderVisible))
            androidx.compose.foundation.layout.s_2.i(0.0f, DimensionExtensionsKt.pxToDp(DiscoveryScreenKt.readIntStateWrapper(pinnedHeaderHeight), composer, 0), 0.0f, 0.0f, 13, null)
        else
            androidx.compose.foundation.layout.s_2.g(0.0f, 0.0f, 3, null)
        composer.Q()
        // dimModifier receives the padding chosen above together with dimState, so its result
        // changes whenever the pinned header is shown or hidden.
        val dimmedModifier: d_2 = SwipeableDimStateKt.dimModifier(positionedModifier, contentPadding, dimState)
        val alignment = Alignment.Companion
        // The root Box layout node is set up here. Its measure policy comes from
        // maybeCachedBoxMeasurePolicy with alignment.o() and propagateMinConstraints false. The
        // same node-building sequence repeats below for the logo Box, the deck Column, the list
        // Box, the header Column and the empty-state Box.
        val rootMeasurePolicy: MeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false)
        val rootKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0).hashCode()
        val rootLocalMap: CompositionLocalMap = composer.s()
        val rootNodeModifier: d_2 = c_2.e(composer, dimmedModifier)
        val node = ComposeUiNode.Companion
        val rootFactory: Function0<ComposeUiNode> = node.a()
        // invalidApplier is called when composer.k() returns null. In the Compose runtime that
        // function throws, so composition stops here and no node is built without an applier.
        if (composer.k() == null) {
            ComposablesKt.invalidApplier()
        }
        composer.J()
        // When composer.f() is true, rootFactory is handed to composer.L; otherwise composer.t()
        // is called. Every nested node below makes the same choice with its own factory.
        if (composer.f()) {
            composer.L(rootFactory)
        } else {
            composer.t()
        }
        val rootUpdater: androidx.compose.runtime.Composer = Updater.b(composer)
        // The measure policy, composition locals, key hash and modifier are applied in that order
        // through Updater.e and the ComposeUiNode.Companion setters. The key hash is written only
        // when rootUpdater.f() is true or rootUpdater.E() differs from rootKeyHash, so an
        // unchanged hash causes no write.
        Updater.e(rootUpdater, rootMeasurePolicy, node.c())
        Updater.e(rootUpdater, rootLocalMap, node.e())
        val rootSetKeyHash = node.b()
        if (rootUpdater.f() || rootUpdater.E() != rootKeyHash) {
            rootUpdater.u(rootKeyHash)
            rootUpdater.o(rootKeyHash, rootSetKeyHash)
        }
        Updater.e(rootUpdater, rootNodeModifier, node.d())
        // boxScope places the later layers against the root. The action bar, both toasts, the
        // toast host and the drameren tooltip each build their modifier from boxScope.h with an
        // Alignment value.
        val boxScope: androidx.compose.foundation.layout.BoxScope = androidx.compose.foundation.layout.e_2.a
        composer.W(2030150844)
        // The drameren gradient takes precedence over the theme. darkTheme only chooses between
        // the token background colour and header_background_v3 on the normal deck.
        if (state.isDramerenDeck()) {
            composer.W(-1489822734)
            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.a_2.b(w_2.f(d_2.g0, 0.0f, 1, null), DiscoveryScreenKt.getDramerenBackgroundGradient(), null, 0.0f, 6, null), composer, 6)
            composer.Q()
        } else {
            composer.W(2030157632)
            // The light or dark choice comes from isSystemInDarkTheme, not from any flag in
            // DiscoveryScreenState. A drameren deck never reaches this read.
            val darkTheme: Boolean = DarkThemeKt.isSystemInDarkTheme(composer, 0)
            composer.Q()
            if (darkTheme) {
                composer.W(-1489588684)
                androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.a_2.d(w_2.f(d_2.g0, 0.0f, 1, null), DesignTokens.Colors.Companion.current(composer, DesignTokens.Colors.stability).getBackground(), null, 2, null), composer, 0)
                composer.Q()
            } else {
                composer.W(-1489201897)
                // header_background_v3 is drawn with a null content description, so it is treated
                // as decorative. It uses the ContentScale from ContentScale.Companion.a().
                ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.header_background_v3, composer, 6), null, w_2.f(d_2.g0, 0.0f, 1, null), null, androidx.compose.ui.layout.ContentScale.Companion.a(), 0.0f, null, composer, 25008, 104)
                composer.Q()
            }
        }
        composer.Q()
        // The loader needs all three conditions. For example, with no items, loading true and
        // paginating false, the loader shows. With no items, loading true and paginating true, the
        // deck check below also fails, so the header with the empty state shows.
        if (state.getItems().isEmpty() && state.isLoading() && !state.isPaginating()) {
            composer.W(-1488663799)
            // The loader animation is loaded from R.raw.loader. readLoaderComposition passes the
            // composition on as-is, and it can be null until the raw resource has loaded.
            val loaderComposition: com.airbnb.lottie.compose.LottieCompositionResult = com.airbnb.lottie.compose.RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.a(LottieCompositionSpec.RawRes.b(R.raw.loader)), null, null, null, null, null, composer, 6, 62)
            val companion = d_2.g0
            // The logo is kept below the status bar. windowInsetsPadding with the status bar
            // insets is applied first, then 12 dp is passed to s_2.r, and the result goes through
            // w_2.h.
            val logoBoxModifier: d_2 = w_2.h(androidx.compose.foundation.layout.s_2.r(companion.windowInsetsPadding(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6)), 0.0f, androidx.compose.ui.unit.Dp.g(12f), 0.0f, 0.0f, 13, null), 0.0f, 1, null)
            val logoMeasurePolicy: MeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.e(), false)
            val logoKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0).hashCode()
            val logoLocalMap: CompositionLocalMap = composer.s()
            val logoNodeModifier: d_2 = c_2.e(composer, logoBoxModifier)
            val logoFactory: Function0<ComposeUiNode> = node.a()
            if (composer.k() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.J()
            if (composer.f()) {
                composer.L(logoFactory)
            } else {
                composer.t()
            }
            val logoUpdater: androidx.compose.runtime.Composer = Updater.b(composer)
            Updater.e(logoUpdater, logoMeasurePolicy, node.c())
            Updater.e(logoUpdater, logoLocalMap, node.e())
            val logoSetKeyHash = node.b()
            if (logoUpdater.f() || logoUpdater.E() != logoKeyHash) {
                logoUpdater.u(logoKeyHash)
                logoUpdater.o(logoKeyHash, logoSetKeyHash)
            }
            Updater.e(logoUpdater, logoNodeModifier, node.d())
            // The logo image carries the content description "Discovery Logo" and is the only
            // child of its Box. The Lottie loader follows after composer.x(), built from the plain
            // companion modifier.
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231604, composer, 6), "Discovery Logo", w_2.E(companion, null, false, 3, null), null, null, 0.0f, null, composer, 432, 120)
            composer.x()
            com.airbnb.lottie.compose.LottieAnimationKt.LottieAnimation(readLoaderComposition(loaderComposition), w_2.f(companion, 0.0f, 1, null), false, false, null, 0.0f, Int.MAX_VALUE, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null, composer, 1572912, 0, 0, 4194236)
            composer.Q()
        } else {
            composer.W(-1487180604)
            // The deck needs items, must not be out of profiles, and must have no error. For
            // example, 5 items with a non-null error skip the deck and show the header with the
            // empty state, even though items exist.
            if (!state.getItems().isEmpty() && !state.isOutOfProfiles() && state.getError() == null) {
                composer.W(-1482729686)
                // Only the first item is tracked. LifecycleStartEffect is keyed on its id, so a
                // new top card restarts the effect and onProfileStarted dispatches ProfileStarted
                // for that card. Each return to the started lifecycle state dispatches it again
                // for the same card.
                val firstItem: DeckItem = state.getItems().first()
                val id = firstItem.getId()
                composer.W(2030377096)
                // onStart is rebuilt when composer.V returns true for dispatcher or firstItem, or
                // when composer.E() yields composerCompanion.a(). Without the firstItem check, a
                // reused lambda could dispatch ProfileStarted for a card that is no longer on top.
                val startInvalid = composer.V(dispatcher) or composer.V(firstItem)
                var onStart: Any? = composer.E()
                if (startInvalid || onStart === composerCompanion.a()) {
                    onStart = { effectScope: LifecycleStartStopEffectScope -> onProfileStarted(dispatcher, firstItem, effectScope) }
                    composer.u(onStart)
                }
                composer.Q()
                LifecycleEffectKt.LifecycleStartEffect(id, null, onStart as Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult>, composer, 0, 2)
                // Density from LocalDensity is passed to ProfileHeaderContent together with
                // profileContentPadding and dramerenTooltipAnchorPx. Those two holders are read
                // later in this method for the tutorial overlay padding and the tooltip offset.
                val density: androidx.compose.ui.unit.Density = composer.X(LocalDensity)
                // headerContent and listContent are built once before the layout branch, so both
                // layouts below show the same header and list lambdas.
                val headerContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1375331939, true, ProfileHeaderContent(density, profileContentPadding, state, dispatcher, dramerenTooltipAnchorPx), composer, 54)
                // lazyListState goes to ProfileListContent and, in the scaffold branch, also to
                // ProfileScaffold, so the scaffold and the list share one scroll state.
                val listContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1777002021, true, ProfileListContent(state, dispatcher, lazyListState, scope, profileControlsAlpha, contextualSwipeAwayState), composer, 54)
                // The Column layout is used only when collapsing is disabled and the profile is
                // full-screen or expanded. For example, collapsing false with expanded true gives
                // the Column. Collapsing true with full-screen true gives ProfileScaffold with
                // collapsing on. All flags false gives ProfileScaffold with collapsing off.
                if (!state.isCollapsingHeaderEnabled() && (state.isFullScreenProfile() || state.isProfileExpanded())) {
                    composer.W(-1475094386)
                    val companion = d_2.g0
                    // The Column is pushed below the status bar with windowInsetsPadding before
                    // w_2.f. Unlike the scaffold branch, no pinned-header state is passed here.
                    val columnModifier: d_2 = w_2.f(companion.windowInsetsPadding(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6)), 0.0f, 1, null)
                    val columnMeasurePolicy: MeasurePolicy = f_2.a(androidx.compose.foundation.layout.c_2.a.k(), alignment.k(), composer, 0)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0).hashCode()
                    val columnLocalMap: CompositionLocalMap = composer.s()
                    val columnNodeModifier: d_2 = c_2.e(composer, columnModifier)
                    val columnFactory: Function0<ComposeUiNode> = node.a()
                    if (composer.k() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.J()
                    if (composer.f()) {
                        composer.L(columnFactory)
                    } else {
                        composer.t()
                    }
                    val columnUpdater: androidx.compose.runtime.Composer = Updater.b(composer)
                    Updater.e(columnUpdater, columnMeasurePolicy, node.c())
                    Updater.e(columnUpdater, columnLocalMap, node.e())
                    val columnSetKeyHash = node.b()
                    if (columnUpdater.f() || columnUpdater.E() != columnKeyHash) {
                        columnUpdater.u(columnKeyHash)
                        columnUpdater.o(columnKeyHash, columnSetKeyHash)
                    }
                    Updater.e(columnUpdater, columnNodeModifier, node.d())
                    val columnScope = ColumnScopeInstance.INSTANCE
                    // headerContent is emitted before the list Box, so the header comes first in
                    // the Column. The list Box uses ColumnScope.c with 1.0f, the same call the
                    // empty-state Box uses further down.
                    headerContent.invoke(composer, 6)
                    val listBoxModifier: d_2 = ColumnScope.c(columnScope, w_2.h(companion, 0.0f, 1, null), 1.0f, false, 2, null)
                    val listBoxMeasurePolicy: MeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false)
                    val listBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0).hashCode()
                    val listBoxLocalMap: CompositionLocalMap = composer.s()
                    val listBoxNodeModifier: d_2 = c_2.e(composer, listBoxModifier)
                    val listBoxFactory: Function0<ComposeUiNode> = node.a()
                    if (composer.k() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.J()
                    if (composer.f()) {
                        composer.L(listBoxFactory)
                    } else {
                        composer.t()
                    }
                    val listBoxUpdater: androidx.compose.runtime.Composer = Updater.b(composer)
                    Updater.e(listBoxUpdater, listBoxMeasurePolicy, node.c())
                    Updater.e(listBoxUpdater, listBoxLocalMap, node.e())
                    val listBoxSetKeyHash = node.b()
                    if (listBoxUpdater.f() || listBoxUpdater.E() != listBoxKeyHash) {
                        listBoxUpdater.u(listBoxKeyHash)
                        listBoxUpdater.o(listBoxKeyHash, listBoxSetKeyHash)
                    }
                    Updater.e(listBoxUpdater, listBoxNodeModifier, node.d())
                    // Here listContent gets zero padding from s_2.g directly. In the scaffold
                    // branch it is reached only through ScaffoldBodyContent.
                    listContent.invoke(androidx.compose.foundation.layout.s_2.g(0.0f, 0.0f, 3, null), composer, 54)
                    composer.x()
                    composer.x()
                    composer.Q()
                } else {
                    composer.W(-1474368583)
                    // statusBarTop is an Int worked out from the status bar insets and
                    // LocalDensity. ScaffoldHeaderContent receives it together with
                    // isPinnedHeaderVisible and pinnedHeaderHeight, the same holders that set the
                    // root padding.
                    val statusBarTop: Int = WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6).c(composer.X(LocalDensity))
                    val companion = d_2.g0
                    // collapsingHeader needs both flags. With collapsing enabled and an expanded,
                    // not full-screen, profile, this branch is still reached, but false is passed
                    // to ProfileScaffold.
                    val collapsingHeader = state.isCollapsingHeaderEnabled() && state.isFullScreenProfile()
                    val scaffoldHeader: ComposableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(736984194, true, ScaffoldHeaderContent(dispatcher, statusBarTop, state, isPinnedHeaderVisible, pinnedHeaderHeight), composer, 54)
                    val scaffoldBody: ComposableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1964674168, true, ScaffoldBodyContent(listContent), composer, 54)
                    // ProfileScaffold receives lazyListState, collapsingHeader and three content
                    // lambdas: headerContent, the scaffold header built above, and the body that
                    // wraps listContent.
                    ProfileScaffoldKt.ProfileScaffold(lazyListState, companion, collapsingHeader, headerContent, scaffoldHeader, scaffoldBody, composer, 224304, 0)
                    composer.Q()
                }
                composer.Q()
            } else {
                composer.W(-1487414096)
                val companion = d_2.g0
                // This header-and-empty-state Column covers every remaining case. That means no
                // items outside the first-load loader case, out of profiles, or an error set while
                // items exist.
                val headerColumnModifier: d_2 = companion.windowInsetsPadding(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6))
                val headerColumnMeasurePolicy: MeasurePolicy = f_2.a(androidx.compose.foundation.layout.c_2.a.k(), alignment.k(), composer, 0)
                val headerColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0).hashCode()
                val headerColumnLocalMap: CompositionLocalMap = composer.s()
                val headerColumnNodeModifier: d_2 = c_2.e(composer, headerColumnModifier)
                val headerColumnFactory: Function0<ComposeUiNode> = node.a()
                if (composer.k() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.J()
                if (composer.f()) {
                    composer.L(headerColumnFactory)
                } else {
                    composer.t()
                }
                val headerColumnUpdater: androidx.compose.runtime.Composer = Updater.b(composer)
                Updater.e(headerColumnUpdater, headerColumnMeasurePolicy, node.c())
                Updater.e(headerColumnUpdater, headerColumnLocalMap, node.e())
                val headerColumnSetKeyHash = node.b()
                if (headerColumnUpdater.f() || headerColumnUpdater.E() != headerColumnKeyHash) {
                    headerColumnUpdater.u(headerColumnKeyHash)
                    headerColumnUpdater.o(headerColumnKeyHash, headerColumnSetKeyHash)
                }
                Updater.e(headerColumnUpdater, headerColumnNodeModifier, node.d())
                val columnScope = ColumnScopeInstance.INSTANCE
                val filters = state.getFilters()
                val filtersEnabled = state.isFiltersEnabled()
                val boostActive = state.isBoostActive()
                val unreadCount = state.getUnreadCount()
                val boostEndTimeMillis = state.getBoostEndTimeMillis()
                val boostStartTimeMillis = state.getBoostStartTimeMillis()
                val boostAvailable = state.isBoostAvailable()
                val boostEligible = state.isBoostEligible()
                // deckEmpty is true when there are no items or the state is out of profiles. It
                // can be false here when items exist but an error sent control to this branch.
                val deckEmpty: Boolean
                if (!state.getItems().isEmpty() && !state.isOutOfProfiles()) {
                    deckEmpty = false
                } else {
                    deckEmpty = true
                }
                val showHeaderBadge = state.getShowHeaderBadge()
                val dramerenDeck = state.isDramerenDeck()
                val dramerenAvailable = state.isDramerenAvailable()
                val dramerenCooldownMillis = state.getDramerenCooldownMillis()
                val showDramerenPill = state.getShowDramerenPill()
                val headerModifier: d_2 = androidx.compose.foundation.layout.s_2.r(companion, 0.0f, androidx.compose.ui.unit.Dp.g(8f), 0.0f, 0.0f, 13, null)
                // getHasSeenAllProfiles() is compared with true, so null counts as not seen. For
                // example, outOfProfiles false with null shows the header actions, while
                // outOfProfiles false with true hides them.
                val showHeaderActions = !state.isOutOfProfiles() && state.getHasSeenAllProfiles() != true
                // headerExpanded is always the negation of headerCollapsed. Both are passed, so
                // the header receives the same fact in two positions.
                val headerExpanded = !state.isHeaderCollapsed()
                val headerCollapsed = state.isHeaderCollapsed()
                val emptyState: DiscoveryState? = state.getEmptyState()
                val showHeaderTooltip = state.getShowHeaderTooltip()
                val showFilterTooltip = state.getShowFilterTooltip()
                composer.W(-1346690550)
                val anchorPx = dramerenTooltipAnchorPx
                var onAnchorChanged: Any? = composer.E()
                // onAnchorChanged is built once with no input check, because it captures only the
                // anchorPx holder. dramerenTooltipOffset later reads that same holder to place the
                // tooltip.
                if (onAnchorChanged === composerCompanion.a()) {
                    onAnchorChanged = { anchor: Float -> onDramerenTooltipAnchorChanged(anchorPx, anchor) }
                    composer.u(onAnchorChanged)
                }
                composer.Q()
                composer.W(-1346682771)
                // The six header callbacks from here on are rebuilt only when composer.V returns
                // true for dispatcher or on the companion-value match. Each one captures only
                // dispatcher and forwards to one companion function.
                val filterInvalid = composer.V(dispatcher)
                var onFilter: Any? = composer.E()
                if (filterInvalid || onFilter === composerCompanion.a()) {
                    onFilter = { filter: Filter -> onFilterSelected(dispatcher, filter) }
                    composer.u(onFilter)
                }
                composer.Q()
                composer.W(-1346677360)
                val settingsInvalid = composer.V(dispatcher)
                var onSettings: Any? = composer.E()
                if (settingsInvalid || onSettings === composerCompanion.a()) {
                    onSettings = { onSettingsClick(dispatcher) }
                    composer.u(onSettings)
                }
                composer.Q()
                composer.W(-1346653658)
                val boostInvalid = composer.V(dispatcher)
                var onBoost: Any? = composer.E()
                if (boostInvalid || onBoost === composerCompanion.a()) {
                    onBoost = { onBoostClick(dispatcher) }
                    composer.u(onBoost)
                }
                composer.Q()
                composer.W(-1346649719)
                val dramerenInvalid = composer.V(dispatcher)
                var onDramerenMode: Any? = composer.E()
                if (dramerenInvalid || onDramerenMode === composerCompanion.a()) {
                    onDramerenMode = { onDramerenModeClick(dispatcher) }
                    composer.u(onDramerenMode)
                }
                composer.Q()
                composer.W(-1346646179)
                val rewindInvalid = composer.V(dispatcher)
                var onRewind: Any? = composer.E()
                if (rewindInvalid || onRewind === composerCompanion.a()) {
                    onRewind = { onRewindClick(dispatcher) }
                    composer.u(onRewind)
                }
                composer.Q()
                composer.W(-1346642753)
                val timerInvalid = composer.V(dispatcher)
                var onTimerExpired: Any? = composer.E()
                if (timerInvalid || onTimerExpired === composerCompanion.a()) {
                    onTimerExpired = { onBoostTimerExpired(dispatcher) }
                    composer.u(onTimerExpired)
                }
                composer.Q()
                // All header values are read from state during this composition and passed by
                // value. The callbacks read nothing from state, so a click always acts on what the
                // dispatcher's receiver currently holds.
                DiscoveryScreenKt.DiscoveryHeader(dispatcher, headerModifier, filters, filtersEnabled, boostActive, unreadCount, boostEndTimeMillis, boostStartTimeMillis, boostAvailable, boostEligible, showHeaderBadge, dramerenDeck, onAnchorChanged as Function1<Float, Unit>, onFilter as Function1<Filter, Unit>, onSettings as Function0<Unit>, deckEmpty, dramerenAvailable, showDramerenPill,
                        showHeaderActions, headerExpanded, headerCollapsed, emptyState, showHeaderTooltip, showFilterTooltip, dramerenCooldownMillis, onBoost as Function0<Unit>, onDramerenMode as Function0<Unit>, onRewind as Function0<Unit>, onTimerExpired as Function0<Unit>, composer, 48, 384, 0, 0)
                // The empty-state Box takes the rest of the Column through ColumnScope.c with 1.0f
                // and then w_2.h. Its content is placed with alignment.e(), the same alignment the
                // logo Box uses.
                val emptyStateBoxModifier: d_2 = w_2.h(ColumnScope.c(columnScope, companion, 1.0f, false, 2, null), 0.0f, 1, null)
                val emptyStateMeasurePolicy: MeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.e(), false)
                val emptyStateKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0).hashCode()
                val emptyStateLocalMap: CompositionLocalMap = composer.s()
                val emptyStateNodeModifier: d_2 = c_2.e(composer, emptyStateBoxModifier)
                val emptyStateFactory: Function0<ComposeUiNode> = node.a()
                if (composer.k() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.J()
                if (composer.f()) {
                    composer.L(emptyStateFactory)
                } else {
                    composer.t()
                }
                val emptyStateUpdater: androidx.compose.runtime.Composer = Updater.b(composer)
                Updater.e(emptyStateUpdater, emptyStateMeasurePolicy, node.c())
                Updater.e(emptyStateUpdater, emptyStateLocalMap, node.e())
                val emptyStateSetKeyHash = node.b()
                if (emptyStateUpdater.f() || emptyStateUpdater.E() != emptyStateKeyHash) {
                    emptyStateUpdater.u(emptyStateKeyHash)
                    emptyStateUpdater.o(emptyStateKeyHash, emptyStateSetKeyHash)
                }
                Updater.e(emptyStateUpdater, emptyStateNodeModifier, node.d())
                // getEmptyState is read a second time for TabEmptyState. The click handlers read
                // it again when they run, so they act on the state current at click time.
                val currentEmptyState: DiscoveryState? = state.getEmptyState()
                composer.W(-1089560690)
                // onPrimary and onSecondary capture state as well as dispatcher, so both are
                // rebuilt when composer.V reports either of them. Otherwise a click could route on
                // an old empty state.
                val primaryInvalid = composer.V(state) or composer.V(dispatcher)
                var onPrimary: Any? = composer.E()
                if (primaryInvalid || onPrimary === composerCompanion.a()) {
                    onPrimary = { onEmptyStatePrimaryClick(state, dispatcher) }
                    composer.u(onPrimary)
                }
                composer.Q()
                composer.W(-1089539284)
                val secondaryInvalid = composer.V(state) or composer.V(dispatcher)
                var onSecondary: Any? = composer.E()
                if (secondaryInvalid || onSecondary === composerCompanion.a()) {
                    onSecondary = { onEmptyStateSecondaryClick(state, dispatcher) }
                    composer.u(onSecondary)
                }
                composer.Q()
                // TabEmptyState gets both callbacks. For LoadFailed the secondary callback sends
                // nothing, as onEmptyStateSecondaryClick shows.
                TabEmptyStateKt.TabEmptyState(currentEmptyState, onPrimary as Function0<Unit>, null, onSecondary as Function0<Unit>, composer, 0, 4)
                composer.x()
                composer.x()
                composer.Q()
            }
            composer.Q()
        }
        composer.W(2030749213)
        // The action bar is checked separately from the body branch. It appears over the loader,
        // the deck or the empty-state header whenever getTopProfile() is non-null and getError()
        // is null.
        if (state.getTopProfile() != null && state.getError() == null) {
            val isTopCardAd = state.isTopCardAd()
            // The action bar is aligned through boxScope.h with alignment.b(), and 80 dp is passed
            // to w_2.i.
            val actionBarModifier: d_2 = w_2.i(boxScope.h(d_2.g0, alignment.b()), androidx.compose.ui.unit.Dp.g(80f))
            val isLoading = state.isLoading()
            val isTopCardSwipeable = state.isTopCardSwipeable()
            // controlsAlpha is read from profileControlsAlpha, the holder that ProfileListContent
            // also receives, so the bar's alpha follows what the list writes there.
            val controlsAlpha: Float = DiscoveryScreenKt.readFloatStateWrapper(profileControlsAlpha)
            val profileToRewind = state.getProfileToRewind()
            composer.W(2030754251)
            // onAction captures state, so it is rebuilt when state or dispatcher is reported
            // changed. onActionBarFallback reads the top profile from that captured state when
            // clicked.
            val actionInvalid = composer.V(state) or composer.V(dispatcher)
            var onAction: Any? = composer.E()
            if (actionInvalid || onAction === composerCompanion.a()) {
                onAction = { onActionBarClick(state, dispatcher) }
                composer.u(onAction)
            }
            composer.Q()
            DiscoveryScreenKt.DiscoveryActionBarWrapper(actionBarModifier, isTopCardAd, onAction as Function0<Unit>, isLoading, isTopCardSwipeable, controlsAlpha, profileToRewind, composer, 0, 0)
        }
        composer.Q()
        val showCelebrationToast = state.getShowCelebrationToast()
        composer.W(2030778404)
        val celebrationInvalid = composer.V(dispatcher)
        var onCelebrationDismiss: Any? = composer.E()
        if (celebrationInvalid || onCelebrationDismiss === composerCompanion.a()) {
            onCelebrationDismiss = { onCelebrationToastDismiss(dispatcher) }
            composer.u(onCelebrationDismiss)
        }
        composer.Q()
        val companion = d_2.g0
        // The celebration toast is aligned with alignment.m(), offset by 60 dp through s_2.r, and
        // then passed through o_2.a with 1.0f.
        CongratulationsToastKt.CongratulationsToast(showCelebrationToast, onCelebrationDismiss as Function0<Unit>,
                o_2.a(androidx.compose.foundation.layout.s_2.r(boxScope.h(companion, alignment.m()), 0.0f, androidx.compose.ui.unit.Dp.g(60f), 0.0f, 0.0f, 13, null), 1.0f), composer, 0, 0)
        val showBouncerToast = state.getShowBouncerToast()
        composer.W(2030789152)
        val bouncerInvalid = composer.V(dispatcher)
        var onBouncerDismiss: Any? = composer.E()
        if (bouncerInvalid || onBouncerDismiss === composerCompanion.a()) {
            onBouncerDismiss = { onBouncerToastDismiss(dispatcher) }
            composer.u(onBouncerDismiss)
        }
        composer.Q()
        val bottomCenterModifier: d_2 = boxScope.h(companion, alignment.m())
        // toastBottomOffset is 72 dp and is shared by the bouncer toast and ToastHost, so both sit
        // at the same distance from their alignment edge.
        val toastBottomOffset = 72f
        BouncerToastKt.BouncerToast(showBouncerToast, onBouncerDismiss as Function0<Unit>,
                androidx.compose.foundation.layout.s_2.r(bottomCenterModifier, 0.0f, androidx.compose.ui.unit.Dp.g(toastBottomOffset), 0.0f, 0.0f, 13, null), composer, 0, 0)
        val toasts = Toasts.INSTANCE
        // toastState from Toasts.rememberState is shared by ToastHost, the profile completion
        // effect and the visibility effect, so all three act on one toast queue.
        val toastState: Toasts.ToastState = toasts.rememberState(null, false, composer, 384, 3)
        val completeProfileTitle: String = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953493, composer, 6)
        val completeProfileSubtitle: String = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953492, composer, 6)
        val simplifiedSwipe: Boolean? = state.getIsSimplifiedSwipeV2()
        val avatarUrl: String? = state.getProfileCompletionToastAvatarUrl()
        composer.W(2030808315)
        // The completion effect block captures state, toastState and both resolved strings, and is
        // rebuilt when any of them is reported changed. A new block alone does not restart the
        // LaunchedEffect.
        val completionInvalid = composer.V(state) or composer.V(toastState) or composer.V(completeProfileTitle) or composer.V(completeProfileSubtitle)
        var completionEffect: Any? = composer.E()
        if (completionInvalid || completionEffect === composerCompanion.a()) {
            completionEffect = ProfileCompletionToastEffect(state, toastState, completeProfileTitle, completeProfileSubtitle, null)
            composer.u(completionEffect)
        }
        composer.Q()
        // LaunchedEffect restarts only when getIsSimplifiedSwipeV2() or the avatar URL changes. If
        // either key changes, the running ProfileCompletionToastEffect is cancelled and a new one
        // starts with the current block.
        EffectsKt.LaunchedEffect(simplifiedSwipe, avatarUrl, completionEffect as Function2<*, *, *>, composer, 0)
        composer.W(2030822424)
        ToastHostKt.ToastHost(toasts, toastState,
                androidx.compose.foundation.layout.s_2.r(boxScope.h(companion, alignment.m()), 0.0f, androidx.compose.ui.unit.Dp.g(toastBottomOffset), 0.0f, 0.0f, 13, null),
                composer, 0, 0)
        composer.Q()
        val toastVisible: Boolean? = toastState.isVisible()
        val currentToast: Toasts.ToastMessage? = toastState.getCurrent()
        composer.W(2030834678)
        val visibilityInvalid = composer.V(toastState) or composer.V(state) or composer.V(dispatcher)
        var visibilityEffect: Any? = composer.E()
        if (visibilityInvalid || visibilityEffect === composerCompanion.a()) {
            visibilityEffect = ToastVisibilityEffect(toastState, state, dispatcher, null)
            composer.u(visibilityEffect)
        }
        composer.Q()
        // The visibility effect relaunches whenever the visibility flag or the current toast
        // message from toastState changes. That lets ToastVisibilityEffect react to each shown or
        // hidden toast with the current state and dispatcher.
        EffectsKt.LaunchedEffect(toastVisible, currentToast, visibilityEffect as Function2<*, *, *>, composer, 0)
        composer.W(2030843756)
        // The tutorial overlay is driven by the constructor flag, not by state. Its padding is
        // read from profileContentPadding, the holder passed to ProfileHeaderContent.
        if (showSwipeTutorialOverlay) {
            val overlayPadding: PaddingValues = DiscoveryScreenKt.readProfileContentPadding(profileContentPadding)
            composer.W(2030848995)
            val completeInvalid = composer.V(dispatcher)
            var onTutorialComplete: Any? = composer.E()
            if (completeInvalid || onTutorialComplete === composerCompanion.a()) {
                onTutorialComplete = { onSwipeTutorialComplete(dispatcher) }
                composer.u(onTutorialComplete)
            }
            composer.Q()
            composer.W(2030851939)
            val dismissInvalid = composer.V(dispatcher)
            var onTutorialDismiss: Any? = composer.E()
            if (dismissInvalid || onTutorialDismiss === composerCompanion.a()) {
                onTutorialDismiss = { onSwipeTutorialDismiss(dispatcher) }
                composer.u(onTutorialDismiss)
            }
            composer.Q()
            SwipeTutorialOverlayKt.SwipeTutorialOverlay(overlayPadding, onTutorialComplete as Function0<Unit>, onTutorialDismiss as Function0<Unit>, composer, 0)
        }
        composer.Q()
        // An active toast id drives three things keyed on it: ToastShownEffect in a
        // LaunchedEffect, ToastDisposable in a DisposableEffect, and DiscoveryToastMessage. All of
        // them are left out when the id is null.
        val toastId: String? = state.getActiveToastId()
        composer.W(2030856739)
        if (toastId != null) {
            composer.W(-1346094726)
            val shownInvalid = composer.V(dispatcher) or composer.V(toastId)
            var shownEffect: Any? = composer.E()
            if (shownInvalid || shownEffect === composerCompanion.a()) {
                shownEffect = ToastShownEffect(dispatcher, toastId, null)
                composer.u(shownEffect)
            }
            composer.Q()
            // ToastShownEffect starts once per distinct toastId. Switching from one id to another
            // cancels the previous coroutine and launches a new one.
            EffectsKt.LaunchedEffect(toastId, shownEffect as Function2<*, *, *>, composer, 0)
            composer.W(-1346089689)
            val disposableInvalid = composer.V(dispatcher) or composer.V(toastId)
            var disposableEffect: Any? = composer.E()
            if (disposableInvalid || disposableEffect === composerCompanion.a()) {
                disposableEffect = { effectScope: DisposableEffectScope -> onToastDisposableEffect(dispatcher, toastId, effectScope) }
                composer.u(disposableEffect)
            }
            composer.Q()
            // DisposableEffect disposes the previous ToastDisposable when toastId changes or when
            // the id becomes null and this block leaves composition.
            EffectsKt.DisposableEffect(toastId, disposableEffect as Function1<DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>, composer, 0)
            composer.W(-1346081995)
            val toastDismissInvalid = composer.V(dispatcher) or composer.V(toastId)
            var onToastDismissed: Any? = composer.E()
            if (toastDismissInvalid || onToastDismissed === composerCompanion.a()) {
                onToastDismissed = { onToastDismiss(dispatcher, toastId) }
                composer.u(onToastDismissed)
            }
            composer.Q()
            // The dismiss callback captures toastId, so it is rebuilt when the id changes.
            // ToastDismissed always names the toast that is showing.
            DiscoveryScreenKt.DiscoveryToastMessage(toastId, onToastDismissed as Function0<Unit>, composer, 0)
        }
        composer.Q()
        val showDramerenTooltip = state.getShowDramerenTooltip()
        // The enter and exit transitions come from e_2.o and e_2.q and are built fresh on each
        // composition.
        val tooltipEnter = androidx.compose.animation.e_2.o(null, 0.0f, 3, null)
        val tooltipExit = androidx.compose.animation.e_2.q(null, 0.0f, 3, null)
        val tooltipModifier: d_2 = boxScope.h(companion, alignment.o())
        composer.W(2030890848)
        var tooltipOffset: Any? = composer.E()
        // tooltipOffset is built once with no input check and captures both holders. Its result
        // depends only on what onDramerenTooltipAnchorChanged and onRootPositioned last wrote.
        if (tooltipOffset === composerCompanion.a()) {
            val anchorPx = dramerenTooltipAnchorPx
            val rootTop = discoveryRootTopPx
            tooltipOffset = { density: androidx.compose.ui.unit.Density -> dramerenTooltipOffset(anchorPx, rootTop, density) }
            composer.u(tooltipOffset)
        }
        composer.Q()
        // The tooltip is aligned with alignment.o() and offset by tooltipOffset.
        // DramerenTooltipContent is shown only while getShowDramerenTooltip() is true.
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(showDramerenTooltip, androidx.compose.foundation.layout.r_2.c(tooltipModifier, tooltipOffset as Function1<androidx.compose.ui.unit.Density, IntOffset>), tooltipEnter, tooltipExit, null,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2016602050, true, DramerenTooltipContent(dispatcher), composer, 54), composer, 200064, 16)
        // After composer.x(), the future vision dialog, toggle sheet, drameren match UI and active
        // dialog are emitted. None of them takes a boxScope alignment.
        composer.x()
        composer.W(-300266710)
        // The future vision dialog is shown while getShowFutureVisionDialog() is true. Its confirm
        // and dismiss callbacks each send one action and leave hiding the dialog to the next
        // state.
        if (state.getShowFutureVisionDialog()) {
            composer.W(-300263539)
            val confirmInvalid = composer.V(dispatcher)
            var onConfirm: Any? = composer.E()
            if (confirmInvalid || onConfirm === composerCompanion.a()) {
                onConfirm = { onFutureVisionConfirm(dispatcher) }
                composer.u(onConfirm)
            }
            composer.Q()
            composer.W(-300260371)
            val dismissInvalid = composer.V(dispatcher)
            var onDismiss: Any? = composer.E()
            if (dismissInvalid || onDismiss === composerCompanion.a()) {
                onDismiss = { onFutureVisionDismiss(dispatcher) }
                composer.u(onDismiss)
            }
            composer.Q()
            FutureVisionConfirmationDialogKt.FutureVisionConfirmationDialog(onConfirm as Function0<Unit>, onDismiss as Function0<Unit>, composer, 0)
        }
        composer.Q()
        composer.W(-300257184)
        // The toggle sheet receives the current isDramerenDeck value. onDramerenModeToggle
        // forwards the Boolean the sheet reports as DramerenModeToggled.
        if (state.getShowDramerenToggleSheet()) {
            val dramerenDeck = state.isDramerenDeck()
            composer.W(-300251476)
            val toggleInvalid = composer.V(dispatcher)
            var onToggle: Any? = composer.E()
            if (toggleInvalid || onToggle === composerCompanion.a()) {
                onToggle = { enabled: Boolean -> onDramerenModeToggle(dispatcher, enabled) }
                composer.u(onToggle)
            }
            composer.Q()
            composer.W(-300246451)
            val sheetDismissInvalid = composer.V(dispatcher)
            var onSheetDismiss: Any? = composer.E()
            if (sheetDismissInvalid || onSheetDismiss === composerCompanion.a()) {
                onSheetDismiss = { onDramerenToggleSheetDismiss(dispatcher) }
                composer.u(onSheetDismiss)
            }
            composer.Q()
            DramerenToggleSheetKt.DramerenToggleSheet(dramerenDeck, onToggle as Function1<Boolean, Unit>, onSheetDismiss as Function0<Unit>, null, composer, 0, 8)
        }
        composer.Q()
        val dramerenMatch: DramerenModeMatchState? = state.getDramerenModeMatchState()
        composer.W(-300240264)
        // A non-null match state shows exactly one of two UIs. If isMatched is true, the
        // celebration with an accept callback appears. Otherwise the pill appears with its
        // variant, title, message and its dismiss, send and decline callbacks.
        if (dramerenMatch != null) {
            val swipeAwayState = contextualSwipeAwayState
            if (dramerenMatch.isMatched()) {
                composer.W(-1465690040)
                composer.W(2030932571)
                // onAccept captures dramerenMatch, so it is rebuilt when the match is reported
                // changed. The swipe uses the key of the profile in the current match.
                val acceptInvalid = composer.V(dramerenMatch) or composer.V(dispatcher)
                var onAccept: Any? = composer.E()
                if (acceptInvalid || onAccept === composerCompanion.a()) {
                    onAccept = { onDramerenMatchAccept(dramerenMatch, dispatcher, swipeAwayState) }
                    composer.u(onAccept)
                }
                composer.Q()
                DramerenModePillDrawer.DramerenMatchCelebration(onAccept as Function0<Unit>, composer, 0)
                composer.Q()
            } else {
                composer.W(-1465339833)
                val variant = dramerenMatch.getVariant()
                val title: String? = dramerenMatch.getTitle()
                val message: String? = dramerenMatch.getMessage()
                composer.W(2030947722)
                val pillDismissInvalid = composer.V(dispatcher)
                var onPillDismiss: Any? = composer.E()
                if (pillDismissInvalid || onPillDismiss === composerCompanion.a()) {
                    onPillDismiss = { onDramerenPillDismiss(dispatcher) }
                    composer.u(onPillDismiss)
                }
                composer.Q()
                composer.W(2030951020)
                val sendInvalid = composer.V(dispatcher)
                var onSend: Any? = composer.E()
                if (sendInvalid || onSend === composerCompanion.a()) {
                    // onSend captures only dispatcher. The typed text arrives as its argument and
                    // is sent as DramerenMessageSent.
                    onSend = { text: String -> onDramerenMessageSend(dispatcher, text) }
                    composer.u(onSend)
                }
                composer.Q()
                composer.W(2030956329)
                val declineInvalid = composer.V(dramerenMatch) or composer.V(dispatcher)
                var onDecline: Any? = composer.E()
                if (declineInvalid || onDecline === composerCompanion.a()) {
                    onDecline = { onDramerenMatchDecline(dramerenMatch, dispatcher, swipeAwayState) }
                    composer.u(onDecline)
                }
                composer.Q()
                DramerenModePillDrawer.DramerenModePill(variant, title, message, null, null, onPillDismiss as Function0<Unit>, onSend as Function1<String, Unit>, onDecline as Function0<Unit>, composer, 0, 24)
                composer.Q()
            }
        }
        composer.Q()
        // The dialog stays up while getActiveDialog() is non-null. Dismiss requests go to
        // ignoreDialogDismiss, which does nothing, so only a state change removes it.
        if (state.getActiveDialog() != null) {
            composer.W(2030972847)
            var onDialogDismiss: Any? = composer.E()
            if (onDialogDismiss === composerCompanion.a()) {
                onDialogDismiss = { ignoreDialogDismiss() }
                composer.u(onDialogDismiss)
            }
            composer.Q()
            // DiscoveryDialogContent receives only dispatcher, so choices made inside the dialog
            // reach the screen as dispatched actions.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDialogDismiss as Function0<Unit>, androidx.compose.ui.window.DialogProperties(false, false, null, false, false, null, 36, null),
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1983866027, true, DiscoveryDialogContent(dispatcher), composer, 54), composer, 438, 0)
        }
        // This closes the trace section opened at the start of Content. It is reached only when
        // the early return did not happen.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * The companion holds the bodies behind the cached callbacks and effects in Content. Each
     * lambda there captures only the values it passes in.
     */
    companion object {
        /**
         * The root's top from coordinates is stored in the holder that dramerenTooltipOffset
         * subtracts from the anchor.
         */
        fun onRootPositioned(rootTopPx: MutableFloatState, coordinates: LayoutCoordinates) {
            DiscoveryScreenKt.setOffsetWrapper(rootTopPx, LayoutCoordinatesKt.b(coordinates).n())
        }

        /**
         * This returns the result's composition, which can be null while the raw resource loads.
         * LottieAnimation receives it unchanged.
         */
        fun readLoaderComposition(result: com.airbnb.lottie.compose.LottieCompositionResult): com.airbnb.lottie.LottieComposition? {
            return result.getValue()
        }

        fun onBoostClick(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.BoostClicked)
        }

        fun onDramerenModeClick(dispatcher: ActionDispatcher) {
            // DramerenModeClicked is constructed anew on each click, while BoostClicked and the
            // other object actions are passed as they are.
            dispatcher.dispatch(DiscoveryAction.DramerenModeClicked())
        }

        fun onRewindClick(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.RewindClicked)
        }

        fun onBoostTimerExpired(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.BoostTimerExpired)
        }

        /**
         * The primary action depends on the empty state. LocationPermissionDenied sends
         * LocationPermissionPrimary, LoadFailed sends RetryLoad, and NoMoreProfiles sends
         * NoMoreProfilesPrimary. Null or any other state sends nothing.
         */
        fun onEmptyStatePrimaryClick(state: DiscoveryScreenState, dispatcher: ActionDispatcher) {
            val emptyState = state.getEmptyState()
            if (emptyState == DiscoveryState.LocationPermissionDenied) {
                dispatcher.dispatch(DiscoveryAction.LocationPermissionPrimary)
            } else if (emptyState == DiscoveryState.LoadFailed) {
                dispatcher.dispatch(DiscoveryAction.RetryLoad)
            } else if (emptyState == DiscoveryState.NoMoreProfiles) {
                dispatcher.dispatch(DiscoveryAction.NoMoreProfilesPrimary)
            }
        }

        /**
         * Only LocationPermissionDenied and NoMoreProfiles have a secondary action. LoadFailed,
         * null and every other state send nothing.
         */
        fun onEmptyStateSecondaryClick(state: DiscoveryScreenState, dispatcher: ActionDispatcher) {
            val emptyState = state.getEmptyState()
            if (emptyState == DiscoveryState.LocationPermissionDenied) {
                dispatcher.dispatch(DiscoveryAction.LocationPermissionInfo)
            } else if (emptyState == DiscoveryState.NoMoreProfiles) {
                dispatcher.dispatch(DiscoveryAction.NoMoreProfilesSecondary)
            }
        }

        /**
         * The anchor reported by the header is written into the holder that dramerenTooltipOffset
         * reads.
         */
        fun onDramerenTooltipAnchorChanged(anchorPx: MutableFloatState, anchor: Float) {
            DiscoveryScreenKt.setDramerenTooltipAnchorPx(anchorPx, anchor)
        }

        fun onFilterSelected(dispatcher: ActionDispatcher, filter: Filter) {
            dispatcher.dispatch(DiscoveryAction.FilterSelected(filter))
        }

        fun onSettingsClick(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.SettingsClicked)
        }

        /**
         * ProfileStarted is dispatched each time the lifecycle reaches started for the keyed card.
         * The returned ProfileViewDisposable, built from effectScope and dispatcher, is what
         * LifecycleStartEffect keeps for stop or dispose.
         */
        fun onProfileStarted(dispatcher: ActionDispatcher, item: DeckItem, effectScope: LifecycleStartStopEffectScope): LifecycleStopOrDisposeEffectResult {
            dispatcher.dispatch(DiscoveryAction.ProfileStarted(item))
            return ProfileViewDisposable(effectScope, dispatcher)
        }

        fun onActionBarClick(state: DiscoveryScreenState, dispatcher: ActionDispatcher) {
            // handleActionBarClick receives a fallback that reads the top profile again at call
            // time, so the fallback never relies on a profile captured at composition.
            DiscoveryScreenKt.handleActionBarClick(state, dispatcher) { onActionBarFallback(state, dispatcher) }
        }

        /**
         * ActionBarClicked is sent only when a top profile exists when the fallback runs. A null
         * profile sends nothing.
         */
        fun onActionBarFallback(state: DiscoveryScreenState, dispatcher: ActionDispatcher) {
            val profile = state.getTopProfile()
            if (profile != null) {
                dispatcher.dispatch(DiscoveryAction.ActionBarClicked(profile))
            }
        }

        fun onCelebrationToastDismiss(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.CelebrationToastDismissed)
        }

        fun onBouncerToastDismiss(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.BouncerToastDismissed)
        }

        fun onSwipeTutorialComplete(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.SwipeTutorialCompleted)
        }

        fun onSwipeTutorialDismiss(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.SwipeTutorialDismissed)
        }

        fun onToastDisposableEffect(dispatcher: ActionDispatcher, toastId: String, effectScope: DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
            // The returned ToastDisposable is built from dispatcher and toastId. DisposableEffect
            // holds it until the id changes or the block leaves composition.
            return ToastDisposable(dispatcher, toastId)
        }

        fun onToastDismiss(dispatcher: ActionDispatcher, toastId: String) {
            dispatcher.dispatch(DiscoveryAction.ToastDismissed(toastId))
        }

        // Packs x = 0 and y = anchor minus root top into an IntOffset.
        fun dramerenTooltipOffset(anchorPx: MutableFloatState, rootTopPx: MutableFloatState, density: androidx.compose.ui.unit.Density): IntOffset {
            // For example, an anchor of 420.6 and a root top of 80.0 give 340.6, which rounds to
            // 341, so the offset is x = 0, y = 341. A negative difference such as -30 keeps its
            // two's-complement low 32 bits, so y reads back as -30.
            return IntOffset.c(IntOffset.d((0L shl 32) or ((DiscoveryScreenKt.readDramerenTooltipAnchorPx(anchorPx) - DiscoveryScreenKt.readDiscoveryRootTopPx(rootTopPx)).roundToInt().toLong() and 0xffffffffL)))
        }

        fun onFutureVisionConfirm(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.FutureVisionConfirmed)
        }

        fun onFutureVisionDismiss(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.FutureVisionDismissed)
        }

        fun onDramerenModeToggle(dispatcher: ActionDispatcher, enabled: Boolean) {
            dispatcher.dispatch(DiscoveryAction.DramerenModeToggled(enabled))
        }

        fun onDramerenToggleSheetDismiss(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.DramerenToggleSheetDismissed)
        }

        /**
         * The card is swiped away first, through the ContextualSwipeAwayState read from the
         * holder, using the match profile's key. DramerenMatchAccepted is then dispatched even
         * when the holder is empty and no swipe happens.
         */
        fun onDramerenMatchAccept(match: DramerenModeMatchState, dispatcher: ActionDispatcher, swipeAwayState: MutableState<ContextualSwipeAwayState>) {
            val swipeAway = DiscoveryScreenKt.readContextualSwipeAwayState(swipeAwayState)
            if (swipeAway != null) {
                swipeAway.swipeAway(match.getProfile().getKey())
            }
            dispatcher.dispatch(DiscoveryAction.DramerenMatchAccepted)
        }

        fun onDramerenPillDismiss(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.DramerenPillDismissed)
        }

        fun onDramerenMessageSend(dispatcher: ActionDispatcher, message: String) {
            dispatcher.dispatch(DiscoveryAction.DramerenMessageSent(message))
        }

        /**
         * These are the same steps as onDramerenMatchAccept, but the action sent is
         * DramerenMatchDeclined.
         */
        fun onDramerenMatchDecline(match: DramerenModeMatchState, dispatcher: ActionDispatcher, swipeAwayState: MutableState<ContextualSwipeAwayState>) {
            val swipeAway = DiscoveryScreenKt.readContextualSwipeAwayState(swipeAwayState)
            if (swipeAway != null) {
                swipeAway.swipeAway(match.getProfile().getKey())
            }
            dispatcher.dispatch(DiscoveryAction.DramerenMatchDeclined)
        }

        /**
         * The empty body means dialog dismiss requests have no effect. The active dialog closes
         * only when getActiveDialog() becomes null.
         */
        fun ignoreDialogDismiss() {
        }
    }
}
