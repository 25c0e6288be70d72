/*
 * Abstract IInterface base built on RemoteStub, which it always constructs with a null argument.
 */
package unnamed;

public abstract class AbstractPreviewSource extends RemoteStub implements android.os.IInterface {

	public static final int DEFAULT_VALUE = 0;

	protected AbstractPreviewSource() {
		super(null);
	}
}
