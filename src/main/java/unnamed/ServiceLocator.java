package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * The view model factory that screens are given: AndroidX's ViewModelProvider.Factory, under the
 * name the Java screens use. The injector's factory implements it.
 */
public interface ServiceLocator extends ViewModelProvider.Factory {
}
