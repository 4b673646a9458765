package com.sydero.astromusicplus;

public final class R {

    public static final class attr {
        public static final int maxValue = 0x7f020000;
        public static final int minValue = 0x7f020001;
    }

    public static final class color {
        public static final int AliceBlue = 0x7f030000;
        public static final int AntiqueWhite = 0x7f030001;
        public static final int Aqua = 0x7f030002;
        public static final int Aquamarine = 0x7f030003;
        public static final int Azure = 0x7f030004;
        public static final int Beige = 0x7f030005;
        public static final int Bisque = 0x7f030006;
        public static final int Black = 0x7f030007;
        public static final int BlanchedAlmond = 0x7f030008;
        public static final int Blue = 0x7f030009;
        public static final int BlueViolet = 0x7f03000a;
        public static final int Brown = 0x7f03000b;
        public static final int BurlyWood = 0x7f03000c;
        public static final int CadetBlue = 0x7f03000d;
        public static final int Chartreuse = 0x7f03000e;
        public static final int Chocolate = 0x7f03000f;
        public static final int Coral = 0x7f030010;
        public static final int CornflowerBlue = 0x7f030011;
        public static final int Cornsilk = 0x7f030012;
        public static final int Crimson = 0x7f030013;
        public static final int Cyan = 0x7f030014;
        public static final int DarkBlue = 0x7f030015;
        public static final int DarkCyan = 0x7f030016;
        public static final int DarkGoldenrod = 0x7f030017;
        public static final int DarkGray = 0x7f030018;
        public static final int DarkGreen = 0x7f030019;
        public static final int DarkKhaki = 0x7f03001a;
        public static final int DarkMagenta = 0x7f03001b;
        public static final int DarkOliveGreen = 0x7f03001c;
        public static final int DarkOrange = 0x7f03001d;
        public static final int DarkOrchid = 0x7f03001e;
        public static final int DarkRed = 0x7f03001f;
        public static final int DarkSalmon = 0x7f030020;
        public static final int DarkSeaGreen = 0x7f030021;
        public static final int DarkSlateBlue = 0x7f030022;
        public static final int DarkSlateGray = 0x7f030023;
        public static final int DarkTurquoise = 0x7f030024;
        public static final int DarkViolet = 0x7f030025;
        public static final int DeepPink = 0x7f030026;
        public static final int DeepSkyBlue = 0x7f030027;
        public static final int DimGray = 0x7f030028;
        public static final int DodgerBlue = 0x7f030029;
        public static final int FireBrick = 0x7f03002a;
        public static final int FloralWhite = 0x7f03002b;
        public static final int ForestGreen = 0x7f03002c;
        public static final int Fuchsia = 0x7f03002d;
        public static final int Gainsboro = 0x7f03002e;
        public static final int GhostWhite = 0x7f03002f;
        public static final int Gold = 0x7f030030;
        public static final int Goldenrod = 0x7f030031;
        public static final int Gray = 0x7f030032;
        public static final int Green = 0x7f030033;
        public static final int GreenYellow = 0x7f030034;
        public static final int Honeydew = 0x7f030035;
        public static final int HotPink = 0x7f030036;
        public static final int IndianRed = 0x7f030037;
        public static final int Indigo = 0x7f030038;
        public static final int Ivory = 0x7f030039;
        public static final int Khaki = 0x7f03003a;
        public static final int Lavender = 0x7f03003b;
        public static final int LavenderBlush = 0x7f03003c;
        public static final int LawnGreen = 0x7f03003d;
        public static final int LemonChiffon = 0x7f03003e;
        public static final int LightBlue = 0x7f03003f;
        public static final int LightCoral = 0x7f030040;
        public static final int LightCyan = 0x7f030041;
        public static final int LightGoldenrodYellow = 0x7f030042;
        public static final int LightGreen = 0x7f030043;
        public static final int LightGrey = 0x7f030044;
        public static final int LightPink = 0x7f030045;
        public static final int LightSalmon = 0x7f030046;
        public static final int LightSeaGreen = 0x7f030047;
        public static final int LightSkyBlue = 0x7f030048;
        public static final int LightSlateGray = 0x7f030049;
        public static final int LightSteelBlue = 0x7f03004a;
        public static final int LightYellow = 0x7f03004b;
        public static final int Lime = 0x7f03004c;
        public static final int LimeGreen = 0x7f03004d;
        public static final int Linen = 0x7f03004e;
        public static final int Magenta = 0x7f03004f;
        public static final int Maroon = 0x7f030050;
        public static final int MediumAquamarine = 0x7f030051;
        public static final int MediumBlue = 0x7f030052;
        public static final int MediumOrchid = 0x7f030053;
        public static final int MediumPurple = 0x7f030054;
        public static final int MediumSeaGreen = 0x7f030055;
        public static final int MediumSlateBlue = 0x7f030056;
        public static final int MediumSpringGreen = 0x7f030057;
        public static final int MediumTurquoise = 0x7f030058;
        public static final int MediumVioletRed = 0x7f030059;
        public static final int MidnightBlue = 0x7f03005a;
        public static final int MintCream = 0x7f03005b;
        public static final int MistyRose = 0x7f03005c;
        public static final int Moccasin = 0x7f03005d;
        public static final int NavajoWhite = 0x7f03005e;
        public static final int Navy = 0x7f03005f;
        public static final int OldLace = 0x7f030060;
        public static final int Olive = 0x7f030061;
        public static final int OliveDrab = 0x7f030062;
        public static final int Orange = 0x7f030063;
        public static final int OrangeRed = 0x7f030064;
        public static final int Orchid = 0x7f030065;
        public static final int PaleGoldenrod = 0x7f030066;
        public static final int PaleGreen = 0x7f030067;
        public static final int PaleTurquoise = 0x7f030068;
        public static final int PaleVioletRed = 0x7f030069;
        public static final int PapayaWhip = 0x7f03006a;
        public static final int PeachPuff = 0x7f03006b;
        public static final int Peru = 0x7f03006c;
        public static final int Pink = 0x7f03006d;
        public static final int Plum = 0x7f03006e;
        public static final int PowderBlue = 0x7f03006f;
        public static final int Purple = 0x7f030070;
        public static final int Red = 0x7f030071;
        public static final int RosyBrown = 0x7f030072;
        public static final int RoyalBlue = 0x7f030073;
        public static final int SaddleBrown = 0x7f030074;
        public static final int Salmon = 0x7f030075;
        public static final int SandyBrown = 0x7f030076;
        public static final int SeaGreen = 0x7f030077;
        public static final int Seashell = 0x7f030078;
        public static final int Sienna = 0x7f030079;
        public static final int Silver = 0x7f03007a;
        public static final int SkyBlue = 0x7f03007b;
        public static final int SlateBlue = 0x7f03007c;
        public static final int SlateGray = 0x7f03007d;
        public static final int Snow = 0x7f03007e;
        public static final int SpringGreen = 0x7f03007f;
        public static final int SteelBlue = 0x7f030080;
        public static final int Tan = 0x7f030081;
        public static final int Teal = 0x7f030082;
        public static final int Thistle = 0x7f030083;
        public static final int Tomato = 0x7f030084;
        public static final int Turquoise = 0x7f030085;
        public static final int Violet = 0x7f030086;
        public static final int Wheat = 0x7f030087;
        public static final int White = 0x7f030088;
        public static final int WhiteSmoke = 0x7f030089;
        public static final int Yellow = 0x7f03008a;
        public static final int YellowGreen = 0x7f03008b;
        public static final int background_color = 0x7f03008c;
        public static final int blue_light = 0x7f03008d;
        public static final int border = 0x7f03008e;
        public static final int gray_color = 0x7f03008f;
        public static final int highlight_color = 0x7f030090;
        public static final int ic_launcher_background = 0x7f030091;
        public static final int label_background = 0x7f030092;
        public static final int main_color = 0x7f030093;
        public static final int sys_transp = 0x7f030094;
        public static final int text_hint = 0x7f030095;
        public static final int white_color = 0x7f030096;
    }

    public static final class drawable {
        public static final int bg = 0x7f050000;
        public static final int button_background = 0x7f050001;
        public static final int cleaw = 0x7f050002;
        public static final int diez = 0x7f050003;
        public static final int folder = 0x7f050004;
        public static final int gear = 0x7f050005;
        public static final int ic_launcher_original = 0x7f050006;
        public static final int pausw = 0x7f050007;
        public static final int plaw = 0x7f050008;

        public static final int rounded_container = 0x7f050009;
        public static final int shape_window_dim = 0x7f05000a;
    }

    public static final class dimen {
        public static final int colimn_width = 0x7f040000;
        public static final int label_margin = 0x7f040001;
        public static final int melody_preview_side = 0x7f040002;
        public static final int melody_preview_side_half = 0x7f040003;
        public static final int menu_button_height = 0x7f040004;
        public static final int menu_button_margin = 0x7f040005;
    }

    public static final class id {
        public static final int VD = 0x7f060000;
        public static final int back = 0x7f060001;
        public static final int back_button = 0x7f060002;
        public static final int btnNo = 0x7f060003;
        public static final int btnYes = 0x7f060004;
        public static final int clear = 0x7f060005;
        public static final int current_value = 0x7f060006;
        public static final int exit_button = 0x7f060007;
        public static final int folder_button = 0x7f060008;
        public static final int label_layout = 0x7f060009;
        public static final int label_text = 0x7f06000a;
        public static final int mainmenu = 0x7f06000b;
        public static final int max_value = 0x7f06000c;
        public static final int melodies_grid = 0x7f06000d;
        public static final int melodies_radiogroup = 0x7f06000e;
        public static final int melodySaveName = 0x7f06000f;
        public static final int melody_preview = 0x7f060010;
        public static final int melody_text = 0x7f060011;
        public static final int menu_layout = 0x7f060012;
        public static final int min_value = 0x7f060013;
        public static final int music_pack = 0x7f060014;
        public static final int music_text = 0x7f060015;
        public static final int new_button = 0x7f060016;
        public static final int open_button = 0x7f060017;
        public static final int open_wrapper = 0x7f060018;
        public static final int play = 0x7f060019;
        public static final int popup_element = 0x7f06001a;
        public static final int radio_bells = 0x7f06001b;
        public static final int radio_pluck = 0x7f06001c;
        public static final int radio_techy = 0x7f06001d;
        public static final int radio_toy_piano = 0x7f06001e;
        public static final int relativeLayout1 = 0x7f06001f;
        public static final int save_button = 0x7f060020;
        public static final int seek_bar = 0x7f060021;
        public static final int settings_button = 0x7f060022;
        public static final int soundpack_text = 0x7f060023;
        public static final int textView1 = 0x7f060024;
    }

    public static final class layout {
        public static final int dialog_slider = 0x7f070000;
        public static final int export_dialog = 0x7f070001;
        public static final int grid_item_melody = 0x7f070002;
        public static final int main = 0x7f070003;
        public static final int open = 0x7f070004;
        public static final int popup_menu = 0x7f070005;
        public static final int preferences = 0x7f070006;
        public static final int save_dialog = 0x7f070007;
        public static final int soundlib_dialog = 0x7f070008;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f080000;
        public static final int ic_launcher_foreground = 0x7f080001;
        public static final int ic_launcher_round = 0x7f080002;

    }

    public static final class string {
        public static final int app_name = 0x7f090000;
        public static final int bells = 0x7f090001;
        public static final int cancel = 0x7f090002;
        public static final int clear_dialog = 0x7f090003;
        public static final int clear_string = 0x7f090004;
        public static final int close = 0x7f090005;
        public static final int continue_button = 0x7f090006;
        public static final int dialog_title = 0x7f090007;
        public static final int empty_name = 0x7f090008;
        public static final int empty_project = 0x7f090009;
        public static final int exit = 0x7f09000a;
        public static final int exit_string = 0x7f09000b;
        public static final int export = 0x7f09000c;
        public static final int export_options = 0x7f09000d;
        public static final int export_path_hint = 0x7f09000e;
        public static final int main_category = 0x7f09000f;
        public static final int menu = 0x7f090010;
        public static final int new_loop_question = 0x7f090011;
        public static final int new_track = 0x7f090012;
        public static final int no = 0x7f090013;
        public static final int open = 0x7f090014;
        public static final int open_dialog_title = 0x7f090015;
        public static final int pitch_volume_title = 0x7f090016;
        public static final int play_volume_title = 0x7f090017;
        public static final int pluck = 0x7f090018;
        public static final int rater_later = 0x7f090019;
        public static final int rater_no = 0x7f09001a;
        public static final int rater_question = 0x7f09001b;
        public static final int rater_title = 0x7f09001c;
        public static final int rater_yes = 0x7f09001d;
        public static final int save = 0x7f09001e;
        public static final int save_message_text = 0x7f09001f;
        public static final int settings = 0x7f090020;
        public static final int soundpack = 0x7f090021;
        public static final int summary = 0x7f090022;
        public static final int summary_pitch = 0x7f090023;
        public static final int summary_play = 0x7f090024;
        public static final int techy = 0x7f090025;
        public static final int time_prefix = 0x7f090026;
        public static final int toy_piano = 0x7f090027;
        public static final int track_hint = 0x7f090028;
        public static final int volume_category = 0x7f090029;
        public static final int yes = 0x7f09002a;
    }

    public static final class style {
        public static final int Animation = 0x7f0a0000;
        public static final int CustomDialog = 0x7f0a0001;
        public static final int PreferenceScreen = 0x7f0a0002;
    }

    public static final class xml {
        public static final int griw_view = 0x7f0c0000;
        public static final int preferences = 0x7f0c0001;
    }

    public static final class anim {
        public static final int appear = 0x7f010000;
        public static final int bottom_slide_in = 0x7f010001;
        public static final int bottom_slide_out = 0x7f010002;
        public static final int disappear = 0x7f010003;
        public static final int hold = 0x7f010004;
        public static final int in_from_left = 0x7f010005;
        public static final int in_from_right = 0x7f010006;
        public static final int out_to_left = 0x7f010007;
        public static final int out_to_right = 0x7f010008;
        public static final int right_slide_in = 0x7f010009;
        public static final int right_slide_out = 0x7f01000a;
        public static final int top_slide_in = 0x7f01000b;
        public static final int top_slide_out = 0x7f01000c;
    }

    public static final class styleable {
        public static final int[] com_sydero_wmusic_SeekBarPreference = {0x7f020000, 0x7f020001};
        public static final int com_sydero_wmusic_SeekBarPreference_maxValue = 0;
        public static final int com_sydero_wmusic_SeekBarPreference_minValue = 1;
    }
}
