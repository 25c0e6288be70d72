/*
 * Constant state for an animated vector drawable, holding the vector drawable, its animators, each
 * animator's target name and a combined AnimatorSet. The copying constructor builds an independent
 * copy of another state: it creates a fresh mutated drawable and clones each animator, pointing
 * the clone at the matching object inside the new drawable. Creating drawables from this state is
 * not supported and throws.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class AnimatedVectorDrawableState extends Drawable.ConstantState {
    public ArrayList<Animator> animators;
    public AnimatorSet animatorSet;
    public int changingConfigurations;
    public VectorShapeDrawable drawable;
    public CompactArrayMap<Animator, String> targetNames;

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.changingConfigurations;
    }

    /**
     * Both newDrawable overloads throw unconditionally, so this state cannot be used to spawn
     * drawables.
     */
    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable() {
        throw new IllegalStateException("No constant state support for SDK < 24.");
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable(Resources resources) {
        throw new IllegalStateException("No constant state support for SDK < 24.");
    }

    /**
     * A null source leaves every field unset: null references and zero configurations.
     */
    public AnimatedVectorDrawableState(AnimatedVectorDrawableState animatedVectorDrawableState, Drawable.Callback callback, Resources resources) {
        if (animatedVectorDrawableState != null) {
            this.changingConfigurations = animatedVectorDrawableState.changingConfigurations;
            VectorShapeDrawable vectorDrawable = animatedVectorDrawableState.drawable;
            if (vectorDrawable != null) {
                Drawable.ConstantState constantState = vectorDrawable.getConstantState();
                // Uses the given resources when present; otherwise the drawable is built without
                // them.
                if (resources != null) {
                    this.drawable = (VectorShapeDrawable) constantState.newDrawable(resources);
                } else {
                    this.drawable = (VectorShapeDrawable) constantState.newDrawable();
                }
                VectorShapeDrawable copy = this.drawable;
                // Mutating the fresh drawable keeps its state from being shared with the source
                // drawable before bounds and callback are applied to it.
                copy.mutate();
                this.drawable = copy;
                copy.setCallback(callback);
                this.drawable.setBounds(animatedVectorDrawableState.drawable.getBounds());
                this.drawable.mutated = false;
            }
            ArrayList<Animator> arrayList = animatedVectorDrawableState.animators;
            if (arrayList != null) {
                int size = arrayList.size();
                this.animators = new ArrayList<>(size);
                this.targetNames = new CompactArrayMap<>(size);
                // Each clone keeps the source animator's target name, but its target is looked up
                // by that name in the new drawable's target map. This way the clones animate the
                // copy, not the original drawable's objects.
                for (int i = 0; i < size; i++) {
                    Animator animator = animatedVectorDrawableState.animators.get(i);
                    Animator clone = animator.clone();
                    String orDefault = animatedVectorDrawableState.targetNames.getOrDefault(animator, null);
                    clone.setTarget(this.drawable.state.animatorSet.targetMap.getOrDefault(orDefault, null));
                    this.animators.add(clone);
                    this.targetNames.put(clone, orDefault);
                }
                if (this.animatorSet == null) {
                    this.animatorSet = new AnimatorSet();
                }
                // Every cloned animator is placed in one set to run simultaneously when the set
                // starts.
                this.animatorSet.playTogether(this.animators);
            }
        }
    }
}
