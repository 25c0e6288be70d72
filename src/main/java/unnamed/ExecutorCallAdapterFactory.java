/*
 * Answers only for methods whose raw return type is Call; other types get null. A
 * non-parameterized Call is rejected with an exception. Otherwise, the first type argument's bound
 * becomes the response type. The returned MentionEditor gets the callback executor, or null when
 * the method carries RuntimeMethodMarker.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * A call adapter factory that delivers callbacks on the given {@link Executor}, unless the method
 * is annotated with {@link RuntimeMethodMarker}.
 */
public final class ExecutorCallAdapterFactory extends CallAdapterFactory {
  public final @Nullable Executor callbackExecutor;

  public ExecutorCallAdapterFactory(@Nullable Executor callbackExecutor) {
    this.callbackExecutor = callbackExecutor;
  }

  @Override
  public @Nullable TypeConverter get(
      Type returnType, Annotation[] annotations, ServiceMethodCache retrofit) {
    Class rawType = TypesUtil.getRawType(returnType);
    if (rawType != Call.class) {
      return null;
    }
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalArgumentException(
          "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }
    final Type responseType = TypesUtil.getParameterUpperBound(0, (ParameterizedType) returnType);
    // callbackExecutor may itself be null, so the adapter can receive null on either path.
    final Executor executor =
        !TypesUtil.isAnnotationPresent(annotations, RuntimeMethodMarker.class)
            ? callbackExecutor
            : null;

    return new MentionEditor(this, responseType, executor);
  }
}
