/*
 * Fills a RecyclerView with drawable thumbnails taken from an int array of resource ids, loading
 * each one through Picasso at 300 by 300. Tapping a cell opens the addnametoimage screen and
 * passes the tapped position as a string extra named URL.
 */
package belvenia.knowyourloverfeelings;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {


    /**
     * Each entry is a drawable resource id, and the array length sets the item count, so the array
     * must not be null.
     */
    public int[] mThumbIds ;
    private Context context;


    public RecyclerAdapter(Context context, int[] mThumbIds) {
        this.context = context;
        this.mThumbIds = mThumbIds;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout_images, viewGroup, false);
        ViewHolder holder = new ViewHolder(row);


        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {



        // Picasso decodes and resizes off the main thread and cancels any earlier request aimed at
        // a recycled ImageView, so scrolled rows do not show stale images.
        Picasso.with(context)
                .load(mThumbIds[i])
                .resize(300, 300)
                .into(viewHolder.img_android);


    }


    @Override
    public int getItemCount() {
        return mThumbIds.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_android;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            img_android = (ImageView) itemView.findViewById(R.id.img_android);
        }

        @Override
        public void onClick(View view) {

            Intent intent = new Intent(view.getContext(), addnametoimage.class);
            // The position is sent as decimal text, so tapping the third cell sends "2".
            intent.putExtra("URL", getPosition()+"");

            // The adapter's context may not be an Activity, and Android requires this flag to
            // start an activity from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


}
