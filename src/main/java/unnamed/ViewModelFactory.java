/*
 * Creates one of three view models, chosen by the type given to the constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public class ViewModelFactory implements ServiceLocator {
      public final int type;

      public ViewModelFactory(int type) {
          this.type = type;
      }

      @Override
      public ViewModel create(Class modelClass) {
          switch (this.type) {
              case 0: {
                  // Type 0 returns a FlagViewModel without checking modelClass.
                  return new FlagViewModel(true);
              }
              case 1: {
                  Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                  return new BasicViewModel();
              }
              // Any type other than 0 or 1 gives a SearchViewModel; modelClass is only checked for
              // null and does not choose the class.
              default: {
                  Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                  return new SearchViewModel();
              }
          }
    }
}
