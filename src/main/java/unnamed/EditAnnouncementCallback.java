/*
 * Kotlin observable property delegate bound to an announcement edit view model.
 */
package unnamed;

import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostViewModel;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class EditAnnouncementCallback extends ObservableProperty {
    public final int variant;
    public final Object target;
    public final EditAnnouncementPostViewModel viewModel;

    /**
     * initialValue becomes the property's starting value, while target and variant are stored as
     * given for callers to read.
     */
    public EditAnnouncementCallback(Object target, Object initialValue, EditAnnouncementPostViewModel viewModel, int variant) {
        super(initialValue);
        this.variant = variant;
        this.target = target;
        this.viewModel = viewModel;
    }

    // Every observed field change re-evaluates whether the announcement can be saved.
    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        this.viewModel.updateCanSave();
    }
}
