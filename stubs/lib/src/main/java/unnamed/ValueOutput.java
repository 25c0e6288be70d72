package unnamed;

/** Stands for retrofit2's package-private RequestBuilder as IterableValueWriter passes it on; it names no member of it. */
public interface ValueOutput {
}
