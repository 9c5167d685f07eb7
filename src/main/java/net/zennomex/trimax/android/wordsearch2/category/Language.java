package net.zennomex.trimax.android.wordsearch2.category;

/**
 * A language of the app's database
 */
public class Language {

    /**
     * Primary key of the languages table, so each code appears there at most once.
     */
    public String code;
}
