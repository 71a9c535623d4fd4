/*
 * Feeds a RecyclerView carousel from a private copy of a bank account list. Each bound holder gets
 * a freshly inflated account view inside its container. That view shows the bank name and a masked
 * account number. getItem maps a position back to its account.
 */
package com.landavia.planetmobile.android.blik;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.model.BankAccount;

import com.landavia.planetmobile.android.R;

import java.util.ArrayList;
import java.util.List;

class AccountCarouselAdapter extends RecyclerView.Adapter<AccountCarouselAdapter.CarouselViewHolder> {

    private final List<BankAccount> accounts = new ArrayList<>();
    private final SparseArray<CarouselViewHolder> boundHolders = new SparseArray<>();

    public static class CarouselViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemContainer;

        public CarouselViewHolder(View itemView) {
            super(itemView);
            this.itemContainer = itemView.findViewById(R.id.ll_carousel_item);
        }

        public View getItemView() {
            return itemView;
        }
    }

    /**
     * The list is copied with addAll, so later changes to the caller's list don't reach the
     * adapter; a null list leaves the adapter empty.
     */
    public AccountCarouselAdapter(final List<BankAccount> accounts) {
        if (accounts != null) {
            this.accounts.clear();
            this.accounts.addAll(accounts);
        }
    }

    private View createAccountView(final Context parent, final BankAccount account) {

        final LayoutInflater inflater = LayoutInflater.from(parent);
        final View view = inflater.inflate(R.layout.blik_account_item, null);

        final TextView bankNameText = view.findViewById(R.id.bank_name);
        bankNameText.setText(account.getBankName());

        final TextView accountNumberText = view.findViewById(R.id.account_number);
        accountNumberText.setText(maskAccountNumber(account.getAccountNumber()));

        return view;
    }

    private static String maskAccountNumber(final String accountNumber) {
        // Keeps the first two and last four characters, e.g. "12345678" gives "12 (****) 5678"; a
        // number shorter than four characters makes substring throw.
        final String maskedNumber = String.format("%s (****) %s", accountNumber.substring(0, 2), accountNumber.substring(accountNumber.length() - 4));
        return maskedNumber;
    }

    /**
     * Indexes the same copied list the carousel shows, so positions match bound items; an
     * out-of-range position throws.
     */
    BankAccount getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public void onBindViewHolder(final CarouselViewHolder holder, final int position) {

        final BankAccount account = this.accounts.get(position);

        final Context parent = holder.getItemView().getContext();

        // Holders are recycled, so the view left by an earlier binding is removed first; otherwise
        // several accounts would stack up in one item.
        holder.itemContainer.removeAllViews();
        final View item = createAccountView(parent, account);
        holder.itemContainer.addView(item);

        // append replaces any holder recorded earlier for the same position.
        boundHolders.append(position, holder);
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.carousel_item, parent, false);

        return new CarouselViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }
}
