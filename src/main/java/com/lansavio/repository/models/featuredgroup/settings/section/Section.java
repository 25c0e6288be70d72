/*
 * Models the sections of a featured-group settings screen as a fixed family of immutable value
 * classes, one per section kind, all sharing a height, a required foreground and an optional
 * background color and image. Code that needs only those shared values goes through the abstract
 * getters of Section. Code that needs the extra value of a kind, a destination URL or a Bible app
 * choice, reads the public field of the concrete class. Each class builds equals, hashCode and
 * toString field by field, so two sections of the same kind with equal fields are interchangeable.
 * Each class also flattens itself to an Android Parcel in a fixed field order and rebuilds itself
 * through its own CREATOR, which must read that order back exactly. Nested Foreground and
 * image-set values hand off to their own parcel code in the middle of the stream.
 */
package com.lansavio.repository.models.featuredgroup.settings.section;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansavio.repository.models.assets.AmberAsset;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callers holding only a Section can read the four values every kind has. Each concrete class
 * answers these getters straight from its own final fields, so repeated calls return the same
 * references and never compute anything.
 */
public abstract class Section implements Parcelable {
	/**
	 * Returned as stored. No class here checks the value for sign, zero or NaN, so any float given
	 * to a constructor, or read back from a parcel, comes out unchanged.
	 */
	abstract public float getHeight();

	/**
	 * Null means the section was built without an image. In the parcel that case is a single 0
	 * flag with no image data behind it.
	 */
	@Nullable
	abstract public AmberAsset.ImageSet getBackgroundImage();

	/**
	 * Boxed so that no color (null) stays distinct from a color int of 0. A section with color 0
	 * parcels as flag 1 followed by 0, while a section with null parcels as flag 0 alone, and both
	 * come back as they went in.
	 */
	@Nullable
	abstract public Integer getBackgroundColor();

	/**
	 * Must not be null. hashCode and writeToParcel in every subclass call methods on this value
	 * directly, so a null passed to a constructor shows up later as a NullPointerException from
	 * those calls, not at construction.
	 */
	@NonNull
	abstract public Foreground getForeground();

	/**
	 * Section kind with a nullable destination URL on top of the shared values. Its field order
	 * (height, foreground, color, image, URL) is used alike by the constructor, equals, hashCode,
	 * toString and the parcel stream.
	 */
	public static final class Announcements extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		/**
		 * Optional link string. Null stays null through equals and the parcel, and counts as 0 in
		 * hashCode; writeString and readString carry the null themselves, so the URL needs no
		 * separate flag.
		 */
		@Nullable
		public final String destinationUrl;

		public Announcements(final float height,
							 @NonNull final Foreground foreground,
							 @Nullable final Integer backgroundColor,
							 @Nullable final AmberAsset.ImageSet backgroundImage,
							 @Nullable final String destinationUrl) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		/**
		 * The four getters below hand back the final fields, which lets code typed as Section
		 * reach them without knowing it holds an Announcements.
		 */
		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		/**
		 * Value equality over all five fields in declaration order, returning false at the first
		 * field that differs.
		 */
		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			// Because the class is final, this instanceof test matches only another Announcements.
			// An Announcements therefore never equals a Blog or Events even when every field
			// matches, and a null argument also fails here.
			if (!(o instanceof com.lansavio.repository.models.featuredgroup.settings.section.Section.Announcements)) return false;

			final Announcements announcements = (Announcements) o;

			// Both floats are boxed and compared with Float.equals, which compares bit patterns:
			// NaN equals NaN here, while 0.0f and -0.0f are unequal. This matches Float.hashCode
			// below, so equal objects keep equal hashes.
			if (!Intrinsics.areEqual((Object) this.height, (Object) announcements.height)) return false;
			// Intrinsics.areEqual returns true when both values are null, false when only one is,
			// and otherwise uses the first value's equals, so the nullable fields below need no
			// separate null checks.
			if (!Intrinsics.areEqual(this.foreground, announcements.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, announcements.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, announcements.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, announcements.destinationUrl)) return false;

			return true;
		}

		/**
		 * Combines the fields in the same order as equals, multiplying by 31 at each step; int
		 * overflow wraps silently, which does no harm to a hash.
		 */
		@Override
		public int hashCode() {
			// Float.hashCode uses the float's bit pattern, the same notion Float.equals uses. So
			// 0.0f hashes to 0 while -0.0f hashes to a nonzero value, and the two stay apart in
			// hash tables just as they do in equals.
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			// Absent optional values count as 0. For height 0.0f, a foreground hashing to F and
			// every optional field null, the running result goes 0, F, 31F, 961F, then 29791F
			// after the URL step.
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			// Null fields print as the word null. For height 48.0f with every optional field null
			// the text ends backgroundColor=null, backgroundImage=null, destinationUrl=null), and
			// the foreground part comes from its own toString.
			return new StringBuilder().append("Announcements(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		/**
		 * Rebuilds an Announcements from the stream that writeToParcel produces. Parcel callers
		 * look this field up by the name CREATOR, and it must stay in step with writeToParcel
		 * field for field.
		 */
		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.Announcements> CREATOR = new Creator<Announcements>() {
			@Override
			public Section.Announcements createFromParcel(Parcel in) {
				// Java evaluates constructor arguments left to right, which is what makes this one
				// expression read the stream in order. It reads the float, then the nested
				// foreground, then a color flag and the color only when the flag is nonzero, then
				// an image flag and the image only when that flag is nonzero, then the URL string.
				// Any nonzero flag counts as present, though writeToParcel only ever writes 1.
				return new Section.Announcements(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			// Lets the Parcel machinery allocate a correctly typed array; its slots start out
			// null.
			@Override
			public Section.Announcements[] newArray(int size) {
				return new Section.Announcements[size];
			}
		};

		/**
		 * Returns 0, so no content flag bits, such as the file-descriptor bit, are reported for
		 * this object.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The write order here is the parcel format, and CREATOR.createFromParcel reads it back in
		 * the same order. Nothing in the stream names the concrete class. Announcements, Blog,
		 * Bulletins, Events, LansavioTV, Giving, Links, Newsletters, Photos, Prayers and Videos
		 * all write the same layout, so reading with another of these classes' CREATOR succeeds
		 * quietly and returns the wrong type.
		 */
		@Override
		public void writeToParcel(Parcel out, int flags) {
			// Trace for height 48.0f, color 5, no image and no URL: float 48.0, the foreground's
			// own data, int 1, int 5, int 0, then a null string. Reading it back, the first flag
			// of 1 triggers a second readInt for the 5, while the image flag of 0 skips the image
			// read.
			out.writeFloat(height);
			// Written inline with no presence flag, because CREATOR always calls
			// Foreground.CREATOR at this point; this is why foreground must never be null when the
			// section is parcelled.
			foreground.writeToParcel(out, flags);
			// A flag int comes before the color because a Parcel int cannot express null; without
			// the flag the reader could not tell an absent color from any real value.
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			// The image uses the same flag scheme, and its bytes are written by its own
			// writeToParcel, so the image's layout becomes part of this stream.
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			// writeString carries null on its own, so the URL, unlike the color and the image,
			// needs no flag.
			out.writeString(destinationUrl);
		}
	}

	/**
	 * Section kind that carries a required BibleApp choice instead of a destination URL. Its
	 * parcel layout differs from the URL-bearing kinds: the enum's name is written as a string
	 * right after the foreground, ahead of the two flagged optional values, and nothing follows
	 * the image.
	 */
	public static final class Bible extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		/**
		 * Required. hashCode and writeToParcel call methods on it, so a null here fails in those
		 * calls.
		 */
		@NonNull
		public final BibleApp bibleApp;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;

		/**
		 * Stores the arguments unchecked. The argument order again mirrors the read order in
		 * CREATOR, with the enum third.
		 */
		public Bible(final float height,
					 @NonNull final Foreground foreground,
					 @NonNull final BibleApp bibleApp,
					 @Nullable final Integer backgroundColor,
					 @Nullable final AmberAsset.ImageSet backgroundImage) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.bibleApp = bibleApp;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			if (!(o instanceof Bible)) return false;

			final Bible bible = (Bible) o;

			// Uses the same bit-pattern float comparison as the other kinds, so NaN heights
			// compare equal and signed zeros do not.
			if (!Intrinsics.areEqual((Object) this.height, (Object) bible.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, bible.foreground)) return false;
			// Each enum constant is a single instance, so a reference comparison is an exact
			// equality test. This also holds after a parcel round trip, since valueOf returns the
			// shared constant.
			if (bibleApp != bible.bibleApp) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, bible.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, bible.backgroundImage)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			// An enum's hashCode is the identity hash of its constant. A Bible's hash is therefore
			// stable within one process but can change between runs, so it is not a value to store
			// or send elsewhere.
			result = 31 * result + bibleApp.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			return result;
		}

		@Override
		public String toString() {
			// Built with string concatenation instead of a StringBuilder chain but in the same
			// field=value shape; the bibleApp part is whatever the enum's toString returns.
			return "Bible(height=" + height + ", foreground=" + foreground + ", bibleApp=" + bibleApp + ", backgroundColor=" + backgroundColor + ", backgroundImage=" + backgroundImage + ')';
		}

		public static final Creator<Bible> CREATOR = new Creator<Bible>() {
			@Override
			public Bible createFromParcel(Parcel in) {
				// Reads in the order writeToParcel wrote: float, foreground, enum name, color flag
				// and color, image flag and image. Enum.valueOf throws IllegalArgumentException if
				// the name matches no BibleApp constant and NullPointerException if the string
				// read is null.
				return new Section.Bible(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						Enum.valueOf(BibleApp.class, in.readString()),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in)
				);
			}

			@Override
			public Bible[] newArray(int size) {
				return new Bible[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// The stream starts with the same float and foreground as every other kind, so in
			// layout only the third item, the enum name, marks a Bible stream.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			// The constant's name is written, not its ordinal. Reordering BibleApp constants keeps
			// written streams readable, while renaming one makes valueOf reject the old name.
			out.writeString(bibleApp.name());
			// The optional values keep the 0/1 flag scheme that every kind uses.
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
		}
	}

	/**
	 * Holds the same five fields as Announcements, with the same parcel layout and field-by-field
	 * equality; only the class, and so the result of equals against other kinds, sets it apart.
	 */
	public static final class Blog extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		@Nullable
		public final String destinationUrl;

		public Blog(final float height,
					@NonNull final Foreground foreground,
					@Nullable final Integer backgroundColor,
					@Nullable final AmberAsset.ImageSet backgroundImage,
					@Nullable final String destinationUrl) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			if (!(o instanceof com.lansavio.repository.models.featuredgroup.settings.section.Section.Blog)) return false;

			final Blog blog = (Blog) o;

			// Two Blogs with height 60.0f and equal foregrounds, colors and images, where one URL
			// is null and the other is a string, differ only at the last check, so equals makes
			// all five comparisons before returning false.
			if (!Intrinsics.areEqual((Object) this.height, (Object) blog.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, blog.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, blog.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, blog.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, blog.destinationUrl)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			// A Blog and an Announcements built from the same values get the same hash, since both
			// start from Float.hashCode and fold in the same fields in the same order. They still
			// differ under equals, which is all that hash-based collections need.
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			// The class-name prefix is the only part of this text that tells a Blog apart from the
			// other URL-bearing kinds.
			return new StringBuilder().append("Blog(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.Blog> CREATOR = new Creator<Blog>() {
			@Override
			public Section.Blog createFromParcel(Parcel in) {
				// The nested image is read only after a nonzero flag. A flag of 0 means no image
				// bytes follow, and the next read is the URL string.
				return new Section.Blog(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			@Override
			public Section.Blog[] newArray(int size) {
				return new Section.Blog[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// Same write order as Announcements: float, foreground, flagged color, flagged image,
			// URL string.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			out.writeString(destinationUrl);
		}
	}

	/**
	 * Another URL-bearing kind with the Announcements field set; its CREATOR and writeToParcel are
	 * a pair and must change together.
	 */
	public static final class Bulletins extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		@Nullable
		public final String destinationUrl;

		/**
		 * Assigns the references directly; the foreground and image set passed in are the very
		 * objects the section holds, as this constructor makes no copies.
		 */
		public Bulletins(final float height,
						 @NonNull final Foreground foreground,
						 @Nullable final Integer backgroundColor,
						 @Nullable final AmberAsset.ImageSet backgroundImage,
						 @Nullable final String destinationUrl) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			// The fully qualified name names the same nested class as the short Bulletins used in
			// the cast below.
			if (!(o instanceof com.lansavio.repository.models.featuredgroup.settings.section.Section.Bulletins)) return false;

			final Bulletins bulletins = (Bulletins) o;

			if (!Intrinsics.areEqual((Object) this.height, (Object) bulletins.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, bulletins.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, bulletins.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, bulletins.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, bulletins.destinationUrl)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			// Trace with height 0.0f, foreground hash F, color 5 and the rest null: 0, then F,
			// then 31F + 5, then 961F + 155 after the image, then 29791F + 4805 after the URL.
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Bulletins(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.Bulletins> CREATOR = new Creator<Bulletins>() {
			@Override
			public  Section.Bulletins createFromParcel(Parcel in) {
				// The order of these arguments is the stream order; moving the URL read ahead of
				// the flags would read every later value from the wrong position.
				return new Section.Bulletins(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			@Override
			public  Section.Bulletins[] newArray(int size) {
				return new  Section.Bulletins[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// Round trip: a Bulletins with a null color and a set image writes flag 0, then flag 1
			// and the image's bytes, then the URL. CREATOR reads flag 0 and takes null without
			// reading a color, then sees 1 and passes the stream to the image set's CREATOR.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			out.writeString(destinationUrl);
		}
	}

	/**
	 * Section kind with only the four shared values, no URL and no enum. Its stream ends right
	 * after the flagged image, so it is the Announcements layout without the trailing string, and
	 * its CREATOR and writeToParcel must stay paired.
	 */
	public static final class Directory extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;

		/**
		 * Four arguments, in the same order CREATOR reads them.
		 */
		public Directory(final float height,
						 @NonNull final Foreground foreground,
						 @Nullable final Integer backgroundColor,
						 @Nullable final AmberAsset.ImageSet backgroundImage) {

			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			if (!(o instanceof Directory)) return false;

			final Directory directory = (Directory) o;

			// Four comparisons instead of five, since there is no URL; the boxed-float and
			// null-safe rules are otherwise the same.
			if (!Intrinsics.areEqual((Object) this.height, (Object) directory.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, directory.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, directory.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, directory.backgroundImage)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			// Folds four fields, so for height 0.0f, foreground hash F and both optional fields
			// null the result is 961F.
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			return result;
		}

		@Override
		public String toString() {
			// Concatenation shows a null color or image as null, the same as the StringBuilder
			// versions do.
			return "Directory(height=" + height + ", foreground=" + foreground + ", backgroundColor=" + backgroundColor + ", backgroundImage=" + backgroundImage + ')';
		}

		public static final Creator<Directory> CREATOR = new Creator<Directory>() {
			@Override
			public Directory createFromParcel(Parcel in) {
				// Reads exactly what writeToParcel writes: float, foreground, color flag and
				// color, image flag and image, with no string at the end.
				return new Section.Directory(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in)
				);
			}

			@Override
			public Directory[] newArray(int size) {
				return new Directory[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// Nothing follows the image data, so any value parcelled after a Directory starts
			// right where this method stops.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
		}
	}

	/**
	 * URL-bearing kind with the Announcements layout; equals matches only other Events.
	 */
	public static final class Events extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		@Nullable
		public final String destinationUrl;

		public Events(final float height,
					  @NonNull final Foreground foreground,
					  @Nullable final Integer backgroundColor,
					  @Nullable final AmberAsset.ImageSet backgroundImage,
					  @Nullable final String destinationUrl) {

			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			if (!(o instanceof Events)) return false;

			final Events events = (Events) o;

			// Comparing height 12.5f with 12.5f boxes both into separate Float objects;
			// Float.equals compares their bits, so they match even though the boxes are distinct
			// objects.
			if (!Intrinsics.areEqual((Object) this.height, (Object) events.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, events.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, events.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, events.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, events.destinationUrl)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Events(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.Events> CREATOR = new Creator<Events>() {
			@Override
			public  Section.Events createFromParcel(Parcel in) {
				// Reads an Events back. The stream has no type tag, so the caller must already
				// know that an Events was written at this position.
				return new Section.Events(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			@Override
			public  Section.Events[] newArray(int size) {
				return new  Section.Events[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// Example: height 30.0f, null color, null image and URL "x" write the float, the
			// foreground data, 0, 0, then the string. Reading these back gives an Events equal to
			// the one written, because every field is restored in order and equals compares
			// values, not identity.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			out.writeString(destinationUrl);
		}
	}

	/**
	 * Same fields, equality rules and parcel layout as Announcements. Only LansavioTV.CREATOR
	 * gives back a LansavioTV.
	 */
	public static final class LansavioTV extends Section {
		/**
		 * All five fields are public and final, so callers can read them directly as well as
		 * through the getters, and none can be reassigned after construction.
		 */
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		@Nullable
		public final String destinationUrl;

		/**
		 * Stores the arguments unchecked, in the order that CREATOR reads them back.
		 */
		public LansavioTV(final float height,
						   @NonNull final Foreground foreground,
						   @Nullable final Integer backgroundColor,
						   @Nullable final AmberAsset.ImageSet backgroundImage,
						   @Nullable final String destinationUrl) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			if (!(o instanceof LansavioTV)) return false;

			final LansavioTV lansavioTV = (LansavioTV) o;

			// Boxed-float comparison: NaN heights match, and 0.0f does not match -0.0f.
			if (!Intrinsics.areEqual((Object) this.height, (Object) lansavioTV.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, lansavioTV.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, lansavioTV.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, lansavioTV.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, lansavioTV.destinationUrl)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			// Same 31-based fold as the other URL-bearing kinds; all optional fields null and
			// height 0.0f give 29791 times the foreground's hash.
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder().append("LansavioTV(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.LansavioTV> CREATOR = new Creator<LansavioTV>() {
			@Override
			public   Section.LansavioTV createFromParcel(Parcel in) {
				// Reads float, foreground, flagged color, flagged image and URL, in the order
				// LansavioTV.writeToParcel writes them.
				return new   Section.LansavioTV(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			@Override
			public   Section.LansavioTV[] newArray(int size) {
				return new   Section.LansavioTV[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// Paired with the CREATOR above; any field added here needs a matching read in the
			// same place there.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			out.writeString(destinationUrl);
		}
	}

	/**
	 * URL-bearing kind with the Announcements field set and layout; only Giving.CREATOR rebuilds a
	 * Giving from it.
	 */
	public static final class Giving extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		@Nullable
		public final String destinationUrl;

		public Giving(final float height,
					  @NonNull final Foreground foreground,
					  @Nullable final Integer backgroundColor,
					  @Nullable final AmberAsset.ImageSet backgroundImage,
					  @Nullable final String destinationUrl) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			// The identity shortcut returns true for the same object before any field is read; a
			// NaN height would also pass the field check, because Float.equals treats NaN as equal
			// to itself.
			if (this == o) {
				return true;
			}
			// Final class, so this test rejects other kinds that hold the same values, and rejects
			// null.
			if (!(o instanceof com.lansavio.repository.models.featuredgroup.settings.section.Section.Giving)) {
				return false;
			}

			final Giving giving = (Giving) o;

			if (!Intrinsics.areEqual((Object) this.height, (Object) giving.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, giving.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, giving.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, giving.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, giving.destinationUrl)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			// Float.hashCode and the later steps match the fields that equals compares, so equal
			// Givings always hash alike.
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Giving(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.Giving> CREATOR = new Creator<Giving>() {
			@Override
			public   Section.Giving createFromParcel(Parcel in) {
				// A nonzero color flag makes the ternary read a second int and box it into an
				// Integer; a zero flag yields null and moves on to the image flag.
				return new   Section.Giving(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			@Override
			public   Section.Giving[] newArray(int size) {
				return new   Section.Giving[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// Writes float, foreground, flagged color, flagged image and URL, with no type marker
			// before them.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			out.writeString(destinationUrl);
		}
	}

	/**
	 * URL-bearing kind with the same five fields and stream layout as Announcements.
	 */
	public static final class Links extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		@Nullable
		public final String destinationUrl;

		/**
		 * Arguments are kept as passed, so a null foreground is accepted here and only fails
		 * later, in hashCode or writeToParcel.
		 */
		public Links(final float height,
					 @NonNull final Foreground foreground,
					 @Nullable final Integer backgroundColor,
					 @Nullable final AmberAsset.ImageSet backgroundImage,
					 @Nullable final String destinationUrl) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			if (!(o instanceof com.lansavio.repository.models.featuredgroup.settings.section.Section.Links)) return false;

			final Links links = (Links) o;

			// The float comparison uses Float.equals bit patterns, matching the Float.hashCode
			// step of hashCode.
			if (!Intrinsics.areEqual((Object) this.height, (Object) links.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, links.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, links.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, links.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, links.destinationUrl)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Links(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.Links> CREATOR = new Creator<Links>() {
			@Override
			public   Section.Links createFromParcel(Parcel in) {
				// Reads the Links stream back in write order, using the flag reads to skip absent
				// optional values.
				return new   Section.Links(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			@Override
			public   Section.Links[] newArray(int size) {
				return new   Section.Links[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// The color and image each get a 0 or 1 flag; the URL goes straight to writeString.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			out.writeString(destinationUrl);
		}
	}

	/**
	 * URL-bearing kind sharing the Announcements layout, equality rules and hashing.
	 */
	public static final class Newsletters extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		@Nullable
		public final String destinationUrl;

		public Newsletters(final float height,
						   @NonNull final Foreground foreground,
						   @Nullable final Integer backgroundColor,
						   @Nullable final AmberAsset.ImageSet backgroundImage,
						   @Nullable final String destinationUrl) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			if (!(o instanceof com.lansavio.repository.models.featuredgroup.settings.section.Section.Newsletters)) return false;

			final Newsletters newsletters = (Newsletters) o;

			// Fields are compared in declaration order, so a height mismatch ends the check before
			// the foreground's equals is called.
			if (!Intrinsics.areEqual((Object) this.height, (Object) newsletters.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, newsletters.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, newsletters.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, newsletters.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, newsletters.destinationUrl)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			// Null optional values add 0 at their step, so the hash still changes with the field
			// position of any value that is present.
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Newsletters(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.Newsletters> CREATOR = new Creator<Newsletters>() {
			@Override
			public   Section.Newsletters createFromParcel(Parcel in) {
				// The evaluation order of these arguments fixes the read order, matching
				// Newsletters.writeToParcel item for item.
				return new   Section.Newsletters(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			@Override
			public   Section.Newsletters[] newArray(int size) {
				return new   Section.Newsletters[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// The float height is always the first item, whatever the field values are.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			out.writeString(destinationUrl);
		}
	}

	/**
	 * URL-bearing kind with the Announcements field set; its stream cannot be told apart from the
	 * other URL-bearing kinds by content alone.
	 */
	public static final class Photos extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		@Nullable
		public final String destinationUrl;

		public Photos(final float height,
					  @NonNull final Foreground foreground,
					  @Nullable final Integer backgroundColor,
					  @Nullable final AmberAsset.ImageSet backgroundImage,
					  @Nullable final String destinationUrl) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			if (!(o instanceof com.lansavio.repository.models.featuredgroup.settings.section.Section.Photos)) return false;

			final Photos photos = (Photos) o;

			// Two Photos with the same non-NaN height bits, equal foregrounds and equal optional
			// values, including both null, compare equal.
			if (!Intrinsics.areEqual((Object) this.height, (Object) photos.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, photos.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, photos.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, photos.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, photos.destinationUrl)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			// Combines height, foreground, color, image and URL in that order, the same order
			// equals checks them.
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Photos(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.Photos> CREATOR = new Creator<Photos>() {
			@Override
			public   Section.Photos createFromParcel(Parcel in) {
				// A flag of 0 yields null without reading further for that field, so the next read
				// is the following field's data.
				return new   Section.Photos(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			@Override
			public   Section.Photos[] newArray(int size) {
				return new   Section.Photos[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// The write order here must match the argument order in Photos.CREATOR exactly.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			out.writeString(destinationUrl);
		}
	}

	/**
	 * URL-bearing kind with the Announcements field set and layout; its equals never matches
	 * another kind.
	 */
	public static final class Prayers extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		@Nullable
		public final String destinationUrl;

		public Prayers(final float height,
					   @NonNull final Foreground foreground,
					   @Nullable final Integer backgroundColor,
					   @Nullable final AmberAsset.ImageSet backgroundImage,
					   @Nullable final String destinationUrl) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			if (!(o instanceof com.lansavio.repository.models.featuredgroup.settings.section.Section.Prayers)) return false;

			final Prayers prayers = (Prayers) o;

			// Boxed-float comparison; a height of NaN on both sides counts as equal here.
			if (!Intrinsics.areEqual((Object) this.height, (Object) prayers.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, prayers.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, prayers.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, prayers.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, prayers.destinationUrl)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			// Float.hashCode of the height gives the starting value, 0 for a height of 0.0f.
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Prayers(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.Prayers> CREATOR = new Creator<Prayers>() {
			@Override
			public   Section.Prayers createFromParcel(Parcel in) {
				// Reads float, foreground, flagged color, flagged image, then the URL string,
				// which may come back null.
				return new   Section.Prayers(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			@Override
			public   Section.Prayers[] newArray(int size) {
				return new   Section.Prayers[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// The same five-item layout as the other URL-bearing kinds, so only the CREATOR the
			// caller picks decides the resulting class.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			out.writeString(destinationUrl);
		}
	}

	/**
	 * URL-bearing kind with the Announcements field set and stream layout.
	 */
	public static final class Videos extends Section {
		public final float height;
		@NonNull
		public final Foreground foreground;
		@Nullable
		public final Integer backgroundColor;
		@Nullable
		public final AmberAsset.ImageSet backgroundImage;
		@Nullable
		public final String destinationUrl;

		public Videos(final float height,
					  @NonNull final Foreground foreground,
					  @Nullable final Integer backgroundColor,
					  @Nullable final AmberAsset.ImageSet backgroundImage,
					  @Nullable final String destinationUrl) {
			super();
			this.height = height;
			this.foreground = foreground;
			this.backgroundColor = backgroundColor;
			this.backgroundImage = backgroundImage;
			this.destinationUrl = destinationUrl;
		}

		@Override
		public float getHeight() {
			return height;
		}

		@NonNull
		@Override
		public Foreground getForeground() {
			return foreground;
		}

		@Nullable
		@Override
		public Integer getBackgroundColor() {
			return backgroundColor;
		}

		@Nullable
		@Override
		public AmberAsset.ImageSet getBackgroundImage() {
			return backgroundImage;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;
			if (!(o instanceof com.lansavio.repository.models.featuredgroup.settings.section.Section.Videos)) return false;

			final Videos videos = (Videos) o;

			// The first differing field ends the comparison, with the height checked first and the
			// URL last.
			if (!Intrinsics.areEqual((Object) this.height, (Object) videos.height)) return false;
			if (!Intrinsics.areEqual(this.foreground, videos.foreground)) return false;
			if (!Intrinsics.areEqual(this.backgroundColor, videos.backgroundColor)) return false;
			if (!Intrinsics.areEqual(this.backgroundImage, videos.backgroundImage)) return false;
			if (!Intrinsics.areEqual(this.destinationUrl, videos.destinationUrl)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			// Follows the same fold as equals, so two equal Videos always produce the same hash.
			int result = Float.hashCode(height);
			result = 31 * result + foreground.hashCode();
			result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
			result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
			result = 31 * result + (destinationUrl == null ? 0 : destinationUrl.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Videos(height=").append(height).append(", foreground=").append(foreground).append(", backgroundColor=").append(backgroundColor).append(", backgroundImage=").append(backgroundImage).append(", destinationUrl=").append(this.destinationUrl).append(")").toString();
		}

		public static final Creator<com.lansavio.repository.models.featuredgroup.settings.section.Section.Videos> CREATOR = new Creator<Videos>() {
			@Override
			public   Section.Videos createFromParcel(Parcel in) {
				// Reads in the same order Videos.writeToParcel writes: float, foreground, color
				// flag and value, image flag and data, URL.
				return new   Section.Videos(
						in.readFloat(),
						Foreground.CREATOR.createFromParcel(in),
						in.readInt() == 0 ? null : in.readInt(),
						in.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(in),
						in.readString()
				);
			}

			@Override
			public   Section.Videos[] newArray(int size) {
				return new   Section.Videos[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// Height goes first and the foreground follows with no flag, so a null foreground
			// throws here before anything after it is written.
			out.writeFloat(height);
			foreground.writeToParcel(out, flags);
			if (backgroundColor == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeInt(backgroundColor);
			}
			if (backgroundImage == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				backgroundImage.writeToParcel(out, flags);
			}
			// The URL is the last item of a Videos stream, matching the final readString in
			// Videos.CREATOR; any value parcelled next starts right after it.
			out.writeString(destinationUrl);
		}
	}
}
