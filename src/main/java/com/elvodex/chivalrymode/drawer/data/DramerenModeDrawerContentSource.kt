package com.elvodex.chivalrymode.drawer.data

import com.aa.swipe.chivalrymode.drawer.model.DramerenModeWarningStrikeDrawerContent

interface DramerenModeDrawerContentSource {
    /**
     * Suspends. Callers must handle a null result, which has no drawer content.
     */
    suspend fun loadContent(): DramerenModeWarningStrikeDrawerContent?
}
