/*
 * Fills one reply row from a Reply. populateReply hides the optional sections first, then shows
 * each one only when the reply carries matching data: avatar, a label made of alias and
 * mention-annotated text, link preview, flag count, image or file tiles, relative date, edited
 * marker and reaction controls. Gallery and reaction choices reach the caller's ReplyEventListener
 * through AssetClickFunction and ReactionClickFunction. openUserProfile navigates to an account's
 * profile URI and records a usage event.
 */
package com.lansavio.mobile.posts.replies;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.AmberAssetView;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.UrlPreview;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.repository.feed.models.Reply;
import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.accounts.AccountInfo;
import com.lansavio.repository.models.assets.AmberAsset;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.mention.Mention;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import coil.request.ImageRequest;
import unnamed.AccountMapper;
import unnamed.VoidResult;
import unnamed.AnalyticsTracker;
import coil.Coil;
import androidx.navigation.Navigation;
import unnamed.MentionClickHandler;
import kotlin.collections.MapsKt;
import unnamed.ReplyEventListener;
import androidx.core.view.ViewCompat;
import unnamed.SwitchClickListener;
import unnamed.MentionClickSpan;
import unnamed.PreviewClickListener;
import unnamed.CallbackSink;
import unnamed.MentionAccountSpan;
import unnamed.MiscUtils;
import unnamed.ReactionClickListener;
import unnamed.UsageReporter;
import coil.ImageLoader;
import kotlin.jvm.functions.Function1;
import unnamed.OpenUriAction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListUtils;
import unnamed.ActionClickListener;
import kotlin.text.StringsKt;
import unnamed.DispatchingClickListener;
import unnamed.SourceSansSemiboldSpan;
import kotlin.Pair;
import kotlin.Unit;
import com.google.android.material.snackbar.Snackbar;
import unnamed.SnackbarExtensionsKt;
import unnamed.PostSpansKt;
import unnamed.ImageSpanHandler;
import unnamed.ReactionPopover;
import unnamed.AssetClickListener;
import unnamed.ModelMappers;

public abstract class ReplySetupUtilitiesKt {
	/**
	 * Every id passed to requireViewById must exist under view, or the lookup throws.
	 * usageReporter and hashTagger are null-checked, but reply is dereferenced directly, so a null
	 * reply throws NullPointerException. When showReactions is true, view is also cast to
	 * ViewGroup. The int i reaches only PreviewClickListener.
	 */
	public static final void populateReply(unnamed.ReplyHolder communicationsViewModel, View view, Reply reply, boolean showReactions, UsageReporter usageReporter, HashTagger hashTagger, unnamed.ReplyEventListener replyClicksHandler, int i) {
		Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
		Intrinsics.checkNotNullParameter(hashTagger, "hashTagger");
		ViewGroup viewGroup = (ViewGroup) ViewCompat.requireViewById(view, R.id.reply_asset_container);
		// The asset container, URL preview and video player start as View.GONE (8), so each
		// becomes visible only where the code below finds data for it. The video player is never
		// shown again in this method.
		viewGroup.setVisibility(8);
		View urlPreviewView = ViewCompat.requireViewById(view, R.id.reply_url_preview);
		Intrinsics.checkNotNullExpressionValue(urlPreviewView, "requireViewById<UrlPrevi…, R.id.reply_url_preview)");
		UrlPreview urlPreview = (UrlPreview) urlPreviewView;
		urlPreview.setVisibility(8);
		ViewGroup viewGroup2 = (ViewGroup) ViewCompat.requireViewById(view, R.id.reply_fragment_video_player);
		viewGroup2.setVisibility(8);
		AccountInfo accountInfo = reply.source;
		View avatarView = ViewCompat.requireViewById(view, R.id.avatar_source);
		Intrinsics.checkNotNullExpressionValue(avatarView, "requireViewById<ImageVie…view, R.id.avatar_source)");
		ImageView imageView = (ImageView) avatarView;
		// Group and User accounts load their own avatar URL, and a Group also passes its kind. Any
		// other AccountInfo subtype leaves the image untouched.
		if (accountInfo instanceof AccountInfo.Group) {
			AccountInfo.Group group2 = (AccountInfo.Group) accountInfo;
			MediaUtilitiesKt.loadImage(imageView, group2.kind, group2.avatarUrl);
		} else if (accountInfo instanceof AccountInfo.User) {
			MediaUtilitiesKt.loadAvatar(imageView, ((AccountInfo.User) accountInfo).avatarUrl);
		} else if (accountInfo == null) {
			// No source account: show the default person avatar
			ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
			Integer avatarResId = Integer.valueOf(R.drawable.avatar_person);
			Context context = imageView.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "context");
			ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
			requestBuilder.data(avatarResId);
			requestBuilder.target(imageView);
			imageLoader.enqueue(requestBuilder.build());
		}
		// A SwitchClickListener is attached only when a source account exists; a null source sets
		// no listener here.
		if (accountInfo != null) {
			imageView.setOnClickListener(new SwitchClickListener(view, accountInfo, usageReporter));
		}
		Preview preview = reply.preview;
		// The preview card is used only for non-video previews, so a preview with a videoUrl stays
		// hidden. 0 is View.VISIBLE.
		if (preview != null && preview.videoUrl == null) {
			urlPreview.setVisibility(0);
			urlPreview.setPreview(preview);
			urlPreview.setOnClickListener(new PreviewClickListener(preview, i));
		}
		View labelView = ViewCompat.requireViewById(view, R.id.label_reply);
		Intrinsics.checkNotNullExpressionValue(labelView, "requireViewById(view, R.id.label_reply)");
		TextView textView = (TextView) labelView;
		// The label is the alias, a space, then the reply text, and either part may be absent.
		// Both the SourceSansSemiboldSpan and the ImageSpanHandler wrapping ActionClickListener
		// cover the whole alias.
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		if (accountInfo != null) {
			String alias = accountInfo.getAlias();
			SpannableString spannableString = new SpannableString(alias);
			int length = spannableString.length();
			Context context2 = view.getContext();
			Intrinsics.checkNotNullExpressionValue(context2, "view.context");
			spannableString.setSpan(new SourceSansSemiboldSpan(context2), 0, length, 17);
			int length2 = spannableString.length();
			ActionClickListener actionClickListener = new ActionClickListener(view, accountInfo, usageReporter);
			spannableString.setSpan(new ImageSpanHandler(actionClickListener), 0, length2, 17);
			spannableStringBuilder.append((CharSequence) spannableString);
			spannableStringBuilder.append((CharSequence) " ");
		}
		String replyText = reply.text;
		Preview preview2 = reply.preview;
		// When there is a preview, the text is passed through stripPreviewUrl with the preview's url
		// before display. Without a preview, the text is used unchanged.
		if (replyText != null && preview2 != null) {
			replyText = PostSpansKt.stripPreviewUrl(replyText, preview2.url);
		}
		if (replyText != null) {
			// Mention spans are set on the text alone and shift when it is appended. For example,
			// with alias "ana" and text "hi @bo", a mention at offset 3 with length 3 covers
			// "@bo", and it lands at 7 to 10 once "ana " precedes it.
			SpannableString spannableString2 = new SpannableString(replyText);
			// Each mention's textOffset and end offset index into replyText after stripPreviewUrl.
			// setSpan throws IndexOutOfBoundsException if either falls outside that text.
			for (Mention.Account account : (List<Mention.Account>) reply.mentions) {
				int mentionStart = account.textOffset;
				int mentionEnd = account.textOffset + account.textLength;
				Context context3 = view.getContext();
				Intrinsics.checkNotNullExpressionValue(context3, "view.context");
				spannableString2.setSpan(new MentionAccountSpan(context3, account), mentionStart, mentionEnd, 17);
				int clickStart = account.textOffset;
				int clickEnd = account.textOffset + account.textLength;
				Context context4 = view.getContext();
				Intrinsics.checkNotNullExpressionValue(context4, "view.context");
				MentionClickHandler mentionClickHandler = new MentionClickHandler(account, usageReporter);
				spannableString2.setSpan(new MentionClickSpan(context4, mentionClickHandler, 1), clickStart, clickEnd, 17);
			}
			spannableStringBuilder.append((CharSequence) spannableString2);
		}
		// The builder is copied into a SpannedString before hashTagger.tag runs on the TextView,
		// so tagging works on the finished label. LinkMovementMethod lets taps reach the text's
		// clickable spans.
		textView.setText(new SpannedString(spannableStringBuilder));
		hashTagger.tag(textView);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = textView.getText();
		// The label collapses when it is null, empty or only whitespace, as happens for a reply
		// with no source account and no text.
		textView.setVisibility(text != null && !StringsKt.isBlank(text) ? 0 : 8);
		View flagCountView = ViewCompat.requireViewById(view, R.id.reply_label_flag_count);
		Intrinsics.checkNotNullExpressionValue(flagCountView, "requireViewById<TextView…d.reply_label_flag_count)");
		TextView textView2 = (TextView) flagCountView;
		// The flag count and the flag icon appear only for a non-zero count, but the count text is
		// written either way.
		if (reply.flagCount == 0) {
			textView2.setVisibility(8);
		} else {
			textView2.setVisibility(0);
		}
		textView2.setText(String.valueOf(reply.flagCount));
		View flagImageView = ViewCompat.requireViewById(view, R.id.reply_image_flag);
		Intrinsics.checkNotNullExpressionValue(flagImageView, "requireViewById<ImageVie…w, R.id.reply_image_flag)");
		flagImageView.setVisibility(reply.flagCount == 0 ? 8 : 0);
		// The "+N" label starts hidden and is shown again only when the reply has more than four
		// assets.
		ViewCompat.requireViewById(view, R.id.reply_plus_label).setVisibility(8);
		// Assets other than ImageSet and File are dropped before binding. If none remain, the
		// container stays hidden and no tile is bound.
		if (!reply.assets.isEmpty()) {
			AssetClickFunction assetClickFunction = new AssetClickFunction(replyClicksHandler);
			Iterable iterable = reply.assets;
			ArrayList arrayList = new ArrayList();
			// Only images and files go into the asset grid
			for (Object obj : iterable) {
				AmberAsset asset = (AmberAsset) obj;
				boolean isImageOrFile;
				if (asset instanceof AmberAsset.ImageSet) {
					isImageOrFile = true;
				} else {
					if (asset instanceof AmberAsset.File) {
						isImageOrFile = true;
					} else {
						isImageOrFile = false;
					}
				}
				if (isImageOrFile) {
					arrayList.add(obj);
				}
			}
			List visibleAssets = arrayList;
			if (!visibleAssets.isEmpty()) {
				viewGroup.setVisibility(0);
				List<AmberAssetView> assetViews = MiscUtils.listOfArgs((AmberAssetView) ViewCompat.requireViewById(view, R.id.reply_asset1), (AmberAssetView) ViewCompat.requireViewById(view, R.id.reply_asset2), (AmberAssetView) ViewCompat.requireViewById(view, R.id.reply_asset3), (AmberAssetView) ViewCompat.requireViewById(view, R.id.reply_asset4));
				// All four slots are hidden first, then the first min(4, count) are shown and
				// bound, so a reply with two tiles leaves slots three and four hidden.
				for (AmberAssetView unusedAssetView : assetViews) {
					unusedAssetView.setVisibility(8);
				}
				int index = 0;
				// Slot k binds visibleAssets[k]. Its AssetClickListener is built with
				// assetClickFunction, k and the whole filtered list, including any entries past
				// the fourth.
				for (AmberAssetView amberAssetView : (List<AmberAssetView>) ListUtils.take(assetViews, Integer.min(assetViews.size(), visibleAssets.size()))) {
					amberAssetView.setVisibility(0);
					amberAssetView.bind((AmberAsset) visibleAssets.get(index), usageReporter);
					amberAssetView.setOnClickListener(new AssetClickListener(assetClickFunction, index, visibleAssets));
					index++;
				}
			}
			// The extra count uses the size of reply.assets rather than the filtered list. With
			// six assets of which five are images, four tiles show and the label gets 6 - 4 = 2.
			if (reply.assets.size() > 4) {
				TextView textView3 = (TextView) ViewCompat.requireViewById(view, R.id.reply_plus_label);
				textView3.setText(view.getContext().getString(R.string.label_additional_asset_count, Integer.valueOf(reply.assets.size() - 4)));
				textView3.setVisibility(0);
			}
		}
		String createdDate = reply.createdDate;
		// ZonedDateTime.parse needs ISO-8601 text with an offset and throws DateTimeParseException
		// otherwise. The time is shown relative to now with a minimum resolution of 0 ms. A null
		// date leaves the label unchanged.
		if (createdDate != null) {
			((TextView) ViewCompat.requireViewById(view, R.id.reply_label_date)).setText(DateUtils.getRelativeTimeSpanString(ZonedDateTime.parse(createdDate).toInstant().toEpochMilli(), Instant.now().toEpochMilli(), 0L));
		}
		View editedGroup = ViewCompat.requireViewById(view, R.id.group_edited);
		Intrinsics.checkNotNullExpressionValue(editedGroup, "requireViewById<Group>(view, R.id.group_edited)");
		editedGroup.setVisibility(reply.edited ? 0 : 8);
		View reactionButtonGroup = ViewCompat.requireViewById(view, R.id.group_reaction_button);
		Intrinsics.checkNotNullExpressionValue(reactionButtonGroup, "requireViewById<Group>(v…id.group_reaction_button)");
		// Both reaction groups follow showReactions; the count group is hidden again below when
		// the total is zero.
		reactionButtonGroup.setVisibility(showReactions ? 0 : 8);
		View reactionCountGroup = ViewCompat.requireViewById(view, R.id.group_reaction_count);
		Intrinsics.checkNotNullExpressionValue(reactionCountGroup, "requireViewById<Group>(v….id.group_reaction_count)");
		Group group = (Group) reactionCountGroup;
		group.setVisibility(showReactions ? 0 : 8);
		if (showReactions) {
			View reactionLabelView = ViewCompat.requireViewById(view, R.id.reply_label_reaction);
			Intrinsics.checkNotNullExpressionValue(reactionLabelView, "requireViewById<TextView….id.reply_label_reaction)");
			TextView textView4 = (TextView) reactionLabelView;
			// The popover is built from the row cast to ViewGroup, together with a
			// ReactionClickFunction that forwards a chosen kind to
			// replyClicksHandler.reactionClicked.
			ViewGroup viewGroup3 = (ViewGroup) view;
			ReactionClickFunction reactionClickFunction = new ReactionClickFunction(replyClicksHandler);
			ReactionPopover reactionModifiersPopover = new ReactionPopover(viewGroup3, reactionClickFunction);
			ReactionKind reactionKind = reply.myReactionKind;
			// With an existing own reaction, the button shows that kind's label in lansavioBlue
			// and setReaction passes the kind to the popover. Otherwise it reads label_affirm in
			// gray6 and setReaction is not called.
			if (reactionKind != null) {
				textView4.setText(textView4.getContext().getString(ModelMappers.getReactionLabelRes(reactionKind, true)));
				textView4.setTextColor(textView4.getContext().getColor(R.color.lansavioBlue));
				reactionModifiersPopover.setReaction(reactionKind);
			} else {
				textView4.setText(textView4.getContext().getString(R.string.label_affirm));
				textView4.setTextColor(textView4.getContext().getColor(R.color.gray6));
			}
			textView4.setOnClickListener(v -> reactionModifiersPopover.show(textView4));
			// Counts from every reaction kind are summed, so counts of 2 and 1 give 3, which
			// selects the plural form and fills the count text. A total of 0 hides the count
			// group, though its text is still set.
			int totalReactions = ListUtils.sum(reply.reactionCounts.values());
			if (totalReactions == 0) {
				group.setVisibility(8);
			} else {
				group.setVisibility(0);
			}
			View reactionCountView = ViewCompat.requireViewById(view, R.id.reply_label_reaction_count);
			Intrinsics.checkNotNullExpressionValue(reactionCountView, "requireViewById<TextView…ply_label_reaction_count)");
			TextView textView5 = (TextView) reactionCountView;
			textView5.setText(viewGroup3.getContext().getResources().getQuantityString(R.plurals.label_total_reactions, totalReactions, Integer.valueOf(totalReactions)));
			textView5.setOnClickListener(v -> replyClicksHandler.onReactionsClicked());
		}
	}

	/**
	 * Tells that a link could not be opened, in a snackbar on view shown above the view with id
	 * anchorId.
	 */
	public static final Unit showOpenUrlError(View view, int anchorId) {
		// The trailing callback makes no change to the snackbar, and the method always returns
		// Unit.
		SnackbarExtensionsKt.showSnackbar(view, R.string.error_opening_external_url, Snackbar.LENGTH_LONG, anchorId, snackbar -> Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	/**
	 * The profile URI is a fixed prefix followed by info.getId(). Navigation goes through the
	 * view's NavController, carrying that URI and the alias, and NAVIGATION_VISIT_USER_PROFILE is
	 * recorded afterwards. If findNavController throws because the view has no NavController,
	 * nothing is recorded.
	 */
	public static final void openUserProfile(View view, AccountInfo info, UsageReporter reporter) {
		Uri uri = Uri.parse("https://social.example/" + info.getId());
		Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
		Navigation.findNavController(view).navigate(new OpenUriAction(uri, info.getAlias()));
		reporter.trackWithProperties(UsageEvent.NAVIGATION_VISIT_USER_PROFILE, MapsKt.mapOf(new Pair("arrivedBy", "post-reply")));
	}

	/**
	 * Adapts a two-argument call to ReplyEventListener.onGalleryClicked. The receiver is stored as
	 * Object and cast on each call, so a receiver of another type fails with ClassCastException
	 * only when invoked.
	 */
	private static final class AssetClickFunction implements Function2 {
		private final Object receiver;

		@Override
		public Object invoke(Object position, Object assets) {
			int index = ((Number) position).intValue();
			List p1 = (List) assets;
			Intrinsics.checkNotNullParameter(p1, "p1");
			((ReplyEventListener) this.receiver).onGalleryClicked(index, p1);
			return VoidResult.INSTANCE;
		}

		public AssetClickFunction(Object obj) {
			this.receiver = obj;
		}
	}

	/**
	 * Adapts the popover's one-argument callback to ReplyEventListener.reactionClicked, casting
	 * the stored receiver on every call.
	 */
	private static final class ReactionClickFunction implements Function1 {
		private final Object receiver;

		@Override
		public Object invoke(Object reactionKind) {
			ReactionKind kind = (ReactionKind) reactionKind;
			// A null kind fails this check before it can reach the listener.
			Intrinsics.checkNotNullParameter(kind, "p0");
			((ReplyEventListener) this.receiver).reactionClicked(kind);
			return VoidResult.INSTANCE;
		}

		public ReactionClickFunction(Object obj) {
			this.receiver = obj;
		}
	}
}
