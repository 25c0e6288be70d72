package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/** Stands for ProgressiveMediaSource's extractor factory lambda, as the sermon player service names it. */
public class ExtractorProvider extends ProgressiveExtractorFactory {
    public ExtractorProvider(ExtractorsFactory extractorsFactory) {
        super(extractorsFactory);
    }
}
