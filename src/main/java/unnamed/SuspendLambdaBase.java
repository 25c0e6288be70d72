/*
 * Base for suspend lambdas built on a Kotlin continuation that also report their parameter count
 * through FunctionBase. toString renders the lambda's signature through Kotlin reflection when no
 * completion continuation is attached, and otherwise uses the continuation's own description.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionBase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaBase extends ContinuationImpl implements FunctionBase {

    private final int arity;

    public SuspendLambdaBase(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String description;
        if (this.getCompletion() == null) {
            description = Reflection.renderLambdaToString((FunctionBase) this);
            Intrinsics.checkNotNullExpressionValue(description, "Reflection.renderLambdaToString(this)");
        } else {
            description = super.toString();
        }

        return description;
    }
}
