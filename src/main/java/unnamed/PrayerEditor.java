/*
 * Holds the recipient and content chosen while composing a prayer, starting at SOMEONE and
 * SOMETHING. setContent rejects null, then writes the value into both the Prayer.Petition returned
 * by getPrayer and the local content field, so the two match. It throws ClassCastException if
 * getPrayer returns another Prayer type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.post.PostTarget;
import com.lansavio.repository.models.post.prayer.Prayer;
import com.lansavio.repository.models.post.prayer.PrayerContent;
import com.lansavio.repository.models.post.prayer.PrayerRecipient;

import java.util.List;

public abstract class PrayerEditor extends PrayerComposerModel {

    public final ActivityFeedRepository feedRepository;

    public PrayerRecipient recipient;

    public PrayerContent content;

    public PrayerEditor(ActivityFeedRepository feedRepository) {
        this.feedRepository = feedRepository;
        this.recipient = PrayerRecipient.SOMEONE;
        this.content = PrayerContent.SOMETHING;
    }

    public final void setContent(PrayerContent value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Prayer.Petition petition = (Prayer.Petition) getPrayer();
        petition.content = value;
        content = value;
    }

}
