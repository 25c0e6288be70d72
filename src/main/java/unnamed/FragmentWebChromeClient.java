/*
 * Routes a WebView's browser-side callbacks into the hosting BaseWebFragment. JavaScript confirm
 * prompts become Material dialogs, and file-chooser requests go to the fragment's media chooser.
 * Full-screen custom views are shown over the page. onShowCustomView hides the surrounding app
 * chrome and system bars and stores the overlay on the fragment, while onHideCustomView leaves
 * undoing that to the fragment's restoreLayout, so the two must stay paired.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment;
import com.lansavio.mobile.infrastructure.view.ViewUtilitiesKt;

public final class FragmentWebChromeClient extends WebChromeClient {
    public final BaseWebFragment fragment;
    public static final int INITIAL_VALUE;


    public FragmentWebChromeClient(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public void onHideCustomView() {
        this.fragment.restoreLayout();
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(view.getContext(), R.style.MaterialAlertDialogStyle);
        materialAlertDialogBuilder.setMessage(message);
        // The OK, Cancel and dismiss listeners all receive the same JsResult. Returning true below
        // tells the WebView that this client shows the prompt itself and completes that result.
        materialAlertDialogBuilder.setPositiveButton(this.fragment.getString(R.string.button_ok), new JsConfirmListener(result));
        String string = this.fragment.getString(R.string.button_cancel);
        JsCancelListener dialogClickListener = new JsCancelListener(result);
        materialAlertDialogBuilder.setNegativeButton(string, dialogClickListener);
        materialAlertDialogBuilder.setOnDismissListener(new DismissHandler(result));
        materialAlertDialogBuilder.show();
        return true;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // Only FrameLayout custom views are handled; any other view is ignored and nothing is
        // hidden.
        if (!(view instanceof FrameLayout)) {
            return;
        }
        BaseWebFragment baseWebFragment = this.fragment;
        FrameLayout frameLayout = (FrameLayout) view;
        // The overlay is stored on the fragment, given a black background and added to the
        // WebView's parent so it lies over the page. If that parent is not a ViewGroup, the
        // overlay is stored but not added.
        baseWebFragment.setOverlayFrame(frameLayout);
        Context context = frameLayout.getContext();
        frameLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        WebView webView = this.fragment.getWebView();
        ViewParent parent = webView == null ? null : webView.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.addView(view);
        }
        // Each lookup of the host activity may return null, in which case that piece of chrome is
        // left as it is. Visibility 8 is View.GONE, so the bottom navigation group and the compose
        // bar also give up their layout space.
        AppCompatActivity activityHost = AppUtils2.getDispatcherElement(this.fragment);
        ActionBar actionBar = activityHost == null ? null : activityHost.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        AppCompatActivity activityHost2 = AppUtils2.getDispatcherElement(this.fragment);
        Group group = activityHost2 == null ? null : (Group) activityHost2.findViewById(R.id.group_bottom_navigation);
        if (group != null) {
            group.setVisibility(8);
        }
        AppCompatActivity activityHost3 = AppUtils2.getDispatcherElement(this.fragment);
        ViewGroup viewGroup2 = activityHost3 != null ? (ViewGroup) activityHost3.findViewById(R.id.post_compose_bar) : null;
        if (viewGroup2 != null) {
            viewGroup2.setVisibility(8);
        }
        // System bars are hidden last, and only when the fragment still has a view.
        View view2 = this.fragment.getView();
        if (view2 == null) {
            return;
        }
        ViewUtilitiesKt.hideSystemBars(view2);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The callback is kept on the fragment so the picked URIs can be delivered later.
        // Returning true tells the WebView that the chooser is being shown and the callback will
        // be used.
        this.fragment.setFilePathCallback(valueCallback);
        ImagePickerLauncher imagePickerLauncher = this.fragment.getMediaChooser();
        imagePickerLauncher.launchChooser();
        return true;
    }
}
