/*
 * Writer that sends text to the Android log one line at a time: characters collect in buffer until
 * a newline arrives, and then the line goes to Log.d under tag.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogLineWriter extends Writer {
    public final String tag;
    public StringBuilder buffer = new StringBuilder(128);

    public LogLineWriter(String tag) {
        this.tag = tag;
    }

    /**
     * An empty buffer logs nothing, so blank lines are dropped. flush and close also emit a
     * trailing line that has no newline.
     */
    public final void logBuffer() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        logBuffer();
    }

    @Override
    public void flush() {
        logBuffer();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char ch = cbuf[off + i];
            if (ch == '\n') {
                logBuffer();
            } else {
                buffer.append(ch);
            }
        }
    }
}
