/*
 * Shows an answer picked at random from a fixed list of 42 phrases, under a banner ad and above a
 * two-column grid of topic cards. The answer is drawn once in onCreate and kept in the result
 * TextView. The share button and the menu's Share item both read the answer back from that view. A
 * rating prompt opens at the end of onCreate, and the options menu offers rating, plain-text
 * sharing and a store search page.
 */
package belvenia.knowyourloverfeelings;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Result extends AppCompatActivity {
    InterstitialAd  mInterstitialAd;
    Button btn1,btn2,btn3,btn4;
    TextView result;
    RecyclerView recyclerView;

    private static final String APP_PNAME = "belvenia.knowyourloverfeelings";
    /**
     * Created once in onCreate and reused for every tap of btn1.
     */
    ShareDialog shareDialog;

    /**
     * A new CallbackManager is created on every tap of btn1, replacing the previous one.
     */
    CallbackManager callbackManager;


    /**
     * Passed with Images to ResultRecyclerAdapter; the two arrays hold four entries each, in
     * matching order.
     */
    String[] Topics = {
            "من هو شريك حياتك؟",
            "معني اسم حبيبك؟",
            "متي ستتزوج؟",
            "زواج حب ام مصلحة؟",

    };
    int[] Images = {
            R.drawable.pic,
            R.drawable.pic1,
            R.drawable.pic3,
            R.drawable.pic4,

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // The banner is found in the layout and loaded with the default request built below.
        AdView mAdView = (AdView) findViewById(R.id.adView1);

        // btn1 is the share button; its click handler is attached further down in this method.
        btn1 = (Button)findViewById(R.id.button2);


        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        ResultRecyclerAdapter adapter = new ResultRecyclerAdapter(this, Topics, Images);
        recyclerView=(RecyclerView)findViewById(R.id.card_recycler_view1);
        // A span count of 2 lays the four topic cards out as a 2 by 2 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // A fixed size lets the RecyclerView skip re-measuring itself when items change, which
        // fits here because the arrays never change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        result = (TextView)findViewById(R.id.Result);
        // nextInt(42) gives an index from 0 to 41 inclusive. It must stay below
        // result_array.length, which is 42.
        final int min = 0;
        final int max = 41;
        // The index is drawn in onCreate, so recreating the activity, for example on rotation,
        // shows a new answer.
        final int random = new Random().nextInt((max - min) + 1) + min;
        result.setText(result_array[random]);
        // The dialog is bound to this activity and shown only after canShow confirms that link
        // content can be shared.
        shareDialog = new ShareDialog(this);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                callbackManager = CallbackManager.Factory.create();
                // If link sharing cannot be shown, the tap does nothing.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    // The quote joins a fixed game label with the answer currently in the
                    // TextView, so the shared post matches what is on screen.
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()

                            .setQuote("اسم اللعبة:"+"لعبة اعرف شريك حياتك\n"+"نتيجة الاختبار:"+result.getText().toString()+"\n")
                            .setContentUrl(Uri.parse("https://play.google.com/store/apps/developer?id=ExamplePublisher"))
                            .build();
                    shareDialog.show(linkContent);
                }

            }
        });
        // The rating prompt appears every time onCreate runs, on top of the freshly drawn result.
        PopDailog();



    }
    /**
     * Although it is declared after onCreate, this field initializer runs when the activity is
     * constructed, so the array is filled before onCreate reads it.
     */
    String[] result_array = {
            " انه كالخاتم في اصبعك",
            "يتمنى ان يضحك في جانبك",
            " مهما قابل لن يحب سواك ",
            "يجاملك ولاكن يكذب ",
            "يحب لون شعرك",
            "يتمنى ان يطمئن عليك كل يوم",
            "يحبك حتى الموت .",
            "ضحي في سبيلك",
            "لا يطيق رفقتك .",
            "يرى جمالك خلال عينيك",
            " يريد ان يطلبك من والدك",
            " انت فارس احلامه",
            " يحب فيك رشاقتك .",
            "غير مخلص لك ",
            "يحب احد اصدقائك",
            " مع الزمن سينساك ويزول حبك",
            "يتمنى الزواج منك ",
            "يحبك حب ماله حدود",
            " مايفارقك لويعطونه اموال الدنيا",
            " يحب فيك ابتسامتك",
            " انت عمره وحياته ",
            " انت تشكل كل شي في حياته ",
            " لايهمه حبك تجاهه .",
            "لا تشكلين شي في حياته ",
            "يموت بعيونك ",
            "يحبك لحد الجنون",
            "يعشق التراب اللي تمشي عليه",
            " يحب ان يجعلك صديق له",
            "ينام وهو يفكر فيك",
            "لم يتأكد من مشاعرك",
            "يتمنى ان تقدر حبه تجاهك",
            "لا يطيق رؤياك حزينه",
            "يموت في جمالك",
            "انت العذاب في حياته",
            "يغادر البيت من كرهك ",
            " يرى المستقبل في عينيك",
            "يذوب بعيونك",
            " انت كابوس في حياته",
            "انت امله الوحيد في الحياة",
            " يفز قلبه لا شاف زولك",
            "لا شافك يرتفع الضغط والسكر",
            " يتمناك دائما "



    };
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainactivity, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Opens the store app through a market: URI for this package. If no app handles that
            // URI, startActivity throws ActivityNotFoundException and a toast is shown instead.
            case R.id.Rate:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // display error message here
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }

                return true;
            // Shares plain text through the system chooser, which lists every app that accepts
            // text/plain.
            case R.id.Share:


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The text reads result.getText() at tap time, which is the answer drawn in
                // onCreate.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "مشاعر شريك تجاهك هي \n" + result.getText() + "\n" +
                                "https://play.google.com/store/apps/details?id=belvenia.knowyourloverfeelings"
                );
                startActivity(Intent.createChooser(shareIntent, "Share This !"));


                return true;
            // Uses the same try/catch as Rate, but with an https search URL, which a browser can
            // also open.
            case R.id.browse:
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/search?q=pub:ExamplePublisher&hl=en");
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // display error message here
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
                return true;
            default:
                // Items not handled above are passed to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds and shows a two-button rating prompt. The positive button opens this app's store
     * page, with the same fallback toast as the Rate menu item. The negative button only cancels
     * the dialog.
     */
    public void PopDailog(){

        AlertDialog.Builder builder1 = new AlertDialog.Builder(Result.this);
        builder1.setMessage(R.string.rate_message);
        // Being cancelable lets the back key or a tap outside close the dialog without pressing
        // either button.
        builder1.setCancelable(true);

        builder1.setPositiveButton(
                "نعم",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            // display error message here
                            Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        builder1.setNegativeButton(
                "لا",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        // The title and icon are set on the dialog after create, not on the builder.
        alert11.setTitle(getResources().getString(R.string.app_name));
        alert11.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alert11.setIcon(R.drawable.logo1);
        } else {
            alert11.setIcon(R.drawable.logo1);
        }




        alert11.show();
    }
}
