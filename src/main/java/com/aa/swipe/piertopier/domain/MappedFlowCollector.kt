/*
 * Casts each value to CoreValue and emits its keys() list downstream, producing one list per
 * upstream value.
 */
package com.aa.swipe.piertopier.domain

import kotlinx.coroutines.flow.FlowCollector

// Flow classes
internal class MappedFlowCollector<T>(private val downstream: FlowCollector<List<String>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val downstream = downstream
        // A value that is not a CoreValue fails this cast with ClassCastException, which ends the
        // collection.
        val mappedValue = (value as CoreValue).keys()
        downstream.emit(mappedValue)
    }

}
