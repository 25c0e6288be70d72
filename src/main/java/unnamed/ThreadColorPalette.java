/*
 * Maps a non-negative index to a thread color by treating the index as a two-digit mixed-radix
 * number. The dimensions list holds the count of selectable shades and the count of color
 * families, and product multiplies them into combinationCount. colorForIndex wraps the index,
 * splits it into a shade digit and a family digit, and looks both up in colorsByShade. All state
 * is static and built during class initialization, so the fields must keep their declaration
 * order.
 */
package unnamed;

import android.graphics.Color;

import com.lansavio.mobile.R;
import com.lansavio.mobile.messages.conversation.threads.ColorFamily;
import com.lansavio.mobile.messages.conversation.threads.Shade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Color palette for threads: each combination of a shade and a color family maps to a color.
 */
public abstract class ThreadColorPalette
{
	/**
	 * Computes a color from a non-negative index. The index, taken modulo the number of
	 * combinations, selects a shade from {@link #shades} and a color family from
	 * {@link #colorFamilies}. Falls back to {@code R.color.gray2} when no color is defined for
	 * the combination.
	 */
	public static final int colorForIndex(long absoluteIndex)
	{
		// Negative indices are rejected before any arithmetic, so the modulo below never yields a
		// negative digit.
		if (!(absoluteIndex >= 0)) {
			throw new IllegalArgumentException("Failed requirement.".toString());
		}
		int index = (int) absoluteIndex;
		List<Integer> dimensions = ThreadColorPalette.dimensions;
		Integer prod = combinationCount;
		if (prod == null) {
			prod = product(dimensions);
		}
		// Taking the remainder on the long keeps the value within int range and makes large
		// indices wrap; with three shades and F families, index 3F maps back to combination 0.
		int tmpIndex = (int) (absoluteIndex % prod);
		ArrayList list = new ArrayList();

		// Splits the index into one position per dimension (shade, then color family)
		for (Object dimension : dimensions) {
			int dimensionSize = ((Number) dimension).intValue();
			// Dividing prod by each size in turn leaves the weight of the current digit: first F,
			// so the shade digit is tmpIndex / F, then 1, so the family digit is the remainder. If
			// colorFamilies had 9 entries, index 10 would give shade 1 (DARK) and family 1 (the
			// second family), so consecutive indices cycle through families before the shade
			// changes.
			prod = prod / dimensionSize;
			int i = tmpIndex / prod;
			tmpIndex = tmpIndex % prod;
			list.add(Integer.valueOf(i));
		}

		// Position 0 is the shade digit and position 1 the family digit, matching the order of
		// dimensions.
		Shade shade = (Shade) shades.get(((Number) list.get(0)).intValue());
		ColorFamily colorFamily = colorFamilies[(((Number) list.get(1)).intValue())];
		Map shadeMap = (Map) colorsByShade.get(shade);
		int color;
		if (shadeMap == null) {
			color = R.color.gray2;
		} else {
			Integer shadeColor = (Integer) shadeMap.get(colorFamily);
			color = shadeColor == null ? R.color.gray2 : shadeColor.intValue();
		}

		return color;
	}

	/** Multiplies the first two values of the list; a single value is returned as is. */
	public static final int product(List values)
	{
		// Only the first two elements are read; dimensions has exactly two, so here this equals
		// the full product. An empty list throws rather than returning 1.
		Iterator iterator = values.iterator();
		if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
		} else {
			int accumulator = ((Number) iterator.next()).intValue();
			if (!iterator.hasNext()) {
				return accumulator;
			} else {
				int next = ((Number) iterator.next()).intValue();
				return accumulator * next;
			}
		}

	}

	/**
	 * Only these three shades can be chosen; the LIGHTER and LIGHT rows in colorsByShade are
	 * reached only if they are added here.
	 */
	public static List shades = MiscUtils.listOfArgs(new Shade[]{Shade.MEDIUM, Shade.DARK, Shade.DARKER});
	public static ColorFamily[] colorFamilies = ColorFamily.values();
	/**
	 * Must stay after shades and colorFamilies, whose sizes it reads during static initialization;
	 * its order decides which dimension becomes the high digit.
	 */
	public static List dimensions = MiscUtils
			.listOfArgs(new Integer[]{(shades.size()), colorFamilies.length});
	public static Map colorsByShade;
	public static int combinationCount;

	static {
		colorsByShade = MapsKt.mapOf(new Pair[] {
				new Pair(Shade.LIGHTER, MapsKt.mapOf(new Pair[] {
						new Pair(ColorFamily.RED, Color.parseColor("#fdebeb")),
						new Pair(ColorFamily.ORANGE, Color.parseColor("#ffeee0")),
						new Pair(ColorFamily.YELLOW, Color.parseColor("#fff8e0")),
						new Pair(ColorFamily.LIME, Color.parseColor("#f3fad1")),
						new Pair(ColorFamily.GREEN, Color.parseColor("#e9f8e1")),
						new Pair(ColorFamily.TEAL, Color.parseColor("#e3fff8")),
						new Pair(ColorFamily.BLUE, Color.parseColor("#ebf7ff")),
						new Pair(ColorFamily.PURPLE, Color.parseColor("#f4f0f9")),
						new Pair(ColorFamily.PINK, Color.parseColor("#ffeff5"))
				})),
				new Pair(Shade.LIGHT, MapsKt.mapOf(new Pair[] {
						new Pair(ColorFamily.RED, Color.parseColor("#f9c8c8")),
						new Pair(ColorFamily.ORANGE, Color.parseColor("#ffdcbf")),
						new Pair(ColorFamily.YELLOW, Color.parseColor("#ffefb9")),
						new Pair(ColorFamily.LIME, Color.parseColor("#e5f1a8")),
						new Pair(ColorFamily.GREEN, Color.parseColor("#cff4bd")),
						new Pair(ColorFamily.TEAL, Color.parseColor("#cef9ed")),
						new Pair(ColorFamily.BLUE, Color.parseColor("#d5ecfc")),
						new Pair(ColorFamily.PURPLE, Color.parseColor("#e1d2f2")),
						new Pair(ColorFamily.PINK, Color.parseColor("#fedbe8"))
				})),
				new Pair(Shade.MEDIUM, MapsKt.mapOf(new Pair[] {
						new Pair(ColorFamily.RED, Color.parseColor("#ee7878")),
						new Pair(ColorFamily.ORANGE, Color.parseColor("#ffaf6f")),
						new Pair(ColorFamily.YELLOW, Color.parseColor("#fedb62")),
						new Pair(ColorFamily.LIME, Color.parseColor("#cce452")),
						new Pair(ColorFamily.GREEN, Color.parseColor("#8fdb6b")),
						new Pair(ColorFamily.TEAL, Color.parseColor("#5be7c1")),
						new Pair(ColorFamily.BLUE, Color.parseColor("#79cafb")),
						new Pair(ColorFamily.PURPLE, Color.parseColor("#b69bd3")),
						new Pair(ColorFamily.PINK, Color.parseColor("#de7da2"))
				})),
				new Pair(Shade.DARK, MapsKt.mapOf(new Pair[] {
						new Pair(ColorFamily.RED, Color.parseColor("#d94848")),
						new Pair(ColorFamily.ORANGE, Color.parseColor("#e97732")),
						new Pair(ColorFamily.YELLOW, Color.parseColor("#daa007")),
						new Pair(ColorFamily.LIME, Color.parseColor("#98b600")),
						new Pair(ColorFamily.GREEN, Color.parseColor("#62bb46")),
						new Pair(ColorFamily.TEAL, Color.parseColor("#00ba88")),
						new Pair(ColorFamily.BLUE, Color.parseColor("#1e91d6")),
						new Pair(ColorFamily.PURPLE, Color.parseColor("#6f4a97")),
						new Pair(ColorFamily.PINK, Color.parseColor("#cc5080"))
				})),
				new Pair(Shade.DARKER, MapsKt.mapOf(new Pair[] {
						new Pair(ColorFamily.RED, Color.parseColor("#bd2929")),
						new Pair(ColorFamily.ORANGE, Color.parseColor("#c9550f")),
						new Pair(ColorFamily.YELLOW, Color.parseColor("#b58300")),
						new Pair(ColorFamily.LIME, Color.parseColor("#758c00")),
						new Pair(ColorFamily.GREEN, Color.parseColor("#429c1c")),
						new Pair(ColorFamily.TEAL, Color.parseColor("#009e74")),
						new Pair(ColorFamily.BLUE, Color.parseColor("#0174b9")),
						new Pair(ColorFamily.PURPLE, Color.parseColor("#503271")),
						new Pair(ColorFamily.PINK, Color.parseColor("#9a2351"))
				}))
		});
		// Computed once, after dimensions is set; colorForIndex divides by it, so it must be
		// nonzero, which holds while every dimension is positive.
		combinationCount = product(dimensions);
	}
}
