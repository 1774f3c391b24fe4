package app.push.factory;

import com.aa.swipe.push.PushHandler;
import vt.c_2;
import vt.f_2;

/**
 * Needs no inputs; each get() calls provideBroadcastHandler anew.
 */
public final class BroadcastHandlerFactory implements c_2<PushHandler> {
  @Override
  public PushHandler get() {
    return newInstance();
  }

  public static PushHandler newInstance() {
    return f_2.d(PushModule.Companion.provideBroadcastHandler());
  }
}
