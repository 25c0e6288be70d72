/*
 * A node in a vector drawing tree. It holds group transform values, a local matrix built from
 * them, and a child list of nested groups and paths. The copy constructor deep-copies a source
 * tree and records each named group and path in a TargetMap. Each setter changes one value and
 * rebuilds the matrix only when the value differs. isSupported and supportsFlags pass the question
 * down to the children.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

public class VectorGroup extends CapabilityChecker {
    public final Matrix matrix = new Matrix();
    public final ArrayList children = new ArrayList();
    public float rotation = 0.0f;
    public float pivotX = 0.0f;
    public float pivotY = 0.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public final Matrix localMatrix = new Matrix();
    public String groupName = null;
    public int[] attrFlags;
    public int configChanges;

    public VectorGroup(VectorGroup sourceGroup, TargetMap targetMap) {
        super(null);
        this.rotation = sourceGroup.rotation;
        this.pivotX = sourceGroup.pivotX;
        this.pivotY = sourceGroup.pivotY;
        this.scaleX = sourceGroup.scaleX;
        this.scaleY = sourceGroup.scaleY;
        this.translateX = sourceGroup.translateX;
        this.translateY = sourceGroup.translateY;
        // The attrFlags array is shared with the source by reference, not cloned.
        this.attrFlags = sourceGroup.attrFlags;
        String str = sourceGroup.groupName;
        this.groupName = str;
        this.configChanges = sourceGroup.configChanges;
        // Unnamed groups are not put into targetMap.
        if (str != null) {
            targetMap.put(str, this);
        }
        // Matrix.set copies the values into this group's own Matrix, so later changes to either
        // group leave the other unaffected.
        this.localMatrix.set(sourceGroup.localMatrix);
        ArrayList arrayList = sourceGroup.children;
        for (int i = 0; i < arrayList.size(); i++) {
            Object obj = arrayList.get(i);
            if (obj instanceof VectorGroup) {
                // Nested groups recurse through this same constructor with the same targetMap, so
                // names from anywhere in the tree end up in one map.
                this.children.add(new VectorGroup((VectorGroup) obj, targetMap));
            } else {
                if (!(obj instanceof FullPath) && !(obj instanceof ClipPath)) {
                    // Only VectorGroup, FullPath and ClipPath children can be copied; anything
                    // else aborts the copy.
                    throw new IllegalStateException("Unknown object in the tree!");
                }
                // Paths are copied through their own copy constructors, and named paths are
                // recorded in targetMap as well.
                VectorPath path = obj instanceof FullPath ? new FullPath((FullPath) obj) : new ClipPath((ClipPath) obj);
                this.children.add(path);
                String str2 = path.pathName;
                if (str2 != null) {
                    targetMap.put(str2, path);
                }
            }
        }
    }

    @Override // unnamed.CapabilityChecker
    public boolean isSupported() {
        for (int i = 0; i < this.children.size(); i++) {
            // Returns true as soon as one child reports support; an empty group returns false.
            if (((CapabilityChecker) this.children.get(i)).isSupported()) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.CapabilityChecker
    public boolean supportsFlags(int[] iArr) {
        boolean supports = false;
        for (int i = 0; i < this.children.size(); i++) {
            // Uses |= instead of returning early, so every child receives the call even after one
            // has returned true.
            supports |= ((CapabilityChecker) this.children.get(i)).supportsFlags(iArr);
        }
        return supports;
    }

    public final void updateLocalMatrix() {
        // Each post call applies after the previous ones: move the pivot to the origin, scale,
        // rotate about the origin, then move back and translate. For example, with pivot (10,10),
        // scale 2, no rotation and no translation, (10,10) stays fixed and (20,10) maps to
        // (30,10).
        this.localMatrix.reset();
        this.localMatrix.postTranslate(-this.pivotX, -this.pivotY);
        this.localMatrix.postScale(this.scaleX, this.scaleY);
        this.localMatrix.postRotate(this.rotation, 0.0f, 0.0f);
        this.localMatrix.postTranslate(this.translateX + this.pivotX, this.translateY + this.pivotY);
    }

    public String getGroupName() {
        return this.groupName;
    }

    public Matrix getLocalMatrix() {
        // Returns the live matrix rather than a copy, so changes made to it alter this group.
        return this.localMatrix;
    }

    public float getPivotX() {
        return this.pivotX;
    }

    public float getPivotY() {
        return this.pivotY;
    }

    public float getRotation() {
        return this.rotation;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getTranslateX() {
        return this.translateX;
    }

    public float getTranslateY() {
        return this.translateY;
    }

    public void setPivotX(float f) {
        // Skips the rebuild when the value is unchanged. Because NaN != NaN, a NaN value always
        // counts as changed.
        if (f != this.pivotX) {
            this.pivotX = f;
            updateLocalMatrix();
        }
    }

    public void setPivotY(float f) {
        if (f != this.pivotY) {
            this.pivotY = f;
            updateLocalMatrix();
        }
    }

    public void setRotation(float f) {
        if (f != this.rotation) {
            this.rotation = f;
            updateLocalMatrix();
        }
    }

    public void setScaleX(float f) {
        if (f != this.scaleX) {
            this.scaleX = f;
            updateLocalMatrix();
        }
    }

    public void setScaleY(float f) {
        if (f != this.scaleY) {
            this.scaleY = f;
            updateLocalMatrix();
        }
    }

    public void setTranslateX(float f) {
        if (f != this.translateX) {
            this.translateX = f;
            updateLocalMatrix();
        }
    }

    public void setTranslateY(float f) {
        if (f != this.translateY) {
            this.translateY = f;
            updateLocalMatrix();
        }
    }

    /**
     * Creates an empty group with scale 1, all other transform values 0, no name and an identity
     * matrix.
     */
    public VectorGroup() {
        super(null);
    }
}
