package unnamed;

public final class ErrorCodeResolver implements ValueProvider {
    public static final ValueProvider INSTANCE = new ErrorCodeResolver();

    @Override
    public Object call(final CompletionSignal sig) {
        // Reading the static field initializes the messaging class.
        final Object messagingState = com.google.firebase.messaging.a.a_3;
        return 403;
    }

}
