/*
 * Binds feed post data into item views that are already inflated. Each function looks up child
 * views by id with requireViewById, so the view passed in must contain every id it asks for, or
 * the lookup throws. Clickable text is built as spanned strings, with LinkMovementMethod set on
 * the TextView so its spans receive taps. Taps on names and links go through
 * navigateToUserProfile, or through navigateToLink, which runs link processing on the view tree's
 * lifecycle scope. The UsageReporter arguments are passed on to the click and long-click
 * listeners, and populateVideoPreview calls populateLinkPreview itself before it handles video.
 */
package com.lansavio.mobile.posts

import android.content.res.ColorStateList
import android.net.Uri
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat.requireViewById
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.AmberAssetView
import com.lansavio.mobile.infrastructure.media.loadAvatar
import com.lansavio.mobile.infrastructure.media.loadImage
import com.lansavio.mobile.infrastructure.media.video.Video
import com.lansavio.mobile.infrastructure.media.video.VideoPlayerFragment
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.UrlPreview
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.models.accounts.AccountInfo
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.accounts.MembershipKind as MembershipStatus
import com.lansavio.repository.models.post.PostAction
import com.lansavio.repository.models.post.UserPostAudience as PostAudience
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.post.prayer.Prayer
import java.text.NumberFormat
import java.time.Instant
import java.util.Currency
import kotlin.math.max
import kotlinx.coroutines.launch
import unnamed.SourceSansSemiboldSpan as ClickableSpanFactory
import unnamed.ContentLongClickListener
import unnamed.FeedItemLongClickListener
import unnamed.AssetClickListener as ImageSourceCallback
import unnamed.ImageSpanHandler
import unnamed.LinkProcessor
import unnamed.WebLinkHandler
import unnamed.LinkProcessorFactory
import unnamed.LinkError
import unnamed.MentionAccountSpan
import unnamed.MentionClickSpan
import unnamed.AssetsProvider
import unnamed.PreviewProvider
import unnamed.MentionClickHandler
import unnamed.UsageReporter
import unnamed.OpenUriAction as UserProfileDestination
import unnamed.ViewCreatedListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.findNavController
import unnamed.AppUtils2.getContentLabelRes
import unnamed.AppUtils2.getRecipientLabelRes
import unnamed.AppUtils2.getTemplateLabelRes
import unnamed.navigateTo
import unnamed.showSnackbar
import unnamed.stripPreviewUrl
import unnamed.textEnd

/**
 * Builds the reactions summary. When kind is non-null, the alias is replaced by the localized
 * default alias string; otherwise the passed alias is used. With an alias, the plural label gets
 * the alias and count - 1 as format arguments, and a ClickableSpanFactory span covers the first
 * alias-length characters, which assumes the formatted text starts with the alias. Example: count
 * 3 with alias "Ana" selects the plural for 3 with arguments "Ana" and 2, and spans characters 0
 * to 3.
 */
fun ViewCreatedListener.buildReactionsLabel(
    view: View,
    kind: ReactionKind?,
    count: Int,
    alias: String?,
): CharSequence {
    val anAlias = if (kind != null) {
        view.context.getString(R.string.default_user_alias)
    } else {
        alias
    }

    return if (anAlias != null) {
        val label = view.context.resources
            .getQuantityString(
                R.plurals.label_reactions,
                count,
                anAlias,
                count - 1
            )

        SpannableString(label)
            .also {
                it.setSpan(
                    /* what = */ ClickableSpanFactory(view.context),
                    /* start = */ 0,
                    /* end = */ anAlias.length,
                    /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    } else {
        // With no alias at all the result is a plain String with no span, and count is both the
        // plural selector and the only format argument.
        view.context.resources.getQuantityString(
            R.plurals.label_total_reactions,
            count,
            count,
        )
    }
}

/**
 * Opens the account's profile through a deep link built from its id and alias, with no screen
 * transition, then logs a profile-visit event with arrivedBy set to post-header. The view must sit
 * inside a NavController host, because findNavController throws otherwise.
 */
fun navigateToUserProfile(view: View, source: AccountInfo, usageReporter: UsageReporter) {
    val url = Uri.parse("https://community.example/" + source.id)
    val navController = view.findNavController()
    navController.navigateTo(
        deepLink = UserProfileDestination(url, source.alias),
        screenTransition = null
    )
    usageReporter.trackWithProperties(
        usageEvent = UsageEvent.NAVIGATION_VISIT_USER_PROFILE,
        propertyMap = mapOf("arrivedBy" to "post-header")
    )
}

/**
 * Does nothing when no lifecycle owner is found. The coroutine belongs to that owner's lifecycle
 * scope, and a snackbar appears only for a `LinkError` result.
 */
fun navigateToLink(view: View, uri: Uri, linkProcessor: LinkProcessor, @IdRes anchorViewId: Int?) {
    view.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
        lifecycleOwner.lifecycleScope.launch {
            linkProcessor.process(uri).let { result ->
                if (result is LinkError) {
                    view.showSnackbar(result.messageRes) {
                        // A null anchor leaves the snackbar at its default position.
                        if (anchorViewId != null) {
                            setAnchorView(anchorViewId)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fills an announcement card: the title with long-click handling, the banner image with a gray
 * placeholder while it loads, and the web address. The address label is shown only for a non-blank
 * address, but click handlers are attached whenever the address is non-null.
 */
fun ViewCreatedListener.populateAnnouncementContent(
    root: View,
    announcement: Post.Announcement,
    linkProcessorFactory: LinkProcessorFactory,
    usageReporter: UsageReporter,
    @IdRes anchorViewId: Int?,
) {
    val titleTextView = requireViewById<TextView>(root, R.id.label_title)
    titleTextView.text = announcement.title
    titleTextView.setOnLongClickListener(
        FeedItemLongClickListener(
            usageReporter = usageReporter,
            anchorView = titleTextView,
            feedItem = announcement,
        )
    )

    val bannerImageView = requireViewById<ImageView>(root, R.id.image_banner)
    bannerImageView.load(announcement.banner.large.uri) {
        placeholder(R.color.gray5)
    }

    val requestedWebAddress = announcement.webAddress
    val webAddressTextView = requireViewById<TextView>(root, R.id.label_web_address)
    webAddressTextView.isVisible = requestedWebAddress?.isNotBlank() == true
    webAddressTextView.text = requestedWebAddress

    // Lazy, so the processor and its WebLinkHandler are created on the first tap only; both click
    // listeners share that one instance, and root.findNavController() is resolved at that moment.
    val linkProcessor = lazy {
        linkProcessorFactory.create(
            WebLinkHandler(
                root.context,
                root.findNavController(),
            )
        )
    }

    // The banner and the address label lead to the same URI, and a failed link shows a snackbar
    // anchored to anchorViewId.
    if (requestedWebAddress != null) {
        bannerImageView.setOnClickListener {
            navigateToLink(root, Uri.parse(requestedWebAddress), linkProcessor.value, anchorViewId)
        }
        webAddressTextView.setOnClickListener {
            navigateToLink(root, Uri.parse(requestedWebAddress), linkProcessor.value, anchorViewId)
        }
        webAddressTextView.setOnLongClickListener(
            ContentLongClickListener(
                usageReporter,
                webAddressTextView,
                requestedWebAddress,
                announcement,
            )
        )
    }
}

/**
 * Lays out a post's image and file assets. The post is cast to AssetsProvider, so it must
 * implement it, and only File and ImageSet assets are kept. A single image set uses the dedicated
 * single view; otherwise up to four grid slots are filled in order, and a plus label counts the
 * rest.
 */
fun ViewCreatedListener.populateAssets(view: View, post: Post, usageReporter: UsageReporter) {
    val assets = (post as AssetsProvider).assets.filterIsInstance<AmberAsset>().filter { it is AmberAsset.File || it is AmberAsset.ImageSet }

    val spaceContent = requireViewById<Space>(view, R.id.space_post_content)
    // The spacer is hidden only when there are assets and the post has neither a preview nor text,
    // as with an image-only post.
    spaceContent.isGone = assets.isNotEmpty() && (post as? PreviewProvider)?.preview == null && post.text.isNullOrEmpty()

    val asset1 = requireViewById<AmberAssetView>(view, R.id.asset_single)
    // Every slot starts hidden so a rebound view shows nothing stale before the branch below shows
    // what it needs.
    asset1.isGone = true
    val assets2 = listOf(
        requireViewById<AmberAssetView>(view, R.id.asset1),
        requireViewById<AmberAssetView>(view, R.id.asset2),
        requireViewById<AmberAssetView>(view, R.id.asset3),
        requireViewById<AmberAssetView>(view, R.id.asset4)
    )

    assets2.forEach {
        it.isGone = true
    }

    // A single File asset does not take this path; it goes to the grid and lands in the first
    // slot.
    if (assets.count() == 1 && assets.first() is AmberAsset.ImageSet) {
        val first = assets.first()
        asset1.isVisible = true
        asset1.bind(first, usageReporter)
        asset1.setOnClickListener(ImageSourceCallback(listOf(first), 0, usageReporter))
    } else {
        // The fourth slot's value here matters only when the loop does not fill it: with three
        // assets it stays INVISIBLE and keeps its layout space, and with four or more the loop
        // sets it visible anyway.
        assets2[3].visibility = when (assets.count()) {
            3 -> View.INVISIBLE
            4 -> View.VISIBLE
            else -> View.GONE
        }
        // With one asset the second slot keeps its layout space while invisible beside the lone
        // asset.
        assets2[1].isInvisible = assets.size == 1

        // Fills at most four slots, with slot i bound to assets[i]; each click callback receives
        // the whole filtered list and the tapped index.
        assets2.take(minOf(assets2.count(), assets.size)).forEachIndexed { index, assetView ->
            val asset = assets[index]

            if (asset is AmberAsset.File) {
                // Files get element_margin padding on every side, while images get zero padding;
                // both are set explicitly because a slot may have been bound before.
                val margin = view.resources.getDimension(R.dimen.element_margin).toInt()
                assetView.setPadding(margin, margin, margin, margin)
            } else {
                assetView.setPadding(0, 0, 0, 0)
            }

            assetView.isVisible = true
            assetView.bind(asset, usageReporter)
            assetView.setOnClickListener(ImageSourceCallback(assets, index, usageReporter))
        }
    }

    // If there are more than 4 assets, let the user know there's more.
    val assetContainer = requireViewById<ViewGroup>(view, R.id.asset_container)
    assetContainer.isGone = assets.isEmpty()
    val plusLabel = requireViewById<TextView>(view, R.id.plus_label)
    // Example: six assets give max(2, 0) = 2 extra, shown in the plus label; four or fewer give 0
    // and hide it.
    val additionalAssets = max(assets.count() - 4, 0)
    plusLabel.text = view.context.getString(R.string.label_additional_asset_count, additionalAssets)
    plusLabel.isGone = additionalAssets == 0
}

/**
 * Renders the price, location, sold state and mark-sold button for a sale post.
 */
fun ViewCreatedListener.populateForSale(
    view: View,
    sale: Post.ForSale,
    usageReporter: UsageReporter,
    onSoldClick: () -> Unit,
) {
    val priceBuilder = StringBuilder()
    // A price of exactly zero shows the free label instead of an amount.
    if (sale.price != 0.0) {
        // The amount is always formatted as US dollars in the default locale's currency format; in
        // a US locale 25.0 shows as "$25" and 25.5 as "$25.5".
        val numberFormat = NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance("USD")
            minimumFractionDigits = 0 // Show cents only if needed.
        }
        priceBuilder.append(numberFormat.format(sale.price))
    } else {
        priceBuilder.append(view.context.getString(R.string.label_free))
    }

    if (sale.isOrBestOffer) {
        priceBuilder.append(" ")
        priceBuilder.append(view.context.getString(R.string.label_obo))
    }

    // Set with BufferType.SPANNABLE so textPrice.text is a Spannable afterwards, which the sold
    // branch needs when it casts the text and adds a span in place.
    val price = SpannableString.valueOf(priceBuilder.toString())
    val textPrice = requireViewById<TextView>(view, R.id.text_price)
    textPrice.setText(price, TextView.BufferType.SPANNABLE)

    val location = sale.location
    // The label is filled and shown, with its long-click listener, only for a non-blank location.
    if (!location.isNullOrBlank()) {
        val locationText = requireViewById<TextView>(view, R.id.text_location)
        locationText.text = location
        locationText.isVisible = true
        locationText.setOnLongClickListener(
            ContentLongClickListener(usageReporter, locationText, location, sale)
        )
    }

    val markSold = requireViewById<Button>(view, R.id.button_mark_sold)
    // The button appears only when the sale is not sold and its actions include EDIT.
    markSold.isVisible = !sale.isSold && sale.actions.contains(PostAction.EDIT)
    markSold.setOnClickListener { onSoldClick() }

    if (sale.isSold) {
        val forSale = requireViewById<TextView>(view, R.id.label_for_sale)
        val tintColor = view.context.getColor(R.color.red4)
        forSale.text = view.context.getString(R.string.label_sold)
        forSale.setTextColor(tintColor)
        forSale.compoundDrawableTintList = ColorStateList.valueOf(tintColor)

        val strikethroughColor = textPrice.context.getColor(R.color.gray5)
        // This cast works because of the SPANNABLE buffer type used when the price was set.
        val priceText = textPrice.text as Spannable
        // Strike through the whole price text.
        val strikeRange = IntRange(0, textPrice.text.length)
        priceText.setSpan(
            StrikethroughSpan(),
            strikeRange.first,
            strikeRange.last,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textPrice.setTextColor(strikethroughColor)
        // The sold sticker is shown only when the sale has assets.
        requireViewById<View>(view, R.id.label_sold_sticker).isVisible = sale.assets.isNotEmpty()
    }
}

/**
 * Fills the post header. It sets the avatar and a byline of clickable source and destination
 * names. It also builds a details line of kind label, relative time, target and edited mark, and
 * sets the kind icon and the flag count.
 */
fun populateFeedItemHeader(
    view: View,
    item: FeedItem,
    @DrawableRes kindIconRes: Int?,
    @StringRes kindDetailsRes: Int?,
    usageReporter: UsageReporter,
) {
    val source = item.source
    val destination = item.destination
    val date = item.createdDate
    // Feed items that are not posts have no target and are never marked as edited.
    val post = item as? Post
    val target = post?.target
    val edited = post?.isEdited == true

    val sourceImage = requireViewById<ImageView>(view, R.id.image_source_avatar)
    val labelSource = requireViewById<TextView>(view, R.id.label_source)
    val labelDetails = requireViewById<TextView>(view, R.id.label_details)

    sourceImage.setOnClickListener { navigateToUserProfile(it, source, usageReporter) }

    // User and group avatars use different loaders, and the group loader also receives the group's
    // kind.
    when (source) {
        is AccountInfo.User -> {
            sourceImage.loadAvatar(source.avatarUrl)
        }
        is AccountInfo.Group -> {
            sourceImage.loadImage(source.kind, source.avatarUrl)
        }
    }

    // Each name gets two spans over its whole length: a ClickableSpanFactory span and an
    // ImageSpanHandler whose callback opens that account's profile; SpannedString then makes an
    // immutable copy.
    val byline = SpannableStringBuilder().apply {
        SpannableString(source.alias).apply {
            setSpan(
                /* what = */ ClickableSpanFactory(view.context),
                /* start = */ 0,
                /* end = */ length,
                /* flags = */ Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            setSpan(
                /* what = */
                ImageSpanHandler { widget ->
                    navigateToUserProfile(widget, source, usageReporter)
                },
                /* start = */ 0,
                /* end = */ length,
                /* flags = */ Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { append(it) }

        // If destination differs, add the attribution.
        if (destination.id != source.id) {
            // Only added when source and destination ids differ; the label text sits between the
            // two names.
            append(view.context.getString(R.string.label_header_in_destination))

            SpannableString(destination.alias).apply {
                setSpan(
                    /* what = */ ClickableSpanFactory(view.context),
                    /* start = */ 0,
                    /* end = */ length,
                    /* flags = */ Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    /* what = */
                    ImageSpanHandler { widget ->
                        navigateToUserProfile(widget, destination, usageReporter)
                    },
                    /* start = */ 0,
                    /* end = */ length,
                    /* flags = */ Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.let { append(it) }
        }
    }.let { SpannedString(it) }

    // LinkMovementMethod passes taps on the text to its clickable spans.
    labelSource.movementMethod = LinkMovementMethod.getInstance()
    labelSource.text = byline

    // Order with all parts present: kind details, space, dot separator, space, relative time, then
    // the target and edited strings appended with no separator of their own.
    val details = StringBuilder().apply {
        // Always display the kind details first (if present).
        if (kindDetailsRes != null) {
            append(view.context.getString(kindDetailsRes))
            append(" ")
            append(view.context.getString(R.string.dot_separator))
            append(" ")
        }

        // Always add the relative timestamp
        val feedItemDate = date.toInstant().toEpochMilli()
        // A minResolution of 0 lets the relative time use units as small as seconds for very
        // recent items.
        val relativeDate = DateUtils.getRelativeTimeSpanString(
            /* time = */ feedItemDate,
            /* now = */ Instant.now().toEpochMilli(),
            /* minResolution = */ 0L,
        )
        append(relativeDate)

        // Always add the target (if present).
        val targetLabel = when (target) {
            // Group targets map their membership kind, with NONE giving no label and OBSERVER
            // reusing the public label; MyLansavio targets map their audience; any other target
            // gives no label.
            null -> null
            is PostTarget.Group -> when (target.membership) {
                MembershipStatus.NONE -> null
                MembershipStatus.ADMIN -> R.string.label_header_target_admin
                MembershipStatus.MODERATOR -> R.string.label_header_target_moderator
                MembershipStatus.MEMBER -> R.string.label_header_target_member
                MembershipStatus.FOLLOWER -> R.string.label_header_target_follower
                MembershipStatus.OBSERVER -> R.string.label_header_target_public
            }
            is PostTarget.MyLansavio -> when (target.audience) {
                PostAudience.EVERYONE -> R.string.label_header_target_public
                PostAudience.NEIGHBORS -> R.string.label_header_target_neighbors
            }
            else -> null
        }
        if (targetLabel != null) {
            // The target label is placed inside the label_post_target format string.
            append(view.context.getString(R.string.label_post_target, view.context.getString(targetLabel)))
        }

        // Add the edited label (if edited).
        if (edited) {
            append(view.context.getString(R.string.label_post_edited))
        }
    }.toString()

    // Always add the details.
    labelDetails.text = details

    // Show the kind only if necessary.
    val labelKind = requireViewById<ImageView>(view, R.id.icon_feed_item_kind)
    // The icon is hidden when no icon resource is given and set only when one is.
    labelKind.isGone = kindIconRes == null

    if (kindIconRes != null) {
        labelKind.setImageResource(kindIconRes)
    }

    requireViewById<TextView>(view, R.id.label_flag_count).apply {
        text = item.flagCount.toString()
    }
    requireViewById<Group>(view, R.id.group_flag).apply {
        // The count text is always set, but the flag group is hidden when the count is zero.
        isGone = item.flagCount == 0
    }
}

/**
 * Shows the URL preview only when the post has a preview with a non-null link; a post that is not
 * a PreviewProvider gets a null preview and a hidden view.
 */
fun populateLinkPreview(view: View, post: Post) {
    // The reply composer id is used when the post allows REPLY, and the bottom navigation id
    // otherwise; the chosen id is handed to the click callback as position.
    val anchorId =
        if (post.actions.contains(PostAction.REPLY)) R.id.composer_reply else R.id.bottom_navigation

    val thePreview = (post as? PreviewProvider)?.preview
    val valid = thePreview?.link != null
    val urlPreview = requireViewById<UrlPreview>(view, R.id.url_preview)
    // The preview is assigned even when it has no link, so the view always holds the current
    // post's preview.
    urlPreview.preview = thePreview
    urlPreview.isVisible = valid
    if (valid) {
        urlPreview.setOnClickListener(
            ImageSourceCallback(
                post = post,
                root = view,
                position = anchorId,
            )
        )
    }
}

/**
 * Renders a prayer line. The activated state and the icon tint follow isComplete, and the text
 * comes from a template resource whose Annotation spans are replaced by recipient and content
 * labels.
 */
fun ViewCreatedListener.populatePrayer(view: View, prayer: Prayer, isComplete: Boolean) {
    val text: TextView = requireViewById(view, R.id.text_prayer)
    text.isActivated = isComplete

    // Completed prayers use a fixed completion template for each prayer subtype; open ones take
    // their template from getTemplateLabelRes.
    val templateRes =
        if (isComplete) {
            when (prayer) {
                is Prayer.Petition -> R.string.prayer_complete_template_petition
                is Prayer.Praise -> R.string.prayer_complete_template_praise
                is Prayer.Thanksgiving -> R.string.prayer_complete_template_thanksgiving
                is Prayer.Complaint -> R.string.prayer_complete_template_complaint
                is Prayer.Intercession -> R.string.prayer_complete_template_intercession
                is Prayer.Blessing -> R.string.prayer_complete_template_blessing
                is Prayer.Query -> R.string.prayer_complete_template_query
                is Prayer.Repentance -> R.string.prayer_complete_template_repentance
                is Prayer.Affirmation -> R.string.prayer_complete_template_affirmation
                is Prayer.Other -> R.string.prayer_complete_template_other
            }
        } else {
            getTemplateLabelRes(prayer)
        }

    val prayerRecipientRes = getRecipientLabelRes(prayer)
    val prayerContentRes = getContentLabelRes(prayer)

    // Fill in the "recipient" and "content" annotations of the template.
    text.text = SpannableStringBuilder(view.context.getText(templateRes)).apply {
        // The annotations will be moved around as they replace the annotations with the labels.
        getSpans(0, length, Annotation::class.java).forEach { spannable ->
            val start = getSpanStart(spannable)
            val end = getSpanEnd(spannable)

            // A null label resource leaves that annotation's original text in place, and
            // annotations with any other value are left untouched.
            if (spannable.value == "recipient" && prayerRecipientRes != null) {
                replace(start, end, view.context.getString(prayerRecipientRes))
            } else if (spannable.value == "content" && prayerContentRes != null) {
                replace(start, end, view.context.getString(prayerContentRes))
            }
        }
    }.toString()

    val icon: ImageView = requireViewById(view, R.id.icon_prayer)
    // The icon is tinted green when complete and orange otherwise.
    val tintColor = icon.context.getColor(if (isComplete) R.color.lansavioGreen else R.color.orange4)
    icon.imageTintList = ColorStateList.valueOf(tintColor)
}

/**
 * Shows the link preview and, when the preview carries a video URL, reveals the player container
 * and hands the URL to the child VideoPlayerFragment. That fragment must already exist in
 * childFragmentManager under the container id, or the cast throws.
 */
fun populateVideoPreview(fragment: Fragment, view: View, post: Post) {
    populateLinkPreview(view, post)
    // Without a video URL the function ends here, after the plain link preview.
    val url = (post as? PreviewProvider)?.preview?.videoUrl ?: return

    val playerContainer = requireViewById<ViewGroup>(view, R.id.fragment_video_player)
    playerContainer.isVisible = true

    val videoFragment = fragment.childFragmentManager.findFragmentById(R.id.fragment_video_player) as VideoPlayerFragment
    videoFragment.setVideo(Video(url, true, false, false, false, false))
}

/**
 * Renders the body text with mention spans and hashtags; when a preview exists, its URL is first
 * removed from the text.
 */
fun ViewCreatedListener.populatePostBody(
    view: View,
    post: Post,
    usageReporter: UsageReporter,
    hashTagger: HashTagger,
) {
    val text = requireViewById<TextView>(view, R.id.text_body)

    var body = post.text
    val previewData = (post as? PreviewProvider)?.preview
    if (body != null && previewData != null) {
        // The preview URL is stripped only when both the text and a preview exist.
        body = stripPreviewUrl(body, previewData.url)
    }

    text.isVisible = body != null && !body.isBlank()

    // A null or blank body hides the view and clears its text.
    if (body == null || body.isBlank()) {
        text.isVisible = false
        text.text = ""
    } else {
        SpannableStringBuilder().apply {
            // Append the raw text.
            append(body)

            // Add the mentions
            (post.mentions as List<Mention.Account>).forEach { mention ->
                val start = mention.textOffset
                // The offsets index into the appended body, which is the stripped text when a
                // preview existed; every mention in the list must be a Mention.Account.
                val end = mention.textEnd

                // Two spans are set for each mention: a MentionAccountSpan and a MentionClickSpan
                // built with a MentionClickHandler that reports usage.
                setSpan(
                    /* what = */
                    MentionAccountSpan(
                        context = view.context,
                        account = mention,
                    ),
                    /* start = */ start,
                    /* end = */ end,
                    /* flags = */ Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )

                setSpan(
                    /* what = */
                    MentionClickSpan(
                        view.context,
                        MentionClickHandler(mention, usageReporter),
                        1,
                    ),
                    /* start = */ start,
                    /* end = */ end,
                    /* flags = */ Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }.let {
            SpannedString(it)
        }.also {
            text.movementMethod = LinkMovementMethod.getInstance()
            // trim() on the spanned text drops leading and trailing whitespace and keeps the
            // spans.
            text.text = it.trim()
        }

        // Tagging works on the TextView, so it runs after the text has been set.
        hashTagger.tag(text)

        // The long-click listener gets the stripped body string, not the spanned text.
        text.setOnLongClickListener(
            ContentLongClickListener(usageReporter, text, body, post)
        )
    }
}
