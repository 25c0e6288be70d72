package unnamed;

import android.os.Bundle;
import android.support.v4.os.IResultReceiver;

/**
 * Stands for the package-private binder of AndroidX core's ResultReceiver (MyResultReceiver), here
 * for the project's copy ResultReceiverWrapper: a result sent to the binder reaches the wrapper's
 * onReceiveResult (the wrapper has no handler, so it is called on the binder thread).
 */
public final class ReceiverBinder extends IResultReceiver.Stub {
    private final ResultReceiverWrapper receiver;

    public ReceiverBinder(ResultReceiverWrapper receiver) {
        this.receiver = receiver;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        receiver.onReceiveResult(resultCode, resultData);
    }
}
