package diagnostics

import com.aa.swipe.v3.discovery.domain.model.AdEvent

/** Receives each discovery ad event for diagnostics (log and, when enabled, a debug toast). */
interface AdDiagnostics {
    fun record(event: AdEvent)
}
