package app.metadata;

import R3.b_2;
import R3.c_2;
import h3.w_2;
import k3.a_2;
import k3.x_2;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class MetadataDecoder extends c_2 {


    @Override
    public w_2 b(b_2 timedInputBuffer, ByteBuffer cacheBufferRef) {
        // ByteBuffer.array() needs an accessible backing array. Only bytes up to limit() are read.
        x_2 metro = new x_2(cacheBufferRef.array(), cacheBufferRef.limit());
        final TagEntry tagEntry = readEntry(metro);
        return new w_2(new w_2.b_2[]{tagEntry});
    }

    /**
     * The read order must match MetadataWriter.encode: key, value, first, second, then the
     * payload.
     */
    public TagEntry readEntry(x_2 metro) {

        String key = a_2.e(metro.A());
        String value = a_2.e(metro.A());
        long first = metro.z();
        long second = metro.z();
        // Everything after the two longs is the entry's payload
        byte[] data = Arrays.copyOfRange(metro.e(), metro.f(), metro.g());

        return new TagEntry(key, value, first, second, data);
    }

}
