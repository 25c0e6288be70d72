/*
 * Insert adapter that serves three tables from one class. The constructor used sets type,
 * createQuery returns the matching INSERT OR REPLACE statement, and bind fills that statement's
 * placeholders from one entity. Type 0 writes image assets, type 1 draft message text, and type 2
 * featured group sections. Only the section case reads owner, which there must be a
 * FeaturedGroupDaoImpl whose featuredGroupCache is null-checked before each enum value is bound.
 * For every type, bind must fill placeholders in the same order as the column list that
 * createQuery returns.
 */
package unnamed;

import com.lansavio.repository.database.entities.featuredgroup.ForegroundKind;
import com.lansavio.repository.models.featuredgroup.settings.section.BibleApp;
import com.lansavio.repository.models.featuredgroup.settings.section.IconRelativePosition;
import com.lansavio.repository.models.featuredgroup.settings.section.SectionAlignment;
import com.lansavio.repository.models.featuredgroup.settings.section.SectionKind;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class EntityInsertAdapter extends InsertionAdapter {
    /**
     * Selects the table: 0 for image assets, 1 for draft messages, and any other value for
     * sections. Only the constructors set it, to 0, 1 or 2.
     */
    public final int type;
    /**
     * The DAO or database that built this adapter. It is read only in the section branch of bind,
     * which casts it to FeaturedGroupDaoImpl.
     */
    public final Object owner;

    public EntityInsertAdapter(DraftDao draftDao, AppDatabase2 appDatabase2) {
        super(appDatabase2);
        this.type = 1;
        this.owner = draftDao;
    }

    public EntityInsertAdapter(AccountDatabase accountDatabase, AppDatabase2 appDatabase2) {
        super(appDatabase2);
        this.type = 0;
        this.owner = accountDatabase;
    }

    public EntityInsertAdapter(FeaturedGroupDaoImpl featuredGroupDao, AppDatabase2 appDatabase2) {
        super(appDatabase2);
        this.type = 2;
        this.owner = featuredGroupDao;
    }

    @Override // unnamed.InsertionAdapter
    public String createQuery() {
        switch (this.type) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL before the insert. For example, an
                // asset whose id is 0 is written with a NULL id, while id 7 is written as 7.
                return "INSERT OR REPLACE INTO `AmberImageAsset` (`uri`,`width`,`height`,`id`) VALUES (?,?,?,nullif(?, 0))";
            case 1:
                return "INSERT OR REPLACE INTO `DraftMessageContent` (`conversationId`,`text`) VALUES (?,?)";
            default:
                // Fifteen placeholders, matching bind indexes 1 to 15 in the section branch.
                // Columns 8 to 15 flatten the optional foreground settings and their optional text
                // and icon parts.
                return "INSERT OR REPLACE INTO `Section` (`id`,`order`,`kind`,`height`,`destinationUrl`,`backgroundColor`,`bibleApp`,`foreground_kind`,`foreground_alignment`,`foreground_iconRelativePosition`,`foreground_text_size`,`foreground_text_color`,`foreground_text_customText`,`foreground_text_shadowColor`,`foreground_icon_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // unnamed.InsertionAdapter
    public void bind(SupportStatement supportStatement, Object obj) {
        switch (this.type) {
            case 0:
                AccountRecordInsert accountRecordInsert = (AccountRecordInsert) obj;
                // Indexes 1 to 3 follow the column order uri, width, height. A null field is bound
                // as SQL NULL, not as a default value.
                if (accountRecordInsert.uri == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, accountRecordInsert.uri);
                }
                if (accountRecordInsert.width == null) {
                    supportStatement.bindNull(2);
                } else {
                    supportStatement.bindLong(2, accountRecordInsert.width.intValue());
                }
                if (accountRecordInsert.height == null) {
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindLong(3, accountRecordInsert.height.intValue());
                }
                // The id is always bound, even when it is 0, because the query itself maps 0 to
                // NULL.
                supportStatement.bindLong(4, accountRecordInsert.id);
                return;
            case 1:
                DraftMessageContent draftMessageContent = (DraftMessageContent) obj;
                // conversationId is a primitive, so it is always bound. Only text can be NULL.
                supportStatement.bindLong(1, draftMessageContent.conversationId);
                String text = draftMessageContent.text;
                if (text == null) {
                    supportStatement.bindNull(2);
                    return;
                } else {
                    supportStatement.bindString(2, text);
                    return;
                }
            default:
                FeaturedSectionRecord featuredSectionRecord = (FeaturedSectionRecord) obj;
                supportStatement.bindLong(1, featuredSectionRecord.id);
                supportStatement.bindLong(2, featuredSectionRecord.order);
                // The converter object is only checked for null here. The value bound is the
                // enum's own value field.
                FeaturedGroupConverters converters = ((FeaturedGroupDaoImpl) this.owner).featuredGroupCache;
                SectionKind kind = featuredSectionRecord.kind;
                Objects.requireNonNull(converters);
                Intrinsics.checkNotNullParameter(kind, "sectionKind");
                supportStatement.bindLong(3, kind.value);
                supportStatement.bindDouble(4, featuredSectionRecord.height);
                if (featuredSectionRecord.destinationUrl == null) {
                    supportStatement.bindNull(5);
                } else {
                    supportStatement.bindString(5, featuredSectionRecord.destinationUrl);
                }
                if (featuredSectionRecord.backgroundColor == null) {
                    supportStatement.bindNull(6);
                } else {
                    supportStatement.bindLong(6, featuredSectionRecord.backgroundColor.intValue());
                }
                FeaturedGroupConverters bibleAppConverters = ((FeaturedGroupDaoImpl) this.owner).featuredGroupCache;
                BibleApp bibleApp = featuredSectionRecord.bibleApp;
                Objects.requireNonNull(bibleAppConverters);
                // A missing bibleApp and a bibleApp with a null id both end up as NULL in column
                // 7.
                Integer id = bibleApp == null ? null : bibleApp.id;
                if (id == null) {
                    supportStatement.bindNull(7);
                } else {
                    supportStatement.bindLong(7, id.intValue());
                }
                ForegroundSettings foreground = featuredSectionRecord.foreground;
                // Without foreground, the else branch binds NULL to all of columns 8 to 15. With
                // foreground, kind is required, while alignment, position, text and icon may each
                // be null.
                if (foreground != null) {
                    FeaturedGroupConverters kindConverters = ((FeaturedGroupDaoImpl) this.owner).featuredGroupCache;
                    ForegroundKind kind2 = foreground.kind;
                    Objects.requireNonNull(kindConverters);
                    // Throws if the foreground has no kind, so a stored foreground row always
                    // carries a kind code in column 8.
                    Intrinsics.checkNotNullParameter(kind2, "foregroundKind");
                    supportStatement.bindLong(8, kind2.code);
                    FeaturedGroupConverters alignmentConverters = ((FeaturedGroupDaoImpl) this.owner).featuredGroupCache;
                    SectionAlignment alignment = foreground.alignment;
                    Objects.requireNonNull(alignmentConverters);
                    // A missing alignment and an alignment with a null value both give NULL in
                    // column 9. Position is handled the same way for column 10.
                    Integer value = alignment == null ? null : alignment.value;
                    if (value == null) {
                        supportStatement.bindNull(9);
                    } else {
                        supportStatement.bindLong(9, value.intValue());
                    }
                    FeaturedGroupConverters positionConverters = ((FeaturedGroupDaoImpl) this.owner).featuredGroupCache;
                    IconRelativePosition iconRelativePosition = foreground.iconRelativePosition;
                    Objects.requireNonNull(positionConverters);
                    Integer value2 = iconRelativePosition == null ? null : iconRelativePosition.value;
                    if (value2 == null) {
                        supportStatement.bindNull(10);
                    } else {
                        supportStatement.bindLong(10, value2.intValue());
                    }
                    com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind.Text text2 = foreground.text;
                    // Text settings fill columns 11 to 14 together, and without them all four are
                    // NULL. textSize and textColor are primitives and are always written when text
                    // is present, while customText and shadowColor can each be NULL.
                    if (text2 != null) {
                        supportStatement.bindDouble(11, text2.textSize);
                        supportStatement.bindLong(12, text2.textColor);
                        if (text2.customText == null) {
                            supportStatement.bindNull(13);
                        } else {
                            supportStatement.bindString(13, text2.customText);
                        }
                        if (text2.shadowColor == null) {
                            supportStatement.bindNull(14);
                        } else {
                            supportStatement.bindLong(14, text2.shadowColor.intValue());
                        }
                    } else {
                        supportStatement.bindNull(11);
                        supportStatement.bindNull(12);
                        supportStatement.bindNull(13);
                        supportStatement.bindNull(14);
                    }
                    com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind.Icon icon = foreground.icon;
                    // The icon only fills column 15. Both branches return, which ends the bind.
                    if (icon != null) {
                        supportStatement.bindLong(15, icon.iconColor);
                        return;
                    } else {
                        supportStatement.bindNull(15);
                        return;
                    }
                } else {
                    // With no foreground, all eight foreground columns, 8 to 15, are written as
                    // NULL.
                    supportStatement.bindNull(8);
                    supportStatement.bindNull(9);
                    supportStatement.bindNull(10);
                    supportStatement.bindNull(11);
                    supportStatement.bindNull(12);
                    supportStatement.bindNull(13);
                    supportStatement.bindNull(14);
                    supportStatement.bindNull(15);
                    return;
                }
        }
    }
}
