/*
 * Defines widget type codes as constants only. The four-digit string codes start with the two
 * digits of the group named in the comment above their block (02xx, 05xx, 06xx, 07xx, 11xx, 12xx),
 * and a separate set of int codes runs from 1 to 5. Nothing here maps a code to a widget.
 */
package com.garrafen.whj_learn.moudle.hudong.bean;

public class WidgetBean {

    public static final String TEXT_SHOW_VIEW = "0000";
    /**
     * These int codes do not share a numbering with the string codes, so a value must be compared
     * against a constant of its own type.
     */
    public static final int CHECKBOX = 1;
    public static final int RADIO_BUTTON = 2;
    public static final int EDITTEXT = 3;
    public static final int SEEKBAR = 4;
    public static final int GROUP = 5;

    //0200     日期选择
    public static final String DATE_YMD = "0201";
    public static final String DATE_Y = "0202";
    public static final String DATE_YM = "0203";
    public static final String DATE_YMDH = "0204";
    public static final String DATE_YMDHM = "0205";
    public static final String DATE_YMDHMS = "0206";
    public static final String DATE_HM = "0207";
    public static final String DATE_HMS = "0208";

    //0500     弹窗选择
    public static final String POPUP_DIALOG = "0501";
    public static final String POPUP_DIALOG_MULTI = "0502";

    //0600    开关按钮
    public static final String SWITCH_BUTTON = "0601";
    public static final String SWITCH_BUTTON_NOTEXT = "0602";

    //0700    星级选择
    public static final String STAR = "0701";

    //1100    矩阵选择
    public static final String LIST_1_TITLE = "1101";
    public static final String LIST_2_TITLE = "1102";
    public static final String LIST_3_TITLE = "1103";
    //1200    时间选择
    public static final String LIST_DAY = "1201";
    public static final String LIST_MONTH = "1202";
    public static final String LIST_SEASON = "1203";
    public static final String LIST_YEAR = "1204";

}
