package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory3 implements ServiceLocator {

    public static ViewModelFactory3 instance;

    /**
     * Creates a new instance of the given model class.
     */
    @Override
    public ViewModel create(Class modelClass) {
        // Both reflection failures are rethrown unchecked with the class named; a class that is
        // not a ViewModelBase fails the cast instead.
        try {
            // assume it has a public no-argument constructor
            return (ViewModel) modelClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
