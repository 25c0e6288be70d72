package unnamed;

import com.lansavio.repository.models.post.prayer.PrayerRecipient;

/**
 * A prayer made for someone: its recipient can be read and changed.
 */
public interface RecipientPrayer {
    PrayerRecipient getRecipient();

    void setRecipient(PrayerRecipient recipient);
}
