/*
 * Suspend lambda that merges two generation-tagged hints into one for a given load type. A newer
 * generation always wins. When both generations are equal, HintPriority decides whether the
 * current hint displaces the previous one.
 */
package unnamed;

import kotlin.coroutines.Continuation;

@CoroutineDebugInfo(c = "", f = "PageFetcherSnapshot.kt", l = {}, m = "invokeSuspend")
public final class LoadStatePicker
extends SuspendLambdaBase
implements SuspendTransform {
    public final SelectionAnchor loadType;
    public Object previous;
    public Object current;

    public LoadStatePicker(SelectionAnchor loadType, Continuation continuation) {
        // 3 is the lambda's arity: two hints plus the continuation.
        super(3, continuation);
        this.loadType = loadType;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        GenerationHint previousHint = (GenerationHint) this.previous;
        GenerationHint currentHint = (GenerationHint) this.current;
        SelectionAnchor loadType = this.loadType;
        KotlinChecks.checkNotNullParameter(currentHint, "<this>");
        KotlinChecks.checkNotNullParameter(previousHint, "previous");
        KotlinChecks.checkNotNullParameter(loadType, "loadType");
        int n = currentHint.generationId;
        int n2 = previousHint.generationId;
        // the higher generation wins; equal generations are decided by the hints
        return (n > n2 ? true : n < n2 ? false : HintPriority.shouldPrioritize(currentHint.hint, previousHint.hint, loadType)) ? currentHint : previousHint;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        GenerationHint first = (GenerationHint) object;
        GenerationHint second = (GenerationHint) object2;
        Continuation continuation = (Continuation) object3;
        LoadStatePicker picker = new LoadStatePicker(this.loadType, continuation);
        picker.previous = first;
        picker.current = second;
        return picker.invokeSuspend(VoidResult.INSTANCE);
    }
}
