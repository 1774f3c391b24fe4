/*
 * Checks toggleSelection(current, option, max). With max 2, picks are appended in order until the
 * cap, a pick beyond it is ignored, and toggling a picked option removes it. With max 1, a new
 * pick replaces the old one and re-picking the same option keeps it.
 */
package com.aa.swipe.v3.dimensions.domain

import org.junit.Assert.assertEquals
import org.junit.Test

class SelectionTogglerTest {
    private val toggler = SelectionToggler()

    @Test
    fun multiSelectAppendsUpToTheCapAndDeselectFreesASlot() {
        var picked = toggler.toggleSelection(emptyList(), "a", 2)
        picked = toggler.toggleSelection(picked, "b", 2)
        assertEquals(listOf("a", "b"), picked)
        // At the cap of 2, picking "c" leaves [a, b] unchanged.
        assertEquals(listOf("a", "b"), toggler.toggleSelection(picked, "c", 2))
        // Toggling "a" off [a, b] leaves [b], which frees a slot, so "c" is then appended to give
        // [b, c].
        assertEquals(listOf("b", "c"), toggler.toggleSelection(toggler.toggleSelection(picked, "a", 2), "c", 2))
    }

    @Test
    fun singleSelectSwapsAndNeverClears() {
        assertEquals(listOf("b"), toggler.toggleSelection(listOf("a"), "b", 1))
        assertEquals(listOf("a"), toggler.toggleSelection(listOf("a"), "a", 1))
    }
}
