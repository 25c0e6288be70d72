package unnamed;

/** Stands for the unidentified interceptor type whose array RequestConfig holds; its callers name no member of it. */
public interface Interceptor2 {
}
