/*
 * Contract for building a Drawable from an XML pull parser and its attributes, given a context and
 * a theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public interface XmlDrawableFactory {
   Drawable inflateDrawable(Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme);
}
