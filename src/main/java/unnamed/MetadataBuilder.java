/*
 * Mutable holder for ExoPlayer media metadata fields: it can be filled from an existing
 * MediaMetadata, edited field by field, and turned back into a MediaMetadata through
 * MediaMetadata.Builder.
 */
package unnamed;

import com.google.android.exoplayer2.MediaMetadata;

import android.net.Uri;
import android.os.Bundle;

public final class MetadataBuilder {
    public byte[] artworkData;
    public Uri artworkUri;
    public Uri mediaUri;
    public CharSequence albumTitle;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public Integer trackNumber;
    public Integer totalTrackCount;
    public Integer folderType;
    public Boolean isPlayable;
    public Integer year;
    public Bundle extras;
    public CharSequence displayTitle;
    public CharSequence artist;
    public CharSequence albumArtist;

    public MetadataBuilder() {
    }

    /**
     * Copies all sixteen fields from the source; artworkData and extras are assigned by reference,
     * so this holder shares that array and Bundle with the source.
     */
    public MetadataBuilder(MediaMetadata var1, AccessMarker var2) {
        this.title = var1.title;
        this.artist = var1.artist;
        this.albumTitle = var1.albumTitle;
        this.albumArtist = var1.albumArtist;
        this.displayTitle = var1.displayTitle;
        this.subtitle = var1.subtitle;
        this.description = var1.description;
        this.artworkUri = var1.artworkUri;
        this.artworkData = var1.artworkData;
        this.mediaUri = var1.mediaUri;
        this.trackNumber = var1.trackNumber;
        this.totalTrackCount = var1.totalTrackCount;
        this.folderType = var1.folderType;
        this.isPlayable = var1.isPlayable;
        this.year = var1.year;
        this.extras = var1.extras;
    }

    /**
     * Each call starts a fresh MediaMetadata.Builder and sets all sixteen fields, so a field left
     * null here is null in the result, and build() can be called repeatedly after further edits.
     */
    public MediaMetadata build() {
        MediaMetadata var1 = new MediaMetadata.Builder().setTitle(title).setArtist(artist).setAlbumTitle(albumTitle).setAlbumArtist(albumArtist).setDisplayTitle(displayTitle).setSubtitle(subtitle).setDescription(description).setMediaUri(mediaUri).setArtworkData(artworkData).setArtworkUri(artworkUri).setTrackNumber(trackNumber).setTotalTrackCount(totalTrackCount).setFolderType(folderType).setIsPlayable(isPlayable).setYear(year).setExtras(extras).build();
        return var1;
    }
}
