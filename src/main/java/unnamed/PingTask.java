/*
 * Recurring ping task for a socket. Each run returns pingIntervalMillis as the delay before the
 * next run. Under the socket's lock, it skips a closed socket or one without a writer, records
 * whether the previous ping is still unanswered, increments pingCount and sets awaitingPong.
 * Outside the lock, it either fails the socket with a timeout or writes a control frame with code
 * 9 and an empty payload. If awaitingPong is still true on the next run, the socket is failed.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;

public final class PingTask extends Task {
    public final long pingIntervalMillis;
    public final PingingSocket webSocket;

    public PingTask(String queueName, String name, long pingIntervalMillis, PingingSocket webSocket,
            String socketName, ConnectionStreams streams, SocketExtensions extensions) {
        super(name, true);
        this.pingIntervalMillis = pingIntervalMillis;
        this.webSocket = webSocket;
    }

    @Override
    public long runPing() {
        final FrameWriter writer;
        int missedPongs;
        // Ping state is read and updated under the socket's lock. The fail and write calls happen
        // after the lock is released.
        synchronized (webSocket) {
            if (this.webSocket.closed) return pingIntervalMillis;
            writer = this.webSocket.writer;
            if (writer == null) return pingIntervalMillis;

            if (this.webSocket.awaitingPong) {
                // missedPongs holds pingCount from before this run's increment. A value of -1
                // means the last ping was answered.
                missedPongs = this.webSocket.pingCount;
            } else {
                missedPongs = -1;
            }
            this.webSocket.pingCount += 1;
            this.webSocket.awaitingPong = true;
        }

        if (missedPongs != -1) {
            this.webSocket.fail(
                    new SocketTimeoutException(
                            "sent ping but didn't receive pong within "
                                    + this.webSocket.pongTimeoutMillis
                                    + "ms (after "
                                    + (missedPongs - 1)
                                    + " successful ping/pongs)"
                    ), null
            );
        } else {
            try {
                ByteString payload = ByteString.EMPTY;
                Intrinsics.checkNotNullParameter(payload, "payload");
                writer.writeControlFrame(9, payload);
            } catch (IOException e) {
                // A failed write fails the socket in the same way as a missed pong.
                this.webSocket.fail(e, null);
            }
        }
        return pingIntervalMillis;
    }
}
