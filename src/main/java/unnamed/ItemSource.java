package unnamed;

import kotlin.coroutines.Continuation;

public interface ItemSource {
   boolean isSelected(int index);

   Object fetchData(Continuation continuation);

   String getTitle();
}
