/*
 * Loads drawer content by forwarding to the injected content source and returning its result
 * unchanged, including null.
 */
package app.drawer

import app.drameren.warning.WarningDrawerContent
import com.elvodex.chivalrymode.drawer.data.DramerenModeDrawerContentSource

class DrawerDataUseCase(
    private val repository: DramerenModeDrawerContentSource
) {
    suspend fun loadDrawerData(): WarningDrawerContent? {
        return repository.loadContent()
    }
}
