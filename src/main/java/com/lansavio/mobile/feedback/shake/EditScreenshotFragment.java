/*
 * Fragment that shows the feedback screenshot kept in a ShakeFeedbackViewModel, lets the user
 * place redaction boxes over it and saves the result. The view model is stored in the
 * ViewModelStore of the feedback graph's back-stack entry, so it outlives this fragment while that
 * entry stays. It is built with the supplied factory unless that is null. onViewCreated loads the
 * bitmap with Coil, re-adds boxes from an earlier save once the image is laid out, and links box
 * selection to the add and remove buttons. Save scales the bitmap to the view, paints the boxes,
 * keeps their rectangles and writes the image. It then stores the returned Uri string and pops
 * back.
 */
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

import coil.Coil;
import unnamed.AnalyticsTracker;
import coil.ImageLoader;
import unnamed.ClickHandler;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.size.Scale;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.FragmentViewModelLazyKt;
import unnamed.UsageReporter;
import androidx.lifecycle.ViewModelProvider;
import unnamed.WeakReferenceDelegate;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Allows users to edit an attached screenshot before sending feedback.
 */
public final class EditScreenshotFragment extends androidx.fragment.app.Fragment {
    /**
     * Resolved on the first getViewModel call, which goes through the NavController, so it must
     * not be read before the fragment is inside the feedback graph.
     */
    public final Lazy viewModelLazy;
    /**
     * On save this is cast to AnalyticsTracker, so the object passed in must also be one, or
     * saving throws ClassCastException.
     */
    public final UsageReporter usageReporter;

    public EditScreenshotFragment(
            final ViewModelProvider.Factory factory,
            final UsageReporter usageReporter
    ) {
        super(R.layout.fragment_edit_screenshot);
        this.usageReporter = usageReporter;
        final Function0 viewModelFactoryProducer = () -> factory;

        // Lazy, so the NavController lookup waits until first use instead of running in the
        // constructor, before the fragment has a host.
        final Lazy navGraphEntry = LazyKt.lazy(() -> NavHostFragment.findNavController(this).getBackStackEntry(R.id.graph_feedback));

        // The store belongs to the graph's back-stack entry rather than to this fragment.
        final Function0 storeProducer = () -> ((NavBackStackEntry) navGraphEntry.getValue()).getViewModelStore();

        // Every getViewModel call reads this Lazy, so all of them get the same instance.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShakeFeedbackViewModel.class), storeProducer, () -> {
            // The supplied factory wins; the entry's own factory is used only when it yields null.
            ViewModelProvider.Factory supplied = (ViewModelProvider.Factory) viewModelFactoryProducer.invoke();
            return supplied != null ? supplied : ((NavBackStackEntry) navGraphEntry.getValue()).getDefaultViewModelProviderFactory();
        });
    }

    public final WeakReferenceDelegate redactContainerDelegate = new WeakReferenceDelegate(null, 1);
    /**
     * Property metadata passed to the delegate on every get and set; index 0 is the only entry.
     */
    public static final KProperty[] redactContainerProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(EditScreenshotFragment.class, "redactContainer", "getRedactContainer()Lcom/lansavio/mobile/infrastructure/redact/ImageRedactionContainer;", 0))};
    /**
     * Every caller in this class checks the result for null and skips the box work when it is
     * null.
     */
    public final ImageRedactionContainer getRedactContainer() {
        return (ImageRedactionContainer) redactContainerDelegate.getValue(this, redactContainerProperties[0]);
    }

    @Override
    public void onCreateOptionsMenu(
            final Menu menu,
            final MenuInflater inflater
    ) {
        // Adds the save action whose id onOptionsItemSelected looks for.
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Any other item returns false so other handlers can take it.
        if (item.getItemId() == R.id.action_edit_save) {
            View rootView = getView();
            ImageView imageEdit;
            // Without a root view or image view nothing is saved, but the analytics event below
            // still fires and true is still returned.
            if (rootView != null && (imageEdit = rootView.findViewById(R.id.image_edit)) != null) {
                Bitmap originalBitMap = getViewModel().getScreenshot();
                // onViewCreated already fails on a null screenshot, so this relies on the view
                // model still holding it.
                Intrinsics.checkNotNull(originalBitMap);
                // Scaling to the view's own size puts box positions, measured in view pixels, on
                // the bitmap's grid. For example, a 1080x2340 shot in a 540x1170 view is halved,
                // so a box at (100,200) in the view lands at (100,200) in the saved image. A view
                // not yet laid out has width 0, which createScaledBitmap rejects.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitMap, imageEdit.getWidth(), imageEdit.getHeight(), false);
                Canvas bolt = new Canvas(resizedBitmap);
                ImageRedactionContainer redactionContainer = getRedactContainer();
                if (redactionContainer != null) {
                    List<View> originalBoxes = redactionContainer.boxes;
                    // Only presizes the list: the box count is used, or 10 if the size is unknown.
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(originalBoxes, 10);
                    ArrayList<Rect> updatedRects = new ArrayList<>(collectionSizeOrDefault);
                    final Iterator boxIterator = originalBoxes.iterator();
                    while (boxIterator.hasNext()) {
                        View originalRect = (View) boxIterator.next();
                        // Box positions are relative to the container, so subtracting the image
                        // view's offset makes them relative to the image.
                        ImageView container = redactionContainer.findViewById(R.id.image_edit);
                        int offsetX = (int) container.getX();
                        int offsetY = (int) container.getY();
                        // For example, a 200x50 box at x=120, y=300, with the image at (20,100),
                        // gives Rect(100,200,300,250).
                        updatedRects.add(new Rect(
                                (int) originalRect.getX() - offsetX,
                                (int) originalRect.getY() - offsetY,
                                (int) originalRect.getX() + originalRect.getWidth() - offsetX,
                                (int) originalRect.getY() + originalRect.getHeight() - offsetY
                        ));
                    }
                    // Stored in image coordinates, so the load listener in onViewCreated can add
                    // the offset back when the screen is rebuilt.
                    getViewModel().setPendingAttachments((List) updatedRects);
                    // A default Paint fills in opaque black, so each box covers the pixels under
                    // it.
                    Paint paint = new Paint();
                    for (Rect rect : updatedRects) {
                        bolt.drawRect(rect, paint);
                    }
                }
                Bitmap updatedBitmap = resizedBitmap;
                final class _onOptionsItemSelected$1$2 extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        Uri uri = (Uri) o;
                        Intrinsics.checkNotNullParameter(uri, "uri");
                        // The saved file's Uri string becomes sendError's value before navigating
                        // away.
                        getViewModel().getSendError().setValue(uri.toString());
                        NavHostFragment.findNavController(EditScreenshotFragment.this).popBackStack();
                        return Unit.INSTANCE;
                    }

                    public _onOptionsItemSelected$1$2() {
                        super(1);
                    }
                }

                // Navigation happens only when saveScreenshot calls back with a Uri, and
                // checkNotNullParameter throws if that Uri is null.
                ScreenshotUtilitiesKt.saveScreenshot(updatedBitmap, requireContext(), new _onOptionsItemSelected$1$2());
            }

            Map<String, String> set =
                    kotlin.collections.MapsKt.mapOf(new Pair("kind", "feedback"));
            // The event carries kind=feedback as its only property.
            final AnalyticsTracker analyticsTracker = (AnalyticsTracker) usageReporter;
            analyticsTracker.trackWithProperties(UsageEvent.MEDIA_SHARING_COMMIT_EDITED_IMAGE, set);

            return true;
        }

        return false;
    }

    public final ShakeFeedbackViewModel getViewModel() {
        // The first call triggers the back-stack lookup and creates the view model.
        return (ShakeFeedbackViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(final View rootView, final Bundle savedInstanceState) {
        // Without this call the menu callbacks above are never invoked.
        setHasOptionsMenu(true);

        Bitmap screenshot = getViewModel().getScreenshot();

        // The screen cannot work without a bitmap, so a missing one fails at once with
        // IllegalStateException.
        if (screenshot == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }

        ImageRedactionContainer container = rootView.findViewById(R.id.container_redact);
        // Store the container in the delegate behind getRedactContainer()
        redactContainerDelegate.setValue(this, redactContainerProperties[0], container);

        ImageRedactionContainer redactionContainer = getRedactContainer();

        if (redactionContainer != null) {
            Context fragmentContext = getContext();
            Resources resources = fragmentContext != null ? fragmentContext.getResources() : null;
            // Height of the remove button in pixels, taken from the dimension resource. It stays
            // null when the fragment has no context.
            redactionContainer.bottomThreshold = resources != null ? resources.getDimension(R.dimen.remove_button_height) : null;
        }

        ImageView screenshotView = rootView.findViewById(R.id.image_edit);

        // Only success does anything; errors, starts and cancels leave the image view as it is.
        ImageRequest.Listener screenshotLoadListener = new ImageRequest.Listener() {
            @Override
            public void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {
                screenshotView.setVisibility(View.VISIBLE);
                // Once the image is laid out, the boxes kept from an earlier save come back at
                // the same place over it.
                OneShotPreDrawListener.add(screenshotView, () -> {
                    ImageRedactionContainer boxContainer = getRedactContainer();
                    if (boxContainer == null) {
                        return;
                    }
                    // Read in the pre-draw pass, after layout, so the offsets match the positions
                    // that saving subtracts.
                    int offsetX = (int) screenshotView.getX();
                    int offsetY = (int) screenshotView.getY();
                    // Entries that are not Rect are skipped.
                    for (Object pending : getViewModel().getPendingAttachments()) {
                        if (pending instanceof Rect) {
                            Rect rect = (Rect) pending;
                            // This reverses the save step. For example, Rect(100,200,300,250) with
                            // the image at (20,100) becomes (120,300,320,350) in container
                            // coordinates.
                            boxContainer.addBox(new Rect(rect.left + offsetX, rect.top + offsetY, rect.right + offsetX, rect.bottom + offsetY));
                        }
                    }
                });
            }

            @Override
            public void onError(ImageRequest request, Throwable throwable) {
            }

            @Override
            public void onStart(ImageRequest request) {
            }

            @Override
            public void onCancel(ImageRequest request) {
            }
        };

        ImageLoader imageLoader = Coil.imageLoader(screenshotView.getContext());

        Context context = screenshotView.getContext();

        Intrinsics.checkNotNullExpressionValue(context, "context");

        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);

        imageRequestBuilder.data(screenshot);
        imageRequestBuilder.target(screenshotView);
        imageRequestBuilder.scale(Scale.FILL);
        imageRequestBuilder.listener(screenshotLoadListener);
        // The load runs asynchronously, so box restoring waits until the listener above reports
        // success.
        imageLoader.enqueue(imageRequestBuilder.build());

        ExtendedFloatingActionButton addBoxButton = rootView.findViewById(R.id.button_add_box);
        addBoxButton.setOnClickListener(new ClickHandler(this));

        redactionContainer = getRedactContainer();

        if (redactionContainer != null) {
            // While a box is selected, the remove button shows and the add button shrinks to scale
            // 0. When nothing is selected, both switch back.
            redactionContainer.selectionListener = (Function1) selecting -> {
                boolean isSelecting = (Boolean) selecting;
                rootView.findViewById(R.id.button_remove).setVisibility(isSelecting ? View.VISIBLE : View.GONE);
                float scale = isSelecting ? 0.0F : 1.0F;
                addBoxButton.animate().scaleX(scale).scaleY(scale).start();
                return Unit.INSTANCE;
            };
        }
    }
}
