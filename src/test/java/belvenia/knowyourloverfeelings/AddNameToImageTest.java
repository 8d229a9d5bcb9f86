/*
 * Drives the addnametoimage screen that Home's picture grid opens. Before each test, setup types
 * two names on Home, taps the third picture and opens the screen that tap started. The tests check
 * the shown picture and labels, the font buttons, dragging the labels, the size slider and colour
 * picker dialogs, and saving and sharing once storage is allowed. They also check the menu's
 * market links, both with and without an app to open them, and AdManager's interstitial. The save
 * and share tests first answer the storage request the screen makes when it opens, through
 * allowStorage.
 */
package belvenia.knowyourloverfeelings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Native graphics make bitmaps hold real pixels. The pixel check and the decoded width of the
 * saved file both rely on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddNameToImageTest {
    /**
     * The single permission that allowStorage grants and that both permission tests report back to
     * the screen.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    addnametoimage screen;
    TextView label1, label2;

    /** Types two names on Home and taps its third picture. */
    @Before
    public void openThirdPictureWithTwoNames() {
        // Phone.next pauses Home before it builds the next screen, and Home's onPause writes the
        // two names to preferences. That is how the names typed here reach the labels.
        ActivityController<Home> home = Phone.start();
        ((EditText) home.get().findViewById(R.id.fname)).setText("سارة");
        ((EditText) home.get().findViewById(R.id.sname)).setText("علي");
        ((RecyclerView) home.get().findViewById(R.id.images_recycler_view)).getChildAt(2).performClick();
        screen = Phone.next(home, addnametoimage.class).get();
        label1 = (TextView) screen.findViewById(R.id.txt1);
        label2 = (TextView) screen.findViewById(R.id.txt2);
    }

    File folder() {
        // The folder the screen saves into on external storage. It should appear only after
        // storage is granted.
        return new File(Environment.getExternalStorageDirectory(), "اعرف مشاعر حبييبك");
    }

    /** The user allows the storage permission that the screen asked for on open. */
    void allowStorage() {
        // First asserts that the screen asked with its own request code. The permission is then
        // granted to the app before the callback, so any grant check the screen makes sees it as
        // granted.
        assertEquals(addnametoimage.MULTIPLE_PERMISSIONS, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        screen.onRequestPermissionsResult(addnametoimage.MULTIPLE_PERMISSIONS, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    String nextUri() {
        // Each call takes one started intent off the queue, so successive calls read the screen's
        // starts in order.
        return shadowOf(screen).getNextStartedActivity().getData().toString();
    }

    @Test
    public void showsTheTappedPictureAndTheNamesTypedOnHome() {
        ImageView img = (ImageView) screen.findViewById(R.id.imageView);
        // The top-left pixel must match the third picture's pixel, which proves the tapped index
        // reached this screen.
        assertEquals(0xFF2E7D32, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals("سارة", label1.getText().toString());
        assertEquals("علي", label2.getText().toString());
    }

    @Test
    public void eachFontButtonSetsBothLabelsToItsTypeface() {
        ViewGroup fonts = (ViewGroup) screen.findViewById(R.id.lay_font);
        // There are 15 font groups, and each group's first child is its button. The fifth button
        // must differ in typeface from the first, so the equality checks after the click prove the
        // click changed both labels.
        assertEquals(15, fonts.getChildCount());
        Button fifth = (Button) ((ViewGroup) fonts.getChildAt(4)).getChildAt(0);
        assertEquals("اختر النص", fifth.getText().toString());
        assertNotSame(((Button) ((ViewGroup) fonts.getChildAt(0)).getChildAt(0)).getTypeface(), fifth.getTypeface());
        fifth.performClick();
        assertEquals(fifth.getTypeface(), label1.getTypeface());
        assertEquals(fifth.getTypeface(), label2.getTypeface());
    }

    /**
     * Sends down, move and up events at 0, 10 and 20 ms. Only the move carries the offset, so the
     * label is expected to shift by exactly dx and dy.
     */
    void drag(View label, float dx, float dy) {
        label.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        label.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        label.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void dragMovesEachLabelWithTheFingerAndKeepsItInsideThePicture() {
        // The start positions are recorded so that each drag can be checked as an offset: 30,20
        // for label1 and 10,-10 for label2.
        float x1 = label1.getX(), y1 = label1.getY(), x2 = label2.getX(), y2 = label2.getY();
        drag(label1, 30, 20);
        assertEquals(x1 + 30, label1.getX(), 0);
        assertEquals(y1 + 20, label1.getY(), 0);
        drag(label2, 10, -10);
        assertEquals(x2 + 10, label2.getX(), 0);
        assertEquals(y2 - 10, label2.getY(), 0);

        View picture = screen.findViewById(R.id.container);
        // A 1000 px drag overshoots the picture. The label must stop flush with the container's
        // right and bottom edges; for example, in a 500 px wide container a 100 px wide label ends
        // at x 400. Dragging back by -1000 must stop it at 0,0.
        drag(label1, 1000, 1000);
        assertEquals(picture.getWidth() - label1.getWidth(), label1.getX(), 0);
        assertEquals(picture.getHeight() - label1.getHeight(), label1.getY(), 0);
        drag(label1, -1000, -1000);
        assertEquals(0, label1.getX(), 0);
        assertEquals(0, label1.getY(), 0);
    }

    @Test
    public void sizeDialogSliderSetsBothLabelsSize() {
        // The size item opens an AlertDialog whose custom frame holds the slider as its first
        // child. Progress 40 must give both labels 40 sp, converted to pixels with the screen's
        // metrics and compared within 0.01.
        shadowOf(screen).clickMenuItem(R.id.font);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SeekBar slider = (SeekBar) ((FrameLayout) dialog.findViewById(R.id.custom)).getChildAt(0);
        slider.setProgress(40);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, screen.getResources().getDisplayMetrics());
        assertEquals(size, label1.getTextSize(), 0.01);
        assertEquals(size, label2.getTextSize(), 0.01);
    }

    @Test
    public void colorPickerColoursBothLabels() {
        shadowOf(screen).clickMenuItem(R.id.color);
        // The picker is a DialogFragment added through a transaction, so the looper must run
        // before the picker can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) screen.getFragmentManager().findFragmentByTag("color-picker-dialog");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        ViewGroup presets = (ViewGroup) dialog.findViewById(R.id.gridView);
        ColorPanelView second = (ColorPanelView) presets.getChildAt(1).findViewById(R.id.cpv_color_panel_view);
        // The test taps the second preset swatch and then confirms. Idling again lets the confirm
        // deliver the colour before both labels are compared with the swatch.
        second.performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second.getColor(), label1.getCurrentTextColor());
        assertEquals(second.getColor(), label2.getCurrentTextColor());
    }

    @Test
    public void saveWritesThePictureNamedAfterLabelOneOnceStorageIsAllowed() {
        // Granting storage must create the folder straight away, before any save.
        allowStorage();
        assertTrue(folder().isDirectory());
        shadowOf(screen).clickMenuItem(R.id.save);
        // The file is named after label1's text plus .jpg. Its decoded width must equal the
        // container's width, which shows the container itself was drawn out.
        File saved = new File(folder(), "سارة.jpg");
        assertEquals(screen.findViewById(R.id.container).getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals("تم حفظ الصورة بنجاح\n\\Strorage\\اعرف مشاعر حبييبك", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedStorageMakesNoFolder() {
        // Reports a denial without ever granting the permission to the app. The folder must not be
        // created.
        screen.onRequestPermissionsResult(addnametoimage.MULTIPLE_PERMISSIONS, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(folder().exists());
    }

    @Test
    public void shareSendsTheSavedPictureThroughTheFileProvider() throws Exception {
        allowStorage();
        shadowOf(screen).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://belvenia.knowyourloverfeelings.GenericFileProvider", uri.getScheme() + "://" + uri.getAuthority());

        // The provider must be registered before the resolver can open the URI. Reading through
        // the URI must give exactly the bytes of the file named after label1, even though this
        // test never taps save.
        Robolectric.setupContentProvider(GenericFileProvider.class);
        try (InputStream in = screen.getContentResolver().openInputStream(uri)) {
            // The buffer is sized to the file, and a single read must fill it.
            byte[] read = new byte[(int) new File(folder(), "سارة.jpg").length()];
            assertEquals(read.length, in.read(read));
            assertArrayEquals(Files.readAllBytes(new File(folder(), "سارة.jpg").toPath()), read);
        }
    }

    @Test
    public void menuRatesAndShowsOtherApps() {
        // Rate must open this app's market page, and other apps must open a Play Store search.
        shadowOf(screen).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=belvenia.knowyourloverfeelings", nextUri());
        shadowOf(screen).clickMenuItem(R.id.otherapps);
        assertEquals("https://play.google.com/store/search?q=SampleStudio&hl=en", nextUri());
    }

    @Test
    public void marketLinksToastWhenNothingCanOpenThem() {
        // checkActivities makes any start with no matching activity fail, as on a phone with no
        // market app. Both menu items must then show the same toast, and the toast is reset
        // between them so the second check sees a fresh one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(screen).clickMenuItem(R.id.rate);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadowOf(screen).clickMenuItem(R.id.otherapps);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adManagerStartsLoadingAnInterstitialAndReplacesIt() {
        // The ad that AdManager makes when constructed is not loaded here. createAd must replace
        // it with a new instance.
        AdManager ads = new AdManager(screen);
        InterstitialAd first = ads.getAd();
        assertFalse(first.isLoaded());
        ads.createAd();
        assertNotSame(first, ads.getAd());
    }
}
