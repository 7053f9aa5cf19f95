/*
 * Covers MateriActivity: the twelve items unlock one at a time, the read counter counts each item
 * once and persists, and an unlocked item opens MateriContentActivity on its HTML page.
 * `passGate`, `click` and `read` are shared with MainActivityTest, which uses them to finish the
 * reading before testing the quiz lock.
 */
package com.dalrevo.biologycell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MateriActivityTest {

    @Before
    public void setUp() {
        // Needed here because `passGate` builds MainActivity, which prepares its music.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** Reads the goal and passes the menu's materi gate, as a new user would. */
    static MateriActivity passGate() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.btn_goal.performClick();
        // This drops the GoalActivity intent so that `opened` finds the MateriActivity one next.
        shadowOf(main).getNextStartedActivity();
        main.btn_materi.performClick();
        return MainActivityTest.opened(main, MateriActivity.class).get();
    }

    /** Taps item number; returns what it started, or null when it stayed locked. */
    static Intent click(MateriActivity materi, int number) {
        // The view is found by resource name, "Materi1" to "Materi12". A missing name gives id 0,
        // findViewById returns null, and performClick throws.
        materi.findViewById(materi.getResources()
                .getIdentifier("Materi" + number, "id", materi.getPackageName())).performClick();
        // Taking the intent off the queue leaves it empty, so each click sees only what it started
        // itself.
        return shadowOf(materi).getNextStartedActivity();
    }

    /** Opens items 1 to count in order; returns what the last one started. */
    static Intent read(MateriActivity materi, int count) {
        Intent last = null;
        for (int number = 1; number <= count; number++) {
            last = click(materi, number);
        }
        return last;
    }

    private static String counter(MateriActivity materi) {
        return ((TextView) materi.findViewById(R.id.tv_jml_materi_dibaca)).getText().toString();
    }

    @Test
    public void materiUnlockInOrderAndCountEachOnce() {
        // Opened directly without the goal being read, even item 1 is locked.
        MateriActivity beforeGate = Robolectric.setupActivity(MateriActivity.class);
        assertNull(click(beforeGate, 1));
        assertEquals("Silahkan baca dulu materi sebelumnya!", ShadowToast.getTextOfLatestToast());

        MateriActivity materi = passGate();
        assertEquals("Materi dibaca : 0/12", counter(materi));
        assertNull(click(materi, 2));
        assertNotNull(click(materi, 1));
        // Reopening item 1 still starts a screen but leaves the counter at 1.
        assertNotNull(click(materi, 1));
        assertEquals("Materi dibaca : 1/12", counter(materi));
        assertNull(click(materi, 3));
        assertEquals("Silahkan baca dulu materi sebelumnya!", ShadowToast.getTextOfLatestToast());

        read(materi, 12);
        read(materi, 12);
        assertEquals("Materi dibaca : 12/12", counter(materi));
        // A new MateriActivity shows the same count, so progress outlives the instance.
        assertEquals("Materi dibaca : 12/12", counter(Robolectric.setupActivity(MateriActivity.class)));
    }

    @Test
    public void unlockedMateriLoadsItsPage() throws Exception {
        Intent intent = read(passGate(), 3);
        assertEquals(MateriContentActivity.class.getName(), intent.getComponent().getClassName());

        MateriContentActivity content = Robolectric.buildActivity(MateriContentActivity.class, intent).setup().get();
        WebView page = content.findViewById(R.id.webview);
        assertEquals("file:///android_asset/web/materi3.html", shadowOf(page).getLastLoadedUrl());
        for (int number = 1; number <= 12; number++) {
            // Each open throws IOException if that page is missing from the assets, which fails
            // the test.
            content.getAssets().open("web/materi" + number + ".html").close();
        }
    }
}
