/*
 * Firebase dependency error whose message lists the nodes of a detected cycle in Arrays.toString
 * form.
 */
package unnamed;

import com.google.firebase.components.DependencyException;
import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends DependencyException {
  public DependencyCycleException(List nodes) {
      super(new StringBuilder("Dependency cycle detected: ").append(Arrays.toString(nodes.toArray())).toString());
  }
}
