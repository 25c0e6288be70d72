package unnamed;

import androidx.lifecycle.ViewModel;

/** Stands for the factory of the loader manager's view model (a private FACTORY of LoaderManagerImpl): makes the model asked for with its no-argument constructor. */
public class StoreViewModelFactory implements ServiceLocator {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            return modelClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
