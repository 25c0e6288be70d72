package unnamed;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends IllegalStateError {
  public DependencyCycleException(List nodes) {
      // The message lists nodes in list order, e.g. "Dependency cycle detected: [a, b]".
      super(StringBuilders.newStringBuilder("Dependency cycle detected: ").append(Arrays.toString(nodes.toArray())).toString());
  }
}
