package com.landavia.planetmobile.android.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.auth.LoginActivity;
import com.landavia.planetmobile.android.cards.CardsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RecoveryTest extends AppTestBase {

    /** The seeded client's recovery code (stubs/server/bank-data.json). */
    private static final String RECOVERY_CODE = "90417325";

    /**
     * A4: "forgot password" on the login, the recovery code, a new five-digit PIN: the app logs in
     * with it, and the next login takes the five digits.
     */
    @Test
    public void a4_recoverWithCodeThenLogInWithNewPin() {
        RecoveryActivity recovery = recoveryCodeEntered();
        chooseNewPin(recovery, "97531");
        answer(recovery.getString(R.string.recovery_password_changed_message), R.id.btn_dialog);
        CardsActivity cards = next(next(recovery, MainActivity.class), CardsActivity.class);
        settle(500);
        assertEquals(CardsActivity.class, login(logOutAndStartAgain(cards), "97531").getClass());
    }

    /** A new PIN the bank cannot be reached for: the error shows, and the wait dialog does not stay over the screen. */
    @Test
    public void failedResetLeavesNoWaitDialog() {
        RecoveryActivity recovery = recoveryCodeEntered();
        waitUntil(() -> shown(recovery.getWindow().getDecorView(), R.id.button_pin_next) != null);
        bank.stop();
        chooseNewPin(recovery, "97531");
        answer(string(R.string.error_connection), R.id.btn_dialog);
        settle(300);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** "Forgot password" on the login after a logout, and the recovery code typed and sent. */
    private RecoveryActivity recoveryCodeEntered() {
        LoginActivity login = next(logOutAndStartAgain(registerAndLogin()), LoginActivity.class);
        click(login, R.id.button_forgot_password);
        RecoveryActivity recovery = next(login, RecoveryActivity.class);
        click(recovery, R.id.button_code_recovery);
        type(recovery, RECOVERY_CODE);
        click(recovery, R.id.button_OK);
        return recovery;
    }
}
