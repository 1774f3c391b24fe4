/*
 * Immutable wire message pairing a name (tag 1) with a list of Item entries (tag 2), assembled by
 * GroupBuilder, which defaults to an empty name and an empty list.
 */
package app.wire;

import com.squareup.wire.WireField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Group2 {

    public final String name;
    public final List<Item> items;

    public static final Group2 EMPTY = Group2.newBuilder().build();

    public static GroupBuilder newBuilder() {
        return new GroupBuilder();
    }

    public Group2(
            String name,
            List<Item> items
    ) {
        this.name = name;
        this.items = items;
    }

    @WireField(tag = 2)
    public List<Item> getItems() {
        return items;
    }

    @WireField(tag = 1)
    public String getName() {
        return name;
    }

    public static final class GroupBuilder {

        public String name = "";
        public List<Item> items = new ArrayList<>();

        public GroupBuilder() {}

        public GroupBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Replaces the whole list rather than appending; the caller's list object itself is kept.
         */
        public GroupBuilder setItems(List<Item> items) {
            this.items = items;
            return this;
        }

        /**
         * The read-only view still reflects later changes to the list passed to setItems, and a
         * null list makes unmodifiableList throw NullPointerException.
         */
        public Group2 build() {
            return new Group2(
                name,
                Collections.unmodifiableList(items)
            );
        }

    }

}
