package belvenia.knowyourloverfeelings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * The start screen: the two names, the quiz button and the grid of pictures to write them on.
 */
public class Home extends AppCompatActivity {
    EditText fname, sname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        fname = (EditText) findViewById(R.id.fname);
        sname = (EditText) findViewById(R.id.sname);

        Button start = (Button) findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home.this, Questions.class));
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.images_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new RecyclerAdapter(this, util.images));
    }

    /**
     * Runs before any screen that this one opens is created, so addnametoimage finds the names.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getSharedPreferences("mypref", MODE_PRIVATE).edit();
        editor.putString("fname", fname.getText().toString());
        editor.putString("sname", sname.getText().toString());
        editor.apply();
    }
}
