/*
 * Binds an Account2 entity onto a 23-placeholder SQLite UPDATE for the Account table. The nested
 * group, its availableActions and invite, and the user contact info are flattened into prefixed
 * columns. Each instance holds one owner object, either a DatabaseWrapper or an AccountDao2, and
 * kind records which one, so bindValues can reach that owner's converters for the enum-like
 * fields. getUpdateQuery supplies the SQL and bindValues fills it, so the bind indices must follow
 * the column order written in that SQL. doRun, the ReusableTask override, casts each entity and
 * forwards it to bindValues.
 */
package unnamed;

import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.accounts.Invite;

public class AccountUpdateAdapter extends ReusableTask {
    /**
     * Tag set only by the constructors: 0 when the owner is a DatabaseWrapper, 1 when it is an
     * AccountDao2. Because it is final, the casts in bindValues always match the object stored in
     * daoOwner.
     */
    public final int kind;
    /**
     * Holds whichever owner the constructor received. Its type is known only through kind, and it
     * is read only to reach that owner's converters field.
     */
    public final Object daoOwner;

    // DatabaseWrapper constructor
    public AccountUpdateAdapter(DatabaseWrapper databaseWrapper, AppDatabase2 database) {
        // The database goes to ReusableTask first, as Java requires. Tag 0 then makes bindValues
        // cast daoOwner to DatabaseWrapper.
        super(database);
        kind = 0;
        daoOwner = databaseWrapper;
    }

    // AccountDao2 constructor
    public AccountUpdateAdapter(AccountDao2 accountDao, AppDatabase2 database) {
        // Tag 1 sends bindValues to its default branch, which casts daoOwner to AccountDao2.
        super(database);
        kind = 1;
        daoOwner = accountDao;
    }

    /**
     * Both switch arms cast the untyped entity to Account2, so any other type fails with
     * ClassCastException before a single index is bound.
     */
    @Override
    public void doRun(SupportStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                bindValues(statement, (Account2) entity);
                break;
            default:
                bindValues(statement, (Account2) entity);
                break;
        }
    }

    /**
     * Fills placeholders 1 to 23 of getUpdateQuery's SQL in column order: 1 to 22 are the SET
     * values and 23 is the WHERE id. Nullable values become SQL NULL through bindNull, and
     * Booleans are stored as 1 or 0. Every path binds every index. This matters when the statement
     * is executed again, since SQLite keeps earlier bindings until they are overwritten or
     * cleared.
     */
    public void bindValues(SupportStatement statement, Account2 account) {
        // The switch only decides which owner type daoOwner is cast to. Both arms read the same
        // Account2 fields into the same indices.
        switch (this.kind) {
            case 0: {
                // Index 1 writes the account's own id back into the id column. Index 23 gets the
                // same value, so the row keeps its key.
                statement.bindLong(1, account.id);
                // Kind goes through the owner's converter and is bound with no null check, unlike
                // membership on the next lines.
                statement.bindLong(2, ((DatabaseWrapper) this.daoOwner).converters.fromKind(account.kind));

                // The membership converter returns an Integer that may be null, and a null result
                // writes NULL into the column.
                Integer membership = ((DatabaseWrapper) this.daoOwner).converters.fromMembership(account.membership);
                if (membership == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, membership.intValue());
                }

                // Columns 4 to 6 copy alias, avatarUrl and token as they are, with NULL for a
                // missing value. An empty string stays an empty string and does not become NULL.
                String alias = account.alias;
                if (alias == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, alias);
                }

                String avatarUrl = account.avatarUrl;
                if (avatarUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, avatarUrl);
                }

                String token = account.token;
                if (token == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, token);
                }

                // The embedded group is flattened into indices 7 to 19. When the whole group is
                // null, the else branch nulls that range so no group column keeps a value.
                Group2 group = account.group;
                if (group != null) {
                    // The counts are Long objects, so a missing count is stored as NULL rather
                    // than 0.
                    Long memberCount = group.memberCount;
                    if (memberCount == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindLong(7, memberCount);
                    }

                    Long followerCount = group.followerCount;
                    if (followerCount == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindLong(8, followerCount);
                    }

                    String groupKind = group.kind;
                    if (groupKind == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, groupKind);
                    }

                    String organizationUrl = group.organizationUrl;
                    if (organizationUrl == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, organizationUrl);
                    }

                    String city = group.city;
                    if (city == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, city);
                    }

                    String stateAbbreviation = group.stateAbbreviation;
                    if (stateAbbreviation == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, stateAbbreviation);
                    }

                    // The Boolean is mapped in two steps. Null stays null and is bound as NULL,
                    // true becomes 1 and false becomes 0, so a group with isPinned false stores 0
                    // in group_isPinned.
                    Boolean isPinned = group.isPinned;
                    Integer pinnedValue;
                    if (isPinned == null) {
                        pinnedValue = null;
                    } else {
                        pinnedValue = isPinned.booleanValue() ? 1 : 0;
                    }

                    if (pinnedValue == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindLong(13, pinnedValue.intValue());
                    }

                    // privacyLevel is passed to the converter as read, and a null result is
                    // written as NULL at index 14.
                    Integer privacyLevel = ((DatabaseWrapper) this.daoOwner).converters.fromPrivacyLevel(group.privacyLevel);
                    if (privacyLevel == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(14, privacyLevel.intValue());
                    }

                    // The nested availableActions fill indices 15 to 18 with the same null, 1 or 0
                    // rule. If the object itself is null, all four are bound as NULL.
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
                            statement.bindNull(15);
                        } else {
                            statement.bindLong(15, createPostValue.intValue());
                        }

                        Boolean manageMembers = availableActions.manageMembers;
                        Integer manageMembersValue;
                        if (manageMembers == null) {
                            manageMembersValue = null;
                        } else {
                            manageMembersValue = manageMembers.booleanValue() ? 1 : 0;
                        }

                        if (manageMembersValue == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindLong(16, manageMembersValue.intValue());
                        }

                        Boolean sendGroupMessage = availableActions.sendGroupMessage;
                        Integer sendGroupMessageValue;
                        if (sendGroupMessage == null) {
                            sendGroupMessageValue = null;
                        } else {
                            sendGroupMessageValue = sendGroupMessage.booleanValue() ? 1 : 0;
                        }

                        if (sendGroupMessageValue == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindLong(17, sendGroupMessageValue.intValue());
                        }

                        Boolean seeMembers = availableActions.seeMembers;
                        Integer seeMembersValue;
                        if (seeMembers == null) {
                            seeMembersValue = null;
                        } else {
                            seeMembersValue = seeMembers.booleanValue() ? 1 : 0;
                        }

                        if (seeMembersValue == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindLong(18, seeMembersValue.intValue());
                        }
                    } else {
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                        statement.bindNull(18);
                    }

                    // Only the invite's id is kept, at index 19. A missing invite and an invite
                    // with a null id both store NULL.
                    Invite invite = group.invite;
                    if (invite != null) {
                        Long inviteId = invite.id;
                        if (inviteId == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindLong(19, inviteId);
                        }
                    } else {
                        statement.bindNull(19);
                    }
                } else {
                    // With no group, thirteen columns (indices 7 through 19) are set to NULL, the
                    // same range the non-null branch binds.
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                }

                // The user contact info fills indices 20 to 22 with email, title and coverUrl. A
                // null user nulls all three.
                ContactInfo contactInfo = account.user;
                if (contactInfo != null) {
                    String email = contactInfo.email;
                    if (email == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, email);
                    }

                    String title = contactInfo.title;
                    if (title == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, title);
                    }

                    String coverUrl = contactInfo.coverUrl;
                    if (coverUrl == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, coverUrl);
                    }
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                }

                // Index 23 feeds WHERE `id` = ?, which picks the row by the same id bound at index
                // 1.
                statement.bindLong(23, account.id);
                break;
            }
            // Any kind other than 0 comes here. The 23-index layout is the same as in case 0, but
            // the converters come from the AccountDao2 owner. A change to a column or an index has
            // to be made in both branches and in getUpdateQuery.
            default: {
                statement.bindLong(1, account.id);
                statement.bindLong(2, ((AccountDao2) this.daoOwner).converters.fromKind(account.kind));

                Integer membership = ((AccountDao2) this.daoOwner).converters.fromMembership(account.membership);
                if (membership == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, membership.intValue());
                }

                String alias = account.alias;
                if (alias == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, alias);
                }

                String avatarUrl = account.avatarUrl;
                if (avatarUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, avatarUrl);
                }

                String token = account.token;
                if (token == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, token);
                }

                // As in case 0, a null group makes the else branch null indices 7 to 19.
                Group2 group = account.group;
                if (group != null) {
                    Long memberCount = group.memberCount;
                    if (memberCount == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindLong(7, memberCount);
                    }

                    Long followerCount = group.followerCount;
                    if (followerCount == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindLong(8, followerCount);
                    }

                    String groupKind = group.kind;
                    if (groupKind == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, groupKind);
                    }

                    String organizationUrl = group.organizationUrl;
                    if (organizationUrl == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, organizationUrl);
                    }

                    String city = group.city;
                    if (city == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, city);
                    }

                    String stateAbbreviation = group.stateAbbreviation;
                    if (stateAbbreviation == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, stateAbbreviation);
                    }

                    Boolean isPinned = group.isPinned;
                    Integer pinnedValue;
                    if (isPinned == null) {
                        pinnedValue = null;
                    } else {
                        pinnedValue = isPinned.booleanValue() ? 1 : 0;
                    }

                    if (pinnedValue == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindLong(13, pinnedValue.intValue());
                    }

                    // Same converter step as case 0, taken through the AccountDao2 owner.
                    Integer privacyLevel = ((AccountDao2) this.daoOwner).converters.fromPrivacyLevel(group.privacyLevel);
                    if (privacyLevel == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(14, privacyLevel.intValue());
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
                            statement.bindNull(15);
                        } else {
                            statement.bindLong(15, createPostValue.intValue());
                        }

                        Boolean manageMembers = availableActions.manageMembers;
                        Integer manageMembersValue;
                        if (manageMembers == null) {
                            manageMembersValue = null;
                        } else {
                            manageMembersValue = manageMembers.booleanValue() ? 1 : 0;
                        }

                        if (manageMembersValue == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindLong(16, manageMembersValue.intValue());
                        }

                        Boolean sendGroupMessage = availableActions.sendGroupMessage;
                        Integer sendGroupMessageValue;
                        if (sendGroupMessage == null) {
                            sendGroupMessageValue = null;
                        } else {
                            sendGroupMessageValue = sendGroupMessage.booleanValue() ? 1 : 0;
                        }

                        if (sendGroupMessageValue == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindLong(17, sendGroupMessageValue.intValue());
                        }

                        Boolean seeMembers = availableActions.seeMembers;
                        Integer seeMembersValue;
                        if (seeMembers == null) {
                            seeMembersValue = null;
                        } else {
                            seeMembersValue = seeMembers.booleanValue() ? 1 : 0;
                        }

                        if (seeMembersValue == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindLong(18, seeMembersValue.intValue());
                        }
                    } else {
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                        statement.bindNull(18);
                    }

                    Invite invite = group.invite;
                    if (invite != null) {
                        Long inviteId = invite.id;
                        if (inviteId == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindLong(19, inviteId);
                        }
                    } else {
                        statement.bindNull(19);
                    }
                } else {
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                }

                ContactInfo contactInfo = account.user;
                if (contactInfo != null) {
                    String email = contactInfo.email;
                    if (email == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, email);
                    }

                    String title = contactInfo.title;
                    if (title == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, title);
                    }

                    String coverUrl = contactInfo.coverUrl;
                    if (coverUrl == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, coverUrl);
                    }
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                }

                // WHERE id, bound to the same value as index 1.
                statement.bindLong(23, account.id);
                break;
            }
        }
    }

    /**
     * The SQL lists 22 SET columns plus the WHERE id, 23 placeholders in all, in the order
     * bindValues binds them. OR ABORT makes a constraint violation stop this statement and undo
     * its own changes while earlier statements in the transaction stay. Columns prefixed group_
     * and group_invite_ hold the flattened nested objects.
     */
    @Override
    public String getUpdateQuery() {
        return "UPDATE OR ABORT `Account` SET `id` = ?,`kind` = ?,`membership` = ?,`alias` = ?,`avatarUrl` = ?,`token` = ?,`group_memberCount` = ?,`group_followerCount` = ?,`group_kind` = ?,`group_organizationUrl` = ?,`group_city` = ?,`group_stateAbbreviation` = ?,`group_isPinned` = ?,`group_privacyLevel` = ?,`group_createPost` = ?,`group_manageMembers` = ?,`group_sendGroupMessage` = ?,`group_seeMembers` = ?,`group_invite_id` = ?,`email` = ?,`title` = ?,`coverUrl` = ? WHERE `id` = ?";
    }
}
