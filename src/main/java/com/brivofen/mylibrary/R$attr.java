/*
 * Holds integer resource ids for the library's custom view attributes. R$styleable repeats these
 * same values in its arrays, so each id here must match its entry there.
 */
package com.brivofen.mylibrary;

public final class R$attr {
    public static final int borderColor = 2130968713;
    public static final int borderSpace = 2130968716;
    public static final int borderWidth = 2130968717;
    /**
     * Each corner has one radius plus separate _x and _y values, and YLCircleImageView reads all
     * three per corner through the indices in R$styleable.
     */
    public static final int bottomLeftRadius = 2130968720;
    public static final int bottomLeftRadius_x = 2130968721;
    public static final int bottomLeftRadius_y = 2130968722;
    public static final int bottomRightRadius = 2130968724;
    public static final int bottomRightRadius_x = 2130968725;
    public static final int bottomRightRadius_y = 2130968726;
    /**
     * center_vertical_in_row and row_height are the two attributes that make up the LabelLayout
     * set.
     */
    public static final int center_vertical_in_row = 2130968777;
    public static final int gradient = 2130969047;
    public static final int gradientColorArray = 2130969048;
    /**
     * maxProgress, progress, the progressbar colors, strokeWidth, text attributes and the gradient
     * pair form the CircularProgressBar set.
     */
    public static final int maxProgress = 2130969281;
    public static final int p_radius = 2130969438;
    public static final int progress = 2130969490;
    public static final int progressbarBackgroundColor = 2130969493;
    public static final int progressbarColor = 2130969494;
    public static final int radius = 2130969503;
    public static final int row_height = 2130969535;
    public static final int strokeWidth = 2130969678;
    public static final int text = 2130969730;
    public static final int textColor = 2130969760;
    public static final int textSize = 2130969772;
    public static final int topLeftRadius = 2130969857;
    public static final int topLeftRadius_x = 2130969858;
    public static final int topLeftRadius_y = 2130969859;
    public static final int topRightRadius = 2130969860;
    public static final int topRightRadius_x = 2130969861;
    public static final int topRightRadius_y = 2130969862;
    public static final int yl_scaleType = 2130969931;

    /**
     * The private constructor stops anyone from creating an instance of this constant holder.
     */
    private R$attr() {
    }
}
