/*
 * Groups child Transition2 objects so they act as one. Settings such as duration, interpolator,
 * propagation, path motion, epicenter callback and targets are pushed to every current child when
 * set, and all but targets are remembered so addTransition applies them to children added later.
 * Cancel, pause, resume and value capture are forwarded to the children. At start, children either
 * all start at once or are chained by listeners so each begins when the previous ends; a shared
 * ChildCountListener is attached to every child. The set's start delay reaches children only when
 * animators are created.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Transition2 {

    /**
     * Set by start to the number of children present at that call.
     */
    public int childCount;
    public ArrayList transitions = new ArrayList();
    /**
     * True runs all children at once, false runs them one after another; setOrdering switches it.
     */
    public boolean playTogether = true;
    public boolean started = false;
    /**
     * Bitmask of settings made on the set, read by addTransition for children added later: 1
     * interpolator, 2 propagation, 4 path motion, 8 epicenter callback. Bits are only set, never
     * cleared. Duration is not in the mask; addTransition copies it whenever it is non-negative.
     */
    public int changeFlags = 0;
    private ModelMappers childPropagation;

    @Override
    public Transition2 setDuration(long duration) {
        // Delegates to applyDuration so the override keeps the Transition2 return type.
        applyDuration(duration);
        return this;
    }

    @Override
    public void setEpicenterCallback(Transition2.TransitionEpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
        changeFlags |= 8;
        // Existing children are updated here; bit 8 lets addTransition pass the callback to later
        // ones.
        int totalTransitions = transitions.size();
        for (int i = 0; i < totalTransitions; i++) {
            ((Transition2)transitions.get(i)).setEpicenterCallback(epicenterCallback);
        }
    }

    @Override
    public Transition2 setInterpolator(TimeInterpolator interpolator) {
        applyInterpolator(interpolator);
        return this;
    }

    @Override
    public void setPathMotion(PathMotion pathMotion) {
        // A null argument gives the set the default path motion, but children receive the argument
        // exactly as passed, including null.
        if (pathMotion == null) {
            this.pathMotion = Transition2.DEFAULT_PATH_MOTION;
        } else {
            this.pathMotion = pathMotion;
        }
        changeFlags |= 4;
        if (transitions != null) {
            for (int i = 0; i < transitions.size(); ++i) {
                ((Transition2)transitions.get(i)).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public void setPropagation(ModelMappers transitionPropagation) {
        // The flag is recorded here, and the propagation object is kept for children added later.
        childPropagation = transitionPropagation;
        changeFlags |= 2;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition2)transitions.get(i)).setPropagation(transitionPropagation);
        }
    }

    @Override
    public Transition2 setStartDelay(long startDelay) {
        // Only the set's own value is stored; children receive it later, when createAnimators adds
        // it to their delays.
        this.startDelay = startDelay;
        return this;
    }

    @Override
    public String toStringIndented(String indent) {
        String result = super.toStringIndented(indent);
        // Each child starts on a new line, with its indent two spaces deeper. With indent ""
        // children get "  " and their children "    ".
        for (int i = 0; i < transitions.size(); ++i) {
            result = StringAppender.concat(result, "\n")
                    .append(((Transition2) transitions.get(i)).toStringIndented(indent + "  "))
                    .toString();
        }
        return result;
    }

    /**
     * Links the child to this set, then copies whichever settings are recorded. For example, after
     * setInterpolator(x) and setPathMotion(p) changeFlags is 5, so the new child gets x and p but
     * no propagation or epicenter callback.
     */
    public TransitionSet addTransition(Transition2 transition) {
        transitions.add(transition);
        transition.parent = this;
        long delay;
        // delay holds the set's duration; a negative value counts as unset and leaves the child's
        // own duration alone.
        if ((delay = duration) >= 0) {
            transition.setDuration(delay);
        }
        if ((changeFlags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((changeFlags & 2) != 0) {
            transition.setPropagation(childPropagation);
        }
        if ((changeFlags & 4) != 0) {
            transition.setPathMotion(pathMotion);
        }
        if ((changeFlags & 8) != 0) {
            transition.setEpicenterCallback(epicenterCallback);
        }
        return this;
    }

    public Transition2 getTransitionAt(int index) {
        // Out-of-range indexes, including any index on an empty set, return null instead of
        // throwing.
        if (index < 0 || index >= transitions.size()) {
            return null;
        }
        return ((Transition2)transitions.get(index));
    }


    public TransitionSet applyDuration(long duration) {
        this.duration = duration;
        // A negative duration is stored on the set but not pushed to the children.
        if (duration >= 0 && transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                ((Transition2)transitions.get(i)).setDuration(duration);
            }
        }
        return this;
    }

    public TransitionSet applyInterpolator(TimeInterpolator interpolator) {
        // The bit is set before the loop, so children added later also receive this interpolator.
        changeFlags |= 1;
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                ((Transition2) transitions.get(i))
                        .setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
        return this;
    }

    public TransitionSet setOrdering(int ordering) {
        // 0 means together and 1 means sequential; any other value throws and leaves the ordering
        // unchanged.
        switch (ordering) {
            case 0: playTogether = true; break;
            case 1: playTogether = false; break;
            default: throw new AndroidRuntimeException("Invalid parameter for TransitionSet ordering: " + ordering);
        }
        return this;
    }

    @Override
    public Transition2 addListener(Transition2.TransitionListener listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public Transition2 addTarget(View target) {
        // Every child and the set itself end up targeting the view; removeTarget below undoes
        // both.
        for (int i = 0; i < transitions.size(); ++i) {
            ((Transition2)transitions.get(i)).addTarget(target);
        }
        targets.add(target);
        return this;
    }

    @Override
    public void cancel() {
        // The set's own cancel runs before each child is cancelled; pause and resume follow the
        // same order.
        super.cancel();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            ((Transition2)transitions.get(i)).cancel();
        }
    }

    @Override
    public void captureStartValues(ElementTransitionHost transitionValues) {
        // A child captures only when both the set and the child accept the host. Each such child
        // writes into the shared transitionValues and is recorded in its targetedTransitions.
        if (isValidTarget(transitionValues.host)) {
            for (Transition2 childTransition : (ArrayList<Transition2>)transitions) {
                if (childTransition.isValidTarget(transitionValues.host)) {
                    childTransition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(childTransition);
                }
            }
        }
    }

    @Override
    public void capturePropagationValues(ElementTransitionHost transitionValues) {
        // Forwarded to every child without the target check used by the start and end captures.
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition2)transitions.get(i)).capturePropagationValues(transitionValues);
        }
    }

    @Override
    public void captureEndValues(ElementTransitionHost transitionValues) {
        if (isValidTarget(transitionValues.host)) {
            for (Transition2 childTransition : (ArrayList<Transition2>)transitions) {
                if (childTransition.isValidTarget(transitionValues.host)) {
                    childTransition.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(childTransition);
                }
            }
        }
    }

    @Override
    public Transition2 clone() {
        TransitionSet newSet = (TransitionSet) super.clone();
        // A fresh list is needed so the clone does not share the original's children. Each child
        // is cloned and reparented so that it points to the new set.
        newSet.transitions = new ArrayList();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition2 transitionClone = ((Transition2) transitions.get(i)).clone();
            newSet.transitions.add(transitionClone);
            transitionClone.parent = newSet;
        }
        return newSet;
    }


    @Override
    public void createAnimators(ViewGroup sceneRoot, CrashHandlerRunnerHolder startValues, CrashHandlerRunnerHolder endValues, ArrayList startValuesList, ArrayList endValuesList) {
        // If the set's delay is 100 and a child's is 50, the child becomes 150; a child with 0
        // becomes 100. In sequential mode only child 0 is changed. The child's own delay is
        // overwritten each time this runs.
        long startDelay = this.startDelay;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition2 childTransition = (Transition2) transitions.get(i);

            // In sequential mode only the first child receives the set's start delay
            if (startDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = childTransition.startDelay;
                if (childStartDelay > 0) {
                    childTransition.setStartDelay(childStartDelay + startDelay);
                } else {
                    childTransition.setStartDelay(startDelay);
                }
            }
            childTransition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public void pause(View sceneRoot) {
        super.pause(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            ((Transition2)transitions.get(i)).pause(sceneRoot);
        }
    }

    @Override
    public Transition2 removeListener(Transition2.TransitionListener listener) {
        super.removeListener(listener);
        return this;
    }

    @Override
    public Transition2 removeTarget(View target) {
        for (int i = 0; i < transitions.size(); ++i) {
            ((Transition2)transitions.get(i)).removeTarget(target);
        }
        targets.remove(target);
        return this;
    }

    @Override
    public void resume(View sceneRoot) {
        super.resume(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            ((Transition2)transitions.get(i)).resume(sceneRoot);
        }
    }

    @Override
    public void start() {
        // With no children, listeners still see a start followed at once by an end.
        if (transitions.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        // One shared listener, built with this set, goes on every child before any child starts.
        ChildCountListener listener = new ChildCountListener(this);
        for (Transition2 childTransition : (ArrayList<Transition2>)transitions) {
            childTransition.addListener(listener);
        }
        childCount = transitions.size();
        if (!playTogether) {
            // Chain the children so each one starts when the previous one ends
            for (int i = 1; i < transitions.size(); ++i) {
                Transition2 previousChild = (Transition2) transitions.get(i-1);
                Transition2 nextChild = (Transition2) transitions.get(i);
                previousChild.addListener(new NextTransitionStarter(this, nextChild));
            }
            Transition2 firstTransition = (Transition2) transitions.get(0);
            if (firstTransition != null) {
                firstTransition.start();
            }
        } else {
            // Together mode starts children in list order, each start returning before the next is
            // made.
            for (Transition2 childTransition : (ArrayList<Transition2>)transitions) {
                childTransition.start();
            }
        }
    }

}
