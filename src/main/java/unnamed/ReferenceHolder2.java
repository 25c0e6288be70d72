/*
 * Map-ready callback stub that only holds the Reference given at construction.
 */
package unnamed;

public final class ReferenceHolder2 extends MapReadyCallbackStub {
	public final Reference reference;

	public ReferenceHolder2(Reference src) {
		this.reference = src;
	}
}
