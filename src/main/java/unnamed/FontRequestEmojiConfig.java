/*
 * Configures EmojiCompat to load its emoji font through an EmojiFontLoader made from the context
 * and font request.
 */
package unnamed;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.EmojiCompat;

import android.content.Context;

public class FontRequestEmojiConfig extends EmojiCompat.Config {
    /**
     * Static, so every config built here shares this one NetworkModule.
     */
    public static final NetworkModule networkModule = new NetworkModule(1);

    public FontRequestEmojiConfig(Context context, FontRequest fontRequest) {
        super(new EmojiFontLoader(context, fontRequest, networkModule));
    }
}
