/*
 * Base for function reference objects that carry an arity, an owner class, a name, a signature and
 * packed flags. Equality and hashing combine all of these plus the bound bit and receiver, so two
 * references to the same function compare equal. Text output is delegated to Kotlin's lambda
 * renderer.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import java.io.Serializable;

public abstract class FunctionReferenceBase implements FunctionBase, Serializable {
    public final int arity;
    public final int flags;
    public final boolean isBound;
    public final Class owner;
    public final Object receiver;
    public final String name;
    public final String signature;

    /**
     * The receiver is always CallableReference.NO_RECEIVER in this constructor. In n2, bit 0
     * becomes isBound and the remaining bits, shifted right by one, become flags: n2 = 5 gives
     * isBound true and flags 2.
     */
    public FunctionReferenceBase(int n, Class class_, String name, String string, int n2) {
        Object object = CallableReference.NO_RECEIVER;
        this.receiver = object;
        this.owner = class_;
        this.name = name;
        this.signature = string;
        boolean bl = false;
        if ((n2 & 1) == 1) {
            bl = true;
        }
        this.isBound = bl;
        this.arity = n;
        this.flags = n2 >> 1;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FunctionReferenceBase)) {
            return false;
        }
        FunctionReferenceBase other = (FunctionReferenceBase) object;
        if (this.isBound != other.isBound) return false;
        if (this.arity != other.arity) {
            return false;
        }
        if (this.flags != other.flags) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiver, other.receiver)) return false;
        if (!Intrinsics.areEqual(this.owner, other.owner)) {
            return false;
        }
        if (!this.name.equals(other.name)) {
            return false;
        }
        return this.signature.equals(other.signature);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public int hashCode() {
        Object object = this.receiver;
        int n = (object != null ? object.hashCode() : 0) * 31;
        Class class_ = this.owner;
        int n2 = (n + (class_ != null ? class_.hashCode() : 0)) * 31;
        int n3 = (n2 + this.name.hashCode()) * 31;
        // The bound bit contributes 1231 or 1237, the same values Boolean.hashCode uses, before
        // arity and flags are folded in.
        return (((n3 + this.signature.hashCode()) * 31 + (this.isBound ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
