package unnamed;

public abstract class ChannelResults {
  public static final LockState EMPTY =
    new LockState("EMPTY");

  public static final LockState OFFER_SUCCESS = new LockState("OFFER_SUCCESS");

  public static final LockState OFFER_FAILED = new LockState("OFFER_FAILED");

  public static final LockState POLL_FAILED = new LockState("POLL_FAILED");

  public static final LockState ENQUEUE_FAILED = new LockState("ENQUEUE_FAILED");

  public static final LockState ON_CLOSE_HANDLER_INVOKED =
    new LockState("ON_CLOSE_HANDLER_INVOKED");
}
