/*
 * Marker interface: an ExoPlayer DataSource type that declares no members of its own.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

public interface FooterHandler extends DataSource{
}
