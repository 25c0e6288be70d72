/*
 * Describes one directory member: an id, a name, optional phone and email lists, optional gender
 * and age strings, optional locations, a photo URL, an optional linked Account.User and two date
 * strings. Only id and name are checked for null at construction, so equals, hashCode and
 * writeToParcel use them directly and treat every other field as nullable. writeToParcel and
 * CREATOR share a fixed parcel layout: nullable object and list fields get a 0/1 presence int,
 * lists also get a size, and nested PhoneNumber, Location and Account.User values write themselves
 * inline. Adding a field means updating the constructor, equals, hashCode, toString and both
 * parcel methods together.
 */
package com.lansavio.repository.models.memberdirectory;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.accounts.Account;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Person implements Parcelable {
  public final String id;
  public final Name name;
  public final List<PhoneNumber> phone;
  public final List<String> email;
  public final String gender;
  public final String age;
  public final List<Location> locations;
  public final String photoUrl;
  public final Account.User account;
  public final String birthday;
  public final String weddingDate;

  public Person(String id,
                Name name,
                List<PhoneNumber> phone,
                List<String> email,
                String gender,
                String age,
                List<Location> locations,
                String photoUrl,
                Account.User account,
                String birthday,
                String weddingDate) {
    // These two checks let hashCode and writeToParcel call id.hashCode(), name.hashCode() and
    // name.writeToParcel without null guards; a null id or name is rejected here.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");

    this.id = id;
    this.name = name;
    this.phone = phone;
    this.email = email;
    this.gender = gender;
    this.age = age;
    this.locations = locations;
    this.photoUrl = photoUrl;
    this.account = account;
    this.birthday = birthday;
    this.weddingDate = weddingDate;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Person)) {
      return false;
    }

    Object thisId = this.id;
    Object otherId = ((Person) other).id;
    if (!Intrinsics.areEqual(thisId, otherId)) {
      return false;
    }

    Object thisName = this.name;
    Object otherName = ((Person) other).name;
    if (!Intrinsics.areEqual(thisName, otherName)) {
      return false;
    }

    // List equality compares size and then each element in order, so the same phone numbers in a
    // different order make two Person objects unequal.
    Object thisPhone = this.phone;
    Object otherPhone = ((Person) other).phone;
    if (!Intrinsics.areEqual(thisPhone, otherPhone)) {
      return false;
    }

    Object thisEmail = this.email;
    Object otherEmail = ((Person) other).email;
    if (!Intrinsics.areEqual(thisEmail, otherEmail)) {
      return false;
    }

    Object thisGender = this.gender;
    Object otherGender = ((Person) other).gender;
    if (!Intrinsics.areEqual(thisGender, otherGender)) {
      return false;
    }

    Object thisAge = this.age;
    Object otherAge = ((Person) other).age;
    if (!Intrinsics.areEqual(thisAge, otherAge)) {
      return false;
    }

    Object thisLocations = this.locations;
    Object otherLocations = ((Person) other).locations;
    if (!Intrinsics.areEqual(thisLocations, otherLocations)) {
      return false;
    }

    Object thisPhotoUrl = this.photoUrl;
    Object otherPhotoUrl = ((Person) other).photoUrl;
    if (!Intrinsics.areEqual(thisPhotoUrl, otherPhotoUrl)) {
      return false;
    }

    Object thisAccount = this.account;
    Object otherAccount = ((Person) other).account;
    if (!Intrinsics.areEqual(thisAccount, otherAccount)) {
      return false;
    }

    Object thisBirthday = this.birthday;
    Object otherBirthday = ((Person) other).birthday;
    if (!Intrinsics.areEqual(thisBirthday, otherBirthday)) {
      return false;
    }

    Object thisWeddingDate = this.weddingDate;
    Object otherWeddingDate = ((Person) other).weddingDate;
    if (!Intrinsics.areEqual(thisWeddingDate, otherWeddingDate)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // id and name need no null guard because the constructor refuses null for both; each of the
    // other nine fields adds 0 when null, and every step multiplies the running value by 31 first.
    result = result * 31 + this.id.hashCode();
    result = result * 31 + this.name.hashCode();
    result = result * 31 + (this.phone == null ? 0 : this.phone.hashCode());
    result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
    result = result * 31 + (this.gender == null ? 0 : this.gender.hashCode());
    result = result * 31 + (this.age == null ? 0 : this.age.hashCode());
    result = result * 31 + (this.locations == null ? 0 : this.locations.hashCode());
    result = result * 31 + (this.photoUrl == null ? 0 : this.photoUrl.hashCode());
    result = result * 31 + (this.account == null ? 0 : this.account.hashCode());
    result = result * 31 + (this.birthday == null ? 0 : this.birthday.hashCode());
    result = result * 31 + (this.weddingDate == null ? 0 : this.weddingDate.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "Person("
        + "id=" + this.id
        + ", name=" + this.name
        + ", phone=" + this.phone
        + ", email=" + this.email
        + ", gender=" + this.gender
        + ", age=" + this.age
        + ", locations=" + this.locations
        + ", photoUrl=" + this.photoUrl
        + ", account=" + this.account
        + ", birthday=" + this.birthday
        + ", weddingDate=" + this.weddingDate
        + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.id);
    // Name is written inline with no presence flag, which works only because name is never null;
    // CREATOR matches this by reading a Name immediately after the id.
    this.name.writeToParcel(out, flags);
    // A null list is written as a single 0, and a non-null list as 1, then its size, then each
    // PhoneNumber, so an empty list becomes 1, 0 and is read back as an empty list rather than
    // null.
    if (this.phone == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.phone.size());
      for (PhoneNumber item : this.phone) {
        item.writeToParcel(out, flags);
      }
    }
    // writeStringList records null itself, so no separate flag is written here, and
    // createStringArrayList on the read side returns null in that case.
    out.writeStringList(this.email);
    out.writeString(this.gender);
    out.writeString(this.age);
    if (this.locations == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.locations.size());
      for (Location item : this.locations) {
        item.writeToParcel(out, flags);
      }
    }
    out.writeString(this.photoUrl);
    // The account uses the same 0/1 presence flag; its body is whatever Account.User.writeToParcel
    // writes, and Account.User.CREATOR must read exactly that much for the later strings to line
    // up.
    if (this.account == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      this.account.writeToParcel(out, flags);
    }
    out.writeString(this.birthday);
    out.writeString(this.weddingDate);
  }

  public static final Creator<Person> CREATOR = new Creator<Person>() {
    @Override
    public Person createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      final String id = parcel.readString();
      final Name name = Name.CREATOR.createFromParcel(parcel);
      // Reads the presence flag, then the size n, then n PhoneNumbers in order; a parcel holding
      // 1, 2, A, B yields the two-element list [A, B].
      List<PhoneNumber> list = null;
      if (parcel.readInt() == 0) {
        list = null;
      } else {
        int n = parcel.readInt();
        list = new ArrayList<PhoneNumber>(n);
        for (int i = 0; i != n; i++) {
          list.add(PhoneNumber.CREATOR.createFromParcel(parcel));
        }
      }
      final List<PhoneNumber> phone = list;
      final List<String> email = parcel.createStringArrayList();
      final String gender = parcel.readString();
      final String age = parcel.readString();
      List<Location> list2 = null;
      // Uses the same flag, size and element layout as the phone list, here for Location values.
      if (parcel.readInt() == 0) {
        list2 = null;
      } else {
        int n2 = parcel.readInt();
        list2 = new ArrayList<Location>(n2);
        for (int j = 0; j != n2; j++) {
          list2.add(Location.CREATOR.createFromParcel(parcel));
        }
      }
      final List<Location> locations = list2;
      final String photoUrl = parcel.readString();
      final Account.User account = (parcel.readInt() == 0) ? null : Account.User.CREATOR.createFromParcel(parcel);
      final String birthday = parcel.readString();
      final String weddingDate = parcel.readString();
      // Construction applies the non-null checks again, so a parcel whose id reads back as null
      // fails here instead of producing a Person.
      return new Person(id, name, phone, email, gender, age, locations, photoUrl, account, birthday, weddingDate);
    }

    @Override
    public Person[] newArray(int size) {
      return new Person[size];
    }
  };
}
