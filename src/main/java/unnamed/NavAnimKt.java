/*
 * Static helpers, most taking their receiver as the first parameter. Three RecyclerView scroll-bar
 * methods share one guard and count in items or in pixels depending on smoothScroll. SEI parsing
 * walks a buffer through readExtensionSize and passes matching payloads to parseCea608Payload,
 * which copies caption bytes to every output. Mapping methods turn DTOs into stored records and
 * records into models: the Account2, PhoneNumber2 and PersonLocation values built by toAccount,
 * toPersonPhones and toPersonLocations are the types toPerson reads back from PersonData. The
 * other helpers suspend on task completion, pair trace sections, build spans and tint filters, and
 * filter or reduce JsArray values.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Trace;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.memberdirectory.Coordinates;
import com.lansavio.repository.models.memberdirectory.Location;
import com.lansavio.repository.models.memberdirectory.Name;
import com.lansavio.repository.models.memberdirectory.Person;
import com.lansavio.repository.models.memberdirectory.PhoneNumber;
import com.lansavio.repository.models.message.Message;
import com.lansavio.repository.models.message.conversation.Conversation;
import com.lansavio.repository.network.mobileapi.dtos.AccountDto;
import com.lansavio.repository.network.mobileapi.dtos.AccountKind;
import com.lansavio.repository.network.mobileapi.dtos.ConversationDto;
import com.lansavio.repository.network.mobileapi.dtos.GroupDto;
import com.lansavio.repository.network.mobileapi.dtos.PersonDto;
import com.lansavio.repository.network.mobileapi.dtos.PersonLocationDto;
import com.lansavio.repository.network.mobileapi.dtos.PersonPhoneDto;
import com.lansavio.repository.network.mobileapi.dtos.UserDto;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

public abstract class NavAnimKt {
   public static NavAnimState instance;

   /**
    * A set bit replaces the matching argument with its default, so mask 3 gives NavRequest(0,
    * null) whatever was passed, and mask 0 keeps both arguments.
    */
   public static NavRequests.NavRequest createRequest(MediaCodecFactory factory, int flags, int defaultMask) {
      // Bit 0 of the mask drops the factory, bit 1 resets the flags to 0
      if((defaultMask & 1) != 0) {
         factory = null;
      }
      if((defaultMask & 2) != 0) {
         flags = 0;
      }
      return new NavRequests.NavRequest(flags, factory);
   }

   /**
    * Opens a named section only when BuildConfig.sdkVersion is at least 18. endTrace uses the same
    * check, so each call here must be matched by one endTrace on the same thread to close the
    * section.
    */
   public static void beginTrace(String s) {
      if(BuildConfig.sdkVersion >= 18) {
         Trace.beginSection(s);
      }
   }

   /**
    * Gives the scroll-bar extent, or 0 when any of the four guards fails. Without smoothScroll it
    * is the number of items from currentView to targetView inclusive: positions 5 and 9 give
    * |5-9|+1 = 5. With smoothScroll it is the pixel distance from currentView's decorated start to
    * targetView's decorated end, capped at the layout's total space, so a 1500 px run in an 1100
    * px space reports 1100.
    */
   public static int countItemsBetween(RecyclerView.State state, OrientationHelper orientationHelper, View currentView, View targetView, RecyclerView.LayoutManager layoutManager, boolean smoothScroll) {
      if(layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && currentView != null && targetView != null) {
         if(!smoothScroll) {
            return Math.abs(layoutManager.getPosition(currentView) - layoutManager.getPosition(targetView)) + 1;
         }
         int start = orientationHelper.getDecoratedEnd(targetView) - orientationHelper.getDecoratedStart(currentView);
         int scrollRange = orientationHelper.getTotalSpace();

         return Math.min(scrollRange, start);
      }
      return 0;
   }

   /**
    * Gives the scroll-bar offset, or 0 when a guard fails. The count of items before the visible
    * run is the lower of the two positions. With reverseLayout it is instead the count of items
    * after the higher position. Positions 5 and 9 out of 20 items give 5 forward and 20-9-1 = 10
    * reversed.
    */
   public static int computeScrollOffset(RecyclerView.State state, OrientationHelper orientationHelper, View currentView, View targetView, RecyclerView.LayoutManager layoutManager, boolean smoothScroll, boolean reverseLayout) {
      if(layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && currentView != null && targetView != null) {
         int offset = Math.min(layoutManager.getPosition(currentView), layoutManager.getPosition(targetView));
         int lastPosition = Math.max(layoutManager.getPosition(currentView), layoutManager.getPosition(targetView));
         // Math.max keeps the count from going negative.
         int totalScroll = reverseLayout != false ? Math.max(0, state.getItemCount() - lastPosition - 1) : Math.max(0, offset);
         if(!smoothScroll) {
            return totalScroll;
         }
         else {
            // Scale the items before the first visible one by the average item size in pixels
            int diff = Math.abs(orientationHelper.getDecoratedEnd(targetView) - orientationHelper.getDecoratedStart(currentView));
            // Dividing by the span plus one counts both end items. A 500 px run over positions 5
            // to 9 averages 500/5 = 100 px per item, so a count of 5 becomes 500.
            float itemSpan = (float)Math.abs(layoutManager.getPosition(currentView) - layoutManager.getPosition(targetView));
            float scaledScroll = (float)totalScroll * (((float)diff) / (itemSpan + 1.0F));
            // Adds how far currentView's start sits above the padded start edge. With padding 0
            // and a start of -30, this adds 30, giving 530 for the example above.
            return Math.round(scaledScroll + (((float)(orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(currentView)))));
         }
      }
      return 0;
   }

   /**
    * Gives the scroll-bar range, or 0 when a guard fails. Without smoothScroll it is the item
    * count. With smoothScroll it is the item count times the average item size measured as in
    * computeScrollOffset, so 20 items at 100 px give 2000. Offset, extent and range are in the
    * same units only when all three get the same smoothScroll value.
    */
   public static int computeScrollRange(RecyclerView.State state, OrientationHelper orientationHelper, View currentView, View targetView, RecyclerView.LayoutManager layoutManager, boolean smoothScroll) {
      if(layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && currentView != null && targetView != null) {
         if(!smoothScroll) {
            return state.getItemCount();
         }
         else {
            float diff = (float)(orientationHelper.getDecoratedEnd(targetView) - orientationHelper.getDecoratedStart(currentView));
            float itemSpan = (float)Math.abs(layoutManager.getPosition(currentView) - layoutManager.getPosition(targetView));
            float scrollPerItem = diff / (itemSpan + 1.0F);
            // The cast truncates, while the offset is rounded.
            return (int)(scrollPerItem * (((float)state.getItemCount())));
         }
      }
      return 0;
   }

   /**
    * Walks consecutive payloads until at most one byte remains. Each payload starts with a type
    * and a size, both coded by readExtensionSize. Only payloads of type 4 that are at least 8
    * bytes long are inspected, and only those whose header values match the fixed constants below
    * are passed on. Every other payload is skipped by jumping to its computed end.
    */
   public static void parseSeiMessages(long presentationTimeUs, ByteBufferHolder ceaSeiBuffer, ErrorHandler[] outputs) {
      while(true) {
         int bytesRemaining = ceaSeiBuffer.remaining();
         boolean valid = false;
         if(bytesRemaining <= 1) {
            return;
         }
         int payloadType = readExtensionSize(ceaSeiBuffer);
         int payloadSize = readExtensionSize(ceaSeiBuffer);
         // The end is computed before any body bytes are read, so the jump at the bottom lands
         // correctly however much the inner parsing consumed.
         int nextPayloadPosition = ceaSeiBuffer.position + payloadSize;
         if(payloadSize == -1 || payloadSize > ceaSeiBuffer.remaining()) {
            Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
            // A missing or oversized size leaves no way to find the next payload, so the parser
            // moves to the limit and abandons the rest of the buffer.
            nextPayloadPosition = ceaSeiBuffer.limit;
         }
         else {
            if(payloadType == 4 && payloadSize >= 8) {
               int ituTT35CountryCode = ceaSeiBuffer.readUnsignedByte();
               int ituTT35Provider = ceaSeiBuffer.readUserDataTypeCode();
               // The identifier is read only for provider 49. For provider 47 it stays 0, and one
               // extra byte is skipped below instead.
               int ituTT35UserIdentifier = ituTT35Provider == 49 ? ceaSeiBuffer.readInt() : 0;
               int ituTT35UserDataTypeCode = ceaSeiBuffer.readUnsignedByte();
               if(ituTT35Provider == 47) {
                  ceaSeiBuffer.skipBytes(1);
               }

               // The country code, the provider and the data type code must all match. For
               // provider 49 the identifier must match as well.
               valid = ituTT35CountryCode == 181 && (ituTT35Provider == 49 || ituTT35Provider == 47) && ituTT35UserDataTypeCode == 3;

               if(ituTT35Provider == 49) {
                  valid &= ituTT35UserIdentifier == 1195456820;
               }
               if(valid) {
                  parseCea608Payload(presentationTimeUs, ceaSeiBuffer, outputs);
               }
            }

         }

         ceaSeiBuffer.setPosition(nextPayloadPosition);
      }
   }

   /**
    * Reads a flags byte. Its 0x40 bit gates the payload, and its low five bits give the packet
    * count; when the bit is clear, nothing is written. After skipping one byte, it writes the same
    * caption bytes to each output as one sample at presentationTimeUs.
    */
   public static void parseCea608Payload(long presentationTimeUs, ByteBufferHolder ceaSeiBuffer, ErrorHandler[] outputs) {
      int userDataTypeCode = ceaSeiBuffer.readUnsignedByte();
      boolean hasCea608 = (userDataTypeCode & 0x40) != 0;
      if(!hasCea608) {
         return;
      }
      else {
         ceaSeiBuffer.skipBytes(1);
         // Each caption packet is three bytes long
         int ccCount = (userDataTypeCode & 0x1f) * 3;
         // Saved so every output starts reading at the first packet. A count of 2 makes each
         // output receive 6 bytes.
         int currentPosition = ceaSeiBuffer.position;
         for(ErrorHandler ccOutput : outputs) {
            // Rewinds before every output, so each output sees identical bytes however far the
            // previous appendData moved the position.
            ceaSeiBuffer.setPosition(currentPosition);
            ccOutput.appendData(ceaSeiBuffer, ccCount, 0);
            ccOutput.sendSample(presentationTimeUs, 1, ccCount, 0, null);
         }

      }
   }

   /**
    * On API 28 and later it builds a TypefaceSpan from the bundled italic font, because
    * TypefaceSpan takes a Typeface only from that level. When the font cannot be loaded, or on
    * older versions, it falls back to a StyleSpan with style 2, so the result is never null.
    */
   public static final MetricAffectingSpan createSourceSansItalicSpan(Context $this$createSourceSansItalicSpan) {
      MetricAffectingSpan span;
      if(Build.VERSION.SDK_INT >= 28) {
         Typeface typeface = FontLoader.load($this$createSourceSansItalicSpan, R.font.source_sans_pro_italic);
         span = typeface == null ? null : new TypefaceSpan(typeface);
         if(span == null) {
            span = new StyleSpan(2);
         }
      }
      else {
         span = new StyleSpan(2);
      }
      return span;
   }

   /**
    * Closes the section opened by beginTrace, under the same version check so that calls stay
    * balanced.
    */
   public static void endTrace() {
      if(BuildConfig.sdkVersion >= 18) {
         Trace.endSection();
      }
   }

   /**
    * Returns null when the person has no account. Otherwise it copies id, alias, avatar and token
    * and maps the kind: user and group map directly, while unknown throws IllegalStateException,
    * so one unknown account aborts the whole conversion instead of yielding null. Group and user
    * details are each optional and become null when absent. The third Account2 argument is always
    * null here.
    */
   public static final Account2 toAccount(PersonDto $this$toAccount) {
      Intrinsics.checkNotNullParameter($this$toAccount, "<this>");
      AccountDto accountDto = $this$toAccount.account;
      Account2 account;
      if(accountDto == null) {
         account = null;
      }
      else {
         Intrinsics.checkNotNullParameter(accountDto, "<this>");
         long id = accountDto.id;
         AccountKind dtoKind = accountDto.kind;
         Intrinsics.checkNotNullParameter(dtoKind, "<this>");
         com.lansavio.repository.models.accounts.AccountKind kind;
         switch(dtoKind) {
            case user:
               kind = com.lansavio.repository.models.accounts.AccountKind.USER;
               break;
            case group:
               kind = com.lansavio.repository.models.accounts.AccountKind.GROUP;
               break;
            case unknown:
               throw new IllegalStateException("Unknown type encountered " + dtoKind);
            default:
               throw new NoWhenBranchMatchedException();
         }
         String alias = accountDto.alias;
         String avatarUrl = accountDto.avatarUrl;
         String token = accountDto.token;
         GroupDto groupDto = accountDto.group;
         Group2 group;
         if(groupDto == null) {
            group = null;
         }
         else {
            group = new Group2(groupDto.memberCount, groupDto.followerCount, groupDto.kind, groupDto.organizationUrl, groupDto.city, groupDto.stateAbbreviation, groupDto.isPinned, null, null, null);
         }
         UserDto userDto = accountDto.user;
         ContactInfo contact;
         if(userDto == null) {
            contact = null;
         }
         else {
            contact = new ContactInfo(userDto.email, userDto.title, userDto.coverUrl);
         }
         account = new Account2(id, kind, null, alias, avatarUrl, token, group, contact);
      }
      return account;
   }

   /**
    * Builds one PersonLocation per DTO, in input order, each tagged with personId. Coordinates are
    * attached only when both latitude and longitude are present, so a DTO with just one of them
    * keeps its address and gets null coordinates. An empty input gives an empty list.
    */
   public static final List toPersonLocations(List $this$toPersonLocations, String personId) {
      Intrinsics.checkNotNullParameter(personId, "personId");
      List locations = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault($this$toPersonLocations, 10));
      Iterator iterator = $this$toPersonLocations.iterator();
      while(iterator.hasNext()) {
         PersonLocationDto dto = (PersonLocationDto)iterator.next();
         Coordinates coord = null;
         if(dto.latitude != null && dto.longitude != null) {
            coord = new Coordinates(dto.latitude, dto.longitude);
         }
         locations.add(new PersonLocation(personId, dto.address, coord, 0L, 8));
      }
      return locations;
   }

   /**
    * Builds one PhoneNumber2 per DTO, in input order, carrying personId along with the number,
    * call, text and line values. Every entry gets 0L as its last argument.
    */
   public static final List toPersonPhones(List $this$toPersonPhones, String personId) {
      Intrinsics.checkNotNullParameter(personId, "personId");
      List phones = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault($this$toPersonPhones, 10));
      Iterator iterator = $this$toPersonPhones.iterator();
      while(iterator.hasNext()) {
         PersonPhoneDto dto = (PersonPhoneDto)iterator.next();
         phones.add(new PhoneNumber2(personId, dto.number, dto.canCall, dto.canText, dto.line, 0L));
      }
      return phones;
   }

   /**
    * Returns -1 when the buffer ends while still inside a run of 0xFF bytes, and also for an empty
    * buffer. Bytes FF FF 05 give 255+255+5 = 515 and leave the position just after 05.
    */
   public static int readExtensionSize(ByteBufferHolder ceaSeiBuffer) {
      // The size is a run of 0xFF bytes ended by one byte below 0xFF, all summed up
      int sizeSum = 0;
      while(ceaSeiBuffer.remaining() != 0) {
         int readSizeByte = ceaSeiBuffer.readUnsignedByte();
         sizeSum += readSizeByte;
         if(readSizeByte != 0xFF) {
            return sizeSum;
         }
      }

      return -1;
   }

   /**
    * Suspends the caller until the wrapped task completes. The continuation is made cancellable,
    * then handed to a TaskResultCallback registered on the task. The value from getOrThrow is
    * returned as is; when it is COROUTINE_SUSPENDED, only the completion frame is checked for null
    * before the value is returned.
    */
   public static final Object awaitTask(SharedInstance $this$awaitTask, Continuation $completion) {
      CancellableContinuationImpl continuation = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted($completion), 1);
      continuation.initCancellability();

      $this$awaitTask.getTask().addOnCompleteListener(new TaskResultCallback(continuation));

      Object result = continuation.getOrThrow();
      if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         Intrinsics.checkNotNullParameter($completion, "frame");
      }
      return result;
   }

   /**
    * Uses the same suspending pattern as awaitTask. When a_9 is non-null, its getTokenTask
    * supplies the completion signal. Otherwise a new CompletionSignalSource is given to a
    * TokenFetchRunnable executed through a_16, and that source's signal is awaited. The
    * TokenResultCallback is registered on whichever signal was chosen.
    */
   public static final Object awaitToken(FirebaseMessaging $this$awaitToken, Continuation $completion) {
      CancellableContinuationImpl continuation = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted($completion), 1);
      continuation.initCancellability();
      TokenProvider tokenProvider = $this$awaitToken.a_9;
      CompletionSignal rt;
      if(tokenProvider != null) {
         rt = tokenProvider.getTokenTask();
      }
      else {
         CompletionSignalSource source = new CompletionSignalSource();
         $this$awaitToken.a_16.execute(new TokenFetchRunnable($this$awaitToken, source, 0));
         rt = source.signal;
      }
      rt.addOnCompleteListener(new TokenResultCallback(continuation));

      return continuation.getOrThrow();
   }

   /**
    * Maps a DTO to one of three conversation types by kind. An unknown kind logs a warning and
    * returns null, and a null kind makes the switch throw NullPointerException. All three types
    * share these defaults: a missing mention flag is false, and a missing actions block or
    * video-chat flag allows video chat.
    */
   public static final Conversation toConversation(ConversationDto $this$toConversation) {
      Conversation conversation;
      Intrinsics.checkNotNullParameter($this$toConversation, "<this>");

      switch($this$toConversation.kind) {
         case person: {
            Message message = SpanUpdater.toMessage($this$toConversation.latestMessage);
            // The avatar is the first user avatar. CollectionsKt.first throws
            // NoSuchElementException when that list is present but empty.
            Conversation.Person personConversation = new Conversation.Person(($this$toConversation.conversationId), $this$toConversation.token, $this$toConversation.title, $this$toConversation.unreadCount, message, ($this$toConversation.hasUnreadMention == null ? false : $this$toConversation.hasUnreadMention.booleanValue()), ($this$toConversation.actions == null || $this$toConversation.actions.startVideoChat == null ? true : $this$toConversation.actions.startVideoChat.booleanValue()), $this$toConversation.avatars == null || $this$toConversation.avatars.users == null ? null : ((String)CollectionsKt.first($this$toConversation.avatars.users)));
            conversation = personConversation;
            break;
         }
         case group: {
            Message message = SpanUpdater.toMessage($this$toConversation.latestMessage);
            // A group defaults to kind "general" and to an empty avatar list. Participants can be
            // seen only when seeParticipants is exactly true, so a null value counts as false.
            Conversation.Group groupConversation = new Conversation.Group($this$toConversation.conversationId, $this$toConversation.token, $this$toConversation.title, $this$toConversation.unreadCount, message, $this$toConversation.hasUnreadMention == null ? false : $this$toConversation.hasUnreadMention.booleanValue(), ($this$toConversation.actions != null && $this$toConversation.actions.startVideoChat != null ? $this$toConversation.actions.startVideoChat.booleanValue() : true), ($this$toConversation.groupKind == null ? "general" : $this$toConversation.groupKind), ($this$toConversation.avatars == null ? null : $this$toConversation.avatars.users) == null ? EmptyList.INSTANCE : ($this$toConversation.avatars == null ? null : $this$toConversation.avatars.users), ($this$toConversation.actions == null ? false : Intrinsics.areEqual($this$toConversation.actions.seeParticipants, Boolean.valueOf(true))), ($this$toConversation.avatars == null ? null : $this$toConversation.avatars.group));
            conversation = groupConversation;
            break;
         }
         case topic: {
            Message message = SpanUpdater.toMessage($this$toConversation.latestMessage);
            // A topic adds the user count and uses an empty avatar list when none is given.
            Conversation.Topic topicConversation = new Conversation.Topic($this$toConversation.conversationId, $this$toConversation.token, $this$toConversation.title, $this$toConversation.unreadCount, message, ($this$toConversation.hasUnreadMention == null ? false : $this$toConversation.hasUnreadMention.booleanValue()), ($this$toConversation.actions == null || $this$toConversation.actions.startVideoChat == null ? true : $this$toConversation.actions.startVideoChat.booleanValue()), $this$toConversation.userCount, (($this$toConversation.avatars == null ? null : $this$toConversation.avatars.users) == null ? EmptyList.INSTANCE : ($this$toConversation.avatars == null ? null : $this$toConversation.avatars.users)));
            conversation = topicConversation;
            break;
         }
         case unknown:
            Logger3.instance.warn(StringFormatter.format("Unknown conversation kind for conversation id: ", $this$toConversation.conversationId));
            conversation = null;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
      return conversation;
   }

   /**
    * Flattens a person DTO into one record. The name is dereferenced directly and must be
    * non-null. Account, birthday and wedding date are optional and reduce to the account id, the
    * display text, or null.
    */
   public static final MemberKeyValue toPersonRecord(PersonDto $this$toPersonRecord) {
      Intrinsics.checkNotNullParameter($this$toPersonRecord, "<this>");
      return new MemberKeyValue($this$toPersonRecord.id, $this$toPersonRecord.name.first, $this$toPersonRecord.name.display, $this$toPersonRecord.gender, $this$toPersonRecord.age, $this$toPersonRecord.photoUrl, ($this$toPersonRecord.account == null ? null : Long.valueOf($this$toPersonRecord.account.id)), ($this$toPersonRecord.birthday == null ? null : $this$toPersonRecord.birthday.display), ($this$toPersonRecord.weddingDate == null ? null : $this$toPersonRecord.weddingDate.display));
   }

   /**
    * Rebuilds the person model from its stored record plus its phone, email and location rows,
    * keeping the order of each list. The account is converted through AccountHelper.toModel but
    * kept only when the result is an Account.User, so a group account and a missing account both
    * yield a null user.
    */
   public static final Person toPerson(PersonData $this$toPerson) {
      Intrinsics.checkNotNullParameter($this$toPerson, "<this>");
      String id = $this$toPerson.record.id;
      Name name = new Name($this$toPerson.record.first, $this$toPerson.record.display);
      Iterable phoneItems = $this$toPerson.phones;
      ArrayList phones = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(phoneItems, 10));
      for(PhoneNumber2 item : (Iterable<PhoneNumber2>)phoneItems) {
         PhoneNumber phoneNumber = new PhoneNumber(item.number, item.canCall, item.canText, item.line);
         phones.add(phoneNumber);
      }
      Iterable emailItems = $this$toPerson.emails;
      ArrayList emails = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(emailItems, 10));
      for(PersonEmail item : (Iterable<PersonEmail>)emailItems) {
         String email = item.address;
         emails.add(email);
      }
      String gender = $this$toPerson.record.gender;
      String age = $this$toPerson.record.age;
      Iterable locationItems = $this$toPerson.locations;
      ArrayList locations = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(locationItems, 10));
      for(PersonLocation item : (Iterable<PersonLocation>)locationItems) {
         Location location = new Location(item.address, item.coordinates);
         locations.add(location);
      }
      String photoUrl = $this$toPerson.record.photoUrl;
      Account2 account = $this$toPerson.account;
      Account model = account == null ? null : AccountHelper.toModel(account);
      Account.User user = model instanceof Account.User ? (Account.User)model : null;
      Person person = new Person(id, name, phones, emails, gender, age, locations, photoUrl, user, $this$toPerson.record.birthday, $this$toPerson.record.weddingDate);
      return person;
   }

   /**
    * Returns null unless both a tint list and a mode are given. The color is picked for the
    * drawable's current state, falling back to 0 when the list has no match for that state.
    */
   public static PorterDuffColorFilter createTintFilter(Drawable $this$createTintFilter, ColorStateList tintList, PorterDuff.Mode tintMode) {
      return tintList == null || tintMode == null ? null : new PorterDuffColorFilter(tintList.getColorForState($this$createTintFilter.getState(), 0), tintMode);
   }

   /**
    * Calls callback with (value, index, array) for each key that holds a value, skipping holes. A
    * result whose boolean equals truthy stops the walk and returns what has been gathered so far;
    * since equals(null) is false, a null truthy never stops it. Otherwise the result is kept when
    * falsey is null or matches it. The callback's result, not the element, is stored, under the
    * element's own key.
    */
   public static JsArray filterArrayValues(JsArray $this$filterArrayValues, MetadataSource target, JsFunction callback, Boolean truthy, Boolean falsey) {
      JsArray filteredValues = new JsArray();

      Iterator keyIterator = $this$filterArrayValues.keyIterator();
      while(keyIterator.hasNext()) {
         int key = (Integer)keyIterator.next();
         if($this$filterArrayValues.hasIndex(key)) {
            Value2 result = callback.invoke(target, Arrays.asList(new Value2[]{$this$filterArrayValues.getValue(key), new JsNumber((double)key), $this$filterArrayValues}));
            if(result.asBoolean().equals(truthy)) {
               return filteredValues;
            }
            boolean keep = falsey == null || result.asBoolean().equals(falsey);
            if(keep) {
               filteredValues.setValue(key, result);
            }
         }
      }
      return filteredValues;
   }

   /**
    * Folds the array with a callback that receives (accumulator, value, index, array), walking
    * forwards when cond is true and backwards otherwise. It accepts one or two arguments: the
    * first must resolve to a JsFunction, and the optional second, the initial value, must not
    * resolve to a JsError. Without an initial value, the first element in walking order seeds the
    * fold, and an empty array throws. A JsError returned from the callback aborts with
    * IllegalStateException.
    */
   public static Value2 reduceArrayValues(JsArray $this$reduce, MetadataSource target, List args, boolean cond) {
      AccountHelper.checkMinArgs("reduce", 1, args);
      AccountHelper.checkMaxArgs("reduce", 2, args);
      Value2 callback = target.resolveValue((Value2)args.get(0));
      if(!(callback instanceof JsFunction)) {
         throw new IllegalArgumentException("Callback should be a method");
      }
      Value2 currentValue = null;
      if(args.size() == 2) {
         currentValue = target.resolveValue((Value2)args.get(1));
         if(currentValue instanceof JsError) {
            throw new IllegalArgumentException("Failed to parse initial value");
         }
      }
      else if($this$reduce.length() == 0) {
         throw new IllegalStateException("Empty array with no initial value error");
      }

      // cond walks the array forwards, otherwise backwards
      int x = cond ? 0 : ($this$reduce.length() - 1);
      int y = cond ? ($this$reduce.length() - 1) : 0;
      int increment = true == cond ? 1 : -1;
      if(currentValue == null) {
         // Seeds from the starting end without a hasIndex check, then steps past it. For length 4
         // walking forwards, the seed is index 0 and the loop runs from 1 to 3; walking backwards,
         // the seed is index 3 and the loop runs from 2 down to 0.
         currentValue = $this$reduce.getValue(x);
         x += increment;
      }

      // Multiplying by increment lets one test serve both directions, since the product stays
      // non-negative until i passes y. With a single element and no initial value, x already lies
      // past y, so the loop is skipped and that element is returned.
      for(int i = x; (y - i) * increment >= 0; i += increment) {
         if($this$reduce.hasIndex(i)) {
            currentValue = ((JsFunction)callback).invoke(target, Arrays.asList(new Value2[]{currentValue, $this$reduce.getValue(i), new JsNumber((double)i), $this$reduce}));
            if(currentValue instanceof JsError) {
               throw new IllegalStateException("Reduce operation failed");
            }
         }
      }
      return currentValue;
   }

   /**
    * Accepts every non-null value. A null data argument fails checkNotNullParameter and throws
    * instead of returning false.
    */
   public static boolean acceptAll(ValueCodec $this$acceptAll, Object data) {
      Intrinsics.checkNotNullParameter(data, "data");
      return true;
   }
}
