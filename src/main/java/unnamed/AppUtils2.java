/*
 * Static helpers with no shared state for an Android app. They map conversation and prayer models
 * to fallback titles, alias kinds and string resource ids, draw views and drawables into bitmaps,
 * find cursor columns under several name spellings, and wrap lifecycle and edge-effect APIs that
 * differ by platform version. getColumnIndexOrThrow builds on getColumnIndex, and unwrapState
 * reads a lazy value such as the one newLazyState returns. Two methods take an int whose low bits
 * tell them to replace passed arguments with defaults before use.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.EdgeEffect;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import com.lansavio.mobile.R;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.mention.AliasKind;
import com.lansavio.repository.models.message.conversation.Conversation;
import com.lansavio.repository.models.post.prayer.Prayer;
import com.lansavio.repository.models.post.prayer.PrayerContent;
import com.lansavio.repository.models.post.prayer.PrayerRecipient;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class AppUtils2 {

	/**
	 * Reading the value makes ViewModelLazy create or fetch the ViewModel on first access and
	 * return the cached instance afterwards.
	 */
	public static final ViewModel unwrapState(Lazy x) { return (ViewModel) x.getValue(); }

	/**
	 * Per ViewModelLazy's constructor, the second argument supplies the ViewModelStore and the
	 * third the factory. Neither runs until the lazy value is first read, for example through
	 * unwrapState.
	 */
	public static final Lazy newLazyState(Fragment thisRef, KClass stateOwner, Function0 computeState, Function0 stateName) {
		return new ViewModelLazy(stateOwner, computeState, stateName);
	}

	// bit 1 of defaults selects the default ARGB_8888 config
	public static Bitmap drawToBitmap2(View view, Bitmap.Config config, int defaults) {
		// Bit 1 overrides any config passed in, so callers can pass null here and still get
		// ARGB_8888; a null config without the bit fails the check below.
		if ((defaults & 1) != 0) {
			config = Bitmap.Config.ARGB_8888;
		}

		Intrinsics.checkNotNullParameter(config, "config");
		// Unlaid-out views have zero width and height, and createBitmap rejects zero sizes, so
		// this gives a clearer failure earlier.
		if (!ViewCompat.isLaidOut(view)) {
			throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
		} else {
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
			Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, height, config)");
			Canvas canvas = new Canvas(bitmap);
			// Shifting by the negative scroll offset puts the scrolled-to content at the bitmap
			// origin; a view scrolled down 40 px draws its content starting at y=40 into row 0.
			canvas.translate(-(float) view.getScrollX(), -(float) view.getScrollY());
			view.draw(canvas);
			return bitmap;
		}
	}

	public static final String conversationTitle(Conversation conversation, Context context) {
		String title;
		// Gives only a fallback title chosen by conversation subtype. Group yields an empty
		// string, and any other subtype throws NoWhenBranchMatchedException.
		if (conversation instanceof Conversation.Topic) {
			title = context.getString(R.string.label_untitled_topic);
		} else if (conversation instanceof Conversation.Person) {
			title = context.getString(R.string.label_conversation_deactivated_user);
		} else {
			if (!(conversation instanceof Conversation.Group)) {
				throw new NoWhenBranchMatchedException();
			}

			title = "";
		}
		Intrinsics.checkNotNullExpressionValue(title, "when (this) {\n    is Con\u2026onversation.Group -> \"\"\n}");
		return title;
	}

	// Walks up the view tree until a view carries a lifecycle owner tag
	public static final LifecycleOwner findLifecycleOwner(View view) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		View current = view;
		// The view itself is checked first, so an owner tagged directly on it wins over any
		// ancestor's.
		LifecycleOwner owner = (LifecycleOwner) current.getTag(R.id.view_tree_lifecycle_owner);
		if (owner == null) {
			ViewParent parent = current.getParent();
			while (true) {
				// The walk stops at the first tagged view or when the parent is not a View, as at
				// the top of the hierarchy; in that case the method returns null.
				if (owner != null || !(parent instanceof View)) {
					break;
				}

				View parentView = (View) parent;
				current = parentView;
				parent = current.getParent();
				owner = (LifecycleOwner) current.getTag(R.id.view_tree_lifecycle_owner);
			}
		}

		return owner;
	}

	public static int getColumnIndex(Cursor cursor, String columnName) {
		// Lookups go from the exact name, to the name wrapped in backticks, and finally to a
		// table-prefixed match on older platforms. Each step runs only when the previous one
		// returned a negative index.
		int index = cursor.getColumnIndex(columnName);
		if (index >= 0) {
			return index;
		} else {
			int quotedIndex = cursor.getColumnIndex('`' + columnName + '`');
			if (quotedIndex >= 0) {
				return quotedIndex;
			} else if (android.os.Build.VERSION.SDK_INT <= 25 && columnName.length() != 0) {
				// Older platforms may report columns with a table prefix
				int i = 0;
				String[] allColumns = cursor.getColumnNames();
				String suffix = StringUtil2.concat(".", columnName);
				String backtickSuffix = "." + columnName + "`";

				for (int count = allColumns.length; i < count; ++i) {
					String columnName1 = allColumns[i];
					int length = columnName1.length();
					// The length floor needs at least one character before the dot. For "id" it is
					// 4, so "u.id" matches through suffix, and "`u.id`" matches because it starts
					// with a backtick and ends with ".id`". The first matching column wins.
					if (length >= columnName.length() + 2 && (columnName1.endsWith(suffix) || columnName1.charAt(0) == '`' && columnName1.endsWith(backtickSuffix))) {
						return i;
					}
				}

				return -1;
			} else {
				return -1;
			}
		}
	}

	public static int getColumnIndexOrThrow(Cursor cursor, String columnName) {
		int index = getColumnIndex(cursor, columnName);
		if (index >= 0) {
			return index;
		} else {
			String columnNames;
			// Collecting names is only for the error message, so a failure here is logged and the
			// message lists an empty string instead.
			try {
				columnNames = Arrays.toString(cursor.getColumnNames());
			} catch (Exception e) {
				Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
				columnNames = "";
			}

			String allColumnNames = columnNames;
			throw new IllegalArgumentException("column '" + columnName + "' does not exist. Available columns: " + allColumnNames);
		}
	}

	public static float getEdgeDistance(EdgeEffect edgeEffect) {
		// Edge-effect distance exists only from API 31, so older platforms always report 0, as if
		// nothing were stretched.
		return Build.VERSION.SDK_INT >= 31 ? edgeEffect.getDistance() : 0.0F;
	}

	public static final List getAliasKinds(Conversation conversation) {
		// Group and Topic lists both end with EVERYONE. Group puts ADMINISTRATORS and MODERATORS
		// before it, Person gets an empty list, and any other subtype throws.
		AliasKind everyone = AliasKind.EVERYONE;
		Intrinsics.checkNotNullParameter(conversation, "<this>");
		List kinds;
		if (conversation instanceof Conversation.Person) {
			kinds = CollectionsKt.emptyList();
		} else if (conversation instanceof Conversation.Group) {
			kinds = CollectionsKt.listOf(new AliasKind[]{AliasKind.ADMINISTRATORS, AliasKind.MODERATORS, everyone});
		} else {
			if (!(conversation instanceof Conversation.Topic)) {
				throw new NoWhenBranchMatchedException();
			}

			kinds = CollectionsKt.listOf(new AliasKind[]{everyone});
		}
		return kinds;
	}

	public static final AppCompatActivity getDispatcherElement(Fragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "<this>");
		// Returns null both when the fragment has no activity, such as before attach, and when the
		// host is not an AppCompatActivity.
		Object activity = fragment.getActivity();
		return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
	}

	public static final boolean isMultiParty(Conversation conversation) {
		// Only Person conversations, or a null argument, give false.
		return conversation instanceof Conversation.Topic || conversation instanceof Conversation.Group;
	}

	public static final boolean isHardwareConfig(Bitmap.Config config) {
		Intrinsics.checkNotNullParameter(config, "<this>");
		// The SDK test comes first because the HARDWARE config constant does not exist below API
		// 26.
		return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
	}

	public static float onEdgePull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
		// From API 31 the effect may absorb less than the requested pull and returns the amount
		// used. Older versions have no such result, so the full delta is reported as consumed.
		if (Build.VERSION.SDK_INT >= 31) {
			return edgeEffect.onPullDistance(deltaDistance, displacement);
		} else {
			edgeEffect.onPull(deltaDistance, displacement);
			return deltaDistance;
		}
	}

	public static final AccountListViewModel toAccountModel(Account account) {
		Intrinsics.checkNotNullParameter(account, "<this>");
		return new AccountListViewModel(account, false, 2);
	}

	public static int getStyledResourceId(Context context, int attribute) {
		// Reads one attribute against the platform Animation_Activity style. The -1 default is
		// returned when the attribute has no resource there.
		TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
		int id = typedArray.getResourceId(0, -1);
		// The TypedArray must be recycled after reading and before returning; the id has already
		// been copied out.
		typedArray.recycle();
		return id;
	}

	// bits 1 and 2 of defaults select the intrinsic width and height
	public static Bitmap toBitmap(Drawable drawable, int defaultWidth, int defaultHeight, Bitmap.Config config, int defaults) {
		// Drawables without an intrinsic size report -1 here, and the createBitmap calls below
		// throw for non-positive sizes.
		if ((defaults & 1) != 0) {
			defaultWidth = drawable.getIntrinsicWidth();
		}

		if ((defaults & 2) != 0) {
			defaultHeight = drawable.getIntrinsicHeight();
		}

		// When the requested size and config match the drawable's bitmap, that same bitmap is
		// returned and no copy is made. When only the size differs, a filtered, scaled copy is made.
		if (drawable instanceof BitmapDrawable && (config == null || ((BitmapDrawable) drawable).getBitmap().getConfig() == config)) {
			Bitmap result;
			// The first path is taken only if the config matches. With a 100x100 bitmap and a
			// request for 50x50, a filtered scaled copy is returned. With a request for 100x100,
			// the drawable's own bitmap is returned, so callers must not recycle it while the
			// drawable is in use.
			if (defaultWidth != ((BitmapDrawable) drawable).getBitmap().getWidth() || defaultHeight != ((BitmapDrawable) drawable).getBitmap().getHeight()) {
				result = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), defaultWidth, defaultHeight, true);
				Intrinsics.checkNotNullExpressionValue(result, "createScaledBitmap(bitmap, width, height, true)");
			} else {
				result = ((BitmapDrawable) drawable).getBitmap();
				Intrinsics.checkNotNullExpressionValue(result, "bitmap");
			}
			return result;
		}
		// The bounds are copied into ints before setBounds runs, so they can be restored
		// afterwards without relying on the Rect object staying unchanged.
		Rect oldBounds = drawable.getBounds();
		Intrinsics.checkNotNullExpressionValue(oldBounds, "bounds");
		int oldLeft = oldBounds.left;
		int oldTop = oldBounds.top;
		int oldRight = oldBounds.right;
		int oldBottom = oldBounds.bottom;
		// With no requested config, ARGB_8888 is used. Non-BitmapDrawables, and BitmapDrawables
		// whose config differs, are redrawn at the requested size on this path.
		Bitmap bitmap = Bitmap.createBitmap(defaultWidth, defaultHeight, config != null ? config : Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, defaultWidth, defaultHeight);
		drawable.draw(new Canvas(bitmap));
		// Restores the caller's bounds so drawing into the bitmap leaves the drawable's on-screen
		// layout unchanged.
		drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom);
		Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
		return bitmap;
	}

	public static final Integer getContentLabelRes(Prayer prayer) {
		Intrinsics.checkNotNullParameter(prayer, "<this>");
		// Returns null when the prayer is not a PetitionMarker or has no content. Otherwise each
		// content value maps to its label, and a value without a case throws.
		PetitionMarker contentPrayer = prayer instanceof PetitionMarker ? (PetitionMarker) prayer : null;
		PrayerContent content = contentPrayer == null ? null : ((Prayer.Petition) contentPrayer).content;
		return content == null ? null : switch (content) {
            case SOMETHING -> R.string.prayer_content_something;
            case HEALING -> R.string.prayer_content_healing;
            case MERCY -> R.string.prayer_content_mercy;
            case JUSTICE -> R.string.prayer_content_justice;
            case LOVE -> R.string.prayer_content_love;
            case JOY -> R.string.prayer_content_joy;
            case PEACE -> R.string.prayer_content_peace;
            case PATIENCE -> R.string.prayer_content_patience;
            case KINDNESS -> R.string.prayer_content_kindness;
            case GOODNESS -> R.string.prayer_content_goodness;
            case FAITHFULNESS -> R.string.prayer_content_faithfulness;
            case GENTLENESS -> R.string.prayer_content_gentleness;
            case SELF_CONTROL -> R.string.prayer_content_self_control;
            case PROVISION -> R.string.prayer_content_provision;
            case PROTECTION -> R.string.prayer_content_protection;
            case CHASTITY -> R.string.prayer_content_chastity;
            case GENEROSITY -> R.string.prayer_content_generosity;
            case MODESTY -> R.string.prayer_content_modesty;
            case WISDOM -> R.string.prayer_content_wisdom;
            case RECONCILIATION -> R.string.prayer_content_reconciliation;
            case FAITH -> R.string.prayer_content_faith;
            case SALVATION -> R.string.prayer_content_salvation;
            case KNOWLEDGE -> R.string.prayer_content_knowledge;
            case INSIGHT -> R.string.prayer_content_insight;
            case GRATITUDE -> R.string.prayer_content_gratitude;
            case FILLING_SPIRIT -> R.string.prayer_content_filling_spirit;
            case COMFORT -> R.string.prayer_content_comfort;
            case COUNSEL -> R.string.prayer_content_counsel;
            case BOLDNESS -> R.string.prayer_content_boldness;
            case COURAGE -> R.string.prayer_content_courage;
            case RIGHT_WORDS -> R.string.prayer_content_right_words;
            case KINGDOM -> R.string.prayer_content_kingdom;
            case REVELATION -> R.string.prayer_content_revelation;
            case SPIRITUAL_GIFTS -> R.string.prayer_content_spiritual_gifts;
            case MIRACLE -> R.string.prayer_content_miracle;
            case FREEDOM -> R.string.prayer_content_freedom;
            case DELIVERANCE -> R.string.prayer_content_deliverance;
            case SUCCESS -> R.string.prayer_content_success;
            case UNITY -> R.string.prayer_content_unity;
            case HARMONY -> R.string.prayer_content_harmony;
            case DISCERNMENT -> R.string.prayer_content_discernment;
            case DEEPER_RELATIONSHIP -> R.string.prayer_content_deeper_relationship;
            case STRENGTH -> R.string.prayer_content_strength;
            case ENDURANCE -> R.string.prayer_content_endurance;
            case HELP -> R.string.prayer_content_help;
            case PERSEVERANCE -> R.string.prayer_content_perseverance;
            case ESCAPE_TEMPTATION -> R.string.prayer_content_escape_temptation;
            case FORGIVE_SINS -> R.string.prayer_content_forgive_sins;
            default -> throw new NoWhenBranchMatchedException();
        };
	}

	public static final Integer getRecipientLabelRes(Prayer prayer) {
		Intrinsics.checkNotNullParameter(prayer, "<this>");
		// Returns null when the prayer is not a RecipientPrayer or has no recipient. A recipient
		// value outside the listed cases throws instead of returning null.
		RecipientPrayer recipientPrayer = prayer instanceof RecipientPrayer ? (RecipientPrayer) prayer : null;
		PrayerRecipient recipient = recipientPrayer == null ? null : recipientPrayer.getRecipient();
		return recipient == null ? null : switch (recipient) {
            case SOMEONE -> R.string.prayer_recipient_someone;
            case ME -> R.string.prayer_recipient_myself;
            case SPOUSE -> R.string.prayer_recipient_spouse;
            case FAMILY_MEMBER -> R.string.prayer_recipient_family_member;
            case GROUP_MEMBER -> R.string.prayer_recipient_group_member;
            case FRIEND -> R.string.prayer_recipient_friend;
            case COWORKER -> R.string.prayer_recipient_coworker;
            case ACQUAINTANCE -> R.string.prayer_recipient_acquaintance;
            case PUBLIC_FIGURE -> R.string.prayer_recipient_public_figure;
            case INSTITUTION -> R.string.prayer_recipient_institution;
            case REGION -> R.string.prayer_recipient_region;
            case NATION -> R.string.prayer_recipient_nation;
            case WORLD -> R.string.prayer_recipient_world;
            case SOMETHING -> R.string.prayer_recipient_something;
            default -> throw new NoWhenBranchMatchedException();
        };
	}

	public static final int getTemplateLabelRes(Prayer prayer) {
		Intrinsics.checkNotNullParameter(prayer, "<this>");
		int res;
		// Unlike the two label lookups above, this never returns null: every listed subtype has a
		// template label, and any other subtype throws.
		if (prayer instanceof Prayer.Petition) {
			res = R.string.prayer_template_petition;
		} else if (prayer instanceof Prayer.Praise) {
			res = R.string.prayer_template_praise;
		} else if (prayer instanceof Prayer.Thanksgiving) {
			res = R.string.prayer_template_thanksgiving;
		} else if (prayer instanceof Prayer.Complaint) {
			res = R.string.prayer_template_complaint;
		} else if (prayer instanceof Prayer.Intercession) {
			res = R.string.prayer_template_intercession;
		} else if (prayer instanceof Prayer.Blessing) {
			res = R.string.prayer_template_blessing;
		} else if (prayer instanceof Prayer.Query) {
			res = R.string.prayer_template_query;
		} else if (prayer instanceof Prayer.Repentance) {
			res = R.string.prayer_template_repentance;
		} else if (prayer instanceof Prayer.Affirmation) {
			res = R.string.prayer_template_affirmation;
		} else {
			if (!(prayer instanceof Prayer.Other)) {
				throw new NoWhenBranchMatchedException();
			}
			res = R.string.prayer_template_other;
		}
		return res;
	}
}
