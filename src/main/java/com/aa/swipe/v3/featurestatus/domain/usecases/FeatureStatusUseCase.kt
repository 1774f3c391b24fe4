/*
 * Declares one entry point that starts work and returns its Job.
 */
package com.aa.swipe.v3.featurestatus.domain.usecases

import kotlinx.coroutines.Job

interface FeatureStatusUseCase {
    fun invoke(): Job
}
