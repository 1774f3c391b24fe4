/*
 * Immutable wire message wrapping one Range under tag 1, created through FilterBuilder, whose
 * value defaults to null.
 */
package app.wire;

import com.squareup.wire.WireField;

public final class Filter {

    public final Range value;

    /**
     * Holds a null value, so readers of EMPTY.getValue must handle null.
     */
    public static final Filter EMPTY = Filter.newBuilder().build();

    public static FilterBuilder newBuilder() {
        return new FilterBuilder();
    }

    public Filter(
            Range value
    ) {

        this.value = value;
    }

    @WireField(tag = 1)
    public Range getValue() {
        return value;
    }

    public static final class FilterBuilder {

        public Range value = null;

        public FilterBuilder() {}

        public FilterBuilder setValue(Range value) {
            this.value = value;
            return this;
        }

        /**
         * Passes whatever range was set, including none, without validation.
         */
        public Filter build() {
            return new Filter(
                value
            );
        }

    }

}
