/*
 * Inflates the question15 layout as this fragment's view; onViewCreated adds no behaviour.
 */
package belvenia.knowyourloverfeelings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f15 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching to the fragment manager; true would add the view to container
        // twice.
        View view = inflater.inflate(R.layout.question15, container, false);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {



    }


}
