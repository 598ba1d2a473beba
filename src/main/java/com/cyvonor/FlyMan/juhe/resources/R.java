package com.cyvonor.FlyMan.juhe.resources;

public final class R {
	public static final class layout {

		public static final int gem_choose_dialog_layout = 0x7f030000;
		public static final int gem_item_layout = 0x7f030001;
		public static final int gem_login_choose_layout = 0x7f030002;
	}

	public static final class id {

		public static final int gem_choose_cancel = 0x7f080001;
		public static final int gem_choose_list = 0x7f080000;
		public static final int gem_item_icon = 0x7f080002;
		public static final int gem_item_name = 0x7f080003;
		public static final int gem_login_qq = 0x7f080004;
		public static final int gem_login_wx = 0x7f080005;

	}

	public static final class drawable {
		public static final int gem_alipay_icon = 0x7f020001;
		public static final int gem_img_dialog_title_bg = 0x7f020002;
		public static final int gem_login_dialog_bg = 0x7f020003;
		public static final int gem_login_qq = 0x7f020004;
		public static final int gem_login_wx = 0x7f020005;
		public static final int gem_wx_icon = 0x7f020006;
	}

	public static final class dimen {
		public static final int gem_common_large = 0x7f060000;
		public static final int gem_common_title_height = 0x7f060001;
		public static final int gem_dp_114 = 0x7f060002;
		public static final int gem_dp_51 = 0x7f060003;

	}

	public static final class color {
		public static final int gem_btn_blue_normal = 0x7f050000;
		public static final int gem_btn_blue_pressed = 0x7f050001;
		public static final int gem_btn_white_normal = 0x7f050002;
		public static final int gem_btn_white_pressed = 0x7f050003;
		public static final int gem_common_background = 0x7f050004;
		public static final int gem_common_black = 0x7f050005;
		public static final int gem_common_blue_text = 0x7f050006;
		public static final int gem_common_gray_darker = 0x7f050007;
		public static final int gem_common_item_divider = 0x7f050008;
		public static final int gem_common_white = 0x7f050009;
	}

}
