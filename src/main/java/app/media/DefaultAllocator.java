package app.media;

import java.util.Arrays;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

/**
 * Pool of equal-sized allocations; every method that reads or changes the counts or the pool is
 * synchronized.
 */
public final class DefaultAllocator implements Allocator {

    // fields & initialization
    private static final int AVAILABLE_EXTRA_CAPACITY = 100;

    public final boolean trimOnReset;
    public final int individualAllocationLength;
    public final byte[] backingArray;

    public Allocation2[] availableAllocations;
    public int allocatedCount;
    public int availableCount;
    public int targetBufferSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationLength) {
        this(trimOnReset, individualAllocationLength, /* initialAllocationCount= */ 0);
    }

    public DefaultAllocator(boolean trimOnReset, int individualAllocationLength, int initialAllocationCount) {
        Assertions.a(individualAllocationLength > 0);
        Assertions.a(initialAllocationCount >= 0);
        this.trimOnReset = trimOnReset;
        this.individualAllocationLength = individualAllocationLength;
        this.availableCount = initialAllocationCount;
        // The extra slots let released allocations be pushed back without growing; 4 initial
        // allocations give a length of 104.
        availableAllocations = new Allocation2[initialAllocationCount + AVAILABLE_EXTRA_CAPACITY];
        if (initialAllocationCount > 0) {
            // All initial allocations share this one array. With length 64, allocation 2 starts at
            // offset 128.
            backingArray = new byte[initialAllocationCount * individualAllocationLength];
            for (int i = 0; i < initialAllocationCount; i++) {
                int allocationOffset = i * individualAllocationLength;
                Allocation2 allocation = new Allocation2(backingArray, allocationOffset);
                availableAllocations[i] = allocation;
            }
        } else {
            backingArray = null;
        }
    }


    // functionality
    @Override
    public synchronized void release(Allocation2 allocation) {
        // No bounds check here; it relies on allocate keeping the array length at least the total
        // number of allocations.
        availableAllocations[availableCount++] = allocation;
        allocatedCount--;
        // Wake up threads waiting for the allocated size to drop.
        notifyAll();
    }

    @Override
    public synchronized Allocation2 allocate() {
        Allocation2 allocation;
        // Counted before the growth check below, so the new allocation is included.
        allocatedCount++;
        if (availableCount > 0) {
            allocation = Assertions.checkNotNull(availableAllocations[--availableCount]);
            // The slot is cleared so the pool keeps no reference to an allocation it has handed
            // out.
            availableAllocations[availableCount] = null;
        } else {
            allocation = new Allocation2(new byte[individualAllocationLength], 0);
            // Make sure that availableAllocations capacity is larger than needed for it to be filled up
            // when releasing all the allocations.
            int totalAllocationsCount = allocatedCount;
            // availableCount is 0 in this branch, so allocatedCount is every allocation in
            // existence; doubling keeps room for all of them to come back.
            if (totalAllocationsCount > availableAllocations.length) {
                availableAllocations = Arrays.copyOf(
                        availableAllocations, availableAllocations.length * 2);
            }
        }
        return allocation;
    }

    @Override
    public synchronized void releaseList(AllocationNode allocationNode) {
        while (allocationNode != null) {
            // Every node in the chain is returned, and waiters are woken once at the end rather
            // than per node.
            availableAllocations[availableCount++] = allocationNode.getAllocation();
            allocatedCount--;
            allocationNode = allocationNode.next();
        }
        // Wake up threads waiting for the allocated size to drop.
        notifyAll();
    }

    @Override
    public int getIndividualAllocationLength() {
        return individualAllocationLength;
    }

    public synchronized int getTotalBytesAllocated() {
        // Counts only allocations currently handed out, not those sitting in the pool.
        return allocatedCount * individualAllocationLength;
    }


    public synchronized void reset() {
        if (trimOnReset) {
            // With a zero target, trim drops every pooled allocation except those sharing the
            // backing array.
            setTargetBufferSize(0);
        }
    }

    public synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean targetSizeDecreased = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        // Trimming only happens when the target shrinks; raising it just records the new value.
        if (targetSizeDecreased) {
            trim();
        }
    }

    @Override
    public synchronized void trim() {
        int targetAllocationCount = Util.l(targetBufferSize, individualAllocationLength);
        // The pool needs only what the target exceeds over what is already handed out, never below
        // zero.
        int targetAvailableAllocationCount = Math.max(0, targetAllocationCount - allocatedCount);
        if (targetAvailableAllocationCount >= availableCount) {
            return;
        }

        if (backingArray != null) {
            // In order to not lose the backing array, we try to shift all allocations having the
            // backing array to the head of the array and allocations that aren't to its end.
            // 1. Find the first allocated that isn't using the backing array and then, continuing our
            // search, find the last one that is. Swap the two allocations and repeat until the search
            // cursors meet somewhere in the middle.
            int lowIndex = 0;
            // Backing-array allocations cannot be freed one by one, so they are moved to the front
            // and kept.
            int highIndex = availableCount - 1;
            while (lowIndex <= highIndex) {
                Allocation2 lowAllocation = Assertions.checkNotNull(availableAllocations[lowIndex]);
                if (lowAllocation.data == backingArray){
                    lowIndex++;
                } else {
                    Allocation2 highAllocation = Assertions.checkNotNull(availableAllocations[highIndex]);
                    if (highAllocation.data != backingArray) {
                        highIndex--;
                    } else {
                        availableAllocations[lowIndex++] = highAllocation;
                        availableAllocations[highIndex--] = lowAllocation;
                    }
                }
            }

            // Everything in the range [0..lowIndex) is using the backingArray
            // and everything from lowIndex to the end is not, so we want to trim our array at
            // lowIndex if it is greater than or equal to the target allocation count.
            targetAvailableAllocationCount = Math.max(targetAvailableAllocationCount, lowIndex);
            // Raised to lowIndex above, so no backing-array allocation is ever dropped.
            if (targetAvailableAllocationCount >= availableCount) {
                return;
            }
        }
        // Dropped slots are nulled so those allocations can be garbage collected.
        Arrays.fill(availableAllocations, targetAvailableAllocationCount, availableCount, null);
        availableCount = targetAvailableAllocationCount;
    }

}
