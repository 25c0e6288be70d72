/*
 * A titled group of items; the list starts empty and the title starts null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Section2 {

	public final List items = new ArrayList<>();

	public String title;
}
