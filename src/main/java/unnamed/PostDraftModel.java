/*
 * Abstract base for a post draft. Subclasses supply getters and setters for the draft's assets,
 * price text, preview, video, target, location and best-offer flag. Price is implemented here
 * through a Kotlin ReadWriteProperty delegate, and the static block builds the KProperty for price
 * that getPrice and setPrice pass to the delegate on every access.
 */
package unnamed;

import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.post.PostTarget;

import java.util.List;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class PostDraftModel extends ForSaleDraftFields {
    public static final KProperty[] PROPERTIES;
    public final ActivityFeedRepository feedRepository;
    public final ReadWriteProperty<Object, Object> priceDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        // getPrice()D is the JVM descriptor of a no-argument method returning double.
        MutablePropertyReference1Impl priceReference = new MutablePropertyReference1Impl(PostDraftModel.class, "price", "getPrice()D", 0);
        properties[0] = Reflection.mutableProperty1(priceReference);
        PROPERTIES = properties;
    }

    public abstract void setAssets(List<StagedAssetState> assets);

    public abstract void setPriceText(String priceText);

    public abstract void setPreview(Preview preview);

    public abstract void setOrBestOffer(boolean isOrBestOffer);

    public abstract void setVideo(StagedAssetState video);

    public abstract void setPostTarget(PostTarget postTarget);

    public abstract void setLocation(String location);

    public abstract List<StagedAssetState> getAssets();

    public abstract String getPriceText();

    public abstract Preview getPreview();

    public abstract StagedAssetState getVideo();

    public abstract PostTarget getPostTarget();

    public abstract String getLocation();

    public abstract boolean isOrBestOffer();

    public PostDraftModel(ActivityFeedRepository feedRepository) {
        this.feedRepository = feedRepository;
        Double zero = 0.0;
        // The delegate is a BindingAction that is given 0.0 twice and this draft.
        this.priceDelegate = new BindingAction(zero, zero, this);
    }

    public final double getPrice() {
        // The delegate returns Object, so the stored value must be a Number to unbox.
        return ((Number) this.priceDelegate.getValue(this, PROPERTIES[0])).doubleValue();
    }

    public final void setPrice(double price) {
        // The double is autoboxed to Double for the delegate.
        this.priceDelegate.setValue(this, PROPERTIES[0], price);
    }
}
