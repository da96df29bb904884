// Stand-in for the maker's base UI library: base of its plain screens (views built in code).
package com.viterbi.common.baseUi;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

abstract class PlainActivity extends AppCompatActivity {
    void show(String title, View content) {
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(content);
    }

    TextView text(String s) {
        TextView tv = new TextView(this);
        tv.setPadding(40, 40, 40, 40);
        tv.setText(s);
        return tv;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
