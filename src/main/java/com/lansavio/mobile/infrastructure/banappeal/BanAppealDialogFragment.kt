/*
 * Dialog where a banned user types and submits an appeal. The view model comes from the factory
 * given to the constructor. onViewCreated wires the cancel and submit buttons and a text watcher
 * on the input. It also attaches observers to the view model's isLoading and result LiveData.
 * submitAppeal is a suspend bridge that passes the input's current text to the view model.
 */
package com.lansavio.mobile.infrastructure.banappeal

import unnamed.ClickHandler2
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import androidx.fragment.app.viewModels
import com.lansavio.mobile.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.BaseDialogFragment
import unnamed.ClickActionListener
import unnamed.ClickHandler
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.SubmitButtonWatcher
import unnamed.UiObserver
import unnamed.UiStateObserver

class BanAppealDialogFragment(factory: ServiceLocator) : BaseDialogFragment(R.layout.fragment_ban_appeal) {
    /**
     * The view model is created lazily on first access and scoped to this fragment, so it survives
     * configuration changes.
     */
    val viewModel : BanAppealViewModel by viewModels { factory }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL,
            R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
    }

    override fun onViewCreated(view : View, inState: Bundle?) {
        requireViewById<MaterialButton>(view, R.id.button_cancel).setOnClickListener(ClickHandler2(this))

        // set up the submit button
        val input = requireViewById<TextInputEditText>(view, R.id.input_appeal_ban)
        val submit = requireViewById<MaterialButton>(view, R.id.button_submit)
        submit.setOnClickListener(ClickActionListener(this, input))
        input.addTextChangedListener(SubmitButtonWatcher(submit, input))

        val progress = requireViewById<ProgressBar>(view, R.id.progress)
        val banMessage = requireViewById<TextView>(view, R.id.text_ban_message)
        val inputContainer = requireViewById<TextInputLayout>(view, R.id.container_ban_input)

        // Binding to viewLifecycleOwner stops these observers when the view is destroyed and keeps
        // them from piling up when the view is recreated.
        viewModel.isLoading.observe(viewLifecycleOwner,
            UiStateObserver(progress, inputContainer, banMessage, submit)
        )

        viewModel.result.observe(viewLifecycleOwner,
            UiObserver(this, view, submit))
    }

    suspend fun submitAppeal(input: TextInputEditText) {
        // Blank text is ignored inside the view model, so nothing is sent for it.
        viewModel.submitAppeal(input.text.toString())
    }
}
