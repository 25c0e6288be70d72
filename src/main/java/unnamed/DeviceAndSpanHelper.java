package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.JsonReader;

import java.io.IOException;

/**
 * Single class implementing several unrelated callbacks, with only the int kind varying between
 * the shared instances. apply always throws a DatabaseOpenException carrying the given Throwable
 * as its cause. accept calls notifyStopped on a CallbackDispatcher2, and accept4 matches absolute
 * and relative text size spans. convert maps a Context to a device-type string, and read hands a
 * JsonReader to JsonParser.parse.
 */
public final class DeviceAndSpanHelper implements ValueFunction, ValueConsumer, ox, ObjectFilter, ComponentFactory.Converter, JsonReadable {
	public static final DeviceAndSpanHelper KIND_1 = new DeviceAndSpanHelper(1);
	public static final DeviceAndSpanHelper KIND_2 = new DeviceAndSpanHelper(2);
	public static final DeviceAndSpanHelper KIND_4 = new DeviceAndSpanHelper(4);
	public static final DeviceAndSpanHelper KIND_5 = new DeviceAndSpanHelper(5);
	public static final DeviceAndSpanHelper KIND_7 = new DeviceAndSpanHelper(7);
	public static final DeviceAndSpanHelper KIND_8 = new DeviceAndSpanHelper(8);
	/**
	 * Only c() reads kind. Every method except c() behaves the same for all of the KIND_
	 * constants.
	 */
	public final int kind;

	public DeviceAndSpanHelper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object apply(Object value) {
		// The argument must be a Throwable, or the cast fails before the exception is built. The
		// method never returns normally.
		Throwable ex = (Throwable) value;
		Logger logger = DatabaseLog.DEFAULT_LOGGER;
		throw new DatabaseOpenException("Timed out while trying to open db.", ex);
	}

	@Override
	public void accept(Object value) {
		((CallbackDispatcher2)value).notifyStopped();
	}
	
	@Override
	public final kx[] c() {
		// Kind 4 yields a single wB. Every other kind, including KIND_1, KIND_2, KIND_5, KIND_7
		// and KIND_8, yields a single DefaultExtractor(1, 0, 112800).
		switch (this.kind) {
			case 4:
				return new kx[]{new wB()};
			default:
				return new kx[]{new DefaultExtractor(1, 0, 112800)};
		}
	}
	
	@Override
	public final boolean accept4(Object span) {
		return span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan;
	}
	
	@Override
	public final String convert(Object ctx) {
		Context context = (Context) ctx;
		int i = Build.VERSION.SDK_INT;
		// Features are checked in order: television, then watch, then automotive, then embedded,
		// and the first match wins. Embedded is only checked on SDK 26 or later. When nothing
		// matches the result is the empty string, so a TV that also reported watch would still
		// give "tv".
		return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
	}

	@Override
	public final Object read(JsonReader reader) throws IOException {
		// Returns whatever JsonParser.parse produces. IOException from the reader propagates.
		return JsonParser.parse(reader);
	}

}
