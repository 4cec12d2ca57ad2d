/*
 * Hosts one content frame and the options menu, and hands back presses and menu picks to the
 * WebViewFragment in that frame. On first creation, onCreate puts a WebViewFragment in the frame:
 * the about page when the launch Intent has no extras, or otherwise one whose arguments are those
 * extras. When the frame holds something else, shownWebViewFragment returns null and the framework
 * default runs instead. The static flag opcija_koja_ima_webwiew decides whether the two menu items
 * show. After each back step the menu is invalidated so onPrepareOptionsMenu reads the flag again.
 */
package com.callevex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

public class MainActivity extends FragmentActivity {

    // Static, since WebViewFragment writes them through throwaway instances.
    public static int check, pozicija_za_navigaciju;
    public static String ucitano_gde_ima_webview, webviewfragmentdata, webviewfragmentkey;
    public static Boolean opcija_koja_ima_webwiew = false;
    public static Fragment mFragMolitvePocetnaFragment, mFragSlidingTabsAkatistiFragment,
            mFragSlidingTabsKanoniFragment, mFragRacunanjedatumaVaskrsaPocetnaListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // New instances are made on every onCreate, recreation included, so these static fields
        // always point at the ones built by the latest activity.
        mFragMolitvePocetnaFragment = new SlidingTabsMolitveFragment();
        mFragSlidingTabsAkatistiFragment = new SlidingTabsAkatistiFragment();
        mFragSlidingTabsKanoniFragment = new SlidingTabsKanoniFragment();
        mFragRacunanjedatumaVaskrsaPocetnaListFragment = new RacunanjedatumaVaskrsaPocetnaListFragment();
        // Only on first creation: after a recreation the FragmentManager restores the fragment
        // that was in the frame, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            WebViewFragment fragment;
            if (extras == null) {
                // A plain launch carries no extras, so the about page opens under the key
                // OProgramu.
                fragment = WebViewFragment.newInstance("OProgramu", "file:///android_asset/Content/o Prog.ramu/oProgramu.html");
            } else {
                fragment = WebViewFragment.newInstance();
                // The whole extras Bundle becomes the fragment's arguments, so any key/value pair
                // in the Intent reaches it unchanged; the tests pass a section key with its link,
                // or Otvoriobelezivacuwebviewu with a bookmark id.
                fragment.setArguments(extras);
            }
            // commit() runs the transaction later on the main thread, which is why the tests idle
            // the main looper before looking at the frame.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, WebViewFragment.TAG).commit();
        }
    }

    /**
     * Null when the frame is empty or holds a section fragment; callers take null as the cue to
     * fall back to the framework default.
     */
    private WebViewFragment shownWebViewFragment() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return shown instanceof WebViewFragment ? (WebViewFragment) shown : null;
    }

    @Override
    public void onBackPressed() {
        WebViewFragment fragment = shownWebViewFragment();
        if (fragment == null) {
            super.onBackPressed();
            return;
        }
        // The fragment decides where back goes. invalidateOptionsMenu then makes
        // onPrepareOptionsMenu run again, so the items follow whatever the flag holds after the
        // step.
        fragment.onBackPressed();
        invalidateOptionsMenu();
    }

    /** Clears the record of the open page, when the WebView is left for a section. */
    public void DeleteGroupItem() {
        // Set to "" rather than null; the tests assert "" after back leaves a section.
        webviewfragmentdata = "";
        webviewfragmentkey = "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both items follow the one Boolean flag, which is unboxed here, so it must not be null;
        // it starts as false.
        menu.findItem(R.id.dodaj_obelezivac).setVisible(opcija_koja_ima_webwiew);
        menu.findItem(R.id.velicina_slova).setVisible(opcija_koja_ima_webwiew);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Declared final so the anonymous click listener below can capture it.
        final WebViewFragment fragment = shownWebViewFragment();
        if (fragment == null) {
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == R.id.dodaj_obelezivac) {
            fragment.Show_Alert_Dialog_with_input_text("Додај обележивач", "Унесите наслов обележивача:");
            return true;
        }
        if (item.getItemId() == R.id.velicina_slova) {
            // The picked index, 0 to 4 in this order, is what reaches ChangeTextSizeWebView; the
            // test picks 4 and expects WebSettings.TextSize.LARGEST.
            CharSequence[] items = {"најмања", "мала", "нормална", "велика", "највећа"};
            new AlertDialog.Builder(this).setTitle("Величина слова")
                    .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Resizes the static WebViewFragment.mywebView_global rather than a
                            // view looked up from this fragment.
                            fragment.ChangeTextSizeWebView(WebViewFragment.mywebView_global, which);
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
