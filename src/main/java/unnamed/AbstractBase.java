package unnamed;

public abstract class AbstractBase extends Interception.InterceptResult {
}
