/*
 * Empty fragment; tests expect its TAG after back leaves the Akatisti section.
 */
package com.callevex;

import android.support.v4.app.Fragment;

public class SlidingTabsAkatistiFragment extends Fragment {

    public static final String TAG = SlidingTabsAkatistiFragment.class.getSimpleName();
}
