/*
 * Declares suspending calls to load or refresh a nullable DimensionsSetup and to save answer maps.
 */
package com.aa.swipe.v3.dimensions.data

import app.dimensions.DimensionsSetup

interface DimensionsDataSource {
    suspend fun loadConfig(): DimensionsSetup?
    suspend fun refreshConfig(): DimensionsSetup?
    suspend fun saveAnswers(answers: Map<String, List<String>>): Boolean
}
