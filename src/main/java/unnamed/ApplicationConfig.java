/*
 * Holds the application section of a Crashlytics report event as five final values that the
 * constructor sets once and the getters return unchanged. toBuilder copies them into a fresh
 * builder so that a changed copy can be built, while equals, hashCode and toString cover the same
 * five fields. equals and hashCode call methods on execution directly, so they need it non-null;
 * the three object fields beside it may be null.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.ImmutableList;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class ApplicationConfig extends CrashlyticsReport.Session.Event.Application {

    public final Execution execution;
    public final ImmutableList customAttributes;
    public final ImmutableList internalKeys;
    public final Boolean background;
    public final int uiOrientation;

    public ApplicationConfig(Execution execution, ImmutableList customAttributes, ImmutableList internalKeys, Boolean background, int uiOrientation, ConstructorTag tag) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }

    @Override
    public Execution getExecution() {
        return this.execution;
    }

    @Override
    public ImmutableList getCustomAttributes() {
        return this.customAttributes;
    }

    @Override
    public ImmutableList getInternalKeys() {
        return this.internalKeys;
    }

    @Override
    public Boolean getBackground() {
        return this.background;
    }

    @Override
    public int getUiOrientation() {
        return this.uiOrientation;
    }

    @Override
    public Builder toBuilder() {
        // Each of the five fields is passed to the new builder; because every field here is final,
        // later setter calls on the builder leave this object unchanged.
        return CrashlyticsReport.Session.Event.Application.builder().setExecution(this.execution)
                .setCustomAttributes(this.customAttributes).setInternalKeys(this.internalKeys)
                .setBackground(this.background).setUiOrientation(this.uiOrientation);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApplicationConfig) {
            ApplicationConfig that = (ApplicationConfig) o;
            // Two instances match only when execution is equal, each nullable field is null on
            // both sides or equal, and the orientations are the same int; any other Application
            // subclass never matches.
            return this.execution.equals(that.execution)
                    && (this.customAttributes == null ? that.customAttributes == null : this.customAttributes.equals(that.customAttributes))
                    && (this.internalKeys == null ? that.internalKeys == null : this.internalKeys.equals(that.internalKeys))
                    && (this.background == null ? that.background == null : this.background.equals(that.background))
                    && this.uiOrientation == that.uiOrientation;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash, with null counting as 0 and uiOrientation used as its own
        // value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.execution.hashCode();
        h$ *= 1000003;
        h$ ^= (this.customAttributes == null) ? 0 : this.customAttributes.hashCode();
        h$ *= 1000003;
        h$ ^= (this.internalKeys == null) ? 0 : this.internalKeys.hashCode();
        h$ *= 1000003;
        h$ ^= (this.background == null) ? 0 : this.background.hashCode();
        h$ *= 1000003;
        h$ ^= this.uiOrientation;
        return h$;
    }

    @Override
    public String toString() {
        // The text is labelled Application rather than with the class name.
        return "Application{" + "execution=" + execution + ", "
                + "customAttributes=" + customAttributes + ", "
                + "internalKeys=" + internalKeys + ", "
                + "background=" + background + ", "
                + "uiOrientation=" + uiOrientation
                + "}";
    }

}
