/*
 * Hosts the shared reactions screen with a ReactionsViewModel taken from this fragment's own
 * ViewModelStore, or created there by a FragmentViewModelFactory that wraps the injected
 * ReplyReactionsViewModelFactory. The constructor only stores producers; the store and the factory
 * are first used when getViewModel is called.
 */
package com.lansavio.mobile.posts.reactions.reply;

import com.lansavio.mobile.posts.reactions.ReactionsFragment;
import com.lansavio.mobile.posts.reactions.ReactionsViewModel;

import unnamed.FragmentViewModelFactory;
import kotlin.jvm.internal.Reflection;
import unnamed.ReplyReactionsViewModelFactory;
import kotlin.jvm.functions.Function0;
import unnamed.UsageReporter;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import kotlin.Lazy;

/**
 * Reactions fragment whose view model is created from a {@link ReplyReactionsViewModelFactory}.
 */
public final class ReplyReactionsFragment extends ReactionsFragment {

    public final Lazy viewModel$delegate;

    public ReplyReactionsFragment(ReplyReactionsViewModelFactory factory, UsageReporter usageReporter) {
        super(usageReporter);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        // Kept as a producer, so the factory wrapper is only made when the view model is first
        // resolved, never during construction.
        final Function0 factoryLambda = () -> new FragmentViewModelFactory(this, factory);

        final Fragment owner = this;
        Function0 ownerProducer = () -> owner;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReactionsViewModel.class);
        // Fragment.getViewModelStore throws for a detached fragment, so this must run only after
        // attachment; ViewModelLazy invokes it on first access, not in the constructor.
        Function0 storeProducer = () -> {
            ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        };
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryLambda);
    }

    @Override
    public ReactionsViewModel getViewModel() {
        // Resolved and cached on the first call, after which the same instance is returned; the
        // store keeps it through configuration changes.
        return (ReactionsViewModel) viewModel$delegate.getValue();
    }

}
