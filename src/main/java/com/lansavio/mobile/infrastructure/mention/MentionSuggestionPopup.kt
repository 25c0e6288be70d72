/*
 * Shows mention suggestions in a popup next to the cursor line of an EditText. Construction
 * inflates the popup layout, builds the PopupWindow and wires the RecyclerView to an adapter. On
 * selection, the adapter notifies eventListener and reports a usage event. A page flow from the
 * list is collected in the root view's lifecycle scope, so root must already have a view-tree
 * lifecycle owner. updatePosition picks placement below or above the line and calls setListHidden
 * to match, while updateLabel shows or hides the status text.
 */
package com.lansavio.mobile.infrastructure.mention

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.createPageFlow
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.dpToPx
import com.lansavio.repository.models.accounts.Account

import kotlinx.coroutines.launch
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.lansavio.mobile.infrastructure.mention.MentionSuggestion.Account as AccountSuggestion
import unnamed.AliasSuggestionAdapter
import unnamed.AppUtils
import unnamed.AttachStateListener
import unnamed.FeaturedGroupEventCollector
import unnamed.LayoutChangeHandler
import unnamed.PopupWindowHelper
import unnamed.SuggestionEventListener
import unnamed.AliasSuggestion as TextSuggestion
import unnamed.UsageReporter

internal class MentionSuggestionPopup(
    @JvmField val usageReporter: UsageReporter,
    private val root: ViewGroup,
    @JvmField val inputField: EditText,
    val eventListener: SuggestionEventListener,
) {
    private var pageIndex = 0
    private val context: Context = root.context
    private val layoutManager = LinearLayoutManager(context)
    /**
     * Selection notifies the listener before reporting usage. The reported kind is the alias text
     * for a text suggestion, the group's kind for a group account, and "user" for any other
     * account.
     */
    @JvmField internal val suggestionAdapter = AliasSuggestionAdapter { suggestion ->
        eventListener.onSuggestionSelected(suggestion)

        val kind =
            when (suggestion) {
                is TextSuggestion -> suggestion.text
                is AccountSuggestion -> (suggestion.account as? Account.Group)?.kind ?: "user"
                else -> throw NoWhenBranchMatchedException()
            }
        usageReporter.trackWithProperties(
            UsageEvent.POST_COMPOSER_ADD_POST_MENTION,
            mapOf("kind" to kind),
        )
    }

    private val popupView =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_post_mentions,
            root,
            false,
        ) as ConstraintLayout
    /**
     * Taken from the inflated layout's maxHeight, this value is both the popup height and the
     * space threshold in updatePosition.
     */
    private var listHeight = popupView.maxHeight

    @JvmField val popupWindow =
        PopupWindow(
            popupView,
            WRAP_CONTENT,
            listHeight,
        ).also {
            PopupWindowHelper.setFlag(it, true)
            it.elevation = context.resources.getDimension(R.dimen.elevation)
        }

    @JvmField val progressBar: ProgressBar
    private val labelView: TextView

    init {
        // These lookups use !!, so a layout missing any of the ids throws during construction.
        popupView.findViewById<RecyclerView>(R.id.list_mention_suggestions)!!.also { list ->
            list.layoutManager = layoutManager
            list.adapter = suggestionAdapter
            // With no item animator, list content changes appear without animation.
            list.itemAnimator = null
            // If root has no lifecycle owner, this throws. Collection runs until that owner's
            // lifecycleScope is cancelled.
            root.findViewTreeLifecycleOwner()!!.lifecycleScope.launch {
                list.createPageFlow()
                    .collect(FeaturedGroupEventCollector(this@MentionSuggestionPopup))
            }
        }

        progressBar = popupView.findViewById<ProgressBar>(R.id.progress_mention_list)!!

        labelView = popupView.findViewById<TextView>(R.id.label_mention)!!

        popupView.setOnClickListener { eventListener.onSuggestionCanceled() }

        root.addOnLayoutChangeListener(LayoutChangeHandler(this@MentionSuggestionPopup))

        // If root is not attached yet, the popup is dismissed and no attach-state listener is
        // registered.
        if (!root.isAttachedToWindow) {
            popupWindow.dismiss()
        } else {
            root.addOnAttachStateChangeListener(AttachStateListener(root, this@MentionSuggestionPopup))
        }
    }

    /**
     * When hide is true (the list fits below the line), items stack from the top and the container
     * is biased to the top. Otherwise items stack from the end and the container is biased to the
     * bottom, keeping entries close to the text line above which the popup sits.
     */
    fun setListHidden(hide: Boolean) {
        layoutManager.stackFromEnd = !hide

        ConstraintSet().also { constraints ->
            constraints.clone(popupView)

            constraints.getConstraint(R.id.container_mention_list).layout.verticalBias = if (hide) 0F else 1F

            constraints.applyTo(popupView)
        }
    }

    /**
     * NO_LABEL hides the label and clears its text. Every other kind makes it visible with the
     * matching string.
     */
    fun updateLabel(kind: MentionLabelKind) {
        labelView.visibility =
            if (kind == MentionLabelKind.NO_LABEL) {
                View.GONE
            } else {
                View.VISIBLE
            }
        labelView.text =
            when (kind) {
                MentionLabelKind.EMPTY_QUERY -> context.getString(R.string.label_empty_mention_query)
                MentionLabelKind.NO_RESULTS -> context.getString(R.string.label_empty_list)
                MentionLabelKind.NO_LABEL -> ""
            }
    }


    fun updatePosition() {
        // Before the field has been laid out there is no layout, so the position is left
        // unchanged.
        val layout = inputField.layout ?: return

        // Compute offset from the top of the view for the current line the cursor is on.
        val line = layout.getLineForOffset(inputField.selectionStart)
        val lineTop = layout.getLineTop(line)
        val lineBottom = layout.getLineBottom(line)

        // Compute remaining visible area available to display menu items.
        // Also include some padding.
        val padding = context.dpToPx(4f).toInt()
        // Example: root.bottom 1000, inputField.top 600, lineBottom 120, paddingTop 16 and padding
        // 8 give 1000 - 736 - 8 = 256. With listHeight 300, the list does not fit, so it goes
        // above the line.
        val availableHeight = root.bottom - (inputField.top + lineBottom + inputField.paddingTop) - padding

        // Determine horizontal offset of '@' start
        val text = inputField.text.subSequence(0, inputField.selectionStart)
        val atIndex = text.indexOfLast { ch -> ch == '@' }
        // x is the horizontal position of the last '@' before the cursor, or 0 when there is none,
        // so the popup lines up with the mention being typed.
        val x = if (atIndex != -1) inputField.layout.getPrimaryHorizontal(atIndex).toInt() else 0

        // If we can't fit the menu items between the bottom of the current line of text
        // and the bottom of the view, then place it above the line of text. If we also
        // don't even have enough room above the line of text, which is rare, then just
        // overlap it.
        val y =
            if (availableHeight > listHeight) {
                // Fits below line.
                setListHidden(hide = true)

                inputField.paddingTop + lineBottom + padding
            } else {
                // Place above line.
                setListHidden(hide = false)

                // This value can be negative, which lifts the popup above the field's top when the
                // line is near the top of the field.
                inputField.paddingTop + lineTop - listHeight - padding
            }
        // Set the X and Y only. We let the width/height be what they were
        // originally created with.
        popupWindow.update(inputField, x + inputField.paddingStart, y, WRAP_CONTENT, listHeight)
    }
}
