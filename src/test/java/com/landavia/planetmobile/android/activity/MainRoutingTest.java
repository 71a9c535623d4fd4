package com.landavia.planetmobile.android.activity;

import android.app.Activity;

import com.landavia.planetmobile.android.AppTestBase;

import org.junit.Test;

public class MainRoutingTest extends AppTestBase {

    @Test
    public void scratch() {
        Activity first = registerAndLogin();
        System.out.println("FIRST " + first.getClass().getName() + " " + texts(first));
    }
}
