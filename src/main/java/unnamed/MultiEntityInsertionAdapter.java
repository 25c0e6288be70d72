/*
 * SQLite insertion adapter shared by three entity types. The constructor chosen sets kind to 0 for
 * Mention rows, 1 for FeaturedGroup rows or 2 for Account rows, and keeps the matching DAO in
 * database. createQuery gives the INSERT statement for that kind. bind fills its placeholders in
 * the same column order from one entity object, using the stored DAO's converters for enum-like
 * fields. Nullable fields and absent embedded objects become SQL NULL, so every placeholder of the
 * chosen statement is bound on each call.
 */
package unnamed;

import com.lansavio.repository.database.entities.featuredgroup.Mode;
import com.lansavio.repository.database.entities.mention.MentionKind;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.accounts.Invite;
import com.lansavio.repository.models.featuredgroup.settings.Layout;
import com.lansavio.repository.models.featuredgroup.settings.RowStyle;
import com.lansavio.repository.models.mention.AccountMention;
import com.lansavio.repository.models.mention.AliasKind;
import com.lansavio.repository.models.mention.AliasMention;

import java.util.Objects;

public class MultiEntityInsertionAdapter extends InsertAdapter {
    /**
     * Fixed for the adapter's lifetime; it selects both the query and the binding branch. 0 means
     * Mention, 1 means FeaturedGroup, and any other value falls to the default Account branches.
     */
    public final int kind;
    /**
     * Holds the DAO given to the constructor. bind casts it back to the DAO class matching kind to
     * reach its converters, so kind and this object's class must agree or the cast throws
     * ClassCastException.
     */
    public final Object database;

    /**
     * Account adapter: kind 2 reaches the default branches of bind and createQuery. The database
     * goes to the InsertAdapter superclass while the DAO is kept here.
     */
    public MultiEntityInsertionAdapter(AccountDao2 accountDao, AppDatabase2 appDatabase) {
        super(appDatabase);
        this.kind = 2;
        this.database = accountDao;
    }

    @Override
    public void bind(SupportStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                MentionEntity mention = (MentionEntity) obj;
                Converters mentionConverters = ((DraftDao) this.database).converters;
                MentionKind mentionKind = mention.kind;
                // The converters object is only null-checked. The stored number is read straight
                // from the enum's code field.
                Objects.requireNonNull(mentionConverters);
                Intrinsics.j(mentionKind, "enum");
                statement.bindLong(1, mentionKind.code);
                statement.bindLong(2, mention.textOffset);
                statement.bindLong(3, mention.textLength);
                // draftPostId and draftConversationId are nullable Longs, and each null becomes
                // SQL NULL. A mention may therefore carry either id, both or neither.
                Long draftPostId = mention.draftPostId;
                if (draftPostId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, draftPostId.longValue());
                }
                Long draftConversationId = mention.draftConversationId;
                if (draftConversationId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, draftConversationId.longValue());
                }
                // Placeholder 6 is wrapped in nullif(?, 0) in the query, so an id of 0 is inserted
                // as NULL. For example, id 0 stores NULL and id 42 stores 42.
                statement.bindLong(6, mention.id);
                // Without an account mention, both accountId and accountAlias are NULL. With one,
                // accountId is always set but the alias may still be NULL.
                AccountMention accountMention = mention.accountMention;
                if (accountMention != null) {
                    statement.bindLong(7, accountMention.accountId);
                    String accountAlias = accountMention.accountAlias;
                    if (accountAlias == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, accountAlias);
                    }
                } else {
                    statement.bindNull(7);
                    statement.bindNull(8);
                }
                // alias_kind is the last Mention column, so each path binds it and returns. The
                // value is the alias kind's numeric value, or NULL when there is no alias mention.
                AliasMention aliasMention = mention.aliasMention;
                if (aliasMention != null) {
                    Converters aliasConverters = ((DraftDao) this.database).converters;
                    AliasKind aliasKind = aliasMention.kind;
                    Objects.requireNonNull(aliasConverters);
                    Intrinsics.j(aliasKind, "enum");
                    statement.bindLong(9, aliasKind.value);
                    return;
                } else {
                    statement.bindNull(9);
                    return;
                }
            case 1:
                FeaturedGroupRecord featuredGroupRecord = (FeaturedGroupRecord) obj;
                statement.bindLong(1, featuredGroupRecord.id);
                statement.bindLong(2, featuredGroupRecord.accountId);
                // A null settings object skips the whole block, and columns 3 to 6 (mode,
                // logoSize, layout, rowStyle) are all bound as NULL below.
                FeaturedGroupSettings settings = featuredGroupRecord.settings;
                if (settings != null) {
                    Converters modeConverters = ((FeaturedGroupDaoImpl) this.database).converters;
                    Mode mode = settings.mode;
                    Objects.requireNonNull(modeConverters);
                    Intrinsics.j(mode, "mode");
                    // mode must be non-null when settings exist, and its numeric code is stored.
                    statement.bindLong(3, mode.code);
                    // logoSize is a nullable Float, widened to double for binding.
                    Float logoSize = settings.logoSize;
                    if (logoSize == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindDouble(4, logoSize.floatValue());
                    }
                    // layout and rowStyle may each be null and then store NULL. Otherwise their
                    // int value is stored; for example, a layout whose value is 2 binds 2 to
                    // column 5.
                    Converters layoutConverters = ((FeaturedGroupDaoImpl) this.database).converters;
                    Layout layout = settings.layout;
                    Objects.requireNonNull(layoutConverters);
                    Integer layoutValue;
                    if (layout == null) {
                        layoutValue = null;
                    } else {
                        layoutValue = Integer.valueOf(layout.value);
                    }
                    if (layoutValue == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindLong(5, layoutValue.intValue());
                    }
                    Converters rowStyleConverters = ((FeaturedGroupDaoImpl) this.database).converters;
                    RowStyle rowStyle = settings.rowStyle;
                    Objects.requireNonNull(rowStyleConverters);
                    Integer rowStyleValue;
                    if (rowStyle == null) {
                        rowStyleValue = null;
                    } else {
                        rowStyleValue = Integer.valueOf(rowStyle.value);
                    }
                    if (rowStyleValue == null) {
                        statement.bindNull(6);
                        return;
                    } else {
                        statement.bindLong(6, rowStyleValue.intValue());
                        return;
                    }
                }
                // Reached only when settings is null; the non-null path returns inside the block
                // above.
                statement.bindNull(3);
                statement.bindNull(4);
                statement.bindNull(5);
                statement.bindNull(6);
                return;
            default:
                Account2 account = (Account2) obj;
                statement.bindLong(1, account.id);
                // kind and membership go through the DAO's converters. fromMembership may return
                // null, which becomes NULL in column 3.
                statement.bindLong(2, ((AccountDao2) this.database).converters.fromAccountKind(account.kind));
                Integer membershipValue = ((AccountDao2) this.database).converters.fromMembership(account.membership);
                if (membershipValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, membershipValue.intValue());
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
                // alias, avatarUrl and token are plain nullable strings in columns 4 to 6.
                String token = account.token;
                if (token == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, token);
                }
                // The embedded group fills the thirteen group_ columns, 7 to 19. A null group sets
                // all thirteen to NULL in the else branch.
                Group2 group = account.group;
                if (group != null) {
                    Long memberCount = group.memberCount;
                    if (memberCount == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindLong(7, memberCount.longValue());
                    }
                    Long followerCount = group.followerCount;
                    if (followerCount == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindLong(8, followerCount.longValue());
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
                    // Nullable Booleans are stored as 1 or 0, with null kept as NULL; for example,
                    // isPinned TRUE binds 1 and FALSE binds 0.
                    Boolean isPinned = group.isPinned;
                    if (isPinned == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindLong(13, isPinned.booleanValue() ? 1L : 0L);
                    }
                    // privacyLevel is converted by the DAO's converters, and a null result is
                    // bound as NULL.
                    Integer privacyLevelValue = ((AccountDao2) this.database).converters.fromPrivacyLevel(group.privacyLevel);
                    if (privacyLevelValue == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(14, privacyLevelValue.intValue());
                    }
                    // availableActions nests inside group and supplies columns 15 to 18. If it is
                    // absent, those four are NULL even when the group exists.
                    AvailableActions availableActions = group.availableActions;
                    if (availableActions != null) {
                        Boolean createPost = availableActions.createPost;
                        if (createPost == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindLong(15, createPost.booleanValue() ? 1L : 0L);
                        }
                        Boolean manageMembers = availableActions.manageMembers;
                        if (manageMembers == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindLong(16, manageMembers.booleanValue() ? 1L : 0L);
                        }
                        Boolean sendGroupMessage = availableActions.sendGroupMessage;
                        if (sendGroupMessage == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindLong(17, sendGroupMessage.booleanValue() ? 1L : 0L);
                        }
                        Boolean seeMembers = availableActions.seeMembers;
                        if (seeMembers == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindLong(18, seeMembers.booleanValue() ? 1L : 0L);
                        }
                    } else {
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                        statement.bindNull(18);
                    }
                    // Only the invite's id is stored, in group_invite_id. A missing invite or a
                    // missing id both give NULL.
                    Invite invite = group.invite;
                    if (invite != null) {
                        Long inviteId = invite.id;
                        if (inviteId == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindLong(19, inviteId.longValue());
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
                // account.user supplies email, title and coverUrl for the last three columns, 20
                // to 22. Without it, all three are NULL and the branch ends.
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
                        return;
                    } else {
                        statement.bindString(22, coverUrl);
                        return;
                    }
                }
                statement.bindNull(20);
                statement.bindNull(21);
                statement.bindNull(22);
                return;
        }
    }

    /**
     * Mention adapter (kind 0). Its converters are read from this DraftDao.
     */
    public MultiEntityInsertionAdapter(DraftDao draftDao, AppDatabase2 appDatabase) {
        super(appDatabase);
        this.kind = 0;
        this.database = draftDao;
    }

    /**
     * FeaturedGroup adapter (kind 1). Its converters are read from this FeaturedGroupDaoImpl.
     */
    public MultiEntityInsertionAdapter(FeaturedGroupDaoImpl featuredGroupDaoImpl, AppDatabase2 appDatabase) {
        super(appDatabase);
        this.kind = 1;
        this.database = featuredGroupDaoImpl;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE: if an inserted Mention clashes with an existing row on a key or
                // unique constraint, SQLite deletes the old row and inserts this one.
                return "INSERT OR REPLACE INTO `Mention` (`kind`,`textOffset`,`textLength`,`draftPostId`,`draftConversationId`,`id`,`accountId`,`accountAlias`,`alias_kind`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?)";
            case 1:
                // Also OR REPLACE, so a FeaturedGroup with an existing id overwrites all six
                // stored columns.
                return "INSERT OR REPLACE INTO `FeaturedGroup` (`id`,`accountId`,`mode`,`logoSize`,`layout`,`rowStyle`) VALUES (?,?,?,?,?,?)";
            default:
                // OR IGNORE: an Account that clashes with an existing row is silently skipped and
                // the stored row stays as it was, unlike the two REPLACE queries above.
                return "INSERT OR IGNORE INTO `Account` (`id`,`kind`,`membership`,`alias`,`avatarUrl`,`token`,`group_memberCount`,`group_followerCount`,`group_kind`,`group_organizationUrl`,`group_city`,`group_stateAbbreviation`,`group_isPinned`,`group_privacyLevel`,`group_createPost`,`group_manageMembers`,`group_sendGroupMessage`,`group_seeMembers`,`group_invite_id`,`email`,`title`,`coverUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
