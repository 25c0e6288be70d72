/*
 * Flow collector whose emit behaviour is set by the constructor through kind. Kind 0 turns each
 * featured-group event into what the fragment's container shows: custom settings, a web page,
 * navigation to the church selector, or an error screen. Kind 1 forwards each sign-out reason to a
 * SignOutOperator and passes its suspension marker through. Kind 2 asks the mention popup's
 * listener for the next page of suggestions. Each path that does not suspend returns
 * VoidResult.INSTANCE.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.lansavio.mobile.R;
import com.lansavio.mobile.featuredgroup.FeaturedGroupFragment;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import com.lansavio.mobile.featuredgroup.FeaturedGroupWebFragment;
import com.lansavio.mobile.featuredgroup.custom.CustomFeaturedGroupFragment;
import com.lansavio.mobile.infrastructure.SignOutOperator;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup;
import com.lansavio.repository.infrastructure.auth.SignOutReason;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FeaturedGroupEventCollector implements FlowCollector {
    public final int kind;
    public final Object target;

    /**
     * Each constructor sets kind to match its target's type, which is what keeps the casts in emit
     * valid.
     */
    public FeaturedGroupEventCollector(FeaturedGroupFragment featuredGroupFragment) {
        this.kind = 0;
        this.target = featuredGroupFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                FeaturedGroupEvent featuredGroupEvent = (FeaturedGroupEvent) obj;
                FeaturedGroupFragment featuredGroupFragment = (FeaturedGroupFragment) this.target;
                int i = FeaturedGroupFragment.DEFAULT_INDEX;
                Objects.requireNonNull(featuredGroupFragment);
                // The settings, group avatar, alias and see-directory flag go as arguments to a
                // new CustomFeaturedGroupFragment, which replaces whatever is in R.id.container.
                if (featuredGroupEvent instanceof CustomSettingsEvent) {
                    ViewModelProvider.Factory serviceLocator = featuredGroupFragment.viewModelFactory;
                    CustomSettingsEvent customSettingsEvent = (CustomSettingsEvent) featuredGroupEvent;
                    SettingsKind.Custom custom = customSettingsEvent.settings;
                    Account.Group group = customSettingsEvent.group;
                    String str = group.avatarUrl;
                    String str2 = group.alias;
                    boolean z = customSettingsEvent.seeDirectory;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("featured_group_settings_key", custom);
                    bundle.putString("featured_group_avatar_key", str);
                    bundle.putString("featured_group_alias_key", str2);
                    bundle.putBoolean("featured_group_see_directory_key", z);
                    CustomFeaturedGroupFragment customFeaturedGroupFragment = new CustomFeaturedGroupFragment(serviceLocator);
                    customFeaturedGroupFragment.setArguments(bundle);
                    FragmentManager childFragmentManager = featuredGroupFragment.getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, customFeaturedGroupFragment);
                    fragmentTransaction.commit();
                    // The section listener receives both the host fragment and this event, and is
                    // set on the new fragment right after the commit call.
                    customFeaturedGroupFragment.setSectionClickListener(new FeaturedGroupFragment.SectionSelected(featuredGroupFragment, customSettingsEvent));
                } else if (featuredGroupEvent instanceof OpenWebsiteEvent) {
                    FragmentManager childFragmentManager2 = featuredGroupFragment.getChildFragmentManager();
                    FragmentTransaction fragmentTransaction2 = childFragmentManager2.beginTransaction();
                    FeaturedGroupWebViewLinkExperiment fontLoaderFactory = featuredGroupFragment.featuredGroupWebFactory;
                    Uri parse = Uri.parse(((OpenWebsiteEvent) featuredGroupEvent).url);
                    Objects.requireNonNull(fontLoaderFactory);
                    FragmentFactory fragmentLoader = fontLoaderFactory.loader;
                    ClassLoader classLoader = FeaturedGroupWebFragment.class.getClassLoader();
                    String name = FeaturedGroupWebFragment.class.getName();
                    Fragment load = (FeaturedGroupWebFragment) fragmentLoader.instantiate(classLoader, name);
                    load.setArguments(BundleKt.bundleOf(new kotlin.Pair("url_key", parse)));
                    fragmentTransaction2.add(R.id.container, load, "church_website_fragment");
                    fragmentTransaction2.commit();
                } else if (featuredGroupEvent instanceof SelectChurchEvent) {
                    NavHostFragment.findNavController(featuredGroupFragment).navigate(R.id.action_featured_group_to_church_selector);
                } else if (featuredGroupEvent instanceof Empty) {
                    Empty empty = (Empty) featuredGroupEvent;
                    String str3 = empty.alias;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(featuredGroupFragment.getString(R.string.label_featured_group_error, str3));
                    int indexOf$default = spannableStringBuilder.toString().indexOf(str3);
                    spannableStringBuilder.setSpan(new SourceSansSemiboldSpan(featuredGroupFragment.requireContext()), indexOf$default, str3.length() + indexOf$default, 33);
                    Integer valueOf = Integer.valueOf((int) R.drawable.art_disconnected);
                    // The button text is set only when the event asks to prompt for a customize
                    // task; otherwise the arguments have no button_text_key.
                    Integer valueOf2 = empty.promptCustomizeTask ? Integer.valueOf((int) R.string.label_create_task) : null;
                    ErrorFragment errorFragment = new ErrorFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putCharSequence("message_key", spannableStringBuilder);
                    if (valueOf != null) {
                        bundle2.putInt("image_key", valueOf.intValue());
                    }
                    if (valueOf2 != null) {
                        bundle2.putInt("button_text_key", valueOf2.intValue());
                    }
                    errorFragment.setArguments(bundle2);
                    // Replacing the container removes the previous child fragment, so only this
                    // error screen is shown.
                    featuredGroupFragment.getChildFragmentManager().beginTransaction().replace(R.id.container, errorFragment).commit();
                    LifecycleOwner viewLifecycleOwner = featuredGroupFragment.getViewLifecycleOwner();
                    // ShowErrorButton runs in the view's lifecycle scope, and the customize-task
                    // result is observed with the view lifecycle owner, so both stop when the view
                    // is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeaturedGroupFragment.ShowErrorButton(errorFragment, featuredGroupFragment));
                    featuredGroupFragment.getViewModel().getCustomizeTaskResult().observe(featuredGroupFragment.getViewLifecycleOwner(), new UiObserver2(errorFragment, featuredGroupFragment));
                } else if (featuredGroupEvent instanceof NoSettingsEvent) {
                    String string = featuredGroupFragment.getString(R.string.error_featured_group_settings);
                    Integer valueOf3 = Integer.valueOf((int) R.drawable.art_disconnected);
                    ErrorFragment errorFragment2 = new ErrorFragment();
                    Bundle bundle3 = new Bundle();
                    if (string != null) {
                        bundle3.putCharSequence("message_key", string);
                    }
                    if (valueOf3 != null) {
                        bundle3.putInt("image_key", valueOf3.intValue());
                    }
                    errorFragment2.setArguments(bundle3);
                    featuredGroupFragment.getChildFragmentManager().beginTransaction().replace(R.id.container, errorFragment2).commit();
                }
                // An event type matched by none of the branches leaves the container unchanged.
                return VoidResult.INSTANCE;
            case 1:
                Object signOut = ((SignOutOperator) this.target).signOut((SignOutReason) obj, continuation);
                // A COROUTINE_SUSPENDED result tells the caller that signOut suspended and this
                // emit resumes later. Any other result means it finished.
                return signOut == CoroutineSingletons.COROUTINE_SUSPENDED ? signOut : VoidResult.INSTANCE;
            default:
                // Each emission fetches the next page of suggestions. obj must be a VoidResult or this
                // cast throws.
                VoidResult voidResult = (VoidResult) obj;
                ((MentionSuggestionPopup) this.target).getEventListener().fetchNextPageSuggestions();
                return VoidResult.INSTANCE;
        }
    }

    public FeaturedGroupEventCollector(SignOutOperator signOutOperator) {
        this.kind = 1;
        this.target = signOutOperator;
    }

    public FeaturedGroupEventCollector(MentionSuggestionPopup mentionSuggestionPopup) {
        this.target = mentionSuggestionPopup;
        this.kind = 2;
    }
}
