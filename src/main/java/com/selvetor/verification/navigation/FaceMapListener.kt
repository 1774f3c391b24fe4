/*
 * Callback for scan outcomes: a face map, an ID scan that carries its face map, or an error.
 */
package com.selvetor.verification.navigation

import com.selvetor.verification.model.FaceMapScanResult
import com.selvetor.verification.model.IdScanResult

interface FaceMapListener {
    fun onFaceMapGenerated(result: FaceMapScanResult)

    fun onFaceMapError(error: Throwable)

    fun onIdScanGenerated(idScanResult: IdScanResult)
}
