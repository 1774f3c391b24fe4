/*
 * Returns a fixed DiagnosticInfo built from literal values on every call.
 */
package com.aa.swipe.diagnostics

import com.aa.swipe.model.DiagnosticInfo

class DiagnosticsRepository{
    fun buildDiagnosticInfo(): DiagnosticInfo{
        return DiagnosticInfo("blk", 1589, "3.18.0")
    }
}
