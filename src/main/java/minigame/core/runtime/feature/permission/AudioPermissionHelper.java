/*
 * Holds only a nested callback type: a PermissionDialog callback extended with the user's
 * allow-or-refuse choice.
 */
package minigame.core.runtime.feature.permission;

import minigame.dialog.PermissionDialog;

/**
 * Audio permission prompt of a mini game.
 */
public class AudioPermissionHelper {

    /**
     * Receives the user's choice from the PermissionDialog: true allowed, false refused.
     */
    public interface AudioPermissionDialogHandler extends PermissionDialog.PermissionDialogCallback {
        void onSwitchChoice(boolean allowed);
    }
}
