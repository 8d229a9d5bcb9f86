/*
 * Shows ten question fragments one at a time in the question container, then opens Result.
 * onCreate puts the first page in place, and each tap on next moves the index on by one and swaps
 * in the matching fragment; once the index passes the last page, the tap starts Result instead of
 * swapping.
 */
package belvenia.knowyourloverfeelings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Hosts the question pages in order; the next button after the last one opens Result.
 */
public class Questions extends AppCompatActivity {
    /**
     * The fragments are created once, with the activity. The array order is the order the pages
     * appear in: f1 to f4, then f10 to f15, ten pages in all.
     */
    Fragment[] pages = {new f1(), new f2(), new f3(), new f4(), new f10(), new f11(), new f12(),
            new f13(), new f14(), new f15()};
    /**
     * Index of the page on screen. It starts at 0 and only grows, so no page can be revisited.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        getSupportFragmentManager().beginTransaction().replace(R.id.question, pages[page]).commit();

        Button next = (Button) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps one to nine each show the next page. The tenth tap makes page 10, which
                // fails the check and opens Result.
                page++;
                if (page < pages.length) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.question, pages[page]).commit();
                } else {
                    startActivity(new Intent(Questions.this, Result.class));
                }
            }
        });
    }
}
