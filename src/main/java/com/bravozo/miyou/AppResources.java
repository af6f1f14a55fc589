/*
 * Holds a fixed table of int constants, split into nested final classes that each gather one kind
 * of value (Anim, Attr, Color2, Dimen, Drawable2, Id, Layout, Raw, Strings, Style, Xml2) plus
 * Styleable, which adds int arrays and index constants. There are no methods and no mutable fields
 * apart from the Styleable array contents, so no call order applies. Code refers to a value
 * through both class names, as in AppResources.Layout.activity_main, because the same field name
 * can appear in more than one nested class with different values. Each Styleable array repeats, as
 * literals, a set of Attr values, and each index constant picks one position in its array.
 */
package com.bravozo.miyou;

/**
 * Outer holder only: it declares no fields or methods of its own, and every member is a static
 * nested class, so nothing here ever needs an AppResources instance. Each int field below is
 * static final and set from a literal, which makes it a compile-time constant in Java: other
 * classes copy its value into their own bytecode when compiled. After changing any value here,
 * recompile every class that reads it, or those classes keep the old number.
 */
public final class AppResources {
	/**
	 * The 43 entries run from 0x7f040000 to 0x7f04002a, one above the last on each line, so no
	 * value repeats inside this class. As a worked number, 0x7f040000 is 2130968576 in decimal,
	 * and shake at 0x7f040017 is 23 higher, 2130968599. Every value stays below 0x7fffffff, so all
	 * are positive ints. Because they are compile-time constants, they can be used as case labels
	 * in a switch.
	 */
	public static final class Anim {
		public static final int actionsheet_dialog_in = 0x7f040000;
		public static final int actionsheet_dialog_out = 0x7f040001;
		public static final int cycle = 0x7f040002;
		public static final int dialer_hide = 0x7f040003;
		public static final int dialer_show = 0x7f040004;
		public static final int fade_in = 0x7f040005;
		public static final int fade_out = 0x7f040006;
		public static final int head_in = 0x7f040007;
		public static final int head_out = 0x7f040008;
		public static final int in_lefttoright = 0x7f040009;
		public static final int in_righttoleft = 0x7f04000a;
		/**
		 * loading_animation is 0x7f04000b; other classes use different values under similar names,
		 * such as Anim.splash_loading here, Drawable2.splash_loading_item and
		 * Id.splash_loading_item, so each reference must name its class.
		 */
		public static final int loading_animation = 0x7f04000b;
		public static final int menu_hide = 0x7f04000c;
		public static final int menu_show = 0x7f04000d;
		public static final int no_animation = 0x7f04000e;
		public static final int out_lefttoright = 0x7f04000f;
		public static final int out_righttoleft = 0x7f040010;
		public static final int push_down = 0x7f040011;
		public static final int push_left_in = 0x7f040012;
		public static final int push_left_out = 0x7f040013;
		public static final int push_right_in = 0x7f040014;
		public static final int push_right_out = 0x7f040015;
		public static final int push_up = 0x7f040016;
		public static final int shake = 0x7f040017;
		/**
		 * The six shake_umeng_socialize_* entries hold six adjacent values, 0x7f040018 through
		 * 0x7f04001d, between shake and spinner_hide.
		 */
		public static final int shake_umeng_socialize_cycle_5 = 0x7f040018;
		public static final int shake_umeng_socialize_dlg_alpha = 0x7f040019;
		public static final int shake_umeng_socialize_dlg_scale = 0x7f04001a;
		public static final int shake_umeng_socialize_edit_anim = 0x7f04001b;
		public static final int shake_umeng_socialize_imageview_rotate = 0x7f04001c;
		public static final int shake_umeng_socialize_scrshot_dlg = 0x7f04001d;
		/**
		 * spinner_hide (0x7f04001e) and spinner_show (0x7f04001f) form a pair. In the same way
		 * dialer_hide/dialer_show and menu_hide/menu_show each list the hide entry first and give
		 * it the lower value.
		 */
		public static final int spinner_hide = 0x7f04001e;
		public static final int spinner_show = 0x7f04001f;
		public static final int splash_loading = 0x7f040020;
		public static final int type_in = 0x7f040021;
		public static final int type_out = 0x7f040022;
		/**
		 * The six umeng_socialize_* entries hold 0x7f040023 through 0x7f040028. They are separate
		 * from the shake_umeng_socialize_* run above, so a value added between them would have to
		 * shift one of the two runs.
		 */
		public static final int umeng_socialize_fade_in = 0x7f040023;
		public static final int umeng_socialize_fade_out = 0x7f040024;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040025;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f040026;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f040027;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f040028;
		/**
		 * zoom_in and zoom_out hold the two highest values in this class, 0x7f040029 and
		 * 0x7f04002a. Id.zoomin and Id.zoomout have similar names but different values (0x7f08000d
		 * and 0x7f08000e).
		 */
		public static final int zoom_in = 0x7f040029;
		public static final int zoom_out = 0x7f04002a;
	}
	
    /**
     * Single-entry class. Its one value, 0x7f0b0000, is not used by any other constant in this
     * file.
     */
    public static final class Xml2 {

    	public static final int jazzy_effects = 0x7f0b0000;

    	/**
    	 * The public no-argument constructor builds an object with no state: the only member is
    	 * static, so an instance adds nothing. Anim, Attr and Styleable declare no constructor and
    	 * get Java's default one instead.
    	 */
    	public Xml2() {
    	}
    }
    
	/**
	 * The ten entries cover 0x7f010000 through 0x7f010009, each value once, but are declared in
	 * name order rather than value order. Each value also appears exactly once as a literal in one
	 * Styleable array: 0x00-0x01 in WebViewWithProgress, 0x02-0x04 in PullScrollView, 0x05-0x08 in
	 * JazzyViewPager and 0x09 in ViewPagerIndicator. Those arrays copy the numbers rather than
	 * referring to these fields, so a change here must be repeated there by hand.
	 */
	public static final class Attr {
		/**
		 * barHeight (0x7f010001) is the second element of Styleable.WebViewWithProgress, at index
		 * WebViewWithProgress_barHeight = 1.
		 */
		public static final int barHeight = 0x7f010001;
		/**
		 * fadeEnabled (0x7f010006) sits at index 1 of Styleable.JazzyViewPager. Tracing it:
		 * JazzyViewPager[JazzyViewPager_fadeEnabled] is JazzyViewPager[1], which reads 0x7f010006.
		 */
		public static final int fadeEnabled = 0x7f010006;
		/**
		 * Attr.header (0x7f010002) and Id.header (0x7f08031d) share a name but not a value.
		 * Attr.header is the element at PullScrollView_header = 0 in Styleable.PullScrollView.
		 */
		public static final int header = 0x7f010002;
		/**
		 * headerHeight (0x7f010003) and headerVisibleHeight (0x7f010004) follow header in value
		 * order, matching their positions 1 and 2 in Styleable.PullScrollView.
		 */
		public static final int headerHeight = 0x7f010003;
		public static final int headerVisibleHeight = 0x7f010004;
		/**
		 * outlineColor (0x7f010008) is declared before outlineEnabled (0x7f010007) but has the
		 * higher value. In Styleable.JazzyViewPager it is the last element, at index 3.
		 */
		public static final int outlineColor = 0x7f010008;
		public static final int outlineEnabled = 0x7f010007;
		/**
		 * progressStyle holds the lowest value here, 0x7f010000 (decimal 2130771968), and is the
		 * first element of Styleable.WebViewWithProgress.
		 */
		public static final int progressStyle = 0x7f010000;
		/**
		 * style (0x7f010005) opens the Styleable.JazzyViewPager array, at JazzyViewPager_style =
		 * 0.
		 */
		public static final int style = 0x7f010005;
		/**
		 * vpiCirclePageIndicatorStyle (0x7f010009) is the highest Attr value and the only element
		 * of Styleable.ViewPagerIndicator.
		 */
		public static final int vpiCirclePageIndicatorStyle = 0x7f010009;
	}
	/**
	 * The 48 entries cover 0x7f060000 through 0x7f06002f, each value exactly once, but declaration
	 * order follows the line comments' groupings rather than value order. When adding an entry,
	 * check the whole class for the value, not just its neighbours: declaration order gives no
	 * hint which numbers are taken.
	 */
	public static final class Color2 {
		/**
		 * Within the gray group the values run backwards against declaration order: gray_deep1 is
		 * 0x7f060014 and gray, declared last, is 0x7f06000f. Together the six gray entries fill
		 * 0x7f06000f through 0x7f060014.
		 */
		public static final int gray_deep1 = 0x7f060014;
		public static final int gray_deep0 = 0x7f060013;
		public static final int gray_light0 = 0x7f060011;
		public static final int gray_light1 = 0x7f060012;
		public static final int gray_light = 0x7f060010;
		public static final int gray = 0x7f06000f;
		/**
		 * The four orange entries fill 0x7f060004 through 0x7f060007: orange 0x04, orange_light
		 * 0x05, orange_light1 0x06, orange_deep 0x07.
		 */
		public static final int orange_light1 = 0x7f060006;
		public static final int orange_deep = 0x7f060007;
		public static final int orange_light = 0x7f060005;
		public static final int orange = 0x7f060004;
		public static final int white = 0x7f06000e;
		/**
		 * reveal_color holds the lowest value in this class, 0x7f060000, and main_bg_color follows
		 * at 0x7f060001.
		 */
		public static final int reveal_color = 0x7f060000;
		public static final int main_bg_color = 0x7f060001;
		public static final int alertdialog_line = 0x7f06001d;
		/**
		 * umeng_socialize_color_group is 0x7f060024, which falls inside the run of other
		 * umeng_socialize_* colors further down (0x23, then 0x25 onward).
		 */
		public static final int umeng_socialize_color_group = 0x7f060024;
		// texts
		public static final int text_black_deep = 0x7f06000b;
		/**
		 * The four text_* entries fill 0x7f06000a through 0x7f06000d. text_black_deep, declared
		 * first, holds 0x0b.
		 */
		public static final int text_black = 0x7f06000a;
		public static final int text_black_light = 0x7f06000c;
		public static final int text_gray = 0x7f06000d;
		// blues
		public static final int blue = 0x7f060008;
		/**
		 * blue and blue_deep0 take 0x7f060008 and 0x7f060009, between the orange block (0x04-0x07)
		 * and the text block (0x0a-0x0d).
		 */
		public static final int blue_deep0 = 0x7f060009;
		// reds
		public static final int red = 0x7f060015;
		/**
		 * red_deep0 (0x17) is higher than red_light0 (0x16) even though it is declared first. The
		 * three reds cover 0x7f060015 through 0x7f060017.
		 */
		public static final int red_deep0 = 0x7f060017;
		public static final int red_light0 = 0x7f060016;
		// greens
		public static final int green_light0 = 0x7f06001a;
		/**
		 * The four green entries fill 0x7f060019 through 0x7f06001c. green_light0, declared first,
		 * holds the highest of them.
		 */
		public static final int green = 0x7f060019;
		public static final int green_deep1 = 0x7f06001c;
		public static final int green_deep0 = 0x7f06001b;
		// progress color
		public static final int progress_blue = 0x7f060002;
		/**
		 * progress_blue and progress_blue_deep take 0x7f060002 and 0x7f060003, right after
		 * main_bg_color.
		 */
		public static final int progress_blue_deep = 0x7f060003;
		// action sheet
		public static final int actionsheet_blue = 0x7f06001e;
		/**
		 * The three actionsheet_* entries fill 0x7f06001e through 0x7f060020. alertdialog_line,
		 * declared earlier, holds 0x1d just before them.
		 */
		public static final int actionsheet_red = 0x7f06001f;
		public static final int actionsheet_gray = 0x7f060020;
		public static final int province_line_border = 0x7f060021;
		public static final int tb_munion_item_force = 0x7f060022;
		/**
		 * transparent is 0x7f060018, the only value between red_deep0 (0x17) and green (0x19).
		 */
		public static final int transparent = 0x7f060018;
		public static final int umeng_socialize_comments_bg = 0x7f060023;
		public static final int umeng_socialize_list_item_textcolor = 0x7f060025;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f060026;
		public static final int umeng_socialize_divider = 0x7f060027;
		public static final int umeng_socialize_text_time = 0x7f060028;
		public static final int umeng_socialize_text_title = 0x7f060029;
		public static final int umeng_socialize_text_friends_list = 0x7f06002a;
		public static final int umeng_socialize_text_share_content = 0x7f06002b;
		public static final int umeng_socialize_ucenter_bg = 0x7f06002c;
		public static final int umeng_socialize_text_ucenter = 0x7f06002d;
		public static final int umeng_socialize_edit_bg = 0x7f06002e;
		/**
		 * umeng_socialize_grid_divider_line holds the highest value in this class, 0x7f06002f. The
		 * umeng_socialize_* entries from 0x25 to 0x2f are declared in rising order.
		 */
		public static final int umeng_socialize_grid_divider_line = 0x7f06002f;

		/**
		 * Creating a Color2 instance serves no purpose: every field is static.
		 */
		public Color2() {
		}
	}
	/**
	 * Five entries cover 0x7f070000 through 0x7f070004, each once.
	 */
	public static final class Dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
		/**
		 * The space before the semicolon has no effect on the value, 0x7f070002.
		 */
		public static final int alphabet_size = 0x7f070002 ;
		//分享窗口的宽度
		public static final int umeng_socialize_pad_window_width = 0x7f070004;
		//分享窗口的高度
		public static final int umeng_socialize_pad_window_height = 0x7f070003;
		/**
		 * The constructor holds no logic; all members are static.
		 */
		public Dimen() {
		}
	}
	/**
	 * The largest class by count: 381 entries from 0x7f020000 to 0x7f02017c, each line one above
	 * the last, so declaration order and value order match. A value can be checked against its
	 * position: loading is 0x7f02009c, and 0x9c is 156, so loading is the 157th entry.
	 */
	public static final class Drawable2 {
		/**
		 * The twelve actionsheet_* entries fill 0x7f020000 through 0x7f02000b in groups of three,
		 * one group each for bottom, middle, single and top, and each group lists normal, pressed,
		 * selector in that order.
		 */
		public static final int actionsheet_bottom_normal = 0x7f020000;
		public static final int actionsheet_bottom_pressed = 0x7f020001;
		public static final int actionsheet_bottom_selector = 0x7f020002;
		public static final int actionsheet_middle_normal = 0x7f020003;
		public static final int actionsheet_middle_pressed = 0x7f020004;
		public static final int actionsheet_middle_selector = 0x7f020005;
		public static final int actionsheet_single_normal = 0x7f020006;
		public static final int actionsheet_single_pressed = 0x7f020007;
		public static final int actionsheet_single_selector = 0x7f020008;
		public static final int actionsheet_top_normal = 0x7f020009;
		public static final int actionsheet_top_pressed = 0x7f02000a;
		public static final int actionsheet_top_selector = 0x7f02000b;
		public static final int alert_bg = 0x7f02000c;
		public static final int alert_btn_left_pressed = 0x7f02000d;
		public static final int alert_btn_right_pressed = 0x7f02000e;
		public static final int alert_btn_single_pressed = 0x7f02000f;
		public static final int alertdialog_left_selector = 0x7f020010;
		public static final int alertdialog_right_selector = 0x7f020011;
		public static final int alertdialog_single_selector = 0x7f020012;
		public static final int android_activities_bg = 0x7f020013;
		public static final int android_activities_cur = 0x7f020014;
		/**
		 * bg_alipay and bg_bankcard take 0x7f020015 and 0x7f020016. The icon_alipay and
		 * icon_bankcard entries sit much later, at 0x7f02006a and 0x7f02006b.
		 */
		public static final int bg_alipay = 0x7f020015;
		public static final int bg_bankcard = 0x7f020016;
		/**
		 * Most btn_* names come as a triple in alphabetical order: the bare name, then _off, then
		 * _on, as btn_add 0x17, btn_add_off 0x18, btn_add_on 0x19. btn_next has a fourth member,
		 * btn_next_black, between the bare name and _off.
		 */
		public static final int btn_add = 0x7f020017;
		public static final int btn_add_off = 0x7f020018;
		public static final int btn_add_on = 0x7f020019;
		public static final int btn_back = 0x7f02001a;
		public static final int btn_back_off = 0x7f02001b;
		public static final int btn_back_on = 0x7f02001c;
		public static final int btn_check = 0x7f02001d;
		public static final int btn_check_off = 0x7f02001e;
		public static final int btn_check_on = 0x7f02001f;
		public static final int btn_close = 0x7f020020;
		public static final int btn_close_off = 0x7f020021;
		public static final int btn_close_on = 0x7f020022;
		public static final int btn_dropdown = 0x7f020023;
		public static final int btn_dropdown_off = 0x7f020024;
		public static final int btn_dropdown_on = 0x7f020025;
		public static final int btn_edit_clear = 0x7f020026;
		public static final int btn_favour_gray = 0x7f020027;
		public static final int btn_favour_orange = 0x7f020028;
		public static final int btn_green = 0x7f020029;
		public static final int btn_green_deep = 0x7f02002a;
		public static final int btn_green_light = 0x7f02002b;
		public static final int btn_inshop_gray = 0x7f02002c;
		public static final int btn_inshop_orange = 0x7f02002d;
		public static final int btn_menu = 0x7f02002e;
		public static final int btn_menu_off = 0x7f02002f;
		public static final int btn_menu_on = 0x7f020030;
		public static final int btn_modify_orange = 0x7f020031;
		public static final int btn_more = 0x7f020032;
		public static final int btn_more_off = 0x7f020033;
		public static final int btn_more_on = 0x7f020034;
		public static final int btn_msg = 0x7f020035;
		public static final int btn_msg_off = 0x7f020036;
		public static final int btn_msg_on = 0x7f020037;
		public static final int btn_next = 0x7f020038;
		public static final int btn_next_black = 0x7f020039;
		public static final int btn_next_off = 0x7f02003a;
		public static final int btn_next_on = 0x7f02003b;
		public static final int btn_orange = 0x7f02003c;
		public static final int btn_orange_deep = 0x7f02003d;
		public static final int btn_orange_light = 0x7f02003e;
		public static final int btn_phone = 0x7f02003f;
		public static final int btn_qq = 0x7f020040;
		public static final int btn_qrcode = 0x7f020041;
		public static final int btn_qrcode_off = 0x7f020042;
		public static final int btn_qrcode_on = 0x7f020043;
		public static final int btn_save = 0x7f020044;
		public static final int btn_save_edit = 0x7f020045;
		public static final int btn_save_off = 0x7f020046;
		public static final int btn_save_on = 0x7f020047;
		public static final int btn_search = 0x7f020048;
		public static final int btn_search_off = 0x7f020049;
		public static final int btn_search_on = 0x7f02004a;
		public static final int btn_share = 0x7f02004b;
		public static final int btn_share_off = 0x7f02004c;
		public static final int btn_share_on = 0x7f02004d;
		public static final int btn_share_orange = 0x7f02004e;
		public static final int btn_white_gray_fillet = 0x7f02004f;
		public static final int btn_white_orange_off = 0x7f020050;
		public static final int btn_white_orange_on = 0x7f020051;
		/**
		 * The five color_* entries fill 0x7f020052 through 0x7f020056. The Id color_*_iv entries
		 * (0x7f0802bc through 0x7f0802c0) are separate values under similar names.
		 */
		public static final int color_black = 0x7f020052;
		public static final int color_blue = 0x7f020053;
		public static final int color_orange = 0x7f020054;
		public static final int color_pink = 0x7f020055;
		public static final int color_white = 0x7f020056;
		/**
		 * The seven default_* entries fill 0x7f020057 through 0x7f02005d, from default_cover to
		 * default_logo_square.
		 */
		public static final int default_cover = 0x7f020057;
		public static final int default_empty = 0x7f020058;
		public static final int default_loading = 0x7f020059;
		public static final int default_logo = 0x7f02005a;
		public static final int default_logo_circle = 0x7f02005b;
		public static final int default_logo_commend = 0x7f02005c;
		public static final int default_logo_square = 0x7f02005d;
		public static final int filter_spider_line = 0x7f02005e;
		public static final int gradient = 0x7f02005f;
		public static final int head_loading = 0x7f020060;
		public static final int home_panicbuying_background = 0x7f020061;
		public static final int ic_launcher = 0x7f020062;
		public static final int ic_logo = 0x7f020063;
		public static final int icon = 0x7f020064;
		public static final int icon_about_app = 0x7f020065;
		public static final int icon_account_help = 0x7f020066;
		public static final int icon_account_setting = 0x7f020067;
		public static final int icon_adv_gray = 0x7f020068;
		public static final int icon_adv_orange = 0x7f020069;
		public static final int icon_alipay = 0x7f02006a;
		public static final int icon_bankcard = 0x7f02006b;
		public static final int icon_banner_1 = 0x7f02006c;
		public static final int icon_banner_2 = 0x7f02006d;
		public static final int icon_binding_bankcard = 0x7f02006e;
		public static final int icon_camera = 0x7f02006f;
		public static final int icon_clear_cache = 0x7f020070;
		public static final int icon_commission_detail = 0x7f020071;
		public static final int icon_contact_service = 0x7f020072;
		public static final int icon_coupon = 0x7f020073;
		public static final int icon_delivery = 0x7f020074;
		public static final int icon_force_white = 0x7f020075;
		public static final int icon_goods_gray = 0x7f020076;
		public static final int icon_goods_manage_shop = 0x7f020077;
		public static final int icon_goods_orange = 0x7f020078;
		public static final int icon_hot_adv_tag = 0x7f020079;
		public static final int icon_hot_goods_tag = 0x7f02007a;
		public static final int icon_inshop = 0x7f02007b;
		/**
		 * icon_main_1 through icon_main_9 take 0x7f02007c through 0x7f020084. The main_btn_1
		 * through main_btn_9 run starts at 0x7f02009e, so each icon_main_n sits exactly 0x22 (34)
		 * below main_btn_n. For example, 0x7f02007c plus 0x22 is 0x7f02009e. That gap holds only
		 * while both runs keep their current positions.
		 */
		public static final int icon_main_1 = 0x7f02007c;
		public static final int icon_main_2 = 0x7f02007d;
		public static final int icon_main_3 = 0x7f02007e;
		public static final int icon_main_4 = 0x7f02007f;
		public static final int icon_main_5 = 0x7f020080;
		public static final int icon_main_6 = 0x7f020081;
		public static final int icon_main_7 = 0x7f020082;
		public static final int icon_main_8 = 0x7f020083;
		public static final int icon_main_9 = 0x7f020084;
		public static final int icon_menu_gray = 0x7f020085;
		public static final int icon_menu_orange = 0x7f020086;
		public static final int icon_newbie_guide = 0x7f020087;
		public static final int icon_person_orange = 0x7f020088;
		public static final int icon_photo = 0x7f020089;
		public static final int icon_position = 0x7f02008a;
		public static final int icon_push_msg = 0x7f02008b;
		public static final int icon_sale_out = 0x7f02008c;
		public static final int icon_scene_gray = 0x7f02008d;
		public static final int icon_scene_orange = 0x7f02008e;
		public static final int icon_share_bg = 0x7f02008f;
		public static final int icon_shop_red = 0x7f020090;
		public static final int icon_shop_setting = 0x7f020091;
		public static final int icon_shop_white = 0x7f020092;
		/**
		 * icon_template1 through icon_template4 fill 0x7f020093 through 0x7f020096, one step
		 * apart.
		 */
		public static final int icon_template1 = 0x7f020093;
		public static final int icon_template2 = 0x7f020094;
		public static final int icon_template3 = 0x7f020095;
		public static final int icon_template4 = 0x7f020096;
		public static final int icon_withdrawal_about = 0x7f020097;
		public static final int icon_withdrawal_account = 0x7f020098;
		public static final int icon_withdrawal_detail = 0x7f020099;
		public static final int icon_withdrawal_three = 0x7f02009a;
		public static final int icon_withdrawal_user = 0x7f02009b;
		public static final int loading = 0x7f02009c;
		public static final int logo_shadow = 0x7f02009d;
		/**
		 * main_btn_1 through main_btn_9 fill 0x7f02009e through 0x7f0200a6, each number suffix one
		 * step above the last.
		 */
		public static final int main_btn_1 = 0x7f02009e;
		public static final int main_btn_2 = 0x7f02009f;
		public static final int main_btn_3 = 0x7f0200a0;
		public static final int main_btn_4 = 0x7f0200a1;
		public static final int main_btn_5 = 0x7f0200a2;
		public static final int main_btn_6 = 0x7f0200a3;
		public static final int main_btn_7 = 0x7f0200a4;
		public static final int main_btn_8 = 0x7f0200a5;
		public static final int main_btn_9 = 0x7f0200a6;
		public static final int point = 0x7f0200a7;
		public static final int point_pressed = 0x7f0200a8;
		public static final int point_tracking_gray = 0x7f0200a9;
		public static final int point_tracking_orange = 0x7f0200aa;
		public static final int progress_bar_circle = 0x7f0200ab;
		public static final int progress_bar_horizontal = 0x7f0200ac;
		public static final int right_list = 0x7f0200ad;
		public static final int segment_left_shape_clicked = 0x7f0200ae;
		public static final int segment_right_shape_clicked = 0x7f0200af;
		public static final int segment_shape = 0x7f0200b0;
		public static final int selector_back_my = 0x7f0200b1;
		public static final int selector_bg_blue = 0x7f0200b2;
		public static final int selector_bg_orange = 0x7f0200b3;
		public static final int selector_bg_orange_light = 0x7f0200b4;
		public static final int selector_bg_red = 0x7f0200b5;
		public static final int selector_bg_white = 0x7f0200b6;
		public static final int selector_btn_bg_gray_white = 0x7f0200b7;
		public static final int selector_btn_bg_green = 0x7f0200b8;
		public static final int selector_btn_bg_orange = 0x7f0200b9;
		public static final int selector_btn_bg_white_black_fillet = 0x7f0200ba;
		public static final int selector_btn_bg_white_green_fillet = 0x7f0200bb;
		public static final int selector_btn_bg_white_orange_fillet = 0x7f0200bc;
		public static final int selector_btn_bg_white_orange_fillet_my = 0x7f0200bd;
		public static final int selector_btn_white_orange_fillet = 0x7f0200be;
		public static final int selector_color_orange = 0x7f0200bf;
		public static final int selector_color_orange_deep = 0x7f0200c0;
		public static final int selector_color_red = 0x7f0200c1;
		public static final int selector_color_white_orange = 0x7f0200c2;
		public static final int selector_shop_logo = 0x7f0200c3;
		/**
		 * The eight shake_umeng_socialize_* entries fill 0x7f0200c4 through 0x7f0200cb. The Anim
		 * class has its own shake_umeng_socialize_* run with different values.
		 */
		public static final int shake_umeng_socialize_close = 0x7f0200c4;
		public static final int shake_umeng_socialize_close_button_style = 0x7f0200c5;
		public static final int shake_umeng_socialize_close_pressed = 0x7f0200c6;
		public static final int shake_umeng_socialize_edittext_corner = 0x7f0200c7;
		public static final int shake_umeng_socialize_imgview_border = 0x7f0200c8;
		public static final int shake_umeng_socialize_preview_edit_corners_style = 0x7f0200c9;
		public static final int shake_umeng_socialize_shake_layout_corner = 0x7f0200ca;
		public static final int shake_umeng_socialize_share_btn_style = 0x7f0200cb;
		public static final int shape_bg_transport_gary = 0x7f0200cc;
		public static final int shape_bg_white = 0x7f0200cd;
		public static final int shape_bg_white_black_off = 0x7f0200ce;
		public static final int shape_bg_white_black_on = 0x7f0200cf;
		public static final int shape_bg_white_gray = 0x7f0200d0;
		public static final int shape_bg_white_green_off = 0x7f0200d1;
		public static final int shape_bg_white_green_on = 0x7f0200d2;
		public static final int shape_bg_white_orange_off = 0x7f0200d3;
		public static final int shape_bg_white_orange_on = 0x7f0200d4;
		public static final int shape_gray_white_off = 0x7f0200d5;
		public static final int shape_gray_white_on = 0x7f0200d6;
		public static final int shape_logo_gray = 0x7f0200d7;
		public static final int shape_logo_white = 0x7f0200d8;
		public static final int shape_progressbar_bg = 0x7f0200d9;
		public static final int shape_progressbar_mini = 0x7f0200da;
		public static final int share_icon = 0x7f0200db;
		public static final int sina_web_default = 0x7f0200dc;
		/**
		 * splash_1 through splash_6 fill 0x7f0200dd through 0x7f0200e2. splash_loading_bg and
		 * splash_loading_item follow at 0xe3 and 0xe4.
		 */
		public static final int splash_1 = 0x7f0200dd;
		public static final int splash_2 = 0x7f0200de;
		public static final int splash_3 = 0x7f0200df;
		public static final int splash_4 = 0x7f0200e0;
		public static final int splash_5 = 0x7f0200e1;
		public static final int splash_6 = 0x7f0200e2;
		public static final int splash_loading_bg = 0x7f0200e3;
		public static final int splash_loading_item = 0x7f0200e4;
		public static final int switch_bottom = 0x7f0200e5;
		public static final int switch_btn_pressed = 0x7f0200e6;
		public static final int switch_frame = 0x7f0200e7;
		public static final int switch_mask = 0x7f0200e8;
		public static final int tb_munion_icon = 0x7f0200e9;
		public static final int tb_munion_item_selector = 0x7f0200ea;
		public static final int trans_bg = 0x7f0200eb;
		public static final int tv_text_color = 0x7f0200ec;
		public static final int umeng_common_gradient_green = 0x7f0200ed;
		public static final int umeng_common_gradient_orange = 0x7f0200ee;
		public static final int umeng_common_gradient_red = 0x7f0200ef;
		public static final int umeng_share_setting = 0x7f0200f0;
		/**
		 * The umeng_socialize_* entries run without a break from 0x7f0200f1 to 0x7f020164, the
		 * longest single-prefix run in the class.
		 */
		public static final int umeng_socialize_action_back = 0x7f0200f1;
		public static final int umeng_socialize_action_back_normal = 0x7f0200f2;
		public static final int umeng_socialize_action_back_selected = 0x7f0200f3;
		public static final int umeng_socialize_action_like = 0x7f0200f4;
		public static final int umeng_socialize_action_personal_icon = 0x7f0200f5;
		public static final int umeng_socialize_action_personal_normal = 0x7f0200f6;
		public static final int umeng_socialize_action_personal_selected = 0x7f0200f7;
		public static final int umeng_socialize_action_share_icon = 0x7f0200f8;
		public static final int umeng_socialize_action_share_normal = 0x7f0200f9;
		public static final int umeng_socialize_action_share_selected = 0x7f0200fa;
		public static final int umeng_socialize_action_unlike = 0x7f0200fb;
		public static final int umeng_socialize_actionbar_bg = 0x7f0200fc;
		public static final int umeng_socialize_at_button = 0x7f0200fd;
		public static final int umeng_socialize_at_normal = 0x7f0200fe;
		public static final int umeng_socialize_at_selected = 0x7f0200ff;
		public static final int umeng_socialize_bind_bg = 0x7f020100;
		public static final int umeng_socialize_button_blue = 0x7f020101;
		public static final int umeng_socialize_button_grey = 0x7f020102;
		public static final int umeng_socialize_button_grey_blue = 0x7f020103;
		public static final int umeng_socialize_button_login = 0x7f020104;
		public static final int umeng_socialize_button_login_normal = 0x7f020105;
		public static final int umeng_socialize_button_login_pressed = 0x7f020106;
		public static final int umeng_socialize_button_red = 0x7f020107;
		public static final int umeng_socialize_button_red_blue = 0x7f020108;
		public static final int umeng_socialize_button_white = 0x7f020109;
		public static final int umeng_socialize_button_white_blue = 0x7f02010a;
		public static final int umeng_socialize_checked = 0x7f02010b;
		public static final int umeng_socialize_comment_bg = 0x7f02010c;
		public static final int umeng_socialize_comment_icon = 0x7f02010d;
		public static final int umeng_socialize_comment_item_bg_shape = 0x7f02010e;
		public static final int umeng_socialize_comment_normal = 0x7f02010f;
		public static final int umeng_socialize_comment_selected = 0x7f020110;
		public static final int umeng_socialize_commnet_header_bg = 0x7f020111;
		public static final int umeng_socialize_copy_on = 0x7f020112;
		public static final int umeng_socialize_default_avatar = 0x7f020113;
		public static final int umeng_socialize_divider_line = 0x7f020114;
		public static final int umeng_socialize_douban_off = 0x7f020115;
		public static final int umeng_socialize_douban_on = 0x7f020116;
		public static final int umeng_socialize_facebook = 0x7f020117;
		public static final int umeng_socialize_fetch_image = 0x7f020118;
		public static final int umeng_socialize_fetch_location_disabled = 0x7f020119;
		public static final int umeng_socialize_follow_check = 0x7f02011a;
		public static final int umeng_socialize_follow_off = 0x7f02011b;
		public static final int umeng_socialize_follow_on = 0x7f02011c;
		public static final int umeng_socialize_gmail_off = 0x7f02011d;
		public static final int umeng_socialize_gmail_on = 0x7f02011e;
		public static final int umeng_socialize_google = 0x7f02011f;
		public static final int umeng_socialize_laiwang = 0x7f020120;
		public static final int umeng_socialize_laiwang_dynamic = 0x7f020121;
		public static final int umeng_socialize_laiwang_dynamic_gray = 0x7f020122;
		public static final int umeng_socialize_laiwang_gray = 0x7f020123;
		public static final int umeng_socialize_light_bar_bg = 0x7f020124;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f020125;
		public static final int umeng_socialize_location_grey = 0x7f020126;
		public static final int umeng_socialize_location_ic = 0x7f020127;
		public static final int umeng_socialize_location_mark = 0x7f020128;
		public static final int umeng_socialize_location_off = 0x7f020129;
		public static final int umeng_socialize_location_on = 0x7f02012a;
		public static final int umeng_socialize_nav_bar_bg = 0x7f02012b;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f02012c;
		public static final int umeng_socialize_oauth_check = 0x7f02012d;
		public static final int umeng_socialize_oauth_check_off = 0x7f02012e;
		public static final int umeng_socialize_oauth_check_on = 0x7f02012f;
		public static final int umeng_socialize_pulltorefresh_arrow = 0x7f020130;
		public static final int umeng_socialize_pv = 0x7f020131;
		public static final int umeng_socialize_qq_off = 0x7f020132;
		public static final int umeng_socialize_qq_on = 0x7f020133;
		public static final int umeng_socialize_qrcode_on = 0x7f020134;
		public static final int umeng_socialize_qzone_off = 0x7f020135;
		public static final int umeng_socialize_qzone_on = 0x7f020136;
		public static final int umeng_socialize_refersh = 0x7f020137;
		public static final int umeng_socialize_renren_off = 0x7f020138;
		public static final int umeng_socialize_renren_on = 0x7f020139;
		public static final int umeng_socialize_search_icon = 0x7f02013a;
		public static final int umeng_socialize_shape_solid_black = 0x7f02013b;
		public static final int umeng_socialize_shape_solid_grey = 0x7f02013c;
		public static final int umeng_socialize_share_music = 0x7f02013d;
		public static final int umeng_socialize_share_pic = 0x7f02013e;
		public static final int umeng_socialize_share_to_button = 0x7f02013f;
		public static final int umeng_socialize_share_transparent_corner = 0x7f020140;
		public static final int umeng_socialize_share_video = 0x7f020141;
		public static final int umeng_socialize_shareboard_item_background = 0x7f020142;
		public static final int umeng_socialize_sidebar_normal = 0x7f020143;
		public static final int umeng_socialize_sidebar_selected = 0x7f020144;
		public static final int umeng_socialize_sidebar_selector = 0x7f020145;
		public static final int umeng_socialize_sina_off = 0x7f020146;
		public static final int umeng_socialize_sina_on = 0x7f020147;
		public static final int umeng_socialize_sms_off = 0x7f020148;
		public static final int umeng_socialize_sms_on = 0x7f020149;
		public static final int umeng_socialize_switchimage_choose = 0x7f02014a;
		public static final int umeng_socialize_switchimage_unchoose = 0x7f02014b;
		public static final int umeng_socialize_title_back_bt = 0x7f02014c;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f02014d;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f02014e;
		public static final int umeng_socialize_title_right_bt = 0x7f02014f;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f020150;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f020151;
		public static final int umeng_socialize_title_tab_button_left = 0x7f020152;
		public static final int umeng_socialize_title_tab_button_right = 0x7f020153;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f020154;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f020155;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f020156;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f020157;
		public static final int umeng_socialize_twitter = 0x7f020158;
		public static final int umeng_socialize_tx_off = 0x7f020159;
		public static final int umeng_socialize_tx_on = 0x7f02015a;
		public static final int umeng_socialize_wechat = 0x7f02015b;
		public static final int umeng_socialize_wechat_gray = 0x7f02015c;
		public static final int umeng_socialize_window_shadow_pad = 0x7f02015d;
		public static final int umeng_socialize_wxcircle = 0x7f02015e;
		public static final int umeng_socialize_wxcircle_gray = 0x7f02015f;
		public static final int umeng_socialize_x_button = 0x7f020160;
		public static final int umeng_socialize_yixin = 0x7f020161;
		public static final int umeng_socialize_yixin_circle = 0x7f020162;
		public static final int umeng_socialize_yixin_circle_gray = 0x7f020163;
		public static final int umeng_socialize_yixin_gray = 0x7f020164;
		/**
		 * The umeng_update_* entries fill 0x7f020165 through 0x7f020179, directly after the
		 * umeng_socialize_* run.
		 */
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020165;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f020166;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020167;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020168;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f020169;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f02016a;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f02016b;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f02016c;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f02016d;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f02016e;
		public static final int umeng_update_button_check_selector = 0x7f02016f;
		public static final int umeng_update_button_close_bg_selector = 0x7f020170;
		public static final int umeng_update_button_ok_bg_focused = 0x7f020171;
		public static final int umeng_update_button_ok_bg_normal = 0x7f020172;
		public static final int umeng_update_button_ok_bg_selector = 0x7f020173;
		public static final int umeng_update_button_ok_bg_tap = 0x7f020174;
		public static final int umeng_update_close_bg_normal = 0x7f020175;
		public static final int umeng_update_close_bg_tap = 0x7f020176;
		public static final int umeng_update_dialog_bg = 0x7f020177;
		public static final int umeng_update_title_bg = 0x7f020178;
		public static final int umeng_update_wifi_disable = 0x7f020179;
		public static final int wheel_bg = 0x7f02017a;
		public static final int wheel_val = 0x7f02017b;
		/**
		 * xlistview_arrow holds the highest value in this class, 0x7f02017c.
		 */
		public static final int xlistview_arrow = 0x7f02017c;
		
		/**
		 * An instance of Drawable2 carries no state.
		 */
		public Drawable2() {
		}
	}
	
	/**
	 * Values here are spread from 0x7f080000 to 0x7f080390 but are not declared in value order:
	 * hand-grouped blocks come first, then a mostly alphabetical list. A value may be taken by an
	 * entry declared far away, so search the whole class before adding a number. Repeating a value
	 * does compile, but two switch case labels with the same constant value do not.
	 */
	public static final class Id {
		/**
		 * my_content_view holds the lowest value in this class, 0x7f080000.
		 */
		public static final int my_content_view = 0x7f080000;
		
		/**
		 * The four item_commission_list_* entries fill 0x7f080263 through 0x7f080266, in the order
		 * name, time, price, status.
		 */
		public static final int item_commission_list_name = 0x7f080263;	// 名字
		public static final int item_commission_list_time = 0x7f080264;	// 时间
		public static final int item_commission_list_price = 0x7f080265;	// 金额
		public static final int item_commission_list_status = 0x7f080266;	// 状态
		/* 预计收益 */
		public static final int activity_expect_profit_back_iv = 0x7f080072;	// 返回
		public static final int activity_expect_profit_title_tv = 0x7f080071;	// 标题
		public static final int activity_expect_profit_top_rl = 0x7f080070;	// 界面上方
		public static final int activity_expect_profit_lv = 0x7f080075;	// 列表
		public static final int activity_expect_profit_empty_rl = 0x7f080076;	// 没有数据内容
		public static final int activity_expect_profit_empty_iv = 0x7f080077;	// 没有数据图片
		public static final int activity_expect_profit_empty_tv = 0x7f080078;	// 没有数据文字
		public static final int activity_expect_profit_refresh_btn = 0x7f080079;	// 刷新按钮
		/* 预计收益 E*/
		
		/* 收益总览 */
		public static final int activity_profit_total = 0x7f080073;
		public static final int activity_profit_total_num = 0x7f080074;
		/* 收益总览 E*/
		public static final int show_webimage_imagepath_textview = 0x7f0801ef;
		public static final int show_webimage_imageview = 0x7f0801ee;
	    /* 搜索布局 */
		public static final int activity_search_back_tv = 0x7f080182;
		public static final int activity_search_input_et = 0x7f080183;
		public static final int activity_search_lv = 0x7f080184;
		public static final int auto_listview = 0x7f080188;				// 自动搜索列表
		public static final int activity_search_goods_top = 0x7f080181;
		public static final int activity_search_empty_rl = 0x7f080185;	// 搜索不到结果
		public static final int activity_search_empty_iv = 0x7f080186;
		public static final int activity_search_empty_tv = 0x7f080187;
		/* 搜索布局 E*/
		//闪屏界面
		public static final int activity_splash_iv = 0x7f0801f0;
		public static final int splash_loading_item = 0x7f0801f1;
		//二维码
		public static final int activity_tdcode_title = 0x7f0801f2;
		public static final int activity_tdcode_back = 0x7f0801f3;
		public static final int activity_tdcode_save_iv = 0x7f0801f4;
		public static final int activity_tdcode_shopname = 0x7f0801f5;
		public static final int activity_tdcode_iv  = 0x7f0801f6;
		//我的个人中心布局的id
		public static final int activity_user_top  = 0x7f080210;
		public static final int activity_user_back_iv  = 0x7f080212;
		public static final int activity_user_title_tv  = 0x7f080211;
		public static final int activity_user_name_rl  = 0x7f080213;
		public static final int activity_user_name_tv  = 0x7f080214;
		public static final int activity_user_password_rl  = 0x7f080215;
		/**
		 * The guide entries take 0x7f0800ba, 0xbb, 0xbd and 0xbe. The gap at 0xbc belongs to
		 * textView1, declared in the alphabetical list below.
		 */
		public static final int activity_guide_iv  = 0x7f0800ba;
	    public static final int activity_guide_ll  = 0x7f0800bb;
	    public static final int activity_guide_register_bt  = 0x7f0800bd;
	    public static final int activity_guide_login_bt  = 0x7f0800be;
	    /**
	     * The four activity_change_cover_* entries fill 0x7f08005e through 0x7f080061, in the
	     * order img, camera, photo, save.
	     */
	    public static final int activity_change_cover_img = 0x7f08005e;
	    public static final int activity_change_cover_camera = 0x7f08005f;
	    public static final int activity_change_cover_photo = 0x7f080060;
	    public static final int activity_change_cover_save = 0x7f080061;
	    //支付宝的布局的id
	    public static final int activity_binding_alipayNum_et = 0x7f080056;
	    public static final int activity_binding_alipay_accountName_et = 0x7f080057;
	    public static final int activity_binding_alipay_accountNo_et = 0x7f080058;
	    public static final int activity_binding_alipay_linearLayout = 0x7f080055;
	    //银行卡布局的id
	    public static final int activity_binding_bankcard_accountName_et = 0x7f080053;
	    public static final int activity_binding_bankcard_accountNo_et = 0x7f080054;
	    public static final int activity_binding_bankcard_bankName_et = 0x7f080050;
	    public static final int activity_binding_bankcard_bankName_rl = 0x7f08004f;
	    public static final int activity_binding_bankcard_cardNum_et = 0x7f080052;
	    public static final int activity_binding_bankcard_linearLayout = 0x7f08004e;
	    public static final int activity_binding_bankcard_openBank_et = 0x7f080051;
	    //已绑定的银行卡和支付宝布局id
	    public static final int activity_binding_excuteBinding_rl = 0x7f080059;
	    public static final int activity_binding_list_back_iv = 0x7f08005c;
	    public static final int activity_binding_list_lv = 0x7f08005d;
	    public static final int activity_binding_list_title_tv = 0x7f08005b;
	    public static final int activity_binding_list_top_rl = 0x7f08005a;
	    //绑定账户
	    public static final int activity_binding_account_title_tv = 0x7f08004c;
	    public static final int activity_binding_account_back_iv = 0x7f08004d;
	    public static final int activity_binding_account_top = 0x7f08004b;
	    
	    /**
	     * The five item_binding_list_* entries fill 0x7f08025a through 0x7f08025e.
	     */
	    public static final int item_binding_list_card_rl = 0x7f08025a;
	    public static final int item_binding_list_bank_logo = 0x7f08025b;
	    public static final int item_binding_list_bank_tv = 0x7f08025c;
	    public static final int item_binding_list_num = 0x7f08025d;
	    public static final int item_binding_list_id = 0x7f08025e;
	    
	    /* 图表 */
	    public static final int chart1 = 0x7f0800fd;
	    public static final int tvXMax = 0x7f080101;
	    public static final int seekBar2 = 0x7f0800ff;
	    public static final int tvYMax = 0x7f080100;
	    /* 图表 E*/
		
		public static final int activity_my_profit_top = 0x7f08010c;
		public static final int activity_my_profit_back_iv = 0x7f08010e;
		public static final int activity_my_profit_title_tv = 0x7f08010d;
		public static final int activity_my_profit_withdrawal_rl = 0x7f08010f;
		public static final int activity_my_profit_withdrawal_num_tv = 0x7f0800d5;
		public static final int activity_my_profit_withdrawal_btn = 0x7f080112;
		public static final int activity_my_profit_withdrawal_label = 0x7f080111;
		public static final int activity_my_profit_withdrawal_rmb_label = 0x7f080110;
		public static final int activity_my_profit_expectProfit_rl = 0x7f080113;
		public static final int activity_my_profit_expectProfit_num_tv = 0x7f080115;
		public static final int activity_my_profit_expectProfit_next_iv= 0x7f080114;
		public static final int activity_my_profit_expectProfit_label  = 0x7f080116;
		public static final int activity_my_profit_expectProfit_rmb = 0x7f080117;
		public static final int activity_my_profit_binding_bankcard_rl = 0x7f080118;
		public static final int activity_my_profit_binding_bankcard_iv = 0x7f080119;
		public static final int activity_my_profit_binding_bankcard_tv = 0x7f08011a;
		public static final int activity_my_profit_binding_bankcard_next_iv  = 0x7f08011b;
		public static final int activity_my_profit_commission_detail_rl = 0x7f08011c;
		public static final int activity_my_profit_income_detail_iv= 0x7f08011d;
		public static final int activity_my_profit_income_detail_tv = 0x7f08011e;
		public static final int activity_my_profit_income_detail_next_iv = 0x7f08011f;
		public static final int activity_my_profit_withdrawal_detail_rl= 0x7f080120;
		public static final int activity_my_profit_withdrawal_detail_iv = 0x7f080121;
		public static final int activity_my_profit_withdrawal_detail_tv = 0x7f080122;
		public static final int activity_my_profit_withdrawal_detail_next_iv= 0x7f080123;
		public static final int activity_my_profit_tips = 0x7f080124;
		/**
		 * The my_shop entries use 0x7f080125 through 0x7f080129: top 0x125, back 0x129, and title,
		 * share and exit (declared below) at 0x126 through 0x128.
		 */
		public static final int activity_my_shop_top=0x7f080125;
		public static final int activity_my_shop_back_iv=0x7f080129;
		
		/**
		 * linearLayout1 is 0x7f080168, inside the activity_register_* run between register_back
		 * (0x167) and register_id_rl (0x169).
		 */
		public static final int linearLayout1 = 0x7f080168;
		
        /**
         * These dialog entries, with txt_title, sLayout_content, lLayout_content, lLayout_bg,
         * lLayout_edit and edit_input declared elsewhere, fill 0x7f080366 through 0x7f080370:
         * txt_cancel 0x369, txt_msg 0x36b, btn_neg 0x36c, img_line 0x36d, btn_pos 0x36e.
         */
        public static final int txt_cancel = 0x7f080369;
        public static final int txt_msg = 0x7f08036b;
        public static final int btn_neg = 0x7f08036c;
        public static final int img_line = 0x7f08036d;
        public static final int btn_pos = 0x7f08036e;
        /**
         * reboundScrollView1 is 0x7f0801bb, inside the shop_decorate run between preview_tv
         * (0x1ba) and textcolor_rl (0x1bc).
         */
        public static final int reboundScrollView1 = 0x7f0801bb;

		/**
		 * The alphabetical list starts here. The short names accordion, circle, horizontal,
		 * cubein, cubeout, fliphorizontal, flipvertical, rotatedown, rotateup, stack, standard,
		 * tablet, zoomin and zoomout fill 0x7f080001 through 0x7f08000e.
		 */
		public static final int accordion = 0x7f080003;
		/**
		 * about_app fills 0x7f08000f through 0x7f08001b, except that 0x18 belongs to textView2.
		 * The my_info cache entries continue at 0x1c through 0x1e.
		 */
		public static final int activity_about_app_about_rl = 0x7f080013;
		public static final int activity_about_app_back_iv = 0x7f080011;
		public static final int activity_about_app_introduction_rl = 0x7f080014;
		public static final int activity_about_app_newupdate_tv = 0x7f08001b;
		public static final int activity_about_app_num_tv = 0x7f080012;
		public static final int activity_about_app_service_agreement_rl = 0x7f080015;
		public static final int activity_about_app_title_tv = 0x7f080010;
		public static final int activity_about_app_top = 0x7f08000f;
		public static final int activity_about_app_update_label = 0x7f080019;
		public static final int activity_about_app_update_progressbar = 0x7f08001a;
		public static final int activity_about_app_update_rl = 0x7f080016;
		public static final int activity_about_app_update_tv = 0x7f080017;
		/**
		 * The nine account_settings entries fill 0x7f08001f through 0x7f080027.
		 */
		public static final int activity_account_settings_account_name_tv = 0x7f080024;
		public static final int activity_account_settings_accountname_rl = 0x7f080023;
		public static final int activity_account_settings_back_iv = 0x7f080021;
		public static final int activity_account_settings_modify_password_rl = 0x7f080027;
		public static final int activity_account_settings_qq_rl = 0x7f080025;
		public static final int activity_account_settings_qq_tv = 0x7f080026;
		public static final int activity_account_settings_scrollview = 0x7f080022;
		public static final int activity_account_settings_title_tv = 0x7f080020;
		public static final int activity_account_settings_top = 0x7f08001f;
		/**
		 * The adv block fills 0x7f080028 through 0x7f08003a, including the three adv_category_*
		 * gridviews at 0x2e-0x30. After it come composer_buttons_wrapper and three
		 * composer_button_* entries (0x3b-0x3e), adv_detail (0x3f-0x42), activity_webview_relative
		 * (0x43) and adv_manage (0x44-0x4a).
		 */
		public static final int activity_adv_all_cancel_ly = 0x7f080036;
		public static final int activity_adv_all_promote_ly = 0x7f080035;
		public static final int activity_adv_back_iv = 0x7f080029;
		public static final int activity_adv_category_headview_ry = 0x7f08002c;
		public static final int activity_adv_category_ly = 0x7f08002d;
		public static final int activity_adv_detail_back_iv = 0x7f080041;
		public static final int activity_adv_detail_more_iv = 0x7f080042;
		public static final int activity_adv_detail_title_tv = 0x7f080040;
		public static final int activity_adv_detail_top = 0x7f08003f;
		public static final int activity_adv_empty_iv = 0x7f080038;
		public static final int activity_adv_empty_rl = 0x7f080037;
		public static final int activity_adv_empty_tv = 0x7f080039;
		public static final int activity_adv_lv = 0x7f080033;
		public static final int activity_adv_manage_back_iv = 0x7f080045;
		public static final int activity_adv_manage_category_adv_gridview = 0x7f080048;
		public static final int activity_adv_manage_scene_ly = 0x7f080049;
		public static final int activity_adv_manage_search_iv = 0x7f080047;
		public static final int activity_adv_manage_shop_ly = 0x7f08004a;
		public static final int activity_adv_manage_title_tv = 0x7f080046;
		public static final int activity_adv_manage_top = 0x7f080044;
		public static final int activity_adv_operate_ly = 0x7f080034;
		public static final int activity_adv_refresh_btn = 0x7f08003a;
		public static final int activity_adv_search_iv = 0x7f08002a;
		public static final int activity_adv_show_status_ry = 0x7f080031;
		public static final int activity_adv_show_status_tv = 0x7f080032;
		public static final int activity_adv_title_tv = 0x7f08002b;
		public static final int activity_adv_top = 0x7f080028;
		/**
		 * The ten commission entries fill 0x7f080062 through 0x7f08006b, starting from top at
		 * 0x62.
		 */
		public static final int activity_commission_back_iv = 0x7f080063;
		public static final int activity_commission_empty_iv = 0x7f080069;
		public static final int activity_commission_empty_rl = 0x7f080068;
		public static final int activity_commission_empty_tv = 0x7f08006a;
		public static final int activity_commission_lv = 0x7f080067;
		public static final int activity_commission_refresh_btn = 0x7f08006b;
		public static final int activity_commission_title_tv = 0x7f080064;
		public static final int activity_commission_top = 0x7f080062;
		public static final int activity_commission_total = 0x7f080065;
		public static final int activity_commission_total_num = 0x7f080066;
		/**
		 * coupon_list fills 0x7f08006c through 0x7f08006f, with top_rl lowest and lv highest.
		 */
		public static final int activity_coupon_list_back_iv = 0x7f08006e;
		public static final int activity_coupon_list_lv = 0x7f08006f;
		public static final int activity_coupon_list_title_tv = 0x7f08006d;
		public static final int activity_coupon_list_top_rl = 0x7f08006c;
		/**
		 * The nine feedback entries fill 0x7f08007a through 0x7f080082.
		 */
		public static final int activity_feedback_back_iv = 0x7f08007c;
		public static final int activity_feedback_contents_et = 0x7f08007d;
		public static final int activity_feedback_email_et = 0x7f08007e;
		public static final int activity_feedback_offical_mail_tv = 0x7f080080;
		public static final int activity_feedback_offical_qq_tv = 0x7f080081;
		public static final int activity_feedback_offical_wechat_tv = 0x7f080082;
		public static final int activity_feedback_send_linearLayout = 0x7f08007f;
		public static final int activity_feedback_title_tv = 0x7f08007b;
		public static final int activity_feedback_top = 0x7f08007a;
		/**
		 * goods_advs fills 0x7f080096 through 0x7f08009a. composer_button_adv at 0x95 sits just
		 * below.
		 */
		public static final int activity_goods_advs_adv_tv = 0x7f080099;
		public static final int activity_goods_advs_back_iv = 0x7f080097;
		public static final int activity_goods_advs_good_tv = 0x7f080098;
		public static final int activity_goods_advs_pager = 0x7f08009a;
		public static final int activity_goods_advs_top = 0x7f080096;
		/**
		 * The goods block fills 0x7f080083 through 0x7f080094, with froce_invisible holding 0x8f
		 * inside it.
		 */
		public static final int activity_goods_back_iv = 0x7f080084;
		public static final int activity_goods_category_inshop_gridview = 0x7f080090;
		public static final int activity_goods_category_ly = 0x7f08008d;
		public static final int activity_goods_category_type_gridview = 0x7f08008e;
		/**
		 * goods_detail takes 0x7f08009b through 0x7f08009e. Its goodsInfo_name_tv is the exception
		 * at 0x7f080228, inside the withdrawals run between verification_time_tv (0x227) and
		 * price_tv (0x229).
		 */
		public static final int activity_goods_detail_back_iv = 0x7f08009d;
		public static final int activity_goods_detail_goodsInfo_name_tv = 0x7f080228;
		public static final int activity_goods_detail_more_iv = 0x7f08009e;
		public static final int activity_goods_detail_title_tv = 0x7f08009c;
		public static final int activity_goods_detail_top = 0x7f08009b;
		public static final int activity_goods_empty_iv = 0x7f08008a;
		public static final int activity_goods_empty_rl = 0x7f080088;
		public static final int activity_goods_empty_tv = 0x7f08008b;
		public static final int activity_goods_inshop_tv = 0x7f080092;
		public static final int activity_goods_lv = 0x7f080087;
		/**
		 * goods_manage fills 0x7f0800ac through 0x7f0800b5, starting at top.
		 */
		public static final int activity_goods_manage_add_goods_gridview = 0x7f0800b3;
		public static final int activity_goods_manage_back_iv = 0x7f0800ad;
		public static final int activity_goods_manage_category_goods_gridview = 0x7f0800b1;
		public static final int activity_goods_manage_frocegoods_ly = 0x7f0800b4;
		public static final int activity_goods_manage_from_goods_gridview = 0x7f0800b2;
		public static final int activity_goods_manage_search_et = 0x7f0800af;
		public static final int activity_goods_manage_search_iv = 0x7f0800b0;
		public static final int activity_goods_manage_shop_ly = 0x7f0800b5;
		public static final int activity_goods_manage_title_tv = 0x7f0800ae;
		public static final int activity_goods_manage_top = 0x7f0800ac;
		public static final int activity_goods_operate_ly = 0x7f080094;
		public static final int activity_goods_refresh_btn = 0x7f08008c;
		public static final int activity_goods_search_iv = 0x7f080085;
		public static final int activity_goods_show_status_ry = 0x7f080089;
		public static final int activity_goods_show_status_tv = 0x7f080093;
		public static final int activity_goods_sort_tv = 0x7f080091;
		public static final int activity_goods_title_tv = 0x7f080086;
		public static final int activity_goods_top = 0x7f080083;
		/**
		 * The four grass_manual entries fill 0x7f0800b6 through 0x7f0800b9.
		 */
		public static final int activity_grass_manual_back_iv = 0x7f0800b8;
		public static final int activity_grass_manual_title_tv = 0x7f0800b7;
		public static final int activity_grass_manual_top = 0x7f0800b6;
		public static final int activity_grass_manual_webview = 0x7f0800b9;
		/**
		 * The three activity_html_* entries take 0x7f0801ea through 0x7f0801ec, just below
		 * activity_show_image_iv.
		 */
		public static final int activity_html_back_iv = 0x7f0801ec;
		public static final int activity_html_title_tv = 0x7f0801eb;
		public static final int activity_html_top = 0x7f0801ea;
		/**
		 * The thirteen inshop entries fill 0x7f08009f through 0x7f0800ab.
		 */
		public static final int activity_inshop_back_iv = 0x7f0800a1;
		public static final int activity_inshop_btn = 0x7f0800ab;
		public static final int activity_inshop_goods_betweenPrice_tv = 0x7f0800a9;
		public static final int activity_inshop_goods_category_tv = 0x7f0800a7;
		public static final int activity_inshop_goods_iv = 0x7f0800a3;
		public static final int activity_inshop_goods_name_tv = 0x7f0800a4;
		public static final int activity_inshop_goods_salePrice_et = 0x7f0800aa;
		public static final int activity_inshop_goods_sales_tv = 0x7f0800a6;
		public static final int activity_inshop_goods_storage_tv = 0x7f0800a5;
		public static final int activity_inshop_goods_supplyPrice_tv = 0x7f0800a8;
		public static final int activity_inshop_goods_top_rl = 0x7f0800a2;
		public static final int activity_inshop_title_tv = 0x7f0800a0;
		public static final int activity_inshop_top = 0x7f08009f;
		/**
		 * The eleven login entries fill 0x7f0800bf through 0x7f0800c9, from top to forget_tv.
		 */
		public static final int activity_login_back = 0x7f0800c1;
		public static final int activity_login_bt = 0x7f0800c8;
		public static final int activity_login_forget_tv = 0x7f0800c9;
		public static final int activity_login_id_et = 0x7f0800c4;
		public static final int activity_login_id_rl = 0x7f0800c2;
		public static final int activity_login_id_tv = 0x7f0800c3;
		public static final int activity_login_password_et = 0x7f0800c7;
		public static final int activity_login_password_rl = 0x7f0800c5;
		public static final int activity_login_password_tv = 0x7f0800c6;
		public static final int activity_login_title = 0x7f0800c0;
		public static final int activity_login_top = 0x7f0800bf;
		/**
		 * The main screen run spans 0x7f0800ca through 0x7f0800e9. It starts with drawer_layout
		 * and main_top, holds the activity_main_* entries, main_button, pb_progressbar and the
		 * main_* pairs, and ends with right_rl. It also contains my_profit's withdrawal_num_tv at
		 * 0xd5.
		 */
		public static final int activity_main_shop_level_tv = 0x7f0800cf;
		public static final int activity_main_shop_levelname_tv = 0x7f0800d1;
		public static final int activity_main_shop_logo_iv = 0x7f0800cc;
		public static final int activity_main_shop_month_profit_tv = 0x7f0800d3;
		public static final int activity_main_shop_total_profit_tv = 0x7f0800d4;
		public static final int activity_main_title_tv = 0x7f0800cd;
		/**
		 * my_info takes 0x7f0800ea through 0x7f0800fc and 0x7f080102 through 0x7f080106; the chart
		 * ids fill the gap between. item_order_detail_good_num_tv holds 0x7f0800f4 inside the
		 * first range.
		 */
		public static final int activity_my_info_about_app_rl = 0x7f0800f6;
		public static final int activity_my_info_about_iv = 0x7f080106;
		public static final int activity_my_info_about_rl = 0x7f080105;
		public static final int activity_my_info_account_iv = 0x7f0800ef;
		public static final int activity_my_info_account_settings_rl = 0x7f0800ee;
		public static final int activity_my_info_app_iv = 0x7f0800f7;
		public static final int activity_my_info_back_iv = 0x7f080104;
		public static final int activity_my_info_binding_account_iv = 0x7f0800ed;
		public static final int activity_my_info_binding_account_rl = 0x7f0800ec;
		public static final int activity_my_info_cache_progressbar = 0x7f08001d;
		public static final int activity_my_info_cache_size = 0x7f08001e;
		public static final int activity_my_info_clear_cache_rl = 0x7f08001c;
		public static final int activity_my_info_exit_rl = 0x7f0800fc;
		public static final int activity_my_info_feedback_iv = 0x7f0800fb;
		public static final int activity_my_info_feedback_rl = 0x7f0800fa;
		public static final int activity_my_info_help_iv = 0x7f0800f9;
		public static final int activity_my_info_help_rl = 0x7f0800f8;
		public static final int activity_my_info_notification_iv = 0x7f0800f3;
		public static final int activity_my_info_push_notification_rl = 0x7f0800f2;
		public static final int activity_my_info_push_notification_switch = 0x7f0800f5;
		public static final int activity_my_info_three_iv = 0x7f0800f1;
		public static final int activity_my_info_three_rl = 0x7f0800f0;
		public static final int activity_my_info_title_tv = 0x7f080103;
		public static final int activity_my_info_top = 0x7f080102;
		public static final int activity_my_info_user_settings_iv = 0x7f0800eb;
		public static final int activity_my_info_user_settings_rl = 0x7f0800ea;
		/**
		 * The five my_order entries fill 0x7f080107 through 0x7f08010b.
		 */
		public static final int activity_my_order_back_iv = 0x7f080109;
		public static final int activity_my_order_indicator = 0x7f08010a;
		public static final int activity_my_order_pager = 0x7f08010b;
		public static final int activity_my_order_title_tv = 0x7f080108;
		public static final int activity_my_order_top = 0x7f080107;
		public static final int activity_my_shop_exit_rly = 0x7f080128;
		public static final int activity_my_shop_share_iv = 0x7f080127;
		public static final int activity_my_shop_title_tv = 0x7f080126;
		/**
		 * The newbie entries fill 0x7f08012a through 0x7f08013b: the guide screen first, then
		 * read, then read_detail.
		 */
		public static final int activity_newbie_academy = 0x7f08012f;
		public static final int activity_newbie_back_iv = 0x7f08012c;
		public static final int activity_newbie_company = 0x7f080130;
		public static final int activity_newbie_quike = 0x7f08012d;
		public static final int activity_newbie_read = 0x7f08012e;
		public static final int activity_newbie_read_back_iv = 0x7f080133;
		public static final int activity_newbie_read_detail_back_iv = 0x7f08013b;
		public static final int activity_newbie_read_detail_title_tv = 0x7f08013a;
		public static final int activity_newbie_read_detail_top = 0x7f080139;
		public static final int activity_newbie_read_empty_iv = 0x7f080136;
		public static final int activity_newbie_read_empty_rl = 0x7f080135;
		public static final int activity_newbie_read_empty_tv = 0x7f080137;
		public static final int activity_newbie_read_lv = 0x7f080134;
		public static final int activity_newbie_read_refresh_btn = 0x7f080138;
		public static final int activity_newbie_read_title_tv = 0x7f080132;
		public static final int activity_newbie_read_top = 0x7f080131;
		public static final int activity_newbie_title_tv = 0x7f08012b;
		public static final int activity_newbie_top = 0x7f08012a;
		/**
		 * The eight notice entries fill 0x7f08013c through 0x7f080143.
		 */
		public static final int activity_notice_contents_clear_btn = 0x7f080142;
		public static final int activity_notice_contents_et = 0x7f080141;
		public static final int activity_notice_contents_send_btn = 0x7f080143;
		public static final int activity_notice_contents_tv = 0x7f080140;
		public static final int activity_notice_settings_back_iv = 0x7f08013f;
		public static final int activity_notice_settings_back_rl = 0x7f08013e;
		public static final int activity_notice_settings_title_tv = 0x7f08013d;
		public static final int activity_notice_settings_top = 0x7f08013c;
		/**
		 * order_detail fills 0x7f080144 through 0x7f080164, with view1 at 0x14f. A _label entry is
		 * not always below its _tv: goodsPrice_tv (0x14c) precedes goodsPrice_label (0x14d), and
		 * consignee_message_tv (0x15c) precedes its label (0x15d).
		 */
		public static final int activity_order_detail_back_iv = 0x7f080146;
		public static final int activity_order_detail_consignee_address_label = 0x7f08015a;
		public static final int activity_order_detail_consignee_address_tv = 0x7f08015b;
		public static final int activity_order_detail_consignee_message_label = 0x7f08015d;
		public static final int activity_order_detail_consignee_message_tv = 0x7f08015c;
		public static final int activity_order_detail_consignee_name_label = 0x7f080157;
		public static final int activity_order_detail_consignee_name_tv = 0x7f080158;
		public static final int activity_order_detail_consignee_phone_tv = 0x7f080159;
		public static final int activity_order_detail_goodsNum_tv = 0x7f08014e;
		public static final int activity_order_detail_goodsPrice_label = 0x7f08014d;
		public static final int activity_order_detail_goodsPrice_tv = 0x7f08014c;
		public static final int activity_order_detail_logisDetail_tv = 0x7f080164;
		public static final int activity_order_detail_lv = 0x7f08014b;
		public static final int activity_order_detail_orderNum_label = 0x7f080148;
		public static final int activity_order_detail_orderNum_tv = 0x7f080149;
		public static final int activity_order_detail_orderTime_label = 0x7f080160;
		public static final int activity_order_detail_orderTime_tv = 0x7f080161;
		public static final int activity_order_detail_payNum_label = 0x7f08015e;
		public static final int activity_order_detail_payNum_tv = 0x7f080162;
		public static final int activity_order_detail_payPlatform_label = 0x7f08015f;
		public static final int activity_order_detail_payPlatform_tv = 0x7f080163;
		public static final int activity_order_detail_position_iv = 0x7f080156;
		public static final int activity_order_detail_scrollview = 0x7f080147;
		public static final int activity_order_detail_status_tv = 0x7f08014a;
		public static final int activity_order_detail_taxPrice_label = 0x7f080152;
		public static final int activity_order_detail_taxPrice_tv = 0x7f080153;
		public static final int activity_order_detail_title_tv = 0x7f080145;
		public static final int activity_order_detail_top = 0x7f080144;
		public static final int activity_order_detail_totalPrice_label = 0x7f080154;
		public static final int activity_order_detail_totalPrice_tv = 0x7f080155;
		public static final int activity_order_detail_transportPrice_label = 0x7f080150;
		public static final int activity_order_detail_transportPrice_tv = 0x7f080151;
		/**
		 * The palette entries take 0x7f0802b9 through 0x7f0802bb. The color_*_iv entries continue
		 * at 0x2bc through 0x2c0 in the order black, white, pink, orange, blue.
		 */
		public static final int activity_palette_close_iv = 0x7f0802bb;
		public static final int activity_palette_title_tv = 0x7f0802ba;
		public static final int activity_palette_top = 0x7f0802b9;
		/**
		 * The sixteen promote_shop entries fill 0x7f0801cc through 0x7f0801db, beginning with
		 * top_ly.
		 */
		public static final int activity_promote_shop_sharecircle_ly = 0x7f0801d4;
		public static final int activity_promote_shop_shareqq_ly = 0x7f0801d6;
		public static final int activity_promote_shop_shareqqzone_ly = 0x7f0801d7;
		public static final int activity_promote_shop_shareqrcode_ly = 0x7f0801da;
		public static final int activity_promote_shop_sharesina_ly = 0x7f0801d5;
		public static final int activity_promote_shop_sharesms_ly = 0x7f0801d9;
		public static final int activity_promote_shop_sharetencent_ly = 0x7f0801d8;
		public static final int activity_promote_shop_sharewebsite_ly = 0x7f0801db;
		public static final int activity_promote_shop_sharewechat_ly = 0x7f0801d3;
		public static final int activity_promote_shop_top_edit_iv = 0x7f0801d0;
		public static final int activity_promote_shop_top_logo_iv = 0x7f0801cd;
		public static final int activity_promote_shop_top_ly = 0x7f0801cc;
		public static final int activity_promote_shop_top_shareContent_et = 0x7f0801cf;
		public static final int activity_promote_shop_top_shopName_tv = 0x7f0801ce;
		public static final int activity_promote_shop_website_ly = 0x7f0801d1;
		public static final int activity_promote_shop_website_tv = 0x7f0801d2;
		/**
		 * register fills 0x7f080165 through 0x7f080174, with linearLayout1 at 0x168.
		 * register_id_tv, the highest at 0x174, is not next to the other id_* entries.
		 */
		public static final int activity_register_back = 0x7f080167;
		public static final int activity_register_bt = 0x7f080173;
		public static final int activity_register_code_et = 0x7f080172;
		public static final int activity_register_code_rl = 0x7f080171;
		public static final int activity_register_id_et = 0x7f08016b;
		public static final int activity_register_id_label = 0x7f08016a;
		public static final int activity_register_id_rl = 0x7f080169;
		public static final int activity_register_id_tv = 0x7f080174;
		public static final int activity_register_password_et = 0x7f080170;
		public static final int activity_register_password_rl = 0x7f08016f;
		public static final int activity_register_title = 0x7f080166;
		public static final int activity_register_top = 0x7f080165;
		public static final int activity_register_verification_et = 0x7f08016d;
		public static final int activity_register_verification_rl = 0x7f08016c;
		public static final int activity_register_verification_time_tv = 0x7f08016e;
		/**
		 * The twelve resetpassword entries fill 0x7f080175 through 0x7f080180.
		 */
		public static final int activity_resetpassword_back = 0x7f080176;
		public static final int activity_resetpassword_bt = 0x7f080180;
		public static final int activity_resetpassword_oldpassword_et = 0x7f080179;
		public static final int activity_resetpassword_oldpassword_rl = 0x7f080177;
		public static final int activity_resetpassword_oldpassword_tv = 0x7f080178;
		public static final int activity_resetpassword_password_et = 0x7f08017c;
		public static final int activity_resetpassword_password_rl = 0x7f08017a;
		public static final int activity_resetpassword_password_tv = 0x7f08017b;
		public static final int activity_resetpassword_rpassword_et = 0x7f08017f;
		public static final int activity_resetpassword_rpassword_rl = 0x7f08017d;
		public static final int activity_resetpassword_rpassword_tv = 0x7f08017e;
		public static final int activity_resetpassword_top = 0x7f080175;
		/**
		 * setpassword fills 0x7f080189 through 0x7f08019c. verification_time_email_tv (0x18e) sits
		 * below verification_rl (0x18f).
		 */
		public static final int activity_setpassword_agreement_rl = 0x7f080199;
		public static final int activity_setpassword_back = 0x7f08018a;
		public static final int activity_setpassword_bt = 0x7f08019c;
		public static final int activity_setpassword_checkBox = 0x7f08019a;
		public static final int activity_setpassword_invite_et = 0x7f08018d;
		public static final int activity_setpassword_invite_rl = 0x7f08018b;
		public static final int activity_setpassword_invite_tv = 0x7f08018c;
		public static final int activity_setpassword_password_et = 0x7f080195;
		public static final int activity_setpassword_password_rl = 0x7f080193;
		public static final int activity_setpassword_password_tv = 0x7f080194;
		public static final int activity_setpassword_rpassword_et = 0x7f080198;
		public static final int activity_setpassword_rpassword_rl = 0x7f080196;
		public static final int activity_setpassword_rpassword_tv = 0x7f080197;
		public static final int activity_setpassword_service_agreement = 0x7f08019b;
		public static final int activity_setpassword_top = 0x7f080189;
		public static final int activity_setpassword_verification_et = 0x7f080191;
		public static final int activity_setpassword_verification_rl = 0x7f08018f;
		public static final int activity_setpassword_verification_time_email_tv = 0x7f08018e;
		public static final int activity_setpassword_verification_time_tv = 0x7f080192;
		public static final int activity_setpassword_verification_tv = 0x7f080190;
		/**
		 * setshopinfo fills 0x7f08019d through 0x7f0801b2. wheelview_bt, id_province, id_city and
		 * id_district continue the run at 0x1b3 through 0x1b6.
		 */
		public static final int activity_setshopinfo_area_et = 0x7f0801ad;
		public static final int activity_setshopinfo_area_rl = 0x7f0801ab;
		public static final int activity_setshopinfo_area_tv = 0x7f0801ac;
		public static final int activity_setshopinfo_back = 0x7f08019e;
		public static final int activity_setshopinfo_bt = 0x7f0801b1;
		public static final int activity_setshopinfo_contacts_et = 0x7f0801a4;
		public static final int activity_setshopinfo_contacts_rl = 0x7f0801a2;
		public static final int activity_setshopinfo_contacts_tv = 0x7f0801a3;
		public static final int activity_setshopinfo_invitation_wheelview_ll = 0x7f0801b2;
		public static final int activity_setshopinfo_name_et = 0x7f0801a1;
		public static final int activity_setshopinfo_name_rl = 0x7f08019f;
		public static final int activity_setshopinfo_name_tv = 0x7f0801a0;
		public static final int activity_setshopinfo_phone_et = 0x7f0801a7;
		public static final int activity_setshopinfo_phone_rl = 0x7f0801a5;
		public static final int activity_setshopinfo_phone_tv = 0x7f0801a6;
		public static final int activity_setshopinfo_qq_et = 0x7f0801b0;
		public static final int activity_setshopinfo_qq_rl = 0x7f0801ae;
		public static final int activity_setshopinfo_qq_tv = 0x7f0801af;
		public static final int activity_setshopinfo_top = 0x7f08019d;
		public static final int activity_setshopinfo_type_et = 0x7f0801aa;
		public static final int activity_setshopinfo_type_rl = 0x7f0801a8;
		public static final int activity_setshopinfo_type_tv = 0x7f0801a9;
		/**
		 * shop_decorate fills 0x7f0801b7 through 0x7f0801c8, interleaved with reboundScrollView1
		 * (0x1bb) and the two item_decorate_template_top_template*_rl entries (0x1c1, 0x1c3). Its
		 * cover_rl and cover_iv sit apart at 0x1e6 and 0x1e7.
		 */
		public static final int activity_shop_decorate_back_iv = 0x7f0801b9;
		public static final int activity_shop_decorate_cover_iv = 0x7f0801e7;
		public static final int activity_shop_decorate_cover_rl = 0x7f0801e6;
		public static final int activity_shop_decorate_preview_tv = 0x7f0801ba;
		public static final int activity_shop_decorate_selector_rl = 0x7f0801bf;
		public static final int activity_shop_decorate_template_back_iv = 0x7f0801c6;
		public static final int activity_shop_decorate_template_gridview = 0x7f0801c8;
		public static final int activity_shop_decorate_template_scorollview = 0x7f0801c7;
		public static final int activity_shop_decorate_template_title_tv = 0x7f0801c5;
		public static final int activity_shop_decorate_template_top = 0x7f0801c4;
		public static final int activity_shop_decorate_textcolor_gridview = 0x7f0801be;
		public static final int activity_shop_decorate_textcolor_rl = 0x7f0801bc;
		public static final int activity_shop_decorate_textcolor_tv = 0x7f0801bd;
		public static final int activity_shop_decorate_title_tv = 0x7f0801b8;
		public static final int activity_shop_decorate_top = 0x7f0801b7;
		public static final int activity_shop_decorate_top_template1_iv = 0x7f0801c0;
		public static final int activity_shop_decorate_top_template2_iv = 0x7f0801c2;
		/**
		 * The three shop_promote entries fill 0x7f0801c9 through 0x7f0801cb.
		 */
		public static final int activity_shop_promote_back_iv = 0x7f0801cb;
		public static final int activity_shop_promote_title_tv = 0x7f0801ca;
		public static final int activity_shop_promote_top = 0x7f0801c9;
		/**
		 * shop_settings spans 0x7f0801dc through 0x7f0801e9, but 0x1e6 and 0x1e7 inside that span
		 * belong to shop_decorate's cover entries.
		 */
		public static final int activity_shop_settings_back_iv = 0x7f0801de;
		public static final int activity_shop_settings_logo_iv = 0x7f0801e3;
		public static final int activity_shop_settings_logo_rl = 0x7f0801e2;
		public static final int activity_shop_settings_phone_rl = 0x7f0801e8;
		public static final int activity_shop_settings_phone_tv = 0x7f0801e9;
		public static final int activity_shop_settings_qq_rl = 0x7f0801e4;
		public static final int activity_shop_settings_qq_tv = 0x7f0801e5;
		public static final int activity_shop_settings_scrollview = 0x7f0801df;
		public static final int activity_shop_settings_shop_name_tv = 0x7f0801e1;
		public static final int activity_shop_settings_shopname_rl = 0x7f0801e0;
		public static final int activity_shop_settings_title_tv = 0x7f0801dd;
		public static final int activity_shop_settings_top = 0x7f0801dc;
		public static final int activity_show_image_iv = 0x7f0801ed;
		/**
		 * activity_td_line (0x7f0801f7) is followed by the one/two/three entries, the guide_*
		 * entries and skip, which run without a break up to 0x7f080204.
		 */
		public static final int activity_td_line = 0x7f0801f7;
		/**
		 * The eleven tracking_detail entries fill 0x7f080205 through 0x7f08020f.
		 */
		public static final int activity_tracking_detail_back_iv = 0x7f080207;
		public static final int activity_tracking_detail_company_tv = 0x7f08020b;
		public static final int activity_tracking_detail_goods_iv = 0x7f080209;
		public static final int activity_tracking_detail_inlandCarrierNo_tv = 0x7f08020d;
		public static final int activity_tracking_detail_inland_delivery_tv = 0x7f08020e;
		public static final int activity_tracking_detail_lv = 0x7f08020f;
		public static final int activity_tracking_detail_scrollview = 0x7f080208;
		public static final int activity_tracking_detail_searchNo_tv = 0x7f08020c;
		public static final int activity_tracking_detail_status = 0x7f08020a;
		public static final int activity_tracking_detail_title_tv = 0x7f080206;
		public static final int activity_tracking_detail_top = 0x7f080205;
		public static final int activity_webview_relative = 0x7f080043;
		/**
		 * activity_whatsnew_pages_skip is 0x7f080388. linearLayout01, guidePagers, linearLayout02
		 * and viewPoints take 0x384 through 0x387 below it.
		 */
		public static final int activity_whatsnew_pages_skip = 0x7f080388;
		/**
		 * The withdrawals screens run without a break from 0x7f080216 to 0x7f080248: the form up
		 * to 0x22b (with goods_detail's 0x228 inside), the detail from 0x22c to 0x240, and the
		 * list from 0x241 to 0x248.
		 */
		public static final int activity_withdrawals_alipay_tv = 0x7f08021c;
		public static final int activity_withdrawals_back_iv = 0x7f080218;
		public static final int activity_withdrawals_bt = 0x7f08022a;
		public static final int activity_withdrawals_card_name_rl = 0x7f080220;
		public static final int activity_withdrawals_card_name_tv = 0x7f080221;
		public static final int activity_withdrawals_card_num_rl = 0x7f08021b;
		public static final int activity_withdrawals_card_num_tv = 0x7f08021d;
		public static final int activity_withdrawals_card_place_rl = 0x7f08021e;
		public static final int activity_withdrawals_card_place_tv = 0x7f08021f;
		public static final int activity_withdrawals_card_price_et = 0x7f080223;
		public static final int activity_withdrawals_card_price_rl = 0x7f080222;
		public static final int activity_withdrawals_card_rl = 0x7f080219;
		public static final int activity_withdrawals_card_tv = 0x7f08021a;
		public static final int activity_withdrawals_detail_back_iv = 0x7f08022e;
		public static final int activity_withdrawals_detail_cancal_bt = 0x7f080240;
		public static final int activity_withdrawals_detail_card_company_label = 0x7f080233;
		public static final int activity_withdrawals_detail_card_company_rl = 0x7f080232;
		public static final int activity_withdrawals_detail_card_company_tv = 0x7f080234;
		public static final int activity_withdrawals_detail_card_name_rl = 0x7f08023a;
		public static final int activity_withdrawals_detail_card_name_tv = 0x7f08023b;
		public static final int activity_withdrawals_detail_card_num_label = 0x7f080236;
		public static final int activity_withdrawals_detail_card_num_rl = 0x7f080235;
		public static final int activity_withdrawals_detail_card_num_tv = 0x7f080237;
		public static final int activity_withdrawals_detail_card_place_rl = 0x7f080238;
		public static final int activity_withdrawals_detail_card_place_tv = 0x7f080239;
		public static final int activity_withdrawals_detail_card_price_rl = 0x7f08023c;
		public static final int activity_withdrawals_detail_card_price_tv = 0x7f08023d;
		public static final int activity_withdrawals_detail_card_state_rl = 0x7f08023e;
		public static final int activity_withdrawals_detail_card_state_tv = 0x7f08023f;
		public static final int activity_withdrawals_detail_card_time_rl = 0x7f080230;
		public static final int activity_withdrawals_detail_card_time_tv = 0x7f080231;
		public static final int activity_withdrawals_detail_scrollview = 0x7f08022f;
		public static final int activity_withdrawals_detail_title_tv = 0x7f08022d;
		public static final int activity_withdrawals_detail_top_rl = 0x7f08022c;
		public static final int activity_withdrawals_list_back_iv = 0x7f080243;
		public static final int activity_withdrawals_list_empty_iv = 0x7f080246;
		public static final int activity_withdrawals_list_empty_rl = 0x7f080245;
		public static final int activity_withdrawals_list_empty_tv = 0x7f080247;
		public static final int activity_withdrawals_list_lv = 0x7f080244;
		public static final int activity_withdrawals_list_refresh_btn = 0x7f080248;
		public static final int activity_withdrawals_list_title_tv = 0x7f080242;
		public static final int activity_withdrawals_list_top_rl = 0x7f080241;
		public static final int activity_withdrawals_price_tv = 0x7f080229;
		public static final int activity_withdrawals_tax = 0x7f08022b;
		public static final int activity_withdrawals_title_tv = 0x7f080217;
		public static final int activity_withdrawals_top_rl = 0x7f080216;
		public static final int activity_withdrawals_verification_et = 0x7f080226;
		public static final int activity_withdrawals_verification_rl = 0x7f080224;
		public static final int activity_withdrawals_verification_time_tv = 0x7f080227;
		public static final int activity_withdrawals_verification_tv = 0x7f080225;
		/**
		 * ad_image is 0x7f0802d1, directly after contentEdit (0x2d0).
		 */
		public static final int ad_image = 0x7f0802d1;
		public static final int adv_category_new_gridview = 0x7f080030;
		public static final int adv_category_promote_gridview = 0x7f08002f;
		public static final int adv_category_type_gridview = 0x7f08002e;
		/**
		 * auto_add, auto_image and auto_content take 0x7f080257 through 0x7f080259, just after the
		 * item_adv_* run.
		 */
		public static final int auto_add = 0x7f080257;
		public static final int auto_content = 0x7f080259;
		public static final int auto_image = 0x7f080258;
		public static final int btn_next_relativeLayout = 0x7f0802ac;
		/**
		 * contentLayout (0x2c7), contentBtnLayout (0x2c8), cancelBtn (0x2c9), platform_btn1
		 * through platform_btn5 (0x2ca-0x2ce), sendBtn (0x2cf) and contentEdit (0x2d0) form one
		 * unbroken run.
		 */
		public static final int cancelBtn = 0x7f0802c9;
		public static final int circle = 0x7f080001;
		public static final int clear_history = 0x7f080371;
		public static final int color_black_iv = 0x7f0802bc;
		public static final int color_blue_iv = 0x7f0802c0;
		public static final int color_orange_iv = 0x7f0802bf;
		public static final int color_pink_iv = 0x7f0802be;
		public static final int color_white_iv = 0x7f0802bd;
		public static final int composer_button_adv = 0x7f080095;
		public static final int composer_button_goods = 0x7f08003c;
		public static final int composer_button_people = 0x7f08003e;
		public static final int composer_button_scene = 0x7f08003d;
		public static final int composer_buttons_wrapper = 0x7f08003b;
		public static final int contentBtnLayout = 0x7f0802c8;
		public static final int contentEdit = 0x7f0802d0;
		public static final int contentLayout = 0x7f0802c7;
		public static final int cubein = 0x7f080004;
		public static final int cubeout = 0x7f080005;
		public static final int dialog_view_linearLayout = 0x7f080379;
		public static final int drawer_layout = 0x7f0800ca;
		public static final int edit_input = 0x7f080370;
		public static final int fliphorizontal = 0x7f080006;
		public static final int flipvertical = 0x7f080007;
		/**
		 * fragment_my_order fills 0x7f08024a through 0x7f08024d. type, declared far below, takes
		 * 0x249 just before it.
		 */
		public static final int fragment_my_order_empty_iv = 0x7f08024c;
		public static final int fragment_my_order_empty_rl = 0x7f08024b;
		public static final int fragment_my_order_empty_tv = 0x7f08024d;
		public static final int fragment_my_order_lv = 0x7f08024a;
		public static final int froce_invisible = 0x7f08008f;
		/**
		 * From clear_history at 0x7f080371, the goods_category_*, goods_*_tv, hot_search, loading,
		 * view_update_* and toast entries run without a break to 0x7f080383.
		 */
		public static final int goods_category_inshop_gridview = 0x7f080374;
		public static final int goods_category_inshop_ll = 0x7f080373;
		public static final int goods_category_type_gridview = 0x7f080372;
		public static final int goods_inshop_tv = 0x7f080376;
		public static final int goods_sort_tv = 0x7f080375;
		public static final int guidePagers = 0x7f080385;
		public static final int guide_add_goods_rl = 0x7f0801fe;
		public static final int guide_add_goods_tv = 0x7f0801ff;
		public static final int guide_setting_shop_rl = 0x7f0801fa;
		public static final int guide_setting_shop_tv = 0x7f0801fb;
		public static final int guide_share_goods_rl = 0x7f080202;
		public static final int guide_share_goods_tv = 0x7f080203;
		public static final int half_textview = 0x7f0802c6;
		public static final int header = 0x7f08031d;
		public static final int horizontal = 0x7f080002;
		public static final int hot_search_horizontal_lv = 0x7f080377;
		public static final int id_city = 0x7f0801b5;
		public static final int id_district = 0x7f0801b6;
		public static final int id_province = 0x7f0801b4;
		public static final int image_loading_progressBar = 0x7f080378;
		/**
		 * The nine item_adv_* entries fill 0x7f08024e through 0x7f080256.
		 */
		public static final int item_adv_disable_tv = 0x7f080256;
		public static final int item_adv_favour_iv = 0x7f080253;
		public static final int item_adv_favour_ly = 0x7f080252;
		public static final int item_adv_favour_tv = 0x7f080254;
		public static final int item_adv_hot_tag = 0x7f080255;
		public static final int item_adv_image_iv = 0x7f08024e;
		public static final int item_adv_share_iv = 0x7f080251;
		public static final int item_adv_share_ly = 0x7f080250;
		public static final int item_adv_text_tv = 0x7f08024f;
		public static final int item_categories_sort_ly = 0x7f08025f;
		public static final int item_categories_sort_name_tv = 0x7f080260;
		public static final int item_categories_type_ly = 0x7f080261;
		public static final int item_categories_type_name_tv = 0x7f080262;
		/**
		 * The six item_coupon_* entries fill 0x7f080267 through 0x7f08026c, starting at list_rl.
		 */
		public static final int item_coupon_code = 0x7f08026b;
		public static final int item_coupon_img_iv = 0x7f080268;
		public static final int item_coupon_list_rl = 0x7f080267;
		public static final int item_coupon_note_tv = 0x7f08026c;
		public static final int item_coupon_status = 0x7f08026a;
		public static final int item_coupon_time_tv = 0x7f080269;
		/**
		 * The five item_decorate_template_* entries with their own run take 0x7f08026d through
		 * 0x7f080271. The two top_template*_rl entries are separate.
		 */
		public static final int item_decorate_template_checked_btn = 0x7f08026f;
		public static final int item_decorate_template_checked_iv = 0x7f080270;
		public static final int item_decorate_template_checked_tv = 0x7f080271;
		public static final int item_decorate_template_iv = 0x7f08026e;
		public static final int item_decorate_template_top_template1_rl = 0x7f0801c1;
		public static final int item_decorate_template_top_template2_rl = 0x7f0801c3;
		public static final int item_decorate_template_tv = 0x7f08026d;
		/**
		 * item_goods fills 0x7f080272 through 0x7f08028e without a gap. Each action group (modify,
		 * share, favour, inshop) lists ly, iv, tv in rising order.
		 */
		public static final int item_goods_about_rl = 0x7f080277;
		public static final int item_goods_edit_ly = 0x7f080282;
		public static final int item_goods_favour_iv = 0x7f08028a;
		public static final int item_goods_favour_ly = 0x7f080289;
		public static final int item_goods_favour_tv = 0x7f08028b;
		public static final int item_goods_hot_tag = 0x7f080276;
		public static final int item_goods_image_iv = 0x7f080275;
		public static final int item_goods_image_rl = 0x7f080274;
		public static final int item_goods_inshop_iv = 0x7f08028d;
		public static final int item_goods_inshop_ly = 0x7f08028c;
		public static final int item_goods_inshop_tv = 0x7f08028e;
		public static final int item_goods_linearlayout = 0x7f080272;
		public static final int item_goods_modify_iv = 0x7f080284;
		public static final int item_goods_modify_ly = 0x7f080283;
		public static final int item_goods_modify_tv = 0x7f080285;
		public static final int item_goods_name_tv = 0x7f080278;
		public static final int item_goods_profit_label = 0x7f08027d;
		public static final int item_goods_profit_tv = 0x7f08027e;
		public static final int item_goods_sale_count_label = 0x7f08027f;
		public static final int item_goods_sale_count_tv = 0x7f080280;
		public static final int item_goods_sale_out = 0x7f080281;
		public static final int item_goods_sale_price_label = 0x7f08027b;
		public static final int item_goods_sale_price_tv = 0x7f08027c;
		public static final int item_goods_share_iv = 0x7f080287;
		public static final int item_goods_share_ly = 0x7f080286;
		public static final int item_goods_share_tv = 0x7f080288;
		public static final int item_goods_show_rl = 0x7f080273;
		public static final int item_goods_supply_price_label = 0x7f080279;
		public static final int item_goods_supply_price_tv = 0x7f08027a;
		public static final int item_hot_search_ly = 0x7f08028f;
		public static final int item_hot_search_name_tv = 0x7f080290;
		/**
		 * item_my_order fills 0x7f080291 through 0x7f08029d, except 0x29a, which is
		 * item_order_detail_good_id_tv.
		 */
		public static final int item_my_order_good_detail_label = 0x7f080299;
		public static final int item_my_order_good_image_iv = 0x7f080295;
		public static final int item_my_order_good_name_tv = 0x7f080296;
		public static final int item_my_order_good_num_tv = 0x7f080298;
		public static final int item_my_order_good_price_tv = 0x7f080297;
		public static final int item_my_order_goodsPrice_label = 0x7f08029c;
		public static final int item_my_order_id_tv = 0x7f080294;
		public static final int item_my_order_orderNum_label = 0x7f080291;
		public static final int item_my_order_ordernum_tv = 0x7f080292;
		public static final int item_my_order_status_tv = 0x7f080293;
		public static final int item_my_order_total_num_tv = 0x7f08029d;
		public static final int item_my_order_total_price_tv = 0x7f08029b;
		/**
		 * The two item_newbie_read entries, relativeLayout1 and the four item_order_detail_*
		 * entries fill 0x7f08029e through 0x7f0802a4.
		 */
		public static final int item_newbie_read_name = 0x7f08029e;
		public static final int item_newbie_read_url_tv = 0x7f08029f;
		public static final int item_order_detail_good_id_tv = 0x7f08029a;
		public static final int item_order_detail_good_imageUrl_tv = 0x7f0802a4;
		public static final int item_order_detail_good_image_iv = 0x7f0802a1;
		public static final int item_order_detail_good_name_tv = 0x7f0802a2;
		public static final int item_order_detail_good_num_tv = 0x7f0800f4;
		public static final int item_order_detail_good_price_tv = 0x7f0802a3;
		/**
		 * The popup, sort, textcolor and tracking item entries fill 0x7f0802a5 through 0x7f0802ab.
		 * btn_next_relativeLayout (0x2ac) and the five item_withdrawals_list_* entries
		 * (0x2ad-0x2b1) follow.
		 */
		public static final int item_popup_window_tv = 0x7f0802a5;
		public static final int item_sort_popupwin_tv = 0x7f0802a6;
		public static final int item_textcolor_bg = 0x7f0802a7;
		public static final int item_textcolor_checked = 0x7f0802a8;
		public static final int item_tracking_detail_content_tv = 0x7f0802aa;
		public static final int item_tracking_detail_date_tv = 0x7f0802ab;
		public static final int item_tracking_detail_point_iv = 0x7f0802a9;
		public static final int item_withdrawals_list_id = 0x7f0802b1;
		public static final int item_withdrawals_list_name = 0x7f0802ad;
		public static final int item_withdrawals_list_price = 0x7f0802af;
		public static final int item_withdrawals_list_status = 0x7f0802b0;
		public static final int item_withdrawals_list_time = 0x7f0802ae;
		public static final int lLayout_bg = 0x7f08036a;
		public static final int lLayout_content = 0x7f080368;
		public static final int lLayout_edit = 0x7f08036f;
		public static final int lLayout_progress = 0x7f08037c;
		public static final int linearLayout01 = 0x7f080384;
		public static final int linearLayout02 = 0x7f080386;
		public static final int listView = 0x7f0802fd;
		public static final int loading_image = 0x7f08037a;
		public static final int loading_tip = 0x7f08037b;
		public static final int main_button = 0x7f0800d2;
		public static final int main_dynamic_ly = 0x7f0800e3;
		public static final int main_dynamic_tv = 0x7f0800e4;
		public static final int main_goods_manage_ly = 0x7f0800d9;
		public static final int main_goods_manage_tv = 0x7f0800da;
		public static final int main_interactive_ly = 0x7f0800e7;
		public static final int main_interactive_tv = 0x7f0800e8;
		public static final int main_middle = 0x7f0800d6;
		public static final int main_my_profit_ly = 0x7f0800e1;
		public static final int main_my_profit_tv = 0x7f0800e2;
		public static final int main_my_sail_ly = 0x7f0800df;
		public static final int main_my_sail_tv = 0x7f0800e0;
		public static final int main_my_share_ly = 0x7f0800ce;
		public static final int main_order_manage_ly = 0x7f0800dd;
		public static final int main_order_manage_tv = 0x7f0800de;
		public static final int main_ranking_ly = 0x7f0800e5;
		public static final int main_ranking_tv = 0x7f0800e6;
		/**
		 * The two main_share_panel entries (0x2b2, 0x2b3) are followed by the five
		 * socialize_share_* entries at 0x2b4 through 0x2b8.
		 */
		public static final int main_share_panel_close_iv = 0x7f0802b2;
		public static final int main_share_panel_settings = 0x7f0802b3;
		public static final int main_shop_manage_ly = 0x7f0800d7;
		public static final int main_shop_settings_tv = 0x7f0800d8;
		public static final int main_shop_share_ly = 0x7f0800db;
		public static final int main_shop_share_tv = 0x7f0800dc;
		public static final int main_top = 0x7f0800cb;
		/**
		 * popup_window_lv (0x2c1), my_profile_tracker (0x2c2), screen_snapshot_imageview (0x2c3),
		 * scrshot_previewImg (0x2c4), toolbar_layout (0x2c5) and half_textview (0x2c6) fill the
		 * gap between the palette colors and contentLayout.
		 */
		public static final int my_profile_tracker = 0x7f0802c2;
		public static final int one = 0x7f0801f9;
		public static final int one_rl = 0x7f0801f8;
		public static final int pb_progressbar = 0x7f0800d0;
		public static final int platform_btn1 = 0x7f0802ca;
		public static final int platform_btn2 = 0x7f0802cb;
		public static final int platform_btn3 = 0x7f0802cc;
		public static final int platform_btn4 = 0x7f0802cd;
		public static final int platform_btn5 = 0x7f0802ce;
		public static final int popup_window_lv = 0x7f0802c1;
		public static final int progress_bar_parent = 0x7f080328;
		public static final int pull_to_refresh_image = 0x7f080341;
		public static final int pull_to_refresh_progress = 0x7f080340;
		public static final int pull_to_refresh_text = 0x7f080342;
		public static final int pull_to_refresh_updated_at = 0x7f080343;
		public static final int relativeLayout1 = 0x7f0802a0;
		public static final int right_rl = 0x7f0800e9;
		public static final int rotatedown = 0x7f080008;
		public static final int rotateup = 0x7f080009;
		public static final int sLayout_content = 0x7f080367;
		public static final int screen_snapshot_imageview = 0x7f0802c3;
		public static final int scrshot_previewImg = 0x7f0802c4;
		public static final int search_text = 0x7f0802fc;
		public static final int section = 0x7f0802f9;
		public static final int seekBar1 = 0x7f0800fe;
		public static final int sendBtn = 0x7f0802cf;
		public static final int skip = 0x7f080204;
		public static final int slideBar = 0x7f0802fe;
		public static final int socialize_share_qq_iv = 0x7f0802b5;
		public static final int socialize_share_qzone_iv = 0x7f0802b4;
		public static final int socialize_share_sina_iv = 0x7f0802b8;
		public static final int socialize_share_wechat_iv = 0x7f0802b6;
		public static final int socialize_share_wxcircle_iv = 0x7f0802b7;
		public static final int stack = 0x7f08000a;
		public static final int standard = 0x7f08000b;
		public static final int tablet = 0x7f08000c;
		public static final int textView1 = 0x7f0800bc;
		public static final int textView2 = 0x7f080018;
		public static final int three = 0x7f080201;
		public static final int three_rl = 0x7f080200;
		public static final int title = 0x7f0802fa;
		public static final int toast_iv = 0x7f080382;
		public static final int toast_layout_root = 0x7f080381;
		public static final int toast_tv = 0x7f080383;
		public static final int toolbar_layout = 0x7f0802c5;
		public static final int two = 0x7f0801fd;
		public static final int two_rl = 0x7f0801fc;
		public static final int txt_title = 0x7f080366;
		public static final int type = 0x7f080249;
		/**
		 * The eight umeng_common_* entries fill 0x7f0802e0 through 0x7f0802e7.
		 */
		public static final int umeng_common_icon_view = 0x7f0802e0;
		public static final int umeng_common_notification = 0x7f0802e4;
		public static final int umeng_common_notification_controller = 0x7f0802e1;
		public static final int umeng_common_progress_bar = 0x7f0802e7;
		public static final int umeng_common_progress_text = 0x7f0802e6;
		public static final int umeng_common_rich_notification_cancel = 0x7f0802e3;
		public static final int umeng_common_rich_notification_continue = 0x7f0802e2;
		public static final int umeng_common_title = 0x7f0802e5;
		/**
		 * The umeng_socialize_* entries spread over 0x7f0802d2 to 0x7f08035d with other names
		 * mixed in: section, title, search_text, listView and slideBar near 0x2f9, header and
		 * umeng_xp_ScrollView at 0x31d-0x31e, webView and progress_bar_parent at 0x327-0x328, and
		 * the pull_to_refresh_* entries at 0x340-0x343.
		 */
		public static final int umeng_socialize_action_comment_im = 0x7f0802ea;
		public static final int umeng_socialize_action_comment_tv = 0x7f0802eb;
		public static final int umeng_socialize_action_like_tv = 0x7f0802ef;
		public static final int umeng_socialize_action_pv_im = 0x7f0802f7;
		public static final int umeng_socialize_action_pv_tv = 0x7f0802f8;
		public static final int umeng_socialize_action_share_im = 0x7f0802f2;
		public static final int umeng_socialize_action_share_tv = 0x7f0802f3;
		public static final int umeng_socialize_action_user_center_im = 0x7f0802f5;
		public static final int umeng_socialize_action_user_center_tv = 0x7f0802f6;
		public static final int umeng_socialize_alert_body = 0x7f080301;
		public static final int umeng_socialize_alert_button = 0x7f080303;
		public static final int umeng_socialize_alert_footer = 0x7f080302;
		public static final int umeng_socialize_avatar_imv = 0x7f0802d7;
		public static final int umeng_socialize_bind_cancel = 0x7f08030a;
		public static final int umeng_socialize_bind_douban = 0x7f080308;
		public static final int umeng_socialize_bind_no_tip = 0x7f080309;
		public static final int umeng_socialize_bind_qzone = 0x7f080304;
		public static final int umeng_socialize_bind_renren = 0x7f080307;
		public static final int umeng_socialize_bind_sina = 0x7f080306;
		public static final int umeng_socialize_bind_tel = 0x7f080305;
		public static final int umeng_socialize_comment_avatar = 0x7f08030d;
		public static final int umeng_socialize_comment_bt = 0x7f0802e9;
		public static final int umeng_socialize_comment_item = 0x7f08030b;
		public static final int umeng_socialize_comment_item_content = 0x7f08030f;
		public static final int umeng_socialize_comment_item_has_location = 0x7f080311;
		public static final int umeng_socialize_comment_item_name = 0x7f08030e;
		public static final int umeng_socialize_comment_item_profile_gp = 0x7f08030c;
		public static final int umeng_socialize_comment_item_time = 0x7f080310;
		public static final int umeng_socialize_comment_list = 0x7f08031b;
		public static final int umeng_socialize_comment_list_progress = 0x7f08031c;
		public static final int umeng_socialize_comment_more_root = 0x7f080315;
		public static final int umeng_socialize_comment_write = 0x7f08031a;
		public static final int umeng_socialize_content = 0x7f080316;
		public static final int umeng_socialize_divider = 0x7f08035d;
		public static final int umeng_socialize_first_area = 0x7f080320;
		public static final int umeng_socialize_first_area_title = 0x7f08031f;
		public static final int umeng_socialize_follow = 0x7f080325;
		public static final int umeng_socialize_follow_check = 0x7f080326;
		public static final int umeng_socialize_follow_layout = 0x7f080337;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f080323;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0802d9;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0802db;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0802da;
		public static final int umeng_socialize_funcation_area = 0x7f0802e8;
		public static final int umeng_socialize_ic = 0x7f080351;
		public static final int umeng_socialize_icon = 0x7f08035a;
		public static final int umeng_socialize_info = 0x7f080314;
		public static final int umeng_socialize_like_bt = 0x7f0802ec;
		public static final int umeng_socialize_like_bt_progress = 0x7f0802f0;
		public static final int umeng_socialize_like_bt_show = 0x7f0802ed;
		public static final int umeng_socialize_like_icon = 0x7f0802ee;
		public static final int umeng_socialize_line_edit = 0x7f080319;
		public static final int umeng_socialize_line_serach = 0x7f0802fb;
		public static final int umeng_socialize_list_fds = 0x7f0802d4;
		public static final int umeng_socialize_list_fds_root = 0x7f0802d6;
		public static final int umeng_socialize_list_progress = 0x7f0802d5;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f0802d3;
		public static final int umeng_socialize_load_error = 0x7f08034f;
		public static final int umeng_socialize_location_ic = 0x7f08032d;
		public static final int umeng_socialize_location_progressbar = 0x7f08032e;
		public static final int umeng_socialize_loginAddr = 0x7f080356;
		public static final int umeng_socialize_loginButton = 0x7f080355;
		public static final int umeng_socialize_loginNm = 0x7f080353;
		public static final int umeng_socialize_login_switch = 0x7f080354;
		public static final int umeng_socialize_map = 0x7f080312;
		public static final int umeng_socialize_map_invisable = 0x7f080313;
		public static final int umeng_socialize_msg = 0x7f08035b;
		public static final int umeng_socialize_pb = 0x7f080318;
		public static final int umeng_socialize_platforms_lv = 0x7f0802de;
		public static final int umeng_socialize_platforms_lv_second = 0x7f0802df;
		public static final int umeng_socialize_post_comment_bottom_area = 0x7f08032a;
		public static final int umeng_socialize_post_comment_edittext = 0x7f080330;
		public static final int umeng_socialize_post_comment_fetch_img = 0x7f080331;
		public static final int umeng_socialize_post_comment_location = 0x7f08032b;
		public static final int umeng_socialize_post_comment_previewImg = 0x7f08032c;
		public static final int umeng_socialize_post_comment_titlebar = 0x7f080329;
		public static final int umeng_socialize_post_cws_ic = 0x7f080332;
		public static final int umeng_socialize_post_cws_selected = 0x7f080333;
		public static final int umeng_socialize_post_fetch_image = 0x7f08033f;
		public static final int umeng_socialize_post_ws_area = 0x7f08032f;
		public static final int umeng_socialize_progress = 0x7f0802ff;
		public static final int umeng_socialize_second_area = 0x7f080322;
		public static final int umeng_socialize_second_area_title = 0x7f080321;
		public static final int umeng_socialize_share_area = 0x7f080357;
		public static final int umeng_socialize_share_at = 0x7f080339;
		public static final int umeng_socialize_share_bottom_area = 0x7f080336;
		public static final int umeng_socialize_share_bt = 0x7f0802f1;
		public static final int umeng_socialize_share_config_area = 0x7f080359;
		public static final int umeng_socialize_share_edittext = 0x7f08033d;
		public static final int umeng_socialize_share_info = 0x7f0802dd;
		public static final int umeng_socialize_share_location = 0x7f080338;
		public static final int umeng_socialize_share_previewImg = 0x7f08033a;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f08033c;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f08033b;
		public static final int umeng_socialize_share_root = 0x7f080334;
		public static final int umeng_socialize_share_titlebar = 0x7f080335;
		public static final int umeng_socialize_share_tv = 0x7f080358;
		public static final int umeng_socialize_share_word_num = 0x7f08033e;
		public static final int umeng_socialize_shareboard_image = 0x7f080344;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f080345;
		public static final int umeng_socialize_spinner_img = 0x7f080346;
		public static final int umeng_socialize_spinner_txt = 0x7f080347;
		public static final int umeng_socialize_switcher = 0x7f0802d2;
		public static final int umeng_socialize_text = 0x7f080317;
		public static final int umeng_socialize_text_view = 0x7f0802d8;
		public static final int umeng_socialize_tipinfo = 0x7f080300;
		public static final int umeng_socialize_title = 0x7f0802dc;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f080348;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f080349;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f08034a;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f08034d;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f08034e;
		public static final int umeng_socialize_title_middle_left = 0x7f08034b;
		public static final int umeng_socialize_title_middle_right = 0x7f08034c;
		public static final int umeng_socialize_title_tv = 0x7f080352;
		public static final int umeng_socialize_titlebar = 0x7f080324;
		public static final int umeng_socialize_toggle = 0x7f08035c;
		public static final int umeng_socialize_ucenter_info = 0x7f080350;
		public static final int umeng_socialize_user_center_bt = 0x7f0802f4;
		/**
		 * The eight umeng_update_* entries fill 0x7f08035e through 0x7f080365, just before
		 * txt_title.
		 */
		public static final int umeng_update_content = 0x7f080361;
		public static final int umeng_update_frame = 0x7f08035e;
		public static final int umeng_update_id_cancel = 0x7f080364;
		public static final int umeng_update_id_check = 0x7f080362;
		public static final int umeng_update_id_close = 0x7f080360;
		public static final int umeng_update_id_ignore = 0x7f080365;
		public static final int umeng_update_id_ok = 0x7f080363;
		public static final int umeng_update_wifi_indicator = 0x7f08035f;
		public static final int umeng_xp_ScrollView = 0x7f08031e;
		public static final int view1 = 0x7f08014f;
		public static final int viewPoints = 0x7f080387;
		public static final int view_progress_message_tv = 0x7f08037f;
		public static final int view_update_btn = 0x7f080380;
		public static final int view_update_progress = 0x7f08037e;
		public static final int view_update_title = 0x7f08037d;
		public static final int webView = 0x7f080327;
		public static final int wheelview_bt = 0x7f0801b3;
		/**
		 * The xlistview footer and header entries take the top of the range, 0x7f080389 through
		 * 0x7f080390. xlistview_header_progressbar holds the highest value in this class.
		 */
		public static final int xlistview_footer_content = 0x7f080389;
		public static final int xlistview_footer_hint_textview = 0x7f08038b;
		public static final int xlistview_footer_progressbar = 0x7f08038a;
		public static final int xlistview_header_arrow = 0x7f08038f;
		public static final int xlistview_header_content = 0x7f08038c;
		public static final int xlistview_header_hint_textview = 0x7f08038e;
		public static final int xlistview_header_progressbar = 0x7f080390;
		public static final int xlistview_header_text = 0x7f08038d;
		/**
		 * zoomin and zoomout are 0x7f08000d and 0x7f08000e, in the low run, not near the other z
		 * entries' alphabetical neighbours.
		 */
		public static final int zoomin = 0x7f08000d;
		public static final int zoomout = 0x7f08000e;

		
		/**
		 * Id is never instantiated for its data; all fields are static.
		 */
		public Id() {
		}
	}
	/**
	 * The 137 entries cover 0x7f030000 through 0x7f030088, each value once. The first 21 are
	 * declared in hand-made groups, and the remaining 116 follow in rising value order with those
	 * 21 values skipped.
	 */
	public static final class Layout {
		
		/* 广告界面布局 */
		public static final int activity_adv = 0x7f030002;
		/* 广告界面布局 E*/
		
		public static final int activity_guide05 = 0x7f030017;
		
	    public static final int activity_show_webimage = 0x7f030030;
	    //布局引导界面
	    public static final int activity_guide = 0x7f030013;
	    public static final int activity_guide02 = 0x7f030014;
	    public static final int activity_guide03 = 0x7f030015;
	    public static final int activity_guide04 = 0x7f030016;
		
		/**
		 * The two simple_spinner_* entries take 0x54 and 0x55, between
		 * shake_umeng_socialize_share_dlg (0x53) and tab_top (0x56).
		 */
		public static final int simple_spinner_gray_item = 0x7f030054;
		public static final int simple_spinner_orange_item = 0x7f030055;
		
		/**
		 * These five item_* entries hold 0x3e, 0x3f, 0x48, 0x49 and 0x4a. Each fills a gap in the
		 * ordered list further down.
		 */
		public static final int item_sort_popupwin = 0x7f030049;
 		public static final int item_textcolor = 0x7f03004a;
 		public static final int item_popup_window = 0x7f030048;
 		public static final int item_categories_type = 0x7f03003f;
 		public static final int item_categories_sort = 0x7f03003e;
		
		/* Views 布局 */
		public static final int view_loading = 0x7f030083;
		/* Views 布局 E*/
		
		
		public static final int xlistview_footer = 0x7f030087;
		public static final int xlistview_header = 0x7f030088;
		public static final int viewpages = 0x7f030086;
		public static final int item_newbie_read = 0x7f030046;
		public static final int activity_main = 0x7f030019;
		public static final int activity_search_goods = 0x7f030027;

		/**
		 * From here the list rises in value, skipping only numbers already given to the entries
		 * above, for example 0x02, 0x13-0x17 and 0x19.
		 */
		public static final int activity_about_app = 0x7f030000;
		public static final int activity_account_settings = 0x7f030001;
		public static final int activity_adv_detail = 0x7f030003;
		public static final int activity_adv_manage = 0x7f030004;
		public static final int activity_binding_account = 0x7f030005;
		public static final int activity_binding_list = 0x7f030006;
		public static final int activity_change_cover = 0x7f030007;
		public static final int activity_commission = 0x7f030008;
		public static final int activity_coupon_list = 0x7f030009;
		public static final int activity_expect_profit = 0x7f03000a;
		public static final int activity_feedback = 0x7f03000b;
		public static final int activity_goods = 0x7f03000c;
		public static final int activity_goods_advs = 0x7f03000d;
		public static final int activity_goods_detail = 0x7f03000e;
		public static final int activity_goods_froce = 0x7f03000f;
		public static final int activity_goods_inshop = 0x7f030010;
		public static final int activity_goods_manage = 0x7f030011;
		public static final int activity_grass_manual = 0x7f030012;
		public static final int activity_login = 0x7f030018;
		public static final int activity_mpandroidchart = 0x7f03001a;
		public static final int activity_my_information = 0x7f03001b;
		public static final int activity_my_order = 0x7f03001c;
		public static final int activity_my_profit = 0x7f03001d;
		public static final int activity_my_shop = 0x7f03001e;
		public static final int activity_newbie_guide = 0x7f03001f;
		public static final int activity_newbie_read = 0x7f030020;
		public static final int activity_newbie_read_detail = 0x7f030021;
		public static final int activity_notice_settings = 0x7f030022;
		public static final int activity_order_detail = 0x7f030023;
		public static final int activity_register = 0x7f030024;
		public static final int activity_resetpassword = 0x7f030025;
		public static final int activity_search_adv = 0x7f030026;
		public static final int activity_setpassword = 0x7f030028;
		public static final int activity_setshopinfo = 0x7f030029;
		public static final int activity_shop_decorate = 0x7f03002a;
		public static final int activity_shop_decorate_template = 0x7f03002b;
		public static final int activity_shop_promote = 0x7f03002c;
		public static final int activity_shop_settings = 0x7f03002d;
		public static final int activity_show_html = 0x7f03002e;
		public static final int activity_show_image = 0x7f03002f;
		public static final int activity_splash = 0x7f030031;
		public static final int activity_tdcode = 0x7f030032;
		public static final int activity_three_guide = 0x7f030033;
		public static final int activity_tracking_detail = 0x7f030034;
		public static final int activity_user_setting = 0x7f030035;
		public static final int activity_withdrawals = 0x7f030036;
		public static final int activity_withdrawals_detail = 0x7f030037;
		public static final int activity_withdrawals_list = 0x7f030038;
		public static final int binding_list_foot = 0x7f030039;
		public static final int fragment_my_order = 0x7f03003a;
		public static final int item_adv = 0x7f03003b;
		public static final int item_auto_seach_list = 0x7f03003c;
		public static final int item_binding_list = 0x7f03003d;
		public static final int item_commission_list = 0x7f030040;
		public static final int item_coupon_list = 0x7f030041;
		public static final int item_decorate_template = 0x7f030042;
		public static final int item_goods = 0x7f030043;
		public static final int item_hot_search = 0x7f030044;
		public static final int item_my_order = 0x7f030045;
		public static final int item_order_detail = 0x7f030047;
		public static final int item_tracking_detail = 0x7f03004b;
		public static final int item_withdrawals_list = 0x7f03004c;
		public static final int main_share_panel = 0x7f03004d;
		public static final int popup_palette = 0x7f03004e;
		public static final int popup_window = 0x7f03004f;
		public static final int progress_circle = 0x7f030050;
		public static final int progress_horizontal = 0x7f030051;
		public static final int shake_umeng_socialize_scrshot_snapshot = 0x7f030052;
		public static final int shake_umeng_socialize_share_dlg = 0x7f030053;
		public static final int tab_top = 0x7f030056;
		public static final int tb_munion_aditem = 0x7f030057;
		public static final int umeng_bak_at_list = 0x7f030058;
		public static final int umeng_bak_at_list_item = 0x7f030059;
		public static final int umeng_bak_platform_item_simple = 0x7f03005a;
		public static final int umeng_bak_platform_selector_dialog = 0x7f03005b;
		public static final int umeng_common_download_notification = 0x7f03005c;
		public static final int umeng_socialize_actionbar = 0x7f03005d;
		public static final int umeng_socialize_at_item = 0x7f03005e;
		public static final int umeng_socialize_at_overlay = 0x7f03005f;
		public static final int umeng_socialize_at_view = 0x7f030060;
		public static final int umeng_socialize_base_alert_dialog = 0x7f030061;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f030062;
		public static final int umeng_socialize_bind_select_dialog = 0x7f030063;
		public static final int umeng_socialize_comment_content = 0x7f030064;
		public static final int umeng_socialize_comment_detail = 0x7f030065;
		public static final int umeng_socialize_comment_detail_nomap = 0x7f030066;
		public static final int umeng_socialize_comment_item = 0x7f030067;
		public static final int umeng_socialize_comment_more = 0x7f030068;
		public static final int umeng_socialize_comment_view = 0x7f030069;
		public static final int umeng_socialize_composer_header = 0x7f03006a;
		public static final int umeng_socialize_failed_load_page = 0x7f03006b;
		public static final int umeng_socialize_full_alert_dialog = 0x7f03006c;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f03006d;
		public static final int umeng_socialize_full_curtain = 0x7f03006e;
		public static final int umeng_socialize_oauth_dialog = 0x7f03006f;
		public static final int umeng_socialize_post_comment = 0x7f030070;
		public static final int umeng_socialize_post_comment_platform = 0x7f030071;
		public static final int umeng_socialize_post_share = 0x7f030072;
		public static final int umeng_socialize_pull_to_refresh_header = 0x7f030073;
		public static final int umeng_socialize_shareboard_item = 0x7f030074;
		public static final int umeng_socialize_simple_spinner_item = 0x7f030075;
		public static final int umeng_socialize_titile_bar = 0x7f030076;
		public static final int umeng_socialize_titile_bar_comment = 0x7f030077;
		public static final int umeng_socialize_ucenter = 0x7f030078;
		public static final int umeng_socialize_ucenter_platform_item = 0x7f030079;
		public static final int umeng_update_dialog = 0x7f03007a;
		public static final int view_actionsheet = 0x7f03007b;
		public static final int view_alertdialog = 0x7f03007c;
		public static final int view_editdialog = 0x7f03007d;
		public static final int view_foot_empty = 0x7f03007e;
		public static final int view_foot_search_history = 0x7f03007f;
		public static final int view_goods_header = 0x7f030080;
		public static final int view_header_hot_search = 0x7f030081;
		public static final int view_imagedialog = 0x7f030082;
		public static final int view_progressdialog = 0x7f030084;
		public static final int view_toast = 0x7f030085;
		
		/**
		 * All members are static, so a Layout instance carries nothing.
		 */
		public Layout() {
		}
	}
	
	/**
	 * A single entry. Its value, 0x7f050000, is used by no other constant in this file.
	 */
	public static final class Raw {

		public static final int shake_sound = 0x7f050000;

		public Raw() {
		}
	}
	
	/**
	 * The 114 entries cover 0x7f0a0000 through 0x7f0a0071, each value once, but are declared in
	 * blocks rather than value order. Some literals use upper-case hex digits and some lower-case;
	 * Java reads 0x7F0A0000 and 0x7f0a0000 as the same int, so the case never changes a value.
	 */
	public static final class Strings {
		/* UMUpdate */
		public static final int UMAppUpdate = 0x7f0a006c;
		public static final int UMBreak_Network = 0x7f0a0064;
		public static final int UMNewVersion = 0x7f0a0066;
		public static final int UMUpdateContent = 0x7f0a0067;
		public static final int UMUpdateTitle = 0x7f0a0065;
		public static final int UMUpdateSize = 0x7f0a0068;
		public static final int UMTargetSize = 0x7f0a0069;
		public static final int UMGprsCondition = 0x7f0a006a;
		public static final int UMUpdateNow = 0x7f0a006b;
		public static final int UMNotNow = 0x7f0a006d;
		public static final int UMIgnore = 0x7f0a006e;
		public static final int UMToast_IsUpdating = 0x7f0a006f;
		public static final int UMDialog_InstallAPK = 0x7f0a0070;
		public static final int UMUpdateCheck = 0x7f0a0071;
		
		/**
		 * app_name holds the lowest value, 0x7F0A0000. The str_main_* entries that follow fill
		 * 0x0c through 0x18 in declaration order.
		 */
		public static final int app_name = 0x7F0A0000;
		public static final int str_main_shop_preview = 0x7F0A000C;
		public static final int str_main_order_manage = 0x7F0A000D;
		public static final int str_main_goods_manage = 0x7F0A000E;
		public static final int str_main_my_profit = 0x7F0A000F;
		public static final int str_main_adv_manage = 0x7F0A0010;
		public static final int str_main_person_center = 0x7F0A0011;
		public static final int str_main_withdrawal_money = 0x7F0A0012;
		public static final int str_main_empirice = 0x7F0A0013;
		public static final int str_main_empirical_value = 0x7F0A0014;
		public static final int str_main_month_profit = 0x7F0A0015;
		public static final int str_main_total_profit = 0x7F0A0016;
		public static final int str_main_label_support = 0x7F0A0017;
		public static final int str_main_shop_level = 0x7F0A0018;
		/**
		 * str_default_rmb_money is 0x7F0A000B, one below the str_main_* run, although it is
		 * declared after it.
		 */
		public static final int str_default_rmb_money = 0x7F0A000B;
		// wechat & qq sdk
	    public static final int wx_appid = 0x7f0a0007;
	    public static final int wx_appsecret = 0x7f0a0008;
	    public static final int qq_appid = 0x7f0a0009;
	    public static final int qq_appkey = 0x7f0a000a;
		
		/**
		 * The xlistview hint entries take 0x7f0a0001 through 0x7f0a0006.
		 * xlistview_header_last_time, declared last, holds 0x04 between the header and footer
		 * hints.
		 */
		public static final int xlistview_header_hint_normal = 0x7f0a0001;
		public static final int xlistview_header_hint_ready = 0x7f0a0002;
		public static final int xlistview_header_hint_loading = 0x7f0a0003;
		public static final int xlistview_footer_hint_normal = 0x7f0a0005;
		public static final int xlistview_footer_hint_ready = 0x7f0a0006;
		public static final int xlistview_header_last_time = 0x7f0a0004;		/* 上次刷新时间 */
		

		/**
		 * tb_munion_tip_download_prefix is 0x7f0a0019, directly after str_main_shop_level (0x18)
		 * and before the umeng_common_* block.
		 */
		public static final int tb_munion_tip_download_prefix = 0x7f0a0019;
		
		/** Umeng 下载通知*/
		// res id : R.string.umeng_common_action_info_exist
		public static final int umeng_common_action_info_exist = 0x7f0a001a;
		// res id : R.string.umeng_common_info_interrupt
		public static final int umeng_common_info_interrupt = 0x7f0a001b;
		/**
		 * Together with the two lower-case entries above, the umeng_common_* block fills
		 * 0x7f0a001a through 0x7f0a0028 without a gap.
		 */
		public static final int umeng_common_action_pause = 0x7F0A001C;
		public static final int umeng_common_action_continue = 0x7F0A001D;
		public static final int umeng_common_action_cancel = 0x7F0A001E;
		public static final int umeng_common_download_notification_prefix = 0x7F0A001F;
		public static final int umeng_common_pause_notification_prefix = 0x7F0A0020;
		public static final int umeng_common_start_download_notification = 0x7F0A0021;
		public static final int umeng_common_start_patch_notification = 0x7F0A0022;
		public static final int umeng_common_network_break_alert = 0x7f0a0023;
		public static final int umeng_common_download_failed = 0x7F0A0024;
		public static final int umeng_common_download_finish = 0x7F0A0025;
		public static final int umeng_common_patch_finish = 0x7F0A0026;
		public static final int umeng_common_silent_download_finish = 0x7F0A0027;
		public static final int umeng_common_icon = 0x7F0A0028;
		/** Umeng 下载通知 E*/
		
		/** Umeng 分享*/
		public static final int umeng_socialize_back = 0x7f0a0030;			/* 回退 */
		public static final int umeng_socialize_comment = 0x7f0a002e;		/* 评论 */
		public static final int umeng_socialize_comment_detail = 0x7f0a002f;// 评论详细
		public static final int umeng_socialize_network_break_alert = 0x7f0a002d;
		public static final int umeng_socialize_near_At = 0x7f0a0031;
		public static final int umeng_socialize_friends = 0x7f0a0032;
		public static final int umeng_socialize_send = 0x7f0a0033;
		public static final int umeng_socialize_tip_blacklist = 0x7f0a0034;
		public static final int umeng_socialize_tip_loginfailed = 0x7f0a0035;
		public static final int umeng_socialize_msg_sec = 0x7f0a0036;
		public static final int umeng_socialize_msg_min = 0x7f0a0037;
		public static final int umeng_socialize_msg_hor = 0x7f0a0038;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0a0039;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0a003a;
		public static final int umeng_socialize_share_content = 0x7f0a003b;
		public static final int umeng_socialize_login_qq = 0x7f0a003c;
		public static final int umeng_socialize_login = 0x7f0a003d;
		/**
		 * text_login_fail (0x42) is declared before text_choose_account (0x3e) through
		 * text_ucenter (0x41). text_comment_hint, declared later, takes 0x43, the one value
		 * between them and text_friend_list (0x44).
		 */
		public static final int umeng_socialize_text_login_fail = 0x7F0A0042;
		public static final int umeng_socialize_text_choose_account = 0x7F0A003E;
		public static final int umeng_socialize_text_authorize = 0x7F0A003F;
		public static final int umeng_socialize_text_unauthorize = 0x7F0A0040;
		public static final int umeng_socialize_text_ucenter = 0x7F0A0041;
		public static final int umeng_socialize_text_visitor = 0x7F0A0045;
		public static final int umeng_socialize_text_friend_list = 0x7F0A0044;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7F0A0046;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7F0A0047;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7F0A0048;
		public static final int umeng_socialize_text_tencent_no_install = 0x7F0A0049;
		public static final int umeng_socialize_text_waitting = 0x7F0A004A;
		public static final int umeng_socialize_text_waitting_weixin = 0x7F0A004B;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7F0A004C;
		public static final int umeng_socialize_text_waitting_yixin = 0x7F0A004D;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7F0A004E;
		public static final int umeng_socialize_text_waitting_qq = 0x7F0A004F;
		public static final int umeng_socialize_text_waitting_qzone = 0x7F0A0050;
		public static final int umeng_socialize_text_waitting_redirect = 0x7F0A0051;
		public static final int umeng_socialize_text_waitting_message = 0x7F0A0052;
		public static final int umeng_socialize_text_loading_message = 0x7F0A0053;
		/**
		 * The eight *_key entries fill 0x7F0A0054 through 0x7F0A005B in declaration order.
		 */
		public static final int umeng_socialize_text_tencent_key = 0x7F0A0054;
		public static final int umeng_socialize_text_sina_key = 0x7F0A0055;
		public static final int umeng_socialize_text_qq_key = 0x7F0A0056;
		public static final int umeng_socialize_text_qq_zone_key = 0x7F0A0057;
		public static final int umeng_socialize_text_renren_key = 0x7F0A0058;
		public static final int umeng_socialize_text_douban_key = 0x7F0A0059;
		public static final int umeng_socialize_text_weixin_key = 0x7F0A005A;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7F0A005B;
		
		/**
		 * These entries hold 0x5c and 0x5e through 0x63, plus 0x43 for text_comment_hint. 0x5d
		 * belongs to umeng_example_home_btn_plus, declared at the end of the class.
		 */
		public static final int umeng_socialize_text_add_custom_platform = 0x7f0a005c;
		public static final int umeng_socialize_text_comment_hint = 0x7f0a0043;	/* 评论提示 */
		public static final int umeng_socialize_content_hint = 0x7f0a005f;
		public static final int umeng_socialize_cancel_btn_str = 0x7f0a0060;/* 取消 */
		public static final int umeng_socialize_send_btn_str = 0x7f0a0061;/* 发送 */
		public static final int umeng_socialize_share = 0x7f0a0063;			/* 分享 */
		public static final int umeng_socialize_text_waitting_share = 0x7f0a005e;
		public static final int umeng_socialize_img_des = 0x7f0a0062;
		
		/** Umeng 分享 E*/

		public static final int pull_to_refresh_pull_label = 0x7f0a0029;
		public static final int pull_to_refresh_refreshing_label = 0x7f0a002b;
		public static final int pull_to_refresh_release_label = 0x7f0a002a;
		public static final int pull_to_refresh_tap_label = 0x7f0a002c;
		/**
		 * umeng_example_home_btn_plus is 0x7f0a005d, the value skipped between
		 * text_add_custom_platform (0x5c) and text_waitting_share (0x5e).
		 */
		public static final int umeng_example_home_btn_plus = 0x7f0a005d;
	    
	    
		/**
		 * The constructor stores nothing; Strings is used only through its static fields.
		 */
		public Strings() {
		}
	}
	
	/**
	 * The 32 entries cover 0x7f090000 through 0x7f09001f, each value once. The first seven are
	 * declared in falling value order, from AppTheme (0x07) down to lan_DialogWindowAnim (0x01),
	 * before scrshot_dlg_style (0x00).
	 */
	public static final class Style {
		public static final int AppTheme = 0x7f090007;
		public static final int AppBaseTheme = 0x7f090006;
		public static final int Notitle_Fullscreen = 0x7f090005;
		public static final int Dialog_Fullscreen = 0x7f090004;
		public static final int notitleDialog = 0x7f090003;
		public static final int lan_DialogWindowAnim = 0x7f090001;
		/**
		 * scrshot_dlg_style holds the lowest value, 0x7f090000. snapshotDialogWindowAnim, declared
		 * after a blank line, fills 0x02.
		 */
		public static final int scrshot_dlg_style = 0x7f090000 ;
			
		public static final int snapshotDialogWindowAnim = 0x7f090002;
		/**
		 * From AlertDialogStyle (0x08) to AnimHead (0x12), values rise by one per declaration.
		 */
		public static final int AlertDialogStyle = 0x7f090008 ;
		public static final int ActionSheetDialogStyle = 0x7f090009 ;
		public static final int ActionSheetDialogAnimation = 0x7f09000a ;
		public static final int StyleProgressBarMini = 0x7f09000b;
		public static final int loading_dialog = 0x7f09000c;
		public static final int popwin_anim_style = 0x7f09000d;
		public static final int spinner_anim_style = 0x7f09000e;
		public static final int share_anim_style = 0x7f09000f;
		public static final int ImageloadingDialogStyle = 0x7f090010;
		
		public static final int ImageScale = 0x7f090011;
		public static final int AnimHead = 0x7f090012;
		
		
		/**
		 * The three umeng_socialize_action_bar_* entries fill 0x7f090013 through 0x7f090015.
		 */
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f090013 ;
		public static final int umeng_socialize_action_bar_item_im = 0x7f090014 ;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f090015 ;
		
		/**
		 * popup_dialog (0x17) is declared before popup_dialog_anim (0x16), and the next three are
		 * declared in falling order, from 0x1a down to 0x18.
		 */
		public static final int umeng_socialize_popup_dialog = 0x7f090017 ;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f090016 ;
		public static final int umeng_socialize_shareboard_animation = 0x7f09001a;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f090019;
		public static final int umeng_socialize_dialog_animations = 0x7f090018;
		/**
		 * Theme_UMDialog and Theme_UMDefault use upper-case hex for 0x1b and 0x1c; case does not
		 * affect the value.
		 */
		public static final int Theme_UMDialog = 0x7F09001B;
		public static final int Theme_UMDefault = 0x7F09001C;
		
		/**
		 * These three take 0x1d through 0x1f, the top of the range. Style.umeng_socialize_divider
		 * (0x7f09001d) has a different value from Color2.umeng_socialize_divider and
		 * Id.umeng_socialize_divider.
		 */
		public static final int umeng_socialize_divider = 0x7f09001d;
		public static final int umeng_socialize_list_item = 0x7f09001e;
		public static final int umeng_socialize_edit_padding = 0x7f09001f;

		/**
		 * A Style instance would carry no state.
		 */
		public Style() {
		}
	}
	
	/**
	 * Each int[] here lists Attr values as literals, and each int next to it is a position in that
	 * array, named after the array and the Attr field. The arrays are not compile-time constants:
	 * readers fetch their elements at run time rather than having them copied in. final fixes only
	 * the array reference, and every reader shares one array, so a write into an element would be
	 * seen everywhere. Reordering an array requires renumbering its index constants.
	 */
	public static final class Styleable {

		/**
		 * Holds Attr.style, fadeEnabled, outlineEnabled and outlineColor, in that order, as
		 * 0x7f010005 through 0x7f010008.
		 */
		public static final int[] JazzyViewPager = new int[]{
			0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
		};
		/**
		 * Index 0 reads 0x7f010005, which equals Attr.style.
		 */
		public static final int JazzyViewPager_style = 0;
		/**
		 * Index 1 reads 0x7f010006, which equals Attr.fadeEnabled.
		 */
		public static final int JazzyViewPager_fadeEnabled = 1;
		/**
		 * Index 2 reads 0x7f010007, which equals Attr.outlineEnabled.
		 */
		public static final int JazzyViewPager_outlineEnabled = 2;
		/**
		 * Index 3, the last slot of a four-element array, reads 0x7f010008 (Attr.outlineColor).
		 * Any index of 4 or more would throw ArrayIndexOutOfBoundsException.
		 */
		public static final int JazzyViewPager_outlineColor = 3;
		
		/**
		 * Holds Attr.header, headerHeight and headerVisibleHeight as 0x7f010002 through
		 * 0x7f010004, each at the index named for it below.
		 */
		public static final int[] PullScrollView = new int[]{
			0x7f010002, 0x7f010003, 0x7f010004
		};
		/**
		 * Tracing the lookup: PullScrollView[PullScrollView_header] is PullScrollView[0], which
		 * reads 0x7f010002, the value of Attr.header and not of Id.header.
		 */
		public static final int PullScrollView_header = 0;
		/**
		 * Index 1 reads 0x7f010003, which equals Attr.headerHeight.
		 */
		public static final int PullScrollView_headerHeight = 1;
		/**
		 * Index 2 reads 0x7f010004, which equals Attr.headerVisibleHeight. It is the last slot of
		 * this three-element array.
		 */
		public static final int PullScrollView_headerVisibleHeight = 2;
		
		/**
		 * A one-element array whose only entry, 0x7f010009, equals
		 * Attr.vpiCirclePageIndicatorStyle.
		 */
		public static final int[] ViewPagerIndicator = new int[]{
			0x7f010009
		};
		/**
		 * The only valid index for ViewPagerIndicator, so ViewPagerIndicator[0] reads 0x7f010009.
		 */
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		
		
			/**web的进度样式*/
		public static final int[] WebViewWithProgress = new int[] {
        		0x7f010000, 0x7f010001 };
		/**
		 * Index 0 reads 0x7f010000 (decimal 2130771968), which equals Attr.progressStyle.
		 */
		public static final int WebViewWithProgress_progressStyle = 0;
		/**
		 * Index 1 reads 0x7f010001, which equals Attr.barHeight. It is the last slot of this
		 * two-element array.
		 */
		public static final int WebViewWithProgress_barHeight = 1;
	}
	
}
