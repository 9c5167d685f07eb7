/*
 * Shows the category name passed in the "selectedCategoryName" extra, centred in the regular
 * typeface, as the screen's only view.
 */
package net.zennomex.trimax.android.wordsearch2.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import net.zennomex.trimax.android.wordsearch2.base.BaseActivity;

/**
 * The game screen, started with the category chosen on the option screen
 */
public class GameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView categoryName = new TextView(this);
        // Without that extra the text is null and the view shows nothing.
        categoryName.setText(getIntent().getStringExtra("selectedCategoryName"));
        categoryName.setTypeface(regularTypeface);
        categoryName.setGravity(Gravity.CENTER);
        setContentView(categoryName);
    }
}
