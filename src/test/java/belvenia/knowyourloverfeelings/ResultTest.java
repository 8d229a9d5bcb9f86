/*
 * Checks the Result screen, which Phone.result reaches before each test by playing the whole quiz.
 * The tests cover the shown sentence, the grid of four other tests with their titles, pictures and
 * market pages, and the toast when no market app exists. They also cover Facebook sharing of the
 * result, the menu's rate, share and browse items, and the rating dialog that is already showing
 * when Result opens.
 */
package belvenia.knowyourloverfeelings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    Result result;

    @Before
    public void playTheQuiz() {
        result = Phone.result();
    }

    String text() {
        return ((TextView) result.findViewById(R.id.Result)).getText().toString();
    }

    String nextUri() {
        return shadowOf(result).getNextStartedActivity().getData().toString();
    }

    @Test
    public void showsOneSentenceOfResultArray() {
        // Any entry of result_array is accepted, since the sentence is picked from that array
        // rather than fixed.
        assertTrue(Arrays.asList(result.result_array).contains(text()));
    }

    @Test
    public void otherTestsGridShowsFourTestsAndOpensTheirMarketPages() throws Exception {
        // The grid pictures load through Picasso off the main thread, so settle gives them time
        // before any drawable is checked.
        Phone.settle();
        RecyclerView grid = (RecyclerView) result.findViewById(R.id.card_recycler_view1);
        // Listed in grid order: row i must show Topics[i], hold a drawable, and open the market
        // page for packages[i] when tapped.
        String[] packages = {"berocom.whoisyourpartner", "com.beronamesmean", "berocom.whengotmarried",
                "belvenia.jawaztest"};
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = grid.getChildAt(i);
            assertEquals(result.Topics[i], ((TextView) row.findViewById(R.id.txt)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.img)).getDrawable());
            row.performClick();
            assertEquals("market://details?id=" + packages[i], nextUri());
        }
    }

    @Test
    public void marketLinksToastWhenNothingCanOpenThem() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RecyclerView grid = (RecyclerView) result.findViewById(R.id.card_recycler_view1);
        // The first grid row and the Rate item both start market intents. With no activity able to
        // take them, each must show the same toast, and the toast is reset between them so the
        // second check sees a new one.
        grid.getChildAt(0).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadowOf(result).clickMenuItem(R.id.Rate);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookButtonSharesTheResult() {
        result.findViewById(R.id.button2).performClick();
        // The share starts FacebookActivity for a result with request code 64207. The quote in its
        // method arguments must carry the result sentence.
        ShadowActivity.IntentForResult started = shadowOf(result).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());
        assertEquals(64207, started.requestCode);
        Bundle args = started.intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertTrue(args.getBundle("params").getString("quote").contains(text()));
    }

    @Test
    public void menuRatesSharesAndBrowses() {
        shadowOf(result).clickMenuItem(R.id.Rate);
        assertEquals("market://details?id=belvenia.knowyourloverfeelings", nextUri());

        // Share wraps a text/plain SEND intent in a chooser. Its text must hold the sentence, a
        // newline, and the app's store link.
        shadowOf(result).clickMenuItem(R.id.Share);
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(text() + "\nhttps://play.google.com/store/apps/details?id=belvenia.knowyourloverfeelings"));

        // Browse opens a publisher search on the Play Store.
        shadowOf(result).clickMenuItem(R.id.browse);
        assertEquals("https://play.google.com/store/search?q=pub:ExamplePublisher&hl=en", nextUri());
    }

    @Test
    public void ratingDialogYesOpensTheMarketNoCloses() {
        // The dialog is already showing once setup ends, with the app name as its title and
        // rate_message as its text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(result.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(result.getString(R.string.rate_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Idling lets the yes handler run, after which the market page must have been started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=belvenia.knowyourloverfeelings", nextUri());

        // PopDailog shows the dialog again. nextUri above already took the market intent off the
        // queue, so null here means that no started nothing after closing the dialog.
        result.PopDailog();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(result).getNextStartedActivity());
    }
}
