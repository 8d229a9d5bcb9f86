package belvenia.knowyourloverfeelings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

/**
 * Keeps references to the caller's arrays rather than copies, so changes made to them through
 * these public fields show up on the next bind.
 */
public class ResultRecyclerAdapter extends RecyclerView.Adapter<ResultRecyclerAdapter.ViewHolder> {
    /**
     * These are parallel arrays indexed by adapter position: tests[i] is the caption and
     * mThumbIds[i] the drawable resource for row i. mThumbIds alone sets the item count, so tests
     * must be at least as long or binding a row throws ArrayIndexOutOfBoundsException. The length
     * of mThumbIds also selects which click table applies.
     */
    public String tests[]; public int mThumbIds[];
    /**
     * Used only as the Picasso context for image loads; click handling uses the clicked view's own
     * context instead.
     */
    private Context context;
    /**
     * Stores the arrays as given, without copying or length checks; a mismatch only surfaces when
     * a row is bound.
     */
    public ResultRecyclerAdapter(Context context, String[] tests, int mThumbIds[]) {
        this.context = context;
        this.mThumbIds = mThumbIds;
        this.tests = tests;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; passing
        // the parent still lets the row's layout params resolve against it.
        View view =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rresultow_layout, viewGroup, false);
        // The holder registers itself as the row's click listener in its constructor, so every
        // created row is clickable before it is ever bound.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Runs for each position as rows scroll into view; a recycled holder gets both its text
        // and its image overwritten here, so nothing from an earlier row lingers.
        viewHolder.txt.setText(tests[i]);
        // Picasso loads the drawable by resource id off the main thread and scales it to 150 by
        // 150 pixels before setting it. A new request for the same ImageView replaces any pending
        // one, so fast scrolling does not show a stale image.
        Picasso.with(context).load(mThumbIds[i]).resize(150, 150).into(viewHolder.img_android);
    }

    @Override
    public int getItemCount() {
        // The count comes from the image array. With 22 entries, positions run 0 to 21 and use the
        // first click table. With, say, 4 entries, positions 0 to 3 match the four cases of the
        // second table.
        return mThumbIds.length;
    }


    /**
     * Non-static inner class, so onClick can read the adapter's mThumbIds to choose a click table.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Child views are cached once per holder, so binding does not repeat findViewById on every
         * scroll.
         */
        ImageView img_android;TextView txt;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is on the whole row, so a tap anywhere on it, image or text, reaches
            // onClick.
            itemView.setOnClickListener(this);
            // Both ids must exist in the row layout inflated above, or these fields stay null and
            // binding fails.
            img_android = itemView.findViewById(R.id.img);
            txt = itemView.findViewById(R.id.txt);
        }

        @Override
        public void onClick(View v) {
            // The 22-item list opens the full app catalogue; any other list uses the short one
            if (mThumbIds.length == 22){
                // getPosition is read at click time, so the action follows the row currently shown
                // rather than the one the holder was created for. Example: tapping the first row
                // gives 0, which opens the store page built in case 0.
                switch (getPosition()) {
                    case 0:
                        Uri uri0 = Uri.parse("market://details?id=" + "com.loveimages");
                        final Intent marketIntent0 = new Intent(Intent.ACTION_VIEW, uri0);
                        try { v.getContext().startActivity(marketIntent0);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 1:
                        // Position 1 stays inside this app with an explicit intent to Home. It is
                        // launched without the try/catch the store cases use, since the target is
                        // named directly.
                        final Intent i =  new Intent(v.getContext(), Home.class);
                        v.getContext().startActivity(i);
                        break;
                    case 2:
                        // Same pattern as case 0; only the package id differs.
                        Uri uri2 = Uri.parse("market://details?id=" + "com.girls_backgrounds");
                        final Intent marketIntent2 = new Intent(Intent.ACTION_VIEW, uri2);
                        try { v.getContext().startActivity(marketIntent2);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 3:
                        Uri uri3 = Uri.parse("market://details?id=" + "com.edhkmenalbk");
                        final Intent marketIntent3 = new Intent(Intent.ACTION_VIEW, uri3);
                        try { v.getContext().startActivity(marketIntent3);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 4:
                        // Each case declares its own uniquely named locals because all cases of a
                        // switch share one scope, so reusing a name would not compile.
                        Uri uri4 = Uri.parse("market://details?id=" + "com.kalam7ob");
                        final Intent marketIntent4 = new Intent(Intent.ACTION_VIEW, uri4);
                        try { v.getContext().startActivity(marketIntent4);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 5:
                        Uri uri5 = Uri.parse("market://details?id=" + "com.banatnames3alasoura");
                        final Intent marketIntent5 = new Intent(Intent.ACTION_VIEW, uri5);
                        try { v.getContext().startActivity(marketIntent5);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 6:
                        Uri uri6 = Uri.parse("market://details?id=" + "com.esmekfesoura");
                        final Intent marketIntent6 = new Intent(Intent.ACTION_VIEW, uri6);
                        try { v.getContext().startActivity(marketIntent6);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 7:
                        Uri uri7 = Uri.parse("market://details?id=" + "com.missbaby");
                        final Intent marketIntent7 = new Intent(Intent.ACTION_VIEW, uri7);
                        try { v.getContext().startActivity(marketIntent7);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 8:
                        Uri uri8 = Uri.parse("market://details?id=" + "com.esmkfecake");
                        final Intent marketIntent8 = new Intent(Intent.ACTION_VIEW, uri8);
                        // The catch only guards the launch itself; the break after it runs whether
                        // or not the start succeeded, so no case falls through into the next.
                        try { v.getContext().startActivity(marketIntent8);
                        } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    // From here to the end of this table every case follows the same
                    // launch-and-fallback shape, and only the appended package id differs.
                    case 9:
                        // howmanytimesuwillfallonlove
                        Uri uri9 = Uri.parse("market://details?id=" + "berocom.howmanytimesuwillfallonlove");
                        final Intent marketIntent9 = new Intent(Intent.ACTION_VIEW, uri9);
                        try { v.getContext().startActivity(marketIntent9);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 10:
                        // whichmodelulike
                        Uri uri10 = Uri.parse("market://details?id=" + "berocom.whichmodelulike");
                        final Intent marketIntent10 = new Intent(Intent.ACTION_VIEW, uri10);
                        try { v.getContext().startActivity(marketIntent10);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 11:
                        // personaltests
                        Uri uri11 = Uri.parse("market://details?id=" + "berocom.personaltests");
                        final Intent marketIntent11 = new Intent(Intent.ACTION_VIEW, uri11);
                        try { v.getContext().startActivity(marketIntent11);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 12:
                        // whojealousofyou
                        Uri uri12 = Uri.parse("market://details?id=" + "berocom.whojealousofyou");
                        final Intent marketIntent12 = new Intent(Intent.ACTION_VIEW, uri12);
                        try { v.getContext().startActivity(marketIntent12);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 13:
                        // whofailyourrelationship
                        Uri uri13 = Uri.parse("market://details?id=" + "berocom.whofailyourrelationship");
                        final Intent marketIntent13 = new Intent(Intent.ACTION_VIEW, uri13);
                        try { v.getContext().startActivity(marketIntent13);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 14:
                        // areyouromantic
                        Uri uri14 = Uri.parse("market://details?id=" + "berocom.areyouromantic");
                        final Intent marketIntent14 = new Intent(Intent.ACTION_VIEW, uri14);
                        try { v.getContext().startActivity(marketIntent14);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    // Package ids in this table use several different prefixes, so each one must
                    // be copied exactly as the store lists it; a typo still opens the store, just
                    // on a missing page.
                    case 15:
                        Uri uri15 = Uri.parse("market://details?id=" + "belvenia.whysheattractive");
                        final Intent marketIntent15 = new Intent(Intent.ACTION_VIEW, uri15);
                        try { v.getContext().startActivity(marketIntent15);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 16:
                        Uri uri16 = Uri.parse("market://details?id=" + "belvenia.jawaztest");
                        final Intent marketIntent16 = new Intent(Intent.ACTION_VIEW, uri16);
                        try { v.getContext().startActivity(marketIntent16);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 17:
                        Uri uri17 = Uri.parse("market://details?id=" + "berocom.whengotmarried");
                        final Intent marketIntent17 = new Intent(Intent.ACTION_VIEW, uri17);
                        try { v.getContext().startActivity(marketIntent17);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 18:
                        Uri uri18 = Uri.parse("market://details?id=" + "belvenia.lovetests");
                        final Intent marketIntent18 = new Intent(Intent.ACTION_VIEW, uri18);
                        try { v.getContext().startActivity(marketIntent18);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 19:
                        // A tap on row 19 of the 22-entry list ends here. The mapping is purely
                        // positional, so reordering the images or captions without reordering
                        // these cases sends taps to the wrong page.
                        Uri uri19 = Uri.parse("market://details?id=" + "com.berlovecalculater");
                        final Intent marketIntent19 = new Intent(Intent.ACTION_VIEW, uri19);
                        try { v.getContext().startActivity(marketIntent19);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 20:
                        Uri uri20 = Uri.parse("market://details?id=" + "belvenia.wholoveyouinsecret");
                        final Intent marketIntent20 = new Intent(Intent.ACTION_VIEW, uri20);
                        try { v.getContext().startActivity(marketIntent20);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 21:
                        Uri uri21 = Uri.parse("market://details?id=" + "belvenia.mumizathearttest");
                        final Intent marketIntent21 = new Intent(Intent.ACTION_VIEW, uri21);
                        try { v.getContext().startActivity(marketIntent21);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;
                    case 22:
                        Uri uri22 = Uri.parse("market://details?id=" + "belvenia.belvenia.knowyourwayoflove");
                        final Intent marketIntent22 = new Intent(Intent.ACTION_VIEW, uri22);
                        try { v.getContext().startActivity(marketIntent22);
                    } catch (ActivityNotFoundException e) { Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show(); } break;

                }
            }else {
                // This second table applies to every list length other than 22. Only positions 0
                // to 3 have cases, so a tap on any later position matches nothing and the click
                // does nothing.
                switch (getPosition()) {
                    case 0:
                        // whoisyourpartner
                        Uri uri0 = Uri.parse("market://details?id=" + "berocom.whoisyourpartner");
                        final Intent marketIntent0 = new Intent(Intent.ACTION_VIEW, uri0);
                        // The same launch-and-fallback handling as the first table: a missing
                        // store app yields the long toast rather than an exception.
                        try { v.getContext().startActivity(marketIntent0);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 1:
                        // beronamesmean
                        Uri uri1 = Uri.parse("market://details?id=" + "com.beronamesmean");
                        final Intent marketIntent1 = new Intent(Intent.ACTION_VIEW, uri1);
                        try { v.getContext().startActivity(marketIntent1);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 2:
                        // whengotmarried
                        Uri uri2 = Uri.parse("market://details?id=" + "berocom.whengotmarried");
                        final Intent marketIntent2 = new Intent(Intent.ACTION_VIEW, uri2);
                        try { v.getContext().startActivity(marketIntent2);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;
                    case 3:
                        // jawaztest
                        Uri uri3 = Uri.parse("market://details?id=" + "belvenia.jawaztest");
                        final Intent marketIntent3 = new Intent(Intent.ACTION_VIEW, uri3);
                        try { v.getContext().startActivity(marketIntent3);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(v.getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                        } break;

                }

            }


        }
    }

}
