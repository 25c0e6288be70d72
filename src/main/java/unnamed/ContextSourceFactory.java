/*
 * Creates ContextSource readers, each pairing the application context with a new source from an
 * HTTP source factory whose user agent is set to null. Every createSource call asks the inner
 * factory for a fresh source.
 */
package unnamed;

import android.content.Context;

public final class ContextSourceFactory implements SourceFactory {
    public final Context appContext;
    public final SourceFactory sourceFactory;

    public ContextSourceFactory(Context context) {
        HttpSourceFactory httpFactory = new HttpSourceFactory();
        httpFactory.userAgent = null;
        // Keeps the application-wide context rather than the one passed in, so the factory does
        // not hold on to a shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.sourceFactory = httpFactory;
    }

    @Override // unnamed.SourceFactory
    public final ReadableSource createSource() {
        return new ContextSource(this.appContext, this.sourceFactory.createSource());
    }
}
