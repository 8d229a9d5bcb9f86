package belvenia.knowyourloverfeelings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Does the phone's part around the app: what it does on install and start, and opening the screen
 * that the app starts.
 */
class Phone {

    /** INTERNET is granted on install; the manifest's FacebookInitProvider is created on start. */
    static ActivityController<Home> start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        return Robolectric.buildActivity(Home.class).setup();
    }

    /** Opens the screen that from started last, pausing from first as the phone does. */
    static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> type) {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        from.pause();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Plays the quiz from Home to Result. */
    static Result result() {
        ActivityController<Home> home = start();
        home.get().findViewById(R.id.start).performClick();
        ActivityController<Questions> quiz = next(home, Questions.class);
        for (int page = 0; page < 10; page++) {
            quiz.get().findViewById(R.id.next).performClick();
        }
        return next(quiz, Result.class).get();
    }

    /** Lets a second pass, on the main looper and on Picasso's own threads. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
