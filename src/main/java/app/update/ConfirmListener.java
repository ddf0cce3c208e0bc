package app.update;

import app.dialog.MessageDialog;

/**
 * Confirm handler for the storage-permission explanation dialog: it closes the dialog and then
 * asks the popup to request permissions.
 */
public class ConfirmListener implements MessageDialog.ConfirmAction {
    public final MessageDialog dialog;
    public final UpdatePopup popup;

    public ConfirmListener(UpdatePopup popup, MessageDialog dialog) {
        this.popup =popup;
        this.dialog=dialog;
    }

    @Override
    public void onConfirm(Object obj) {
        dialog.dismissDialog();
        UpdatePopup.requestPermission(popup);
    }
}
