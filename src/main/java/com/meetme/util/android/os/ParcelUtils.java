package com.meetme.util.android.os;

import androidx.annotation.Nullable;

import follow.FollowState;

/**
 * Byte forms of values written to a Parcel: a boolean as 1 or 0, a FollowState as its ordinal
 * (-1 for null).
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static byte booleanToByte(boolean value) {
        return (byte) (value ? 1 : 0);
    }

    public static boolean byteToBoolean(byte value) {
        return value != 0;
    }

    public static byte followStateToByte(@Nullable FollowState state) {
        return (byte) (state == null ? -1 : state.ordinal());
    }

    @Nullable
    public static FollowState byteToFollowState(byte value) {
        return value < 0 ? null : FollowState.values()[value];
    }
}
