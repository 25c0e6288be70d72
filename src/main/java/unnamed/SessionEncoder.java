/*
 * A Firebase encoder that writes the application section of a Crashlytics session event as five
 * named fields. A single shared INSTANCE is provided, and each field has its own descriptor.
 * encode reads the values through ApplicationConfig, so the event passed in must be of that type.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import com.google.firebase.encoders.FieldDescriptor;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEncoder implements MarkerSource {
   public static final SessionEncoder INSTANCE = new SessionEncoder();
   public static final FieldDescriptor EXECUTION_FIELD = FieldDescriptor.of("execution");
   public static final FieldDescriptor CUSTOM_ATTRIBUTES_FIELD = FieldDescriptor.of("customAttributes");
   public static final FieldDescriptor INTERNAL_KEYS_FIELD = FieldDescriptor.of("internalKeys");
   public static final FieldDescriptor BACKGROUND_FIELD = FieldDescriptor.of("background");
   public static final FieldDescriptor UI_ORIENTATION_FIELD = FieldDescriptor.of("uiOrientation");

   @Override
   public void encode(Object value, Object output) throws IOException {
      // value must be an Application that is also an ApplicationConfig, and output must be an
      // ObjectEncoderContext; anything else throws ClassCastException.
      CrashlyticsReport.Session.Event.Application session = (CrashlyticsReport.Session.Event.Application) value;
      ObjectEncoderContext payload = (ObjectEncoderContext) output;
      FieldDescriptor executionField = EXECUTION_FIELD;
      ApplicationConfig config = (ApplicationConfig) session;
      // The fields are added in a fixed order: execution, customAttributes, internalKeys,
      // background, then uiOrientation.
      payload.add(executionField, config.execution);
      payload.add(CUSTOM_ATTRIBUTES_FIELD, config.customAttributes);
      payload.add(INTERNAL_KEYS_FIELD, config.internalKeys);
      payload.add(BACKGROUND_FIELD, config.background);
      payload.add(UI_ORIENTATION_FIELD, config.uiOrientation);
   }
}
