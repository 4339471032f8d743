/*
 * Gives sixteen names the distinct int values 2130837504 through 2130837519, one per field and
 * rising in declaration order, none of them shared with Dimens. Eight are blank finals filled by
 * the static block, so only the other eight are copied by the compiler into code that reads them.
 */
package app.resources;

public final class Drawables {
    public static final int design_appbar_state_list_animator = 2130837504;
    /**
     * This and the next field take 2130837505 and 2130837506 from the static block, sitting
     * between the inline 2130837504 above and 2130837507 below, so neither can be a switch case
     * label.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int mtrl_btn_state_list_anim = 2130837507;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837508;
    public static final int mtrl_card_state_list_anim = 2130837509;
    public static final int mtrl_chip_state_list_anim = 2130837510;
    public static final int mtrl_extended_fab_extend_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_shrink_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator = 2130837515;
    public static final int mtrl_fab_hide_motion_spec = 2130837516;
    public static final int mtrl_fab_show_motion_spec = 2130837517;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_extended_fab_extend_motion_spec = 2130837511;
        mtrl_extended_fab_hide_motion_spec = 2130837512;
        mtrl_extended_fab_show_motion_spec = 2130837513;
        mtrl_extended_fab_shrink_motion_spec = 2130837514;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837518;
        mtrl_fab_transformation_sheet_expand_spec = 2130837519;
    }
}
