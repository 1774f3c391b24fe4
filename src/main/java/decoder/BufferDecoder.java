/*
 * Single-method contract that turns one TimedInputBuffer into a DecodeResult.
 */
package decoder;

import media.DecodeResult;

public interface BufferDecoder {
  DecodeResult decode(TimedInputBuffer buffer);
}
