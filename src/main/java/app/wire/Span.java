/*
 * Immutable wire message with the same shape as Range: a start under tag 1 and an end under tag 2,
 * both long and defaulting to zero via SpanBuilder.
 */
package app.wire;

import com.squareup.wire.WireField;

public final class Span {

    public final long start;
    public final long end;

    public static final Span EMPTY = Span.newBuilder().build();

    public static SpanBuilder newBuilder() {
        return new SpanBuilder();
    }

    public Span(
            long start,
            long end
    ) {

        this.start = start;
        this.end = end;
    }

    /**
     * Declared before getStart, but the encoding uses the tag numbers, so end stays field 2.
     */
    @WireField(tag = 2)
    public long getEnd() {
        return end;
    }

    @WireField(tag = 1)
    public long getStart() {
        return start;
    }

    public static final class SpanBuilder {

        public long start = 0L;
        public long end = 0L;

        public SpanBuilder() {}

        public SpanBuilder setEnd(long end) {
            this.end = end;
            return this;
        }

        public SpanBuilder setStart(long start) {
            this.start = start;
            return this;
        }

        /**
         * No check ties start to end; setEnd(10) alone builds start 0, end 10.
         */
        public Span build() {
            return new Span(
                start,
                end
            );
        }

    }

}
