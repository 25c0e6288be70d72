/*
 * Item click listener for two AppCompat lists, chosen by the constructor through kind. Kind 0
 * calls the dialog params' click listener with the controller's a_16 and the clicked position,
 * then may dismiss a_16. Kind 1 sets the clicked position on the spinner reached through this$0,
 * forwards an item click when that spinner has a listener, then dismisses the owner.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatSpinner;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ItemClickListener(AlertDialogParams alertDialogParams, AlertController alertController) {
        this.owner = alertDialogParams;
        this.target = alertController;
        this.kind = 0;
    }

    public ItemClickListener(AppCompatSpinner.d dVar, AppCompatSpinner appCompatSpinner) {
        this.owner = dVar;
        this.target = appCompatSpinner;
        this.kind = 1;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i5, long j5) {
        switch (this.kind) {
            case 0:
                AlertDialogParams alertDialogParams = (AlertDialogParams) this.owner;
                alertDialogParams.onClickListener.onClick(((AlertController) this.target).a_16, i5);
                // The dismiss happens only when cancelable is false; with cancelable true, a_16
                // stays open after the click.
                if (!((AlertDialogParams) this.owner).cancelable) {
                    ((AlertController) this.target).a_16.dismiss();
                    return;
                }
                return;
            default:
                ((AppCompatSpinner.d) this.owner).this$0.setSelection(i5);
                // performItemClick runs only when a listener is set, and its id comes from
                // b.getItemId at the same position.
                if (((AppCompatSpinner.d) this.owner).this$0.getOnItemClickListener() != null) {
                    AppCompatSpinner.d dVar = (AppCompatSpinner.d) this.owner;
                    dVar.this$0.performItemClick(view, i5, dVar.b.getItemId(i5));
                }
                ((AppCompatSpinner.d) this.owner).dismiss();
                return;
        }
    }
}
