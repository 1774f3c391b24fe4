package com.aa.swipe.v3.design.components.actionrow

/**
 * Namespace for the action row components; [Selector] receives the selectable rows
 * (ActionRow.Selector.SingleSelect / MultiSelect).
 */
object ActionRow {
    object Selector
}
