/*
 * Launches the app the way a home screen would and records what its first screen shows, as text on
 * standard output and as a PNG. The launcher class is read from the manifest's launch intent and
 * loaded by name, so the run follows whatever the manifest marks as launcher.
 */
package belvenia.knowyourloverfeelings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): does the phone's part and no more. It finds the launcher from the manifest,
 * creates the manifest's FacebookInitProvider, starts the launcher, prints the texts of its first
 * screen and saves a screenshot to target/home.png. Run with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The provider is set up before the activity, matching a phone, where it exists from app
        // start.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Settling lets queued main-looper work and background loads finish, so the printout and
        // screenshot show what appears after setup.
        Phone.settle();

        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap is sized to the decor view, so the drawing captures the whole window as laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }

    /**
     * Walks the tree depth first. Any shown TextView, which includes buttons and edit texts,
     * prints its text, or its hint in brackets when the text is empty. Group children are always
     * visited, but a child inside a hidden group is not shown and so prints nothing.
     */
    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
