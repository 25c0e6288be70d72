package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Creates one of several parcelable types, chosen by the type index given at construction.
 */
public class ParcelCreator4 implements Parcelable.Creator {

    public final int type;

    public ParcelCreator4(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        Uri firstUri = null;
        switch (type) {
            case 0:
                return new ParcelableItem(parcel);
            case 1:
                return new ParcelableState(parcel);
            case 2:
                return new ParcelableSnapshot(parcel);
            case 3:
                return new ParcelableSavedState(parcel, null);
            case 4:
                return new ParcelableRecord(parcel);
            case 5:
                return new StateOwner.SavedState(parcel);
            case 6:
                {
                    int end = ParcelReader.readHeader(parcel);
                    boolean flag = false;
                    String firstString = null;
                    String secondString = null;
                    EntryValue value = null;
                    String thirdString = null;
                    NestedRecord firstRecord = null;
                    NestedRecord secondRecord = null;
                    NestedRecord thirdRecord = null;
                    long firstLong = 0L;
                    long secondLong = 0L;
                    long thirdLong = 0L;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        // The low 16 bits of a field header hold the field id.
                        switch ((char) header) {
                            case '\u0002':
                                firstString = ParcelReader.readString(parcel, header);
                                continue;
                            case '\u0003':
                                secondString = ParcelReader.readString(parcel, header);
                                continue;
                            case '\u0004':
                                value = (EntryValue) ParcelReader.readParcelable(parcel, header, EntryValue.CREATOR);
                                continue;
                            case '\u0005':
                                firstLong = ParcelReader.readLong(parcel, header);
                                continue;
                            case '\u0006':
                                flag = ParcelReader.readBoolean(parcel, header);
                                continue;
                            case '\u0007':
                                thirdString = ParcelReader.readString(parcel, header);
                                continue;
                            case '\b':
                                firstRecord = (NestedRecord) ParcelReader.readParcelable(parcel, header, NestedRecord.CREATOR);
                                continue;
                            case '\t':
                                secondLong = ParcelReader.readLong(parcel, header);
                                continue;
                            case '\n':
                                secondRecord = (NestedRecord) ParcelReader.readParcelable(parcel, header, NestedRecord.CREATOR);
                                continue;
                            case '\u000b':
                                thirdLong = ParcelReader.readLong(parcel, header);
                                continue;
                            case '\f':
                                thirdRecord = (NestedRecord) ParcelReader.readParcelable(parcel, header, NestedRecord.CREATOR);
                                continue;
                            default:
                                ParcelReader.skipField(parcel, header);
                                continue;
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end);
                    return new ConditionalEntry(firstString, secondString, value, firstLong, flag, thirdString,
                            firstRecord, secondLong, secondRecord, thirdLong, thirdRecord);
                }
            case 7:
                {
                    int end = ParcelReader.readHeader(parcel);
                    Uri secondUri = null;
                    ArrayList items = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    ParcelReader.skipField(parcel, header);
                                    continue;
                                }
                                items = ParcelReader.readTypedList(parcel, header, UriPairItem.CREATOR);
                                continue;
                            }
                            secondUri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        firstUri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    }
                    ParcelReader.ensureAtEnd(parcel, end);
                    return new UriPairEntry(firstUri, secondUri, items);
                }
            default:
                {
                    int end = ParcelReader.readHeader(parcel);
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if ((char) header != '\u0002') {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                    ParcelReader.ensureAtEnd(parcel, end);
                    return new BundleHolder(bundle);
                }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new ParcelableItem[size];
            case 1:
                return new ParcelableState[size];
            case 2:
                return new ParcelableSnapshot[size];
            case 3:
                return new ParcelableSavedState[size];
            case 4:
                return new ParcelableRecord[size];
            case 5:
                return new StateOwner.SavedState[size];
            case 6:
                return new ConditionalEntry[size];
            case 7:
                return new UriPairEntry[size];
            default:
                return new BundleHolder[size];
        }
    }
}
