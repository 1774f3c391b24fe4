/*
 * Finds the first non-null tab that matches a predicate or has an equal tag, and returns null when
 * none matches.
 */
package io.wondrous.sns.util.extensions

import com.google.android.material.tabs.TabLayout

fun TabLayout.findTab(predicate: (TabLayout.Tab) -> Boolean) =
    (0 until tabCount)
        .map(this::getTabAt)
        .find { tab -> tab != null && predicate(tab) }

fun TabLayout.findTabByTag(findTag: Any) =
    findTab { it.tag == findTag }
