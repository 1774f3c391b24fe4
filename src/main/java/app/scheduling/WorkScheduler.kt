package app.scheduling

import work.WorkSpec
import work.WorkSpecConverter
import work.WorkSpecId

/**
 * Interface for managing background work scheduling.
 */
internal interface WorkScheduler {
    /**
     * Gets the [WorkInfo] for the id of the provided [WorkSpec].
     *
     * @param spec The work specification to get information for
     * @return [WorkInfo] for the work
     */
    fun getWorkInfoForSpec(spec: WorkSpec): WorkInfo {
        // Converts the spec to its id and delegates, so a spec and its id always resolve through
        // the same getWorkInfo of the implementing class.
        return getWorkInfo(WorkSpecConverter.toWorkSpecId(spec))
    }

    /**
     * Finds the [WorkInfo] associated with the given [WorkSpecId].
     *
     * @param id The [WorkSpecId] of the work to find
     * @return The [WorkInfo] associated with the given [WorkSpecId], or null
     */
    fun findWorkInfo(id: WorkSpecId): WorkInfo?

    /**
     * Gets the [WorkInfo] for the provided [WorkSpecId].
     *
     * @param id The [WorkSpecId] to get information for
     * @return [WorkInfo] for the work
     */
    fun getWorkInfo(id: WorkSpecId): WorkInfo

    /**
     * Checks whether work is available for the given [WorkSpecId].
     *
     * @param id The [WorkSpecId] to check information for
     * @return True if the work is available, false otherwise
     */
    fun hasWork(id: WorkSpecId): Boolean

    /**
     * Removes the work with the given [workSpecId].
     *
     * @param workSpecId The id of the work to remove
     * @return A list of [WorkInfo] objects for the removed work
     */
    fun remove(workSpecId: String): List<WorkInfo>

    /**
     * Factory for creating instances of [WorkScheduler].
     */
    companion object Factory {

        /**
         * Creates an instance of [WorkScheduler].
         *
         * @param isEnabled Whether the scheduler is wrapped in a [LoggingWorkScheduler].
         * @return An instance of [WorkScheduler].
         */
        @JvmStatic
        @JvmOverloads
        fun create(isEnabled: Boolean = true): WorkScheduler {
            // The base scheduler is always built; the flag only decides whether it is returned as
            // is or wrapped.
            val scheduler = BaseWorkScheduler()
            return if (isEnabled) {
                // The wrapper receives the base instance, so disabling the flag removes only the
                // wrapping layer.
                LoggingWorkScheduler(scheduler)
            } else {
                scheduler
            }
        }
    }
}
