package unnamed

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.messages.createconversation.CreateTopicConversationFragment
import com.lansavio.repository.models.accounts.Account

/** Shows the topic screen's finish button once a recipient is added to its list. */
class AccountAdapterObserver(private val fragment: CreateTopicConversationFragment) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = fragment.showFinishedAddingButton()
}

/** Lists the accounts chosen on the topic screen each time the choice changes. */
class AccountsChosenObserver(private val fragment: CreateTopicConversationFragment) : Observer<List<Account>?> {
    override fun onChanged(value: List<Account>?) = fragment.showChosenAccounts(value.orEmpty())
}
