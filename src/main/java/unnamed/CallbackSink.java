package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 as the app names it: a callback that takes one value. */
@SuppressWarnings("rawtypes")
public interface CallbackSink extends Function1 {
}
