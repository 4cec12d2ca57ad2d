package com.callevex;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays the host's part of Android's launch, under Robolectric. Run by the README's
 * start command; -Dkey=... -Dlink=... become the launching Intent's extra, none the plain start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent intent = new Intent();
        String key = System.getProperty("key");
        if (key != null) {
            intent.putExtra(key, System.getProperty("link"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        System.out.println(shown.getClass().getSimpleName() + " " + WebViewFragment.mywebView_global.getUrl());
    }
}
