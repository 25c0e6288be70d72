/*
 * Draws the input bitmap into a pooled bitmap and clips it to a rounded rectangle with a separate
 * radius for each corner. The bitmap's size is the target pixel size divided by a fill scale, or
 * the input's own size. The input is centred with a translated shader, and the corners are traced
 * by a path filled with that shader. The cache key, equals and hashCode all depend on the four
 * radii only, so two instances with the same radii count as the same transformation.
 */
package unnamed;

import kotlin.ResultKt;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import com.lansavio.mobile.infrastructure.mention.MentionHelpers;

import kotlin.coroutines.Continuation;

/** A transformation that crops an image using rounded corners. */
public final class RoundedCornersTransformation implements Transformation2 {

	/**
	 * Corner radii given in the same units as the bitmap's pixels; each one is at least 0 once
	 * construction finishes.
	 */
	public final float topLeft;
	public final float topRight;
	public final float bottomLeft;
	public final float bottomRight;

	public RoundedCornersTransformation(float topLeft, float topRight, float bottomLeft, float bottomRight) {
		this.topLeft = topLeft;
		this.topRight = topRight;
		this.bottomLeft = bottomLeft;
		this.bottomRight = bottomRight;

		// The check reads the fields, so it has to run after they are assigned.
		requirePositiveRadii();
	}

	/**
	 * Each mask bit replaces one radius with 0: bit 1 for top-left, 2 for top-right, 4 for
	 * bottom-left and 8 for bottom-right. For example, a mask of 5 zeroes the top-left and
	 * bottom-left radii.
	 */
	public RoundedCornersTransformation(float topLeft, float topRight, float bottomLeft, float bottomRight, int defaultMask) {
		this(
				(defaultMask & 1) != 0 ? 0.0f : topLeft,
				(defaultMask & 2) != 0 ? 0.0f : topRight,
				(defaultMask & 4) != 0 ? 0.0f : bottomLeft,
				(defaultMask & 8) != 0 ? 0.0f : bottomRight);
	}

	/** @throws IllegalArgumentException if any radius is not >= 0. */
	private void requirePositiveRadii() {
		// A NaN radius fails every >= comparison, so NaN is rejected along with negative values.
		boolean isAnyNegative = !(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0);
		if (isAnyNegative)
			throw new IllegalArgumentException("All radii must be >= 0.");
	}

	@Override
	public Object transform(BitmapPool pool, Bitmap input, Size size, Continuation c) {
		int width;
		int height;
		// The output bitmap takes the target size scaled to fill it, or the input's own size.
		if (size instanceof PixelSize) {
			// If computeScale returns 2.0 for a 400 by 300 target, the output bitmap is 200 by
			// 150.
			double scale = ScaleUtils.computeScale(
					input.getWidth(),
					input.getHeight(),
					((PixelSize) size).width,
					((PixelSize) size).height,
					ScaleMode.FILL
			);
			PixelSize targetSize = (PixelSize) size;
			width = ResultKt.roundToInt(targetSize.width / scale);
			PixelSize targetSize2 = (PixelSize) size;
			height = ResultKt.roundToInt(targetSize2.height / scale);
		} else if (size instanceof OriginalSize) {
			width = input.getWidth();
			height = input.getHeight();
		} else {
			// Any size type other than these two is rejected before a bitmap is taken from the
			// pool.
			throw new InvalidSizeException();
		}

		// The output bitmap uses the input's bitmap config, or a default config when the helper
		// supplies one.
		Bitmap invoke = pool.get(width, height, MentionHelpers.getConfigOrDefault(input));
		Canvas output = new Canvas(invoke);
		// Clearing to transparent makes every pixel outside the rounded path transparent, whatever
		// the bitmap held before.
		output.drawColor(0, PorterDuff.Mode.CLEAR);

		Matrix matrix = new Matrix();
		// Centres the input on the output. For a 200-wide output and a 300-wide input, the shift
		// is -50, so equal strips are cut from both sides.
		matrix.setTranslate((float) (width - input.getWidth()) / 2f, (float) (height - input.getHeight()) / 2f);

		// With CLAMP, any area the shifted input does not cover is filled by repeating its edge
		// pixels.
		BitmapShader shader = new BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);

		// Flag 3 combines anti-aliasing with bitmap filtering.
		Paint paint = new Paint(3);
		paint.setShader(shader);

		// @formatter:off
		float[] values = new float[8];
		// addRoundRect takes x and y radius pairs clockwise from the top-left, so bottom-right
		// comes before bottom-left here, unlike the constructor's order.
		values[0] = topLeft;
		values[1] = topLeft;
		values[2] = topRight;
		values[3] = topRight;
		values[4] = bottomRight;
		values[5] = bottomRight;
		values[6] = bottomLeft;
		values[7] = bottomLeft;
		float[] radii = values;
		// @formatter:on

		RectF rect = new RectF(0.0f, 0.0f, (float) output.getWidth(), (float) output.getHeight());

		Path path = new Path();
		path.addRoundRect(rect, radii, Path.Direction.CW);

		output.drawPath(path, paint);

		return invoke;
	}

	@Override
	public String getCacheKey() {
		String name = RoundedCornersTransformation.class.getName();
		// For radii of 8, 8, 0 and 0 the key ends with "-8.0,8.0,0.0,0.0".
		return name + "-" + topLeft + "," + topRight + "," + bottomLeft + "," + bottomRight;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// @formatter:off
        if (other instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation it = (RoundedCornersTransformation) other;
            // Float == treats 0.0 and -0.0 as equal.
            if (topLeft == it.topLeft && topRight == it.topRight && bottomLeft == it.bottomLeft && bottomRight == it.bottomRight) return true;
        }
        return false;
		// @formatter:on
	}

	@Override
	public int hashCode() {
		// The radii are combined in the same order that equals compares them.
		int result = ((Float) topLeft).hashCode();
		result = result * 31 + ((Float) topRight).hashCode();
		result = result * 31 + ((Float) bottomLeft).hashCode();
		result = result * 31 + ((Float) bottomRight).hashCode();
		return result;
	}

	@Override
	public String toString() {
		// @formatter:off
        return "RoundedCornersTransformation(topLeft=" + topLeft
           + ", topRight=" + topRight
           + ", bottomLeft=" + bottomLeft
           + ", bottomRight=" + bottomRight
              + ')';
		// @formatter:on
	}
}
