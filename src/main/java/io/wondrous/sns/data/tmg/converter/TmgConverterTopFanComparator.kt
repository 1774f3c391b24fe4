package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.data.model.SnsTopFan

// Orders top fans by score, highest first.
internal class TmgConverterTopFanComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Swapped arguments give descending order; non-SnsTopFan elements throw
        // ClassCastException.
        return compareValues((o2 as SnsTopFan).score, (o1 as SnsTopFan).score)
    }
}
