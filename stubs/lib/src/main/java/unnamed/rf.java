package unnamed;

/** Stands for androidx.activity's package-private Cancellable: something an OnBackPressedCallback can cancel. */
public interface rf {
    void cancel();
}
