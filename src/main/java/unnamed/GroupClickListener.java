package unnamed;

import android.view.View;

import com.lansavio.repository.models.accounts.Account;

/**
 * A click in a row of the group list, handed to the adapter's handler for it: the row (0), the
 * pin button (1), accept invite (2) or ignore invite (3).
 */
public final class GroupClickListener implements View.OnClickListener {
    public final GroupListAdapter adapter;
    public final Account.Group group;
    public final int kind;

    public GroupClickListener(GroupListAdapter adapter, Account.Group group, int kind) {
        this.adapter = adapter;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                adapter.onItemClick.invoke(group);
                break;
            case 1:
                adapter.onPinClick.invoke(group);
                break;
            case 2:
                adapter.onAcceptClick.invoke(group);
                break;
            default:
                adapter.onIgnoreClick.invoke(group);
                break;
        }
    }
}
