/*
 * Robolectric tests that drive MainActivity against the bundled database and check what the screen
 * shows. start builds the activity through all setup steps and drains the main looper, keeping the
 * controller for recreate. The helpers then read row names and backgrounds off the two
 * RecyclerViews, type into the toolbar's search view or tick a row's checkbox, and each idles
 * afterwards so posted work lands before the asserts. Row positions match ids in the unfiltered
 * list: row i is the application with id i+1, so row 2 is Firefox, id 3.
 */
package com.pelvono.totalshortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.TextView;

import com.pelvono.totalshortcuts.db.Application;
import com.pelvono.totalshortcuts.db.FreshDatabase;
import com.pelvono.totalshortcuts.db.Repository;
import com.pelvono.totalshortcuts.holder.InstanceHolder;
import com.squareup.otto.Subscribe;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @After
    public void forgetDatabase() throws Exception {
        // Runs after every test, so the next one opens the database in its own data folder instead
        // of this test's file with its changed favorites.
        FreshDatabase.forgetHelper();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Work posted to the main looper waits until the looper is idled, so this lets the
        // activity's posted updates land before the test reads the screen.
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildCount counts laid-out rows, not adapter items, so only rows on screen are read; all
     * five bundled applications fit.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.application_name)).getText().toString());
        }
        return names;
    }

    private static RecyclerView applicationList(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.application_list);
    }

    private static RecyclerView drawerList(MainActivity activity) {
        // The <fragment> tag gives the drawer's RecyclerView its own id.
        return (RecyclerView) activity.findViewById(R.id.fragment_drawer);
    }

    private static DrawerLayout drawer(MainActivity activity) {
        return (DrawerLayout) activity.findViewById(R.id.drawer);
    }

    private static void search(MainActivity activity, String keyword) {
        // The search view is the action view of the toolbar menu's first item; submit is false, so
        // only the query-change path filters the list.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(activity.mToolbar.getMenu().getItem(0));
        searchView.setQuery(keyword, false);
        idle();
    }

    /**
     * row is a position among the shown rows, so after a search 0 is the first match, not Chrome.
     */
    private static void tick(MainActivity activity, int row) {
        ((CheckBox) applicationList(activity).getChildAt(row).findViewById(R.id.check_box)).performClick();
        idle();
    }

    /** Lets the drawer's slide end, as frames would on a device. */
    private static void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms give one second of looper time; computeScroll moves the drawer's
        // slide on each step, as a drawn frame would.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static int background(RecyclerView list, int row) {
        // Unselected rows must still carry a ColorDrawable, of colour 0 in these tests, or the
        // cast fails.
        return ((ColorDrawable) list.getChildAt(row).getBackground()).getColor();
    }

    @Test
    public void startListsTheBundledApplications() {
        MainActivity activity = start();
        assertEquals(Arrays.asList("Chrome", "Excel", "Firefox", "Visual Studio Code", "Windows"),
                names(applicationList(activity)));
    }

    @Test
    public void searchFiltersTheApplications() {
        MainActivity activity = start();
        search(activity, "o");
        assertEquals(Arrays.asList("Chrome", "Firefox", "Visual Studio Code", "Windows"),
                names(applicationList(activity)));
        search(activity, "nothing like it");
        assertEquals(0, applicationList(activity).getChildCount());
        search(activity, "");
        assertEquals(5, applicationList(activity).getChildCount());
    }

    /**
     * Otto subscriber that keeps the last Application posted on the bus it is registered with.
     */
    public static class Received {
        Application application;

        @Subscribe
        public void on(Application application) {
            this.application = application;
        }
    }

    @Test
    public void clickingARowOpensThatApplication() {
        MainActivity activity = start();
        RecyclerView list = applicationList(activity);
        Received received = new Received();
        // Registered only around the click and unregistered in finally, so it never stays
        // registered past the click, even if the click throws.
        InstanceHolder.getInstance().register(received);
        try {
            list.getChildAt(2).performClick();
        } finally {
            InstanceHolder.getInstance().unregister(received);
        }
        // The receiver is already off the bus here, so the Firefox assert below only passes if the
        // event is posted during performClick itself.
        idle();

        assertEquals("Firefox", received.application.getName());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortcutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("id", 0));
        assertEquals("Firefox", intent.getStringExtra("name"));
        // The tapped row turns selected_gray while the others keep colour 0.
        int gray = activity.getResources().getColor(R.color.selected_gray);
        assertEquals(gray, background(list, 2));
        assertEquals(0, background(list, 0));

        // A row that a new filter has taken off the list has no position: a tap on it does nothing.
        View gone = list.getChildAt(0);
        search(activity, "Ex");
        gone.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void favoritesAreSavedAndListedInTheDrawer() {
        MainActivity activity = start();
        assertEquals(0, drawerList(activity).getChildCount());
        // Rows 1 and 4 are Excel and Windows, ids 2 and 5, which the repository checks below.
        tick(activity, 1);
        tick(activity, 4);
        assertEquals(Arrays.asList("Excel", "Windows"), names(drawerList(activity)));

        search(activity, "Ex");
        // Under the "Ex" filter Excel is row 0, and its box still shows the saved favorite;
        // ticking it again removes it.
        assertTrue(((CheckBox) applicationList(activity).getChildAt(0).findViewById(R.id.check_box)).isChecked());
        tick(activity, 0);
        assertEquals(Arrays.asList("Windows"), names(drawerList(activity)));
        Repository repository = ((TotalShorts) activity.getApplication()).getRepository();
        assertFalse(repository.getApplication(2).getFavorite());
        assertTrue(repository.getApplication(5).getFavorite());
    }

    @Test
    public void openingTheDrawerIsLearnedAndLeavesOutTheMainMenu() {
        MainActivity activity = start();
        assertNotNull(activity.mToolbar.getMenu().findItem(R.id.action_settings));
        // Opening without animation changes the state at once, so an idle is enough and no settle
        // is needed.
        drawer(activity).openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("navigation_drawer_learned", false));
        assertNull(activity.mToolbar.getMenu().findItem(R.id.action_settings));
        drawer(activity).closeDrawer(GravityCompat.START, false);
        idle();
        assertNotNull(activity.mToolbar.getMenu().findItem(R.id.action_settings));
    }

    @Test
    public void clickingAFavoriteClosesTheDrawerAndOpensIt() {
        MainActivity activity = start();
        // Favorites become Excel and Firefox, so drawer row 1 is Firefox, id 3.
        tick(activity, 1);
        tick(activity, 2);
        drawer(activity).openDrawer(GravityCompat.START, false);
        idle();
        RecyclerView favorites = drawerList(activity);
        favorites.getChildAt(1).performClick();
        // The close that the click starts needs settling before isDrawerOpen reads false.
        settle(drawer(activity));

        assertFalse(drawer(activity).isDrawerOpen(GravityCompat.START));
        assertEquals(activity.getResources().getColor(R.color.selected_gray), background(favorites, 1));
        assertEquals(0, background(favorites, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortcutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("id", 0));
        assertEquals("Firefox", intent.getStringExtra("name"));

        // The selection outlives a recreate; a row of the list before a favorite changed does nothing.
        controller.recreate();
        idle();
        favorites = drawerList(controller.get());
        assertEquals(activity.getResources().getColor(R.color.selected_gray), background(favorites, 1));
        assertEquals(0, background(favorites, 0));
        View gone = favorites.getChildAt(0);
        // Row 3 is Visual Studio Code; ticking it is the favorite change.
        tick(controller.get(), 3);
        gone.performClick();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeItFinishes() {
        MainActivity activity = start();
        drawer(activity).openDrawer(GravityCompat.START, false);
        idle();
        // The first back only closes the open drawer; the second, with it closed, finishes the
        // activity.
        activity.onBackPressed();
        settle(drawer(activity));
        assertFalse(drawer(activity).isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterRecreateTheRestoredListIsUsed() {
        tick(start(), 0);
        controller.recreate();
        idle();
        MainActivity activity = controller.get();

        // Counting ApplicationListFragment instances checks that recreate reuses the restored
        // fragment instead of adding a second list beside it.
        int lists = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ApplicationListFragment) {
                lists++;
            }
        }
        assertEquals(1, lists);
        // Search, the drawer's Chrome favorite and the menu hiding on open must all reach the
        // restored activity, not the destroyed one.
        search(activity, "Ex");
        assertEquals(Arrays.asList("Excel"), names(applicationList(activity)));
        assertEquals(Arrays.asList("Chrome"), names(drawerList(activity)));
        drawer(activity).openDrawer(GravityCompat.START, false);
        idle();
        assertNull(activity.mToolbar.getMenu().findItem(R.id.action_settings));
    }
}
