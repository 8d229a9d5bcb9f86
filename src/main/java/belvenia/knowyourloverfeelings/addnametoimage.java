/*
 * Shows a drawable picked by an index passed in the "URL" extra, with two text labels on top that
 * are filled from the "mypref" preferences and can each be dragged inside the container. A row of
 * buttons built from the asset fonts sets the labels' typeface, a seek-bar dialog sets their size,
 * and a color picker sets their color. Save and share render the container to a JPEG in a folder
 * on external storage, and share then hands that file to a chooser. When the interstitial ad has
 * loaded it is shown first, and the save or share runs once it closes. Both drag listeners write
 * the shared xAxis and yAxis fields.
 */
package belvenia.knowyourloverfeelings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.ColorInt;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class addnametoimage extends AppCompatActivity implements ColorPickerDialogListener {
    private RelativeLayout layout1;
    /**
     * Current drag position of whichever label is being moved; both listeners share these, and
     * each ACTION_DOWN resets them to the touched view's own position.
     */
    float xAxis = 1;
    float yAxis = 1;
    ImageView img;
    /**
     * Written by saveBitmap and read by shareIt; null after a failed save.
     */
    File imagePath;
    private TextView moveableText2;
    private TextView moveableText;
    File folder;
    /**
     * Parallel arrays indexed by the same x in onCreate, so fontsample needs at least as many
     * entries as font (both have 15).
     */
    String[] font,fontsample;
    public static final int MULTIPLE_PERMISSIONS = 10;
   /**
    * Checked by checkPermissions; any entry not yet granted is requested in one call.
    */
   String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @SuppressLint("WrongThread")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addnametoimage);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Button captions, one per font, so each button shows the same text in a different
        // typeface.
        fontsample=new String [] {"اختر النص","اختر النص","اختر النص","اختر النص","اختر النص","اختر النص","اختر النص","اختر النص","اختر النص","اختر النص","اختر النص","اختر النص","اختر النص","اختر النص","اختر النص"};
        font = new String[]{
                "font1.ttf",
                "font2.ttf",
                "font3.ttf",
                "font4.ttf",
                "font5.ttf",
                "font6.ttf",
                "font7.ttf",
                "font8.ttf",
                "font9.ttf",
                "font10.ttf",
                "font11.ttf",
                "font12.ttf",
                "font13.ttf",
                "font14.ttf",
                "font15.ttf",
        };


        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.lay_font);
        final File sdcard = Environment.getExternalStorageDirectory();
        // Created here only if permission is already granted; otherwise createFolder makes it
        // after the grant, and saveBitmap calls mkdir again before each write.
        folder = new File(sdcard.getAbsoluteFile(), "اعرف مشاعر حبييبك");
        if (checkPermissions()) {

            folder.mkdir();
        }
        // One fixed 250x130 pixel size object shared by all font buttons.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(250,130);

        moveableText = (TextView) findViewById(R.id.txt1);
        moveableText2 = (TextView) findViewById(R.id.txt2);
        img = (ImageView) findViewById(R.id.imageView);
        // Each font gets its own button wrapped in a horizontal LinearLayout and added to
        // lay_font, giving ids 1 to 15.
        for (int x = 0; x < font.length; x++) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            final Button btn = new Button(this);
            btn.setId(x+1);

            btn.setTextSize(20);
            btn.setSingleLine();
            btn.setText(fontsample[x]);
            btn.setBackgroundResource(R.drawable.font_custom_button);
            // The typeface is captured per iteration, so each button's click applies its own font
            // to both labels.
            final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + font[x]);
            btn.setTypeface(typeface);
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    moveableText.setTypeface(typeface);
                    moveableText2.setTypeface(typeface);
                }
            });
            btn.setLayoutParams(lparams);
           layout.addView(btn);
            linearLayout.addView(layout);
        }
        AdView adView = (AdView) findViewById(R.id.adView33);
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The interstitial is loaded only here, so every later save or share relies on this single
        // load.
        mInterstitialAd.loadAd(adRequest);
        Bundle bundle = getIntent().getExtras();

        layout1 = (RelativeLayout) findViewById(R.id.container); //fetching reference of containing layout

        // "URL" holds an index into util.images as text; a missing or non-numeric value makes
        // parseInt throw and the activity fails to start.
        if (bundle != null) {
            Bitmap bitmap;
            String string = bundle.getString("URL");
            bitmap = BitmapFactory.decodeResource(getResources(), util.images[Integer.parseInt(string)]);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            img.setImageBitmap(bitmap);


        }
        // Names saved elsewhere under "fname" and "sname"; when a key is absent the label is set
        // to null and shows nothing.
        SharedPreferences sh = getSharedPreferences("mypref", MODE_PRIVATE);
        String fname = sh.getString("fname", null);
        String sname = sh.getString("sname", null);
        moveableText.setText(fname);
        moveableText2.setText(sname);

        // Being long-clickable makes the view's own touch handling take the ACTION_DOWN; because
        // the listeners return false, without this the later MOVE and UP events would not reach
        // them.
        moveableText.setLongClickable(true);
        moveableText2.setLongClickable(true);
        moveableText.setOnTouchListener(new FirstTextTouchListener());//Add event handling class
        moveableText2.setOnTouchListener(new SecondTextTouchListener());//Add event handling class
    }

    /**
     * Applies the picked color to both labels, whatever dialogId is; the only dialog opened uses
     * id 1.
     */
    @Override
    public void onColorSelected(int dialogId, @ColorInt int color) {

        moveableText.setTextColor(color);
        moveableText2.setTextColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    InterstitialAd mInterstitialAd;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent res)
    {
        super.onActivityResult(requestCode,resultCode,res);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // If the ad is loaded it is shown now and the listener set below saves and shares when
            // it closes; if not, the work runs at once. Setting the listener after show() still
            // works because the close callback comes later, after the user dismisses the ad.
            case R.id.share:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Bitmap bitmap = takeScreenshot();
                    saveBitmap(bitmap);
                    shareIt();
                }
                // Replaces any listener from an earlier selection, so the last chosen action
                // (share or save) decides what runs on close.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }
                    @Override
                    public void onAdClosed() {

                        Bitmap bitmap = takeScreenshot();
                        saveBitmap(bitmap);
                        shareIt();
                    }
                });
                break;
            case R.id.save:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Bitmap bitmap = takeScreenshot();
                    saveBitmap(bitmap);
                }
                // Same order as share, but closing the ad only saves.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }
                    @Override
                    public void onAdClosed() {
                        Bitmap bitmap = takeScreenshot();
                        saveBitmap(bitmap);
                    }
                });
                break;
            case R.id.rate:
                // Opens this app's store page; with no app able to handle the market scheme,
                // ActivityNotFoundException is caught and a toast shown.
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app",
                            Toast.LENGTH_LONG).show();
                }
              break;
            case R.id.otherapps:


               // Same pattern with a web search link, falling back to the same toast.
               Uri marketUri1 = Uri.parse("https://play.google.com/store/search?q=SampleStudio&hl=en");
               Intent myAppLinkToMarket1 = new Intent(Intent.ACTION_VIEW, marketUri1);
               try {
                startActivity(myAppLinkToMarket1);
              } catch (ActivityNotFoundException e) {
                  Toast.makeText(getApplicationContext(), " unable to find market app",
                                Toast.LENGTH_LONG).show();
              }
               break;
            case R.id.font:
                ShowDialog();
                break;

            case R.id.color:
                // Preset-only picker, starting at black, with an alpha slider; the chosen color
                // arrives in onColorSelected because this activity is the listener.
                ColorPickerDialog.newBuilder()
                        .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                        .setAllowPresets(false)
                        .setDialogId(1)
                        .setColor(Color.BLACK)
                        .setShowAlphaSlider(true)
                        .show(addnametoimage.this);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Turns on the drawing cache of the container and returns that bitmap, so the result holds the
     * image plus both labels where they were dragged.
     */
    public Bitmap takeScreenshot() {
        final View rootView = findViewById(R.id.container);
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }

    /**
     * The file name is the first label's text plus ".jpg", so saving again with the same text
     * overwrites the earlier file. imagePath is kept for shareIt. Failures are only logged and
     * leave imagePath null, and the toast appears only on success.
     */
    public void saveBitmap(Bitmap bitmap) {
        // mkdir does nothing when the folder exists; it covers a permission granted after
        // onCreate.
        folder.mkdir();
        // Example: first label "Moon" gives <folder>/Moon.jpg; an empty label gives ".jpg".
        imagePath = new File(folder.getAbsolutePath()+File.separator+ moveableText.getText().toString() +".jpg");
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            // A false return is turned into an IOException so it takes the same catch path as a
            // write error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos)) throw new IOException("compress failed");
            fos.flush();
            fos.close();
            Toast.makeText(getApplicationContext(), "تم حفظ الصورة بنجاح\n\\Strorage\\اعرف مشاعر حبييبك", Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
            imagePath = null;
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            imagePath = null;
        }
    }


    /**
     * Precondition: saveBitmap has already set imagePath; when saving failed, nothing is shared.
     * From Android N, file URIs may not be handed to other apps, so a FileProvider content URI is
     * used instead. Its authority must match the provider declared in the manifest. If
     * getUriForFile throws, uri stays null and the chooser opens without a stream.
     */
    private void shareIt() {
        if (imagePath == null) return;
        Uri uri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(
                        getApplicationContext(),
                        "belvenia.knowyourloverfeelings.GenericFileProvider",
                        imagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            uri = Uri.fromFile(imagePath);
        }

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the ImageView's reference to the decoded bitmap when the activity is destroyed.
        img.setImageDrawable(null);
    }


    /**
     * Opens a dialog whose seek bar resizes both labels live as it moves; OK only closes it and
     * nothing is reverted.
     */
    public void ShowDialog() {
        final AlertDialog.Builder popDialog = new AlertDialog.Builder(this);
        SeekBar seek = new SeekBar(this);
        // Progress 0 to 100 is passed straight to setTextSize, so it is in sp; 0 makes the text
        // invisible.
        seek.setMax(100);
        seek.setKeyProgressIncrement(1);

        popDialog.setTitle("اختيار حجم الخط");
        popDialog.setView(seek);

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seek, int progress,
                                          boolean fromUser) {
                moveableText.setTextSize(progress);
                moveableText2.setTextSize(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seek) {
                }
            @Override
            public void onStopTrackingTouch(SeekBar seek) {
            }
        });

        popDialog.setPositiveButton("موافق",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
        popDialog.create();
        popDialog.show();
    }
      /**
       * Drag handler for the second label. DOWN records the grab point and the view's own
       * position, from which the drag starts, UP ends the drag,
       * and MOVE shifts the view only while dragging. getX and getY are relative to the view
       * itself, so after each move the offset from the grab point is the distance still to travel.
       */
      class SecondTextTouchListener implements OnTouchListener {
        /**
         * status starts at 0, the START_DRAGGING value, so a MOVE arriving before any DOWN is also
         * treated as dragging.
         */
        private static final int START_DRAGGING = 0;
        private static final int STOP_DRAGGING = 1;
        private int status;
        int flag=0;
        float lastXAxis = 0;
        float lastYAxis = 0;

        @Override
        public boolean onTouch(View v, MotionEvent me) {
            Log.e("me.getAction()", "" + me.getAction());
            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                status = START_DRAGGING;
                float mx = me.getX();
                float my = me.getY();
                lastXAxis = mx;
                lastYAxis = my;
                xAxis = v.getX();
                yAxis = v.getY();
            } else if (me.getAction() == MotionEvent.ACTION_UP) {
                status = STOP_DRAGGING;
                flag=0;
            } else if (me.getAction() == MotionEvent.ACTION_MOVE && status == START_DRAGGING) {
                flag=1;
                float mx = me.getX();
                float my = me.getY();
                float offsetX = mx - lastXAxis;
                float offsetY = my - lastYAxis;
                xAxis += offsetX;
                yAxis += offsetY;
                Log.e("me.getY()", "" + layout1.getHeight());
                Log.e("me.getY()1", "" + yAxis);
                // The four checks keep the label fully inside the container: with container height
                // 800 and label height 60, yAxis is held between 0 and 740.
                if (yAxis < 0) {
                    yAxis = 0;
                }

                if (yAxis > layout1.getHeight() - moveableText2.getHeight()) {
                    yAxis = layout1.getHeight() - moveableText2.getHeight();
                }
                if (xAxis < 0) {
                    xAxis = 0;
                }

                if (xAxis > layout1.getWidth() - moveableText2.getWidth()) {
                    xAxis = layout1.getWidth() - moveableText2.getWidth();
                }
                // The cast truncates to whole pixels; xAxis itself keeps its fraction for the next
                // move.
                v.setX((int) xAxis);
                v.setY((int) yAxis);
                v.invalidate();
            }

            // Returning false lets the view's own touch handling run, which keeps the event stream
            // coming to this listener.
            return false;
        }
    }
      /**
       * Same drag logic as SecondTextTouchListener, clamped with the first label's size. Example:
       * DOWN with the view at x 100 and the finger at x 20 in the view; a MOVE reporting x 35
       * gives offset 15, so xAxis becomes 115.
       */
      class FirstTextTouchListener implements OnTouchListener {
        private static final int START_DRAGGING = 0;
        private static final int STOP_DRAGGING = 1;
        private int status;
        int flag=0;
        float lastXAxis = 0;
        float lastYAxis = 0;

        @Override
        public boolean onTouch(View v, MotionEvent me) {
            Log.e("me.getAction()", "" + me.getAction());
            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                status = START_DRAGGING;
                float mx = me.getX();
                float my = me.getY();
                lastXAxis = mx;
                lastYAxis = my;
                xAxis = v.getX();
                yAxis = v.getY();
            } else if (me.getAction() == MotionEvent.ACTION_UP) {
                status = STOP_DRAGGING;
                flag=0;
            } else if (me.getAction() == MotionEvent.ACTION_MOVE && status == START_DRAGGING) {
                flag=1;
                float mx = me.getX();
                float my = me.getY();
                float offsetX = mx - lastXAxis;
                float offsetY = my - lastYAxis;
                xAxis += offsetX;
                yAxis += offsetY;
                Log.e("me.getY()", "" + layout1.getHeight());
                Log.e("me.getY()1", "" + yAxis);
                if (yAxis < 0) {
                    yAxis = 0;
                }

                if (yAxis > layout1.getHeight() - moveableText.getHeight()) {
                    yAxis = layout1.getHeight() - moveableText.getHeight();
                }
                if (xAxis < 0) {
                    xAxis = 0;
                }

                if (xAxis > layout1.getWidth() - moveableText.getWidth()) {
                    xAxis = layout1.getWidth() - moveableText.getWidth();
                }
                v.setX((int) xAxis);
                v.setY((int) yAxis);
                v.invalidate();
            }

            return false;
        }
    }
    /**
     * Returns true only when every listed permission is granted; otherwise it asks for the missing
     * ones and returns false, and the answer arrives later in onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p:permissions) {
            result = ContextCompat.checkSelfPermission(getApplicationContext(),p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),MULTIPLE_PERMISSIONS );
            return false;
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
           case MULTIPLE_PERMISSIONS:{
                // Only the first result is checked; an empty array, as when the request is
                // interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permissions granted.
                    createFolder();
                } else {
                    String permission = "";
                    for (String per : permissions) {
                        permission = permission + "\n" + per;
                    }
                }
            }
            break;
            default:
                break;
        }
    }
    /**
     * Builds the same folder path as onCreate; mkdir makes only the last directory, so external
     * storage must exist.
     */
    private void createFolder(){

        File folder1 = new File(Environment.getExternalStorageDirectory(), "اعرف مشاعر حبييبك");
        if (!folder1.exists()) {
            folder1.mkdir();
        }

    }
}
