/*
 * Callable that runs one prepared RoomQuery against the database of a MemberDirectoryReader and
 * turns the first row into a value. queryKind picks the shape. Kind 0 reads nextKey and groupId
 * into a GroupUpsert. Any other kind builds a MemberRecord from one member row, filling in its
 * phone numbers, email addresses, locations and account through the reader's batch loaders. In
 * both paths the cursor is closed and the query released when call() ends. A result set with no
 * rows gives null.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ContactLoader implements Callable {
    /**
     * Chooses the branch in call(): 0 gives the GroupUpsert lookup, and every other value gives
     * the MemberRecord load.
     */
    public final int queryKind;
    public final MemberDirectoryReader database;
    public final RoomQuery query;

    public ContactLoader(MemberDirectoryReader memberDirectoryReader, RoomQuery roomQuery, int caseId) {
        this.queryKind = caseId;
        if (this.queryKind == 1) {
            this.database = memberDirectoryReader;
            this.query = roomQuery;
            return;
        }
        this.database = memberDirectoryReader;
        this.query = roomQuery;
    }

    @Override
    public Object call() {
        // Stays null when the cursor has no rows, so an empty result set returns null and does not
        // throw.
        Object record = null;
        switch (this.queryKind) {
            case 0: {
                String cursorString = null;

                MemberDirectoryReader repository = this.database;
                Cursor cursor = DbUtil.queryCopyingWindows(repository.database, this.query, false, null);
                try {
                    int nextKeyIdx = AppUtils2.getColumnIndexOrThrow(cursor, "nextKey");
                    int groupIdIdx = AppUtils2.getColumnIndexOrThrow(cursor, "groupId");
                    // Only the first row is read, and any later rows are ignored. nextKey may be
                    // SQL NULL, which leaves cursorString null.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(nextKeyIdx)) {
                            cursorString = cursor.getString(nextKeyIdx);
                        }
                        long groupId = cursor.getLong(groupIdIdx);

                        record = new GroupUpsert(cursorString, groupId);
                    } else {
                        record = null;
                    }
                } finally {
                    // Runs even if reading a column throws, so the cursor is always closed and the
                    // query always released.
                    cursor.close();
                    this.query.release();
                }

                return record;
            }
            default: {
                this.database.database.assertNotSuspendingTransaction();
                // The main query and the four relation loads run in one transaction, so they all
                // read the same database state.
                this.database.database.beginTransaction();
                try {
                    Cursor cursor = DbUtil.queryCopyingWindows(this.database.database, this.query, true, null);
                    try {
                        MemberAccount account = null;
                        int idCIdx = AppUtils2.getColumnIndexOrThrow(cursor, "id");
                        int firstNameCIdx = AppUtils2.getColumnIndexOrThrow(cursor, "firstName");
                        int displayNameCIdx = AppUtils2.getColumnIndexOrThrow(cursor, "displayName");
                        int genderCIdx = AppUtils2.getColumnIndexOrThrow(cursor, "gender");
                        int ageCIdx = AppUtils2.getColumnIndexOrThrow(cursor, "age");
                        int photoUrlCIdx = AppUtils2.getColumnIndexOrThrow(cursor, "photoUrl");
                        int accountIdCIdx = AppUtils2.getColumnIndexOrThrow(cursor, "accountId");
                        int birthdayCIdx = AppUtils2.getColumnIndexOrThrow(cursor, "birthday");
                        int weddingDateCIdx = AppUtils2.getColumnIndexOrThrow(cursor, "weddingDate");
                        // The three list maps are keyed by the member id string. accountCollection
                        // is keyed by accountId, and its values start as null and are filled by
                        // loadAccounts.
                        ArrayMap phoneNumberCollection = new ArrayMap();
                        ArrayMap emailAddressCollection = new ArrayMap();
                        ArrayMap locationCollection = new ArrayMap();
                        LongSparseMap accountCollection = new LongSparseMap(10);

                        // First pass: every row's id gets an empty list in each map, and every
                        // non-null accountId gets a key. Each relation can then be loaded in a
                        // single batch call. An id that appears twice keeps its first list,
                        // because put only happens when get returns null.
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(idCIdx);
                            if (phoneNumberCollection.get(key) == null) {
                                phoneNumberCollection.put(key, new ArrayList<>());
                            }
                            key = cursor.getString(idCIdx);
                            if (emailAddressCollection.get(key) == null) {
                                emailAddressCollection.put(key, new ArrayList<>());
                            }
                            key = cursor.getString(idCIdx);
                            if (locationCollection.get((String) key) == null) {
                                locationCollection.put((String) key, new ArrayList<>());
                            }
                            if (!cursor.isNull(accountIdCIdx)) {
                                long _tmpKey = cursor.getLong(accountIdCIdx);
                                accountCollection.put(_tmpKey, null);
                            }
                        }

                        // Rewinds the cursor after the first pass. The record below is still built
                        // from the first row only, through moveToFirst.
                        cursor.moveToPosition(-1);
                        this.database.loadPhoneNumbers(phoneNumberCollection);
                        this.database.loadEmailAddresses(emailAddressCollection);
                        this.database.loadLocations(locationCollection);
                        this.database.loadAccounts(accountCollection);

                        if (cursor.moveToFirst()) {
                            String _tmpId;
                            String _tmpFirstName;
                            String _tmpDisplayName;
                            String _tmpGender;
                            String _tmpAge;
                            String _tmpPhotoUrl;
                            Long _tmpAccountId;
                            String _tmpBirthday;
                            String _tmpWeddingDate;

                            MemberKeyValue memberKey;
                            // When all nine columns are NULL the member part is null, but the
                            // record still gets its lists and account below.
                            if (cursor.isNull(idCIdx) && cursor.isNull(firstNameCIdx) && cursor.isNull(displayNameCIdx) && cursor.isNull(genderCIdx) && cursor.isNull(ageCIdx) && cursor.isNull(photoUrlCIdx) && cursor.isNull(accountIdCIdx) && cursor.isNull(birthdayCIdx) && cursor.isNull(weddingDateCIdx)) {
                                memberKey = null;
                            } else {
                                _tmpId = cursor.isNull(idCIdx) ? null : cursor.getString(idCIdx);
                                _tmpFirstName = cursor.isNull(firstNameCIdx) ? null : cursor.getString(firstNameCIdx);
                                _tmpDisplayName = cursor.isNull(displayNameCIdx) ? null : cursor.getString(displayNameCIdx);
                                _tmpGender = cursor.isNull(genderCIdx) ? null : cursor.getString(genderCIdx);
                                _tmpAge = cursor.isNull(ageCIdx) ? null : cursor.getString(ageCIdx);
                                _tmpPhotoUrl = cursor.isNull(photoUrlCIdx) ? null : cursor.getString(photoUrlCIdx);
                                _tmpAccountId = cursor.isNull(accountIdCIdx) ? null : Long.valueOf(cursor.getLong(accountIdCIdx));
                                _tmpBirthday = cursor.isNull(birthdayCIdx) ? null : cursor.getString(birthdayCIdx);
                                _tmpWeddingDate = cursor.isNull(weddingDateCIdx) ? null : cursor.getString(weddingDateCIdx);

                                memberKey = new MemberKeyValue(_tmpId, _tmpFirstName, _tmpDisplayName, _tmpGender, _tmpAge, _tmpPhotoUrl, _tmpAccountId, _tmpBirthday, _tmpWeddingDate);
                            }

                            // An id with no entry gets a fresh empty list, so MemberRecord never
                            // receives a null list.
                            Object tmpCollection = phoneNumberCollection.get(cursor.getString(idCIdx));
                            ArrayList phoneNumbers = tmpCollection == null ? new ArrayList<>() : (ArrayList) tmpCollection;
                            tmpCollection = emailAddressCollection.get(cursor.getString(idCIdx));
                            ArrayList emailAddresses = tmpCollection == null ? new ArrayList<>() : (ArrayList) tmpCollection;
                            tmpCollection = locationCollection.get(cursor.getString(idCIdx));
                            ArrayList locations = tmpCollection == null ? new ArrayList<>() : (ArrayList) tmpCollection;

                            // account stays null when the row has no accountId or when
                            // loadAccounts left that key mapped to null.
                            if (!cursor.isNull(accountIdCIdx)) {
                                long _tmpKey = cursor.getLong(accountIdCIdx);
                                account = (MemberAccount) accountCollection.get(_tmpKey);
                            }

                            record = new MemberRecord(memberKey, phoneNumbers, emailAddresses, locations, account);
                        }

                        // The transaction is marked successful only after the record is built. If
                        // anything before this throws, the outer endTransaction ends it without
                        // the success mark, so SQLite rolls it back.
                        this.database.database.setTransactionSuccessful();
                    } finally {
                        // The inner finally closes the cursor and releases the query before the
                        // outer finally ends the transaction.
                        cursor.close();
                        this.query.release();
                    }

                    return record;
                } finally {
                    this.database.database.endTransaction();
                }
            }
        }
    }
}
