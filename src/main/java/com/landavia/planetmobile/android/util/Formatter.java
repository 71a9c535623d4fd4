/*
 * Static helpers that turn amounts, dates, card and account numbers and names into display
 * strings. The date helpers use a fixed day.month.year pattern, and formatRelativeDate swaps in
 * localized today and yesterday labels.
 */
package com.landavia.planetmobile.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import app.currency.Currency;

import com.landavia.planetmobile.android.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class Formatter
{
    /**
     * Matches any four characters, newlines included.
     */
    private static final Pattern FOUR_DIGIT_GROUP = Pattern.compile("(.{" + 4 + "})", Pattern.DOTALL);

    public static String maskCard(String cardNumber)
    {
        // Keeps the first two and the last four characters, so the input needs at least four
        // characters; a 16-digit number becomes its first two digits, " (****) ", then its last
        // four.
        return cardNumber.substring(0, 2) + " (****) " + cardNumber.substring(cardNumber.length() - 4);
    }

    public static String formatAmount(BigDecimal amount)
    {
        // Uses comma decimals, space grouping and exactly two fraction digits: 1234567.5 gives "1
        // 234 567,50" when the default locale groups by three, and zero gives "0,00".
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator(',');
        dfs.setGroupingSeparator(' ');

        DecimalFormat nf = (DecimalFormat) NumberFormat.getInstance();
        nf.setDecimalFormatSymbols(dfs);
        nf.setGroupingUsed(true);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        nf.setDecimalSeparatorAlwaysShown(true);

        return nf.format(amount);
    }

    public static String formatAmountWithCurrency(BigDecimal amount, Currency currency)
    {
        return String.format("%s %s", formatAmount(amount), currency.getAlphaCode());
    }

    public static String formatLocalDate(LocalDate date)
    {
        return date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    public static String formatDate(Date date)
    {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        return format.format(date);
    }

    public static String formatRelativeDate(Context context, Date date)
    {
        if (DateUtils.isToday(date.getTime()))
            return context.getResources().getString(R.string.today);
        // Adding a day tests whether the date falls on the day before today.
        if (DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS))
            return context.getResources().getString(R.string.yesterday);
        return formatDate(date);
    }

    public static String formatDateTime(LocalDateTime time)
    {
        return time.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"));
    }

    public static String groupEveryFour(String account)
    {
        // Appends a space after each full block of four: "1234567890" gives "1234 5678 90", and a
        // length that is a multiple of four ends with a trailing space.
        return FOUR_DIGIT_GROUP.matcher(account).replaceAll("$1 ");
    }

    public static String formatTemplate(String template, LocalDate expire, Integer remining)
    {
        // The template's first %s receives the count as a string and the second receives the
        // formatted expiry date.
        return String.format(template, String.valueOf(remining), formatLocalDate(expire));
    }

    // Keeps the first letter of each word and joins them in upper case
    public static String initials(String fullName)
    {
        return fullName.replaceAll("([^\\s])[^\\s]+", "$1").replaceAll("\\s", "")
            .toUpperCase(Locale.getDefault());
    }
}
