package com.lansavio.mobile.posts.reactions.reply;

import com.lansavio.mobile.posts.reactions.ReactionsFragment;
import com.lansavio.mobile.posts.reactions.ReactionsViewModel;

import unnamed.FragmentViewModelFactory;
import unnamed.M70;
import unnamed.ReplyFactory;
import unnamed.TD;
import unnamed.UsageReporter;
import unnamed.WK;
import unnamed.Wo0;
import unnamed.bp0;
import unnamed.cp0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.uC;
import unnamed.wL;

/**
 * Reactions fragment whose view model is created from a {@link ReplyFactory}.
 */
public final class ReplyReactionsFragment extends ReactionsFragment {

    public final wL viewModel$delegate;

    public ReplyReactionsFragment(ReplyFactory factory, UsageReporter usageReporter) {
        super(usageReporter);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        // The factory is wrapped in a lambda, so no FragmentViewModelFactory is built while this
        // constructor runs.
        final TD factoryLambda = () -> new FragmentViewModelFactory(this, factory);

        final uC owner = this;
        TD ownerProducer = () -> owner;
        WK viewModelClass = M70.a(ReactionsViewModel.class);
        // The store is read from ownerProducer, which returns this fragment, each time
        // storeProducer runs rather than at construction.
        TD storeProducer = () -> {
            bp0 store = ((cp0) ownerProducer.invoke()).F();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        };
        this.viewModel$delegate = new Wo0(viewModelClass, storeProducer, factoryLambda);
    }

    @Override
    public ReactionsViewModel getViewModel() {
        // The cast holds because viewModel$delegate was built with ReactionsViewModel.class.
        return (ReactionsViewModel) viewModel$delegate.getValue();
    }

}
