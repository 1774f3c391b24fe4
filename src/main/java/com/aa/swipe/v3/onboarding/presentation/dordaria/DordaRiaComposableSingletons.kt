/*
 * Builds one composable-lambda wrapper for each capture-free content object of the screen, so
 * callers reuse the same instance instead of creating a new lambda on every composition. Each
 * wrapper is created once, when this file's class initializes, with a fixed integer key that
 * Compose uses to identify its group. tracked = false because the wrapped block never changes. The
 * unchecked casts expose each ComposableLambda as the plain function type its call sites expect.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared instances of the screen's composable lambdas that capture nothing.

@Suppress("UNCHECKED_CAST")
val emptyPlaceholderLambda: (Composer, Int) -> Unit = composableLambdaInstance(
    key = 1816445374,
    tracked = false,
    block = EmptyPlaceholderContent
) as (Composer, Int) -> Unit

/**
 * Three-argument form: the leading LazyGridItemScope lets it be passed as lazy-grid item content.
 */
@Suppress("UNCHECKED_CAST")
val searchHeaderTextLambda: (LazyGridItemScope, Composer, Int) -> Unit = composableLambdaInstance(
    key = -1018937052,
    tracked = false,
    block = SearchHeaderText
) as (LazyGridItemScope, Composer, Int) -> Unit

@Suppress("UNCHECKED_CAST")
val dividerContentLambda: (LazyGridItemScope, Composer, Int) -> Unit = composableLambdaInstance(
    key = -27862169,
    tracked = false,
    block = DividerContent
) as (LazyGridItemScope, Composer, Int) -> Unit

/**
 * The preview wrappers are private, so only code in this file can reference them.
 */
@Suppress("UNCHECKED_CAST")
private val screenPreviewNoSelectionLambda: (Composer, Int) -> Unit = composableLambdaInstance(
    key = -1492085615,
    tracked = false,
    block = ScreenPreviewNoSelection
) as (Composer, Int) -> Unit

@Suppress("UNCHECKED_CAST")
private val screenPreviewSelectedLambda: (Composer, Int) -> Unit = composableLambdaInstance(
    key = 90773937,
    tracked = false,
    block = ScreenPreviewSelected
) as (Composer, Int) -> Unit

@Suppress("UNCHECKED_CAST")
private val chipPreviewLoveFilledLambda: (Composer, Int) -> Unit = composableLambdaInstance(
    key = -940842995,
    tracked = false,
    block = ChipPreviewLoveFilled
) as (Composer, Int) -> Unit

@Suppress("UNCHECKED_CAST")
private val chipPreviewLoveOutlinedLambda: (Composer, Int) -> Unit = composableLambdaInstance(
    key = -1291851428,
    tracked = false,
    block = ChipPreviewLoveOutlined
) as (Composer, Int) -> Unit
