/*
 * Message type with a string value and a list of RecordMessage items, answering the superclass's
 * numbered requests through k.
 */
package unnamed;

import java.util.List;

public final class ListedStringMessage extends pB0 {

	private int bitField0_;

	private String value_ = "";

	private IndexedList items_ = IndexedArrayList.EMPTY;

	public List<RecordMessage> getItems() {
		return items_;
	}

	@Override public final Object k(
		int method,
		Object arg0, Object arg1
	) {
		// Shifted by one: method 1 gives byte 1, 3 a layout, 4 a new instance, 5 a builder, 6 the
		// default; 2 and others return null.
		switch (method - 1)
		{
			case 0: {
				return (byte) 1;
			}
			case 2:
			{
				Object[] objects = new Object[] {
					"",
					"",
					"",
					RecordMessage.class,
				};
				String info = "";
				return new MessageLayout(DEFAULT_INSTANCE, info, objects);
			}
			case 3:
			{
				return new ListedStringMessage();
			}
			case 4:
			{
				return new MessageBuilder(1);
			}
			case 5:
			{
				return DEFAULT_INSTANCE;
			}
		}

		return null;
	}

	public static ListedStringMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Declared before the static block, so it is already set when registered there.
	 */
	private static final ListedStringMessage DEFAULT_INSTANCE = new ListedStringMessage();

	static {
		pB0.f(
				ListedStringMessage.class,
				DEFAULT_INSTANCE);
	}

	public String getValue() {
		return value_;
	}
}
