/*
 * Guest slot in a broadcast, linking a video and a viewer with a position, total, status, stream
 * client id and mute flag. It is Parcelable, but only its object id is written. createFromParcel
 * therefore rebuilds an object with that id and no data, so it has to be fetched, for example
 * through fetchAsync, before its fields are read.
 */
package io.wondrous.sns.api.parse.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("SNSVideoGuestBroadcast")
public class ParseSnsVideoGuestBroadcast extends BaseSnsObject implements Parcelable {

    public static final Parcelable.Creator<ParseSnsVideoGuestBroadcast> CREATOR = new Parcelable.Creator<ParseSnsVideoGuestBroadcast>() {
        @Override
        public ParseSnsVideoGuestBroadcast createFromParcel(Parcel source) {
            // Reads the single string that writeToParcel writes; the reads and writes must stay in
            // the same order.
            return ParseObject.createWithoutData(ParseSnsVideoGuestBroadcast.class, source.readString());
        }

        @Override
        public ParseSnsVideoGuestBroadcast[] newArray(int size) {
            return new ParseSnsVideoGuestBroadcast[size];
        }
    };

    public ParseSnsVideo getBroadcast() {
        return getRequiredObject("broadcast");
    }

    public int getPosition() {
        return getIntOrZero("position");
    }

    @Nullable
    public String getStatus() {
        return getOptionalString("status");
    }

    public String getStreamClientId() {
        return getRequiredString("streamClientId");
    }

    public int getTotal() {
        return getIntOrZero("total");
    }

    public ParseSnsVideoViewer getVideoViewer() {
        return getRequiredObject("videoViewer");
    }

    public boolean isMuted() {
        return getBooleanOrFalse("isMuted");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getObjectId());
    }
}
