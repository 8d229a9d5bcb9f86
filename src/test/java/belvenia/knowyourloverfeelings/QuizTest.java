/*
 * Plays the quiz from Home's start button through every question page to Result. It checks that
 * the ten pages come in the order Questions holds them, that each page's view is a text ending
 * with the Arabic question mark, and that Result shows non-empty text.
 */
package belvenia.knowyourloverfeelings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void startShowsTheTenPagesInOrderThenResult() {
        ActivityController<Home> home = Phone.start();
        home.get().findViewById(R.id.start).performClick();
        ActivityController<Questions> quiz = Phone.next(home, Questions.class);

        Class<?>[] order = {f1.class, f2.class, f3.class, f4.class, f10.class, f11.class, f12.class,
                f13.class, f14.class, f15.class};
        for (Class<?> expected : order) {
            // Fragment commits run later on the main looper, so the looper is idled before each
            // page is looked up in the container.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = quiz.get().getSupportFragmentManager().findFragmentById(R.id.question);
            assertEquals(expected, page.getClass());
            assertTrue(((TextView) page.getView()).getText().toString().endsWith("؟"));
            // The tenth tap leaves the last page and starts Result, which Phone.next then opens.
            quiz.get().findViewById(R.id.next).performClick();
        }
        Result result = Phone.next(quiz, Result.class).get();
        assertFalse(((TextView) result.findViewById(R.id.Result)).getText().toString().isEmpty());
    }
}
