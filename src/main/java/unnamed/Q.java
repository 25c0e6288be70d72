package unnamed;

public abstract class Q implements kb0 {
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
