package unnamed;

import com.lansavio.repository.models.post.prayer.PrayerContent;

/**
 * Marks the petition prayer, the kind that asks for something: its content names what.
 */
public interface PetitionMarker {
    PrayerContent getContent();
}
