/*
 * Runs a login screen that switches between sign-in, account creation and password reset by
 * applying a different ConstraintSet to one root layout. onCreate takes its factories from the
 * application's injector, wires click, editor-action and insets listeners, and observes the view
 * model's LiveData. The viewModels delegate reads viewModelFactory lazily, so that field must be
 * set before the view model is first touched. onResume and navigateAfterLogin move the user on as
 * soon as a stored user id exists, and pass any share text and the launch intent's data to the
 * next screen.
 */
package com.lansavio.mobile.login

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.lansavio.mobile.R
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.infrastructure.activities.ShareToPostActivity
import com.lansavio.repository.network.authapi.models.RegistrationDto
import com.lansavio.repository.network.authapi.models.SignInDto
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import unnamed.AppPreferences
import unnamed.CallbackDispatcher
import unnamed.CheckedChangeListener
import unnamed.makeSnackbar
import unnamed.ClickHandler2
import unnamed.DependencyManager
import unnamed.DispatchingClickListener
import unnamed.EmailEditorActionListener
import unnamed.LinkUtils
import unnamed.LoginCallback
import unnamed.LoginClickListener
import unnamed.ObserverDispatcher
import unnamed.PasswordEditorActionListener
import com.google.firebase.crashlytics.FirebaseCrashlytics as SearchQueryUpdater
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import androidx.transition.TransitionManager as TransitionHelper
import unnamed.UsageReporter
import unnamed.ValueObserverAdapter
import androidx.core.view.ViewCompat as WindowInsetsHelper
import unnamed.awaitToken

/**
 * Login screen.
 *
 *
 * In account creation mode the "receive mailing list updates" switch starts checked when the
 * US locale value is `true`.
 */
class LoginActivity() : ActivityHost() {
    /**
     * Assigned in onCreate before any view model access, because the viewModels delegate below
     * reads this factory the first time viewModel is used.
     */
    lateinit var viewModelFactory: ServiceLocator
    /**
     * Filled once in onCreate from the injector's provider.
     */
    lateinit var appViewModelFactory: UsageReporter
    val viewModel by viewModels<LoginViewModel> { viewModelFactory }

    var crashlytics: SearchQueryUpdater? = null

    /**
     * Each view is looked up on first use, and requireViewById throws if the id is missing, so
     * none of these may be read before setContentView in onCreate.
     */
    val rootLayout by lazy { requireViewById<ConstraintLayout>(R.id.login_root) }
    val header by lazy { requireViewById<TextView>(R.id.header) }
    val subheader by lazy { requireViewById<TextView>(R.id.subheader) }
    val formContainer by lazy { requireViewById<View>(R.id.form_container) }
    val firstNameInput by lazy { requireViewById<EditText>(R.id.input_first_name) }
    val lastNameInput by lazy { requireViewById<EditText>(R.id.input_last_name) }
    val emailInput by lazy { requireViewById<EditText>(R.id.input_email) }
    val passwordInput by lazy { requireViewById<EditText>(R.id.input_password) }
    val submitButton by lazy { requireViewById<Button>(R.id.button_submit) }
    val signInButton by lazy { requireViewById<Button>(R.id.button_sign_in) }
    val createAccountButton by lazy { requireViewById<Button>(R.id.button_create_account) }
    val forgotPasswordButton by lazy { requireViewById<Button>(R.id.button_forgot_password) }
    val mailingListSwitch by lazy { requireViewById<SwitchMaterial>(R.id.switch_mailing_list) }

    /**
     * Writing this field directly only records the mode, while setMode also applies the matching
     * layout and texts.
     */
    @JvmField
    var mode = LoginScreenMode.SIGN_IN
    /**
     * A read-only view of the same field.
     */
    val screenMode get() = mode

    /** The screen mode, for Java callers that read it through a getter. */
    fun getMode(): LoginScreenMode = mode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        (application as DependencyManager).injector.let {
            viewModelFactory = it.viewModelFactory
            appViewModelFactory = it.usageReporterProvider.get()
        }

        // Crashlytics stays unset when Firebase is not available
        try {
            // FirebaseApp.getInstance throws IllegalStateException when no default app is
            // initialized, which is the case the catch below handles.
            val firebaseApp = FirebaseApp.getInstance()
            crashlytics = Objects.requireNonNull(
                firebaseApp.get(SearchQueryUpdater::class.java),
                "FirebaseCrashlytics component is not present."
            )
        } catch (ignored: IllegalStateException) {
            crashlytics = null
        }

        // Focus starts on the root layout rather than on one of the input fields.
        rootLayout.requestFocus()

        // From API 30 setDecorFitsSystemWindows(false) lets content draw behind the system bars,
        // and older versions get the same effect from the layout flags. The insets listener
        // registered next then adjusts the root layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        }

        // react to window insets on the root layout
        WindowInsetsHelper.setOnApplyWindowInsetsListener(rootLayout, CallbackDispatcher(this))

        // Submit and forgot password use the same listener class, told apart only by the second
        // argument, 0 or 1.
        submitButton.setOnClickListener(LoginClickListener(this, 0))
        signInButton.setOnClickListener(DispatchingClickListener(this))
        createAccountButton.setOnClickListener(ClickHandler2(this))
        forgotPasswordButton.setOnClickListener(LoginClickListener(this, 1))
        passwordInput.setOnEditorActionListener(PasswordEditorActionListener(this))
        emailInput.setOnEditorActionListener(EmailEditorActionListener(this))

        // Set in code so the password field is masked whatever the layout declares.
        passwordInput.transformationMethod = PasswordTransformationMethod()

        // userId and loginError also share one observer class, told apart by 0 and 1. Observing
        // with the activity as owner removes these observers when it is destroyed.
        viewModel.userId.observe(this, LoginCallback(this, 0))
        viewModel.isLoading.observe(this, ObserverDispatcher(this))
        viewModel.passwordResetEmail.observe(this, ValueObserverAdapter(this))
        viewModel.loginError.observe(this, LoginCallback(this, 1))
    }

    /**
     * Clears the header texts and all four inputs before the activity is torn down.
     */
    override fun onDestroy() {
        header.text = ""
        subheader.text = ""
        firstNameInput.setText("")
        lastNameInput.setText("")
        emailInput.setText("")
        passwordInput.setText("")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // A stored user id of -1 means nobody is signed in, and any other value skips this screen.
        // The cast throws ClassCastException if preferences is some other type.
        if ((viewModel.preferences as AppPreferences).userId != -1L) {
            navigateAfterLogin()
        }
    }

    /**
     * Only emptiness is checked, so input made of spaces counts as filled.
     */
    fun areNamesFilled() = firstNameInput.text.isNotEmpty() && lastNameInput.text.isNotEmpty()
    fun isPasswordFilled() = passwordInput.text.isNotEmpty()

    /**
     * Uses the view model of the activity passed in, not this one's, and suspends until
     * requestPasswordResetEmail returns.
     */
    suspend fun requestPasswordReset(activity: LoginActivity, email: String) {
        activity.viewModel.requestPasswordResetEmail(email)
    }

    suspend fun signIn(
        activity: LoginActivity,
        registrationDto: SignInDto
    ) {
        // The messaging token is fetched on the IO dispatcher, and signIn is not called until that
        // call returns. Without Firebase the token is null and the device registers without one.
        val handle = withContext(Dispatchers.IO) { awaitToken() }
        activity.viewModel.signIn(handle, registrationDto)

    }

    /**
     * Follows the same token-first order as signIn before the view model creates the account.
     */
    suspend fun createAccount(
        activity: LoginActivity,
        registrationDto: RegistrationDto
    ) {
        val handle = withContext(Dispatchers.IO) { awaitToken() }
        activity.viewModel.createAccount(handle, registrationDto)
    }

    /**
     * The button becomes VISIBLE as the animation starts, so the alpha rise toward 1 is seen. The
     * check covers visibility only, so a button that is already VISIBLE keeps its current alpha.
     */
    fun fadeInButton(button: Button) {
        if (button.visibility != View.VISIBLE) {
            button.animate().alpha(1f).withStartAction { button.visibility = View.VISIBLE }.start()
        }
    }

    /**
     * GONE is set only when the fade ends, so the button stays in the layout while it fades.
     */
    fun fadeOutButton(button: Button) {
        if (button.visibility != View.GONE) {
            button.animate().alpha(0f).withEndAction { button.visibility = View.GONE }.start()
        }
    }

    /**
     * With a "post_share_text" extra the next screen is ShareToPostActivity, and the text is
     * copied to EXTRA_TEXT only if it is non-null. Otherwise the next screen is HomeActivity.
     * finish removes the login screen from the back stack.
     */
    fun navigateAfterLogin() {
        val intent = if (getIntent().hasExtra("post_share_text")) {
            Intent(this, ShareToPostActivity::class.java).apply {
                getIntent().getStringExtra("post_share_text")?.let { this.putExtra(Intent.EXTRA_TEXT, it) }
            }
        } else {
            Intent(this, HomeActivity::class.java)
        }
        // The launch intent's data URI is passed on in both cases.
        intent.data = getIntent().data
        startActivity(intent)
        finish()
    }

    /**
     * Each branch clones constraints from a layout resource and applies them to the existing root.
     * beginDelayedTransition has to run before applyTo so the constraint change is animated
     * instead of jumping.
     */
    fun setMode(mode: LoginScreenMode) {
        this.mode = mode
        when (mode) {
            LoginScreenMode.SIGN_IN -> {
                ConstraintSet().let {
                    it.clone(this, R.layout.activity_login)
                    TransitionHelper.beginDelayedTransition(rootLayout, null)
                    it.applyTo(rootLayout)
                }
                submitButton.text = resources.getString(R.string.label_sign_in)
                subheader.text = resources.getString(R.string.subheader_sign_in)
                emailInput.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            LoginScreenMode.CREATE_ACCOUNT -> {
                ConstraintSet().let {
                    it.clone(this, R.layout.activity_login_create_account)
                    TransitionHelper.beginDelayedTransition(rootLayout, null)
                    it.applyTo(rootLayout)
                }
                submitButton.text = resources.getString(R.string.label_create_account)
                // The two spans cover fixed character offsets, 65 to 81 and 110 to 124, of
                // subheader_terms. setSpan throws if the string is shorter than 124 characters,
                // and any other wording must keep the linked words at those positions.
                val termsBinding = resources.getString(R.string.subheader_terms)
                val stringBuilder = SpannableString(termsBinding)
                val termsLink = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The trailing lambda shows a snackbar from the clicked view with
                        // error_opening_external_url.
                        LinkUtils.openUriOrFallback(Uri.parse("https://vendor.example/terms"), widget.context) {
                            widget.makeSnackbar(R.string.error_opening_external_url).show()
                        }
                    }

                    // Keeps the default link drawing from super and only switches to a bold
                    // typeface.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = Typeface.DEFAULT_BOLD
                    }
                }
                val privacyLink = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        LinkUtils.openUriOrFallback(Uri.parse("https://vendor.example/privacy"), widget.context) {
                            widget.makeSnackbar(R.string.error_opening_external_url).show()
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = Typeface.DEFAULT_BOLD
                    }
                }
                stringBuilder.setSpan(termsLink, 65, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                stringBuilder.setSpan(privacyLink, 110, 124, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod the ClickableSpans would not receive clicks.
                subheader.movementMethod = LinkMovementMethod.getInstance()
                subheader.text = stringBuilder
                // A null or false locale value leaves the switch unchecked.
                mailingListSwitch.isChecked = viewModel.isUsLocale.value == true
                // Attached after the check state is set, so that first state set on entry is not
                // sent to the listener.
                mailingListSwitch.setOnCheckedChangeListener(CheckedChangeListener(this))
                emailInput.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            LoginScreenMode.RESET_PASSWORD -> {
                ConstraintSet().let {
                    it.clone(this, R.layout.activity_login_reset_password)
                    TransitionHelper.beginDelayedTransition(rootLayout, null)
                    it.applyTo(rootLayout)
                }
                submitButton.text = resources.getString(R.string.label_request_reset)
                subheader.text = resources.getString(R.string.subheader_password_reset)
                // Reset uses DONE on the email field, while the other two modes use NEXT.
                emailInput.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }
    }

    /**
     * SIGN_IN is the mode the screen starts in.
     */
    enum class LoginScreenMode {
        SIGN_IN,
        CREATE_ACCOUNT,
        RESET_PASSWORD
    }
}
