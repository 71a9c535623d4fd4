package com.landavia.planetmobile.android.recovery;

import static org.junit.Assert.assertEquals;

import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.MainActivity;
import com.landavia.planetmobile.android.auth.LoginActivity;
import com.landavia.planetmobile.android.cards.CardsActivity;

import org.junit.Test;

public class RecoveryTest extends AppTestBase {

    /** The seeded client's recovery code (stubs/server/bank-data.json). */
    private static final String RECOVERY_CODE = "90417325";

    /**
     * A4: "forgot password" on the login, the recovery code, a new five-digit PIN: the app logs in
     * with it, and the next login takes the five digits.
     */
    @Test
    public void a4_recoverWithCodeThenLogInWithNewPin() {
        LoginActivity login = next(logOutAndStartAgain(registerAndLogin()), LoginActivity.class);
        click(login, R.id.button_forgot_password);
        RecoveryActivity recovery = next(login, RecoveryActivity.class);
        click(recovery, R.id.button_code_recovery);
        type(recovery, RECOVERY_CODE);
        click(recovery, R.id.button_OK);
        chooseNewPin(recovery, "97531");
        answer(recovery.getString(R.string.recovery_password_changed_message), R.id.btn_dialog);
        CardsActivity cards = next(next(recovery, MainActivity.class), CardsActivity.class);
        settle(500);
        assertEquals(CardsActivity.class, login(logOutAndStartAgain(cards), "97531").getClass());
    }
}
