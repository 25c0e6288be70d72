package unnamed;

/**
 * Sets the host view's text again, so it is laid out anew with the images loaded since.
 */
public final class RefreshRunnable implements Runnable {
    public final HtmlImageGetter host;

    public RefreshRunnable(HtmlImageGetter host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.view.setText(host.view.getText());
    }
}
