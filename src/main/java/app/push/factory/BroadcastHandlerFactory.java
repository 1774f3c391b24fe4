/*
 * Supplies a PushHandler by calling PushModule.Companion.provideBroadcastHandler, which takes no
 * inputs, and throws a NullPointerException instead of returning null.
 */
package app.push.factory;

import com.aa.swipe.push.PushHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastHandlerFactory implements Factory<PushHandler> {
  @Override
  public PushHandler get() {
    return newInstance();
  }

  public static PushHandler newInstance() {
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.provideBroadcastHandler());
  }
}
