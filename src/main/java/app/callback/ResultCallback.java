/*
 * Callback through which an implementer is handed one coil DecodeResult.
 */
package app.callback;

import coil.decode.DecodeResult;

public interface ResultCallback {
  void onResult(DecodeResult result);
}
