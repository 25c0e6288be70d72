/*
 * Extends AutoCompleteTextView with three helpers: one for background tint, one for text
 * appearance and drawable tints, and one that wraps key listeners and input connections. The
 * constructor reads the drop-down background from styled attributes, then creates each helper and
 * has it load its attributes. The overrides let the superclass act first and then forward the
 * change to the matching helper.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AutoCompleteTextView;

public class TintedAutoCompleteTextView extends AutoCompleteTextView {
   public static final int[] ATTRS = new int[]{16843126};
   public final BackgroundTintHelper backgroundHelper;
   public final TypefaceFactory textHelper;
   public final ContextMenuPresenter emojiHelper;


   public TintedAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(prepareContext(context), attrs, defStyleAttr);
      ThemeChecker.checkTheme(this, this.getContext());
      // ATTRS has a single entry, so index 0 is the only attribute read, and the drop-down
      // background is set only when the style supplies it.
      StyledAttributes styled = StyledAttributes.obtain(this.getContext(), attrs, ATTRS, defStyleAttr, 0);
      if (styled.hasValue(0)) {
         this.setDropDownBackgroundDrawable(styled.getDrawable(0));
      }

      // The styled attributes are recycled as soon as the drop-down background has been read,
      // before any helper is created.
      styled.recycle();
      this.backgroundHelper = new BackgroundTintHelper(this);
      this.backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
      this.textHelper = new TypefaceFactory(this);
      this.textHelper.loadFromAttributes(attrs, defStyleAttr);
      this.textHelper.applyDrawableTints();
      this.emojiHelper = new ContextMenuPresenter(this);
      this.emojiHelper.loadFromAttributes(attrs, defStyleAttr);
      this.emojiHelper.initKeyListener();
   }

   // Runs the context preparation before the superclass constructor; the given context itself is passed on.
   private static Context prepareContext(Context context) {
      ContextTinting.prepare(context);
      return context;
   }

   @Override
   public void drawableStateChanged() {
      super.drawableStateChanged();
      BackgroundTintHelper background = this.backgroundHelper;
      // If the superclass constructor calls this, the helper fields are not yet assigned and read
      // as null, which these checks allow for.
      if (background != null) {
         background.applyTint();
      }

      TypefaceFactory text = this.textHelper;
      if (text != null) {
         text.applyDrawableTints();
      }

   }

   @Override
   public ActionMode.Callback getCustomSelectionActionModeCallback() {
      return Checks.unwrapCallback(super.getCustomSelectionActionModeCallback());
   }

   @Override
   public InputConnection onCreateInputConnection(EditorInfo info) {
      InputConnection connection = super.onCreateInputConnection(info);
      HintHelper.onCreateInputConnection(connection, info, this);
      // The superclass connection passes through HintHelper first, and the editor receives the
      // connection returned by the third helper.
      return this.emojiHelper.onCreateInputConnection(connection, info);
   }

   @Override
   public void setBackgroundDrawable(Drawable drawable) {
      super.setBackgroundDrawable(drawable);
      BackgroundTintHelper background = this.backgroundHelper;
      // This is null if the superclass constructor calls this before the field is assigned.
      if (background != null) {
         background.onBackgroundDrawableSet();
      }

   }

   @Override
   public void setBackgroundResource(int resId) {
      super.setBackgroundResource(resId);
      BackgroundTintHelper background = this.backgroundHelper;
      if (background != null) {
         background.onBackgroundResourceSet(resId);
      }

   }

   @Override
   public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
      // The callback is stored after Checks.wrapCallback wraps it, and the getter returns the
      // superclass value after it passes through Checks.unwrapCallback.
      super.setCustomSelectionActionModeCallback(Checks.wrapCallback(this, callback));
   }

   @Override
   public void setDropDownBackgroundResource(int resId) {
      // The resource id is resolved to a drawable and routed through the drawable setter.
      this.setDropDownBackgroundDrawable(ResourcesCompatHelper.getDrawable(this.getContext(), resId));
   }

   @Override
   public void setKeyListener(KeyListener listener) {
      // The listener is wrapped by the implementation behind the third helper's delegate before
      // the superclass stores it.
      super.setKeyListener(((EmojiTextHelperBase)((EmojiHelperDelegate)this.emojiHelper.delegate).impl).wrapKeyListener(listener));
   }

   @Override
   public void setTextAppearance(Context context, int resId) {
      super.setTextAppearance(context, resId);
      TypefaceFactory text = this.textHelper;
      // This is null-checked for the same reason as the tint helper checks above.
      if (text != null) {
         text.onSetTextAppearance(context, resId);
      }

   }
}
