/*
 * Sets up the start screen: a wheel of word categories, three difficulty radio buttons and a start
 * button that launches the game. onCreate parses a bundled JSON settings asset into the static
 * categoryList and settingsBean, sizes the wheel from that list and wires the listeners. onResume
 * restores the last saved difficulty and category and re-enables the controls. Pressing start
 * plays a bouncing animation that shows a loading circle and disables every control, and when the
 * animation ends startGame saves both choices and opens GameActivity with the chosen category
 * name. Because the list, settings bean and selected index are static, other classes can read them
 * after this activity has filled them.
 */
package net.zennomex.trimax.android.wordsearch2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.appsgeyser.sdk.AppsgeyserSDK;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import net.zennomex.trimax.android.wordsearch2.R;
import net.zennomex.trimax.android.wordsearch2.base.BaseActivity;
import net.zennomex.trimax.android.wordsearch2.bean.CategoryBean;
import net.zennomex.trimax.android.wordsearch2.bean.SettingsBean;
import net.zennomex.trimax.android.wordsearch2.category.Category;
import net.zennomex.trimax.android.wordsearch2.category.Language;
import net.zennomex.trimax.android.wordsearch2.category.Settings;
import net.zennomex.trimax.android.wordsearch2.category.WSDatabase;
import net.zennomex.trimax.android.wordsearch2.game.SoundPlayer;
import net.zennomex.trimax.android.wordsearch2.ui.LoadingCircle;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class implements the Option activity that allows the user to choose
 * between 3 possible difficulties, and start the game with the selected
 * category and difficulty.
 *
 */
public class OptionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by getCategoryList on every onCreate. CategoryAdapter reads it directly, so the
     * wheel's items and count always follow its current contents.
     */
    public static ArrayList<CategoryBean> categoryList = new ArrayList<CategoryBean>();
    /**
     * A new bean is created on each parse once the categories array has been read. If a later
     * field is missing, the parse stops and the bean stays partly filled.
     */
    public static SettingsBean settingsBean;
    /**
     * Set in startGame to the wheel index that was being played, which equals the position of that
     * category in categoryList.
     */
    public static int selectedCategoryNo = 0;
    private List<Category> categories;
    LinearLayout llRoot;
    private WheelView wheel;
    private ImageButton startButton;
    private LoadingCircle loadingCircle;
    private View loadingBg;

    /**
     * Initialize the Option Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        // Must be assigned before setCategoryList runs, because getCategoryList passes it to
        // loadBgSplash to draw the menu background.
        llRoot = (LinearLayout) findViewById(R.id.llRoot);

        // Construct the ActionBar title
        LinearLayout container = (LinearLayout) findViewById(R.id.title_container);
        constructTitle(container);

        // Setup the category list
        setCategoryList();

        // Init sounds if necessary
        SoundPlayer.initSounds(this);

        startButton = (ImageButton) findViewById(R.id.btn_start_game);
        startButton.setSoundEffectsEnabled(false);
        final Animation anim = AnimationUtils.loadAnimation(this,
                R.anim.button_anim);
        // Makes the button overshoot and settle with a damped cosine; see BounceInterpolator for
        // worked values.
        BounceInterpolator interpolator = new BounceInterpolator(.2, 20);
        anim.setInterpolator(interpolator);

        // Start game button
        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(OptionActivity.this, R.raw.click);


                // Set inside the click so the animation always ends in startGame. Disabling the
                // start button in onAnimationStart stops further taps while the game activity is
                // loading.
                anim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Show the loading circle
                        loadingBg.setVisibility(View.VISIBLE);
                        loadingCircle.setVisibility(View.VISIBLE);
                        loadingCircle.startAnim();

                        // Disable the widgets
                        findViewById(R.id.easy).setEnabled(false);
                        findViewById(R.id.medium).setEnabled(false);
                        findViewById(R.id.difficult).setEnabled(false);
                        wheel.setEnabled(false);
                        startButton.setEnabled(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Launch the Game Activity after the animation ended
                        startGame();
                    }
                });

                // The game starts only after this animation finishes, through onAnimationEnd.
                startButton.startAnimation(anim);

            }
        });

        RadioButton easy = (RadioButton) findViewById(R.id.easy);
        RadioButton medium = (RadioButton) findViewById(R.id.medium);
        RadioButton difficult = (RadioButton) findViewById(R.id.difficult);
        easy.setTypeface(regularTypeface);
        medium.setTypeface(regularTypeface);
        difficult.setTypeface(regularTypeface);
        easy.setOnCheckedChangeListener(this);
        medium.setOnCheckedChangeListener(this);
        difficult.setOnCheckedChangeListener(this);

        // These views are looked up last. They are used only inside the click animation and in
        // onResume, which runs after onCreate.
        loadingCircle = (LoadingCircle) findViewById(R.id.loader);
        loadingBg = findViewById(R.id.loader_bg);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Play the sound if the button has been checked
        if (isChecked) {
            // Checking one button in the group unchecks another, which reports isChecked false.
            // Only the newly checked button plays the click, so the sound plays once per change.
            SoundPlayer.playSound(OptionActivity.this, R.raw.click);
        }
    }

    @Override
    public void onBackPressed() {
        // Moves the task to the background instead of finishing, so this activity and its parsed
        // static data stay in memory.
        moveTaskToBack(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppsgeyserSDK.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set the selected difficulty
        int selectedDifficulty = Settings.getIntValue(this,
                "selectedDifficulty", 1);
        // Stored values are 0, 1 or 2. Any other value, and the default of 1, select medium.
        int toSelect = R.id.medium;

        switch (selectedDifficulty) {
            case 0:
                toSelect = R.id.easy;
                break;
            case 1:
                toSelect = R.id.medium;
                break;
            case 2:
                toSelect = R.id.difficult;
                break;
        }

        ((RadioButton) findViewById(toSelect)).setChecked(true);

        // Set the selected category
        int selectedCategory = Settings.getIntValue(this,
                "selectedCategoryId", 2);
        // The saved wheel index comes from startGame. The default of 2 points at the third
        // category.
        wheel.setCurrentItem(selectedCategory);

        // Undoes what the launch animation did, so returning from GameActivity leaves the screen
        // usable. The null checks cover views that were never found.
        if (loadingBg != null)
            loadingBg.setVisibility(View.GONE);

        if (loadingCircle != null)
            loadingCircle.setVisibility(View.GONE);

        findViewById(R.id.easy).setEnabled(true);
        findViewById(R.id.medium).setEnabled(true);
        findViewById(R.id.difficult).setEnabled(true);
        startButton.setEnabled(true);
        wheel.setEnabled(true);

        AppsgeyserSDK.onResume(this);
    }

    /**
     * This method will set up the list of categories
     */
    private void setCategoryList() {
        // Set up the category list
        getCategoryList();
        wheel = (WheelView) findViewById(R.id.wheel);
        wheel.setInterpolator(new AccelerateDecelerateInterpolator());
        // With step 1 the numeric range is 0 to the list size, but CategoryAdapter overrides the
        // item count with the list size itself.
        CategoryAdapter adapter = new CategoryAdapter(this, categoryList.size(),
                1);
        wheel.setViewAdapter(adapter);
        // A provisional position only; onResume replaces it with the saved category.
        wheel.setCurrentItem(1);
    }

    /**
     * This method will take the selected settings, save them and start the
     * game activity with the selected category
     */
    private void startGame() {
        RadioGroup rd = (RadioGroup) findViewById(R.id.group);
        int selectedRadio = rd.getCheckedRadioButtonId();
        // Medium is used if the group reports no checked button.
        int difficulty = 1;

        switch (selectedRadio) {
            case R.id.easy:
                difficulty = 0;
                break;
            case R.id.medium:
                difficulty = 1;
                break;
            case R.id.difficult:
                difficulty = 2;
                break;
        }

        // Save the game settings
        Settings.saveIntValue(this, "selectedDifficulty", difficulty);
        Settings.saveIntValue(this, "selectedCategoryId",
                wheel.getCurrentItem());
        // Needs a non-empty categoryList with the wheel index inside it, which holds only when the
        // JSON parse produced categories.
        CategoryBean cat = categoryList.get(wheel.getCurrentItem());
        selectedCategoryNo = wheel.getCurrentItem();

        final Intent intent = new Intent(this, GameActivity.class);

        intent.putExtra("selectedCategoryName",
                cat.getCategoryName());
        startActivity(intent);
    }

    /**
     * Get Category List from the JSON settings asset
     */
    private void getCategoryList() {
        String settingJson = loadJSONFromAsset();
        try {
            JSONObject settingJsonObj = new JSONObject(settingJson);
            JSONArray categoriesArray = settingJsonObj.getJSONArray("categories");

            settingsBean = new SettingsBean();
            // The list is static and survives activity recreation, so it is cleared first to avoid
            // adding each category twice.
            categoryList.clear();

            for (int i = 0; i < categoriesArray.length(); i++) {
                JSONObject categoryObj = categoriesArray.getJSONObject(i);
                CategoryBean bean = new CategoryBean();
                bean.setCategoryName(categoryObj.getString("categoryName"));

                JSONArray categoryWordsArray = categoryObj.getJSONArray("categoryWords");
                ArrayList<String> categoryWordsList = new ArrayList<String>();
                for (int j = 0; j < categoryWordsArray.length(); j++) {
                    try {
                        // Keeps only the first space-separated token of each word, so "blue whale"
                        // is stored as "blue".
                        categoryWordsList.add(categoryWordsArray.getJSONObject(j).getString("word").split(" ")[0]);
                    } catch (Exception e) {
                        categoryWordsList.add(categoryWordsArray.getJSONObject(j).getString("word"));
                    }
                }
                bean.setCategoryWords(categoryWordsList);
                categoryList.add(bean);
            }

            settingsBean.setCategoryList(categoryList);
            settingsBean.setBackgroundMenu(settingJsonObj.getString("backgroundMenu"));
            settingsBean.setBackgroundSplash(settingJsonObj.getString("backgroundSplash"));
            settingsBean.setAppName(settingJsonObj.getString("name"));
            settingsBean.setAppIcon(settingJsonObj.getString("icon"));
            settingsBean.setColorPrimary(settingJsonObj.getJSONObject("themeColors").getString("colorPrimary"));
            settingsBean.setColorPrimaryDark(settingJsonObj.getJSONObject("themeColors").getString("colorPrimaryDark"));
            settingsBean.setColorAccent(settingJsonObj.getJSONObject("themeColors").getString("colorAccent"));
            // Strips spaces and commas and uppercases the rest, so "a, b, c" becomes "ABC".
            settingsBean.setAlphabet(settingJsonObj.getString("alphabet").replaceAll(" |,", "").trim().toUpperCase());

            loadBgSplash(settingJsonObj.getString("backgroundMenu"), llRoot);
            setStatusbarColor(settingsBean.getColorPrimaryDark());

        } catch (Exception e) {
            // Any missing key or malformed JSON is only logged. Categories parsed before the
            // failure stay in the list, and later settings are left unset.
            e.printStackTrace();
        }

    }

    /**
     * To get the bundled built-in default language (either "en" or app's locale
     * language)
     *
     * @param context The context used to read the locale and open the database
     * @return The selected language
     */
    public static Language getLanguage(Context context) {
        // Picks the built-in language whose code matches the device locale's language code. If
        // none matches, it falls back to "en".
        final String langCode = context.getResources().getConfiguration().locale
                .getLanguage();
        final WSDatabase wsd = new WSDatabase(context);

        // The database is opened only for the language query and closed right after it.
        wsd.open();

        final List<Language> builtInLanguages = wsd.getAvailableLanguages();

        wsd.close();

        Language foundLang = null;

        // An exact match ends the loop. "en" is only remembered, so a match found later still
        // replaces it. With locale "fr" and languages [en, de], the result is en. It is null if
        // neither code is present.
        for (final Language lang : builtInLanguages) {
            if (lang.code.equals(langCode)) {
                foundLang = lang;
                break;
            } else if (lang.code.equals("en")) {
                foundLang = lang;
            }
        }

        return (foundLang);
    }


    /**
     * This class implements the Category Adapter for the wheel selector
     *
     */
    private class CategoryAdapter extends NumericWheelAdapter {

        /**
         * The numeric range is 0 to maxValue divided by step. Text and count come from the
         * overrides below, not from this range.
         */
        public CategoryAdapter(Context context, int maxValue, int step) {
            super(context, 0, maxValue / step);

            setItemResource(R.layout.category_list_item);
            setItemTextResource(R.id.txt);
        }


        /**
         * Add the text corresponding to the current category item
         */
        @Override
        public CharSequence getItemText(int index) {
            // The wheel position is used directly as an index into categoryList.
            return categoryList.get(index).getCategoryName();
        }

        /**
         * Get the maximum count of categories
         */
        @Override
        public int getItemsCount() {
            // Reading the list size here keeps the wheel in step with the list after
            // getCategoryList refills it.
            return (categoryList.size());
        }
    }

    /**
     * Maps animation time t in 0 to 1 to 1 minus e^(-t/amplitude) times cos(frequency times t).
     * The output starts at 0 and oscillates around 1 with a shrinking swing.
     */
    class BounceInterpolator implements Interpolator {
        double mAmplitude = 1;
        double mFrequency = 10;

        BounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            // With amplitude 0.2 and frequency 20: t=0 gives 0. At t≈0.157, cos is 0 and the value
            // is 1. At t≈0.314, e^-1.57≈0.208 and cos=-1, so the value is about 1.21, an
            // overshoot. At t=1 the value is about 0.997.
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }
}
