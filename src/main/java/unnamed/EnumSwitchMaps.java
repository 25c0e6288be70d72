/*
 * Static lookup tables that map enum constants to 1-based case numbers, one int array per enum.
 * Each array has the length of its enum's values(), so every ordinal is a valid index. Constants
 * that are never set stay 0, which matches no case. Some arrays are filled by ordinal() and others
 * by raw index position.
 */
package unnamed;

import com.lansavio.repository.feed.models.FeedSortOrder;
import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.network.mobileapi.dtos.AccountKind;
import com.lansavio.repository.network.mobileapi.dtos.FeedItemKind;
import com.lansavio.repository.network.mobileapi.dtos.PostKind;

public abstract class EnumSwitchMaps {

    /**
     * Assigned in the static block from the array sized by FeedSortOrder, where indexes 0, 1 and 2
     * hold 1, 2 and 3.
     */
    public static final int[] $SwitchMap$com$lansavio$repository$feed$models$FeedSortOrder;

    static {
        // Filled by position instead of by named constant, so the FeedSortOrder constant with
        // ordinal 1 maps to 2.
        int[] iArr = new int[FeedSortOrder.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        int[] iArr2 = new int[FeedItemKind.values().length];
        iArr2[FeedItemKind.post.ordinal()] = 1;
        iArr2[FeedItemKind.event.ordinal()] = 2;
        iArr2[FeedItemKind.newsletter.ordinal()] = 3;
        iArr2[FeedItemKind.bulletin.ordinal()] = 4;
        iArr2[FeedItemKind.note.ordinal()] = 5;
        iArr2[FeedItemKind.unknown.ordinal()] = 6;
        $SwitchMap$com$lansavio$repository$feed$models$FeedSortOrder = iArr;
        // PostKind entries are looked up by name, so reordering that enum still gives, for
        // example, forSale → 4 and unknown → 7.
        int[] iArr3 = new int[PostKind.values().length];
        iArr3[PostKind.regular.ordinal()] = 1;
        iArr3[PostKind.announcement.ordinal()] = 2;
        iArr3[PostKind.eventAnnouncement.ordinal()] = 3;
        iArr3[PostKind.forSale.ordinal()] = 4;
        iArr3[PostKind.prayer.ordinal()] = 5;
        iArr3[PostKind.article.ordinal()] = 6;
        iArr3[PostKind.unknown.ordinal()] = 7;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$PostKind = iArr3;
        // The feed-model ReactionKind is filled by position: ordinals 0 to 5 map to 1 to 6.
        int[] iArr4 = new int[ReactionKind.values().length];
        iArr4[0] = 1;
        iArr4[1] = 2;
        iArr4[2] = 3;
        iArr4[3] = 4;
        iArr4[4] = 5;
        iArr4[5] = 6;
        int[] iArr5 = new int[AccountKind.values().length];
        iArr5[AccountKind.user.ordinal()] = 1;
        iArr5[AccountKind.group.ordinal()] = 2;
        iArr5[AccountKind.unknown.ordinal()] = 3;
        $SwitchMap$com$lansavio$repository$feed$models$reaction$ReactionKind = iArr4;
        // Fully qualified because the simple name ReactionKind already refers to the feed-model
        // enum imported above. Here like → 1 up to unknown → 7.
        int[] iArr6 = new int[com.lansavio.repository.network.mobileapi.dtos.ReactionKind.values().length];
        iArr6[com.lansavio.repository.network.mobileapi.dtos.ReactionKind.like.ordinal()] = 1;
        iArr6[com.lansavio.repository.network.mobileapi.dtos.ReactionKind.amen.ordinal()] = 2;
        iArr6[com.lansavio.repository.network.mobileapi.dtos.ReactionKind.praying.ordinal()] = 3;
        iArr6[com.lansavio.repository.network.mobileapi.dtos.ReactionKind.agree.ordinal()] = 4;
        iArr6[com.lansavio.repository.network.mobileapi.dtos.ReactionKind.praiseTheLord.ordinal()] = 5;
        iArr6[com.lansavio.repository.network.mobileapi.dtos.ReactionKind.standFirm.ordinal()] = 6;
        iArr6[com.lansavio.repository.network.mobileapi.dtos.ReactionKind.unknown.ordinal()] = 7;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$ReactionKind = iArr6;
    }

    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$PostKind;

    public static final int[] $SwitchMap$com$lansavio$repository$feed$models$reaction$ReactionKind;

    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$ReactionKind;
}
