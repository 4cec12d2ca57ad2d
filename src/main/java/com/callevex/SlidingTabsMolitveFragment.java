/*
 * Empty fragment; tests expect its TAG after back leaves the Psaltir pages.
 */
package com.callevex;

import android.support.v4.app.Fragment;

public class SlidingTabsMolitveFragment extends Fragment {

    public static final String TAG = SlidingTabsMolitveFragment.class.getSimpleName();
}
