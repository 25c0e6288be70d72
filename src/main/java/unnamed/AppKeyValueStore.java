package unnamed;

import android.content.SharedPreferences;

/**
 * The app-wide key-value store (install id, review prompts, shake to send feedback), apart from
 * the signed-in user's preferences. AppPreferencesStore keeps it in its own SharedPreferences file.
 */
public interface AppKeyValueStore {
    SharedPreferences getSharedPreferences();

    String getDeviceId();

    int getReviewEventsCount();

    void setReviewEventsCount(int count);

    void setReviewStartDateMillis(long timeMillis);

    void setShakeEnabled(boolean enabled);

    void setShouldNeverPromptReview(boolean shouldNeverPrompt);

    void setShouldPromptChurchTabTask(boolean shouldPrompt);
}
