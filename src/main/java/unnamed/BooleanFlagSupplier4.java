/*
 * Returns the boxed Boolean value of FlagsImpl.FLAG, after first throwing NullPointerException if
 * the holder's supplier yields null.
 */
package unnamed;

import java.util.Objects;

public final class BooleanFlagSupplier4 implements jx0 {

	public static final BooleanFlagSupplier4 INSTANCE = new BooleanFlagSupplier4();

	@Override
	public final Object a() {
		FlagRegistry registry = FlagRegistries.registry;
		Objects.requireNonNull((FlagsImpl) (Flags) FlagsHolder.INSTANCE.supplier.get());
		return ((Boolean) FlagsImpl.FLAG.getValue()).booleanValue();
	}
}
