package net.zennomex.trimax.android.wordsearch2.bean;

import java.util.ArrayList;

/**
 * A category of the settings asset: its name and its words
 */
public class CategoryBean {

    /**
     * Both fields stay null until their setters run, as there is no constructor that fills them.
     */
    private String categoryName;
    private ArrayList<String> categoryWords;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryWords(ArrayList<String> categoryWords) {
        this.categoryWords = categoryWords;
    }
}
