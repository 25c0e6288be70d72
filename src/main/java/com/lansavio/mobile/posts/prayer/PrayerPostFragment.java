/*
 * Shows the content of a prayer post. Its PrayerReactionState view model is created lazily from a
 * factory built with this fragment and an owner producer that also comes from this fragment.
 * onViewCreated fills the body, video preview and assets from the view model's prayer using shared
 * setup helpers. It then observes reaction updates for as long as the view exists.
 */
package com.lansavio.mobile.posts.prayer;

import android.os.Bundle;
import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.mobile.posts.PostSetupUtilitiesKt;
import com.lansavio.repository.feed.models.Post;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppUtils2;
import unnamed.BaseFragment;
import kotlin.Lazy;
import unnamed.PrayerReactionStateFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.ViewCreatedListener;
import unnamed.PrayerReactionState;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.lansavio.mobile.posts.composer.prayer.OwningFragmentProvider;
import com.lansavio.mobile.posts.composer.prayer.ViewModelStoreProvider;
import unnamed.UiObserver2;
import unnamed.UsageReporter;

public final class PrayerPostFragment extends BaseFragment implements ViewCreatedListener {
    public final UsageReporter usageReporter;
    
    public final HashTagger hashTagger;
    
    public final Lazy viewModel;
    
    public PrayerPostFragment(@NotNull UsageReporter usageReporter, @NotNull HashTagger hashTagger) {
        super();
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        Intrinsics.checkNotNullParameter(hashTagger, "hashTagger");
        // Sets the inherited layout id before the base class inflates the view.
        this.layoutId = R.layout.layout_prayer_post_content;
        this.usageReporter = usageReporter;
        this.hashTagger = hashTagger;
        // Supplies the factory that creates the fragment's view model.
        final class _viewModel$2 extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                PrayerPostFragment fragment = PrayerPostFragment.this;
                // Each call builds a new factory that holds this fragment.
                return new PrayerReactionStateFactory(fragment);
            }

            public _viewModel$2() {
                super(0);
            }
        }
        _viewModel$2 vmProducer = new _viewModel$2();
        Function0 ownerProducer = new OwningFragmentProvider(this);
        // Nothing is created here; the view model is built on the first getValue and reused after
        // that.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrayerReactionState.class), new ViewModelStoreProvider(ownerProducer), (Function0) vmProducer);
    }
    
    public final PrayerReactionState getPrayerViewModel() {
        // The first call triggers creation through the lazy; later calls return the same instance.
        return (PrayerReactionState)this.viewModel.getValue();
    }
    
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The same prayer object feeds all three setup helpers.
        Post.Prayer prayer = this.getPrayerViewModel().prayer;
        PostSetupUtilitiesKt.populatePostBody(this, view, prayer, this.usageReporter, this.hashTagger);
        PostSetupUtilitiesKt.populateVideoPreview(this, view, prayer);
        PostSetupUtilitiesKt.populateAssets(this, view, prayer, this.usageReporter);
        // Bound to the view lifecycle owner, so the observer stops when the view is destroyed, not
        // when the fragment is.
        this.getPrayerViewModel().reactionLiveData.observe(this.getViewLifecycleOwner(), new UiObserver2(this, view));
    }
    
    public static final int DEFAULT_VALUE = 0;
}
