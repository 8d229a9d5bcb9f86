/*
 * Checks that the manifest's launcher for the package is Home. It also checks that Home, built
 * from that launch intent, shows two name fields, the start button with its label, and a picture
 * grid whose adapter has one item per entry of util.images.
 */
package belvenia.knowyourloverfeelings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherIsHomeWithNamesStartAndPictures() {
        // Asking the package manager proves that Home carries the launcher filter, not merely that
        // Home can be built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("belvenia.knowyourloverfeelings");
        assertEquals(Home.class.getName(), launch.getComponent().getClassName());

        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
        assertTrue(home.findViewById(R.id.fname) instanceof EditText);
        assertTrue(home.findViewById(R.id.sname) instanceof EditText);
        assertEquals("ابدأ الاختبار", ((Button) home.findViewById(R.id.start)).getText().toString());
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.images_recycler_view);
        assertEquals(util.images.length, grid.getAdapter().getItemCount());
        // A child count above zero shows that setup ran layout and the grid drew cells, beyond the
        // adapter merely reporting items.
        assertTrue(grid.getChildCount() > 0);
    }
}
