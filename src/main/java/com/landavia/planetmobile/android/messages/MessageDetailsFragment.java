/*
 * Shows one stored message, with its image, relative date, title and HTML body, and lets the user
 * delete it. onCreateView reads the message UUID from the arguments and loads the item from the
 * MessageManager. onActivityCreated then leaves if nothing was found; otherwise it marks the
 * message read, sizes the image, binds the fields and sets the host's action menu. The host must
 * be a MessagesActivity, and repository must be set before onCreateView runs.
 */
package com.landavia.planetmobile.android.messages;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.landavia.planetmobile.android.ActionMenu;
import com.landavia.planetmobile.android.R;
import com.landavia.planetmobile.android.activity.InjectableFragment;
import com.landavia.planetmobile.android.ui.dialog.Dialogs;
import com.landavia.planetmobile.android.util.Formatter;

import java.util.UUID;

public class MessageDetailsFragment extends InjectableFragment {

    @BindView(R.id.wv_message_body)
    WebView wvBody;

    @BindView(R.id.iv_message_image)
    ImageView ivImage;

    @BindView(R.id.tv_message_title)
    TextView tvTitle;

    @BindView(R.id.tv_message_date)
    TextView tvDate;

    MessageManager repository;

    MessageItem message;

    /**
     * Goes through the activity's own onBackPressed, so MessagesActivity pops this fragment off
     * the back stack.
     */
    private void goBack() {
        getActivity().onBackPressed();
    }

    /**
     * Runs only after the user confirms in the dialog; it deletes the message, shows a toast, then
     * leaves the details screen.
     */
    private void onRemoveConfirmed(View v) {
        repository.deleteMessage(message);
        Toast.makeText(getActivity(), R.string.message_removed, Toast.LENGTH_LONG).show();
        goBack();
    }

    private void onBackClicked(View v) {
        goBack();
    }

    private void onRemoveClicked(View v) {
        Dialogs.confirmBuilder(getContext())
                .setTitle(R.string.message_remove_warning)
                .setMessage(R.string.message_remove_confirm)
                .setPositiveButton(R.string.popup_button_ok, view -> onRemoveConfirmed(view))
                .setCancelButton(R.string.popup_button_cancel)
                .show();
    }

    /**
     * Sets the image height to a quarter of the screen height in pixels; a 1920 px tall screen
     * gives 480. bindMessage reads this height to scale the bitmap, so this must run first.
     */
    private void adjustImageHeight() {
        ViewGroup.LayoutParams lp = ivImage.getLayoutParams();
        double screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        lp.height = (int)(screenHeight * 0.25);
    }

    /**
     * Replaces the host's action menu buttons with back and remove while the details show;
     * MessagesFragment.onCreateView puts settings and contact back when the list view is
     * recreated.
     */
    private void setupActionMenu() {
        ActionMenu actionMenu = ((MessagesActivity)getActivity()).getActionMenu();

        actionMenu.setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_back))
                .setLeftButtonClickListener(v -> onBackClicked(v))
                .showLeftButton();

        actionMenu.setRightButtonIcon(getResources().getDrawable(R.drawable.ic_appbar_remove))
                .showRightButton();
        actionMenu.setRightButtonClickListener(v -> onRemoveClicked(v));
    }

    private void bindMessage() {
        // Passes null for the width and the laid-out image height; when decoding returns null, the
        // placeholder drawable is shown instead.
        Bitmap img = MessageImages.decodeScaledBitmap(getContext(), MessageImages.getImageFile(getContext(), message.getId().toString()), null, ivImage.getLayoutParams().height);
        if (img != null) {
            ivImage.setImageBitmap(img);
        } else {
            ivImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.message_placeholder));
        }
        ivImage.setVisibility(View.VISIBLE);

        tvDate.setText(Formatter.formatRelativeDate(getContext(), message.getDate()));
        tvTitle.setText(message.getTitle());
        // The body is loaded as HTML with UTF-8 encoding.
        wvBody.loadData(message.getBody(), "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null result from the repository lookup ends the screen with a toast rather than
        // showing empty fields.
        if (message == null) {
            Toast.makeText(getActivity(), R.string.message_does_not_exist, Toast.LENGTH_LONG).show();
            goBack();
            return;
        }

        // Viewing the message marks it read in the repository before anything is bound.
        repository.markMessageRead(message);

        adjustImageHeight();
        bindMessage();
        setupActionMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_detail_fragment, container, false);

        // The key is the one MessagesActivity.showMessageDetails writes, and the cast expects a
        // UUID stored under it.
        UUID messageId = (UUID)getArguments().getSerializable("android.intent.extra.MESSAGE_OBJECT");

        message = repository.getMessage(messageId.toString());

        return view;
    }
}
