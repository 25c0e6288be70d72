/*
 * Binds rows for two Room tables through one adapter, picking the SQL and the binding code by the
 * type chosen in the constructor. createQuery supplies the statement, and bind, called once per
 * object, casts that object by type and fills the placeholders. Account entities are flattened
 * into the 22 Account columns through bindAccount, and pinned-group keys go into the two
 * PinnedGroup columns. The dao kept with each instance supplies the converters that turn account
 * kind, membership and privacy level into integers. The column order in createQuery and the
 * placeholder indexes in bindAccount must stay in step.
 */
package unnamed;

import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.accounts.Invite;

public class AccountInsertionAdapter extends EntityInsertionAdapter {
    // 0 and 1 insert accounts, 2 inserts pinned groups
    public final int type;
    /**
     * Holds an AccountDao, AccountCacheDao or PinnedGroupDao, depending on the constructor used.
     * bindAccount casts it back according to type, so type and dao are always set together and
     * never change afterwards.
     */
    public final Object dao;

    /**
     * Type 0: account rows whose kind, membership and privacy level are converted through the
     * AccountDao's converters.
     */
    public AccountInsertionAdapter(AccountDao accountDao, RoomDatabase database) {
        super(database);
        this.type = 0;
        this.dao = accountDao;
    }

    /**
     * Type 1: the same Account insert as type 0, but the converters come from the AccountCacheDao.
     */
    public AccountInsertionAdapter(AccountCacheDao accountCacheDao, RoomDatabase database) {
        super(database);
        this.type = 1;
        this.dao = accountCacheDao;
    }

    /**
     * Type 2: pinned-group rows. Their binding reads only the key object, not the dao.
     */
    public AccountInsertionAdapter(PinnedGroupDao pinnedGroupDao, RoomDatabase database) {
        super(database);
        this.type = 2;
        this.dao = pinnedGroupDao;
    }

    @Override
    public String createQuery() {
        // Types 0 and 1 share one statement and write the same table. Any other type value,
        // including 2, falls to the PinnedGroup insert.
        switch (type) {
            case 0:
            case 1:
                // OR IGNORE makes SQLite skip a row that would break a uniqueness constraint, so
                // an existing account row is kept unchanged rather than overwritten. The 22
                // placeholders are numbered 1 to 22 in the order of this column list, and
                // bindAccount binds them in that order.
                return "INSERT OR IGNORE INTO `Account` (`id`,`kind`,`membership`,`alias`,`avatarUrl`,`token`,`group_memberCount`,`group_followerCount`,`group_kind`,`group_organizationUrl`,`group_city`,`group_stateAbbreviation`,`group_isPinned`,`group_privacyLevel`,`group_createPost`,`group_manageMembers`,`group_sendGroupMessage`,`group_seeMembers`,`group_invite_id`,`email`,`title`,`coverUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // OR REPLACE deletes any existing row that conflicts on a uniqueness constraint
                // and then inserts the new one, so the new accountId and order win over what was
                // stored.
                return "INSERT OR REPLACE INTO `PinnedGroup` (`accountId`,`order`) VALUES (?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statementVar, Object obj) {
        // How obj is cast depends on type: an AccountEntity for 0 and 1, a PinnedGroupKey
        // otherwise. An object of the other class throws ClassCastException at the cast.
        switch (type) {
            // Both account types go through bindAccount, which branches on type again to pick the
            // dao whose converters it reads.
            case 0:
                bindAccount(statementVar, (AccountEntity) obj);
                return;
            case 1:
                bindAccount(statementVar, (AccountEntity) obj);
                return;
            default: {
                PinnedGroupKey pinnedGroupKey = (PinnedGroupKey) obj;
                // Placeholder 1 takes accountId and placeholder 2 takes order, matching the
                // PinnedGroup column list.
                statementVar.bindLong(1, pinnedGroupKey.accountId);
                statementVar.bindLong(2, pinnedGroupKey.order);
                return;
            }
        }
    }

    /**
     * Each of the 22 indexes is bound on every call, with bindNull wherever a value or the object
     * holding it is absent, so a value bound for an earlier row cannot remain on a reused
     * statement. Example: an account with no group and no details gets id and kind at 1 and 2, its
     * own value or NULL at 3 to 6, and NULL at 7 to 22.
     */
    public void bindAccount(SupportSQLiteStatement statementVar, AccountEntity account) {
        // Case 0 reads converters from AccountDao. The default case repeats the same binding with
        // AccountCacheDao, so any change to the column mapping has to be made in both branches.
        switch (this.type) {
            case 0: {
                // id and the converted kind are bound with no null branch, unlike membership and
                // the other columns.
                statementVar.bindLong(1, account.id);
                statementVar.bindLong(2, ((AccountDao) this.dao).converters.fromKind(account.kind));
                // The membership converter can return null, and that is stored as SQL NULL rather
                // than as a number.
                Integer membership = ((AccountDao) this.dao).converters.fromMembership(account.membership);
                if (membership == null) {
                    statementVar.bindNull(3);
                } else {
                    statementVar.bindLong(3, membership.intValue());
                }
                // Columns 4 to 6 take alias, avatarUrl and token as text, or NULL when the field
                // is null.
                String alias = account.alias;
                if (alias == null) {
                    statementVar.bindNull(4);
                } else {
                    statementVar.bindString(4, alias);
                }
                String avatarUrl = account.avatarUrl;
                if (avatarUrl == null) {
                    statementVar.bindNull(5);
                } else {
                    statementVar.bindString(5, avatarUrl);
                }
                String token = account.token;
                if (token == null) {
                    statementVar.bindNull(6);
                } else {
                    statementVar.bindString(6, token);
                }
                // Columns 7 to 19 come from the embedded group. When group is null, the else
                // branch binds NULL to all thirteen of them.
                GroupInfo group = account.group;
                if (group != null) {
                    // The counts are boxed Longs. A missing count becomes NULL, not 0, so readers
                    // can tell "unknown" apart from zero.
                    Long memberCount = group.memberCount;
                    if (memberCount == null) {
                        statementVar.bindNull(7);
                    } else {
                        statementVar.bindLong(7, memberCount);
                    }
                    Long followerCount = group.followerCount;
                    if (followerCount == null) {
                        statementVar.bindNull(8);
                    } else {
                        statementVar.bindLong(8, followerCount);
                    }
                    String groupKind = group.kind;
                    if (groupKind == null) {
                        statementVar.bindNull(9);
                    } else {
                        statementVar.bindString(9, groupKind);
                    }
                    String organizationUrl = group.organizationUrl;
                    if (organizationUrl == null) {
                        statementVar.bindNull(10);
                    } else {
                        statementVar.bindString(10, organizationUrl);
                    }
                    String city = group.city;
                    if (city == null) {
                        statementVar.bindNull(11);
                    } else {
                        statementVar.bindString(11, city);
                    }
                    String stateAbbreviation = group.stateAbbreviation;
                    if (stateAbbreviation == null) {
                        statementVar.bindNull(12);
                    } else {
                        statementVar.bindString(12, stateAbbreviation);
                    }
                    // Nullable booleans take three states: TRUE becomes 1, FALSE becomes 0 and
                    // null becomes NULL. The four action flags at 15 to 18 use the same mapping.
                    // Example: isPinned FALSE with memberCount 12 binds 12 at 7 and 0 at 13.
                    Boolean isPinned = group.isPinned;
                    Integer isPinnedValue;
                    if (isPinned == null) {
                        isPinnedValue = null;
                    } else {
                        isPinnedValue = isPinned.booleanValue() ? 1 : 0;
                    }
                    if (isPinnedValue == null) {
                        statementVar.bindNull(13);
                    } else {
                        statementVar.bindLong(13, isPinnedValue.intValue());
                    }
                    // Privacy level goes through the dao's converters like kind and membership,
                    // and a null result is stored as NULL.
                    Integer privacyLevel = ((AccountDao) this.dao).converters.fromPrivacyLevel(group.privacyLevel);
                    if (privacyLevel == null) {
                        statementVar.bindNull(14);
                    } else {
                        statementVar.bindLong(14, privacyLevel.intValue());
                    }
                    // A missing availableActions object leaves all four permission columns NULL,
                    // the same as four null flags would.
                    AvailableActions availableActions = group.availableActions;
                    if (availableActions != null) {
                        Boolean createPost = availableActions.createPost;
                        Integer createPostValue;
                        if (createPost == null) {
                            createPostValue = null;
                        } else {
                            createPostValue = createPost.booleanValue() ? 1 : 0;
                        }
                        if (createPostValue == null) {
                            statementVar.bindNull(15);
                        } else {
                            statementVar.bindLong(15, createPostValue.intValue());
                        }
                        Boolean manageMembers = availableActions.manageMembers;
                        Integer manageMembersValue;
                        if (manageMembers == null) {
                            manageMembersValue = null;
                        } else {
                            manageMembersValue = manageMembers.booleanValue() ? 1 : 0;
                        }
                        if (manageMembersValue == null) {
                            statementVar.bindNull(16);
                        } else {
                            statementVar.bindLong(16, manageMembersValue.intValue());
                        }
                        Boolean sendGroupMessage = availableActions.sendGroupMessage;
                        Integer sendGroupMessageValue;
                        if (sendGroupMessage == null) {
                            sendGroupMessageValue = null;
                        } else {
                            sendGroupMessageValue = sendGroupMessage.booleanValue() ? 1 : 0;
                        }
                        if (sendGroupMessageValue == null) {
                            statementVar.bindNull(17);
                        } else {
                            statementVar.bindLong(17, sendGroupMessageValue.intValue());
                        }
                        Boolean seeMembers = availableActions.seeMembers;
                        Integer seeMembersValue;
                        if (seeMembers == null) {
                            seeMembersValue = null;
                        } else {
                            seeMembersValue = seeMembers.booleanValue() ? 1 : 0;
                        }
                        if (seeMembersValue == null) {
                            statementVar.bindNull(18);
                        } else {
                            statementVar.bindLong(18, seeMembersValue.intValue());
                        }
                    } else {
                        statementVar.bindNull(15);
                        statementVar.bindNull(16);
                        statementVar.bindNull(17);
                        statementVar.bindNull(18);
                    }
                    // Only the invite's id is stored, in group_invite_id. A null invite and an
                    // invite whose id is null both produce NULL.
                    Invite invite = group.invite;
                    if (invite != null) {
                        Long inviteId = invite.id;
                        if (inviteId == null) {
                            statementVar.bindNull(19);
                        } else {
                            statementVar.bindLong(19, inviteId);
                        }
                    } else {
                        statementVar.bindNull(19);
                    }
                } else {
                    // Thirteen NULLs, one for each group column from group_memberCount to
                    // group_invite_id.
                    statementVar.bindNull(7);
                    statementVar.bindNull(8);
                    statementVar.bindNull(9);
                    statementVar.bindNull(10);
                    statementVar.bindNull(11);
                    statementVar.bindNull(12);
                    statementVar.bindNull(13);
                    statementVar.bindNull(14);
                    statementVar.bindNull(15);
                    statementVar.bindNull(16);
                    statementVar.bindNull(17);
                    statementVar.bindNull(18);
                    statementVar.bindNull(19);
                }
                // Details fill the last three columns, email, title and coverUrl, in that order. A
                // null details object gives NULL in all three.
                AccountDetails details = account.details;
                if (details != null) {
                    String email = details.email;
                    if (email == null) {
                        statementVar.bindNull(20);
                    } else {
                        statementVar.bindString(20, email);
                    }
                    String title = details.title;
                    if (title == null) {
                        statementVar.bindNull(21);
                    } else {
                        statementVar.bindString(21, title);
                    }
                    String coverUrl = details.coverUrl;
                    if (coverUrl == null) {
                        statementVar.bindNull(22);
                    } else {
                        statementVar.bindString(22, coverUrl);
                    }
                } else {
                    statementVar.bindNull(20);
                    statementVar.bindNull(21);
                    statementVar.bindNull(22);
                }
                return;
            }
            // Reached for type 1. The body matches case 0 step for step, except that every
            // converter is read from the AccountCacheDao.
            default: {
                statementVar.bindLong(1, account.id);
                // Kind and membership are converted as in case 0, but through the cache dao's
                // converters.
                statementVar.bindLong(2, ((AccountCacheDao) this.dao).converters.fromKind(account.kind));
                Integer membership = ((AccountCacheDao) this.dao).converters.fromMembership(account.membership);
                if (membership == null) {
                    statementVar.bindNull(3);
                } else {
                    statementVar.bindLong(3, membership.intValue());
                }
                String alias = account.alias;
                if (alias == null) {
                    statementVar.bindNull(4);
                } else {
                    statementVar.bindString(4, alias);
                }
                String avatarUrl = account.avatarUrl;
                if (avatarUrl == null) {
                    statementVar.bindNull(5);
                } else {
                    statementVar.bindString(5, avatarUrl);
                }
                String token = account.token;
                if (token == null) {
                    statementVar.bindNull(6);
                } else {
                    statementVar.bindString(6, token);
                }
                // Group columns 7 to 19 are bound exactly as in case 0, with all thirteen NULL
                // when there is no group.
                GroupInfo group = account.group;
                if (group != null) {
                    Long memberCount = group.memberCount;
                    if (memberCount == null) {
                        statementVar.bindNull(7);
                    } else {
                        statementVar.bindLong(7, memberCount);
                    }
                    Long followerCount = group.followerCount;
                    if (followerCount == null) {
                        statementVar.bindNull(8);
                    } else {
                        statementVar.bindLong(8, followerCount);
                    }
                    String groupKind = group.kind;
                    if (groupKind == null) {
                        statementVar.bindNull(9);
                    } else {
                        statementVar.bindString(9, groupKind);
                    }
                    String organizationUrl = group.organizationUrl;
                    if (organizationUrl == null) {
                        statementVar.bindNull(10);
                    } else {
                        statementVar.bindString(10, organizationUrl);
                    }
                    String city = group.city;
                    if (city == null) {
                        statementVar.bindNull(11);
                    } else {
                        statementVar.bindString(11, city);
                    }
                    String stateAbbreviation = group.stateAbbreviation;
                    if (stateAbbreviation == null) {
                        statementVar.bindNull(12);
                    } else {
                        statementVar.bindString(12, stateAbbreviation);
                    }
                    Boolean isPinned = group.isPinned;
                    Integer isPinnedValue;
                    if (isPinned == null) {
                        isPinnedValue = null;
                    } else {
                        isPinnedValue = isPinned.booleanValue() ? 1 : 0;
                    }
                    if (isPinnedValue == null) {
                        statementVar.bindNull(13);
                    } else {
                        statementVar.bindLong(13, isPinnedValue.intValue());
                    }
                    // The privacy level converter also comes from the cache dao here.
                    Integer privacyLevel = ((AccountCacheDao) this.dao).converters.fromPrivacyLevel(group.privacyLevel);
                    if (privacyLevel == null) {
                        statementVar.bindNull(14);
                    } else {
                        statementVar.bindLong(14, privacyLevel.intValue());
                    }
                    AvailableActions availableActions = group.availableActions;
                    if (availableActions != null) {
                        Boolean createPost = availableActions.createPost;
                        Integer createPostValue;
                        if (createPost == null) {
                            createPostValue = null;
                        } else {
                            createPostValue = createPost.booleanValue() ? 1 : 0;
                        }
                        if (createPostValue == null) {
                            statementVar.bindNull(15);
                        } else {
                            statementVar.bindLong(15, createPostValue.intValue());
                        }
                        Boolean manageMembers = availableActions.manageMembers;
                        Integer manageMembersValue;
                        if (manageMembers == null) {
                            manageMembersValue = null;
                        } else {
                            manageMembersValue = manageMembers.booleanValue() ? 1 : 0;
                        }
                        if (manageMembersValue == null) {
                            statementVar.bindNull(16);
                        } else {
                            statementVar.bindLong(16, manageMembersValue.intValue());
                        }
                        Boolean sendGroupMessage = availableActions.sendGroupMessage;
                        Integer sendGroupMessageValue;
                        if (sendGroupMessage == null) {
                            sendGroupMessageValue = null;
                        } else {
                            sendGroupMessageValue = sendGroupMessage.booleanValue() ? 1 : 0;
                        }
                        if (sendGroupMessageValue == null) {
                            statementVar.bindNull(17);
                        } else {
                            statementVar.bindLong(17, sendGroupMessageValue.intValue());
                        }
                        Boolean seeMembers = availableActions.seeMembers;
                        Integer seeMembersValue;
                        if (seeMembers == null) {
                            seeMembersValue = null;
                        } else {
                            seeMembersValue = seeMembers.booleanValue() ? 1 : 0;
                        }
                        if (seeMembersValue == null) {
                            statementVar.bindNull(18);
                        } else {
                            statementVar.bindLong(18, seeMembersValue.intValue());
                        }
                    } else {
                        statementVar.bindNull(15);
                        statementVar.bindNull(16);
                        statementVar.bindNull(17);
                        statementVar.bindNull(18);
                    }
                    Invite invite = group.invite;
                    if (invite != null) {
                        Long inviteId = invite.id;
                        if (inviteId == null) {
                            statementVar.bindNull(19);
                        } else {
                            statementVar.bindLong(19, inviteId);
                        }
                    } else {
                        statementVar.bindNull(19);
                    }
                } else {
                    statementVar.bindNull(7);
                    statementVar.bindNull(8);
                    statementVar.bindNull(9);
                    statementVar.bindNull(10);
                    statementVar.bindNull(11);
                    statementVar.bindNull(12);
                    statementVar.bindNull(13);
                    statementVar.bindNull(14);
                    statementVar.bindNull(15);
                    statementVar.bindNull(16);
                    statementVar.bindNull(17);
                    statementVar.bindNull(18);
                    statementVar.bindNull(19);
                }
                // Columns 20 to 22 are filled from details as in case 0.
                AccountDetails details = account.details;
                if (details != null) {
                    String email = details.email;
                    if (email == null) {
                        statementVar.bindNull(20);
                    } else {
                        statementVar.bindString(20, email);
                    }
                    String title = details.title;
                    if (title == null) {
                        statementVar.bindNull(21);
                    } else {
                        statementVar.bindString(21, title);
                    }
                    String coverUrl = details.coverUrl;
                    if (coverUrl == null) {
                        statementVar.bindNull(22);
                    } else {
                        statementVar.bindString(22, coverUrl);
                    }
                } else {
                    statementVar.bindNull(20);
                    statementVar.bindNull(21);
                    statementVar.bindNull(22);
                }
                return;
            }
        }
    }
}
