package com.mivevan.treasurehunt;

public final class R {
    public static final class anim {
        public static final int appear=0x7f040000;
        public static final int disappear=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int about_us_copyright_top=0x7f060016;

        public static final int about_us_height=0x7f060012;

        public static final int about_us_logo_height=0x7f060014;

        public static final int about_us_logo_top=0x7f060015;

        public static final int about_us_logo_width=0x7f060013;

        public static final int about_us_rate_height=0x7f060018;

        public static final int about_us_rate_top=0x7f060019;

        public static final int about_us_rate_width=0x7f060017;

        public static final int about_us_text_size=0x7f06001a;

        public static final int about_us_width=0x7f060011;

        public static final int audio_button_height=0x7f06000b;

        public static final int audio_button_width=0x7f06000a;

        public static final int audio_height=0x7f060009;

        public static final int font=0x7f060004;

        public static final int game_button_left=0x7f060010;

        public static final int game_button_right=0x7f06001b;

        public static final int grid_column_image_height=0x7f06000f;

        public static final int grid_column_image_width=0x7f06000e;

        public static final int grid_column_width=0x7f06000d;

        public static final int grid_top=0x7f06000c;

        public static final int level_button_height=0x7f060006;

        public static final int level_button_width=0x7f060005;

        public static final int level_margin=0x7f060007;

        public static final int level_top=0x7f060008;

        public static final int menu_button_height=0x7f060003;

        public static final int menu_button_width=0x7f060002;

        public static final int menu_margin=0x7f060000;

        public static final int menu_top=0x7f060001;
    }
    public static final class drawable {
        public static final int a0=0x7f020000;

        public static final int a1=0x7f020001;

        public static final int a2=0x7f020002;

        public static final int a3=0x7f020003;

        public static final int a4=0x7f020004;

        public static final int a5=0x7f020005;

        public static final int a6=0x7f020006;

        public static final int a7=0x7f020007;

        public static final int a8=0x7f020008;

        public static final int a9=0x7f020009;

        public static final int about=0x7f02000a;

        public static final int about_background=0x7f02000b;

        public static final int about_clicked=0x7f02000c;

        public static final int about_normal=0x7f02000d;

        public static final int about_us_clicked=0x7f02000e;

        public static final int about_us_normal=0x7f02000f;

        public static final int application_select=0x7f020010;

        public static final int aud_dialog_bkground=0x7f020011;

        public static final int b1=0x7f020012;

        public static final int back_option=0x7f020013;

        public static final int background=0x7f020014;

        public static final int black_forest=0x7f020015;

        public static final int black_forest_clicked=0x7f020016;

        public static final int black_forest_code=0x7f020017;

        public static final int bloody_boulders=0x7f020018;

        public static final int bloody_boulders_clicked=0x7f020019;

        public static final int bloody_boulders_code=0x7f02001a;

        public static final int buried_treasure=0x7f02001b;

        public static final int buried_treasure_clickd=0x7f02001c;

        public static final int buried_treasure_clicked=0x7f02001d;

        public static final int buried_treasure_code=0x7f02001e;

        public static final int change=0x7f02001f;

        public static final int char_back=0x7f020020;

        public static final int char_back_1=0x7f020021;

        public static final int char_back_2=0x7f020022;

        public static final int char_back_3=0x7f020023;

        public static final int char_front=0x7f020024;

        public static final int char_front_1=0x7f020025;

        public static final int char_front_2=0x7f020026;

        public static final int char_front_3=0x7f020027;

        public static final int char_left=0x7f020028;

        public static final int char_left_1=0x7f020029;

        public static final int char_left_2=0x7f02002a;

        public static final int char_left_3=0x7f02002b;

        public static final int char_on_target=0x7f02002c;

        public static final int char_right=0x7f02002d;

        public static final int char_right_1=0x7f02002e;

        public static final int char_right_2=0x7f02002f;

        public static final int char_right_3=0x7f020030;

        public static final int continue_normal=0x7f020031;

        public static final int dialog_background=0x7f020032;

        public static final int dialog_congratulation=0x7f020033;

        public static final int dialog_help=0x7f020034;

        public static final int mivevan_portrait=0x7f020035;

        public static final int down=0x7f020036;

        public static final int down_clicked=0x7f020037;

        public static final int exit_clicked=0x7f020038;

        public static final int exit_normal=0x7f020039;

        public static final int ext=0x7f02003a;

        public static final int floor=0x7f02003b;

        public static final int game_background=0x7f02003c;

        public static final int game_down=0x7f02003d;

        public static final int game_left=0x7f02003e;

        public static final int game_right=0x7f02003f;

        public static final int game_up=0x7f020040;

        public static final int help_option=0x7f020041;

        public static final int high=0x7f020042;

        public static final int high_clicked=0x7f020043;

        public static final int high_normal=0x7f020044;

        public static final int high_score_clicked=0x7f020045;

        public static final int high_score_normal=0x7f020046;

        public static final int ic_menu_back=0x7f020047;

        public static final int ic_menu_refresh=0x7f020048;

        public static final int icon=0x7f020049;

        public static final int islands=0x7f02004a;

        public static final int islands_locked=0x7f02004b;

        public static final int islands_select=0x7f02004c;

        public static final int left=0x7f02004d;

        public static final int left_clicked=0x7f02004e;

        public static final int level=0x7f02004f;

        public static final int lock=0x7f020050;

        public static final int logo=0x7f020051;

        public static final int menu_sound_off=0x7f020052;

        public static final int menu_sound_on=0x7f020053;

        public static final int more_apps=0x7f020054;

        public static final int more_apps_clicked=0x7f020055;

        public static final int more_apps_normal=0x7f020056;

        public static final int move=0x7f020057;

        public static final int nu=0x7f020058;

        public static final int option_background=0x7f020059;

        public static final int option_viberate=0x7f02005a;

        public static final int outside=0x7f02005b;

        public static final int p_1=0x7f02005c;

        public static final int pirate_rebreast=0x7f02005d;

        public static final int pirate_rebreast_clicked=0x7f02005e;

        public static final int pirate_rebreast_code=0x7f02005f;

        public static final int reset_option=0x7f020060;

        public static final int right=0x7f020061;

        public static final int right_clicked=0x7f020062;

        public static final int shape_5=0x7f020063;

        public static final int shipweack_island=0x7f020064;

        public static final int shipweack_island_clicked=0x7f020065;

        public static final int shipweack_island_code=0x7f020066;

        public static final int sound_off=0x7f020067;

        public static final int sound_off_clicked=0x7f020068;

        public static final int sound_off_code=0x7f020069;

        public static final int sound_off_normal=0x7f02006a;

        public static final int sound_on=0x7f02006b;

        public static final int sound_on_clicked=0x7f02006c;

        public static final int sound_on_code=0x7f02006d;

        public static final int sound_on_normal=0x7f02006e;

        public static final int splash=0x7f02006f;

        public static final int start_clicked=0x7f020070;

        public static final int start_normal=0x7f020071;

        public static final int target=0x7f020072;

        public static final int treasure_on_floor=0x7f020073;

        public static final int treasure_on_target=0x7f020074;

        public static final int txt_background=0x7f020075;

        public static final int up=0x7f020076;

        public static final int up_clicked=0x7f020077;

        public static final int viberation=0x7f020078;

        public static final int viberation_selected=0x7f020079;

        public static final int wall=0x7f02007a;

    }

    public static final class id {

        public static final int aboutImageView=0x7f0a0024;

        public static final int ad=0x7f0a0011;

        public static final int android_memoryview=0x7f0a0018;

        public static final int back_menu=0x7f0a002a;

        public static final int black_forest=0x7f0a0015;

        public static final int bloody_boulders=0x7f0a0013;

        public static final int buried_treasure=0x7f0a0014;

        public static final int button=0x7f0a0008;

        public static final int button1=0x7f0a000e;

        public static final int button_help=0x7f0a000f;

        public static final int dialog_text=0x7f0a000d;

        public static final int dialog_text_help=0x7f0a0010;

        public static final int email2=0x7f0a0003;

        public static final int exitImageView=0x7f0a0026;

        public static final int game_down=0x7f0a001e;

        public static final int game_left=0x7f0a001f;

        public static final int game_right=0x7f0a0020;

        public static final int game_up=0x7f0a001d;

        public static final int gridView1=0x7f0a0012;

        public static final int help_menu=0x7f0a0029;

        public static final int helplogo=0x7f0a0000;

        public static final int imageView1=0x7f0a000c;

        public static final int island=0x7f0a001a;

        public static final int linearLayout=0x7f0a0021;

        public static final int logo1=0x7f0a0001;

        public static final int logo2=0x7f0a0002;

        public static final int moreImageView=0x7f0a0025;

        public static final int moves=0x7f0a0019;

        public static final int n=0x7f0a0009;

        public static final int n1=0x7f0a000a;

        public static final int n2=0x7f0a000b;

        public static final int palace=0x7f0a001b;

        public static final int pirate_rebreast=0x7f0a0016;

        public static final int rate=0x7f0a0004;

        public static final int relativeLayout1=0x7f0a0007;

        public static final int relativeLayout2=0x7f0a001c;

        public static final int restart_menu=0x7f0a0028;

        public static final int settingsImageView=0x7f0a0023;

        public static final int shareHighScoreMenuItem=0x7f0a0027;

        public static final int shipweack_island=0x7f0a0017;

        public static final int soundOff=0x7f0a0006;

        public static final int soundOn=0x7f0a0005;

        public static final int sound_off=0x7f0a002c;

        public static final int sound_on=0x7f0a002b;

        public static final int startImageView=0x7f0a0022;
    }
    public static final class layout {
        public static final int aboutus=0x7f030000;

        public static final int audio_dialog=0x7f030001;

        public static final int auxalary=0x7f030002;

        public static final int button=0x7f030003;

        public static final int dialog=0x7f030004;

        public static final int dialog_help=0x7f030005;

        public static final int mivevan=0x7f030006;

        public static final int grid=0x7f030007;

        public static final int gridroom=0x7f030008;

        public static final int levelsets=0x7f030009;

        public static final int main=0x7f03000a;

        public static final int menu=0x7f03000b;

        public static final int splash=0x7f03000c;
    }
    public static final class raw {
        public static final int treasure_game =0x7f050000;

        public static final int treasure_theme =0x7f050001;

    }
    
    public static final class menu {
    	public static final int highscore_menu =0x7f090000;
    	public static final int options_menu =0x7f090001;
    }
    
    public static final class string {
        public static final int app_name = 0x7f070000;
        public static final int back_button = 0x7f070001;
        public static final int desc = 0x7f070002;
    }
    
    public static final class style {  
    	public static final int Animations = 0x7f080000;
    	public static final int Animations_SplashScreen = 0x7f080001;
    	public static final int Theme_Transparent = 0x7f080002;
	}
}
