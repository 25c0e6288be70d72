/*
 * Callback contract that receives one MessageViewModel item per call.
 */
package unnamed;

import com.lansavio.mobile.messages.models.MessageViewModel;

public interface MessageListener {
    void accept(MessageViewModel item);
}
