package unnamed;

/** Stands for the unidentified contract interface that LegacyContract and Subscription extend. */
public interface BaseContract {
}
