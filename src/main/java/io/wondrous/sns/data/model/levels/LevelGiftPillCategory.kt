/*
 * Maps each constant to a category string; DEFAULT shares "exclusive" with EXCLUSIVE.
 */
package io.wondrous.sns.data.model.levels

enum class LevelGiftPillCategory(val category: String) {
    EXCLUSIVE("exclusive"),
    ALL("all"),
    DEFAULT("exclusive");
}
