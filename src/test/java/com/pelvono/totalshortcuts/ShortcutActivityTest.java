/*
 * Robolectric tests for ShortcutActivity, opened with an intent that carries an application's id
 * and name. The pager adapter gives one page per shortcut group, titled by group name; titles
 * reads those titles from the adapter, while rows finds the page RecyclerView currently on screen
 * and reads its keys and feature texts. search types into the toolbar's search view, which narrows
 * the groups and their rows, and the tests check the pages before and after recreate.
 */
package com.pelvono.totalshortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import com.pelvono.totalshortcuts.db.FreshDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShortcutActivityTest {

    private ActivityController<ShortcutActivity> controller;

    @After
    public void forgetDatabase() throws Exception {
        FreshDatabase.forgetHelper();
    }

    private ShortcutActivity start(int id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortcutActivity.class);
        // An id of 0 leaves the extra out entirely, for the test of a screen started without one.
        if (id != 0) {
            intent.putExtra("id", id);
        }
        intent.putExtra("name", name);
        // Kept in the field so tests can recreate this same activity.
        controller = Robolectric.buildActivity(ShortcutActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(ShortcutActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.pagerAdapter.getCount(); i++) {
            titles.add(activity.pagerAdapter.getPageTitle(i).toString());
        }
        return titles;
    }

    /** The rows of the page on screen, as "keys = feature". */
    private static List<String> rows(ShortcutActivity activity) {
        // ViewPager keeps neighbouring pages as children too; the one on screen is the page whose
        // left edge equals the pager's scroll x. If none matches, list stays null and the loop
        // below throws.
        RecyclerView list = null;
        for (int i = 0; i < activity.mViewPager.getChildCount(); i++) {
            View page = activity.mViewPager.getChildAt(i);
            if (page instanceof RecyclerView && page.getLeft() == activity.mViewPager.getScrollX()) {
                list = (RecyclerView) page;
            }
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.keys)).getText() + " = "
                    + ((TextView) row.findViewById(R.id.feature)).getText());
        }
        return rows;
    }

    private static void search(ShortcutActivity activity, String keyword) {
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(activity.mToolbar.getMenu().getItem(0));
        searchView.setQuery(keyword, false);
        idle();
    }

    @Test
    public void showsTheGroupsOfTheApplicationAsTabs() {
        // Id 4 is Visual Studio Code, whose groups are General, Editing and Search.
        ShortcutActivity activity = start(4, "Visual Studio Code");

        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals("Visual Studio Code", actionBar.getTitle());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(Arrays.asList("General", "Editing", "Search"), titles(activity));
        // The strip shows titles around the current page only, so containsAll checks the two
        // titles visible at page 0 and ignores any other text.
        assertTrue(textsOf(activity.mPagerTabStrip).containsAll(Arrays.asList("General", "Editing")));
        assertEquals(Arrays.asList("Ctrl+Shift+P = Show the command palette", "Ctrl+P = Quick open a file",
                "Ctrl+, = Open the settings"), rows(activity));
        // Jumping without smooth scroll moves scroll x straight to page 2's left edge, which rows
        // uses to pick the page.
        activity.mViewPager.setCurrentItem(2, false);
        idle();
        assertEquals(Arrays.asList("Ctrl+Shift+F = Search in files", "Ctrl+H = Replace", "F3 = Find next"),
                rows(activity));
        // The AdView stub sets a grey background on loadAd, so a background shows that the
        // activity loaded an ad.
        assertNotNull(activity.findViewById(R.id.adView).getBackground());
    }

    private static List<String> textsOf(ViewGroup strip) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) strip.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void recreatedPagesShowTheirGroupsAgain() {
        // Recreated while on page 2, so the restored pager must come back to Search with its rows.
        start(4, "Visual Studio Code").mViewPager.setCurrentItem(2, false);
        idle();
        controller.recreate();
        idle();
        ShortcutActivity activity = controller.get();
        assertEquals(Arrays.asList("General", "Editing", "Search"), titles(activity));
        assertEquals(Arrays.asList("Ctrl+Shift+F = Search in files", "Ctrl+H = Replace", "F3 = Find next"),
                rows(activity));

        // After a search, the recreated screen lists every group again, and each page follows its title.
        search(activity, "find");
        controller.recreate();
        idle();
        assertEquals(Arrays.asList("General", "Editing", "Search"), titles(controller.get()));
        // The first row on screen is General's, so the shown page agrees with the full title list
        // rather than the filtered one.
        assertEquals("Ctrl+Shift+P = Show the command palette", rows(controller.get()).get(0));
    }

    @Test
    public void upFinishesTheScreen() {
        ShortcutActivity activity = start(1, "Chrome");
        // The navigation (up) button is the toolbar's ImageButton child; clicking it finishes the
        // activity.
        for (int i = 0; i < activity.mToolbar.getChildCount(); i++) {
            if (activity.mToolbar.getChildAt(i) instanceof ImageButton) {
                activity.mToolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchKeepsTheMatchingShortcutsOfThisApplication() {
        ShortcutActivity activity = start(1, "Chrome");
        // "find" matches only Chrome's "Find on the page", so just the Page group is left.
        search(activity, "find");
        assertEquals(Arrays.asList("Page"), titles(activity));
        assertEquals(Arrays.asList("Ctrl+F = Find on the page"), rows(activity));
        // "Ctrl+T" is matched against keys too and also hits Ctrl+Tab, both in Tabs.
        search(activity, "Ctrl+T");
        assertEquals(Arrays.asList("Tabs"), titles(activity));
        assertEquals(Arrays.asList("Ctrl+T = Open a new tab", "Ctrl+Tab = Go to the next tab"), rows(activity));
        // An empty query restores all three groups, and page 0, Tabs, shows four rows.
        search(activity, "");
        assertEquals(Arrays.asList("Tabs", "Navigation", "Page"), titles(activity));
        assertEquals(4, rows(activity).size());
    }

    @Test
    public void withoutAnIdThePagerIsEmpty() {
        ShortcutActivity activity = start(0, null);
        assertEquals(0, activity.mViewPager.getAdapter().getCount());
        // Only the tab strip: no page.
        assertEquals(1, activity.mViewPager.getChildCount());
    }
}
