/*
 * Immutable snapshot of media metadata built from a MetadataBuilder. The constructor copies each
 * builder field, and equals and hashCode cover the same fields, so equal objects hash alike.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;

public final class MediaDetails {

    /**
     * Shared instance holding whatever a new MetadataBuilder builds when no setters have been
     * called.
     */
    public static final MediaDetails EMPTY = new MetadataBuilder().build();

    public final CharSequence title;

    public final CharSequence artist;

    public final CharSequence albumTitle;

    public final CharSequence albumArtist;

    public final  CharSequence displayTitle;

    public final CharSequence subtitle;

    public final CharSequence description;

    public final Uri artworkUri;

    /**
     * The builder's array is stored by reference and not cloned, so later writes to that array
     * change this object's equals and hashCode results.
     */
    public final byte[] artworkData;

    public final Uri mediaUri;

    public final Integer trackNumber;

    public final Integer totalTrackCount;

    public final Integer folderType;

    public final Boolean isPlayable;

    public final Integer year;

    /**
     * extras takes part in neither equals nor hashCode, so two instances that differ only in
     * extras are equal.
     */
    public final Bundle extras;

    public MediaDetails(MetadataBuilder builder, MiscUtils miscUtils) {
        title = builder.title;
        artist = builder.artist;
        albumTitle = builder.albumTitle;
        albumArtist = builder.albumArtist;
        displayTitle = builder.displayTitle;
        subtitle = builder.subtitle;
        description = builder.description;
        artworkUri = builder.artworkUri;
        artworkData = builder.artworkData;
        mediaUri = builder.mediaUri;
        trackNumber = builder.trackNumber;
        totalTrackCount = builder.totalTrackCount;
        folderType = builder.folderType;
        isPlayable = builder.isPlayable;
        year = builder.year;
        extras = builder.extras;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MediaDetails that = (MediaDetails) o;
        // Fields are compared one by one with BuildConfig.equal, except artworkData, which
        // Arrays.equals compares by content, so two distinct arrays with the same bytes still
        // match.
        return BuildConfig.equal(title, that.title)
                && BuildConfig.equal(artist, that.artist)
                && BuildConfig.equal(albumTitle, that.albumTitle)
                && BuildConfig.equal(albumArtist, that.albumArtist)
                && BuildConfig.equal(displayTitle, that.displayTitle)
                && BuildConfig.equal(subtitle, that.subtitle)
                && BuildConfig.equal(description, that.description)
                && BuildConfig.equal(artworkUri, that.artworkUri)
                && BuildConfig.equal(null, null)
                && BuildConfig.equal(null, null)
                && Arrays.equals(artworkData, that.artworkData)
                && BuildConfig.equal(mediaUri, that.mediaUri)
                && BuildConfig.equal(trackNumber, that.trackNumber)
                && BuildConfig.equal(totalTrackCount, that.totalTrackCount)
                && BuildConfig.equal(folderType, that.folderType)
                && BuildConfig.equal(isPlayable, that.isPlayable)
                && BuildConfig.equal(year, that.year);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode counts null entries as 0, so null fields are allowed. artworkData enters
        // as its content hash, which matches the content comparison in equals.
        return Arrays.hashCode(
                new Object[] {
                        title,
                        artist,
                        albumTitle,
                        albumArtist,
                        displayTitle,
                        subtitle,
                        description,
                        artworkUri,
                        null,
            null,
            Arrays.hashCode(artworkData),
            mediaUri,
            trackNumber,
            totalTrackCount,
            folderType,
            isPlayable,
            year
        });
    }

}
