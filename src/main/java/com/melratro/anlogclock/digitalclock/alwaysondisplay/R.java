package com.melratro.anlogclock.digitalclock.alwaysondisplay;

public final class R {
  private R() {}

  public static final class color {
    public static int app_color = 0x7f05001e;

    public static int app_color2 = 0x7f05001f;

    public static int app_theme_button = 0x7f050020;

    public static int app_theme_color2 = 0x7f050021;

    public static int app_txt_color = 0x7f050022;

    public static int basicBlue = 0x7f050027;

    public static int black = 0x7f050028;

    public static int blueish = 0x7f05002a;

    public static int brownish = 0x7f050031;

    public static int brownish1 = 0x7f050032;

    public static int greenish = 0x7f05007b;

    public static int ic_launcher_aod_background = 0x7f05007e;

    public static int ic_launcher_background = 0x7f05007f;

    public static int lightBlack = 0x7f050081;

    public static int orange = 0x7f0502f3;

    public static int pinkish = 0x7f0502f4;

    public static int purple = 0x7f0502fd;

    public static int purple2 = 0x7f0502fe;

    public static int purple_200 = 0x7f0502ff;

    public static int purple_500 = 0x7f050300;

    public static int purple_700 = 0x7f050301;

    public static int redish = 0x7f050302;

    public static int teal_200 = 0x7f05030f;

    public static int teal_700 = 0x7f050310;

    public static int white = 0x7f050313;

    private color() {}
  }

  public static final class drawable {
    public static int analog_clock1 = 0x7f0703e4;

    public static int aod_ap_intro = 0x7f0703e5;

    public static int ap_icoo = 0x7f0703e6;

    public static int apply_bg = 0x7f0703e7;

    public static int baseline_star_rate_24 = 0x7f0703ea;

    public static int battery = 0x7f0703eb;

    public static int button_circule = 0x7f0703f4;

    public static int card_analogclock = 0x7f0703f5;

    public static int card_bg = 0x7f0703f6;

    public static int card_digitalclock = 0x7f0703f7;

    public static int card_enableaod = 0x7f0703f8;

    public static int circle__orange = 0x7f0703f9;

    public static int clock1 = 0x7f0703fa;

    public static int clock2 = 0x7f0703fb;

    public static int clock3 = 0x7f0703fc;

    public static int clock4 = 0x7f0703fd;

    public static int clock5 = 0x7f0703fe;

    public static int clock_analog = 0x7f0703ff;

    public static int clock_cat = 0x7f070400;

    public static int clock_digital = 0x7f070401;

    public static int clock_fish = 0x7f070402;

    public static int clock_flag = 0x7f070403;

    public static int clock_love = 0x7f070404;

    public static int clock_neon = 0x7f070405;

    public static int clock_rose = 0x7f070406;

    public static int clock_sunset = 0x7f070407;

    public static int clock_vintage = 0x7f070408;

    public static int custom_thumb = 0x7f07041c;

    public static int custom_track = 0x7f07041d;

    public static int d1 = 0x7f07041e;

    public static int digital_1 = 0x7f070424;

    public static int digital_10 = 0x7f070425;

    public static int digital_11 = 0x7f070426;

    public static int digital_12 = 0x7f070427;

    public static int digital_13 = 0x7f070428;

    public static int digital_14 = 0x7f070429;

    public static int digital_15 = 0x7f07042a;

    public static int digital_16 = 0x7f07042b;

    public static int digital_17 = 0x7f07042c;

    public static int digital_18 = 0x7f07042d;

    public static int digital_19 = 0x7f07042e;

    public static int digital_2 = 0x7f07042f;

    public static int digital_20 = 0x7f070430;

    public static int digital_3 = 0x7f070431;

    public static int digital_4 = 0x7f070432;

    public static int digital_5 = 0x7f070433;

    public static int digital_6 = 0x7f070434;

    public static int digital_7 = 0x7f070435;

    public static int digital_8 = 0x7f070436;

    public static int digital_9 = 0x7f070437;

    public static int dilog_bg = 0x7f070438;

    public static int fish_clock1 = 0x7f070439;

    public static int fish_clock2 = 0x7f07043a;

    public static int fish_clock3 = 0x7f07043b;

    public static int fish_clock4 = 0x7f07043c;

    public static int flag_clock1 = 0x7f07043d;

    public static int flag_clock2 = 0x7f07043e;

    public static int flag_clock3 = 0x7f07043f;

    public static int flag_clock4 = 0x7f070440;

    public static int flag_clock5 = 0x7f070441;

    public static int flag_clock6 = 0x7f070442;

    public static int flag_clock7 = 0x7f070443;

    public static int gr_btn = 0x7f070446;

    public static int gr_btn_small = 0x7f070447;

    public static int ic_animation = 0x7f070449;

    public static int ic_back = 0x7f07044c;

    public static int ic_baseline_exit_to_app_24 = 0x7f07044d;

    public static int ic_launcher_background = 0x7f070459;

    public static int ic_launcher_foreground = 0x7f07045a;

    public static int ic_setting = 0x7f070464;

    public static int icon = 0x7f070465;

    public static int icon2 = 0x7f070466;

    public static int icon3 = 0x7f070467;

    public static int info = 0x7f070468;

    public static int linear_call_shape = 0x7f070469;

    public static int love_clock1 = 0x7f07046a;

    public static int love_clock2 = 0x7f07046b;

    public static int love_clock3 = 0x7f07046c;

    public static int love_clock4 = 0x7f07046d;

    public static int love_clock5 = 0x7f07046e;

    public static int love_clock6 = 0x7f07046f;

    public static int love_clock7 = 0x7f070470;

    public static int native_ad_tag = 0x7f0704ac;

    public static int nav_drawer_bg = 0x7f0704ad;

    public static int neno_clock1 = 0x7f0704af;

    public static int neno_clock2 = 0x7f0704b0;

    public static int neno_clock3 = 0x7f0704b1;

    public static int neno_clock4 = 0x7f0704b2;

    public static int neno_clock5 = 0x7f0704b3;

    public static int neno_clock6 = 0x7f0704b4;

    public static int neno_clock7 = 0x7f0704b5;

    public static int pet_clock1 = 0x7f0704c2;

    public static int pet_clock2 = 0x7f0704c3;

    public static int pet_clock3 = 0x7f0704c4;

    public static int pet_clock4 = 0x7f0704c5;

    public static int pet_clock5 = 0x7f0704c6;

    public static int problems = 0x7f0704c7;

    public static int rect_car3 = 0x7f0704c8;

    public static int rect_card1 = 0x7f0704c9;

    public static int rect_card2 = 0x7f0704ca;

    public static int rect_med_ad = 0x7f0704cb;

    public static int rect_stroke_grad = 0x7f0704cc;

    public static int start_clock = 0x7f0704ce;

    public static int sunset_clock1 = 0x7f0704cf;

    public static int sunset_clock2 = 0x7f0704d0;

    public static int sunset_clock3 = 0x7f0704d1;

    public static int sunset_clock4 = 0x7f0704d2;

    public static int sunset_clock5 = 0x7f0704d3;

    public static int svg_analog_intro = 0x7f0704d4;

    public static int svg_btn_fish = 0x7f0704d5;

    public static int svg_btn_flag = 0x7f0704d6;

    public static int svg_btn_love = 0x7f0704d7;

    public static int svg_btn_neon = 0x7f0704d8;

    public static int svg_btn_pet = 0x7f0704d9;

    public static int svg_btn_rose = 0x7f0704da;

    public static int svg_btn_sunset = 0x7f0704db;

    public static int svg_btn_vintage = 0x7f0704dc;

    public static int svg_btn_wood = 0x7f0704dd;

    public static int svg_digital_intro = 0x7f0704de;

    public static int svg_green_box = 0x7f0704df;

    public static int svg_main_img = 0x7f0704e0;

    public static int svg_off_track = 0x7f0704e1;

    public static int svg_on_track = 0x7f0704e2;

    public static int svg_red_box = 0x7f0704e3;

    public static int svg_start_btn = 0x7f0704e4;

    public static int svg_text_clock_item_bg = 0x7f0704e5;

    public static int svh_thumb = 0x7f0704e6;

    public static int toolbar_bg = 0x7f0704e8;

    public static int txt_clock1_bg = 0x7f0704eb;

    public static int txt_clock2_bg = 0x7f0704ec;

    public static int txt_clock3_bg = 0x7f0704ed;

    public static int txt_clock4_bg = 0x7f0704ee;

    public static int txt_clock5_bg = 0x7f0704ef;

    public static int txtclock1_thumbnail = 0x7f0704f0;

    public static int txtclock2_thumbnail = 0x7f0704f1;

    public static int txtclock3_thumbnail = 0x7f0704f2;

    public static int txtclock4_thumbnail = 0x7f0704f3;

    public static int txtclock5_thumbnail = 0x7f0704f4;

    public static int wintage_clock1 = 0x7f0704f5;

    public static int wintage_clock2 = 0x7f0704f6;

    public static int wintage_clock3 = 0x7f0704f7;

    public static int wintage_clock4 = 0x7f0704f8;

    public static int wintage_clock5 = 0x7f0704f9;

    public static int wood_clock = 0x7f0704fa;

    public static int wood_clock1 = 0x7f0704fb;

    public static int wood_clock2 = 0x7f0704fc;

    public static int wood_clock3 = 0x7f0704fd;

    public static int wood_clock4 = 0x7f0704fe;

    public static int wood_clock5 = 0x7f0704ff;

    private drawable() {}
  }

  public static final class font {
    public static int bebas_neue_regular = 0x7f080000;

    public static int brown_light = 0x7f080001;

    public static int font_1 = 0x7f080002;

    public static int font_2 = 0x7f080003;

    public static int font_3 = 0x7f080004;

    public static int font_4 = 0x7f080005;

    public static int font_5 = 0x7f080006;

    public static int mavenpro_mediumbold = 0x7f080007;

    public static int poppin = 0x7f080008;

    public static int roboto_bold = 0x7f08000b;

    public static int stonewall = 0x7f08000c;

    public static int swiss_721_black = 0x7f08000d;

    private font() {}
  }

  public static final class id {
    public static int CTAButton = 0x7f090003;

    public static int adLayout = 0x7f090056;

    public static int ad_advertiser = 0x7f090057;

    public static int ad_app_icon = 0x7f090058;

    public static int ad_body = 0x7f090059;

    public static int ad_call_to_action = 0x7f09005a;

    public static int ad_headline = 0x7f09005b;

    public static int ad_id = 0x7f09005c;

    public static int ad_media = 0x7f09005d;

    public static int ad_price = 0x7f09005e;

    public static int ad_stars = 0x7f09005f;

    public static int ad_store = 0x7f090060;

    public static int ads_View = 0x7f090064;

    public static int analogc = 0x7f09006b;

    public static int animation_view = 0x7f09006f;

    public static int app_bar_main = 0x7f090072;

    public static int apply_ly = 0x7f090073;

    public static int avi = 0x7f09007d;

    public static int backBtn = 0x7f09007e;

    public static int batteryLayout = 0x7f090081;

    public static int bottomlay = 0x7f090087;

    public static int brownish1 = 0x7f09008c;

    public static int btnCancel = 0x7f090092;

    public static int btnFish = 0x7f090093;

    public static int btnFlag = 0x7f090094;

    public static int btnLove = 0x7f090095;

    public static int btnNeon = 0x7f090096;

    public static int btnOk = 0x7f090097;

    public static int btnPet = 0x7f090098;

    public static int btnRose = 0x7f090099;

    public static int btnStart = 0x7f09009a;

    public static int btnSunset = 0x7f09009b;

    public static int btnWintage = 0x7f09009c;

    public static int btnWood = 0x7f09009d;

    public static int btn_no = 0x7f09009e;

    public static int btn_yes = 0x7f09009f;

    public static int cardView_option = 0x7f0900a8;

    public static int cardView_option1 = 0x7f0900a9;

    public static int card_Enable = 0x7f0900aa;

    public static int card_analogclock = 0x7f0900ab;

    public static int card_digitalclock = 0x7f0900ac;

    public static int cenlay = 0x7f0900ae;

    public static int clock1 = 0x7f0900c0;

    public static int clock_container = 0x7f0900c1;

    public static int constraintLayout = 0x7f0900c8;

    public static int dateLy = 0x7f0900d7;

    public static int digitalClockLy = 0x7f0900e5;

    public static int drawer_layout = 0x7f0900f6;

    public static int fontNameTv = 0x7f090115;

    public static int font_spinner = 0x7f090116;

    public static int fragment_digital = 0x7f090119;

    public static int guideline3 = 0x7f090129;

    public static int header = 0x7f09012b;

    public static int image = 0x7f09013a;

    public static int imageView = 0x7f09013b;

    public static int imageView2 = 0x7f09013c;

    public static int imageView5 = 0x7f09013d;

    public static int imgBlack = 0x7f09013f;

    public static int imgBlue = 0x7f090140;

    public static int imgBrown = 0x7f090141;

    public static int imgGreen = 0x7f090142;

    public static int imgPurple = 0x7f090143;

    public static int imgRed = 0x7f090144;

    public static int linear_animation = 0x7f09015b;

    public static int linear_apply = 0x7f09015c;

    public static int linear_close = 0x7f09015d;

    public static int linerTop = 0x7f09015e;

    public static int listview_background_shape = 0x7f090161;

    public static int ll = 0x7f090162;

    public static int loadingView = 0x7f090163;

    public static int loadings_shimar = 0x7f090164;

    public static int ly2 = 0x7f090166;

    public static int ly3 = 0x7f090167;

    public static int ly_switch = 0x7f090168;

    public static int main_animation = 0x7f09016a;

    public static int nativeAdPlaceHolder = 0x7f0901a6;

    public static int orange = 0x7f0901bd;

    public static int pinkish = 0x7f0901cd;

    public static int purple2 = 0x7f0901d3;

    public static int rateBtn = 0x7f0901d6;

    public static int recyclerView = 0x7f0901da;

    public static int relative_option = 0x7f0901dc;

    public static int rightDrawerMenu = 0x7f0901e1;

    public static int spin_kit = 0x7f090220;

    public static int switch1 = 0x7f090237;

    public static int switch2 = 0x7f090238;

    public static int textClock = 0x7f090249;

    public static int textClock_date = 0x7f09024a;

    public static int textView = 0x7f090250;

    public static int textView12 = 0x7f090251;

    public static int textViewBattery = 0x7f090252;

    public static int textViewDesc = 0x7f090253;

    public static int textViewTitle = 0x7f090254;

    public static int text_view_Time = 0x7f090258;

    public static int text_view_hour = 0x7f090259;

    public static int text_view_minute = 0x7f09025a;

    public static int textid = 0x7f09025b;

    public static int timeLy = 0x7f090265;

    public static int title = 0x7f090267;

    public static int top_ly = 0x7f09026d;

    public static int tv1 = 0x7f090277;

    public static int tv_setting_title = 0x7f090278;

    public static int txtAmPm = 0x7f09027a;

    public static int txtDate = 0x7f09027b;

    public static int txtDayName = 0x7f09027c;

    public static int txt_dia = 0x7f09027d;

    private id() {}
  }

  public static final class layout {
    public static int activity_analog_clock_button = 0x7f0c001c;

    public static int activity_analog_clocks = 0x7f0c001d;

    public static int activity_analog_detail = 0x7f0c001e;

    public static int activity_digital_clock_select = 0x7f0c001f;

    public static int activity_digital_detail = 0x7f0c0020;

    public static int activity_intro = 0x7f0c0021;

    public static int activity_lock_screen = 0x7f0c0022;

    public static int activity_lock_screen_digital = 0x7f0c0023;

    public static int activity_lock_screen_text_clock = 0x7f0c0024;

    public static int activity_main = 0x7f0c0025;

    public static int activity_splash = 0x7f0c0027;

    public static int activity_test = 0x7f0c0028;

    public static int activity_text_clock_list = 0x7f0c0029;

    public static int activity_text_clock_manage = 0x7f0c002a;

    public static int ad_unified_med = 0x7f0c002b;

    public static int ad_unified_new = 0x7f0c002c;

    public static int ad_unified_small = 0x7f0c002d;

    public static int content_digital_detail = 0x7f0c0031;

    public static int custom_switch_dialog = 0x7f0c0033;

    public static int dialog_loadings_ad = 0x7f0c0043;

    public static int digital_recycler_item = 0x7f0c0044;

    public static int exit_dialog_layout = 0x7f0c0046;

    public static int fragment_text_clock = 0x7f0c0047;

    public static int info_dialog = 0x7f0c0048;

    public static int nav_cover_body = 0x7f0c007d;

    public static int recycle_layout = 0x7f0c0084;

    public static int spinner_ly = 0x7f0c008a;

    public static int text_clock_ly0 = 0x7f0c008d;

    public static int text_clock_ly1 = 0x7f0c008e;

    public static int text_clock_ly2 = 0x7f0c008f;

    public static int text_clock_ly3 = 0x7f0c0090;

    public static int text_clock_ly4 = 0x7f0c0091;

    public static int text_clock_ly5 = 0x7f0c0092;

    public static int text_xloxk_list_item = 0x7f0c0093;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher_aod = 0x7f0e0000;

    public static int ic_launcher_aod_foreground = 0x7f0e0001;

    public static int ic_launcher_aod_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class raw {
    public static int countdown_circle = 0x7f100000;

    public static int gear_lottie = 0x7f100001;

    public static int l1 = 0x7f100002;

    public static int l2 = 0x7f100003;

    private raw() {}
  }

  public static final class string {
    public static int analog_clock = 0x7f11001b;

    public static int appOpenAd = 0x7f11001d;

    public static int app_id_admob = 0x7f11001e;

    public static int app_name = 0x7f11001f;

    public static int banner_id_admob = 0x7f110021;

    public static int digital_clock = 0x7f110046;

    public static int do_you_want_to_leave = 0x7f110047;

    public static int enable_aod = 0x7f110048;

    public static int fb_banner = 0x7f110051;

    public static int fb_intersticial = 0x7f110052;

    public static int fb_native = 0x7f110053;

    public static int fish_clock = 0x7f110054;

    public static int flag_clock = 0x7f110055;

    public static int interstitial_id_admob = 0x7f110058;

    public static int love_clock = 0x7f11005a;

    public static int native_id_admob = 0x7f1100c0;

    public static int neon_clock = 0x7f1100c2;

    public static int pets_clock = 0x7f1100d5;

    public static int request_permission_msg = 0x7f1100d8;

    public static int rose_clock = 0x7f1100d9;

    public static int sun_set = 0x7f1100e8;

    public static int vintage_clock = 0x7f1100ea;

    public static int wood_clock = 0x7f1100ec;

    private string() {}
  }

  public static final class style {
    public static int LockScreenTheme = 0x7f120120;

    public static int SCBSwitch = 0x7f120158;

    public static int Theme_AODAmoldDisplay = 0x7f12023c;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}
