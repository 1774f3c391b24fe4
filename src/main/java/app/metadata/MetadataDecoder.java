/*
 * Turns a metadata sample's bytes into a Metadata object holding exactly one TagEntry. The fields
 * are taken in the same order MetadataWriter.encode emits them: key, value, first, second, then
 * the trailing data.
 */
package app.metadata;

import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class MetadataDecoder extends SimpleMetadataDecoder {


    @Override
    public Metadata b(MetadataInputBuffer timedInputBuffer, ByteBuffer cacheBufferRef) {
        ParsableByteArray metro = new ParsableByteArray(cacheBufferRef.array(), cacheBufferRef.limit());
        final TagEntry tagEntry = readEntry(metro);
        return new Metadata(new Metadata.Entry[]{tagEntry});
    }

    public TagEntry readEntry(ParsableByteArray metro) {

        // Assertions.checkNotNull throws if either string comes back null, so a malformed sample
        // fails here instead of producing an entry with a missing key or value.
        String key = Assertions.checkNotNull(metro.A());
        String value = Assertions.checkNotNull(metro.A());
        long first = metro.z();
        long second = metro.z();
        // Everything after the two longs is the entry's payload
        byte[] data = Arrays.copyOfRange(metro.e(), metro.f(), metro.g());

        return new TagEntry(key, value, first, second, data);
    }

}
