package com.landavia.planetmobile.android.util;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternUtils
{
    public static String patternToString(List<PatternLockView.Dot> pattern)
    {
        StringBuilder builder = new StringBuilder();
        // Each dot adds the hex digits of getId() with no separator, so 10 adds "a" and 16 adds "10".
        for (PatternLockView.Dot digit : pattern) {
            builder.append(Integer.toHexString(digit.getId()));
        }
        return builder.toString();
    }
}
