/*
 * One lifecycle observer class that serves two roles, chosen by kind. In role 0 it watches a
 * message list fragment: on resume it consumes an emoji picker result from saved state by
 * launching two coroutines and then removing the entry. In role 1 it detaches a wrapped observer
 * from the holder's lifecycle registry on destroy. The constructor that is called fixes both the
 * role and the type stored in target.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment$setupMessagesList$observer$1$1;
import com.lansavio.mobile.messages.conversation.MessageListFragment$setupMessagesList$observer$1$2;

public final class LifecycleBinding implements LifecycleEventObserver {
    /**
     * 0 for the fragment role and 1 for the observer-removal role; only the constructors set it.
     */
    public final int kind;
    public final Holder2 holder;
    public final Object target;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch(kind){
            case 0:{
                Holder2 entry = holder;
                MessageListFragment fragment = (MessageListFragment)target;
                Intrinsics.checkNotNullParameter(fragment,"this$0");
                Intrinsics.checkNotNullParameter(owner,"$noName_0");
                Intrinsics.checkNotNullParameter(event,"event");
                // A null holder or missing saved state turns the whole branch into a no-op.
                SavedState state = entry == null?null:entry.getSavedState();
                boolean resumed = event == Lifecycle.Event.ON_RESUME;
                boolean hasResult = resumed&&state!=null&&state.values.containsKey("emoji_picker_result");
                if(hasResult){
                    String key = (String)state.values.get("emoji_picker_result");
                    // A key that maps to null stays in state and is ignored.
                    if(key!=null){
                        LifecycleOwner firstOwner = fragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(firstOwner,"viewLifecycleOwner");
                        // Both launches receive the fragment and the same key; the view lifecycle
                        // owner is fetched anew for each one.
                        CoroutineLauncher.launch(MentionHelpers.getLifecycleCoroutineScope(firstOwner),null,0,new MessageListFragment$setupMessagesList$observer$1$1(fragment,key,null),3,null);
                        LifecycleOwner secondOwner = fragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(secondOwner,"viewLifecycleOwner");
                        CoroutineLauncher.launch(MentionHelpers.getLifecycleCoroutineScope(secondOwner),null,0,new MessageListFragment$setupMessagesList$observer$1$2(fragment,key,null),3,null);
                        // Removing the key afterwards stops a later resume from handling the same
                        // result again.
                        state.remove("emoji_picker_result");
                    }
                }
                break;
            }
            default:{
                Holder2 entry = holder;
                // The cast depends on the constructor: role 1 always stores an observer here.
                LifecycleEventObserver observer = (LifecycleEventObserver)target;
                Intrinsics.checkNotNullParameter(observer,"$observer");
                Intrinsics.checkNotNullParameter(owner,"$noName_0");
                Intrinsics.checkNotNullParameter(event,"event");
                // Only destroy events act here; with a null holder or registry nothing is removed.
                if(event == Lifecycle.Event.ON_DESTROY&&entry!=null){
                    LifecycleRegistry registry = entry.lifecycle;
                    if(registry!=null){
                        registry.enforceMainThreadIfNeeded("removeObserver");
                        // The main-thread check runs before the map is touched; the entry removed
                        // is the wrapped observer, not this binding.
                        registry.observerMap.remove(observer);
                    }
                }
                break;
            }
        }
    }

    /**
     * Role 1: removes the observer from the holder's registry once the lifecycle is destroyed.
     */
    public LifecycleBinding(Holder2 holder2, LifecycleEventObserver observer){
        kind = 1;
        this.holder = holder2;
        this.target = observer;
    }

    /**
     * Role 0: delivers emoji picker results to the fragment on resume.
     */
    public LifecycleBinding(Holder2 holder2, MessageListFragment fragment){
        kind = 0;
        this.holder = holder2;
        this.target = fragment;
    }
}
