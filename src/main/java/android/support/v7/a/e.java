/*
 * Maps names to fixed int identifiers that all share the upper half 0x7f08, with the low half
 * rising by one in the alphabetical order of the names. Most fields are compile-time constants, so
 * javac copies their values into any class that reads them. Six are blank finals set in the static
 * block instead, so readers load those from this class at run time, which runs its initializer
 * first. No method reads or changes the fields.
 */
package android.support.v7.a;

/**
 * The class is final, so it cannot be subclassed, and it declares only static fields, which are
 * read through the class name.
 */
public final class e {
    public static final int abc_action_bar_default_height_material = 0x7f080000;
    public static final int abc_action_bar_default_padding_material = 0x7f080001;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080002;
    public static final int abc_action_bar_progress_bar_size = 0x7f080003;
    /**
     * This field is declared without a value, so it must be assigned exactly once in the static
     * block below; compilation fails if that assignment is removed.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080006;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080007;
    public static final int abc_action_button_min_height_material = 0x7f080008;
    public static final int abc_action_button_min_width_material = 0x7f080009;
    public static final int abc_action_button_min_width_overflow_material = 0x7f08000a;
    public static final int abc_button_inset_horizontal_material = 0x7f08000b;
    public static final int abc_button_inset_vertical_material = 0x7f08000c;
    public static final int abc_button_padding_horizontal_material = 0x7f08000d;
    public static final int abc_button_padding_vertical_material = 0x7f08000e;
    /**
     * This is another blank final; its value 0x7f08000f, assigned below, fills the step between
     * 0x7f08000e and 0x7f080010.
     */
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 0x7f080010;
    public static final int abc_control_inset_material = 0x7f080011;
    public static final int abc_control_padding_material = 0x7f080012;
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080015;
    public static final int abc_panel_menu_list_width = 0x7f080016;
    public static final int abc_search_view_preferred_width;
    public static final int abc_search_view_text_min_width = 0x7f080018;
    public static final int abc_text_size_body_1_material = 0x7f080019;
    public static final int abc_text_size_body_2_material = 0x7f08001a;
    public static final int abc_text_size_button_material = 0x7f08001b;
    public static final int abc_text_size_caption_material = 0x7f08001c;
    public static final int abc_text_size_display_1_material = 0x7f08001d;
    public static final int abc_text_size_display_2_material = 0x7f08001e;
    public static final int abc_text_size_display_3_material = 0x7f08001f;
    public static final int abc_text_size_display_4_material = 0x7f080020;
    public static final int abc_text_size_headline_material = 0x7f080021;
    public static final int abc_text_size_large_material = 0x7f080022;
    public static final int abc_text_size_medium_material = 0x7f080023;
    public static final int abc_text_size_menu_material = 0x7f080024;
    public static final int abc_text_size_small_material = 0x7f080025;
    public static final int abc_text_size_subhead_material = 0x7f080026;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080027;
    public static final int abc_text_size_title_material = 0x7f080028;
    public static final int abc_text_size_title_material_toolbar = 0x7f080029;
    /**
     * The low half jumps from 0x0029 above to 0x002f here, so this class assigns no field
     * 0x7f08002a through 0x7f08002e.
     */
    public static final int dialog_fixed_height_major = 0x7f08002f;
    public static final int dialog_fixed_height_minor = 0x7f080030;
    public static final int dialog_fixed_width_major = 0x7f080031;
    public static final int dialog_fixed_width_minor = 0x7f080032;
    public static final int disabled_alpha_material_dark = 0x7f080033;
    public static final int disabled_alpha_material_light = 0x7f080034;

    static {
        // These assignments run once, on first initialization. These fields are not constant
        // variables, so unlike the others they cannot serve as switch case labels.
        abc_action_bar_stacked_max_height = 0x7f080004;
        abc_action_bar_stacked_tab_max_width = 0x7f080005;
        abc_config_prefDialogWidth = 0x7f08000f;
        abc_dropdownitem_icon_width = 0x7f080013;
        abc_dropdownitem_text_padding_left = 0x7f080014;
        abc_search_view_preferred_width = 0x7f080017;
    }
}
