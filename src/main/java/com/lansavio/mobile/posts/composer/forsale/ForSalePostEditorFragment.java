/*
 * Editor screen for a for-sale post: body text, location, price and an "or best offer" switch,
 * plus staged images and an optional video. onViewCreated fills the views from the model returned
 * by getDraftModel, attaches text, switch and LiveData observers, and stores the views. It also
 * gives observers property references over the model's asset, video, target and preview setters.
 * applyDraft copies a saved DraftPost into the views, onDraftChanged writes the model's for-sale
 * values back into one, and isPostingEnabled judges the model. Focus listeners exist only between
 * onResume and onPause.
 */
package com.lansavio.mobile.posts.composer.forsale;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState;
import com.lansavio.mobile.posts.composer.PostEditorFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.BodyTextWatcher;
import unnamed.CheckedChangeListener;
import unnamed.DraftPost;
import unnamed.EditTextWatcher;
import unnamed.EditorTextWatcher;
import unnamed.ErrorResult;
import unnamed.FocusChangeListener;
import unnamed.ForSaleDraftPost;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LiveDataObserver;
import unnamed.LocationFocusListener;
import unnamed.MediaResult;
import unnamed.MentionPopupFactory;
import unnamed.PriceFilter;
import unnamed.PostDraftModel;
import unnamed.PropertyObserver;
import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.ServiceLocator;
import unnamed.StagedAssetAdapterFactory;
import unnamed.StagedAssetState;
import unnamed.StagedMedia;
import unnamed.SealedBase;
import kotlin.text.StringsKt;
import unnamed.TargetObserver;
import unnamed.UsageReporter;
import unnamed.ValueObserverAdapter;
import unnamed.VideoObserver;
import unnamed.WeakReferenceDelegate;

/**
 * Abstract: subclasses supply getDraftModel. The location, price and "or best offer" views are held
 * weakly and indexed 0, 1 and 2 in $$delegatedProperties. Their getters return null until
 * onViewCreated stores the views.
 */
public abstract class ForSalePostEditorFragment extends PostEditorFragment {
   /**
    * Strong reference, unlike the three weak views. It is set in onViewCreated and cleared in
    * onDestroyView, and getSuggestionRecyclerView also returns it.
    */
   public RecyclerView imageRecyclerView;
   public final WeakReferenceDelegate inputLocationRef$delegate;
   public final WeakReferenceDelegate inputPriceRef$delegate;
   /**
    * A single filter per fragment, reused as the price field's input filter each time the view is
    * created.
    */
   public final PriceFilter priceFilter;
   public final WeakReferenceDelegate switchOrBestOfferRef$delegate;
   /**
    * Property descriptions passed to the weak delegates; see the static block for the index order.
    */
   public static final KProperty[] $$delegatedProperties;

   public ForSalePostEditorFragment(ServiceLocator serviceLocator, UsageReporter usageReporter, StagedAssetAdapterFactory stagedAssetAdapterFactory, MentionPopupFactory mentionPopupFactory) {
      super(R.layout.fragment_for_sale_post_composer, EnumSet.of(PostEditorFragment.Option.SUPPORTS_MY_LANSAVIO, PostEditorFragment.Option.MEDIA_BUTTON, PostEditorFragment.Option.MENTION_BUTTON), serviceLocator, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory);
      // Each delegate starts out empty, which is why the getters return null before onViewCreated.
      this.inputLocationRef$delegate = new WeakReferenceDelegate((Object)null);
      this.inputPriceRef$delegate = new WeakReferenceDelegate((Object)null);
      this.switchOrBestOfferRef$delegate = new WeakReferenceDelegate((Object)null);
      this.priceFilter = new PriceFilter();
   }

   @Override
   public RecyclerView getSuggestionRecyclerView() {
      // Returns the image list, so it is null before onViewCreated and after onDestroyView.
      return this.imageRecyclerView;
   }

   @Override
   public void applyDraft(DraftPost draftPost) {
      Intrinsics.checkNotNullParameter(draftPost, "draftPost");
      // Each part of the draft is applied only when present, so a missing value leaves that
      // field's current content unchanged.
      String body = draftPost.body;
      if (body != null) {
         EditText bodyView = this.bodyInput;
         if (bodyView != null) {
            bodyView.setText((CharSequence)body);
         }

         bodyView = this.bodyInput;
         if (bodyView != null) {
            // Places the caret after the restored text; body.length() is a valid index because the
            // text was just set to body.
            bodyView.setSelection(body.length());
         }
      }

      ForSaleDraftPost forSaleDraft = draftPost.forSaleDraft;
      if (forSaleDraft != null) {
         String location = forSaleDraft.location;
         if (location != null) {
            EditText inputLocation = this.getInputLocation();
            if (inputLocation != null) {
               inputLocation.setText((CharSequence)location);
            }
         }
      }

      if (forSaleDraft != null) {
         Number price = forSaleDraft.price;
         if (price != null) {
            // The price is shown through String.valueOf of a double, so a stored 25 appears as
            // "25.0".
            double priceVal = price.doubleValue();
            EditText inputPrice = this.getInputPrice();
            if (inputPrice != null) {
               inputPrice.setText((CharSequence)String.valueOf(priceVal));
            }
         }
      }

      if (forSaleDraft != null) {
         Boolean bestOfferVal = forSaleDraft.isBestOffer;
         if (bestOfferVal != null) {
            boolean isChecked = bestOfferVal;
            // Read straight from delegate index 2. A collected or not-yet-stored switch is null,
            // and then nothing is changed.
            SwitchCompat switchOrBestOffer = (SwitchMaterial)this.switchOrBestOfferRef$delegate.getValue(this, $$delegatedProperties[2]);
            if (switchOrBestOffer != null) {
               switchOrBestOffer.setChecked(isChecked);
            }
         }
      }

   }

   @Override
   public void onDraftChanged(DraftPost draftToUpdate) {
      ForSaleDraftPost forSaleDraft;
      // The draft gets no for-sale part only when the location is blank, the price is not above
      // zero (also true for 0 and negatives) and the switch is off. Otherwise all three values are
      // stored; location "" with price 10.0 gives ForSaleDraftPost("", 10.0, false).
      if (StringsKt.isBlank(this.getDraftModel().getLocation()) && !(this.getDraftModel().getPrice() > 0.0) && !this.getDraftModel().isOrBestOffer()) {
         forSaleDraft = null;
      } else {
         forSaleDraft = new ForSaleDraftPost(this.getDraftModel().getLocation(), Double.valueOf(this.getDraftModel().getPrice()), Boolean.valueOf(this.getDraftModel().isOrBestOffer()));
      }

      // Always overwrites, including with null, so earlier for-sale data is cleared when every
      // for-sale value is empty.
      draftToUpdate.forSaleDraft = forSaleDraft;
   }

   /**
    * True only when both views still exist and neither holds focus. A missing view, before
    * onViewCreated or after collection, gives false.
    */
   public final boolean isNeitherInputFocused() {
      EditText inputLocation = this.getInputLocation();
      if (inputLocation != null && !inputLocation.hasFocus()) {
         EditText inputPrice = this.getInputPrice();
         if (inputPrice != null && !inputPrice.hasFocus()) {
            return true;
         }
      }

      return false;
   }

   public final TextInputEditText getInputLocation() {
      return (TextInputEditText)this.inputLocationRef$delegate.getValue(this, $$delegatedProperties[0]);
   }

   public final TextInputEditText getInputPrice() {
      return (TextInputEditText)this.inputPriceRef$delegate.getValue(this, $$delegatedProperties[1]);
   }

   @Override
   public void onDestroyView() {
      RecyclerView recyclerView = this.imageRecyclerView;
      if (recyclerView != null) {
         // The adapter is detached here and the same getStagedAssetAdapter result is attached
         // again on the next onViewCreated.
         recyclerView.setAdapter(null);
      }

      this.imageRecyclerView = null;
      super.onDestroyView();
   }

   @Override
   public void onPause() {
      // Removes every navigation observer tied to the view lifecycle owner. The focus listeners
      // are cleared next and are recreated in onResume.
      this.getViewModel().getNavigation().removeObservers(this.getViewLifecycleOwner());
      EditText inputLocation = this.getInputLocation();
      if (inputLocation != null) {
         inputLocation.setOnFocusChangeListener(null);
      }

      EditText inputPrice = this.getInputPrice();
      if (inputPrice != null) {
         inputPrice.setOnFocusChangeListener(null);
      }

      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      EditText inputLocation = this.getInputLocation();
      if (inputLocation != null) {
         // New listener objects are created on each resume.
         inputLocation.setOnFocusChangeListener(new LocationFocusListener(this));
      }

      EditText inputPrice = this.getInputPrice();
      if (inputPrice != null) {
         inputPrice.setOnFocusChangeListener(new FocusChangeListener(this));
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      EditText bodyView = this.bodyInput;
      if (bodyView != null) {
         // The body is filled before its watcher is added at the next step, so this initial fill
         // is not reported to BodyTextWatcher.
         bodyView.setText((CharSequence)this.getDraftModel().getText());
      }

      TextView bodyTextView = this.bodyInput;
      if (bodyTextView != null) {
         bodyTextView.addTextChangedListener(new BodyTextWatcher(this));
      }

      TextInputEditText inputLocation = (TextInputEditText)view.findViewById(R.id.input_location);
      // The location field is filled from getLocation and the price field from getPriceText.
      // onDraftChanged and isPostingEnabled read the same getters.
      inputLocation.setText((CharSequence)this.getDraftModel().getLocation());
      // Added after the text is filled, so the watcher sees only later edits.
      inputLocation.addTextChangedListener(new EditTextWatcher(this));
      this.inputLocationRef$delegate.setValue(this, $$delegatedProperties[0], inputLocation);
      TextInputEditText inputPrice = (TextInputEditText)view.findViewById(R.id.input_price);
      inputPrice.setText((CharSequence)this.getDraftModel().getPriceText());
      // setFilters replaces any filters the layout declared, leaving priceFilter as the only one.
      inputPrice.setFilters(new PriceFilter[]{this.priceFilter});
      inputPrice.addTextChangedListener(new EditorTextWatcher(this));
      this.inputPriceRef$delegate.setValue(this, $$delegatedProperties[1], inputPrice);
      SwitchMaterial switchOrBestOffer = (SwitchMaterial)view.findViewById(R.id.switch_or_best_offer);
      // Unlike the text fields, the listener is set before setChecked, so setting the saved state
      // fires it whenever the state actually changes.
      switchOrBestOffer.setOnCheckedChangeListener(new CheckedChangeListener(this));
      switchOrBestOffer.setChecked(this.getDraftModel().isOrBestOffer());
      this.switchOrBestOfferRef$delegate.setValue(this, $$delegatedProperties[2], switchOrBestOffer);
      RecyclerView imageList = (RecyclerView)view.findViewById(R.id.list_staged_images);
      imageList.setAdapter(this.getStagedAssetAdapter());
      this.imageRecyclerView = imageList;
      this.bindVideoViews((ConstraintLayout)view.findViewById(R.id.container_post_media));
      // Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
      // added again on the next onViewCreated.
      this.getViewModel().getShowLinkPreview().observe(this.getViewLifecycleOwner(), new LiveDataObserver(this));
      LiveData assetsLiveData = this.getViewModel().getUploadedAssets();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // Each reference captures the model that getDraftModel returns at this moment; its observer
      // keeps writing to that object.
      ForSalePostEditorFragment$onViewCreated$8 assetsProperty = new ForSalePostEditorFragment$onViewCreated$8(this.getDraftModel());
      assetsLiveData.observe(owner, new PropertyObserver(assetsProperty, 0));
      LiveData videoLiveData = this.getViewModel().getPrimaryAsset();
      owner = this.getViewLifecycleOwner();
      ForSalePostEditorFragment$onViewCreated$10 videoProperty = new ForSalePostEditorFragment$onViewCreated$10(this.getDraftModel());
      videoLiveData.observe(owner, new VideoObserver(videoProperty, 0));
      LiveData targetLiveData = this.getViewModel().getPostTarget();
      owner = this.getViewLifecycleOwner();
      ForSalePostEditorFragment$onViewCreated$12 targetProperty = new ForSalePostEditorFragment$onViewCreated$12(this.getDraftModel());
      targetLiveData.observe(owner, new TargetObserver(targetProperty, 0));
      LiveData previewLiveData = this.getViewModel().getLinkPreview();
      // With no link preview LiveData, the preview is never written into the model.
      if (previewLiveData != null) {
         owner = this.getViewLifecycleOwner();
         ForSalePostEditorFragment$onViewCreated$14 previewProperty = new ForSalePostEditorFragment$onViewCreated$14(this.getDraftModel());
         previewLiveData.observe(owner, new PropertyObserver(previewProperty, 1));
      }

      LiveData mentionSuggestions = this.getMentionSuggestions();
      if (mentionSuggestions != null) {
         mentionSuggestions.observe(this.getViewLifecycleOwner(), new ValueObserverAdapter(this));
      }

   }

   @Override
   public boolean isPostingEnabled() {
      // Posting needs non-blank body text, no image upload IN_PROGRESS, no pending video and
      // non-empty price text. For example, body "Bike" with an empty price gives false.
      boolean hasBody = !StringsKt.isBlank(this.getDraftModel().getText());
      List attachments = this.getDraftModel().getAssets();
      boolean anyUploading = false;
      if (!attachments.isEmpty()) {
         Iterator iterator = attachments.iterator();
         while (iterator.hasNext()) {
            if (((StagedAssetState)iterator.next()).getUploadState() == ImageUploadState.IN_PROGRESS) {
               anyUploading = true;
               break;
            }
         }
      }

      // A video still being processed (result neither media nor error) blocks posting.
      StagedAssetState video = this.getDraftModel().getVideo();
      boolean videoReady;
      StagedMedia media;
      SealedBase result;
      // The video is treated as ready when there is no video, no asset or no result yet. An
      // ErrorResult also counts as ready, so a failed video does not block posting.
      if (video != null && (media = (StagedMedia)video.getAsset()) != null && (result = media.result) != null
            && !(result instanceof MediaResult) && !(result instanceof ErrorResult)) {
         videoReady = false;
      } else {
         videoReady = true;
      }

      boolean canPost = !anyUploading && videoReady;
      // Only the text length is checked, not the value, so a price of "0" is enough.
      boolean hasPrice = this.getDraftModel().getPriceText().length() > 0;
      return hasBody && canPost && hasPrice;
   }

   /**
    * Source of every draft value this class reads and writes. It is called afresh at each read,
    * except in the property references built in onViewCreated.
    */
   public abstract PostDraftModel getDraftModel();

   static {
      // The order here (location 0, price 1, switch 2) must match the indexes used by the getters,
      // applyDraft and onViewCreated. Reordering it would pair a delegate with the wrong property
      // description.
      KProperty[] properties = new KProperty[3];
      PropertyReference1Impl property = new PropertyReference1Impl(ForSalePostEditorFragment.class, "inputLocation", "getInputLocation()Lcom/google/android/material/textfield/TextInputEditText;", 0);
      properties[0] = property;
      property = new PropertyReference1Impl(ForSalePostEditorFragment.class, "inputPrice", "getInputPrice()Lcom/google/android/material/textfield/TextInputEditText;", 0);
      properties[1] = property;
      property = new PropertyReference1Impl(ForSalePostEditorFragment.class, "switchOrBestOffer", "getSwitchOrBestOffer()Lcom/google/android/material/switchmaterial/SwitchMaterial;", 0);
      properties[2] = property;
      $$delegatedProperties = properties;
   }
}
