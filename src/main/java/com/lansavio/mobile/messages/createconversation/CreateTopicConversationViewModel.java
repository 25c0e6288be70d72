package com.lansavio.mobile.messages.createconversation;

import java.util.ArrayList;
import java.util.List;

import unnamed.FlagKey;
import unnamed.LazyFactory;
import unnamed.TagCache;

/**
 * Encapsulation of the shared state between views for creating topic conversations
 */
public final class CreateTopicConversationViewModel extends TagCache {
    /**
     * Mutable list of chosen accounts. This same instance is what gets published to observers.
     */
    public final List participants = new ArrayList<>();
    /**
     * The observable is created on first access, not when the view model is constructed.
     */
    public final FlagKey accountsChosenInternal = LazyFactory.create(ObservableValueFactory.INSTANCE);
}
