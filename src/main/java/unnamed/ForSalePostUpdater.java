/*
 * Property delegate that forwards every change of one field on the for-sale post edit screen, old
 * value and new value, to EditForSalePostViewModel.updateSubmitEnabled. The kind given at
 * construction says which field this is and so which value type to cast to.
 */
package unnamed;

import com.lansavio.mobile.posts.composer.forsale.EditForSalePostViewModel;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.post.PostTarget;

import java.util.List;

public final class ForSalePostUpdater extends ChangeNotifyingProperty {
    /**
     * Selects the cast in afterChange. Kinds 0, 2 and 4 hold Strings, 1 and 3 hold Booleans, 5 and
     * 8 hold Lists, 6 holds a PostTarget, 7 holds a Preview, and any other kind holds a
     * ResultWrapper.
     */
    public final int kind;
    public final Object savedArg;
    public final EditForSalePostViewModel viewModel;

    public ForSalePostUpdater(Object savedArg, Object initialValue, EditForSalePostViewModel editForSalePostViewModel, int i) {
        super(initialValue);
        this.kind = i;
        this.savedArg = savedArg;
        this.viewModel = editForSalePostViewModel;
    }

    @Override // unnamed.ChangeNotifyingProperty
    public void afterChange(Arrays2 kProperty, Object oldValue, Object newValue) {
        // Each branch casts both values to the same type and calls the matching
        // updateSubmitEnabled overload. If the kind does not match the stored type, the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                String str = (String) newValue;
                EditForSalePostViewModel.updateSubmitEnabled(this.viewModel, kProperty, (String) oldValue, str);
                return;
            case 1:
                // Unboxing throws on a null Boolean, so kinds 1 and 3 need non-null old and new
                // values. For example, going from true to false calls
                // updateSubmitEnabled(viewModel, property, true, false).
                boolean booleanValue = ((Boolean) newValue).booleanValue();
                EditForSalePostViewModel.updateSubmitEnabled(this.viewModel, kProperty, ((Boolean) oldValue).booleanValue(), booleanValue);
                return;
            case 2:
                String str2 = (String) newValue;
                EditForSalePostViewModel.updateSubmitEnabled(this.viewModel, kProperty, (String) oldValue, str2);
                return;
            case 3:
                boolean booleanValue2 = ((Boolean) newValue).booleanValue();
                EditForSalePostViewModel.updateSubmitEnabled(this.viewModel, kProperty, ((Boolean) oldValue).booleanValue(), booleanValue2);
                return;
            case 4:
                String str3 = (String) newValue;
                EditForSalePostViewModel.updateSubmitEnabled(this.viewModel, kProperty, (String) oldValue, str3);
                return;
            case 5:
                List list = (List) newValue;
                EditForSalePostViewModel.updateSubmitEnabled(this.viewModel, kProperty, (List) oldValue, list);
                return;
            case 6:
                PostTarget postTarget = (PostTarget) newValue;
                EditForSalePostViewModel.updateSubmitEnabled(this.viewModel, kProperty, (PostTarget) oldValue, postTarget);
                return;
            case 7:
                Preview preview = (Preview) newValue;
                EditForSalePostViewModel.updateSubmitEnabled(this.viewModel, kProperty, (Preview) oldValue, preview);
                return;
            case 8:
                List list2 = (List) newValue;
                EditForSalePostViewModel.updateSubmitEnabled(this.viewModel, kProperty, (List) oldValue, list2);
                return;
            // Every kind above 8, and any negative kind, ends up here.
            default:
                ResultWrapper resultWrapper = (ResultWrapper) newValue;
                EditForSalePostViewModel.updateSubmitEnabled(this.viewModel, kProperty, (ResultWrapper) oldValue, resultWrapper);
                return;
        }
    }
}
