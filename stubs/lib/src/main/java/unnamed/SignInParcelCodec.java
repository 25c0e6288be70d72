package unnamed;

/**
 * Stands for the sign-in library's obfuscated parcel helper, which SignInServiceClient only
 * touches (reading marker) before writing a present parcelable's leading 1.
 */
public final class SignInParcelCodec {
    public static final int marker = 1;

    private SignInParcelCodec() {
    }
}
