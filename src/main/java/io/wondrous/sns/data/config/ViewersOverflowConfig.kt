/*
 * Declares a read-only sort order given as a list of strings.
 */
package io.wondrous.sns.data.config

interface ViewersOverflowConfig {
    val sortOrder: List<String>
}
