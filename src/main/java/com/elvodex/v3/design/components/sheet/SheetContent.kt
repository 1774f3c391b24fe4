/*
 * Closed set of payloads a sheet can show: a photo URL, a question with its answer, a photo with
 * title and name, or an immutable list of future-vision items.
 */
package com.elvodex.v3.design.components.sheet

import app.discovery.sections.FutureVisionDisplayItem
import kotlinx.collections.immutable.ImmutableList

sealed class SheetContent {
    data class Photo(val url: String) : SheetContent()
    data class Prompt(val question: String, val answer: String) : SheetContent()
    data class DordaRia(val photoUrl: String, val title: String, val name: String) : SheetContent()
    data class FutureVision(val values: ImmutableList<FutureVisionDisplayItem>) : SheetContent()
}
