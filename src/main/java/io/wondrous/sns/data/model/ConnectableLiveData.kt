/*
 * LiveData that connects source into target only while it has an active observer, adding it on
 * activation and removing it on deactivation. observeEmpty ties that connection to an owner's
 * lifecycle without handling any emitted values.
 */
package io.wondrous.sns.data.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.EmptyObserver

class ConnectableLiveData(val source: LiveData<*>, val target: CompositeLiveData<*>)
    : LiveData<Unit>() {

    override fun onActive() {
        // Uses addSourcesAlways rather than addSource, so source is attached on every activation.
        target.addSourcesAlways(source)
    }

    override fun onInactive() {
        target.removeSource(source)
    }

    fun observeEmpty(owner: LifecycleOwner) {
        observe(owner, EmptyObserver())
    }
}
