/*
 * Creates a ContextComponent from a lookup that must be a ComponentRegistry, handing it the
 * registered Context and a provider for ComponentDependency rather than a resolved instance.
 */
package unnamed;

import android.content.Context;

public final class ContextComponentFactory implements ComponentCreator {

   public static final ContextComponentFactory INSTANCE = new ContextComponentFactory();

   @Override
   public final Object create(ComponentLookup lookup) {
      ComponentRegistry registry = (ComponentRegistry) lookup;
      return new ContextComponent((Context) registry.get(Context.class), registry.getProvider(ComponentDependency.class));
   }
}
