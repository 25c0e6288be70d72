/*
 * Bundles a view with its name and the transition objects tied to it. It is a plain holder with
 * public mutable fields and no behavior.
 */
package unnamed;

import android.view.View;

public class ViewTransitionInfo {
   public View view;
   public String name;
   public ElementTransitionHost host;
   public ElementTransition elementTransition;
   public Transition2 transition;

   /**
    * The arguments come in the order view, name, transition, elementTransition, host, which
    * differs from the order of the fields.
    */
   public ViewTransitionInfo(View view, String name, Transition2 transition, ElementTransition elementTransition, ElementTransitionHost host) {
      this.view = view;
      this.name = name;
      this.host = host;
      this.elementTransition = elementTransition;
      this.transition = transition;
   }
}
