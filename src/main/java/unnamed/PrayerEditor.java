package unnamed;

import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.post.PostTarget;
import com.lansavio.repository.models.post.prayer.Prayer;
import com.lansavio.repository.models.post.prayer.PrayerContent;
import com.lansavio.repository.models.post.prayer.PrayerRecipient;

import java.util.List;

public abstract class PrayerEditor extends MentionTextModel {

    public final EditorScope scope;

    public PrayerRecipient recipient;

    public PrayerContent content;

    public abstract Prayer getPrayer();

    public abstract ResultWrapper getDialogState();

    public PrayerEditor(EditorScope scope) {
        this.scope = scope;
        this.recipient = PrayerRecipient.SOMEONE;
        this.content = PrayerContent.SOMETHING;
    }

    public final void setContent(PrayerContent value) {
        Intrinsics.j(value, "value");
        Prayer.Petition petition = (Prayer.Petition) getPrayer();
        petition.content = value;
        content = value;
    }

    public abstract void setRecipients(List recipients);

    public abstract void setTarget(PostTarget target);

    public abstract void setPrayer(Prayer prayer);

    public abstract void setPreview(Preview preview);

    public abstract void setState(ResultWrapper resultWrapper);
}
