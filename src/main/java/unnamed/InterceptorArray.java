/*
 * Holds request interceptors as the varargs array passed in, in call order, without copying it.
 */
package unnamed;

public final class InterceptorArray {
   public final RequestInterceptor[] interceptors;

   public InterceptorArray(RequestInterceptor... interceptors) {
      this.interceptors = interceptors;
   }
}
