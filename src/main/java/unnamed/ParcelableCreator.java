/*
 * Rebuilds Parcelable objects from a Parcel, with the constructor's int choosing the class;
 * createFromParcel and newArray share one numbering, and any value not listed maps to Form. Types
 * 0 to 3, 5, 6 and 9 pass the parcel to a constructor, while the rest are read here field by
 * field. Types 10 to 17 use a tagged layout: validateObjectHeader yields the end position, each
 * field starts with a header int naming it, and unknown fields are skipped. The static
 * writeToParcel writes LabeledValue in the layout type 16 reads back.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.preference.MultiSelectListPreference;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ParcelableCreator implements Parcelable.Creator {
   /**
    * Fixed per instance; the two switches must keep the same numbering so newArray matches
    * createFromParcel.
    */
   public final int type;

   public ParcelableCreator(int type) {
      this.type = type;
   }

   /**
    * Writes fields 2 to 5 between beginObjectHeader and finishObjectHeader, which takes the int
    * the first call returned; the field numbers must match the ids case 16 reads.
    */
   public static void writeToParcel(LabeledValue value, Parcel parcel, int flags) {
      int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 2, value.label, false);
      ParcelWriter.writeParcelable(parcel, 3, value.extras, flags, false);
      ParcelWriter.writeString(parcel, 4, value.detail, false);
      long timestamp = value.timestamp;
      // header for field 5 holding an 8-byte value
      parcel.writeInt(524293);
      parcel.writeLong(timestamp);
      ParcelWriter.finishObjectHeader(parcel, headerStart);
   }

   @Override
   public Object createFromParcel(Parcel parcel) {
      int type = this.type;
      switch(type) {
      case 0:
         return new ParcelableZero(parcel);
      case 1:
         return new AppCompatSpinner.e(parcel);
      case 2:
         return new MultiSelectListPreference.a(parcel);
      case 3:
         return new StaggeredGridLayoutManager.e(parcel);
      case 4: {
         NullChecks.checkParameter(parcel, "parcel");
         // Fields are read in a fixed order with no tags, so the writer must use the same order:
         // name, string list, Size, then a count followed by that many key and value strings.
         String name = parcel.readString();
         ArrayList<String> strings = parcel.createStringArrayList();
         Size size = (Size)parcel.readParcelable(RequestParcel.class.getClassLoader());
         int count = parcel.readInt();
         // LinkedHashMap keeps entries in parcel order; a count of 0 gives an empty map, and a
         // negative count makes the constructor throw IllegalArgumentException.
         LinkedHashMap map = new LinkedHashMap(count);
         int index = 0;

         while(index != count) {
            String key = parcel.readString();
            String entryValue = parcel.readString();
            // A repeated key keeps the later value, while the entry stays in its first position.
            map.put(key, entryValue);
            ++index;
         }

         return new RequestParcel(name, strings, size, map);
      }
      case 5:
         return new PictureFrame(parcel);
      case 6:
         return new GeobFrame(parcel);
      case 7: {
         ArrayList items = new ArrayList();
         // readList fills items in place, resolving entries with ListEntry's class loader.
         parcel.readList(items, ListEntry.class.getClassLoader());
         return new ItemList(items);
      }
      case 8:
         // Java evaluates arguments left to right, so the first long read becomes the first
         // constructor argument.
         return new TimeRange(parcel.readLong(), parcel.readLong(), null);
      case 9:
         return new ItemHolder(parcel);
      case 10: {
         int end = ParcelReader.validateObjectHeader(parcel);
         Intent intent = null;

         // Loops until dataPosition reaches the end from the header; every field besides 1 is
         // skipped, so intent stays null when field 1 is absent.
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, the part compared with the
            // field ids.
            switch((char)header) {
            case 1:
               intent = (Intent)ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
               break;
            default:
               ParcelReader.skipField(parcel, header);
            }
         }

         // ensureAtEnd gets the end from validateObjectHeader, after the loop has consumed fields
         // up to it.
         ParcelReader.ensureAtEnd(parcel, end);
         return new IntentHolder(intent);
      }
      case 11: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // Fields missing from the parcel keep these defaults: 0 for the codes and null for the
         // rest.
         int versionCode = 0;
         int statusCode = 0;
         String statusMessage = null;
         PendingIntent pendingIntent = null;
         AsyncResult asyncResult = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               statusCode = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               statusMessage = ParcelReader.readString(parcel, header);
               break;
            case 3:
               pendingIntent = (PendingIntent)ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
               break;
            case 4:
               asyncResult = (AsyncResult)ParcelReader.readParcelable(parcel, header, AsyncResult.CREATOR);
               break;
            // The version code comes from field id 1000 rather than the 1-to-4 sequence.
            case 1000:
               versionCode = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new Status(versionCode, statusCode, statusMessage, pendingIntent, asyncResult);
      }
      case 12: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int value = 0;
         ArrayList list = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               value = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               // readTypedList builds elements with RecordItem.CREATOR; list stays null if field 2
               // is absent.
               list = ParcelReader.readTypedList(parcel, header, RecordItem.CREATOR);
               break;
            default:
               ParcelReader.skipField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new com.google.android.gms.common.internal.e(value, list);
      }
      case 13: {
         int end = ParcelReader.validateObjectHeader(parcel);
         Bundle bundle = null;
         Interceptor2[] interceptors = null;
         int value = 0;
         RequestInfo requestInfo = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               bundle = ParcelReader.readBundle(parcel, header);
               break;
            case 2:
               // The array is cast to Interceptor2[], the element type that type 14 builds.
               interceptors = (Interceptor2[])ParcelReader.readTypedArray(parcel, header, Interceptor2.CREATOR);
               break;
            case 3:
               value = ParcelReader.readInt(parcel, header);
               break;
            case 4:
               requestInfo = (RequestInfo)ParcelReader.readParcelable(parcel, header, RequestInfo.CREATOR);
               break;
            default:
               ParcelReader.skipField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new SessionResultParcel(bundle, interceptors, value, requestInfo);
      }
      case 14: {
         int end = ParcelReader.validateObjectHeader(parcel);
         String text = null;
         int value = 0;
         // longValue defaults to -1 when field 3 is missing, unlike the other numeric defaults of
         // 0.
         long longValue = -1L;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               text = ParcelReader.readString(parcel, header);
               break;
            case 2:
               value = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               longValue = ParcelReader.readLong(parcel, header);
               break;
            default:
               ParcelReader.skipField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new Interceptor2(text, value, longValue);
      }
      case 15: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // Field 1 is not read for a camera position and goes to skipField like any unknown id;
         // missing floats stay 0 and target stays null.
         float zoom = 0.0F;
         float tilt = 0.0F;
         LatLng target = null;
         float bearing = 0.0F;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 2:
               target = (LatLng)ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
               break;
            case 3:
               zoom = ParcelReader.readFloat(parcel, header);
               break;
            case 4:
               tilt = ParcelReader.readFloat(parcel, header);
               break;
            case 5:
               bearing = ParcelReader.readFloat(parcel, header);
               break;
            default:
               ParcelReader.skipField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new CameraPosition(target, zoom, tilt, bearing);
      }
      case 16: {
         int end = ParcelReader.validateObjectHeader(parcel);
         String label = null;
         ExtrasBundle extras = null;
         String detail = null;
         // Mirrors writeToParcel: fields 2 to 5 map to label, extras, detail and timestamp, with
         // timestamp 0 if absent.
         long timestamp = 0L;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 2:
               label = ParcelReader.readString(parcel, header);
               break;
            case 3:
               extras = (ExtrasBundle)ParcelReader.readParcelable(parcel, header, ExtrasBundle.CREATOR);
               break;
            case 4:
               detail = ParcelReader.readString(parcel, header);
               break;
            case 5:
               timestamp = ParcelReader.readLong(parcel, header);
               break;
            default:
               ParcelReader.skipField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new LabeledValue(label, extras, detail, timestamp);
      }
      case 17: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int value = 0;
         AsyncResult asyncResult = null;
         ResultInfo resultInfo = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               value = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               asyncResult = (AsyncResult)ParcelReader.readParcelable(parcel, header, AsyncResult.CREATOR);
               break;
            case 3:
               resultInfo = (ResultInfo)ParcelReader.readParcelable(parcel, header, ResultInfo.CREATOR);
               break;
            default:
               ParcelReader.skipField(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, end);
         return new StatusResult(value, asyncResult, resultInfo);
      }
      default: {
         // Reads four untagged parcelables in the order first, second, third, settings, while the
         // constructor takes settings before third; both orders have to be kept as they are when
         // editing.
         Slot first = (Slot)parcel.readParcelable(Slot.class.getClassLoader());
         Slot second = (Slot)parcel.readParcelable(Slot.class.getClassLoader());
         Slot third = (Slot)parcel.readParcelable(Slot.class.getClassLoader());
         FormSettings settings = (FormSettings)parcel.readParcelable(FormSettings.class.getClassLoader());
         return new Form(first, second, settings, third, null);
      }
      }
   }

   @Override
   public Object[] newArray(int size) {
      // Element types must follow createFromParcel case by case, including the Form default.
      switch(this.type) {
      case 0:
         return new ParcelableZero[size];
      case 1:
         return new AppCompatSpinner.e[size];
      case 2:
         return new MultiSelectListPreference.a[size];
      case 3:
         return new StaggeredGridLayoutManager.e[size];
      case 4:
         return new RequestParcel[size];
      case 5:
         return new PictureFrame[size];
      case 6:
         return new GeobFrame[size];
      case 7:
         return new ItemList[size];
      case 8:
         return new TimeRange[size];
      case 9:
         return new ItemHolder[size];
      case 10:
         return new IntentHolder[size];
      case 11:
         return new Status[size];
      case 12:
         return new com.google.android.gms.common.internal.e[size];
      case 13:
         return new SessionResultParcel[size];
      case 14:
         return new Interceptor2[size];
      case 15:
         return new CameraPosition[size];
      case 16:
         return new LabeledValue[size];
      case 17:
         return new StatusResult[size];
      default:
         return new Form[size];
      }
   }
}
