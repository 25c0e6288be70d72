package unnamed;

import java.util.Map;

public interface LogSink {
    void log(String text, int code, Throwable throwable, byte[] bytes, Map map);
}
