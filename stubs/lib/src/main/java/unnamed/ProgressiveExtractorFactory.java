package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

/**
 * Stands for the ProgressiveMediaExtractor.Factory lambda of ExoPlayer's ProgressiveMediaSource
 * (one BundledExtractorsAdapter per call).
 */
public class ProgressiveExtractorFactory implements ProgressiveMediaExtractor.Factory {
    public final ExtractorsFactory extractorsFactory;

    public ProgressiveExtractorFactory(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        return new BundledExtractorsAdapter(extractorsFactory);
    }
}
