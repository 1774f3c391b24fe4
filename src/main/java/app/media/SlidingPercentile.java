package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Weighted percentile over the newest samples, keeping total weight at most maxWeight by shrinking
 * or dropping the oldest.
 */
public class SlidingPercentile {

    // sorting
    public static final Comparator<Sample> INDEX_COMPARATOR = (a, b) -> a.index - b.index;

    public static final Comparator<Sample> VALUE_COMPARATOR = (a, b) -> Float.compare(a.value, b.value);

    // fields & initialization
    private static final int MAX_RECYCLED_SAMPLES = 5;
    private static final int SORT_ORDER_NONE = -1;
    private static final int SORT_ORDER_BY_INDEX = 1;
    private static final int SORT_ORDER_BY_VALUE = 0;

    public final int maxWeight;
    /**
     * Up to five removed samples are kept for reuse to avoid new allocations.
     */
    public final Sample[] recycledNodes;
    public final ArrayList<Sample> samples;

    /**
     * Records the current order so repeated calls skip the sort.
     */
    public int sortMode;
    public int recycledCount;
    public int nextSortIndex;
    public int totalWeight;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        this.recycledNodes = new Sample[MAX_RECYCLED_SAMPLES];
        this.samples = new ArrayList<>();
        this.sortMode = SORT_ORDER_NONE;
    }


    // adds a new sample to the percentile set
    public void addSample(int weight, float value) {
        // Index order is needed so samples.get(0) is the oldest sample when trimming.
        sortByIndex();
        Sample newSample;
        if (recycledCount > 0) {
            newSample = recycledNodes[--recycledCount];
        } else {
            // when buffer is empty, we create a new one
            newSample = new Sample();
        }
        newSample.index = nextSortIndex++;
        newSample.weight = weight;
        newSample.value = value;
        samples.add(newSample);
        totalWeight += weight;
        while (totalWeight > maxWeight) {
            // With maxWeight 10, total 12 and oldest weight 5, the excess of 2 leaves it at 3 and
            // total at 10.
            int excessWeight = totalWeight - maxWeight;
            Sample oldestSample = samples.get(0);
            if (oldestSample.weight <= excessWeight) { // The whole oldest sample is dropped.
                totalWeight -= oldestSample.weight;
                samples.remove(0);
                if (recycledCount < MAX_RECYCLED_SAMPLES) {
                    recycledNodes[recycledCount++] = oldestSample;
                }
            } else { // Only the excess is taken off the oldest sample's weight.
                oldestSample.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    //sorting helpers
    public final void sortByIndex() {
        if (sortMode != SORT_ORDER_BY_INDEX) {
            Collections.sort(samples, INDEX_COMPARATOR);
            sortMode = SORT_ORDER_BY_INDEX;
        }
    }

    public final void sortByValue() {
        if (sortMode != SORT_ORDER_BY_VALUE) {
            Collections.sort(samples, VALUE_COMPARATOR);
            sortMode = SORT_ORDER_BY_VALUE;
        }
    }


    // functionality

    // calculates/returns the percentile value of added samples
    public float getPercentile(float percentile) {
        sortByValue(); // sort samples array via their value before calculating percentile.
        // With percentile 0.5 and total weight 10, the first value whose running weight reaches 5
        // is returned.
        float desiredWeight = percentile * totalWeight;
        int accumulatedWeight = 0;
        for (int i = 0; i < samples.size(); i++) {
            Sample currentSample = samples.get(i);
            accumulatedWeight += currentSample.weight;
            if (accumulatedWeight >= desiredWeight) {
                return currentSample.value;
            }
        }
        // Clamp to maximum value or NaN if no samples.
        return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
    }

    //clears the object to the initial state
    public void reset() {
        // The recycled pool is left as is, so those nodes stay available for reuse.
        samples.clear();
        sortMode = SORT_ORDER_NONE;
        nextSortIndex = 0;
        totalWeight = 0;
    }

    public static class Sample {
        public int index;
        public int weight;
        public float value;
    }
}
