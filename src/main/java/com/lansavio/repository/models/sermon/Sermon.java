/*
 * Holds one sermon record as an immutable value and carries it across Android Parcels.
 * writeToParcel flattens the thirteen fields in a fixed order: the nullable numbers and the
 * speaker go behind a 0/1 presence int, and the two lists go behind an element count. The
 * CREATOR's createFromParcel reads them back in exactly that order to rebuild the Sermon. Speaker,
 * Reference and each SermonAsset kind supply their own parcel code, which this class calls for
 * nested values. equals, hashCode and toString all cover the same thirteen fields, so instances
 * with matching contents compare equal and hash alike.
 */
package com.lansavio.repository.models.sermon;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.bible.Reference;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and final. The constructor keeps the list references it is given without
 * copying them, so later changes made through the caller's lists show up in this object.
 */
public final class Sermon implements Parcelable {


    public final long id;

    public final long groupId;

    /**
     * Boxed so it can be null; it is parceled as a presence int followed by the long only when
     * set.
     */
    public final Long authorId;

    /**
     * May be null; it is parceled behind a presence int, like authorId.
     */
    public final Speaker speaker;

    public final String title;

    /**
     * Crosses the parcel through Java serialization rather than as a primitive.
     */
    public final ZonedDateTime datePresented;

    public final String thumbnailUrl;

    /**
     * Must not be null when parceling, because writeToParcel calls size() on it; elements may be
     * any SermonAsset kind.
     */
    public final List<SermonAsset> assets;

    /**
     * Must not be null when parceling; each element is written field by field and read back
     * through Reference.CREATOR.
     */
    public final List<Reference> passageReferences;

    public final Long seriesId;

    public final String seriesTitle;

    public final String description;

    public final String notesWikiText;

    /**
     * Performs no null checks, unlike the SermonAsset constructors, so any field may arrive null
     * here.
     */
    public Sermon(long id, long groupId, Long authorId, Speaker speaker, String title, ZonedDateTime datePresented, String thumbnailUrl, List<SermonAsset> assets, List<Reference> passageReferences, Long seriesId, String seriesTitle, String description, String notesWikiText) {
        this.id = id;
        this.groupId = groupId;
        this.authorId = authorId;
        this.speaker = speaker;
        this.title = title;
        this.datePresented = datePresented;
        this.thumbnailUrl = thumbnailUrl;
        this.assets = assets;
        this.passageReferences = passageReferences;
        this.seriesId = seriesId;
        this.seriesTitle = seriesTitle;
        this.description = description;
        this.notesWikiText = notesWikiText;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeLong(this.groupId);
        Long l = this.authorId;
        // Presence flag: a null authorId writes only the int 0, while 42 writes the int 1 followed
        // by the long 42. The reader checks the int to know whether a long follows.
        if (l == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(l.longValue());
        }
        Speaker speaker = this.speaker;
        if (speaker == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Writes the speaker's fields inline without a class name, so the reader must call
            // Speaker.CREATOR directly after seeing the flag 1.
            speaker.writeToParcel(out, flags);
        }
        // writeString accepts null itself, so the string fields need no presence flag.
        out.writeString(this.title);
        out.writeSerializable(this.datePresented);
        out.writeString(this.thumbnailUrl);
        // writes the list size, then returns an iterator over its items
        out.writeInt(this.assets.size()); Iterator tmpIterator = this.assets.iterator();
        while (tmpIterator.hasNext()) {
            // writeParcelable records each asset's concrete class name before its data, which lets
            // readParcelable pick the matching CREATOR for Audio, Thumbnail, SmallVideo or
            // BigVideo.
            out.writeParcelable((Parcelable) tmpIterator.next(), flags);
        }
        // References are written inline with no class name. For example, two references produce
        // the int 2 followed by the fields of each in turn.
        out.writeInt(this.passageReferences.size()); Iterator tmpIterator2 = this.passageReferences.iterator();
        while (tmpIterator2.hasNext()) {
            ((Reference) tmpIterator2.next()).writeToParcel(out, flags);
        }
        Long l2 = this.seriesId;
        if (l2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(l2.longValue());
        }
        out.writeString(this.seriesTitle);
        out.writeString(this.description);
        out.writeString(this.notesWikiText);
    }

    /**
     * Primitive ids are compared with ==, and the other fields use Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise calls equals. The lists therefore compare element by
     * element in order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sermon)) {
            return false;
        }
        Sermon sermon = (Sermon) other;
        if (!(this.id == sermon.id)) {
            return false;
        }
        if (!(this.groupId == sermon.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorId, sermon.authorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speaker, sermon.speaker)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, sermon.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.datePresented, sermon.datePresented)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, sermon.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assets, sermon.assets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passageReferences, sermon.passageReferences)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesId, sermon.seriesId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesTitle, sermon.seriesTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, sermon.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notesWikiText, sermon.notesWikiText)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each step adds one field's hash to the running total and multiplies by 31. Null fields
        // contribute 0, and the last field is added without the final multiply, so the result
        // stays consistent with equals.
        int _hash = java.lang.Long.hashCode(this.id) * 31;
        _hash = (java.util.Objects.hashCode(this.groupId) + _hash) * 31;
        Long l = this.authorId;
        _hash = (_hash + ((l != null) ? l.hashCode() : 0)) * 31;
        Speaker speaker = this.speaker;
        _hash = (_hash + ((speaker != null) ? speaker.hashCode() : 0)) * 31;
        String str = this.title;
        _hash = (_hash + ((str != null) ? str.hashCode() : 0)) * 31;
        ZonedDateTime zonedDateTime = this.datePresented;
        _hash = (_hash + ((zonedDateTime != null) ? zonedDateTime.hashCode() : 0)) * 31;
        String str2 = this.thumbnailUrl;
        _hash = (_hash + ((str2 != null) ? str2.hashCode() : 0)) * 31;
        _hash = (java.util.Objects.hashCode(this.assets) + _hash) * 31;
        _hash = (java.util.Objects.hashCode(this.passageReferences) + _hash) * 31;
        Long l2 = this.seriesId;
        _hash = (_hash + ((l2 != null) ? l2.hashCode() : 0)) * 31;
        String str3 = this.seriesTitle;
        _hash = (_hash + ((str3 != null) ? str3.hashCode() : 0)) * 31;
        String str4 = this.description;
        _hash = (_hash + ((str4 != null) ? str4.hashCode() : 0)) * 31;
        String str5 = this.notesWikiText;
        return _hash + ((str5 != null) ? str5.hashCode() : 0);
    }

    public String toString() {
        // StringBuilder.append prints null fields as the text null rather than failing.
        long j = this.id;
        long j2 = this.groupId;
        Long l = this.authorId;
        Speaker speaker = this.speaker;
        String str = this.title;
        ZonedDateTime zonedDateTime = this.datePresented;
        String str2 = this.thumbnailUrl;
        List<SermonAsset> list = this.assets;
        List<Reference> list2 = this.passageReferences;
        Long l2 = this.seriesId;
        String str3 = this.seriesTitle;
        String str4 = this.description;
        String str5 = this.notesWikiText;
        StringBuilder sb = new StringBuilder("Sermon(id=");
        sb.append(j);
        sb.append(", groupId=");
        sb.append(j2);
        sb.append(", authorId=");
        sb.append(l);
        sb.append(", speaker=");
        sb.append(speaker);
        sb.append(", title=");
        sb.append(str);
        sb.append(", datePresented=");
        sb.append(zonedDateTime);
        sb.append(", thumbnailUrl=");
        sb.append(str2);
        sb.append(", assets=");
        sb.append(list);
        sb.append(", passageReferences=");
        sb.append(list2);
        sb.append(", seriesId=");
        sb.append(l2);
        sb.append(", seriesTitle=");
        sb.append(str3);
        sb.append(", description=").append(str4).append(", notesWikiText=").append(str5);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Parcel looks up this public static field by the name CREATOR when reading a Sermon through
     * readParcelable, so the name must stay as it is.
     */
    public static final Creator<Sermon> CREATOR;

    static {
        class Sermon_Parcelable_Creator implements Creator<Sermon> {
            @Override
            public Sermon createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                long _id = parcel.readLong();
                long _groupId = parcel.readLong();
                Long authorId;
                if (parcel.readInt() == 0) {
                    authorId = null;
                } else {
                    authorId = parcel.readLong();
                }
                Speaker speaker;
                if (parcel.readInt() == 0) {
                    speaker = null;
                } else {
                    speaker = Speaker.CREATOR.createFromParcel(parcel);
                }
                String title = parcel.readString();
                ZonedDateTime datePresented = (ZonedDateTime) parcel.readSerializable();
                String thumbnailUrl = parcel.readString();
                int assetsCount = parcel.readInt();
                // The list is pre-sized to the count just read. A negative count makes the
                // ArrayList constructor throw before the loop starts.
                ArrayList assetsList = new ArrayList(assetsCount);
                for (int _cursor = 0; _cursor != assetsCount; _cursor++) {
                    // Sermon's class loader resolves the asset class names that writeParcelable
                    // stored, since those classes live in the same package.
                    assetsList.add(parcel.readParcelable(Sermon.class.getClassLoader()));
                }
                int passageReferencesCount = parcel.readInt();
                ArrayList passageReferencesList = new ArrayList(passageReferencesCount);
                // each step reads one reference into the list and returns the next index
                for (int _cursor2 = 0; _cursor2 != passageReferencesCount; passageReferencesList.add(Reference.CREATOR.createFromParcel(parcel)), _cursor2 += 1) {
                }
                Long _seriesId;
                if (parcel.readInt() == 0) {
                    _seriesId = null;
                } else {
                    _seriesId = parcel.readLong();
                }
                String _seriesTitle = parcel.readString();
                String _description = parcel.readString();
                String _notesWikiText = parcel.readString();
                return new Sermon(_id, _groupId, authorId, speaker, title, datePresented, thumbnailUrl, assetsList, passageReferencesList, _seriesId, _seriesTitle, _description, _notesWikiText);
            }

            @Override
            public Sermon[] newArray(int size) {
                return new Sermon[size];
            }
        };
        CREATOR = new Sermon_Parcelable_Creator();
    }
}
