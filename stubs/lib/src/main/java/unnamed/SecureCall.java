package unnamed;

/**
 * Stands for the Play services internal callback that MessageUtils.callWithClearedIdentity runs
 * (once under the caller's binder identity, again with it cleared): one call giving a value.
 */
public interface SecureCall {
    Object call();
}
