package unnamed;

import java.util.List;

/**
 * Stands for Crashlytics' package-private AutoValue implementation of an execution thread, as
 * ThreadFrameEncoder reads it: its name, importance and frames.
 */
public final class ThreadSample {
    public final String name;
    public final int importance;
    public final List<?> frames;

    public ThreadSample(String name, int importance, List<?> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
