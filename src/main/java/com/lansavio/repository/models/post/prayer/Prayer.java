/*
 * Models the kind of a user's prayer as a sealed hierarchy of ten Parcelable subclasses, so no
 * other subclasses can exist and code that switches over a Prayer can cover every kind.
 * Intercession, Petition and Blessing hold a mutable recipient exposed through RecipientPrayer,
 * and Petition also holds a content; these enums are parceled by constant name. The other seven
 * kinds carry no data: each has a shared instance, writes one placeholder int and reads back as
 * that same instance. Each subclass has its own CREATOR, so a reader must use the creator of the
 * concrete kind that was written.
 */
package com.lansavio.repository.models.post.prayer;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PetitionMarker;
import unnamed.RecipientPrayer;

/**
 * A prayer made by a user to be prayed for.
 */
public abstract sealed class Prayer implements Parcelable permits Prayer.Intercession, Prayer.Petition, Prayer.Thanksgiving, Prayer.Affirmation, Prayer.Repentance, Prayer.Query, Prayer.Complaint, Prayer.Praise, Prayer.Other, Prayer.Blessing {

    /**
     * An intercessory prayer made by a user.
     */
    public static final class Intercession extends Prayer implements RecipientPrayer {
        /**
         * Public and not final, so it can be changed directly as well as through setRecipient;
         * whatever it holds at parceling time is what gets written.
         */
        public PrayerRecipient recipient;

        public Intercession(final PrayerRecipient recipient) {
            this.recipient = recipient;
        }

        @Override
        public void setRecipient(final PrayerRecipient recipient) {
            this.recipient = recipient;
        }

        @Override
        public PrayerRecipient getRecipient() {
            return recipient;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            // The recipient must be non-null here since name() is called on it; this single string
            // is all the creator reads back.
            out.writeString(recipient.name());
        }

        public static final Creator<Intercession> CREATOR = new Creator<Intercession>() {
            @Override
            public Intercession createFromParcel(final Parcel source) {
                // fromName throws IllegalArgumentException for a string that names no
                // PrayerRecipient constant, so a renamed constant cannot be read.
                return new Intercession(PrayerRecipient.fromName(source.readString()));
            }

            @Override
            public Intercession[] newArray(int size) {
                return new Intercession[size];
            }
        };
    }

    /**
     * A petition prayer made by a user.
     */
    public static final class Petition extends Prayer implements RecipientPrayer, PetitionMarker {
        /**
         * Both this field and content must be non-null before parceling, because writeToParcel
         * calls name() on each.
         */
        public PrayerRecipient recipient;
        public PrayerContent content;

        public Petition(final PrayerRecipient recipient, final PrayerContent content) {
            this.recipient = recipient;
            this.content = content;
        }

        @Override
        public PrayerContent getContent() {
            return content;
        }

        @Override
        public void setRecipient(PrayerRecipient recipient) {
            this.recipient = recipient;
        }

        @Override
        public PrayerRecipient getRecipient() {
            return recipient;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            // Order matters: recipient first, then content, matching the creator's reads, so a
            // Petition of ME and HEALING is written as "ME" followed by "HEALING".
            out.writeString(recipient.name());
            out.writeString(content.name());
        }

        public static final Creator<Petition> CREATOR = new Creator<Petition>() {
            @Override
            public Petition createFromParcel(final Parcel source) {
                // Java evaluates arguments left to right, so the first string read becomes the
                // recipient and the second the content, mirroring writeToParcel.
                return new Petition(
                        PrayerRecipient.fromName(source.readString()),
                        PrayerContent.valueOf(source.readString()));
            }

            @Override
            public Petition[] newArray(int size) {
                return new Petition[size];
            }
        };
    }

    /**
     * A thanksgiving prayer made by a user.
     */
    public static final class Thanksgiving extends Prayer {
        /**
         * The instance the creator returns; equals is not overridden, so a read-back Thanksgiving
         * equals this instance only because the creator hands back this very object.
         */
        public static final Thanksgiving instance = new Thanksgiving();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            // A placeholder so this kind still takes up one value in the parcel; the value itself
            // is never checked on reading.
            out.writeInt(1);
        }

        public static final Creator<Thanksgiving> CREATOR = new Creator<Thanksgiving>() {
            @Override
            public Thanksgiving createFromParcel(final Parcel source) {
                // Consumes the placeholder so the parcel position stays aligned with what
                // writeToParcel wrote; without this read, the int would be left for whatever reads
                // next.
                source.readInt();
                return instance;
            }

            @Override
            public Thanksgiving[] newArray(int size) {
                return new Thanksgiving[size];
            }
        };
    }

    /**
     * An affirmation prayer made by a user.
     */
    public static final class Affirmation extends Prayer {
        /**
         * Follows the same shared-instance pattern as Thanksgiving, so comparing a read-back
         * Affirmation with instance by identity holds.
         */
        public static final Affirmation instance = new Affirmation();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            out.writeInt(1);
        }

        public static final Creator<Affirmation> CREATOR = new Creator<Affirmation>() {
            @Override
            public Affirmation createFromParcel(final Parcel source) {
                // The int is read and discarded; any value would do, but exactly one must be
                // written and read.
                source.readInt();
                return instance;
            }

            @Override
            public Affirmation[] newArray(int size) {
                return new Affirmation[size];
            }
        };
    }

    /**
     * A repentance prayer made by a user.
     */
    public static final class Repentance extends Prayer {
        /**
         * Shared instance for the data-free Repentance kind, returned on every read.
         */
        public static final Repentance instance = new Repentance();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            out.writeInt(1);
        }

        public static final Creator<Repentance> CREATOR = new Creator<Repentance>() {
            @Override
            public Repentance createFromParcel(final Parcel source) {
                // Must stay in step with writeToParcel, which writes one int.
                source.readInt();
                return instance;
            }

            @Override
            public Repentance[] newArray(int size) {
                return new Repentance[size];
            }
        };
    }

    /**
     * A query prayer made by a user.
     */
    public static final class Query extends Prayer {
        /**
         * Shared instance returned by this kind's creator.
         */
        public static final Query instance = new Query();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            out.writeInt(1);
        }

        public static final Creator<Query> CREATOR = new Creator<Query>() {
            @Override
            public Query createFromParcel(final Parcel source) {
                source.readInt();
                return instance;
            }

            @Override
            public Query[] newArray(int size) {
                return new Query[size];
            }
        };
    }

    /**
     * A complaint prayer made by a user.
     */
    public static final class Complaint extends Prayer {
        /**
         * Shared instance returned by this kind's creator, the same pattern as the other data-free
         * kinds.
         */
        public static final Complaint instance = new Complaint();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            out.writeInt(1);
        }

        public static final Creator<Complaint> CREATOR = new Creator<Complaint>() {
            @Override
            public Complaint createFromParcel(final Parcel source) {
                source.readInt();
                return instance;
            }

            @Override
            public Complaint[] newArray(int size) {
                return new Complaint[size];
            }
        };
    }

    /**
     * A prayer of praise to God.
     */
    public static final class Praise extends Prayer {
        /**
         * Shared instance; reading a Praise always yields this object.
         */
        public static final Praise instance = new Praise();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            out.writeInt(1);
        }

        public static final Creator<Praise> CREATOR = new Creator<Praise>() {
            @Override
            public Praise createFromParcel(final Parcel source) {
                source.readInt();
                return instance;
            }

            @Override
            public Praise[] newArray(int size) {
                return new Praise[size];
            }
        };
    }

    /**
     * A prayer that does not fit into any of the other categories.
     */
    public static final class Other extends Prayer {
        /**
         * Shared instance for the catch-all kind, returned on every read.
         */
        public static final Other instance = new Other();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            out.writeInt(1);
        }

        public static final Creator<Other> CREATOR = new Creator<Other>() {
            @Override
            public Other createFromParcel(final Parcel source) {
                // Discards the placeholder int written by writeToParcel.
                source.readInt();
                return instance;
            }

            @Override
            public Other[] newArray(int size) {
                return new Other[size];
            }
        };
    }

    /**
     * A blessing prayer made by a user.
     */
    public static final class Blessing extends Prayer implements RecipientPrayer {
        /**
         * Handled like Intercession's recipient: mutable, and a null value fails when parceled.
         */
        public PrayerRecipient recipient;

        public Blessing(final PrayerRecipient recipient) {
            this.recipient = recipient;
        }

        @Override
        public void setRecipient(PrayerRecipient recipient) {
            this.recipient = recipient;
        }

        @Override
        public PrayerRecipient getRecipient() {
            return recipient;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            // Writes only the recipient name, as Intercession does.
            out.writeString(recipient.name());
        }

        public static final Creator<Blessing> CREATOR = new Creator<Blessing>() {
            @Override
            public Blessing createFromParcel(final Parcel source) {
                // Reads back only the recipient name; an unknown name throws from fromName.
                return new Blessing(PrayerRecipient.fromName(source.readString()));
            }

            @Override
            public Blessing[] newArray(int size) {
                return new Blessing[size];
            }
        };
    }
}
