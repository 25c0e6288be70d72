/*
 * Two-argument function that refreshes the prepend and append HintState objects from scope when
 * HintUtils says their current value should be replaced.
 */
package unnamed;

public final class PrependAppendHintMerger extends Lambda implements Function2 {
    public final LoadHint scope;

    public PrependAppendHintMerger(LoadHint scope) {
        super(2);
        this.scope = scope;
    }

    @Override
    public Object invoke(Object first, Object second) {
        HintState prependHint = (HintState) first;
        HintState appendHint = (HintState) second;
        Intrinsics.checkNotNullParameter(prependHint, "prependHint");
        Intrinsics.checkNotNullParameter(appendHint, "appendHint");
        // Each hint is tested on its own against its anchor, so one, both or neither may update.
        if (HintUtils.shouldReplace(this.scope, prependHint.value, SelectionAnchor.PREPEND)) {
            prependHint.update(this.scope);
        }

        if (HintUtils.shouldReplace(this.scope, appendHint.value, SelectionAnchor.APPEND)) {
            appendHint.update(this.scope);
        }

        return VoidResult.INSTANCE;
    }
}
