/*
 * Supplies warning drawer content, or null when there is none to show.
 */
package com.elvodex.chivalrymode.drawer.data

import app.drameren.warning.WarningDrawerContent

interface DramerenModeDrawerContentSource {
    suspend fun loadContent(): WarningDrawerContent?
}
