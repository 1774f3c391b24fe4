/*
 * Serialises a TagEntry into bytes. The key and the value each end with a zero byte, then come the
 * two longs (DataOutputStream writes them high byte first), then the raw data. The buffer is
 * shared and reset on each call, so calls on one instance must not overlap.
 */
package app.metadata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class MetadataWriter {


	public final ByteArrayOutputStream mBuffer = new ByteArrayOutputStream(512);
	public final DataOutputStream mStream = new DataOutputStream(mBuffer);


	// Writes the text followed by a null terminator.
	public static void writeString(DataOutputStream stream, String text) throws IOException {
		stream.writeBytes(text);
		stream.writeByte('\0');
	}

	public byte[] encode(TagEntry tagEntry) {
		mBuffer.reset();
		try {
			writeString(mStream, tagEntry.key);
			String _value = tagEntry.value;
			// A null value is written as the terminator alone, the same bytes as an empty string.
			if (_value == null) {
				_value = "";
			}
			writeString(mStream, _value);
			mStream.writeLong(tagEntry.first);
			mStream.writeLong(tagEntry.second);
			mStream.write(tagEntry.data);
			mStream.flush();
			return mBuffer.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
