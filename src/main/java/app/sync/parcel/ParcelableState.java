/*
 * Serializes a record of an optional title, two integer lists and an optional tag through Java's
 * Externalizable stream format. writeExternal writes, in order: a title-present flag and the UTF
 * title, the id count and ids, the extra id count and extra ids, then a tag-present flag and the
 * UTF tag. readExternal must read the same sequence back, so the two methods have to change
 * together.
 */
package app.sync.parcel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class ParcelableState implements Externalizable {
  public boolean hasTitle;

  public boolean hasTag;

  public String title = "";

  public List<Integer> ids = new ArrayList<>();

  public List<Integer> extraIds = new ArrayList<>();

  public String tag = "";

  @Override
  public void readExternal(ObjectInput input) throws IOException {
    // A false flag means no string follows, leaving title at its default and hasTitle false.
    if (input.readBoolean()) {
      setTitle(input.readUTF());
    }

    // Each list is stored as an int count followed by that many ints, e.g. 2, 7, 9 for ids [7, 9];
    // a count of 0 reads no entries.
    int idsLength = input.readInt();
    for (int i = 0; i < idsLength; i++) {
      this.ids.add(input.readInt());
    }

    int extraIdsLength = input.readInt();
    for (int i = 0; i < extraIdsLength; i++) {
      this.extraIds.add(input.readInt());
    }

    if (input.readBoolean()) {
      setTag(input.readUTF());
    }
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    output.writeBoolean(hasTitle);
    if (hasTitle) {
      output.writeUTF(getTitle());
    }

    int idCount = getIdCount();
    output.writeInt(idCount);
    for (int i = 0; i < idCount; i++) {
      output.writeInt(getIds().get(i));
    }

    int extraIdCount = getExtraIdCount();
    output.writeInt(extraIdCount);
    for (int i = 0; i < extraIdCount; i++) {
      output.writeInt(getExtraIds().get(i));
    }

    output.writeBoolean(hasTag);
    if (hasTag) {
      output.writeUTF(tag);
    }
  }

  public String getTitle() { return this.title; }

  public int getId(int idx) { return this.ids.get(idx); }

  public int getIdCount() {
    return ids.size();
  }

  public List<Integer> getIds() {
    return ids;
  }

  public int getExtraIdCount() {
    return extraIds.size();
  }

  public List<Integer> getExtraIds() {
    return extraIds;
  }

  public ParcelableState setTag(String tag) {
    this.hasTag = true;
    this.tag = tag;
    return this;
  }

  /**
   * Setting the title also raises hasTitle, which is what makes writeExternal include it.
   */
  public ParcelableState setTitle(String title) {
    this.hasTitle = true;
    this.title = title;
    return this;
  }
}
