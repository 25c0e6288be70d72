package unnamed;

public abstract class AbstractPreviewSource extends RemoteStub implements PreviewSource {

	public static final int DEFAULT_VALUE = 0;

	protected AbstractPreviewSource() {
		// Always passes null to RemoteStub, and subclasses cannot choose another value.
		super(null);
	}
}
