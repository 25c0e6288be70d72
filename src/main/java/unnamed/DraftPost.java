/*
 * Carries a post being composed: its destination group, target, body, title, mention and
 * staged-media lists, four kind-specific drafts and the author kind. Every field is public and
 * mutable, and the constructors accept null for any of them. Equality, hashing and the text form
 * all walk the same eleven fields in the same order, so a field added to one of them must be added
 * to all three.
 */
package unnamed;

import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.AccountKind;
import com.lansavio.repository.models.post.PostTarget;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Draft of a post together with its destination and attached drafts.
 */
public final class DraftPost {
    public Account.Group destination;
    public PostTarget    postTarget;
    public String        body;
    public String        title;
    public List          mentions;
    public List          stagedMedia;
    public ForSaleDraftPost forSaleDraft;
    public PrayerDraftPost  prayerDraft;
    public AnnouncementDraftPost announcementDraft;
    public ArticleDraftPost      articleDraft;
    /**
     * Compared by reference in equals, unlike the other fields, but hashed through its own
     * hashCode.
     */
    public AccountKind           author;

    /**
     * Stores each argument as given, with no null checks and no copies of the lists, so later
     * changes to a passed list show through this draft.
     */
    public DraftPost(Account.Group destination, PostTarget postTarget, String body, String title, List mentions, List stagedMedia, ForSaleDraftPost forSaleDraftPost, PrayerDraftPost prayerDraftPost, AnnouncementDraftPost announcementDraftPost, ArticleDraftPost articleDraftPost, AccountKind accountKind) {
        this.destination = destination;
        this.postTarget = postTarget;
        this.body = body;
        this.title = title;
        this.mentions = mentions;
        this.stagedMedia = stagedMedia;
        this.forSaleDraft = forSaleDraftPost;
        this.prayerDraft = prayerDraftPost;
        this.announcementDraft = announcementDraftPost;
        this.articleDraft = articleDraftPost;
        this.author = accountKind;
    }

    /**
     * Each set bit of i replaces its argument with null: 1 group, 2 target, 4 s, 8 s1, 16 list, 32
     * list1, 64 forSale, 128 prayer, 256 anne, 512 art, 1024 kind. Example: i = 5 nulls group and s.
     */
    /** An empty draft: every field null. */
    public DraftPost() {
        // Gives the same result as the masked constructor with i = 2047, which has all eleven bits
        // set.
        this(null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Bits above 1024 have no effect, and i = 0 keeps every argument, matching the eleven-argument
     * constructor; for example, i = 1028 (1024 + 4) drops kind and s.
     */
    public DraftPost(Account.Group group, PostTarget target, String s, String s1, List list, List list1, ForSaleDraftPost forSale, PrayerDraftPost prayer, AnnouncementDraftPost anne, ArticleDraftPost art, AccountKind kind, int i) {
        this(
                (i & 1 ) != 0 ? null : group,
                (i & 2 ) != 0 ? null : target,
                (i & 4 ) != 0 ? null : s,
                (i & 8 ) != 0 ? null : s1,
                (i & 16 ) != 0 ? null : list,
                (i & 32 ) != 0 ? null : list1,
                (i & 64 ) != 0 ? null : forSale,
                (i & 128 ) != 0 ? null : prayer,
                (i & 256 ) != 0 ? null : anne,
                (i & 512 ) != 0 ? null : art,
                (i & 1024 ) != 0 ? null : kind );
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch;
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraftPost)) {
            return false;
        }
        DraftPost dr = (DraftPost) obj;
        if (!Intrinsics.areEqual(this.destination, dr.destination)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postTarget, dr.postTarget)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, dr.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, dr.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mentions, dr.mentions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stagedMedia, dr.stagedMedia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.forSaleDraft, dr.forSaleDraft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prayerDraft, dr.prayerDraft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.announcementDraft, dr.announcementDraft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articleDraft, dr.articleDraft)) {
            return false;
        }
        // Identity test: two distinct author objects fail here even if their equals would accept
        // each other.
        if (this.author != dr.author) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running total by 31 after each
     * one, counting null as 0 and letting int arithmetic wrap. Example: with only articleDraft
     * set, with hash h, the result is h * 31; with only author set, it is author.hashCode().
     */
    @Override
    public int hashCode() {
        Account.Group destination2 = this.destination;
        // Never reassigned, so a null author adds 0.
        int i = 0;
        int hashCode1 = (destination2 == null ? 0 : destination2.hashCode()) * 31;
        PostTarget postTarget2 = this.postTarget;
        int hashCode2 = (hashCode1 + (postTarget2 == null ? 0 : postTarget2.hashCode())) * 31;
        String str = this.body;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.title;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        List list = this.mentions;
        int hashCode5 = (hashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.stagedMedia;
        int hashCode6 = (hashCode5 + (list2 == null ? 0 : list2.hashCode())) * 31;
        ForSaleDraftPost forSaleDraft = this.forSaleDraft;
        int hashCode7 = (hashCode6 + (forSaleDraft == null ? 0 : forSaleDraft.hashCode())) * 31;
        PrayerDraftPost prayerDraftPost = this.prayerDraft;
        int hashCode8 = (hashCode7 + (prayerDraftPost == null ? 0 : prayerDraftPost.hashCode())) * 31;
        AnnouncementDraftPost announcementDraftPost = this.announcementDraft;
        int hashCode9 = (hashCode8 + (announcementDraftPost == null ? 0 : announcementDraftPost.hashCode())) * 31;
        ArticleDraftPost articleDraftPost = this.articleDraft;
        int hashCode10 = (hashCode9 + (articleDraftPost == null ? 0 : articleDraftPost.hashCode())) * 31;
        AccountKind accountKind = this.author;
        return hashCode10 + (accountKind != null ? accountKind.hashCode() : i);
    }

    /**
     * Lists every field as name=value in declaration order inside DraftPost(...); null fields
     * print as null.
     */
    @Override
    public String toString() {
        return new StringBuilder("DraftPost(destination=").append(this.destination).append(", postTarget=").append(this.postTarget).append(", body=").append(this.body).append(", title=").append(this.title).append(", mentions=").append(this.mentions).append(", stagedMedia=").append(this.stagedMedia).append(", forSaleDraft=").append(this.forSaleDraft).append(", prayerDraft=").append(this.prayerDraft).append(", announcementDraft=").append(this.announcementDraft).append(", articleDraft=").append(this.articleDraft).append(", author=").append(this.author).append(")").toString();
    }
}
