/*
 * Holds the app's settings as read from the settings asset: a list of categories, the names of the
 * background and icon assets, the app name, three colours and an alphabet, all kept as plain
 * strings. Each value is filled through its setter, and of these fields only the darker primary
 * colour has a getter, so that is the one value other code can read back from here.
 */
package net.zennomex.trimax.android.wordsearch2.bean;

import java.util.ArrayList;

/**
 * The app's settings read from the settings asset
 */
public class SettingsBean {

    private ArrayList<CategoryBean> categoryList;
    private String backgroundMenu;
    private String backgroundSplash;
    private String appName;
    private String appIcon;
    private String colorPrimary;
    private String colorPrimaryDark;
    private String colorAccent;
    private String alphabet;

    public void setCategoryList(ArrayList<CategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setBackgroundMenu(String backgroundMenu) {
        this.backgroundMenu = backgroundMenu;
    }

    public void setBackgroundSplash(String backgroundSplash) {
        this.backgroundSplash = backgroundSplash;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    /**
     * Returns null until setColorPrimaryDark has been called.
     */
    public String getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public void setColorPrimaryDark(String colorPrimaryDark) {
        this.colorPrimaryDark = colorPrimaryDark;
    }

    public void setColorAccent(String colorAccent) {
        this.colorAccent = colorAccent;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }
}
