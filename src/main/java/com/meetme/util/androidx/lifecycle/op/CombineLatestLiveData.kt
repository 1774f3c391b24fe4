/*
 * Merges two LiveData sources into one value that is recomputed from the latest value of each
 * whenever either source changes. For example, if source1 emits 1 and source2 then emits "a", the
 * value is combineFunction(1, "a"); if source1 then emits 2, the value becomes combineFunction(2,
 * "a").
 */
package com.meetme.util.androidx.lifecycle.op

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import io.wondrous.sns.util.extensions.letIfBothNonNull

class CombineLatestLiveData<T1, T2, R>(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    combineFunction: (T1, T2) -> R
) : MediatorLiveData<R>() {

    /**
     * The last value seen from each source. It is null until that source first emits and non-null
     * afterwards, because incoming nulls are rejected.
     */
    private var latest1: T1? = null
    private var latest2: T2? = null

    init {
        // Emits only once both sources have delivered a value
        val combine = {
            letIfBothNonNull(latest1, latest2) { first, second ->
                value = combineFunction(first, second)
            }
        }
        addSource(source1, object : Observer<T1> {
            override fun onChanged(it: T1) {
                // A null is refused rather than stored, because latest1 uses null to mean that no
                // value has arrived yet.
                if (it == null) {
                    throw IllegalArgumentException("Only non null sources are allowed")
                }
                latest1 = it
                combine()
            }
        })
        addSource(source2, object : Observer<T2> {
            override fun onChanged(it: T2) {
                if (it == null) {
                    throw IllegalArgumentException("Only non null sources are allowed")
                }
                latest2 = it
                combine()
            }
        })
    }
}
