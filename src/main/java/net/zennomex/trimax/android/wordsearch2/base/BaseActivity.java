package net.zennomex.trimax.android.wordsearch2.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import net.zennomex.trimax.android.wordsearch2.R;

/**
 * This class holds what the app's screens share: the text typeface, the
 * title bar, the settings asset and the screen colours.
 */
public class BaseActivity extends Activity {

    /**
     * Stays Typeface.DEFAULT unless a subclass assigns another before building views, since
     * constructTitle and GameActivity read it only when they create them.
     */
    protected Typeface regularTypeface = Typeface.DEFAULT;

    /**
     * Put the app's title into the given container
     */
    protected void constructTitle(LinearLayout container) {
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTypeface(regularTypeface);
        title.setTextColor(Color.WHITE);
        // SP units make the title follow the user's font size setting as well as screen density.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        container.addView(title);
    }

    /**
     * Read the JSON settings asset
     *
     * @return The text of the asset, or null if it can't be read
     */
    protected String loadJSONFromAsset() {
        try (InputStream is = getAssets().open("settings.json")) {
            // The "\A" delimiter matches only the start of input, so next() returns the whole
            // asset as one token. An empty asset makes next() throw NoSuchElementException, which
            // the catch does not cover.
            return new Scanner(is, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Use the asset image of the given name as the layout's background
     */
    protected void loadBgSplash(String fileName, LinearLayout layout) {
        try (InputStream is = getAssets().open(fileName)) {
            // createFromStream gives null for data it cannot decode, and setBackground(null)
            // leaves the layout with no background.
            layout.setBackground(Drawable.createFromStream(is, fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Colour the status bar
     *
     * @param color The colour as "#RRGGBB"
     */
    protected void setStatusbarColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a null or unrecognised string.
        getWindow().setStatusBarColor(Color.parseColor(color));
    }
}
