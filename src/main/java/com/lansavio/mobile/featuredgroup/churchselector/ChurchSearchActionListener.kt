package com.lansavio.mobile.featuredgroup.churchselector

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

/** The search action of the church search field: searches churches for what was typed. */
internal class ChurchSearchActionListener(
    private val searchField: EditText,
    private val fragment: ChurchSelectorFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.searchChurches(searchField.text.toString())
        return true
    }
}
