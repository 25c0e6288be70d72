/*
 * Creates message schedulers that post through a new Handler on the given looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class HandlerSchedulerFactory implements ConfigProvider {

  @Override
  public MessageScheduler createScheduler(
      Looper looper, Handler.Callback callback) {
    return new HandlerMessageScheduler(new Handler(looper, callback));
  }
}
