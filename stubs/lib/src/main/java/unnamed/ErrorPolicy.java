package unnamed;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/** Stands for ExoPlayer's DefaultLoadErrorHandlingPolicy. */
public class ErrorPolicy extends DefaultLoadErrorHandlingPolicy {
}
