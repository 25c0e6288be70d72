package unnamed;

public abstract class SharedDefaults2 {

    public static final TaskExecutor defaultConverter = new TaskExecutor(3);

}
