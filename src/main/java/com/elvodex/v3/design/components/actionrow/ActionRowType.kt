package com.elvodex.v3.design.components.actionrow

/**
 * The kind of action row: a plain text row, or a connection row whose report, block and unmatch
 * actions are revealed by swiping it.
 */
enum class ActionRowType {
    Plain,
    Connection,
}
