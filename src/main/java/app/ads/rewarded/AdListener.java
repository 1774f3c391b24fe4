/*
 * Callback interface with one method, onReady, that implementers must supply.
 */
package app.ads.rewarded;

public interface AdListener {

  void onReady();
}
