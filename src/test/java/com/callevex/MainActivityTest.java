/*
 * Drives MainActivity under Robolectric with launch Intents whose one extra is a section key with
 * its link, or a bookmark id. Each test then checks which page the static WebView shows, where
 * each back press leads, whether both menu items are visible, and what the bookmarks table holds.
 * start builds and resumes the activity and idles the main looper so the fragment transaction has
 * run. The helpers read state through MainActivity's and WebViewFragment's static fields, the
 * WebView's shadow, and a MyDatabaseHandler that is opened on first use and closed after each
 * test.
 */
package com.callevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * ABOUT is the link MainActivity opens when the launch Intent has no extras.
     */
    static final String ABOUT = "file:///android_asset/Content/o Prog.ramu/oProgramu.html";
    static final String PSALTIR = "file:///android_asset/Content/Molitve_akatisti.itd/Molit.ve/Psaltir.-Presvetoj-Bogorodici/";
    static final String AKATISTI = "file:///android_asset/Content/Molitve_akatisti.itd/Akati.sti/";

    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the committed fragment transaction and anything it posted, so the WebView exists
        // before the test reads it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The key becomes the extra's name and the link its value; MainActivity passes the whole
     * Bundle to the fragment.
     */
    private static MainActivity open(String key, String link) {
        return start(new Intent().putExtra(key, link));
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Reads the static field rather than a view of the shown fragment, so it reflects whatever
     * WebViewFragment last stored there.
     */
    private static WebView webView() {
        return WebViewFragment.mywebView_global;
    }

    private static WebViewClient client() {
        // Taken from the shadow so tests can call shouldOverrideUrlLoading and onPageFinished
        // themselves, as the WebView would.
        return shadowOf(webView()).getWebViewClient();
    }

    private static void back(MainActivity activity) {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs both menu callbacks on a fresh RoboMenu, as an invalidate would; true only when both
     * items are visible.
     */
    private static boolean menuShown(MainActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu.findItem(R.id.dodaj_obelezivac).isVisible() && menu.findItem(R.id.velicina_slova).isVisible();
    }

    /**
     * The state that leaving a section must produce: the frame shows the fragment tagged tag, the
     * menu is hidden, and key and data are both "".
     */
    private static void assertLeftFor(MainActivity activity, String tag) {
        assertEquals(tag, shown(activity).getTag());
        assertFalse(menuShown(activity));
        assertEquals("", MainActivity.webviewfragmentkey);
        assertEquals("", MainActivity.webviewfragmentdata);
    }

    private MyDatabaseHandler db;

    /**
     * Created on first use, so tests that never touch bookmarks never open the database;
     * closeDatabase releases it after each test.
     */
    private MyDatabaseHandler database() {
        if (db == null) {
            db = new MyDatabaseHandler(RuntimeEnvironment.getApplication());
            db.open();
        }
        return db;
    }

    @After
    public void closeDatabase() {
        if (db != null) {
            db.close();
        }
    }

    @Test
    public void startShowsTheAboutPage() {
        MainActivity activity = start(new Intent());
        assertTrue(shown(activity) instanceof WebViewFragment);
        assertEquals(ABOUT, webView().getUrl());
    }

    @Test
    public void sectionKeyOpensItsLinkWithTheMenu() {
        // Key "Psaltir" with its index link ends up as the loaded URL and also as the static key
        // and data.
        MainActivity activity = open("Psaltir", PSALTIR + "index.html");
        assertEquals(PSALTIR + "index.html", webView().getUrl());
        assertEquals("Psaltir", MainActivity.webviewfragmentkey);
        assertEquals(PSALTIR + "index.html", MainActivity.webviewfragmentdata);
        assertTrue(menuShown(activity));

        // A link inside the Psaltir folder is expected to be taken over (true) and loaded in the
        // same WebView.
        assertTrue(client().shouldOverrideUrlLoading(webView(), PSALTIR + "Psaltir_po_kati.zmama/Katizma.1/Katizma1.html"));
        assertEquals(PSALTIR + "Psaltir_po_kati.zmama/Katizma.1/Katizma1.html", webView().getUrl());
    }

    @Test
    public void backStepsUpThroughThePsalterToThePrayers() {
        // Worked trace: starting at psalam.html in Katizma.12, back goes to Katizma12.html, then
        // to index.html, and the third press leaves for the prayers fragment.
        MainActivity activity = open("RazneMolitve", PSALTIR + "Psaltir_po_kati.zmama/Katizma.12/psalam.html");
        back(activity);
        assertEquals(PSALTIR + "Psaltir_po_kati.zmama/Katizma.12/Katizma12.html", webView().getUrl());
        back(activity);
        assertEquals(PSALTIR + "index.html", webView().getUrl());
        back(activity);
        assertLeftFor(activity, SlidingTabsMolitveFragment.TAG);
    }

    @Test
    public void akatistiBackReloadsTheOpeningLinkOnlyOnItsOwnPage() {
        MainActivity activity = open("Akatisti", AKATISTI + "index.html");
        // After moving to KakosecitajuAkatisti.html, the first back reloads the opening index
        // link; the second, made on index itself, leaves the section.
        client().shouldOverrideUrlLoading(webView(), AKATISTI + "KakosecitajuAkatisti.html");
        back(activity);
        assertEquals(AKATISTI + "index.html", webView().getUrl());
        back(activity);
        assertLeftFor(activity, SlidingTabsAkatistiFragment.TAG);
    }

    @Test
    public void kanoniBackGoesThroughHistoryThenToTheKanoni() {
        String kanoni = "file:///android_asset/Content/Molitve_akatisti.itd/Kano.ni/";
        MainActivity activity = open("Kanoni", kanoni + "index.html");
        // Both pages go into the shadow's history by hand, so back has two entries to step
        // through: first to index, then out to the Kanoni fragment.
        shadowOf(webView()).pushEntryToHistory(kanoni + "index.html");
        client().shouldOverrideUrlLoading(webView(), kanoni + "kanon1.html");
        shadowOf(webView()).pushEntryToHistory(kanoni + "kanon1.html");
        back(activity);
        assertEquals(kanoni + "index.html", webView().getUrl());
        back(activity);
        assertLeftFor(activity, SlidingTabsKanoniFragment.TAG);
    }

    @Test
    public void backFromTheOtherKeys() {
        // Each of these keys has its own exit: ProracundatumaVaskrsa leaves for the calculation
        // fragment, while OProgramu finishes the activity.
        MainActivity activity = open("ProracundatumaVaskrsa", "file:///android_asset/Content/vaskrs.html");
        back(activity);
        assertLeftFor(activity, RacunanjedatumaVaskrsaPocetnaListFragment.TAG);

        activity = open("OProgramu", ABOUT);
        back(activity);
        assertTrue(activity.isFinishing());

        // with no history the about page comes first, then back finishes
        activity = open("Tropoari", "file:///android_asset/Content/tropari.html");
        back(activity);
        assertEquals(ABOUT, webView().getUrl());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textSizeMenuSetsTheChosenSize() {
        MainActivity activity = open("Psaltir", PSALTIR + "index.html");
        // clickMenuItem goes through onOptionsItemSelected; item 4 is the last of the five sizes.
        shadowOf(activity).clickMenuItem(R.id.velicina_slova);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals(WebSettings.TextSize.LARGEST, webView().getSettings().getTextSize());
    }

    /**
     * Opens the add dialog, types the title into its EditText and presses the positive button,
     * then idles so the save and the toast run.
     */
    private static void addBookmark(MainActivity activity, String title) {
        shadowOf(activity).clickMenuItem(R.id.dodaj_obelezivac);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addBookmarkSavesThePageUnderItsTitle() {
        MainActivity activity = open("Psaltir", PSALTIR + "index.html");
        // Scrolls to 120 so the saved scrollY can be compared with a known value.
        webView().scrollTo(0, 120);
        addBookmark(activity, "Псалтир");
        assertEquals("Успешно додат обележивач", ShadowToast.getTextOfLatestToast());
        // Id 1, because the table is expected to be empty when this test starts.
        Bookmarks saved = database().GetBookmark(1);
        assertEquals("Псалтир", saved.getNaslovobelezivaca());
        assertEquals(PSALTIR + "index.html", saved.getLink());
        assertEquals(120, saved.getScrollY());
        // A newly added bookmark starts with a visit count of 1.
        assertEquals(1, saved.getNajvise_posecivana());

        // An empty title is expected to raise the prompt again and write nothing, so id 2 comes
        // back as the empty bookmark with link "".
        addBookmark(activity, "");
        assertEquals("Унесите наслов!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("", database().GetBookmark(2).getLink());
        // a page that loaded nothing has no link, and is not written
        assertFalse(database().addBookmark(new Bookmarks("Празно", null, "", 1, "WebViewFragment", 0)));
    }

    private MainActivity openBookmark(String link) {
        // Seeds a row with count 3, an old date and scroll 250, then launches with its id 1 as the
        // Otvoriobelezivacuwebviewu extra.
        database().addBookmark(new Bookmarks("Псалтир", link, "2000-1-1 0:0:0", 3, "WebViewFragment", 250));
        return start(new Intent().putExtra("Otvoriobelezivacuwebviewu", 1));
    }

    @Test
    public void openBookmarkCountsTheVisitAndRestoresTheScroll() {
        MainActivity activity = openBookmark(PSALTIR + "index.html");
        assertEquals(PSALTIR + "index.html", webView().getUrl());
        Bookmarks opened = database().GetBookmark(1);
        // Opening counts one visit (3 becomes 4) and replaces the date, while title, link and
        // scroll stay as stored.
        assertEquals(4, opened.getNajvise_posecivana());
        assertNotEquals("2000-1-1 0:0:0", opened.getDatum());
        assertEquals("Псалтир", opened.getNaslovobelezivaca());
        assertEquals(PSALTIR + "index.html", opened.getLink());
        assertEquals(250, opened.getScrollY());

        shadowOf(webView()).pushEntryToHistory(PSALTIR + "index.html");
        client().onPageFinished(webView(), PSALTIR + "index.html");
        // Advances the main looper by 300 ms so work delayed after onPageFinished runs; the scroll
        // is then expected back at 250.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(250, webView().getScrollY());
        // the page has finished: back takes the keyed steps
        back(activity);
        assertEquals(ABOUT, webView().getUrl());
    }

    @Test
    public void backBeforeTheBookmarkedPageFinished() {
        MainActivity activity = openBookmark(PSALTIR + "index.html");
        shadowOf(webView()).pushEntryToHistory(PSALTIR + "index.html");
        // onPageFinished is never called here, so back is expected to walk the history from
        // Katizma1 to index without finishing.
        client().shouldOverrideUrlLoading(webView(), PSALTIR + "Katizma1.html");
        shadowOf(webView()).pushEntryToHistory(PSALTIR + "Katizma1.html");
        back(activity);
        assertEquals(PSALTIR + "index.html", webView().getUrl());
        assertFalse(activity.isFinishing());

        // A fresh launch with no pushed history and no finished page: one back press finishes the
        // activity.
        activity = start(new Intent().putExtra("Otvoriobelezivacuwebviewu", 1));
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
