/*
 * Runs the option screen under Robolectric and checks that it loads categories and colours from
 * the settings asset, saves the chosen difficulty and category when the game starts, restores them
 * on resume, moves the task back on back press, and picks a language from the database.
 */
package net.zennomex.trimax.android.wordsearch2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;

import net.zennomex.trimax.android.wordsearch2.R;
import net.zennomex.trimax.android.wordsearch2.category.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

    /**
     * The wheel holds only the view of its current item, so the first R.id.txt below it is the
     * category on show.
     */
    private static String shownCategory(OptionActivity activity) {
        return ((TextView) activity.findViewById(R.id.wheel).findViewById(R.id.txt))
                .getText().toString();
    }

    @Test
    public void opensWithTheAssetsCategoriesAndColours() {
        // setupActivity runs create, start, resume and visible, so the restore done on resume has
        // already happened.
        OptionActivity activity = Robolectric.setupActivity(OptionActivity.class);

        assertEquals(4, OptionActivity.categoryList.size());
        // With nothing saved yet, the wheel shows the third category
        assertEquals("Colours", shownCategory(activity));
        assertEquals(Color.parseColor("#303F9F"), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void startSavesTheChoiceAndOpensTheGame() {
        OptionActivity activity = Robolectric.setupActivity(OptionActivity.class);
        View wheel = activity.findViewById(R.id.wheel);
        // Easy is saved as 0 and difficult as 2, as the later assertion shows.
        activity.findViewById(R.id.difficult).performClick();
        long now = SystemClock.uptimeMillis();
        // A drag from y 60 to y 0 moves 60 px up, more than the touch slop, so the wheel steps to
        // the next item, from Colours to Sports.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 60, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        assertEquals("Sports", shownCategory(activity));

        activity.findViewById(R.id.btn_start_game).performClick();
        // Advancing the main looper 100 ms runs the start click's first posted work: the loader
        // shows and the wheel is disabled, but the game has not opened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loader).getVisibility());
        assertEquals(false, wheel.isEnabled());
        // The further second lets the delayed step run, which saves both choices and starts
        // GameActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Difficult maps to 2 and Sports is the fourth category, index 3; -1 would mean nothing
        // was saved.
        assertEquals(2, Settings.getIntValue(activity, "selectedDifficulty", -1));
        assertEquals(3, Settings.getIntValue(activity, "selectedCategoryId", -1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Sports", started.getStringExtra("selectedCategoryName"));
    }

    @Test
    public void resumeRestoresTheSavedChoice() {
        Context context = RuntimeEnvironment.getApplication();
        // Saved before setup so the first resume reads them: 0 checks easy and 1 picks Fruits.
        Settings.saveIntValue(context, "selectedDifficulty", 0);
        Settings.saveIntValue(context, "selectedCategoryId", 1);
        ActivityController<OptionActivity> controller =
                Robolectric.buildActivity(OptionActivity.class).setup();
        OptionActivity activity = controller.get();
        assertTrue(((RadioButton) activity.findViewById(R.id.easy)).isChecked());
        assertEquals("Fruits", shownCategory(activity));

        // A difficulty outside 0-2 falls back to medium
        Settings.saveIntValue(context, "selectedDifficulty", 7);
        // Pausing and resuming reads the preferences again, so the 7 takes effect without
        // rebuilding the activity.
        controller.pause().resume();
        assertTrue(((RadioButton) activity.findViewById(R.id.medium)).isChecked());
    }

    @Test
    public void backMovesTheTaskToTheBack() {
        OptionActivity activity = Robolectric.setupActivity(OptionActivity.class);
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void getLanguagePrefersTheLocalesLanguageThenEnglish() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("en", OptionActivity.getLanguage(context).code);
        // Under a French locale with only "en" in the table, the choice falls back to English.
        RuntimeEnvironment.setQualifiers("fr");
        assertEquals("en", OptionActivity.getLanguage(context).code);

        // Opens the same file the app's database class uses, already created and seeded by the
        // calls above, and adds a "fr" row that the next lookup then prefers.
        SQLiteDatabase db = context.openOrCreateDatabase("wordsearch.db", 0, null);
        ContentValues french = new ContentValues();
        french.put("code", "fr");
        db.insert("languages", null, french);
        db.close();
        assertEquals("fr", OptionActivity.getLanguage(context).code);
    }
}
