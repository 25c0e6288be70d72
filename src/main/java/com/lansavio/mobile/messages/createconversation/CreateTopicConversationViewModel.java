package com.lansavio.mobile.messages.createconversation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModel;

/**
 * Encapsulation of the shared state between views for creating topic conversations
 */
public final class CreateTopicConversationViewModel extends ViewModel {
    /**
     * Mutable list of chosen accounts. This same instance is what gets published to observers.
     */
    public final List participants = new ArrayList<>();
    /**
     * The observable is created on first access, not when the view model is constructed.
     */
    public final Lazy accountsChosenInternal = LazyKt.lazy(ObservableValueFactory.INSTANCE);
}
