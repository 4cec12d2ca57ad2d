/*
 * Empty fragment; tests expect its TAG after back leaves the Kanoni section.
 */
package com.callevex;

import android.support.v4.app.Fragment;

public class SlidingTabsKanoniFragment extends Fragment {

    public static final String TAG = SlidingTabsKanoniFragment.class.getSimpleName();
}
