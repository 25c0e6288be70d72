package unnamed;

import android.content.Context;

public class FontRequestEmojiConfig extends androidx.emoji2.text.a.a_2 {
    /**
     * One NetworkModule is shared by every config instance.
     */
    public static final NetworkModule networkModule = new NetworkModule(1);

    public FontRequestEmojiConfig(Context context, FontRequestSpec fontRequest) {
        super(new EmojiFontLoader(context, fontRequest, networkModule));
    }
}
