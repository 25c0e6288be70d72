/*
 * Handler callback shared by two targets, chosen by kind. For a BitmapLoader, message 1 hands a
 * bitmap to the current session, and message 0 hands it null. For a ValueStore, message 1
 * dispatches arg1 with a Consumer and then flushes and trims. Message 0 rebuilds dirty values into
 * the cache writer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;

public final class BitmapMessageHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                BitmapLoader bitmapLoader = (BitmapLoader) this.target;
                Objects.requireNonNull(bitmapLoader);
                int i = message.what;
                // A what other than 0 or 1 returns false, so the Handler treats the message as
                // unhandled.
                if (i != 0) {
                    if (i != 1) {
                        return false;
                    }
                    PlaybackSession2 playbackSession2 = bitmapLoader.session;
                    // The bitmap is dropped unless the loader is attached and arg1 equals its
                    // current requestId, so replies to earlier requests are ignored.
                    if (playbackSession2 != null && bitmapLoader.attached && bitmapLoader.requestId == message.arg1) {
                        bitmapLoader.deliver(playbackSession2, (Bitmap) message.obj);
                    }
                } else {
                    PlaybackSession2 playbackSession22 = bitmapLoader.session;
                    if (playbackSession22 != null) {
                        bitmapLoader.deliver(playbackSession22, null);
                    }
                }
                return true;
            default:
                ValueStore valueStore = (ValueStore) this.target;
                Objects.requireNonNull(valueStore);
                int i2 = message.what;
                // In this branch a what other than 0 or 1 is still reported as handled.
                if (i2 != 0) {
                    if (i2 == 1) {
                        valueStore.dispatch(message.arg1, (Consumer) message.obj);
                        valueStore.flush();
                        valueStore.trim();
                    }
                    return true;
                }
                for (ValueHolder valueHolder : valueStore.values) {
                    CacheWriter cacheWriter = valueStore.cacheWriter;
                    Value value = null;
                    // Pinned or clean holders are skipped. A dirty one is built, reset to a new
                    // MenuCallbackHolder(3), marked clean and written under its value key.
                    if (!valueHolder.pinned && valueHolder.dirty) {
                        value = valueHolder.cache.build();
                        valueHolder.cache = new MenuCallbackHolder(3);
                        valueHolder.dirty = false;
                        cacheWriter.put(valueHolder.value, value);
                    }
                    // The pass stops as soon as another message 0 is queued, leaving the remaining
                    // holders to that later pass.
                    if (((MessageQueueHolder) valueStore.handlerHolder).handler.hasMessages(0)) {
                        break;
                    }
                }
                return true;
        }
    }

    public BitmapMessageHandler(ValueStore valueStore) {
        this.target = valueStore;
        this.kind = 1;
    }

    public BitmapMessageHandler(BitmapLoader bitmapLoader) {
        this.target = bitmapLoader;
        this.kind = 0;
    }
}
