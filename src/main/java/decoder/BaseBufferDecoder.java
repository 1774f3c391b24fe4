/*
 * Base decoder that checks a TimedInputBuffer's data before decoding; decode is final, so every
 * subclass goes through these checks before its decodeBuffer runs.
 */
package decoder;

import media.DecodeResult;
import util.BufferUtils;

import java.nio.ByteBuffer;

public abstract class BaseBufferDecoder implements BufferDecoder {
  @Override
  public final DecodeResult decode(TimedInputBuffer inputBuffer) {
    ByteBuffer buffer = BufferUtils.checkNotNull(inputBuffer.data);
    // Position 0, a backing array and array offset 0 let decodeBuffer read buffer.array() with
    // index 0 at the data's first byte.
    BufferUtils.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
    return decodeBuffer(inputBuffer, buffer);
  }

  public abstract DecodeResult decodeBuffer(TimedInputBuffer inputBuffer, ByteBuffer buffer);
}
