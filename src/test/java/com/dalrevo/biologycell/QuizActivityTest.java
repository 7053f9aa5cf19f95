/*
 * Plays QuizActivity through all thirteen questions and checks each feedback screen against the
 * answer key from QuizLibrary. It then checks the score handed to SkorActivity, SkorActivity's
 * pass and fail screens, and that every library entry has its question and explanation pages. The
 * test reads its key from its own QuizLibrary, so it assumes the activity asks the questions in
 * the library's index order.
 */
package com.dalrevo.biologycell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.dalrevo.biologycell.quizlibrary.QuizLibrary;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private final QuizLibrary library = new QuizLibrary();

    /** The host's part: the page load of this WebView finishes. */
    private static void finishLoading(WebView page) {
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void quizAsksThirteenQuestionsAndHandsOnTheScore() {
        QuizActivity quiz = Robolectric.setupActivity(QuizActivity.class);
        Button[] answers = {quiz.jawaban1, quiz.jawaban2, quiz.jawaban3, quiz.jawaban4, quiz.jawaban5};
        int green = quiz.getResources().getColor(R.color.green);
        int redShoft = quiz.getResources().getColor(R.color.redShoft);

        for (int n = 0; n < 13; n++) {
            assertEquals("file:///android_asset/web/soal/soal" + (n + 1) + ".html",
                    shadowOf(quiz.soal).getLastLoadedUrl());
            assertEquals(View.GONE, quiz.jawaban1.getVisibility());
            finishLoading(quiz.soal);
            assertEquals(View.VISIBLE, quiz.jawaban5.getVisibility());

            String key = library.getJawabanbenar(n);
            // The first 10 questions are answered correctly and the last 3 wrongly.
            boolean right = n < 10;
            Button chosen = null;
            for (int option = 0; option < 5; option++) {
                assertEquals(library.getDaftarjawaban(n)[option], answers[option].getText().toString());
                if (right == answers[option].getText().toString().equals(key)) chosen = answers[option];
            }
            chosen.performClick();

            assertEquals(right ? "Jawaban Benar!" : "Jawaban Salah!", quiz.statusjawaban.getText().toString());
            assertEquals(right ? green : redShoft, ((ColorDrawable) quiz.statusjawaban.getBackground()).getColor());
            assertEquals("Jawaban Anda : \n" + chosen.getText(), quiz.jawabansaya.getText().toString());
            assertEquals("Jawaban Benar : \n" + key, quiz.jawabanbenar.getText().toString());
            assertEquals("file:///android_asset/web/pembahasan/pembahasan" + (n + 1) + ".html",
                    shadowOf(quiz.pembahasan).getLastLoadedUrl());
            assertEquals(View.GONE, chosen.getVisibility());
            assertEquals(n == 12 ? "Lihat Skor" : "Soal Selanjutnya", quiz.next.getText().toString());
            // Back is ignored while a question is open: the activity must not finish.
            quiz.onBackPressed();
            assertFalse(quiz.isFinishing());
            quiz.next.performClick();
        }

        Intent score = shadowOf(quiz).getNextStartedActivity();
        assertEquals(SkorActivity.class.getName(), score.getComponent().getClassName());
        // 76 is 10 right of 13 scaled to 100 with the fraction dropped: 10 × 100 / 13 = 76.9.
        assertEquals(76, score.getIntExtra("nilai", -1));
        assertTrue(quiz.isFinishing());
    }

    private static SkorActivity scoreOf(int nilai) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkorActivity.class).putExtra("nilai", nilai);
        return Robolectric.buildActivity(SkorActivity.class, intent).setup().get();
    }

    /**
     * Only 76 and 84 are checked, so these asserts do not pin the exact boundary at 80.
     */
    @Test
    public void scorePassesAboveEightyAndFailsOtherwise() {
        SkorActivity fail = scoreOf(76);
        assertEquals("76", fail.skor.getText().toString());
        assertEquals("Opps, Nilai Kamu", fail.skorTitle.getText().toString());
        assertEquals(fail.getResources().getColor(R.color.redShoft), fail.skorDesc.getCurrentTextColor());
        fail.onBackPressed();
        assertFalse(fail.isFinishing());
        assertEquals("Kembali ke Materi", fail.home.getText().toString());
        fail.home.performClick();
        assertEquals(MateriActivity.class.getName(),
                shadowOf(fail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fail.isFinishing());

        SkorActivity pass = scoreOf(84);
        assertEquals("Selamat! Nilai Kamu", pass.skorTitle.getText().toString());
        assertEquals(pass.getResources().getColor(R.color.green), pass.skorDesc.getCurrentTextColor());
        assertEquals("Kembali ke Menu Utama", pass.home.getText().toString());
        pass.home.performClick();
        assertTrue(pass.isFinishing());
        // A passing score only finishes, returning to whatever screen is beneath, without starting
        // a new one.
        assertNull(shadowOf(pass).getNextStartedActivity());
    }

    @Test
    public void everyQuestionHasItsPagesAndAKeyAmongItsOptions() throws Exception {
        int total = library.totalSoal();
        assertEquals(13, total);
        for (int n = 0; n < total; n++) {
            assertTrue(Arrays.asList(library.getDaftarjawaban(n)).contains(library.getJawabanbenar(n)));
            // Question and explanation page names come from the library, and each must exist under
            // its web folder in the assets.
            RuntimeEnvironment.getApplication().getAssets().open("web/soal/" + library.getSoal(n) + ".html").close();
            RuntimeEnvironment.getApplication().getAssets()
                    .open("web/pembahasan/" + library.getPembahasan(n) + ".html").close();
        }
        // Index 13 throws in every getter, so the library's arrays hold exactly 13 entries and
        // have no bounds check of their own.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> library.getDaftarjawaban(total));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> library.getJawabanbenar(total));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> library.getPembahasan(total));
    }
}
