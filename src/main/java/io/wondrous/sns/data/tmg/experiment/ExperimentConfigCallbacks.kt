package io.wondrous.sns.data.tmg.experiment

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.ExperimentInfo
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whenever the Experiments config breaks the seal and takes a value that
 * matches an experiment we currently care about, we ask for it to be submitted
 * for assignment.
 */
@Singleton
class ExperimentConfigCallbacks @Inject constructor(
    private val manager: ExperimentAssignmentManager
) : ConfigContainer.Callbacks {

    /**
     * Stays null until setExperiments is called, and every hit is ignored until then.
     */
    private var experimentsByName: Map<String, ExperimentInfo>? = null

    fun setExperiments(info: Map<String, ExperimentInfo>?) {
        experimentsByName = info
    }

    override fun onHit(name: String, value: Any?) {
        // Submits only names present in the map; the config value itself is not used.
        experimentsByName?.get(name)?.let(manager::submit)
    }

    /**
     * A miss never triggers a submit.
     */
    override fun onMiss(name: String, defValue: Any?) {
        // Do nothing for now.
    }

    override fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String) {
        // Do nothing for now.
    }
}
