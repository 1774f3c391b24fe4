/*
 * Sorts unlockable products with unlocked ones first, then by ascending sortWeight within each
 * group.
 */
package io.wondrous.sns.data.comparator

import io.wondrous.sns.data.model.UnlockableProduct

class UnlockablesComparator : Comparator<UnlockableProduct> {
    override fun compare(o1: UnlockableProduct, o2: UnlockableProduct): Int {
        val firstIsUnlocked = o1.isUnlocked
        val secondIsUnlocked = o2.isUnlocked
        val compare = if (firstIsUnlocked == secondIsUnlocked) {
            val compare = o1.sortWeight.compareTo(o2.sortWeight)
            compare
        } else {
            // Operands are swapped so unlocked sorts first: an unlocked o1 against a locked o2
            // gives false compareTo true, which is -1.
            secondIsUnlocked compareTo firstIsUnlocked
        }

        return compare
    }
}
