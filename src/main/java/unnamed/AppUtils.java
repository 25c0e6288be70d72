/*
 * Gathers unrelated static helpers: a cycle check over dependency-injection components, XML
 * pull-parser and theme-attribute lookups, color math, MediaFormat setters, ASCII case conversion,
 * resource-name lookups, and mappers between network DTOs, database records and app models. The
 * mappers chain together. toAmberAsset dispatches to toImageSetOrNull, toImageSet and
 * toAmberImage, and toPreview uses toVersePreview. toMentionRecord and toMention convert mentions
 * in opposite directions. The two $default methods fill omitted repository arguments from a bit
 * mask before calling the repository. Only isLightColor keeps state, a per-thread scratch array;
 * every other method works only on its arguments.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;
import com.google.android.material.resources.MaterialAttributes;
import com.lansavio.mobile.R;
import com.lansavio.repository.Repo;
import com.lansavio.repository.database.entities.mention.MentionKind;
import com.lansavio.repository.feed.ActivityFeedRepo;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.assets.AmberAsset;
import com.lansavio.repository.models.assets.AmberImage;
import com.lansavio.repository.models.assets.Dimension;
import com.lansavio.repository.models.assets.ExternalMedia;
import com.lansavio.repository.models.assets.FileKind;
import com.lansavio.repository.models.assets.preview.LinkPreview;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.assets.preview.VersePreview;
import com.lansavio.repository.models.mention.AccountMention;
import com.lansavio.repository.models.mention.AliasMention;
import com.lansavio.repository.models.mention.Mention;
import com.lansavio.repository.models.post.PostTarget;
import com.lansavio.repository.network.mobileapi.dtos.AccountDto;
import com.lansavio.repository.network.mobileapi.dtos.AmberAssetDto;
import com.lansavio.repository.network.mobileapi.dtos.AmberAssetKind;
import com.lansavio.repository.network.mobileapi.dtos.AmberFileDto;
import com.lansavio.repository.network.mobileapi.dtos.AmberImageDto;
import com.lansavio.repository.network.mobileapi.dtos.AmberVideoDto;
import com.lansavio.repository.network.mobileapi.dtos.NotificationDto;
import com.lansavio.repository.network.mobileapi.dtos.PreviewDto;
import com.lansavio.repository.network.mobileapi.dtos.VersePreviewDto;

import java.nio.ByteBuffer;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * All members are static, so the class is used without an instance and its only shared state is
 * the per-thread array.
 */
public abstract class AppUtils {
    // Reused by isLightColor for its XYZ values, one array per thread.
    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    // Throws when the components' direct dependencies form a cycle.
    public static void validateComponents(List<Component<?>> components) {
        // Components are grouped under a key built from each provided interface and whether it may
        // have several providers; a component providing several interfaces becomes one node placed
        // in several groups.
        Map<on, Set<nn>> componentsByKey = new HashMap<>(components.size());
        for (Component<?> info : components) {
            nn node = new nn(info);
            for (Qualified<?> type : info.getProvidedInterfaces()) {
                // Non-value components may share a key, but a second value component providing the
                // same interface throws, e.g. two value components both providing X give "Multiple
                // components provide X."
                boolean multiple = !info.isValue();
                on key = new on(type, multiple, null);
                if (!componentsByKey.containsKey(key)) {
                    componentsByKey.put(key, new HashSet<nn>());
                }
                Set<nn> collection = componentsByKey.get(key);
                if (!collection.isEmpty() && !multiple) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", type));
                }
                collection.add(node);
            }
        }

        // The second pass links nodes along dependencies, recording each link on both ends: the
        // provider goes into the dependent's a set and the dependent into the provider's b set.
        for (Set<nn> enumerable : componentsByKey.values()) {
            for (nn component : enumerable) {
                // Only direct-injection dependencies are linked; any other dependency adds no edge,
                // and one with no provider is skipped.
                for (Dependency d : component.a_3.getDependencies()) {
                    if (d.isDirectInjection()) {
                        on key = new on(d.getInterface(), d.isSet(), null);
                        Set<nn> collection = componentsByKey.get(key);
                        if (collection == null) {
                            continue;
                        }
                        for (nn node : collection) {
                            component.a.add(node);
                            node.b.add(component);
                        }
                    }
                }
            }
        }

        // Nodes go into a set so a component listed under several keys is counted once, which the
        // final count comparison relies on.
        Set<nn> allComponents = new HashSet<>();
        for (Set<nn> nodeList : componentsByKey.values()) {
            allComponents.addAll(nodeList);
        }

        // The work set starts with every node whose a() check passes.
        int resolvedCount = 0;
        Set<nn> resolvable = new HashSet<>();
        for (nn c : allComponents) {
            if (c.a()) {
                resolvable.add(c);
            }
        }

        // Each node taken is counted and removed from the b set of every node in its a set, which
        // may let those nodes pass a() and join the work set.
        while (!resolvable.isEmpty()) {
            nn resolved = resolvable.iterator().next();
            resolvable.remove(resolved);
            resolvedCount += 1;
            for (nn c : resolved.a) {
                c.b.remove(resolved);
                if (c.a()) {
                    resolvable.add(c);
                }
            }
        }

        // When fewer nodes were counted than components were given, the leftover nodes that still
        // fail a() and have a non-empty a set are reported; leftovers with an empty a set are not
        // included.
        if (resolvedCount != components.size()) {
            List<Component<?>> cycle = new ArrayList<>();
            for (nn component : allComponents) {
                if (!component.a() && !component.a.isEmpty()) {
                    cycle.add(component.a_3);
                }
            }
            throw new DependencyCycleException(cycle);
        }
    }

    /**
     * Returns the value of the first attribute whose name matches exactly and case-sensitively, or
     * null when none does.
     */
    public static String findAttributeValue(XmlPullParser parser, String name) {
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; ++i) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * MaterialAttributes.resolve gives null when the theme lacks the attribute, so defaultColor is
     * returned; otherwise the raw TypedValue.data, which for a color attribute is the ARGB int.
     */
    public static int getThemeAttributeValue(Context context, int attr, int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        return value != null ? value.data : defaultColor;
    }

    /**
     * Unlike getThemeAttributeValue there is no fallback: resolveOrThrow throws when the attribute
     * is missing, naming the view's class in its message.
     */
    public static int getViewThemeAttribute(View view, int attr) {
        String describeProperty = view.getClass().getCanonicalName();
        Context context = view.getContext();
        return MaterialAttributes.resolveOrThrow(context, attr, describeProperty);
    }

    /**
     * Mask bit 0x2 makes queryOverride null, 0x4 makes sortDate null and 0x8 sets the page limit
     * to 25; e.g. mask 0xC passes the given query, no sort date and 25. Bit 0x1 is not read, so id
     * is always passed, and the repository cast to Repo throws ClassCastException for any other
     * implementation.
     */
    public static Object queryRepo$default(Repository sermonRepo, long id, String queryOverride, String sortDate, Integer pageLimitOverride, Continuation continuation, int mask, Object marker) {
        return ((Repo) sermonRepo).getSermonsInSeries(id, (mask & 2) != 0
                ? null
                : queryOverride,
                (mask & 4) != 0
                ? null
                : sortDate,
                (mask & 8) != 0
                ? Integer.valueOf(25)
                : pageLimitOverride, continuation
        );
    }

    // Converts the color to CIE XYZ and checks whether its luminance (Y) is above half.
    public static boolean isLightColor(int color) {
        // Only the exact value 0 returns early; a color with zero alpha but non-zero RGB is still
        // measured, since only the red, green and blue channels enter the result.
        if (color == Color.TRANSPARENT) {
            return false;
        }
        // The array from TEMP_ARRAY is created once when absent and reused, so repeated calls don't
        // allocate a new one.
        double[] xyz = TEMP_ARRAY.get();
        if (xyz == null) {
            xyz = new double[3];
            TEMP_ARRAY.set(xyz);
        }
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Each channel is scaled to 0..1 and linearized with the sRGB curve: linear below 0.04045,
        // else the 2.4 power, e.g. 128 gives 0.502, then ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
        double sr = (double) r / 255.0;
        sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
        double sg = (double) g / 255.0;
        sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
        double sb = (double) b / 255.0;
        sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
        xyz[0] = 100.0 * (0.4124 * sr + 0.3576 * sg + 0.1805 * sb);
        xyz[1] = 100.0 * (0.2126 * sr + 0.7152 * sg + 0.0722 * sb);
        xyz[2] = 100.0 * (0.0193 * sr + 0.1192 * sg + 0.9505 * sb);
        // White gives Y 100 and l 1.0, so true; mid-gray 128 gives l ≈ 0.216, so false; exactly
        // 0.5 is not light because the test is strict.
        double l = xyz[1] / 100.0;
        return l > 0.5;
    }

    /**
     * The event type is tested first, so the name is only read and compared when the parser is on
     * an end tag; the comparison is case-sensitive.
     */
    public static boolean isEndTagNamed(XmlPullParser p, String name) throws XmlPullParserException {
        return (p.getEventType() == XmlPullParser.END_TAG && p.getName().equals(name));
    }

    /**
     * Same check as isEndTagNamed, for a start tag.
     */
    public static boolean isStartTagNamed(XmlPullParser p, String name) throws XmlPullParserException {
        return (p.getEventType() == XmlPullParser.START_TAG && p.getName().equals(name));
    }

    /**
     * Scales the overlay color's own alpha by alphaScale and rounds it, then draws the result over
     * baseColor; e.g. alpha 200 with scale 0.5 gives alpha 100. ColorUtils.setAlphaComponent
     * rejects alphas outside 0..255, so a scale that pushes the rounded alpha out of range throws.
     */
    public static int blendColorAlpha(int baseColor, int color, float alphaScale) {
        int newAlpha = Math.round(alphaScale * Color.alpha(color));
        color = ColorUtils.setAlphaComponent(color, newAlpha);
        return ColorUtils.compositeColors(color, baseColor);
    }

    public static void setIntegerIfPresent(MediaFormat format,
                                           String name,
                                           int value) {
        // -1 marks an absent value, so the key is left unset rather than written as -1.
        if (value != -1) {
            format.setInteger(name, value);
        }
    }

    public static void setCodecSpecificData(MediaFormat format,
                                            List<byte[]> specificData) {
        // Arrays are stored under csd-0, csd-1 and so on in list order, so list order decides each
        // key; ByteBuffer.wrap backs each buffer by the array itself, so later changes to an array
        // show through.
        for (int index = 0; index < specificData.size(); ++index) {
            String key = "csd-" + index;
            ByteBuffer buffer = ByteBuffer.wrap(specificData.get(index));
            format.setByteBuffer(key, buffer);
        }
    }

    public static final AmberAsset getAmberAsset(SealedKeyBase key) {
        AmberAsset asset;
        // Only LocalImage, StagedMedia and FileAsset are accepted. Any other subtype throws.
        if (key instanceof LocalImage) {
            asset = ((LocalImage) key).amberAsset;
        } else if (key instanceof StagedMedia) {
            SealedBase media = ((StagedMedia) key).result;
            MediaResult video = null;
            if (media instanceof MediaResult) {
                video = (MediaResult) media;
            }

            // A StagedMedia whose result is not a finished upload yields null rather than throwing.
            asset = video != null ? (AmberAsset.Video) video.getValue() : null;
        } else {
            if (!(key instanceof FileAsset)) {
                throw new NoWhenBranchMatchedException();
            }

            asset = ((FileAsset) key).amberAsset;
        }

        return asset;
    }

    public static final AmberAsset.ImageSet toImageSet(AmberAssetDto dto) {
        String id = dto.id;
        // Throws NullPointerException when images is null, which toImageSetOrNull checks first;
        // source is required, while large and small become null when absent.
        Intrinsics.checkNotNull(dto.images);
        AmberAsset.ImageSet imageSet = new AmberAsset.ImageSet(id, toAmberImage(dto.images.source),
                dto.images.large != null
                        ? toAmberImage(dto.images.large)
                        : null,
                dto.images.small != null
                        ? toAmberImage(dto.images.small)
                        : null);
        return imageSet;
    }

    /**
     * Mask bit 0x1 forces postId to null and 0x2 forces commentId to null whatever was passed;
     * e.g. mask 3 yields a record tied to neither.
     */
    public static MentionRecord toMentionRecord(Mention mention, Long postId, Long commentId, int mask) {
        Long resolvedPostId;
        if ((mask & 1) != 0) {
            resolvedPostId = null;
        } else {
            resolvedPostId = postId;
        }

        Long resolvedCommentId;
        if ((mask & 2) != 0) {
            resolvedCommentId = null;
        } else {
            resolvedCommentId = commentId;
        }

        MentionRecord record;
        // An account mention fills only the account field and an alias mention only the alias
        // field; toMention reads them back and throws if the field matching the kind is null.
        if (mention instanceof Mention.Account) {
            Mention.Account account = (Mention.Account) mention;
            record = new MentionRecord(MentionKind.ACCOUNT, mention.getTextOffset(), mention.getTextLength(),
                    new AccountMention(account.accountId, account.accountAlias), null,
                    resolvedPostId, resolvedCommentId, 0L, 128);
        } else {
            if (!(mention instanceof Mention.Alias)) {
                throw new NoWhenBranchMatchedException();
            }
            record = new MentionRecord(MentionKind.ALIAS, mention.getTextOffset(), mention.getTextLength(), null,
                    new AliasMention(((Mention.Alias) mention).kind),
                    resolvedPostId, resolvedCommentId, 0L, 128);
        }
        return record;
    }

    public static final AmberAsset.ImageSet toImageSetOrNull(AmberAssetDto dto) {
        AmberAsset.ImageSet imageSet;
        // A missing image set is logged as an error and mapped to null instead of throwing as
        // toImageSet would.
        if (dto.images != null) {
            imageSet = toImageSet(dto);
        } else {
            Logger.INSTANCE.error(new IllegalStateException("Image Amber asset is missing images in its image set."));
            imageSet = null;
        }

        return imageSet;
    }

    /**
     * Returns the same instance when no character lies in A..Z, so the common case copies nothing.
     */
    public static String toLowerAscii(String value) {
        int length = value.length();

        boolean hasUpper;
        search:
        {
            for (int i = 0; i < length; ++i) {
                char charAt = value.charAt(i);
                if ((('A' <= charAt ? 1 : 0) & (charAt <= 'Z' ? 1 : 0)) != 0) {
                    hasUpper = true;
                    break search;
                }
            }

            hasUpper = false;
        }

        if (!hasUpper) {
            return value;
        } else {
            // XOR with 32 flips the case bit, e.g. 'A' (65) becomes 'a' (97); characters outside
            // A..Z, including non-ASCII letters such as 'Ç', stay unchanged.
            char[] letters = value.toCharArray();
            int count = letters.length;

            for (int j = 0; j < count; ++j) {
                char letter = letters[j];
                if ((('A' <= letter ? 1 : 0) & (letter <= 'Z' ? 1 : 0)) != 0) {
                    letters[j] = (char) (letter ^ 32);
                }
            }

            return String.valueOf(letters);
        }
    }

    public static final Notification2 toNotification(NotificationDto dto) {
        // Splits on every "/" keeping empty pieces, so only the exact form posts/<digits> makes a
        // post notification; e.g. "posts/42" yields post id 42, while "posts/42/comments" or
        // "/posts/42" give three pieces and fall to the inbox branch.
        List<String> parts = StringsKt.split(dto.lansavioUrl, new String[]{"/"}, false, 0);
        Notification2 notification;

        if (parts.size() == 2 && Intrinsics.areEqual(parts.get(0), "posts") && TextUtils.isDigitsOnly(parts.get(1))) {
            long id = dto.id;
            long postId = Long.parseLong(parts.get(1));
            boolean isRead = dto.isRead;
            String text = dto.text;
            String preview = dto.preview;
            // ZonedDateTime.parse expects ISO text with an offset or zone and throws
            // DateTimeParseException otherwise; the inbox branch parses the same way.
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            Account group = AccountMapper.toAccount(dto.destination);
            // collectionSizeOrDefault sizes the list to the source count, or 10 when no size is
            // known.
            List<Account> sources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dto.sources, 10));
            for (AccountDto source : dto.sources) {
                sources.add(AccountMapper.toAccount(source));
            }

            notification = new PostNotification(id, postId, isRead, text, preview, createdDate, group, sources);
        } else {
            long id = dto.id;
            boolean isRead = dto.isRead;
            String text = dto.text;
            String preview = dto.preview;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            Account group = AccountMapper.toAccount(dto.destination);
            List<Account> sources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dto.sources, 10));
            for (AccountDto source : dto.sources) {
                sources.add(AccountMapper.toAccount(source));
            }

            // The inbox form keeps the raw URL instead of a post id.
            notification = new InboxNotification(id, isRead, text, preview, createdDate, group, sources, dto.lansavioUrl);
        }
        return notification;
    }

    public static final AmberImage toAmberImage(AmberImageDto dto) {
        // A Dimension is built only when the DTO carries one; otherwise the image has none.
        return new AmberImage(dto.url,
                dto.dimension != null
                        ? new Dimension(dto.dimension.width, dto.dimension.height)
                        : null);
    }

    public static final Preview toPreview(PreviewDto dto) {
        // Each nested part is optional: a missing link, link image or verse becomes null.
        // ExternalMedia receives height before width, the reverse of Dimension in toAmberImage.
        return new Preview(dto.url,
                dto.link != null
                        ? new LinkPreview(dto.link.title, dto.link.description,
                        dto.link.image != null
                                ? new ExternalMedia(dto.link.image.url,
                                dto.link.image.height, dto.link.image.width)
                                : null)
                        : null,
                dto.verse != null
                        ? toVersePreview(dto.verse)
                        : null,
                dto.videoUrl);
    }

    public static final VersePreview toVersePreview(VersePreviewDto dto) {
        return new VersePreview(dto.verse, dto.reference,
                dto.imageUrl, dto.version,
                dto.versionShort);
    }

    public static final Mention toMention(MentionRecord record) {
        Mention mention;

        // Dispatches on the kind's ordinal: 0 builds an account mention and 1 an alias mention,
        // each needing its matching field, whose absence throws IllegalStateException.
        switch (record.kind.ordinal()) {
            case 0: {
                AccountMention accountMention = record.accountMention;
                if (accountMention == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                mention = new Mention.Account(record.textOffset, record.textLength, accountMention.accountId, accountMention.accountAlias);
                break;
            }
            case 1: {
                AliasMention aliasMention = record.aliasMention;
                if (aliasMention == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                mention = new Mention.Alias(record.textOffset, record.textLength, aliasMention.kind);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        return mention;
    }

    public static final AmberAsset toAmberAsset(AmberAssetDto dto) {
        AmberAssetKind kind = dto.kind;
        Object result;
        // Switches on ordinal + 1: position 1 maps an image set, 2 a video, 3 a file, and 4 yields
        // null; any further kind throws.
        switch (kind.ordinal() + 1) {
            case 1:
                result = toImageSetOrNull(dto);
                break;
            case 2:
                AmberVideoDto video = dto.video;
                // A missing video is logged and mapped to null, like a missing image set.
                if (video != null) {
                    result = new AmberAsset.Video(dto.id, video.url);
                } else {
                    Logger.INSTANCE.error(new IllegalStateException("Video Amber asset is missing videos"));
                    result = null;
                }
                break;
            case 3:
                String id = dto.id;
                AmberFileDto file = dto.file;
                // Unlike images and videos, a missing file is not logged but throws
                // NullPointerException.
                Intrinsics.checkNotNull(file);
                String url = file.url;
                String name = file.name;
                FileKind fileKind = FileKind.OTHER;
                // File kinds map one to one by position; positions 6 and 12 keep the OTHER default
                // and any position past 12 throws.
                switch (file.kind.ordinal() + 1) {
                    case 1:
                        fileKind = FileKind.ARCHIVE;
                        break;
                    case 2:
                        fileKind = FileKind.AUDIO;
                        break;
                    case 3:
                        fileKind = FileKind.EPUB;
                        break;
                    case 4:
                        fileKind = FileKind.EXCEL;
                        break;
                    case 5:
                        fileKind = FileKind.IN_DESIGN;
                        break;
                    case 6:
                    case 12:
                        break;
                    case 7:
                        fileKind = FileKind.PDF;
                        break;
                    case 8:
                        fileKind = FileKind.POWER_POINT;
                        break;
                    case 9:
                        fileKind = FileKind.TEXT;
                        break;
                    case 10:
                        fileKind = FileKind.WORD;
                        break;
                    case 11:
                        fileKind = FileKind.XPS;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                AmberImageDto preview = dto.file.preview;
                result = new AmberAsset.File(id, url, name, fileKind, preview != null ? toAmberImage(preview) : null);
                break;
            case 4:
                result = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The instanceof test passes the null results of positions 1, 2 and 4 through as null.
        return result instanceof AmberAsset ? (AmberAsset) result : null;
    }

    /**
     * Mirror of toLowerAscii for 97..122 ('a'..'z'): the input comes back unchanged when no such
     * letter occurs, otherwise XOR 32 turns e.g. 'a' (97) into 'A' (65).
     */
    public static String toUpperAscii(String value) {
        int length = value.length();

        boolean hasLower;
        search:
        {
            for (int i = 0; i < length; ++i) {
                char charAt = value.charAt(i);
                if (((97 <= charAt ? 1 : 0) & (charAt <= 122 ? 1 : 0)) != 0) {
                    hasLower = true;
                    break search;
                }
            }

            hasLower = false;
        }

        if (!hasLower) {
            return value;
        } else {
            char[] letters = value.toCharArray();
            int count = letters.length;

            for (int j = 0; j < count; ++j) {
                char letter = letters[j];
                if (((97 <= letter ? 1 : 0) & (letter <= 122 ? 1 : 0)) != 0) {
                    letters[j] = (char) (letter ^ 32);
                }
            }

            return String.valueOf(letters);
        }
    }

    /**
     * Forwards to updateForSalePost on the repository cast to ActivityFeedRepo, which throws
     * ClassCastException for other implementations. Bit 0x1 is not read, so id is always passed;
     * e.g. mask 0x82 sends a null body and null notify.
     */
    public static Object submitPost$default(ActivityFeedRepository feed, long id, String body, String subject, List attachments, String link, Double value, Boolean isPublic, Boolean notify, List mentions, PostTarget target, Continuation continuation, int mask, Object marker) {
        // Each set mask bit passes null for its argument: 0x2 body up to 0x200 target; 0x80 is notify.
        Boolean resolvedNotify = (mask & 0x80) != 0 ? null : notify;
        return ((ActivityFeedRepo) feed).updateForSalePost(id, (mask & 0x2) != 0 ? null : body, (mask & 0x4) != 0 ? null : subject,
                (mask & 0x8) != 0 ? null : attachments, (mask & 0x10) != 0 ? null : link, (mask & 0x20) != 0 ? null : value,
                (mask & 0x40) != 0 ? null : isPublic, resolvedNotify, (mask & 0x100) != 0 ? null : mentions, (mask & 0x200) != 0 ? null : target, continuation);
    }

    /**
     * Returns the package owning a string resource bundled from a library, which can differ from
     * the app package; if that resource is not found, the app's own package name is used.
     */
    public static String getResourcePackage(Context context) {
        String name;
        try {
            name = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException ex) {
            name = context.getPackageName();
        }

        return name;
    }

    public static final String getStringByName(String name, Resources resources, String packageName) {
        String value;
        // getIdentifier returns 0 for an unknown name, giving null; a lookup that then fails with
        // NotFoundException also gives null, so callers see a string or null.
        int id = resources.getIdentifier(name, "string", packageName);
        if (id != 0) {
            try {
                value = resources.getString(id);
            } catch (Resources.NotFoundException e) {
                value = null;
            }
        } else {
            value = null;
        }

        return value;
    }
}
