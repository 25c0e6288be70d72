/*
 * Computes one line position from the outermost edge of the widgets a barrier references, on the
 * side chosen by mBarrierType. resolveBarrier tries to settle that position directly once every
 * counted widget is resolved on the barrier's axis. addToSolver calls it first: if it succeeds,
 * the barrier's edge variables are pinned to a value; otherwise inequality and equality rows tie
 * the barrier to each widget inside the LinearSystem. The two methods share mResolved:
 * resolveBarrier sets it and addToSolver uses it and then clears it. A widget is counted when
 * mAllowsGoneWidget is true or when its allowedInBarrier() returns true.
 */
package unnamed;

/**
 * A barrier helper widget placed at the outermost side of the widgets it references.
 */
public class Barrier extends HelperWidget {
    // side of the barrier: 0 = left, 1 = right, 2 = top, 3 = bottom
    public int mBarrierType = 0;
    /**
     * When true, every referenced widget is counted; when false, only widgets whose
     * allowedInBarrier() returns true are counted, in all three loops.
     */
    public boolean mAllowsGoneWidget = true;
    /**
     * Added to the extreme edge in resolveBarrier, and used as the base offset of every row in
     * addToSolver.
     */
    public int mMargin = 0;
    /**
     * Set by resolveBarrier and reported on both axes. addToSolver clears it after use, so each
     * solver pass resolves the barrier again.
     */
    public boolean mResolved = false;

    @Override
    public boolean isResolvedHorizontally() {
        return mResolved;
    }

    @Override
    public boolean isResolvedVertically() {
        return mResolved;
    }

    /**
     * Returns false with nothing changed when any counted widget is unresolved on the barrier's
     * axis, or when there are no widgets. If widgets exist but none is counted, the second loop
     * leaves barrier at 0, so the position becomes mMargin.
     */
    public boolean resolveBarrier() {
        boolean allSolved = true;
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (mAllowsGoneWidget || widget.allowedInBarrier()) {
                if (mBarrierType == 0 || mBarrierType == 1) {
                    if (widget.isResolvedHorizontally() == false) {
                        allSolved = false;
                    }
                }
                if (mBarrierType == 2 || mBarrierType == 3) {
                    if (widget.isResolvedVertically() == false) {
                        allSolved = false;
                    }
                }
            }
        }
        if (allSolved == false || mWidgetsCount <= 0) {
            return false;
        }

        // The first counted widget seeds the value, so that min does not pick up the starting 0.
        // Example: a left barrier over left edges 40, 10 and 25 with mMargin 8 takes 40, then 10,
        // keeps 10, and ends at 18.
        boolean first = true;
        int barrier = 0;
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (mAllowsGoneWidget || widget.allowedInBarrier()) {
                if (first) {
                    first = false;
                    if (mBarrierType == 0) {
                        barrier = widget.getAnchor(ConstraintAnchor.Type.LEFT).getFinalValue();
                    } else if (mBarrierType == 1) {
                        barrier = widget.getAnchor(ConstraintAnchor.Type.RIGHT).getFinalValue();
                    } else if (mBarrierType == 2) {
                        barrier = widget.getAnchor(ConstraintAnchor.Type.TOP).getFinalValue();
                    } else if (mBarrierType == 3) {
                        barrier = widget.getAnchor(ConstraintAnchor.Type.BOTTOM).getFinalValue();
                    }
                }
                // Left and top take the smallest edge, and right and bottom the largest, so the
                // barrier sits outside every counted widget.
                if (mBarrierType == 0) {
                    barrier = Math.min(barrier, widget.getAnchor(ConstraintAnchor.Type.LEFT).getFinalValue());
                } else if (mBarrierType == 1) {
                    barrier = Math.max(barrier, widget.getAnchor(ConstraintAnchor.Type.RIGHT).getFinalValue());
                } else if (mBarrierType == 2) {
                    barrier = Math.min(barrier, widget.getAnchor(ConstraintAnchor.Type.TOP).getFinalValue());
                } else if (mBarrierType == 3) {
                    barrier = Math.max(barrier, widget.getAnchor(ConstraintAnchor.Type.BOTTOM).getFinalValue());
                }
            }
        }
        // The margin is applied once, after the extreme is found. The final range has the same
        // start and end because the barrier has no thickness.
        barrier += mMargin;
        if (mBarrierType == 0 || mBarrierType == 1) {
            setFinalHorizontal(barrier, barrier);
        } else {
            setFinalVertical(barrier, barrier);
        }
        mResolved = true;
        return true;
    }

    /**
     * Returns 0 for the horizontal types (0 and 1), 1 for the vertical types (2 and 3), and -1 for
     * any other value.
     */
    public int getSideSign() {
        if (mBarrierType == 0 || mBarrierType == 1) {
            return 0;
        }
        if (mBarrierType == 2 || mBarrierType == 3) {
            return 1;
        }
        return -1;
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        // Orders the anchors so that an index equals a barrier type (0 left, 1 right, 2 top, 3
        // bottom). Both this barrier's array and each widget's mListAnchors are indexed by
        // mBarrierType below.
        mListAnchors[0] = mLeft;
        mListAnchors[2] = mTop;
        mListAnchors[1] = mRight;
        mListAnchors[3] = mBottom;
        for (int i = 0; i < mListAnchors.length; i++) {
            mListAnchors[i].mSolverVariable = system.createObjectVariable(mListAnchors[i]);
        }
        // An out-of-range type still gets its four variables but no constraints.
        if (mBarrierType < 0 || mBarrierType >= 4) {
            return;
        }
        ConstraintAnchor anchor = mListAnchors[mBarrierType];
        if (!mResolved) {
             resolveBarrier();
        }

        // Resolved path: both edge variables on the barrier's axis are set to mX or mY, and all
        // the rows below are skipped.
        if (mResolved) {
            mResolved = false;
            if (mBarrierType == 0 || mBarrierType == 1) {
                system.setVariableValue(mLeft.mSolverVariable, mX);
                system.setVariableValue(mRight.mSolverVariable, mX);
            } else if (mBarrierType == 2 || mBarrierType == 3) {
                system.setVariableValue(mTop.mSolverVariable, mY);
                system.setVariableValue(mBottom.mSolverVariable, mY);
            }
            return;
        }
        
        // Looks for a counted widget whose dimension behaviour on the barrier's axis is 3 and
        // whose two opposing anchors both have targets. Finding one keeps the stronger strength 4.
        boolean hasMatchConstraintWidgets = false;
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (mAllowsGoneWidget || widget.allowedInBarrier()) {
                if (((mBarrierType == 0 || mBarrierType == 1)
                        && widget.getHorizontalDimensionBehaviour() == 3
                        && widget.mLeft.mTarget != null && widget.mRight.mTarget != null)) {
                    hasMatchConstraintWidgets = true;
                    break;
                }
                if (((mBarrierType == 2 || mBarrierType == 3)
                        && widget.getVerticalDimensionBehaviour() == 3
                        && widget.mTop.mTarget != null && widget.mBottom.mTarget != null)) {
                    hasMatchConstraintWidgets = true;
                    break;
                }
            }
        }
        // These flags report whether this barrier's own left/right or top/bottom anchors are
        // connected. Relaxed mode needs the pair on the barrier's own axis.
        boolean hasParentAnchor = mLeft.isConnected() || mRight.isConnected();
        boolean hasGuideAnchor = mTop.isConnected() || mBottom.isConnected();
        
        boolean useRelaxedMode = false;
        if (!hasMatchConstraintWidgets) {
            if (mBarrierType == 0 && hasParentAnchor
                    || (mBarrierType == 2 && hasGuideAnchor)
                    || (mBarrierType == 1 && hasParentAnchor)
                    || (mBarrierType == 3 && hasGuideAnchor)) {
                useRelaxedMode = true;
            }
        }
        // Relaxed mode weights the per-widget equalities at 5, and the default weights them at 4.
        int strength = useRelaxedMode ? 5 : 4;
        
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (mAllowsGoneWidget || widget.allowedInBarrier()) {
                // A solver variable is created for each counted widget's edge on the barrier's
                // side. That widget's own margin is added only when its anchor targets this
                // barrier.
                SolverVariable widgetVariable = system.createObjectVariable(widget.mListAnchors[mBarrierType]);
                widget.mListAnchors[mBarrierType].mSolverVariable = widgetVariable;
                int margin = 0;
                if (widget.mListAnchors[mBarrierType].mTarget != null
                        && widget.mListAnchors[mBarrierType].mTarget.mOwner == this) {
                    margin = widget.mListAnchors[mBarrierType].mMargin;
                }
                // Left and top barriers get a lower-than row against each widget edge, offset by
                // mMargin - margin. Right and bottom barriers get a greater-than row, offset by
                // mMargin + margin. Each row uses a slack of strength 0.
                if (mBarrierType == 0 || mBarrierType == 2) {
                    ArrayRow row = system.createRow();
                    SolverVariable slack = system.createSlackVariable();
                    slack.strength = 0;
                    row.createRowLowerThan(anchor.mSolverVariable, widgetVariable,
                            slack, mMargin - margin);
                    system.addConstraint(row);
                } else {
                    ArrayRow row = system.createRow();
                    SolverVariable slack = system.createSlackVariable();
                    slack.strength = 0;
                    row.createRowGreaterThan(anchor.mSolverVariable, widgetVariable,
                            slack, mMargin + margin);
                    system.addConstraint(row);
                }
                // The weighted equality pulls the barrier toward every widget, and the
                // inequalities above bound it on one side.
                system.addEquality(anchor.mSolverVariable, widgetVariable, mMargin + margin, strength);
            }
        }
        // Ties the barrier's two edges together at strength 8, then relates its leading edge to
        // the parent's opposite edge at strength 4 and to the parent's same edge at strength 0.
        if (mBarrierType == 0) {
            system.addEquality(mRight.mSolverVariable, mLeft.mSolverVariable, 0, 8);
            system.addEquality(mLeft.mSolverVariable, mParent.mRight.mSolverVariable, 0, 4);
            system.addEquality(mLeft.mSolverVariable, mParent.mLeft.mSolverVariable, 0, 0);
        } else if (mBarrierType == 1) {
            system.addEquality(mLeft.mSolverVariable, mRight.mSolverVariable, 0, 8);
            system.addEquality(mLeft.mSolverVariable, mParent.mLeft.mSolverVariable, 0, 4);
            system.addEquality(mLeft.mSolverVariable, mParent.mRight.mSolverVariable, 0, 0);
        } else if (mBarrierType == 2) {
            system.addEquality(mBottom.mSolverVariable, mTop.mSolverVariable, 0, 8);
            system.addEquality(mTop.mSolverVariable, mParent.mBottom.mSolverVariable, 0, 4);
            system.addEquality(mTop.mSolverVariable, mParent.mTop.mSolverVariable, 0, 0);
        } else if (mBarrierType == 3) {
            system.addEquality(mTop.mSolverVariable, mBottom.mSolverVariable, 0, 8);
            system.addEquality(mTop.mSolverVariable, mParent.mTop.mSolverVariable, 0, 4);
            system.addEquality(mTop.mSolverVariable, mParent.mBottom.mSolverVariable, 0, 0);
        }
    }

    @Override
    public String toString() {
        // Lists the debug name of every referenced widget, counted or not, for example "[Barrier]
        // b {w1, w2}".
        String sb = ("[Barrier] " + mDebugName + " {");
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (i > 0) {
                sb = StringUtil2.concat(sb, ", ");
            }
            sb = StringBuilders.newStringBuilder(sb).append(widget.mDebugName).toString();
        }
        sb = StringUtil2.concat(sb, "}");
        return sb;
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }
}
