package component

import com.aa.swipe.events.domain.EventsFacade

/**
 * Application-level entry point read by the events nav tab, looked up with
 * EntryPointAccessors.fromApplication as the other nav options do.
 */
interface AppComponent {
    val events: EventsFacade
}
