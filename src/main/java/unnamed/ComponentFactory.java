/*
 * Static helpers that build ComponentBuilder registrations for ComponentMetadata with
 * componentType 1. createMetadataComponent wraps a fixed name and version; createComponent
 * declares a Context dependency and leaves the value to ConverterFactory, which receives the name
 * and a Converter.
 */
package unnamed;

import android.content.Context;

public abstract class ComponentFactory {
   public static ComponentBuilder createMetadataComponent(String name, String version) {
      ComponentMetadata metadata = new ComponentMetadata(name, version);
      ComponentBuilder.Builder builder = ComponentBuilder.builder(ComponentMetadata.class);
      builder.componentType = 1;
      builder.factory = new MetadataFactory(metadata);
      return builder.build();
   }

   public static ComponentBuilder createComponent(String name, Converter converter) {
      ComponentBuilder.Builder builder = ComponentBuilder.builder(ComponentMetadata.class);
      builder.componentType = 1;
      builder.addDependency(new Dependency(Context.class, 1, 0));
      builder.factory = new ConverterFactory(name, converter);
      return builder.build();
   }

   public interface Converter {
      String convert(Object value);
   }
}
