/*
 * Immutable wire message holding two longs, start (tag 1) and end (tag 2), built through
 * RangeBuilder, where both default to zero.
 */
package app.wire;

import com.squareup.wire.WireField;

public final class Range {

    public final long start;
    public final long end;

    public static final Range EMPTY = Range.newBuilder().build();

    public static RangeBuilder newBuilder() {
        return new RangeBuilder();
    }

    /**
     * No ordering is enforced between start and end.
     */
    public Range(
            long start,
            long end
    ) {

        this.start = start;
        this.end = end;
    }

    @WireField(tag = 1)
    public long getStart() {
        return start;
    }

    @WireField(tag = 2)
    public long getEnd() {
        return end;
    }

    public static final class RangeBuilder {

        public long start = 0L;
        public long end = 0L;

        public RangeBuilder() {}

        public RangeBuilder setStart(long start) {
            this.start = start;
            return this;
        }

        public RangeBuilder setEnd(long end) {
            this.end = end;
            return this;
        }

        /**
         * Unset fields stay 0: newBuilder().setStart(5).build() yields start 5 and end 0, an end
         * before its start, which is accepted.
         */
        public Range build() {
            return new Range(
                start,
                end
            );
        }

    }

}
