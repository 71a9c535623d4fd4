/*
 * Hosts the message screens in one fragment container: the list and, on request, one message's
 * details on top of it. Every resume resets the fragment back stack, shows the list, and adds the
 * details when the intent carries a message UUID. Details are pushed on the back stack, so Back
 * returns to the list. Back with an empty stack in the task's root activity opens CardsActivity in
 * a new, cleared task.
 */
package com.landavia.planetmobile.android.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragmentActivity;
import com.landavia.planetmobile.android.cards.CardsActivity;
import com.landavia.planetmobile.android.settings.SettingsActivity;

import java.util.UUID;

public class MessagesActivity extends InjectableFragmentActivity {

    @BindView(R.id.action_menu)
    ActionMenu actionMenu;

    MessageManager repository;

    private void onSettingsClicked(View v) {
        openSettings();
    }

    private void onContactClicked(View v) {
        openContactScreen();
    }

    private void showMessagesList() {
        // replace without addToBackStack makes the list the bottom of the stack, with nothing
        // under it to pop back to.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new MessagesFragment())
                .commit();
    }

    /**
     * Runs on every resume. It returns early when getLifecycle() is null or the layout has no
     * fragment_container.
     */
    private void handleIntent() {
        if (getLifecycle() == null || findViewById(R.id.fragment_container) == null)
            return;

        Bundle bundle = getIntent().getExtras();
        // Popping every entry first rebuilds the screen from a clean stack on each resume instead
        // of piling another list and details onto the old ones.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (bundle != null && bundle.containsKey("android.intent.extra.MESSAGE_OBJECT")) {
            // Uses the same key that showMessageDetails writes and MessageDetailsFragment reads.
            UUID messageId = (UUID)bundle.getSerializable("android.intent.extra.MESSAGE_OBJECT");
            getIntent().removeExtra("android.intent.extra.MESSAGE_OBJECT"); // clear the extra to prevent reopening details repeatedly
            showMessagesList(); // under the details, so that Back returns to the list
            showMessageDetails(messageId);
        } else {
            showMessagesList();
        }
    }

    @Override
    protected void onAuthenticatedCreate(Bundle savedInstanceState) {
        super.onAuthenticatedCreate(savedInstanceState);
        setContentView(R.layout.messages);

        actionMenu.setLabel(R.string.messages_activity)
                .showLabel()
                .setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_settings))
                .setLeftButtonClickListener(v -> onSettingsClicked(v))
                .showLeftButton()
                .setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_contact))
                .setRightButtonClickListener(v -> onContactClicked(v))
                .showRightButton();
    }

    public ActionMenu getActionMenu() {
        return actionMenu;
    }

    /**
     * Sends the UUID to the details fragment as a serializable argument. replace plus
     * addToBackStack lets Back undo this one transaction, so list then details gives a back stack
     * count of 1.
     */
    public void showMessageDetails(UUID messageId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("android.intent.extra.MESSAGE_OBJECT", messageId);

        Fragment fragment = new MessageDetailsFragment();
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();
    }
    
    protected void openSettings() {
        Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // With details open the count is 1 and super pops them. With a count of 0 but other
        // activities below, super finishes this one. Only as the task root with an empty stack
        // does it open CardsActivity, clearing the task.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && isTaskRoot()) {
            Intent intent = new Intent(getApplicationContext(), CardsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0, 0); // disables activity animation
        // Runs after super.onResume on every resume, including a return from Settings, so an open
        // details screen is dropped back to the list each time.
        handleIntent();
    }
}
