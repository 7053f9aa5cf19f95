/*
 * Drives MainActivity, the menu, through Robolectric and checks its looping background music, the
 * sound toggle, and the buttons that open the other screens. The materi and quiz buttons stay
 * locked until earlier steps are done. The helpers `opened` and `iconOf` are shared with the other
 * test classes. Robolectric gives each test a fresh application, so every test begins with nothing
 * unlocked and the sound on.
 */
package com.dalrevo.biologycell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // The device's part: the host knows res/raw/music as a two-second track.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private static int iconOf(View view) {
        // The drawable's shadow keeps the resource id it was inflated from, so a button's icon can
        // be compared with an R.mipmap id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Checks that from started the given screen, and starts it as the system would. */
    static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes its extras on; setup runs the screen through
        // create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String title(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // This assumes the screen's first content child is a TextView holding the title; any other
        // layout throws ClassCastException.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /** The user leaves the menu for another screen and comes back. */
    private static void visitAndReturn(ActivityController<MainActivity> menu) {
        // This is the callback order Android uses when another screen covers the menu and then
        // closes, so the music checks after it test what the menu's pause and resume callbacks do.
        menu.pause().stop().restart().start().resume();
    }

    @Test
    public void launcherOpensMenuWithMusicAndLocks() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launch intent through the package manager proves that the manifest makes
        // MainActivity the launcher screen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertTrue(main.player.isPlaying());
        assertTrue(main.player.isLooping());
        assertEquals("Matikan Suara", main.tvSound.getText().toString());
        assertEquals(R.mipmap.ic_materi_lock, iconOf(main.btn_materi));
        assertEquals(R.mipmap.ic_exam_lock, iconOf(main.btn_quiz));
    }

    @Test
    public void soundTurnsOffAndStaysOffAcrossScreens() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = menu.get();

        main.btn_sound.performClick();
        assertFalse(main.player.isPlaying());
        assertEquals("Hidupkan Suara", main.tvSound.getText().toString());
        // The icon shows the action the next click will take: ic_sound while muted, ic_mute while
        // playing.
        assertEquals(R.mipmap.ic_sound, iconOf(main.btn_sound));
        assertEquals("Suara di dimatikan!", ShadowToast.getTextOfLatestToast());

        visitAndReturn(menu);
        assertFalse(main.player.isPlaying());

        main.btn_sound.performClick();
        assertTrue(main.player.isPlaying());
        assertEquals("Matikan Suara", main.tvSound.getText().toString());
        assertEquals(R.mipmap.ic_mute, iconOf(main.btn_sound));

        visitAndReturn(menu);
        assertTrue(main.player.isPlaying());
    }

    @Test
    public void profileButtonOpensProfile() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.btn_user.performClick();
        assertEquals("Profil", title(opened(main, ProfilActivity.class).get()));
    }

    @Test
    public void goalOpensAndUnlocksMateriForGood() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.btn_goal.performClick();

        assertEquals("Tujuan Pembelajaran", title(opened(main, GoalActivity.class).get()));
        assertEquals(R.mipmap.ic_intro, iconOf(main.btn_materi));
        // A second, separate MainActivity also shows the unlocked icon, so the unlock outlives the
        // activity instance.
        MainActivity restarted = Robolectric.setupActivity(MainActivity.class);
        assertEquals(R.mipmap.ic_intro, iconOf(restarted.btn_materi));
    }

    @Test
    public void referenceButtonOpensReferences() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.btn_reference.performClick();
        assertEquals("Referensi", title(opened(main, ReferenceActivity.class).get()));
    }

    @Test
    public void materiOpensOnlyAfterTheGoal() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.btn_materi.performClick();
        assertEquals("Silahkan baca Tujuan Pembelajaran dulu!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.btn_goal.performClick();
        shadowOf(main).getNextStartedActivity();
        main.btn_materi.performClick();
        opened(main, MateriActivity.class);
    }

    @Test
    public void quizOpensOnlyAfterAllTwelveMateri() {
        MateriActivity materi = MateriActivityTest.passGate();
        // Only 11 of 12 items are read, so a menu built now must still show the quiz as locked.
        MateriActivityTest.read(materi, 11);
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = menu.get();

        assertEquals(R.mipmap.ic_exam_lock, iconOf(main.btn_quiz));
        main.btn_quiz.performClick();
        assertEquals("Silahkan selesaikan baca Materi dulu sebelum ke Evaluasi!",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        MateriActivityTest.read(materi, 12);
        // The menu already on screen only changes its icon after a pass through its lifecycle, so
        // the unlock is picked up on resume.
        visitAndReturn(menu);
        assertEquals(R.mipmap.ic_exam, iconOf(main.btn_quiz));
        main.btn_quiz.performClick();
        opened(main, QuizActivity.class);
    }

    @Test
    public void videoPlaysWhileTheMusicWaits() throws InterruptedException {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = menu.get();
        main.btn_video.performClick();
        // Opening the video pauses the menu music before the VideoActivity intent is even
        // consumed.
        assertFalse(main.player.isPlaying());

        ActivityController<VideoActivity> screen = opened(main, VideoActivity.class);
        VideoActivity video = screen.get();
        assertTrue((video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // ExoPlayer prepares on its own playback thread, so the test idles the main looper and
        // sleeps, for at most 300 × 10 ms, about 3 s, until it reports STATE_READY.
        for (int i = 0; i < 300 && video.player.getPlaybackState() != Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Player.STATE_READY, video.player.getPlaybackState());
        assertEquals(2000, video.player.getDuration());
        assertTrue(video.player.getPlayWhenReady());
        Thread playback = video.player.getPlaybackLooper().getThread();
        // Destroying the screen must release the player; the join then waits up to 2 s for its
        // playback thread to end.
        screen.pause().stop().destroy();
        playback.join(2000);
        assertFalse(playback.isAlive());

        visitAndReturn(menu);
        assertTrue(main.player.isPlaying());
        main.btn_sound.performClick();
        main.btn_video.performClick();
        visitAndReturn(menu);
        assertFalse(main.player.isPlaying());
    }
}
