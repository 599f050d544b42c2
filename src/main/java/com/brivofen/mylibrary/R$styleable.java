/*
 * Maps each custom view's attributes to positions in an int array. A view passes the array to
 * obtainStyledAttributes and then reads each value by index. Each index constant is the position
 * of its attribute id within the array that shares its prefix.
 */
package com.brivofen.mylibrary;

public final class R$styleable {
    /**
     * Index 0 of CircularProgressBar holds the same value as R$attr.gradient. The same pairing by
     * name continues through index 10, textSize.
     */
    public static final int CircularProgressBar_gradient = 0;
    public static final int CircularProgressBar_gradientColorArray = 1;
    public static final int CircularProgressBar_maxProgress = 2;
    public static final int CircularProgressBar_p_radius = 3;
    public static final int CircularProgressBar_progress = 4;
    public static final int CircularProgressBar_progressbarBackgroundColor = 5;
    public static final int CircularProgressBar_progressbarColor = 6;
    public static final int CircularProgressBar_strokeWidth = 7;
    public static final int CircularProgressBar_text = 8;
    public static final int CircularProgressBar_textColor = 9;
    public static final int CircularProgressBar_textSize = 10;
    /**
     * In LabelLayout, index 0 holds the id for center_vertical_in_row and index 1 holds the id for
     * row_height.
     */
    public static final int LabelLayout_center_vertical_in_row = 0;
    public static final int LabelLayout_row_height = 1;
    /**
     * YLCircleImageView indices run from 0 to 16 across 17 entries. For example, array position 9
     * holds 2130969503, which equals R$attr.radius.
     */
    public static final int YLCircleImageView_borderColor = 0;
    public static final int YLCircleImageView_borderSpace = 1;
    public static final int YLCircleImageView_borderWidth = 2;
    public static final int YLCircleImageView_bottomLeftRadius = 3;
    public static final int YLCircleImageView_bottomLeftRadius_x = 4;
    public static final int YLCircleImageView_bottomLeftRadius_y = 5;
    public static final int YLCircleImageView_bottomRightRadius = 6;
    public static final int YLCircleImageView_bottomRightRadius_x = 7;
    public static final int YLCircleImageView_bottomRightRadius_y = 8;
    public static final int YLCircleImageView_radius = 9;
    public static final int YLCircleImageView_topLeftRadius = 10;
    public static final int YLCircleImageView_topLeftRadius_x = 11;
    public static final int YLCircleImageView_topLeftRadius_y = 12;
    public static final int YLCircleImageView_topRightRadius = 13;
    public static final int YLCircleImageView_topRightRadius_x = 14;
    public static final int YLCircleImageView_topRightRadius_y = 15;
    public static final int YLCircleImageView_yl_scaleType = 16;
    /**
     * The entries in each array are in ascending id order. Their positions must stay in step with
     * the index constants above, or a view reads the wrong attribute.
     */
    public static final int[] CircularProgressBar = {2130969047, 2130969048, 2130969281, 2130969438, 2130969490, 2130969493, 2130969494, 2130969678, 2130969730, 2130969760, 2130969772};
    public static final int[] LabelLayout = {2130968777, 2130969535};
    public static final int[] YLCircleImageView = {2130968713, 2130968716, 2130968717, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130969503, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969931};

    private R$styleable() {
    }
}
