/*
 * Static fields that the guide screens share: each value is written by one screen and read by the
 * next screen when it starts, and it stays until it is overwritten.
 */
package app.guide.core;

/**
 * What the guide screens hand on: the language chosen on LangaugeActivity and the guide row
 * tapped on HotActivity, read by AllDetailsActivity.
 */
public class AppState {
    public static boolean english;
    public static boolean showDetails;
    public static String title;
    /**
     * This is the adapter position of the tapped row. The details page uses it as the index into
     * its text array, so position 3 shows entry 3 of guide_details_english or guide_details_hindi.
     */
    public static int selectedPosition;
}
