package com.landavia.planetmobile.android.blik;

import android.app.Activity;
import android.widget.TextView;

import com.gtomato.android.ui.widget.CarouselView;
import com.landavia.planetmobile.android.AppTestBase;
import com.landavia.planetmobile.android.messages.MessagesActivity;
import com.landavia.planetmobile.android.R;

import java.math.BigDecimal;
import java.util.Map;

/** Steps the BLIK tests share: the BLIK tab, enrolment, the code screen, a merchant's charge and its push. */
public abstract class BlikTestBase extends AppTestBase {

    /** Opens the BLIK tab; returns the screen the router opens. */
    protected Activity blikTab(Activity from, Class<? extends Activity> expected) {
        click(from, R.id.menu_blik);
        return next(next(from, BlikActivity.class), expected);
    }

    /** Accepts the rules for the account at the position in the carousel of an enrolment or change-account screen. */
    protected void acceptAccount(Activity screen, int position, int acceptButton) {
        CarouselView carousel = screen.findViewById(R.id.carousel);
        waitUntil(() -> carousel.getAdapter() != null && carousel.getChildCount() > 0);
        carousel.smoothScrollToPosition(position);
        idle();
        click(screen, acceptButton);
    }

    /** The app's BlikManager, from the DI graph. */
    protected static BlikManager blikManager() {
        return provided("blikManagerProvider");
    }

    /** Logs in and waits for the BLIK accounts; returns a screen with the BLIK tab. */
    protected Activity loggedIn() {
        return withBlikTab(registerAndLogin());
    }

    /**
     * Waits for the BLIK accounts; returns the first screen, or the next one, Messages, where the first lacks the
     * BLIK tab (it is left out of a screen made before the accounts arrived).
     */
    protected Activity withBlikTab(Activity first) {
        waitUntil(() -> blikManager().getAccounts() != null);
        if (shown(first.getWindow().getDecorView(), R.id.menu_blik) == null) {
            click(first, R.id.menu_messages);
            first = next(first, MessagesActivity.class);
        }
        return first;
    }

    /** Logs in and activates BLIK on the first account; returns the screen with the BLIK tab. */
    protected Activity enrolled() {
        Activity cards = loggedIn();
        BlikEnrollmentActivity enrolment = (BlikEnrollmentActivity) blikTab(cards, BlikEnrollmentActivity.class);
        acceptAccount(enrolment, 0, R.id.blik_rules_accept_btn);
        answer(string(R.string.blik_enrolment_successful), R.id.btn_dialog);
        waitUntil(enrolment.blikSessionManager::hasAssignedAccount);
        return cards;
    }

    /** Opens the BLIK tab and waits for the code with its counter. */
    protected BlikCodeActivity codeScreen(Activity from) {
        BlikCodeActivity screen = (BlikCodeActivity) blikTab(from, BlikCodeActivity.class);
        waitUntil(() -> shown(screen.getWindow().getDecorView(), R.id.tv_counter) != null
                && text(screen, R.id.tv_counter).length() > 0);
        return screen;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A merchant charges the code the screen shows; the push opens the authorization screen with the details. */
    protected BlikAuthActivity charge(BlikCodeActivity screen, String amount, String type) {
        String code = text(screen, R.id.tv_code).replace(" ", "");
        push(bank.createBlikTransaction(code, new BigDecimal(amount), "Online Shop", type));
        BlikAuthActivity auth = next(screen, BlikAuthActivity.class);
        waitUntil(() -> text(auth, R.id.trx_amount).length() > 0);
        return auth;
    }

    /** The result push of the payment the screen authorized opens the result screen with the details. */
    protected BlikAuthResultActivity result(BlikAuthActivity auth) {
        Map<String, String> data = waitFor(() -> bank.blikResult(auth.getIssTxnRef()));
        push(data);
        BlikAuthResultActivity result = next(auth, BlikAuthResultActivity.class);
        waitUntil(() -> text(result, R.id.trx_amount).length() > 0);
        return result;
    }
}
