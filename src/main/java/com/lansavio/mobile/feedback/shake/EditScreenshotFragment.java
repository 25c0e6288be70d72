package com.lansavio.mobile.feedback.shake;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.feedback.shake.screenshot.ScreenshotUtilitiesKt;
import com.lansavio.mobile.infrastructure.redact.ImageRedactionContainer;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AI;
import unnamed.AnalyticsTracker;
import unnamed.BU;
import unnamed.ClickHandler;
import unnamed.Dm0;
import unnamed.M70;
import unnamed.Q50;
import unnamed.RedactBox;
import unnamed.U50;
import unnamed.UsageReporter;
import unnamed.VD;
import unnamed.WeakReferenceDelegate;
import unnamed.X60;
import unnamed.Yo0;
import unnamed.ei;
import unnamed.f1;
import unnamed.hL;
import kotlin.jvm.internal.Intrinsics;
import unnamed.rL;
import unnamed.uC;
import unnamed.wL;
import unnamed.wb0;
import unnamed.xI;
import unnamed.y10;
import unnamed.zL;

/**
 * Allows users to edit an attached screenshot before sending feedback.
 */
public final class EditScreenshotFragment extends androidx.fragment.app.Fragment {
    /**
     * The view model comes from the graph_feedback entry rather than this fragment, so the
     * screenshot and the results written here sit in the view model tied to that graph.
     */
    public final wL viewModelLazy;
    public final UsageReporter usageReporter;

    public EditScreenshotFragment(
            final Yo0 factory,
            final UsageReporter usageReporter
    ) {
        super();
        i = R.layout.fragment_edit_screenshot;
        this.usageReporter = usageReporter;
        final EditScreenshotFragment$viewModel$2 viewModelFactoryProducer = new EditScreenshotFragment$viewModel$2(factory);

        final wL navGraphEntry = zL.c(new EditScreenshotFragment$special$$inlined$navGraphViewModels$1(this, R.id.graph_feedback));

        // The store producer and the factory producer share one entry holder, so both refer to the
        // same graph entry.
        final EditScreenshotFragment$special$$inlined$navGraphViewModels$2 storeProducer = new EditScreenshotFragment$special$$inlined$navGraphViewModels$2(navGraphEntry);

        viewModelLazy = U50.b(this, M70.a(ShakeFeedbackViewModel.class), storeProducer, new EditScreenshotFragment$special$$inlined$navGraphViewModels$3(viewModelFactoryProducer, navGraphEntry));
    }

    public final WeakReferenceDelegate redactContainerDelegate = new WeakReferenceDelegate(null, 1);
    public static final hL[] redactContainerProperties = {new BU(EditScreenshotFragment.class, "redactContainer", "getRedactContainer()Lcom/lansavio/mobile/infrastructure/redact/ImageRedactionContainer;", 0)};
    /**
     * Returns null when no container is held; every caller here checks before use.
     */
    public final ImageRedactionContainer getRedactContainer() {
        return (ImageRedactionContainer) redactContainerDelegate.transform(this, redactContainerProperties[0]);
    }

    @Override
    public void J(
            final Menu menu,
            final MenuInflater inflater
    ) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean R(final MenuItem item) {
        if (item.getItemId() == R.id.action_edit_save) {
            View rootView = this.a_10;
            ImageView imageEdit;
            // Without a root view or image view, nothing is saved, but the event is still tracked
            // and the item still counts as handled.
            if (rootView != null && (imageEdit = rootView.findViewById(R.id.image_edit)) != null) {
                Bitmap originalBitMap = getViewModel().screenshot;
                Intrinsics.checkNotNull(originalBitMap);
                // The bitmap is scaled to the on-screen size so that box coordinates, which are in
                // view pixels, map one-to-one. For example, a 1080x2340 screenshot shown at
                // 540x1170 is saved at 540x1170.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitMap, imageEdit.getWidth(), imageEdit.getHeight(), false);
                Canvas bolt = new Canvas(resizedBitmap);
                ImageRedactionContainer redactionContainer = getRedactContainer();
                if (redactionContainer != null) {
                    List<RedactBox> originalBoxes = redactionContainer.boxes;
                    int collectionSizeOrDefault = ei.v(originalBoxes, 10);
                    ArrayList<Rect> updatedRects = new ArrayList<>(collectionSizeOrDefault);
                    final Iterator boxIterator = originalBoxes.iterator();
                    while (boxIterator.hasNext()) {
                        RedactBox originalRect = (RedactBox) boxIterator.next();
                        // Boxes are positioned in container coordinates, so the image view's
                        // offset inside the container is subtracted. For example, a box at x=124
                        // over an image at x=24 becomes left=100.
                        ImageView container = redactionContainer.findViewById(R.id.image_edit);
                        int offsetX = (int) container.getX();
                        int offsetY = (int) container.getY();
                        updatedRects.add(new Rect(
                                (int) originalRect.getX() - offsetX,
                                (int) originalRect.getY() - offsetY,
                                (int) originalRect.getX() + originalRect.getWidth() - offsetX,
                                (int) originalRect.getY() + originalRect.getHeight() - offsetY
                        ));
                    }
                    // These are the rectangles in view space, the same ones drawn below, not in
                    // the original screenshot's pixels.
                    getViewModel().pendingAttachments = updatedRects;
                    // A default Paint fills in opaque black, so each rectangle covers its region
                    // completely.
                    Paint paint = new Paint();
                    for (Rect rect : updatedRects) {
                        bolt.drawRect(rect, paint);
                    }
                }
                Bitmap updatedBitmap = resizedBitmap;
                // Runs once the edited bitmap is saved and posts the file's URI string to
                // sendError on the shared view model.
                final class _onOptionsItemSelected$1$2 extends rL implements VD {
                    @Override
                    public Object n(Object o) {
                        Uri uri = (Uri) o;
                        Intrinsics.checkNotNullParameter(uri, "uri");
                        getViewModel().sendError.k(uri.toString());
                        Q50.g(EditScreenshotFragment.this).p();
                        return Dm0.a;
                    }

                    public _onOptionsItemSelected$1$2() {
                        super(1);
                    }
                }

                ScreenshotUtilitiesKt.saveScreenshot(updatedBitmap, j0(), new _onOptionsItemSelected$1$2());
            }

            // Tracked whenever save is chosen, including when the view was missing and nothing was
            // saved.
            Map<String, String> set =
                    kotlin.collections.MapsKt.mapOf(new y10("kind", "feedback"));
            // Assumes the injected reporter is an AnalyticsTracker; any other type throws
            // ClassCastException here.
            final AnalyticsTracker analyticsTracker = (AnalyticsTracker) usageReporter;
            analyticsTracker.trackWithProperties(UsageEvent.MEDIA_SHARING_COMMIT_EDITED_IMAGE, set);

            return true;
        }

        return false;
    }

    public final ShakeFeedbackViewModel getViewModel() {
        return (ShakeFeedbackViewModel) viewModelLazy.getValue();
    }

    @Override
    public void Y(final View rootView, final Bundle savedInstanceState) {
        p0(true);

        Bitmap screenshot = getViewModel().screenshot;

        // This screen cannot work without a screenshot, so setup stops right away.
        if (screenshot == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }

        ImageRedactionContainer container = rootView.findViewById(R.id.container_redact);
        // Store the container in the delegate behind getRedactContainer()
        redactContainerDelegate.dispatch(this, redactContainerProperties[0], container);

        ImageRedactionContainer redactionContainer = getRedactContainer();

        if (redactionContainer != null) {
            Context fragmentContext = h();
            Resources resources = fragmentContext != null ? fragmentContext.getResources() : null;
            // Left null when there is no context to read the dimension from.
            redactionContainer.bottomThreshold = resources != null ? resources.getDimension(R.dimen.remove_button_height) : null;
        }

        ImageView screenshotView = rootView.findViewById(R.id.image_edit);

        EditScreenshotFragment$ScreenshotLoadListener screenshotLoadListener = new EditScreenshotFragment$ScreenshotLoadListener(screenshotView, this);

        xI imageLoader = f1.a(screenshotView, "fun ImageView.load(\n    bitmap: Bitmap?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(bitmap, imageLoader, builder)");

        Context context = screenshotView.getContext();

        Intrinsics.checkNotNullExpressionValue(context, "context");

        AI imageRequestBuilder = new AI(context);

        imageRequestBuilder.a_4 = screenshot;
        imageRequestBuilder.e(screenshotView);
        // The request writes its result into screenshotView, and the listener acts once the load
        // finishes.
        imageRequestBuilder.a_17 = wb0.FILL;
        imageRequestBuilder.a_7 = screenshotLoadListener;
        ((X60) imageLoader).b(imageRequestBuilder.a());

        ExtendedFloatingActionButton addBoxButton = rootView.findViewById(R.id.button_add_box);
        addBoxButton.setOnClickListener(new ClickHandler(this));

        // Read again because the delegate can return null; the selection listener is attached only
        // when a container is present.
        redactionContainer = getRedactContainer();

        if (redactionContainer != null) {
            redactionContainer.selectionListener = new EditScreenshotFragment$onViewCreated$3(rootView, addBoxButton);
        }
    }
}
