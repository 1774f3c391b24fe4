/*
 * Immutable wire message carrying a Span, a list of Group2 entries, a Filter and a text label,
 * built through EnvelopeBuilder. toByteArray returns whatever byte array m_2.a gives for it.
 * Getters carry WireField tags 1 to 4.
 */
package app.wire;

import Lm.m_2;
import com.squareup.wire.WireField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope {

    public final Span span;
    public final List<Group2> items;
    public final Filter filter;
    public final String label;

    /**
     * Built once at class load from builder defaults: null span and filter, no items and an empty
     * label.
     */
    public static final Envelope EMPTY = Envelope.newBuilder().build();

    public static EnvelopeBuilder newBuilder() {
        return new EnvelopeBuilder();
    }

    /**
     * Stores the list as given without wrapping it, so only build guarantees a read-only items
     * list.
     */
    public Envelope(
            Span span,
            List<Group2> items,
            Filter filter,
            String label
    ) {
        this.span = span;
        this.items = items;
        this.filter = filter;
        this.label = label;
    }

    public byte[] toByteArray() {
        return m_2.a(this);
    }

    /**
     * Tags, not declaration order, identify fields; changing a tag breaks reading of data encoded
     * earlier.
     */
    @WireField(tag = 4)
    public String getLabel() {
        return label;
    }

    @WireField(tag = 3)
    public Filter getFilter() {
        return filter;
    }

    @WireField(tag = 2)
    public List<Group2> getItems() {
        return items;
    }

    @WireField(tag = 1)
    public Span getSpan() {
        return span;
    }

    public static final class EnvelopeBuilder {

        public Span span = null;
        public List<Group2> items = new ArrayList<>();
        public Filter filter = null;
        public String label = "";

        public EnvelopeBuilder() {}

        public EnvelopeBuilder setSpan(Span span) {
            this.span = span;
            return this;
        }

        public EnvelopeBuilder addItem(Group2 value) {
            items.add(value);
            return this;
        }

        public EnvelopeBuilder setFilter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public EnvelopeBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * unmodifiableList returns a view of the builder's list, not a copy, so addItem calls made
         * after build also show up in envelopes already built.
         */
        public Envelope build() {
            return new Envelope(
                span,
                Collections.unmodifiableList(items),
                filter,
                label
            );
        }

    }

}
