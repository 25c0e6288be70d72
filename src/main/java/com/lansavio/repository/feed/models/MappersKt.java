/*
 * Converts mobile API DTOs into feed, post, reply and account models, and turns a model reaction
 * kind back into its network enum. toFeedItem and toPost are the main entry points. Each maps the
 * shared account, action, reaction and count fields, then switches on the DTO kind to fill the
 * kind-specific model, and returns null for an unknown kind. Both rely on toAccountInfo,
 * toReactionKind and toReactionCountMap here, and on PostMappersKt, RepoMappersKt and
 * AccountMapper for nested pieces. Every method is static and keeps no state, so calls need no
 * order. A missing required sub-object fails with NullPointerException from
 * Objects.requireNonNull.
 */
package com.lansavio.repository.feed.models;

import com.lansavio.repository.feed.models.reaction.ReactionCount;
import com.lansavio.repository.models.accounts.AccountInfo;
import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.models.assets.AmberAsset;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.assets.preview.VersePreview;
import com.lansavio.repository.models.bible.Reference;
import com.lansavio.repository.models.calendar.CalendarItem;
import com.lansavio.repository.models.mention.Mention;
import com.lansavio.repository.models.post.PostTarget;
import com.lansavio.repository.models.post.prayer.Prayer;
import com.lansavio.repository.network.mobileapi.dtos.AccountInfoDto;
import com.lansavio.repository.network.mobileapi.dtos.AccountKind;
import com.lansavio.repository.network.mobileapi.dtos.AmberAssetDto;
import com.lansavio.repository.network.mobileapi.dtos.AnnouncementPostDto;
import com.lansavio.repository.network.mobileapi.dtos.ArticlePostDto;
import com.lansavio.repository.network.mobileapi.dtos.EventAnnouncementPostDto;
import com.lansavio.repository.network.mobileapi.dtos.EventFeedItemDto;
import com.lansavio.repository.network.mobileapi.dtos.FeedItemDto;
import com.lansavio.repository.network.mobileapi.dtos.FeedItemKind;
import com.lansavio.repository.network.mobileapi.dtos.ForSalePostDto;
import com.lansavio.repository.network.mobileapi.dtos.GroupMembershipKind;
import com.lansavio.repository.network.mobileapi.dtos.MentionDto;
import com.lansavio.repository.network.mobileapi.dtos.NewsletterFeedItemDto;
import com.lansavio.repository.network.mobileapi.dtos.NoteDto;
import com.lansavio.repository.network.mobileapi.dtos.NoteFeedItemDto;
import com.lansavio.repository.network.mobileapi.dtos.PostAction;
import com.lansavio.repository.network.mobileapi.dtos.PostDto;
import com.lansavio.repository.network.mobileapi.dtos.PostFeedItemDto;
import com.lansavio.repository.network.mobileapi.dtos.PostKind;
import com.lansavio.repository.network.mobileapi.dtos.PostPermissionDto;
import com.lansavio.repository.network.mobileapi.dtos.PrayerPostDto;
import com.lansavio.repository.network.mobileapi.dtos.PreviewDto;
import com.lansavio.repository.network.mobileapi.dtos.ReactionCountDto;
import com.lansavio.repository.network.mobileapi.dtos.ReactionInfoDto;
import com.lansavio.repository.network.mobileapi.dtos.ReactionKind;
import com.lansavio.repository.network.mobileapi.dtos.ReferenceDto;
import com.lansavio.repository.network.mobileapi.dtos.RegularPostDto;
import com.lansavio.repository.network.mobileapi.dtos.ReplyDto;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AccountMapper;
import unnamed.RepoMappersKt;
import unnamed.PostMappersKt;
import kotlin.NoWhenBranchMatchedException;
import unnamed.Reaction;
import kotlin.Pair;

public abstract class MappersKt {
   /**
    * Turns a model reaction kind into the network enum for sending. It keys on ordinals, while
    * toReactionKind keys on constant names. Whether the two directions agree therefore depends on
    * the model enum's declaration order. Nothing here ever yields the network unknown value. A
    * null argument throws NullPointerException from ordinal().
    */
   public static final ReactionKind toReactionKindDto(com.lansavio.repository.feed.models.reaction.ReactionKind kind) {
      ReactionKind result;
      // The switch uses the model enum's declaration position, not its name. Ordinals 0 to 5 map
      // in order to like, amen, praying, agree, praiseTheLord and standFirm. Reordering or
      // inserting a constant in the model ReactionKind silently changes which network value is
      // sent. Any ordinal above 5 throws NoWhenBranchMatchedException.
      switch (kind.ordinal()) {
         case 0:
            result = ReactionKind.like;
            break;
         case 1:
            result = ReactionKind.amen;
            break;
         case 2:
            result = ReactionKind.praying;
            break;
         case 3:
            result = ReactionKind.agree;
            break;
         case 4:
            result = ReactionKind.praiseTheLord;
            break;
         case 5:
            result = ReactionKind.standFirm;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   /**
    * Always returns a new Group built from the account's id, alias, avatar URL and token, even
    * when the input is a User. Only a Group input can carry its own kind over. Example: a User
    * with id 7 gives a Group with id 7 and kind "general". A null info gets past the instanceof
    * test, because instanceof is false for null, and then throws NullPointerException at getId().
    */
   public static final AccountInfo.Group toGroupInfo(AccountInfo info) {
      AccountInfo.Group group = info instanceof AccountInfo.Group ? (AccountInfo.Group) info : null;
      String kind = group != null ? group.kind : null;
      // A Group whose kind field is null lands here as well, so the returned Group never has a
      // null kind.
      if (kind == null) {
         kind = "general";
      }

      return new AccountInfo.Group(info.getId(), info.getAlias(), info.getAvatarUrl(), info.getToken(), kind);
   }

   /**
    * Builds a Group straight from the DTO fields and never looks at dto.kind. A DTO that describes
    * a user, or an account of unknown kind, still becomes a Group; toAccountInfo would build a
    * User or throw instead. A null groupKind becomes "general". toPost uses this for announcement
    * and event announcement destinations.
    */
   public static final AccountInfo.Group groupInfoFromDto(AccountInfoDto dto) {
      String groupKind = dto.groupKind;
      AccountInfo.Group group = new AccountInfo.Group(
         dto.id,
         dto.alias,
         dto.avatarUrl,
         dto.token,
         groupKind == null ? "general" : groupKind
      );
      return group;
   }

   /**
    * Reports the network kind for a model item by testing its runtime type, in a fixed order. The
    * first matching test wins, so if one of these model types ever extends another, the earlier
    * test decides. A null item matches none of the tests and throws NoWhenBranchMatchedException.
    * The network unknown kind is never returned.
    */
   public static final FeedItemKind feedItemKindOf(FeedItem item) {
      FeedItemKind result;
      if (item instanceof Post) {
         result = FeedItemKind.post;
      } else if (item instanceof Event) {
         result = FeedItemKind.event;
      } else if (item instanceof Bulletin) {
         result = FeedItemKind.bulletin;
      } else if (item instanceof Newsletter) {
         result = FeedItemKind.newsletter;
      } else {
         // Any FeedItem subtype beyond these five throws NoWhenBranchMatchedException. A new subtype has to
         // be added here before its kind can be reported.
         if (!(item instanceof Note)) {
            throw new NoWhenBranchMatchedException();
         }

         result = FeedItemKind.note;
      }

      return result;
   }

   /**
    * Builds a map from reaction kind to count, in first-seen order, because LinkedHashMap keeps
    * insertion order. If two entries share a kind, the later count replaces the earlier one, but
    * the key keeps its first position. Example: [like 2, amen 1, like 5] gives {LIKE=5, AMEN=1}.
    * An empty list gives an empty map. A null list throws NullPointerException, so every caller
    * checks for null first and substitutes an empty map.
    */
   public static final Map toReactionCountMap(List list) {
      // The singleton forwards each element to toModelOrNull. A null element therefore throws
      // NullPointerException when its kind is read.
      MappersKt$toMap$1 transform = MappersKt$toMap$1.INSTANCE;
      Map map = new LinkedHashMap<>();
      for (Object dto : list) {
         // Counts whose reaction kind is unknown map to null and are dropped.
         ReactionCount count = (ReactionCount) transform.invoke(dto);
         if (count == null) {
            continue;
         }
         map.put(count.kind, count.count);
      }

      return map;
   }

   /**
    * Maps a standalone NoteDto to the same Note model that toFeedItem builds for note items.
    * Replies are not read from the DTO: the list is always empty, and only replyCount says how
    * many exist. createdDate must parse with ZonedDateTime.parse, which expects the ISO zoned
    * date-time format; anything else throws DateTimeParseException.
    */
   public static final Note toNote(NoteDto dto) {
      long id = dto.id;
      // toAccountInfo throws for a null DTO or a null kind (NullPointerException) and for the
      // unknown kind (IllegalStateException). A note with such an account fails as a whole.
      AccountInfo source = toAccountInfo(dto.source);
      AccountInfo destination = toAccountInfo(dto.destination);
      long mediaDestinationId = dto.mediaDestinationId;
      ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
      Iterable actionDtos = dto.actions;
      ArrayList actionList;
      if (actionDtos == null) {
         actionList = null;
      } else {
         actionList = new ArrayList<>();

         // Actions for which toPostAction returns null are dropped, so one unrecognised action
         // does not fail the note. The remaining actions keep their list order until the set is
         // built.
         for (PostAction action : (Iterable<PostAction>) actionDtos) {
            com.lansavio.repository.models.post.PostAction mapped = PostMappersKt.toPostAction(action);
            if (mapped != null) {
               actionList.add(mapped);
            }
         }
      }

      EnumSet actions;
      // EnumSet.copyOf on a plain collection throws IllegalArgumentException when that collection
      // is empty. The empty case, including a list whose actions were all dropped, therefore goes
      // to noneOf. An action listed twice appears once in the set.
      if (actionList != null && !actionList.isEmpty()) {
         actions = EnumSet.copyOf(actionList);
      } else {
         actions = EnumSet.noneOf(com.lansavio.repository.models.post.PostAction.class);
      }

      ReactionKind myReactionKind = dto.myReactionKind;
      // A network kind with no model counterpart also gives null here, so the model cannot tell it
      // apart from "no reaction by me".
      com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
      List reactionCounts = dto.reactionCounts;
      // A missing list gives the immutable Collections.emptyMap(), while a present list gives a
      // mutable LinkedHashMap. Code that receives this map cannot count on being able to modify
      // it.
      Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
      String recentReactionName = dto.recentReactionName;
      List replies = java.util.Collections.emptyList();
      Integer replyCountValue = dto.replyCount;
      // A missing count reads as 0, so an absent count and a real zero look the same in the model.
      // The flag count below follows the same rule.
      int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
      Integer flagCountValue = dto.flagCount;
      int flagCount = flagCountValue == null ? 0 : flagCountValue.intValue();
      String text = dto.text;
      VersePreview verse = RepoMappersKt.toVersePreview(dto.verse);
      String title = dto.title;
      ReferenceDto referenceDto = dto.reference;
      // The reference is optional: a null DTO reference stays null, and only a present one goes
      // through PostMappersKt.toReference.
      Reference reference = referenceDto == null ? null : PostMappersKt.toReference(referenceDto);
      return new Note(id, source, destination, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, verse, title, reference);
   }

   /**
    * Maps one reply. Unlike the feed and post mappers, it accepts a missing source, which stays
    * null. It also keeps createdDate as the raw string instead of parsing it, so a malformed date
    * does not throw here. Mentions, assets and actions that their converters reject are dropped,
    * and a missing mentions or assets list becomes an empty list.
    */
   public static final Reply toReply(ReplyDto dto) {
      long id = dto.id;
      AccountInfoDto sourceDto = dto.source;
      // Only a present source goes through toAccountInfo, so a reply whose source has an unknown
      // kind still throws IllegalStateException.
      AccountInfo source = sourceDto == null ? null : toAccountInfo(sourceDto);
      String text = dto.text;
      Iterable mentionDtos = dto.mentions;
      List mentions;
      if (mentionDtos == null) {
         mentions = null;
      } else {
         ArrayList mentionList = new ArrayList<>();
         mentions = mentionList;

         // A mention for which toMention returns null is skipped. The rest keep their original
         // order.
         for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
            Mention.Account account = RepoMappersKt.toMention(mention);
            if (account != null) {
               mentionList.add(account);
            }
         }
      }

      // mentions is null only when the DTO had no list at all. A list whose entries were all
      // rejected stays an empty ArrayList.
      if (mentions == null) {
         mentions = java.util.Collections.emptyList();
      }

      PreviewDto previewDto = dto.preview;
      Preview preview = previewDto == null ? null : RepoMappersKt.toPreview(previewDto);
      Iterable assetDtos = dto.assets;
      List assets;
      if (assetDtos == null) {
         assets = null;
      } else {
         ArrayList assetList = new ArrayList<>();
         assets = assetList;

         // Assets follow the same rule: rejected conversions are skipped, order is kept, and a
         // missing list becomes an empty one below.
         for (AmberAssetDto assetDto : (Iterable<AmberAssetDto>) assetDtos) {
            AmberAsset asset = RepoMappersKt.toAmberAsset(assetDto);
            if (asset != null) {
               assetList.add(asset);
            }
         }
      }

      if (assets == null) {
         assets = java.util.Collections.emptyList();
      }

      boolean edited = dto.isEdited;
      // Kept as text, unlike every other createdDate in this class, which goes through
      // ZonedDateTime.parse.
      String createdDate = dto.createdDate;
      Iterable actionDtos = dto.actions;
      ArrayList actionList;
      if (actionDtos == null) {
         actionList = null;
      } else {
         actionList = new ArrayList<>();

         for (PostAction action : (Iterable<PostAction>) actionDtos) {
            com.lansavio.repository.models.post.PostAction mapped = PostMappersKt.toPostAction(action);
            if (mapped != null) {
               actionList.add(mapped);
            }
         }
      }

      EnumSet actions;
      // Same guard as for notes: copyOf would throw on an empty list, so an empty or fully
      // rejected action list becomes an empty set.
      if (actionList != null && !actionList.isEmpty()) {
         actions = EnumSet.copyOf(actionList);
      } else {
         actions = EnumSet.noneOf(com.lansavio.repository.models.post.PostAction.class);
      }

      ReactionKind myReactionKind = dto.myReactionKind;
      com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
      List reactionCounts = dto.reactionCounts;
      // Counts whose reaction kind has no model counterpart are dropped inside toReactionCountMap,
      // so the map can have fewer entries than the DTO list.
      Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
      Integer flagCountValue = dto.flagCount;
      int flagCount = flagCountValue == null ? 0 : flagCountValue.intValue();
      return new Reply(id, source, text, mentions, preview, assets, edited, createdDate, actions, reactionKind, reactionCountMap, flagCount);
   }

   /**
    * Picks the model account type from dto.kind. A null DTO, or a DTO with a null kind, throws
    * NullPointerException before any branch runs. Every feed and post mapper that calls this
    * therefore fails as a whole on such an account, and on the unknown kind, instead of returning
    * null.
    */
   public static final AccountInfo toAccountInfo(AccountInfoDto dto) {
      AccountKind kind = dto.kind;
      AccountInfo info;
      // The looked-up value picks the branch. 1 builds a User, 2 builds a Group, and 3 is rejected
      // with a message naming the account kind. Any other value throws NoWhenBranchMatchedException.
      switch (kind) {
         case user:
            info = new AccountInfo.User(dto.id, dto.alias, dto.avatarUrl, dto.token);
            break;
         case group: {
            // The same "general" fallback and the same fields as groupInfoFromDto, so both paths
            // build identical Groups from the same DTO.
            String groupKind = dto.groupKind;
            info = new AccountInfo.Group(
               dto.id,
               dto.alias,
               dto.avatarUrl,
               dto.token,
               groupKind == null ? "general" : groupKind
            );
            break;
         }
         case unknown:
            throw new IllegalStateException("Unknown account kind: " + dto.kind);
         default:
            throw new NoWhenBranchMatchedException();
      }

      return info;
   }

   /**
    * Returns null when the reaction kind has no model counterpart. Otherwise it pairs the kind
    * with each listed user, in list order.
    */
   public static final Pair toReactionInfo(ReactionInfoDto dto) {
      // An unknown reaction kind returns here before the users list is read. A null users list
      // therefore throws only for known kinds.
      com.lansavio.repository.feed.models.reaction.ReactionKind kind = toReactionKind(dto.kind);
      if (kind == null) {
         return null;
      }

      Iterable users = dto.users;
      // collectionSizeOrDefault presizes the list to the number of users when users is a
      // Collection, and to 10 otherwise.
      ArrayList reactions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(users, 10));

      for (AccountInfoDto user : (Iterable<AccountInfoDto>) users) {
         // Each entry is rebuilt as a User from its id, alias and avatar URL alone. The DTO's kind
         // and token are not read, so an entry that describes a group still becomes a User.
         reactions.add(new AccountInfo.User(user.id, user.alias, user.avatarUrl, null, 8));
      }

      return new Pair(kind, reactions);
   }

   /**
    * Maps any feed entry to its model, or returns null for an unknown item kind or an unknown post
    * kind. Work shared by every kind runs before the switch: both accounts are converted and the
    * actions mapped first. A bad account therefore fails even an item that would then return null.
    * Each branch requires its own payload (post, event, newsletter, bulletin or note) through
    * Objects.requireNonNull. Each branch maps replies through toReply, whereas toPost always
    * leaves replies empty.
    */
   public static final FeedItem toFeedItem(FeedItemDto dto) throws IOException {
      // Both accounts go through toAccountInfo, which throws on a missing or unknown-kind account.
      // The announcement branches later turn destination into a Group.
      AccountInfo source = toAccountInfo(dto.source);
      AccountInfo destination = toAccountInfo(dto.destination);
      Iterable actionDtos = dto.actions;
      ArrayList actionList;
      if (actionDtos == null) {
         actionList = null;
      } else {
         actionList = new ArrayList<>();

         for (PostAction action : (Iterable<PostAction>) actionDtos) {
            com.lansavio.repository.models.post.PostAction mapped = PostMappersKt.toPostAction(action);
            if (mapped != null) {
               actionList.add(mapped);
            }
         }
      }

      EnumSet actions;
      // copyOf rejects an empty collection, so an empty or fully rejected action list falls back
      // to noneOf.
      if (actionList != null && !actionList.isEmpty()) {
         actions = EnumSet.copyOf(actionList);
      } else {
         actions = EnumSet.noneOf(com.lansavio.repository.models.post.PostAction.class);
      }

      // A null kind makes the switch below throw NullPointerException.
      FeedItemKind feedItemKind = dto.kind;
      // Branch by looked-up value: 1 post, 2 event, 3 newsletter, 4 bulletin, 5 note, 6 no model
      // (falls through to return null). Any other value throws NoWhenBranchMatchedException.
      switch (feedItemKind) {
         case post: {
            PostFeedItemDto post = dto.post;
            // A post item without its post payload throws NullPointerException here instead of
            // producing a half-filled model.
            Objects.requireNonNull(post);
            long id = dto.id;
            long mediaDestinationId = dto.mediaDestinationId;
            // Each branch parses the date itself, so an unknown item kind never parses its date. A
            // malformed date in any other kind throws DateTimeParseException.
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind;
            if (myReactionKind == null) {
               reactionKind = null;
            } else {
               reactionKind = toReactionKind(myReactionKind);
            }

            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            Iterable replyDtos = dto.replies;
            ArrayList replyList;
            if (replyDtos == null) {
               replyList = null;
            } else {
               // Replies are mapped eagerly and in order. One reply whose source has an unknown
               // account kind throws, and that fails the whole item.
               replyList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(replyDtos, 10));

               for (ReplyDto reply : (Iterable<ReplyDto>) replyDtos) {
                  replyList.add(toReply(reply));
               }
            }

            List replies;
            if (replyList == null) {
               // A missing replies list becomes empty, while replyCount below comes from its own
               // DTO field. The count and the list size can therefore differ.
               replies = java.util.Collections.emptyList();
            } else {
               replies = replyList;
            }

            Integer replyCountValue = dto.replyCount;
            int replyCount;
            if (replyCountValue == null) {
               replyCount = 0;
            } else {
               // Auto-unboxing of a non-null Integer; only the null case needs the explicit 0.
               replyCount = replyCountValue;
            }

            Integer flagCountValue = dto.flagCount;
            int flagCount;
            if (flagCountValue == null) {
               flagCount = 0;
            } else {
               flagCount = flagCountValue;
            }

            PostKind postKind = post.kind;
            // Second switch, on the post's own kind. A null kind throws NullPointerException,
            // unknown returns null, and anything unlisted throws NoWhenBranchMatchedException.
            switch (postKind) {
               case regular: {
                  // Regular post text may be null: it is passed on unchecked. Announcement, event
                  // announcement and article text are required instead.
                  String text = post.text;
                  Iterable mentionDtos = post.mentions;
                  ArrayList mentionList;
                  if (mentionDtos == null) {
                     mentionList = null;
                  } else {
                     mentionList = new ArrayList<>();

                     for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                        Mention.Account account = RepoMappersKt.toMention(mention);
                        if (account != null) {
                           mentionList.add(account);
                        }
                     }
                  }

                  List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
                  boolean edited = post.isEdited;
                  PostPermissionDto permitted = post.permission;
                  // Regular, for-sale, prayer and article posts get their target from
                  // PostMappersKt.toPostTarget. Both announcement branches build a group target
                  // themselves from the minimum membership kind.
                  PostTarget target = permitted == null ? null : PostMappersKt.toPostTarget(permitted);
                  RegularPostDto regular = post.regular;
                  // The regular payload holds the assets and the preview. Without it this throws
                  // NullPointerException.
                  Objects.requireNonNull(regular);
                  Iterable assetDtos = regular.assets;
                  ArrayList assetList;
                  if (assetDtos == null) {
                     assetList = null;
                  } else {
                     assetList = new ArrayList<>();

                     for (AmberAssetDto assetDto : (Iterable<AmberAssetDto>) assetDtos) {
                        AmberAsset asset = RepoMappersKt.toAmberAsset(assetDto);
                        if (asset != null) {
                           assetList.add(asset);
                        }
                     }
                  }

                  List assets = assetList == null ? java.util.Collections.emptyList() : assetList;
                  PreviewDto previewDto = post.regular.preview;
                  Preview preview = previewDto == null ? null : RepoMappersKt.toPreview(previewDto);
                  return new Post.Regular(id, source, destination, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, mentions, edited, target, assets, preview);
               }
               case announcement: {
                  // The destination is forced to a Group. A User destination becomes a Group with
                  // kind "general", and a Group destination keeps its kind.
                  AccountInfo.Group group = toGroupInfo(destination);
                  String text = post.text;
                  // Announcement text is required; a null text throws NullPointerException.
                  Objects.requireNonNull(text);
                  Iterable mentionDtos = post.mentions;
                  ArrayList mentionList;
                  if (mentionDtos == null) {
                     mentionList = null;
                  } else {
                     mentionList = new ArrayList<>();

                     for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                        Mention.Account account = RepoMappersKt.toMention(mention);
                        if (account != null) {
                           mentionList.add(account);
                        }
                     }
                  }

                  List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
                  boolean edited = post.isEdited;
                  PostPermissionDto permitted = post.permission;
                  GroupMembershipKind minMembershipKind;
                  MembershipKind membershipKind;
                  PostTarget.Group target;
                  // The target is a group target only when the permission, its minMembershipKind
                  // and the kind mapped by AccountMapper are all present. Any missing link leaves
                  // target null instead of throwing. Example: a permission whose minMembershipKind
                  // is null gives a null target.
                  if (permitted != null && (minMembershipKind = permitted.minMembershipKind) != null && (membershipKind = AccountMapper.toMembershipKind(minMembershipKind)) != null) {
                     target = new PostTarget.Group(membershipKind);
                  } else {
                     target = null;
                  }

                  AnnouncementPostDto announcement = post.announcement;
                  Objects.requireNonNull(announcement);
                  String title = announcement.title;
                  // The banner is converted without a null check on the announcement's banner
                  // field.
                  AmberAsset.ImageSet banner = RepoMappersKt.toImageSet(post.announcement.banner);
                  // The end date must parse in the ISO zoned date-time format, or
                  // DateTimeParseException fails the whole item.
                  ZonedDateTime endAnnouncingDate = ZonedDateTime.parse(post.announcement.endAnnouncingDate);
                  String webAddress = post.announcement.webAddress;
                  return new Post.Announcement(id, source, group, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, mentions, edited, target, title, banner, endAnnouncingDate, webAddress);
               }
               case eventAnnouncement: {
                  // Same Group coercion of the destination, and the same group-only target rule,
                  // as the announcement branch.
                  AccountInfo.Group group = toGroupInfo(destination);
                  String text = post.text;
                  Objects.requireNonNull(text);
                  Iterable mentionDtos = post.mentions;
                  ArrayList mentionList;
                  if (mentionDtos == null) {
                     mentionList = null;
                  } else {
                     mentionList = new ArrayList<>();

                     for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                        Mention.Account account = RepoMappersKt.toMention(mention);
                        if (account != null) {
                           mentionList.add(account);
                        }
                     }
                  }

                  List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
                  boolean edited = post.isEdited;
                  PostPermissionDto permitted = post.permission;
                  GroupMembershipKind minMembershipKind;
                  MembershipKind membershipKind;
                  PostTarget.Group target;
                  if (permitted != null && (minMembershipKind = permitted.minMembershipKind) != null && (membershipKind = AccountMapper.toMembershipKind(minMembershipKind)) != null) {
                     target = new PostTarget.Group(membershipKind);
                  } else {
                     target = null;
                  }

                  EventAnnouncementPostDto eventAnnouncement = post.eventAnnouncement;
                  Objects.requireNonNull(eventAnnouncement);
                  // The calendar item comes from the eventAnnouncement payload, which is checked
                  // for null just above.
                  CalendarItem event = PostMappersKt.toCalendarItem(eventAnnouncement.event);
                  AmberAsset.ImageSet banner = RepoMappersKt.toImageSet(post.eventAnnouncement.banner);
                  return new Post.EventAnnouncement(id, source, group, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, mentions, edited, target, event, banner);
               }
               case forSale: {
                  // For-sale text may be null. The price, the or-best-offer flag, the location and
                  // the sold flag all come from the required forSale payload.
                  String text = post.text;
                  Iterable mentionDtos = post.mentions;
                  ArrayList mentionList;
                  if (mentionDtos == null) {
                     mentionList = null;
                  } else {
                     mentionList = new ArrayList<>();

                     for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                        Mention.Account account = RepoMappersKt.toMention(mention);
                        if (account != null) {
                           mentionList.add(account);
                        }
                     }
                  }

                  List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
                  boolean edited = post.isEdited;
                  PostPermissionDto permitted = post.permission;
                  PostTarget target = permitted == null ? null : PostMappersKt.toPostTarget(permitted);
                  ForSalePostDto forSale = post.forSale;
                  Objects.requireNonNull(forSale);
                  Iterable assetDtos = forSale.assets;
                  ArrayList assetList;
                  if (assetDtos == null) {
                     assetList = null;
                  } else {
                     assetList = new ArrayList<>();

                     for (AmberAssetDto assetDto : (Iterable<AmberAssetDto>) assetDtos) {
                        AmberAsset asset = RepoMappersKt.toAmberAsset(assetDto);
                        if (asset != null) {
                           assetList.add(asset);
                        }
                     }
                  }

                  List assets = assetList == null ? java.util.Collections.emptyList() : assetList;
                  PreviewDto previewDto = post.forSale.preview;
                  Preview preview = previewDto == null ? null : RepoMappersKt.toPreview(previewDto);
                  ForSalePostDto forSaleDetails = post.forSale;
                  // Copied as a primitive double, with no rounding or currency handling here.
                  double price = forSaleDetails.price;
                  boolean orBestOffer = forSaleDetails.isOrBestOffer;
                  String location = forSaleDetails.location;
                  boolean sold = forSaleDetails.isSold;
                  return new Post.ForSale(
                     id, source, destination, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, mentions, edited, target, assets, preview, price, orBestOffer, location, sold
                  );
               }
               case prayer: {
                  // Prayer text may be null. Assets and preview come from the required prayer
                  // payload, as in a regular post.
                  String text = post.text;
                  Iterable mentionDtos = post.mentions;
                  ArrayList mentionList;
                  if (mentionDtos == null) {
                     mentionList = null;
                  } else {
                     mentionList = new ArrayList<>();

                     for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                        Mention.Account account = RepoMappersKt.toMention(mention);
                        if (account != null) {
                           mentionList.add(account);
                        }
                     }
                  }

                  List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
                  boolean edited = post.isEdited;
                  PostPermissionDto permitted = post.permission;
                  PostTarget target = permitted == null ? null : PostMappersKt.toPostTarget(permitted);
                  PrayerPostDto prayerPost = post.prayer;
                  Objects.requireNonNull(prayerPost);
                  Iterable assetDtos = prayerPost.assets;
                  ArrayList assetList;
                  if (assetDtos == null) {
                     assetList = null;
                  } else {
                     assetList = new ArrayList<>();

                     for (AmberAssetDto assetDto : (Iterable<AmberAssetDto>) assetDtos) {
                        AmberAsset asset = RepoMappersKt.toAmberAsset(assetDto);
                        if (asset != null) {
                           assetList.add(asset);
                        }
                     }
                  }

                  List assets = assetList == null ? java.util.Collections.emptyList() : assetList;
                  PreviewDto previewDto = post.prayer.preview;
                  Preview preview = previewDto == null ? null : RepoMappersKt.toPreview(previewDto);
                  PrayerPostDto prayerDetails = post.prayer;
                  // The prayer-specific content is assembled by PostMappersKt.toPrayer from the
                  // payload's kind, recipient and content.
                  Prayer prayer = PostMappersKt.toPrayer(prayerDetails.kind, prayerDetails.recipient, prayerDetails.content);
                  return new Post.Prayer(
                     id, source, destination, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, mentions, edited, target, assets, preview, prayer
                  );
               }
               case article: {
                  String text = post.text;
                  // Article text is required, and so is the title a few steps below.
                  Objects.requireNonNull(text);
                  Iterable mentionDtos = post.mentions;
                  ArrayList mentionList;
                  if (mentionDtos == null) {
                     mentionList = null;
                  } else {
                     mentionList = new ArrayList<>();

                     for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                        Mention.Account account = RepoMappersKt.toMention(mention);
                        if (account != null) {
                           mentionList.add(account);
                        }
                     }
                  }

                  List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
                  boolean edited = post.isEdited;
                  PostPermissionDto permitted = post.permission;
                  PostTarget target = permitted == null ? null : PostMappersKt.toPostTarget(permitted);
                  ArticlePostDto article = post.article;
                  Objects.requireNonNull(article);
                  String title = article.title;
                  Objects.requireNonNull(title);
                  AmberAssetDto heroImageDto = post.article.heroImage;
                  // The converted hero image is cast to ImageSet, so an asset that converts to
                  // another AmberAsset type throws ClassCastException. A missing hero image, or a
                  // null conversion result, ends up as null.
                  AmberAsset.ImageSet heroImage = heroImageDto == null ? null : (AmberAsset.ImageSet) RepoMappersKt.toAmberAsset(heroImageDto);
                  String caption = post.article.caption;
                  return new Post.Article(id, source, destination, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, mentions, edited, target, title, heroImage, caption);
               }
               // An unknown post kind yields no model. The caller gets null, just as for an
               // unknown item kind.
               case unknown:
                  return null;
               default:
                  throw new NoWhenBranchMatchedException();
            }
         }
         // Event items have no text, mentions or target. Their content is the calendar item
         // converted from event.details.
         case event: {
            long id = dto.id;
            long mediaDestinationId = dto.mediaDestinationId;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            Iterable replyDtos = dto.replies;
            List replyList;
            if (replyDtos == null) {
               replyList = null;
            } else {
               ArrayList mappedReplies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(replyDtos, 10));

               for (ReplyDto reply : (Iterable<ReplyDto>) replyDtos) {
                  mappedReplies.add(toReply(reply));
               }

               replyList = mappedReplies;
            }

            List replies = replyList == null ? java.util.Collections.emptyList() : replyList;
            Integer replyCountValue = dto.replyCount;
            int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
            Integer flagCountValue = dto.flagCount;
            int flagCount = flagCountValue == null ? 0 : flagCountValue.intValue();
            EventFeedItemDto event = dto.event;
            // An event item without its event payload throws NullPointerException, after its
            // replies have already been mapped.
            Objects.requireNonNull(event);
            CalendarItem details = PostMappersKt.toCalendarItem(event.details);
            return new Event(id, source, destination, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, details);
         }
         // The newsletter payload is checked before the reaction and reply work. A missing payload
         // therefore fails before any reply is mapped.
         case newsletter: {
            long id = dto.id;
            long mediaDestinationId = dto.mediaDestinationId;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            NewsletterFeedItemDto newsletter = dto.newsletter;
            Objects.requireNonNull(newsletter);
            String title = newsletter.title;
            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            Iterable replyDtos = dto.replies;
            List replyList;
            if (replyDtos == null) {
               replyList = null;
            } else {
               ArrayList mappedReplies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(replyDtos, 10));

               for (ReplyDto reply : (Iterable<ReplyDto>) replyDtos) {
                  mappedReplies.add(toReply(reply));
               }

               replyList = mappedReplies;
            }

            List replies = replyList == null ? java.util.Collections.emptyList() : replyList;
            Integer replyCountValue = dto.replyCount;
            int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
            Integer flagCountValue = dto.flagCount;
            int flagCount = flagCountValue == null ? 0 : flagCountValue.intValue();
            NewsletterFeedItemDto newsletterDetails = dto.newsletter;
            // Subtitle and cover URL are passed through unchecked and may be null.
            String subtitle = newsletterDetails.subtitle;
            String coverUrl = newsletterDetails.coverUrl;
            return new Newsletter(id, source, destination, mediaDestinationId, createdDate, title, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, subtitle, coverUrl);
         }
         // Bulletins reuse the newsletter payload type with the same fields. Only the DTO field
         // read, bulletin, and the model class, Bulletin, differ.
         case bulletin: {
            long id = dto.id;
            long mediaDestinationId = dto.mediaDestinationId;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            NewsletterFeedItemDto bulletin = dto.bulletin;
            Objects.requireNonNull(bulletin);
            String title = bulletin.title;
            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            Iterable replyDtos = dto.replies;
            List replyList;
            if (replyDtos == null) {
               replyList = null;
            } else {
               ArrayList mappedReplies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(replyDtos, 10));

               for (ReplyDto reply : (Iterable<ReplyDto>) replyDtos) {
                  mappedReplies.add(toReply(reply));
               }

               replyList = mappedReplies;
            }

            List replies = replyList == null ? java.util.Collections.emptyList() : replyList;
            Integer replyCountValue = dto.replyCount;
            int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
            Integer flagCountValue = dto.flagCount;
            int flagCount = flagCountValue == null ? 0 : flagCountValue.intValue();
            NewsletterFeedItemDto bulletinDetails = dto.bulletin;
            String subtitle = bulletinDetails.subtitle;
            String coverUrl = bulletinDetails.coverUrl;
            return new Bulletin(id, source, destination, mediaDestinationId, createdDate, title, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, subtitle, coverUrl);
         }
         // Builds the same Note model as toNote, but from the item's note payload, and with
         // replies mapped instead of left empty.
         case note: {
            long id = dto.id;
            long mediaDestinationId = dto.mediaDestinationId;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            Iterable replyDtos = dto.replies;
            List replyList;
            if (replyDtos == null) {
               replyList = null;
            } else {
               ArrayList mappedReplies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(replyDtos, 10));
               replyList = mappedReplies;

               for (ReplyDto reply : (Iterable<ReplyDto>) replyDtos) {
                  mappedReplies.add(toReply(reply));
               }
            }

            List replies = replyList == null ? java.util.Collections.emptyList() : replyList;
            Integer replyCountValue = dto.replyCount;
            int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
            Integer flagCountValue = dto.flagCount;
            int flagCount = flagCountValue == null ? 0 : flagCountValue.intValue();
            NoteFeedItemDto note = dto.note;
            Objects.requireNonNull(note);
            String text = note.text;
            // Verse, title and reference all come from the note payload. Only the reference gets a
            // null check, and a missing reference stays null.
            VersePreview verse = RepoMappersKt.toVersePreview(dto.note.verse);
            NoteFeedItemDto noteDetails = dto.note;
            String title = noteDetails.title;
            ReferenceDto referenceDto = noteDetails.reference;
            Reference reference = referenceDto == null ? null : PostMappersKt.toReference(referenceDto);
            return new Note(id, source, destination, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, verse, title, reference);
         }
         // Unknown items leave the switch and return null, after the shared account and action
         // work has already run.
         case unknown:
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return null;
   }

   /**
    * Maps a single post DTO to its model, or returns null for an unknown kind. Unlike toFeedItem,
    * each branch converts its own accounts and date. An unknown kind therefore returns null
    * without touching either. Replies are always an empty list, and replyCount comes from the DTO.
    * Announcement and event announcement destinations go through groupInfoFromDto, which builds a
    * Group whatever the account kind.
    */
   public static final Post toPost(PostDto dto) throws IOException {
      PostKind postKind = dto.kind;
      Post post;
      // 1 regular, 2 announcement, 3 event announcement, 4 for sale, 5 prayer, 6 article, 7 no
      // model (null). Any other value throws NoWhenBranchMatchedException.
      switch (postKind) {
         case regular: {
            long id = dto.id;
            // Source and destination must be known-kind accounts; toAccountInfo throws for a
            // missing, null-kind or unknown-kind account.
            AccountInfo source = toAccountInfo(dto.source);
            AccountInfo destination = toAccountInfo(dto.destination);
            long mediaDestinationId = dto.mediaDestinationId;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            Iterable actionDtos = dto.actions;
            ArrayList actionList;
            if (actionDtos == null) {
               actionList = null;
            } else {
               actionList = new ArrayList<>();

               for (PostAction action : (Iterable<PostAction>) actionDtos) {
                  com.lansavio.repository.models.post.PostAction mapped = PostMappersKt.toPostAction(action);
                  if (mapped != null) {
                     actionList.add(mapped);
                  }
               }
            }

            EnumSet actions;
            // Same empty guard as elsewhere: EnumSet.copyOf would throw IllegalArgumentException
            // on an empty list.
            if (actionList != null && !actionList.isEmpty()) {
               actions = EnumSet.copyOf(actionList);
            } else {
               actions = EnumSet.noneOf(com.lansavio.repository.models.post.PostAction.class);
            }

            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            // toPost never fills replies. The model gets an empty list, and replyCount alone
            // reports how many there are.
            List replies = java.util.Collections.emptyList();
            Integer replyCountValue = dto.replyCount;
            int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
            Integer flagCountValue = dto.flagCount;
            int flagCount = flagCountValue != null ? flagCountValue.intValue() : 0;
            String text = dto.text;
            Iterable mentionDtos = dto.mentions;
            ArrayList mentionList;
            if (mentionDtos == null) {
               mentionList = null;
            } else {
               mentionList = new ArrayList<>();

               for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                  Mention.Account account = RepoMappersKt.toMention(mention);
                  if (account != null) {
                     mentionList.add(account);
                  }
               }
            }

            List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
            boolean edited = dto.isEdited;
            PostPermissionDto permitted = dto.permission;
            PostTarget target = permitted == null ? null : PostMappersKt.toPostTarget(permitted);
            RegularPostDto regular = dto.regular;
            // The regular payload is required. It supplies the assets and the preview read below.
            Objects.requireNonNull(regular);
            Iterable assetDtos = regular.assets;
            ArrayList assetList;
            if (assetDtos == null) {
               assetList = null;
            } else {
               assetList = new ArrayList<>();

               for (AmberAssetDto assetDto : (Iterable<AmberAssetDto>) assetDtos) {
                  AmberAsset asset = RepoMappersKt.toAmberAsset(assetDto);
                  if (asset != null) {
                     assetList.add(asset);
                  }
               }
            }

            List assets = assetList == null ? java.util.Collections.emptyList() : assetList;
            PreviewDto previewDto = dto.regular.preview;
            Preview preview = previewDto == null ? null : RepoMappersKt.toPreview(previewDto);
            post = new Post.Regular(
               id, source, destination, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, mentions, edited, target, assets, preview
            );
            break;
         }
         case announcement: {
            long id = dto.id;
            AccountInfo source = toAccountInfo(dto.source);
            // groupInfoFromDto reads the destination DTO directly. An announcement to an account
            // of any kind, even unknown, becomes a Group instead of throwing; only the source is
            // checked by kind.
            AccountInfo.Group group = groupInfoFromDto(dto.destination);
            long mediaDestinationId = dto.mediaDestinationId;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            Iterable actionDtos = dto.actions;
            ArrayList actionList;
            if (actionDtos == null) {
               actionList = null;
            } else {
               actionList = new ArrayList<>();

               for (PostAction action : (Iterable<PostAction>) actionDtos) {
                  com.lansavio.repository.models.post.PostAction mapped = PostMappersKt.toPostAction(action);
                  if (mapped != null) {
                     actionList.add(mapped);
                  }
               }
            }

            EnumSet actions;
            if (actionList != null && !actionList.isEmpty()) {
               actions = EnumSet.copyOf(actionList);
            } else {
               actions = EnumSet.noneOf(com.lansavio.repository.models.post.PostAction.class);
            }

            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            List replies = java.util.Collections.emptyList();
            Integer replyCountValue = dto.replyCount;
            int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
            Integer flagCountValue = dto.flagCount;
            int flagCount = flagCountValue != null ? flagCountValue.intValue() : 0;
            String text = dto.text;
            // Announcement text is required and throws NullPointerException when missing.
            Objects.requireNonNull(text);
            Iterable mentionDtos = dto.mentions;
            ArrayList mentionList;
            if (mentionDtos == null) {
               mentionList = null;
            } else {
               mentionList = new ArrayList<>();

               for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                  Mention.Account account = RepoMappersKt.toMention(mention);
                  if (account != null) {
                     mentionList.add(account);
                  }
               }
            }

            List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
            boolean edited = dto.isEdited;
            PostPermissionDto permitted = dto.permission;
            GroupMembershipKind minMembershipKind;
            MembershipKind membershipKind;
            PostTarget.Group target;
            // Group target only when the permission, minMembershipKind and the mapped membership
            // kind are all non-null; otherwise target is null.
            if (permitted != null && (minMembershipKind = permitted.minMembershipKind) != null && (membershipKind = AccountMapper.toMembershipKind(minMembershipKind)) != null) {
               target = new PostTarget.Group(membershipKind);
            } else {
               target = null;
            }

            AnnouncementPostDto announcement = dto.announcement;
            Objects.requireNonNull(announcement);
            String title = announcement.title;
            AmberAsset.ImageSet banner = RepoMappersKt.toImageSet(dto.announcement.banner);
            // The end date must parse in the ISO zoned date-time format, or DateTimeParseException
            // is thrown.
            ZonedDateTime endAnnouncingDate = ZonedDateTime.parse(dto.announcement.endAnnouncingDate);
            String webAddress = dto.announcement.webAddress;
            post = new Post.Announcement(
               id, source, group, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, mentions, edited, target, title, banner, endAnnouncingDate, webAddress
            );
            break;
         }
         case eventAnnouncement: {
            long id = dto.id;
            AccountInfo source = toAccountInfo(dto.source);
            // Same direct Group construction as the announcement branch, so the destination's
            // account kind is not checked.
            AccountInfo.Group group = groupInfoFromDto(dto.destination);
            long mediaDestinationId = dto.mediaDestinationId;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            Iterable actionDtos = dto.actions;
            ArrayList actionList;
            if (actionDtos == null) {
               actionList = null;
            } else {
               actionList = new ArrayList<>();

               for (PostAction action : (Iterable<PostAction>) actionDtos) {
                  com.lansavio.repository.models.post.PostAction mapped = PostMappersKt.toPostAction(action);
                  if (mapped != null) {
                     actionList.add(mapped);
                  }
               }
            }

            EnumSet actions;
            if (actionList != null && !actionList.isEmpty()) {
               actions = EnumSet.copyOf(actionList);
            } else {
               actions = EnumSet.noneOf(com.lansavio.repository.models.post.PostAction.class);
            }

            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            List replies = java.util.Collections.emptyList();
            Integer replyCountValue = dto.replyCount;
            int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
            Integer flagCountValue = dto.flagCount;
            int flagCount = flagCountValue != null ? flagCountValue.intValue() : 0;
            String text = dto.text;
            Objects.requireNonNull(text);
            Iterable mentionDtos = dto.mentions;
            ArrayList mentionList;
            if (mentionDtos == null) {
               mentionList = null;
            } else {
               mentionList = new ArrayList<>();

               for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                  Mention.Account account = RepoMappersKt.toMention(mention);
                  if (account != null) {
                     mentionList.add(account);
                  }
               }
            }

            List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
            boolean edited = dto.isEdited;
            PostPermissionDto permitted = dto.permission;
            GroupMembershipKind minMembershipKind;
            MembershipKind membershipKind;
            PostTarget.Group target;
            if (permitted != null && (minMembershipKind = permitted.minMembershipKind) != null && (membershipKind = AccountMapper.toMembershipKind(minMembershipKind)) != null) {
               target = new PostTarget.Group(membershipKind);
            } else {
               target = null;
            }

            EventAnnouncementPostDto eventAnnouncement = dto.eventAnnouncement;
            Objects.requireNonNull(eventAnnouncement);
            // The calendar item is converted from the required eventAnnouncement payload, and the
            // banner from the same payload.
            CalendarItem event = PostMappersKt.toCalendarItem(eventAnnouncement.event);
            AmberAsset.ImageSet banner = RepoMappersKt.toImageSet(dto.eventAnnouncement.banner);
            post = new Post.EventAnnouncement(
               id, source, group, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, mentions, edited, target, event, banner
            );
            break;
         }
         case forSale: {
            long id = dto.id;
            AccountInfo source = toAccountInfo(dto.source);
            AccountInfo destination = toAccountInfo(dto.destination);
            long mediaDestinationId = dto.mediaDestinationId;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            Iterable actionDtos = dto.actions;
            ArrayList actionList;
            if (actionDtos == null) {
               actionList = null;
            } else {
               actionList = new ArrayList<>();

               for (PostAction action : (Iterable<PostAction>) actionDtos) {
                  com.lansavio.repository.models.post.PostAction mapped = PostMappersKt.toPostAction(action);
                  if (mapped != null) {
                     actionList.add(mapped);
                  }
               }
            }

            EnumSet actions;
            if (actionList != null && !actionList.isEmpty()) {
               actions = EnumSet.copyOf(actionList);
            } else {
               actions = EnumSet.noneOf(com.lansavio.repository.models.post.PostAction.class);
            }

            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            List replies = java.util.Collections.emptyList();
            Integer replyCountValue = dto.replyCount;
            int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
            Integer flagCountValue = dto.flagCount;
            int flagCount = flagCountValue != null ? flagCountValue.intValue() : 0;
            // For-sale text is not checked and may be null.
            String text = dto.text;
            Iterable mentionDtos = dto.mentions;
            ArrayList mentionList;
            if (mentionDtos == null) {
               mentionList = null;
            } else {
               mentionList = new ArrayList<>();

               for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                  Mention.Account account = RepoMappersKt.toMention(mention);
                  if (account != null) {
                     mentionList.add(account);
                  }
               }
            }

            List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
            boolean edited = dto.isEdited;
            PostPermissionDto permitted = dto.permission;
            PostTarget target = permitted == null ? null : PostMappersKt.toPostTarget(permitted);
            ForSalePostDto forSale = dto.forSale;
            // The forSale payload holds the assets, the preview and the sale fields, so it is
            // required.
            Objects.requireNonNull(forSale);
            Iterable assetDtos = forSale.assets;
            ArrayList assetList;
            if (assetDtos == null) {
               assetList = null;
            } else {
               assetList = new ArrayList<>();

               for (AmberAssetDto assetDto : (Iterable<AmberAssetDto>) assetDtos) {
                  AmberAsset asset = RepoMappersKt.toAmberAsset(assetDto);
                  if (asset != null) {
                     assetList.add(asset);
                  }
               }
            }

            List assets = assetList == null ? java.util.Collections.emptyList() : assetList;
            PreviewDto previewDto = dto.forSale.preview;
            Preview preview = previewDto == null ? null : RepoMappersKt.toPreview(previewDto);
            ForSalePostDto forSaleDetails = dto.forSale;
            double price = forSaleDetails.price;
            boolean orBestOffer = forSaleDetails.isOrBestOffer;
            String location = forSaleDetails.location;
            boolean sold = forSaleDetails.isSold;
            post = new Post.ForSale(
               id,
               source,
               destination,
               mediaDestinationId,
               createdDate,
               actions,
               reactionKind,
               reactionCountMap,
               recentReactionName,
               replies,
               replyCount,
               flagCount,
               text,
               mentions,
               edited,
               target,
               assets,
               preview,
               price,
               orBestOffer,
               location,
               sold
            );
            break;
         }
         case prayer: {
            long id = dto.id;
            AccountInfo source = toAccountInfo(dto.source);
            AccountInfo destination = toAccountInfo(dto.destination);
            long mediaDestinationId = dto.mediaDestinationId;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            Iterable actionDtos = dto.actions;
            ArrayList actionList;
            if (actionDtos == null) {
               actionList = null;
            } else {
               actionList = new ArrayList<>();

               for (PostAction action : (Iterable<PostAction>) actionDtos) {
                  com.lansavio.repository.models.post.PostAction mapped = PostMappersKt.toPostAction(action);
                  if (mapped != null) {
                     actionList.add(mapped);
                  }
               }
            }

            EnumSet actions;
            if (actionList != null && !actionList.isEmpty()) {
               actions = EnumSet.copyOf(actionList);
            } else {
               actions = EnumSet.noneOf(com.lansavio.repository.models.post.PostAction.class);
            }

            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            List replies = java.util.Collections.emptyList();
            Integer replyCountValue = dto.replyCount;
            int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
            Integer flagCountValue = dto.flagCount;
            int flagCount = flagCountValue != null ? flagCountValue.intValue() : 0;
            // Prayer text is not checked and may be null.
            String text = dto.text;
            Iterable mentionDtos = dto.mentions;
            ArrayList mentionList;
            if (mentionDtos == null) {
               mentionList = null;
            } else {
               mentionList = new ArrayList<>();

               for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                  Mention.Account account = RepoMappersKt.toMention(mention);
                  if (account != null) {
                     mentionList.add(account);
                  }
               }
            }

            List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
            boolean edited = dto.isEdited;
            PostPermissionDto permitted = dto.permission;
            PostTarget target = permitted == null ? null : PostMappersKt.toPostTarget(permitted);
            PrayerPostDto prayerPost = dto.prayer;
            // The prayer payload is required for the assets, the preview and the prayer content.
            Objects.requireNonNull(prayerPost);
            Iterable assetDtos = prayerPost.assets;
            ArrayList assetList;
            if (assetDtos == null) {
               assetList = null;
            } else {
               assetList = new ArrayList<>();

               for (AmberAssetDto assetDto : (Iterable<AmberAssetDto>) assetDtos) {
                  AmberAsset asset = RepoMappersKt.toAmberAsset(assetDto);
                  if (asset != null) {
                     assetList.add(asset);
                  }
               }
            }

            List assets = assetList == null ? java.util.Collections.emptyList() : assetList;
            PreviewDto previewDto = dto.prayer.preview;
            Preview preview = previewDto == null ? null : RepoMappersKt.toPreview(previewDto);
            PrayerPostDto prayerDetails = dto.prayer;
            // PostMappersKt.toPrayer combines the payload's kind, recipient and content into the
            // Prayer model.
            Prayer prayer = PostMappersKt.toPrayer(prayerDetails.kind, prayerDetails.recipient, prayerDetails.content);
            post = new Post.Prayer(
               id,
               source,
               destination,
               mediaDestinationId,
               createdDate,
               actions,
               reactionKind,
               reactionCountMap,
               recentReactionName,
               replies,
               replyCount,
               flagCount,
               text,
               mentions,
               edited,
               target,
               assets,
               preview,
               prayer
            );
            break;
         }
         case article: {
            long id = dto.id;
            AccountInfo source = toAccountInfo(dto.source);
            AccountInfo destination = toAccountInfo(dto.destination);
            long mediaDestinationId = dto.mediaDestinationId;
            ZonedDateTime createdDate = ZonedDateTime.parse(dto.createdDate);
            Iterable actionDtos = dto.actions;
            ArrayList actionList;
            if (actionDtos == null) {
               actionList = null;
            } else {
               actionList = new ArrayList<>();

               for (PostAction action : (Iterable<PostAction>) actionDtos) {
                  com.lansavio.repository.models.post.PostAction mapped = PostMappersKt.toPostAction(action);
                  if (mapped != null) {
                     actionList.add(mapped);
                  }
               }
            }

            EnumSet actions;
            if (actionList != null && !actionList.isEmpty()) {
               actions = EnumSet.copyOf(actionList);
            } else {
               actions = EnumSet.noneOf(com.lansavio.repository.models.post.PostAction.class);
            }

            ReactionKind myReactionKind = dto.myReactionKind;
            com.lansavio.repository.feed.models.reaction.ReactionKind reactionKind = myReactionKind == null ? null : toReactionKind(myReactionKind);
            List reactionCounts = dto.reactionCounts;
            Map reactionCountMap = reactionCounts == null ? java.util.Collections.emptyMap() : toReactionCountMap(reactionCounts);
            String recentReactionName = dto.recentReactionName;
            List replies = java.util.Collections.emptyList();
            Integer replyCountValue = dto.replyCount;
            int replyCount = replyCountValue == null ? 0 : replyCountValue.intValue();
            Integer flagCountValue = dto.flagCount;
            int flagCount = flagCountValue != null ? flagCountValue.intValue() : 0;
            String text = dto.text;
            // Article text is required, as is the article title below.
            Objects.requireNonNull(text);
            Iterable mentionDtos = dto.mentions;
            ArrayList mentionList;
            if (mentionDtos == null) {
               mentionList = null;
            } else {
               mentionList = new ArrayList<>();

               for (MentionDto mention : (Iterable<MentionDto>) mentionDtos) {
                  Mention.Account account = RepoMappersKt.toMention(mention);
                  if (account != null) {
                     mentionList.add(account);
                  }
               }
            }

            List mentions = mentionList == null ? java.util.Collections.emptyList() : mentionList;
            boolean edited = dto.isEdited;
            PostPermissionDto permitted = dto.permission;
            PostTarget target = permitted == null ? null : PostMappersKt.toPostTarget(permitted);
            ArticlePostDto article = dto.article;
            Objects.requireNonNull(article);
            String title = article.title;
            Objects.requireNonNull(title);
            AmberAssetDto heroImageDto = dto.article.heroImage;
            // The cast requires the converted hero image to be an ImageSet; another asset type
            // throws ClassCastException, while null passes through.
            AmberAsset.ImageSet heroImage = heroImageDto == null ? null : (AmberAsset.ImageSet) RepoMappersKt.toAmberAsset(heroImageDto);
            String caption = dto.article.caption;
            post = new Post.Article(
               id, source, destination, mediaDestinationId, createdDate, actions, reactionKind, reactionCountMap, recentReactionName, replies, replyCount, flagCount, text, mentions, edited, target, title, heroImage, caption
            );
            break;
         }
         // Returns null before reading any other field, so an unknown post never fails on its
         // accounts or date.
         case unknown:
            post = null;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return post;
   }

   /**
    * Pairs a model kind with the DTO's count. It returns null when the kind has no model
    * counterpart, which is what lets toReactionCountMap drop that entry. A null DTO, or a null
    * kind, throws NullPointerException.
    */
   public static final ReactionCount toModelOrNull(ReactionCountDto dto) {
      com.lansavio.repository.feed.models.reaction.ReactionKind kind = toReactionKind(dto.kind);
      if (kind == null) {
         return null;
      }

      return new ReactionCount(kind, dto.count);
   }

   /**
    * Converts by constant name, unlike toReactionKindDto, which goes by ordinal. Callers use the
    * null result in two ways. For myReactionKind, null means no reaction by the current user. For
    * counts and reaction info, null means the entry is skipped. A null argument throws
    * NullPointerException at the switch.
    */
   public static final com.lansavio.repository.feed.models.reaction.ReactionKind toReactionKind(ReactionKind kind) {
      com.lansavio.repository.feed.models.reaction.ReactionKind result;
      // Values 1 to 6 map to the six model kinds. 7 is a network kind with no model counterpart
      // and gives null. Any other value throws NoWhenBranchMatchedException.
      switch (kind) {
         case like:
            result = com.lansavio.repository.feed.models.reaction.ReactionKind.LIKE;
            break;
         case amen:
            result = com.lansavio.repository.feed.models.reaction.ReactionKind.AMEN;
            break;
         case praying:
            result = com.lansavio.repository.feed.models.reaction.ReactionKind.PRAYING;
            break;
         case agree:
            result = com.lansavio.repository.feed.models.reaction.ReactionKind.AGREE;
            break;
         case praiseTheLord:
            result = com.lansavio.repository.feed.models.reaction.ReactionKind.PRAISE_THE_LORD;
            break;
         case standFirm:
            result = com.lansavio.repository.feed.models.reaction.ReactionKind.STAND_FIRM;
            break;
         case unknown:
            result = null;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return result;
   }
}
