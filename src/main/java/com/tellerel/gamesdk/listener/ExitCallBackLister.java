/*
 * SDKAPI.exit calls only onNotExitDialog, and does so after removing the float ball.
 */
package com.tellerel.gamesdk.listener;

public interface ExitCallBackLister {
    void onExitDialogCancel();

    void onExitDialogSuccess();

    void onNotExitDialog();
}
