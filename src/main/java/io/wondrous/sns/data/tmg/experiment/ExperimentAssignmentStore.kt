/*
 * Wraps a synchronized set that the manager uses as both its pending and its recorded assignments.
 * add and remove report whether the set changed, and the manager relies on this to drop
 * duplicates.
 */
package io.wondrous.sns.data.tmg.experiment

import androidx.collection.ArraySet
import java.util.Collections
import javax.inject.Inject

/**
 * Holds the experiment assignments tracked by [ExperimentAssignmentManager].
 */
class ExperimentAssignmentStore<E> @Inject constructor() {
    val entries: MutableSet<E> = Collections.synchronizedSet(ArraySet())

    fun add(value: E): Boolean {
        return entries.add(value)
    }

    operator fun contains(value: E): Boolean {
        return entries.contains(value)
    }

    fun remove(value: E): Boolean {
        return entries.remove(value)
    }
}
