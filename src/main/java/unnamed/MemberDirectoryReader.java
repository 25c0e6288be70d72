/*
 * Loads related database rows for batches of keys and writes them into maps supplied by the
 * caller. loadAccounts fills a LongSparseMap of Account2 values keyed by account id.
 * loadEmailAddresses, loadLocations and loadPhoneNumbers append rows to per-person lists in an
 * ArrayMap keyed by personId. Each method splits more than 999 keys into chunks handled by
 * recursive calls, builds a SELECT with one bound argument per key, walks the cursor and closes it
 * in a finally block.
 */
package unnamed;

import android.database.Cursor;

import com.lansavio.repository.database.dao.MemberDirectoryDao;
import com.lansavio.repository.models.accounts.AccountKind;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.accounts.GroupPrivacyLevel;
import com.lansavio.repository.models.accounts.Invite;
import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.models.memberdirectory.Coordinates;

import java.util.ArrayList;
import java.util.Set;

public final class MemberDirectoryReader extends MemberDirectoryDao {
  /**
   * Database handle used by every query here and handed to each loader and task.
   */
  public final AppDatabase2 __db;
  public final RelationLoader groupAccountLoader;
  public final RelationLoader emailLoader;
  public final RelationLoader accountPageLoader;
  public final RelationLoader locationLoader;
  public final RelationLoader emailAddressLoader;
  public final RelationLoader phoneNumberLoader;
  public final RelationLoader personLoader;
  public final ReusableTask personRelations;
  public final StatementPool groupRelations;
  public final StatementPool invitationRelations;

  /**
   * Turns stored integer codes into AccountKind, MembershipKind and GroupPrivacyLevel values while
   * account rows are decoded, and one instance serves every call.
   */
  public final TextEnumConverter cache = new TextEnumConverter(18);

  /**
   * All loaders and tasks are created once per reader, and each is given this reader and the same
   * database.
   */
  public MemberDirectoryReader(AppDatabase2 __db) {
    this.__db = __db;
    this.groupAccountLoader = new KeyedLoader(this,__db,0);
    this.emailLoader = new ListLoader(this,__db,0);
    this.accountPageLoader = new KeyedLoader(this,__db,1);
    this.locationLoader = new ValueLoader(this,__db,0);
    this.emailAddressLoader = new ListLoader(this,__db,1);
    this.phoneNumberLoader = new KeyedLoader(this,__db,2);
    this.personLoader = new ValueLoader(this,__db,1);
    this.personRelations = new PersonRelationTask(this,__db);
    this.groupRelations = new GroupRelationTask(this,__db);
    this.invitationRelations = new DeleteStatementQuery(this,__db);
  }

  /**
   * Keys of _map select Account rows, and each matching row becomes an Account2 stored under its
   * id, replacing the previous value. Keys with no row keep the value held by the map passed to
   * this call. In the chunked path that map is a fresh chunk whose values start as null and are
   * copied back with putAll. An empty map returns without querying.
   */
  public final void loadAccounts(final LongSparseMap<Account2> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bound arguments.
    if (_map.size() > 999) {
      // Example: 2500 keys run as three recursive calls of 999, 999 and 502 keys, each small
      // enough to take the direct query path.
      LongSparseMap<Account2> _tmpInnerMap = new LongSparseMap<Account2>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only the key is copied, and the recursive call fills the value when a row matches.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadAccounts(_tmpInnerMap);
          // Copies the chunk's results back into the caller's map; without this the loaded
          // accounts would be lost with the discarded chunk.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseMap<Account2>(999);
          _tmpIndex = 0;
        }
      }
      // Runs the final, partly filled chunk. A key count that is an exact multiple of 999 leaves
      // _tmpIndex at 0, so this step is skipped.
      if (_tmpIndex > 0) {
        loadAccounts(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // The column order here fixes the positions 0 to 21 read below, so adding or reordering a
    // column means updating every index in the row decoding.
    final StringBuilder _stringBuilder = StringBuilders.newStringBuilder("SELECT `id`,`kind`,`membership`,`alias`,`avatarUrl`,`token`,`group_memberCount`,`group_followerCount`,`group_kind`,`group_organizationUrl`,`group_city`,`group_stateAbbreviation`,`group_isPinned`,`group_privacyLevel`,`group_createPost`,`group_manageMembers`,`group_sendGroupMessage`,`group_seeMembers`,`group_invite_id`,`email`,`title`,`coverUrl` FROM `Account` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil2.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argIndex = 1;
    // The statement is sized for one argument per key, and keys are bound in map order at indices
    // starting from 1.
    final RoomQuery _statement = RoomQuery.acquire(_sql, _inputSize + 0);
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The finally block closes the cursor on every exit, including the early return when the id
    // column is absent.
    final Cursor _cursor = CompatUtils.queryCopyingWindows(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = AppUtils2.getColumnIndex(_cursor, "id");
      // Without an id column no row can be matched to a key, so the map is left untouched.
      if (_cursorIndexOfId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows with a null id, or with an id not requested in this call, are skipped.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (_map.containsKey(_tmpKey)) {
            final AccountKind _tmpKind_6;
            final long _tmpId;
            // The id stored in Account2 comes from column 0, which is the same id column the key
            // was read from in this SELECT.
            _tmpId = _cursor.getLong(0);
            final int _tmp;
            _tmp = _cursor.getInt(1);
            // Kind is read as a plain int with no null check and converted by the shared
            // converter. Membership below keeps a null code as null before conversion.
            _tmpKind_6 = cache.accountKindOf(_tmp);
            final MembershipKind _tmpMembership_6;
            final Integer _tmp_1;
            if (_cursor.isNull(2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(2);
            }
            _tmpMembership_6 = cache.membershipKindOf(_tmp_1);
            final String _tmpAlias;
            if (_cursor.isNull(3)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(3);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(4)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(4);
            }
            final String _tmpToken;
            if (_cursor.isNull(5)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(5);
            }
            final Group2 _tmpGroup;
            // Group2 is null only when all thirteen group columns 6 to 18 are null. A row with
            // just group_city set still yields a Group2 with every other field null.
            if (_cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18)) {
              _tmpGroup = null;
            } else {
              final Long _tmpMemberCount;
              if (_cursor.isNull(6)) {
                _tmpMemberCount = null;
              } else {
                _tmpMemberCount = _cursor.getLong(6);
              }
              final Long _tmpFollowerCount;
              if (_cursor.isNull(7)) {
                _tmpFollowerCount = null;
              } else {
                _tmpFollowerCount = _cursor.getLong(7);
              }
              final String _tmpKind;
              if (_cursor.isNull(8)) {
                _tmpKind = null;
              } else {
                _tmpKind = _cursor.getString(8);
              }
              final String _tmpOrganizationUrl;
              if (_cursor.isNull(9)) {
                _tmpOrganizationUrl = null;
              } else {
                _tmpOrganizationUrl = _cursor.getString(9);
              }
              final String _tmpCity;
              if (_cursor.isNull(10)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(10);
              }
              final String _tmpStateAbbreviation;
              if (_cursor.isNull(11)) {
                _tmpStateAbbreviation = null;
              } else {
                _tmpStateAbbreviation = _cursor.getString(11);
              }
              final Boolean _tmpIsPinned;
              final Integer _tmp_2;
              if (_cursor.isNull(12)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(12);
              }
              // Integer flags become Boolean: null stays null, 0 is false, and any other value,
              // such as 2, is true.
              _tmpIsPinned = _tmp_2 == null ? null : _tmp_2 != 0;
              final GroupPrivacyLevel _tmpPrivacyLevel;
              final Integer _tmp_3;
              if (_cursor.isNull(13)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(13);
              }
              _tmpPrivacyLevel = cache.groupPrivacyLevelOf(_tmp_3);
              final AvailableActions _tmpAvailableActions;
              // AvailableActions is null when all four permission columns 14 to 17 are null,
              // independent of the other group fields.
              if (_cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17)) {
                _tmpAvailableActions = null;
              } else {
                final Boolean _tmpCreatePost;
                final Integer _tmp_4;
                if (_cursor.isNull(14)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(14);
                }
                _tmpCreatePost = _tmp_4 == null ? null : _tmp_4 != 0;
                final Boolean _tmpManageMembers;
                final Integer _tmp_5;
                if (_cursor.isNull(15)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(15);
                }
                _tmpManageMembers = _tmp_5 == null ? null : _tmp_5 != 0;
                final Boolean _tmpSendGroupMessage;
                final Integer _tmp_6;
                if (_cursor.isNull(16)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(16);
                }
                _tmpSendGroupMessage = _tmp_6 == null ? null : _tmp_6 != 0;
                final Boolean _tmpSeeMembers;
                final Integer _tmp_7;
                if (_cursor.isNull(17)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getInt(17);
                }
                _tmpSeeMembers = _tmp_7 == null ? null : _tmp_7 != 0;
                _tmpAvailableActions = new AvailableActions(_tmpCreatePost,_tmpManageMembers,_tmpSendGroupMessage,_tmpSeeMembers);
              }
              final Invite _tmpInvite;
              // An Invite exists only when column 18 holds a value, so a group without one gets a
              // null invite.
              if (!_cursor.isNull(18)) {
                final Long _tmpInviteInvite_id;
                if (_cursor.isNull(18)) {
                  _tmpInviteInvite_id = null;
                } else {
                  _tmpInviteInvite_id = _cursor.getLong(18);
                }
                _tmpInvite = new Invite(_tmpInviteInvite_id);
              } else {
                _tmpInvite = null;
              }
              _tmpGroup = new Group2(_tmpMemberCount,_tmpFollowerCount,_tmpKind,_tmpOrganizationUrl,_tmpCity,_tmpStateAbbreviation,_tmpIsPinned,_tmpPrivacyLevel,_tmpAvailableActions,_tmpInvite);
            }
            final ContactInfo _tmpUser;
            // ContactInfo is null only when email, title and coverUrl, in columns 19 to 21, are
            // all null.
            if (_cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21)) {
              _tmpUser = null;
            } else {
              final String _tmpEmail;
              if (_cursor.isNull(19)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(19);
              }
              final String _tmpTitle;
              if (_cursor.isNull(20)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(20);
              }
              final String _tmpCoverUrl;
              if (_cursor.isNull(21)) {
                _tmpCoverUrl = null;
              } else {
                _tmpCoverUrl = _cursor.getString(21);
              }
              _tmpUser = new ContactInfo(_tmpEmail,_tmpTitle,_tmpCoverUrl);
            }
            Account2 _tmpValue = new Account2(_tmpId,_tmpKind_6,_tmpMembership_6,_tmpAlias,_tmpAvatarUrl,_tmpToken,_tmpGroup,_tmpUser);
            // Overwrites any earlier value for this key, so when several rows share an id, the
            // last one read is kept.
            _map.put(_tmpKey, _tmpValue);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends EmailAddress rows to the list stored under each personId key. Lists are not cleared
   * first, so existing entries stay and a repeated call adds the rows again. A key whose value is
   * null receives nothing, and an empty map returns without querying.
   */
  public final void loadEmailAddresses(final ArrayMap<String, ArrayList<EmailAddress>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking mirrors loadAccounts: more than 999 keys are split into groups of at most 999.
    if (_map.size > 999) {
      ArrayMap<String, ArrayList<EmailAddress>> _tmpInnerMap = new ArrayMap<String, ArrayList<EmailAddress>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size;
      while (_mapIndex < _limit) {
        // The chunk shares the caller's list objects, so rows appended during the recursive call
        // land directly in the caller's lists. Unlike loadAccounts, no copy-back is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadEmailAddresses(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<EmailAddress>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadEmailAddresses(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `personId`,`address`,`id` FROM `EmailAddress` WHERE `personId` IN (");
    // The statement is sized from the key set, which holds exactly one entry per map key.
    final int _inputSize = __mapKeySet.size();
    StringUtil2.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argIndex = 1;
    final RoomQuery _statement = RoomQuery.acquire(_sql, _inputSize + 0);
    for (String _item : __mapKeySet) {
      // A null key is bound as SQL NULL so that the argument positions still match the statement's
      // argument count.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = CompatUtils.queryCopyingWindows(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPersonId = AppUtils2.getColumnIndex(_cursor, "personId");
      if (_cursorIndexOfPersonId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final ArrayList<EmailAddress> _tmpInvites_7;
        final String _tmpKey;
        // Each row is routed to a list by its personId, so a person with several addresses gets
        // several entries in the same list.
        _tmpKey = _cursor.getString(_cursorIndexOfPersonId);
        _tmpInvites_7 = _map.get(_tmpKey);
        // A row whose key has no list in the map is dropped.
        if (_tmpInvites_7 != null) {
          final String _tmpPersonId;
          if (_cursor.isNull(0)) {
            _tmpPersonId = null;
          } else {
            _tmpPersonId = _cursor.getString(0);
          }
          final String _tmpAddress;
          if (_cursor.isNull(1)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(1);
          }
          final long _tmpId;
          _tmpId = _cursor.getLong(2);
          EmailAddress _item_1 = new EmailAddress(_tmpPersonId,_tmpAddress,_tmpId);
          // Each row adds a new EmailAddress even if an equal one is already in the list.
          _tmpInvites_7.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same chunking, binding and routing as loadEmailAddresses, appending PersonLocation
   * rows to each personId's list.
   */
  public final void loadLocations(final ArrayMap<String, ArrayList<PersonLocation>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size > 999) {
      ArrayMap<String, ArrayList<PersonLocation>> _tmpInnerMap = new ArrayMap<String, ArrayList<PersonLocation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadLocations(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PersonLocation>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadLocations(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `personId`,`address`,`id`,`latitude`,`longitude` FROM `Location` WHERE `personId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil2.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argIndex = 1;
    final RoomQuery _statement = RoomQuery.acquire(_sql, _inputSize + 0);
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = CompatUtils.queryCopyingWindows(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPersonId = AppUtils2.getColumnIndex(_cursor, "personId");
      if (_cursorIndexOfPersonId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final ArrayList<PersonLocation> _tmpInvites_8;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfPersonId);
        _tmpInvites_8 = _map.get(_tmpKey);
        if (_tmpInvites_8 != null) {
          final String _tmpPersonId;
          if (_cursor.isNull(0)) {
            _tmpPersonId = null;
          } else {
            _tmpPersonId = _cursor.getString(0);
          }
          final String _tmpAddress;
          if (_cursor.isNull(1)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(1);
          }
          final long _tmpId;
          _tmpId = _cursor.getLong(2);
          final Coordinates _tmpCoordinates;
          // Coordinates is null only when latitude and longitude are both null; otherwise both are
          // read as doubles and combined.
          if (_cursor.isNull(3) && _cursor.isNull(4)) {
            _tmpCoordinates = null;
          } else {
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(3);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(4);
            _tmpCoordinates = new Coordinates(_tmpLatitude,_tmpLongitude);
          }
          PersonLocation _item_1 = new PersonLocation(_tmpPersonId,_tmpAddress,_tmpCoordinates,_tmpId);
          // Locations are appended in cursor order after any entries the list already held.
          _tmpInvites_8.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same chunking, binding and routing as loadEmailAddresses, appending PhoneNumber2 rows
   * to each personId's list.
   */
  public final void loadPhoneNumbers(final ArrayMap<String, ArrayList<PhoneNumber2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size > 999) {
      ArrayMap<String, ArrayList<PhoneNumber2>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhoneNumber2>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadPhoneNumbers(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PhoneNumber2>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadPhoneNumbers(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `personId`,`number`,`canCall`,`canText`,`line`,`id` FROM `PhoneNumber` WHERE `personId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil2.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    int _argIndex = 1;
    final RoomQuery _statement = RoomQuery.acquire(_sql, _inputSize + 0);
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = CompatUtils.queryCopyingWindows(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPersonId = AppUtils2.getColumnIndex(_cursor, "personId");
      if (_cursorIndexOfPersonId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final ArrayList<PhoneNumber2> _tmpInvites_9;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfPersonId);
        _tmpInvites_9 = _map.get(_tmpKey);
        if (_tmpInvites_9 != null) {
          final String _tmpPersonId;
          if (_cursor.isNull(0)) {
            _tmpPersonId = null;
          } else {
            _tmpPersonId = _cursor.getString(0);
          }
          final String _tmpNumber;
          if (_cursor.isNull(1)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(1);
          }
          final boolean _tmpCanCall;
          final int _tmp;
          // canCall and canText are read without a null check and count as true for any nonzero
          // value; for example, 1 gives true and 0 gives false.
          _tmp = _cursor.getInt(2);
          _tmpCanCall = _tmp != 0;
          final boolean _tmpCanText;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(3);
          _tmpCanText = _tmp_1 != 0;
          final String _tmpLine;
          if (_cursor.isNull(4)) {
            _tmpLine = null;
          } else {
            _tmpLine = _cursor.getString(4);
          }
          final long _tmpId;
          _tmpId = _cursor.getLong(5);
          PhoneNumber2 _item_1 = new PhoneNumber2(_tmpPersonId,_tmpNumber,_tmpCanCall,_tmpCanText,_tmpLine,_tmpId);
          _tmpInvites_9.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
