/*
 * Checks that the login dialog's neutral button logs in with a fixed test account and passes its
 * uid and token to the host's login notifier. events is cleared after init so the list holds only
 * that login.
 */
package com.quicksdk.apiadapter.lefujuhe;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.tellerel.SdkTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class LoginDialogTest extends SdkTestBase {

    @Test
    public void testLoginButtonReportsTheTestAccountToTheHost() throws Exception {
        init();
        events.clear();
        UserAdapter.getInstance().login(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals(Arrays.asList("login userID-123 dasfkaf-SAFA-kfad"), events);
    }
}
