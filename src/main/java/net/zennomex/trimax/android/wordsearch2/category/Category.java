package net.zennomex.trimax.android.wordsearch2.category;

/**
 * A category of words
 */
public class Category {
}
