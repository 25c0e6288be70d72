/*
 * Parcelable holder for a composer draft: lists of paragraph, image, link, quote and extra Bundle
 * states, string lists of mention ids, mention names, hashtags and URLs, plus a selection index
 * and a title. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so any field added, removed or moved must change in both places or every later field is
 * read from the wrong bytes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint({"BanParcelableUsage"})
public final class ComposerDraftState implements Parcelable {
    public static final Parcelable.Creator<ComposerDraftState> CREATOR = new StateCreator(1);
    public ArrayList extras;
    public ArrayList hashtags;
    public ImageState[] images;
    public ArrayList links;
    public ArrayList mentionIds;
    public ArrayList mentionNames;
    public ArrayList paragraphs;
    public ArrayList quotes;
    public int selectionIndex;
    public String title = null;
    public ArrayList urls = new ArrayList();

    @Override
    public final int describeContents() {
        return 0;
    }

    // Leaves paragraphs, mentionIds, hashtags, images and quotes null; Parcel writes a null list
    // or array as a -1 length and reads it back as null.
    public ComposerDraftState() {
        this.links = new ArrayList();
        this.mentionNames = new ArrayList();
        this.extras = new ArrayList();
    }

    public ComposerDraftState(Parcel parcel) {
        // These empty lists are replaced by the reads below, which yield null wherever the writer
        // had null.
        this.links = new ArrayList();
        this.mentionNames = new ArrayList();
        this.extras = new ArrayList();
        this.paragraphs = parcel.createTypedArrayList(ParagraphState.CREATOR);
        this.mentionIds = parcel.createStringArrayList();
        this.hashtags = parcel.createStringArrayList();
        this.images = (ImageState[]) parcel.createTypedArray(ImageState.CREATOR);
        this.selectionIndex = parcel.readInt();
        this.title = parcel.readString();
        this.urls = parcel.createStringArrayList();
        this.links = parcel.createTypedArrayList(LinkState.CREATOR);
        this.mentionNames = parcel.createStringArrayList();
        this.extras = parcel.createTypedArrayList(Bundle.CREATOR);
        this.quotes = parcel.createTypedArrayList(QuoteState.CREATOR);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.paragraphs);
        parcel.writeStringList(this.mentionIds);
        parcel.writeStringList(this.hashtags);
        // The flags argument is passed on to each ImageState's own writeToParcel.
        parcel.writeTypedArray(this.images, i);
        parcel.writeInt(this.selectionIndex);
        parcel.writeString(this.title);
        parcel.writeStringList(this.urls);
        parcel.writeTypedList(this.links);
        parcel.writeStringList(this.mentionNames);
        parcel.writeTypedList(this.extras);
        parcel.writeTypedList(this.quotes);
    }
}
