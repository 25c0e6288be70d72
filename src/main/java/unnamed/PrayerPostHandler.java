package unnamed;

import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostViewModel;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.post.PostTarget;
import com.lansavio.repository.models.post.prayer.Prayer;

import java.util.List;

public final class PrayerPostHandler extends ChangeNotifyingProperty {
    /**
     * Kinds 0 to 5 and the default branch each cast the old and new values to their property's
     * type. A non-null value of another type therefore throws ClassCastException before
     * updateCanSave runs.
     */
    public final int kind;
    public final Object payload;
    public final EditPrayerPostViewModel viewModel;

    // Every observed property change re-evaluates whether the post can be saved
    @Override
    public void afterChange(ArgsKey argsKey, Object oldValue, Object newValue) {
        // The branches differ only in their casts: 0 is a Prayer, 1 a String, 2 a PostTarget, 3
        // and 4 Lists, 5 a ResultWrapper. Whichever property changed, the view model's can-save
        // state is recomputed.
        switch (this.kind) {
            case 0:
                Prayer prayer = (Prayer) newValue;
                Prayer prayer2 = (Prayer) oldValue;
                this.viewModel.updateCanSave();
                return;
            case 1:
                String str = (String) newValue;
                String str2 = (String) oldValue;
                this.viewModel.updateCanSave();
                return;
            case 2:
                PostTarget postTarget = (PostTarget) newValue;
                PostTarget postTarget2 = (PostTarget) oldValue;
                this.viewModel.updateCanSave();
                return;
            case 3:
                List list = (List) newValue;
                List list2 = (List) oldValue;
                this.viewModel.updateCanSave();
                return;
            case 4:
                List list3 = (List) newValue;
                List list4 = (List) oldValue;
                this.viewModel.updateCanSave();
                return;
            case 5:
                ResultWrapper resultWrapper5 = (ResultWrapper) newValue;
                ResultWrapper resultWrapper6 = (ResultWrapper) oldValue;
                this.viewModel.updateCanSave();
                return;
            // Any kind other than 0 through 5, including negatives, is treated as the Preview
            // property.
            default:
                com.lansavio.repository.models.assets.preview.Preview preview = (com.lansavio.repository.models.assets.preview.Preview) newValue;
                com.lansavio.repository.models.assets.preview.Preview preview2 = (com.lansavio.repository.models.assets.preview.Preview) oldValue;
                this.viewModel.updateCanSave();
                return;
        }
    }

    /**
     * obj2 is passed to the superclass, while obj is kept as payload and i becomes kind.
     */
    public PrayerPostHandler(Object obj, Object obj2, EditPrayerPostViewModel editPrayerPostViewModel, int i) {
        super(obj2);
        this.kind = i;
        this.payload = obj;
        this.viewModel = editPrayerPostViewModel;
    }
}
