/*
 * Launches from the launcher, with data taken from -Ddata or from the default folder. It follows
 * screen to screen and prints each one. It stops at the home screen, or at a screen that starts
 * nothing within 5 s. On the guide it presses gui_kaiqi_text to move on. Once on a
 * FragmentActivity home, it clicks each tab that is present and prints either the activity the tab
 * opened or the home's visible fragments and texts.
 */
package com.dortefen.jiansport;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): runs the app from its launcher under Robolectric against the backend
 * stand-in serving the data folder given as -Ddata=DIR, and prints each screen that opens, from
 * the splash through the guide to the home and each of its tabs. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class TMStartRun {

    @Test
    public void run() throws Exception {
        String data = System.getProperty("data", "");
        // A relative -Ddata path is made absolute against the working directory.
        TMAppRunner app = data.isEmpty() ? new TMAppRunner() : new TMAppRunner(new File(data).getAbsoluteFile());
        Activity screen = app.launch();
        // Lets the splash's delayed work run: anything it posted with a delay of up to 3100 ms
        // fires here.
        app.advance(3100);
        while (screen != null) {
            // A fixed 2 s of idling, so requests are answered and the screen is filled before it
            // is printed.
            app.idleUntil(() -> false, 2000);
            print(screen);
            if (screen.getClass().getSimpleName().equals("TMTabHomeActivity")) break;
            if (screen.getClass().getSimpleName().equals("TMGuideActivity")) {
                screen.findViewById(R.id.gui_kaiqi_text).performClick();
            }
            Activity next = app.follow(screen, 5000);
            if (next == null) break;
            screen = next;
        }
        // Ends quietly when the walk stopped on a screen that holds no fragments.
        if (!(screen instanceof FragmentActivity)) return;
        // what the home asked on its own (permissions) is not followed
        while (org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity() != null) ;
        for (int id : new int[]{R.id.tab_home_tab_find_ll, R.id.tab_home_tab_venue_ll, R.id.tab_home_tab_mine_ll}) {
            View tab = screen.findViewById(id);
            // A tab missing from this layout is skipped rather than failing the run.
            if (tab == null) continue;
            tab.performClick();
            app.idleUntil(() -> false, 2000);
            // A short wait: when the tab only swaps a fragment, nothing is started and the else
            // branch prints the home instead.
            Activity opened = app.follow(screen, 500);
            if (opened != null) {
                app.idleUntil(() -> false, 1000);
                print(opened);
            } else {
                List<String> shown = new ArrayList<>();
                for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                    if (f.isVisible()) shown.add(f.getClass().getSimpleName());
                }
                System.out.println("[screen] " + screen.getClass().getName() + " tab " + text(tab) + " " + shown);
                System.out.println("         " + TMAppRunner.texts(screen));
            }
        }
    }

    private static String text(View tab) {
        List<String> t = new ArrayList<>();
        // Takes the tab's own text if it is a TextView, then the text of its direct TextView
        // children only, joined with spaces.
        if (tab instanceof TextView) t.add(((TextView) tab).getText().toString());
        if (tab instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) tab;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i) instanceof TextView) t.add(((TextView) g.getChildAt(i)).getText().toString());
            }
        }
        return String.join(" ", t);
    }

    private static void print(Activity a) {
        System.out.println("[screen] " + a.getClass().getName());
        System.out.println("         " + TMAppRunner.texts(a));
    }
}
