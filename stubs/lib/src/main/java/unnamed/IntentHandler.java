package unnamed;

import android.content.Intent;

/**
 * Stands for the service that handed an intent to a task and finishes that intent once the task
 * completes (ResultCallbackAdapter of kind 1 calls it); the callers name only this step.
 */
public interface IntentHandler {
    void handle(Intent intent);
}
