/*
 * Holds a fixed table of named integer IDs, all inside AppResources.ViewIds, for other code to
 * read by name. The values form one gap-free run from 2131361792 to 2131362178, one per field,
 * handed out in byte order of the field names, so uppercase names come first. Most fields are
 * constant expressions set inline, while 28 are blank finals set once in the static initializer.
 * There are no methods and no mutable state. The only ordering need is that the static block runs
 * before those 28 fields are read, and Java's class initialization ensures that.
 */
package brimerix.smalltools.com.fastchargerapp;

/**
 * Serves only as an outer namespace and declares no fields or methods of its own, so every ID is
 * reached through the nested class, for example AppResources.ViewIds.toolbar.
 */
public final class AppResources {

    /**
     * Declared static so its fields are read without an AppResources instance. Reading one of the
     * inline constants from another class does not initialize ViewIds, because Java copies
     * constant values into the reading class at compile time. Reading one of the 28 fields set in
     * the static block does initialize ViewIds and runs that block first. As a result, a changed
     * inline value reaches other classes only once they are recompiled, while a changed block
     * value is seen directly.
     */
    public static final class ViewIds {
        /**
         * Lowest value in the run. Byte order puts uppercase names before all lowercase ones:
         * WIDTH gets 2131361808 and the next name, action0, gets 2131361809, since 'W' (0x57)
         * sorts below 'a' (0x61).
         */
        public static final int ALT = 2131361792;
        public static final int Battery_Health = 2131361793;
        public static final int Battery_Level = 2131361794;
        public static final int Battery_Status = 2131361795;
        public static final int Battery_Temp = 2131361796;
        public static final int Battery_Type = 2131361797;
        public static final int Battery_Voltage = 2131361798;
        public static final int CTRL = 2131361799;
        public static final int FUNCTION = 2131361800;
        public static final int HEIGHT = 2131361801;
        public static final int META = 2131361802;
        /**
         * NATIVE_BANNER and NATIVE_LARGE sit among the uppercase names at 2131361803 and
         * 2131361804, far from the lowercase native_ad_ names, because case settles the order at
         * the first character.
         */
        public static final int NATIVE_BANNER = 2131361803;
        public static final int NATIVE_LARGE = 2131361804;
        public static final int Power_Source = 2131361805;
        public static final int SHIFT = 2131361806;
        public static final int SYM = 2131361807;
        public static final int WIDTH = 2131361808;
        /**
         * Comes before action_bar because '0' (0x30) sorts below '_' (0x5F), giving 2131361809
         * against 2131361810.
         */
        public static final int action0 = 2131361809;
        public static final int action_bar = 2131361810;
        public static final int action_bar_activity_content = 2131361811;
        public static final int action_bar_container = 2131361812;
        public static final int action_bar_root = 2131361813;
        public static final int action_bar_spinner = 2131361814;
        public static final int action_bar_subtitle = 2131361815;
        public static final int action_bar_title = 2131361816;
        public static final int action_container = 2131361817;
        public static final int action_context_bar = 2131361818;
        public static final int action_divider = 2131361819;
        public static final int action_image = 2131361820;
        public static final int action_menu_divider = 2131361821;
        public static final int action_menu_presenter = 2131361822;
        public static final int action_mode_bar = 2131361823;
        public static final int action_mode_bar_stub = 2131361824;
        public static final int action_mode_close_button = 2131361825;
        public static final int action_settings = 2131361826;
        public static final int action_text = 2131361827;
        public static final int actions = 2131361828;
        public static final int activity_chooser_view_content = 2131361829;
        public static final int ad_advertiser = 2131361830;
        public static final int ad_choices_container = 2131361831;
        public static final int ad_image = 2131361832;
        public static final int ad_media = 2131361833;
        public static final int ad_price = 2131361834;
        public static final int ad_stars = 2131361835;
        public static final int ad_store = 2131361836;
        public static final int ad_unit = 2131361837;
        public static final int add = 2131361838;
        public static final int alertTitle = 2131361839;
        public static final int all = 2131361840;
        public static final int always = 2131361841;
        public static final int async = 2131361842;
        public static final int auto = 2131361843;
        public static final int avi = 2131361844;
        public static final int background = 2131361845;
        public static final int barrier = 2131361846;
        /**
         * First of three blank finals here, set to 2131361847, 2131361848 and 2131361849 in the
         * static block. batteryStatus sorts before battery_Temp because 'S' (0x53) is below '_'
         * (0x5F). As blank finals, none of the three can be used as a case label in a switch
         * statement, which needs a constant expression.
         */
        public static final int batteryStatus;
        public static final int battery_Temp;
        public static final int battery_Voltage;
        /**
         * Inline values resume at 2131361850, right after battery_Voltage's 2131361849, so the
         * block-set fields still fill their own slots and leave no gap in the run.
         */
        public static final int beginning = 2131361850;
        public static final int blocking = 2131361851;
        public static final int bottom = 2131361852;
        /**
         * Set to 2131361853 in the static block, between bottom (2131361852) and btn_optimize_done
         * (2131361854).
         */
        public static final int btn_optimize_bg;
        public static final int btn_optimize_done = 2131361854;
        public static final int buttonPanel = 2131361855;
        public static final int cancel_action = 2131361856;
        public static final int cardView = 2131361857;
        public static final int cardViewNative = 2131361858;
        public static final int cardViewShowAds = 2131361859;
        public static final int cardViewVideo = 2131361860;
        public static final int card_view = 2131361861;
        public static final int center = 2131361862;
        public static final int center_horizontal = 2131361863;
        public static final int center_vertical = 2131361864;
        public static final int chains = 2131361865;
        /**
         * Starts eight consecutive blank finals, checkBoxAutoExit through checkBoxWifi, set to
         * 2131361866 through 2131361873 in the static block. Within the group the order follows
         * the text after checkBox, so Batteryfull precedes Bluetooth because 'a' sorts below 'l'.
         */
        public static final int checkBoxAutoExit;
        public static final int checkBoxBatteryfull;
        public static final int checkBoxBluetooth;
        public static final int checkBoxBrightness;
        public static final int checkBoxClearRam;
        public static final int checkBoxRestore;
        public static final int checkBoxRotate;
        public static final int checkBoxWifi;
        /**
         * Gets 2131361874, one past checkBoxWifi. The lowercase 'b' here (0x62) sorts above the
         * uppercase 'B' (0x42) shared by the eight checkBox fields, so this name lands after all
         * of them.
         */
        public static final int checkbox = 2131361874;
        public static final int chronometer = 2131361875;
        public static final int circle = 2131361876;
        public static final int clamp = 2131361877;
        public static final int clip_horizontal = 2131361878;
        public static final int clip_vertical = 2131361879;
        public static final int collapseActionView = 2131361880;
        public static final int container = 2131361881;
        public static final int content = 2131361882;
        public static final int contentPanel = 2131361883;
        public static final int coordinator = 2131361884;
        public static final int countDownTv = 2131361885;
        public static final int custom = 2131361886;
        public static final int customPanel = 2131361887;
        public static final int decor_content_parent = 2131361888;
        public static final int default_activity_button = 2131361889;
        public static final int description = 2131361890;
        public static final int design_bottom_sheet = 2131361891;
        public static final int design_menu_item_action_area = 2131361892;
        public static final int design_menu_item_action_area_stub = 2131361893;
        public static final int design_menu_item_text = 2131361894;
        public static final int design_navigation_view = 2131361895;
        public static final int dimensions = 2131361896;
        public static final int direct = 2131361897;
        public static final int disableHome = 2131361898;
        /**
         * Set to 2131361899 in the static block, between disableHome (2131361898) and east
         * (2131361900).
         */
        public static final int drawer_layout;
        public static final int east = 2131361900;
        public static final int edit_query = 2131361901;
        public static final int end = 2131361902;
        public static final int end_padder = 2131361903;
        public static final int enterAlways = 2131361904;
        public static final int enterAlwaysCollapsed = 2131361905;
        public static final int exit = 2131361906;
        public static final int exitUntilCollapsed = 2131361907;
        public static final int expand_activities_button = 2131361908;
        public static final int expanded_menu = 2131361909;
        /**
         * Set to 2131361910 in the static block. expanded_menu just above holds 2131361909 and
         * fill just below holds 2131361911.
         */
        public static final int fab;
        public static final int fill = 2131361911;
        public static final int fill_horizontal = 2131361912;
        public static final int fill_vertical = 2131361913;
        public static final int filled = 2131361914;
        public static final int fixed = 2131361915;
        public static final int forever = 2131361916;
        public static final int ghost_view = 2131361917;
        public static final int giftAnimLayout = 2131361918;
        public static final int gone = 2131361919;
        public static final int group_divider = 2131361920;
        public static final int groups = 2131361921;
        public static final int header = 2131361922;
        public static final int hicvp = 2131361923;
        public static final int home = 2131361924;
        public static final int homeAsUp = 2131361925;
        public static final int homeContent = 2131361926;
        public static final int icon = 2131361927;
        public static final int icon_group = 2131361928;
        public static final int ifRoom = 2131361929;
        public static final int image = 2131361930;
        /**
         * Set to 2131361931 in the static block. It precedes imageTemp (2131361932) and imageView
         * (2131361933) because 'S' sorts below both 'T' and 'V'.
         */
        public static final int imageScanAnimation;
        public static final int imageTemp = 2131361932;
        public static final int imageView = 2131361933;
        /**
         * Numbered names are placed by text order, not numeric order. imageView10 through
         * imageView14 take 2131361934 to 2131361938, ahead of imageView2 at 2131361939, because
         * '1' sorts below '2' at the first differing character.
         */
        public static final int imageView10 = 2131361934;
        public static final int imageView11 = 2131361935;
        public static final int imageView12 = 2131361936;
        public static final int imageView13 = 2131361937;
        public static final int imageView14 = 2131361938;
        public static final int imageView2 = 2131361939;
        public static final int imageView3 = 2131361940;
        public static final int imageView4 = 2131361941;
        public static final int imageView5 = 2131361942;
        public static final int imageView6 = 2131361943;
        public static final int imageView7 = 2131361944;
        public static final int imageView8 = 2131361945;
        /**
         * Ends the numbered run at 2131361946. imgBorringFace follows because the 'a' in image
         * sorts below the 'g' in img.
         */
        public static final int imageView9 = 2131361946;
        public static final int imgBorringFace = 2131361947;
        public static final int imgJewelry = 2131361948;
        public static final int imgLigh = 2131361949;
        public static final int imgStar1 = 2131361950;
        public static final int imgStar2 = 2131361951;
        public static final int imgStar3 = 2131361952;
        public static final int imgStar4 = 2131361953;
        public static final int imgStar5 = 2131361954;
        public static final int imgStar6 = 2131361955;
        public static final int imgStar7 = 2131361956;
        public static final int imgTop = 2131361957;
        public static final int info = 2131361958;
        public static final int invisible = 2131361959;
        public static final int italic = 2131361960;
        public static final int item_touch_helper_previous_elevation = 2131361961;
        public static final int labeled = 2131361962;
        public static final int largeLabel = 2131361963;
        public static final int left = 2131361964;
        /**
         * Gaps in the names leave no gaps in the values. line1 and line3 hold the adjacent values
         * 2131361965 and 2131361966, and textView4 and textView6 further down do the same.
         */
        public static final int line1 = 2131361965;
        public static final int line3 = 2131361966;
        public static final int listMode = 2131361967;
        public static final int list_item = 2131361968;
        public static final int listview = 2131361969;
        public static final int masked = 2131361970;
        public static final int media_actions = 2131361971;
        public static final int message = 2131361972;
        public static final int messageTv = 2131361973;
        public static final int middle = 2131361974;
        public static final int mini = 2131361975;
        public static final int mirror = 2131361976;
        public static final int mtrl_child_content_container = 2131361977;
        public static final int mtrl_internal_children_alpha_tag = 2131361978;
        public static final int multiply = 2131361979;
        /**
         * Gets 2131361980, just before myButtonActionShare at 2131361981, because a name that is a
         * prefix of another sorts first.
         */
        public static final int myButtonAction = 2131361980;
        public static final int myButtonActionShare = 2131361981;
        public static final int myButtonBack = 2131361982;
        public static final int myButtonCancel = 2131361983;
        public static final int myButtonClose = 2131361984;
        public static final int myButtonPlay = 2131361985;
        public static final int myButtonShowAds = 2131361986;
        public static final int myButtonUpdate = 2131361987;
        public static final int myButtonWathVideo = 2131361988;
        public static final int myFaceBookAdsLayout = 2131361989;
        public static final int myImageViewFeature = 2131361990;
        public static final int myImageViewIcon = 2131361991;
        public static final int myImageViewPreview = 2131361992;
        public static final int myImageViewbg = 2131361993;
        public static final int myLayoutAudioPreview = 2131361994;
        public static final int myLayoutLoading = 2131361995;
        public static final int myLayoutRecoment = 2131361996;
        public static final int myNativeAdsLayout = 2131361997;
        public static final int myNativeAdsLayoutHeader = 2131361998;
        public static final int myShareLayoutFacebook = 2131361999;
        public static final int myShareLayoutGoogle = 2131362000;
        public static final int myShareLayoutInstagram = 2131362001;
        public static final int myShareLayoutMessenger = 2131362002;
        public static final int myShareLayoutMore = 2131362003;
        public static final int myShareLayoutSave = 2131362004;
        public static final int myShareLayoutTwitter = 2131362005;
        public static final int myShareLayoutWhatsapp = 2131362006;
        public static final int myTextViewAdsBody = 2131362007;
        public static final int myTextViewAdsTitle = 2131362008;
        public static final int myTextViewAutioTitle = 2131362009;
        public static final int myTextViewDes = 2131362010;
        public static final int myTextViewDone = 2131362011;
        public static final int myTextViewMsg = 2131362012;
        public static final int myTextViewRecomentTitle = 2131362013;
        public static final int myTextViewRewardVideoTv = 2131362014;
        public static final int myTextViewShowAdsTv = 2131362015;
        public static final int myTextViewText = 2131362016;
        public static final int myTextViewTime = 2131362017;
        public static final int myTextViewTitle = 2131362018;
        public static final int myViewBg = 2131362019;
        public static final int myWebview = 2131362020;
        public static final int myWebviewBanner = 2131362021;
        /**
         * The native_ad_ names sort before the nav_ names because 't' sorts below 'v'. That places
         * 2131362022 to 2131362025 ahead of nav_batteryInfo at 2131362026.
         */
        public static final int native_ad_media = 2131362022;
        public static final int native_ad_social_context = 2131362023;
        public static final int native_ad_sponsored_label = 2131362024;
        public static final int native_ad_unit = 2131362025;
        public static final int nav_batteryInfo = 2131362026;
        public static final int nav_more = 2131362027;
        public static final int nav_rate = 2131362028;
        public static final int nav_settings = 2131362029;
        public static final int nav_share = 2131362030;
        /**
         * Set to 2131362031 in the static block, between nav_share (2131362030) and
         * navigation_header_container (2131362032). After the shared "nav", '_' (0x5F) sorts below
         * 'i' (0x69), so nav_view comes first.
         */
        public static final int nav_view;
        public static final int navigation_header_container = 2131362032;
        public static final int never = 2131362033;
        /**
         * Set to 2131362034 in the static block, between never (2131362033) and none (2131362035).
         * noBtn precedes none because 'B' (0x42) sorts below 'n' (0x6E).
         */
        public static final int noBtn;
        public static final int none = 2131362035;
        public static final int normal = 2131362036;
        public static final int north = 2131362037;
        public static final int notification_background = 2131362038;
        public static final int notification_main_column = 2131362039;
        public static final int notification_main_column_container = 2131362040;
        /**
         * Set to 2131362041 in the static block, between notification_main_column_container
         * (2131362040) and outline (2131362042).
         */
        public static final int optimizeBtn;
        public static final int outline = 2131362042;
        public static final int packed = 2131362043;
        public static final int parallax = 2131362044;
        public static final int parent = 2131362045;
        public static final int parentPanel = 2131362046;
        public static final int parent_matrix = 2131362047;
        public static final int percent = 2131362048;
        public static final int pin = 2131362049;
        public static final int progress = 2131362050;
        public static final int progress_circular = 2131362051;
        public static final int progress_horizontal = 2131362052;
        /**
         * Keeps an inline value, 2131362053, while radio1 to radio3 right after it are blank
         * finals. Both kinds can share one sorted run because each field is assigned exactly once
         * either way.
         */
        public static final int radio = 2131362053;
        /**
         * Together with radio2 and radio3, set to 2131362054, 2131362055 and 2131362056 in the
         * static block, directly after radio.
         */
        public static final int radio1;
        public static final int radio2;
        public static final int radio3;
        /**
         * Set to 2131362057 in the static block. It follows radio3 because 'd' is below 't', and
         * it precedes rateMe (2131362058) because 'B' is below 'M'.
         */
        public static final int rateBanner;
        public static final int rateMe = 2131362058;
        public static final int ratingBar = 2131362059;
        public static final int rectangle = 2131362060;
        public static final int reloadAds = 2131362061;
        public static final int repeat = 2131362062;
        public static final int right = 2131362063;
        public static final int right_icon = 2131362064;
        public static final int right_side = 2131362065;
        public static final int root = 2131362066;
        public static final int save_image_matrix = 2131362067;
        public static final int save_non_transition_alpha = 2131362068;
        public static final int save_scale_type = 2131362069;
        public static final int screen = 2131362070;
        public static final int scroll = 2131362071;
        public static final int scrollIndicatorDown = 2131362072;
        public static final int scrollIndicatorUp = 2131362073;
        /**
         * scrollView (2131362074) comes before scrollable (2131362075) because uppercase 'V'
         * (0x56) sorts below lowercase 'a' (0x61).
         */
        public static final int scrollView = 2131362074;
        public static final int scrollable = 2131362075;
        public static final int search_badge = 2131362076;
        public static final int search_bar = 2131362077;
        public static final int search_button = 2131362078;
        public static final int search_close_btn = 2131362079;
        public static final int search_edit_frame = 2131362080;
        public static final int search_go_btn = 2131362081;
        public static final int search_mag_icon = 2131362082;
        public static final int search_plate = 2131362083;
        public static final int search_src_text = 2131362084;
        public static final int search_voice_btn = 2131362085;
        public static final int secondaryProgress = 2131362086;
        public static final int select_dialog_listview = 2131362087;
        public static final int selected = 2131362088;
        public static final int shortcut = 2131362089;
        public static final int showCustom = 2131362090;
        public static final int showHome = 2131362091;
        public static final int showTitle = 2131362092;
        public static final int smallLabel = 2131362093;
        public static final int snackbar_action = 2131362094;
        public static final int snackbar_text = 2131362095;
        public static final int snap = 2131362096;
        public static final int snapMargins = 2131362097;
        public static final int south = 2131362098;
        public static final int spacer = 2131362099;
        public static final int split_action_bar = 2131362100;
        public static final int spread = 2131362101;
        public static final int spread_inside = 2131362102;
        public static final int square = 2131362103;
        public static final int src_atop = 2131362104;
        public static final int src_in = 2131362105;
        public static final int src_over = 2131362106;
        public static final int standard = 2131362107;
        public static final int start = 2131362108;
        public static final int status_bar_latest_event_content = 2131362109;
        public static final int stretch = 2131362110;
        public static final int submenuarrow = 2131362111;
        public static final int submit_area = 2131362112;
        public static final int tabMode = 2131362113;
        public static final int tag_transition_group = 2131362114;
        public static final int tag_unhandled_key_event_manager = 2131362115;
        public static final int tag_unhandled_key_listeners = 2131362116;
        public static final int text = 2131362117;
        public static final int text2 = 2131362118;
        public static final int textAutoExit = 2131362119;
        public static final int textAutoRestore = 2131362120;
        /**
         * Set to 2131362121 in the static block, between textAutoRestore (2131362120) and
         * textClearRam (2131362122).
         */
        public static final int textBrightness;
        public static final int textClearRam = 2131362122;
        public static final int textFastCharging = 2131362123;
        public static final int textRadio1 = 2131362124;
        public static final int textRadio2 = 2131362125;
        public static final int textRadio3 = 2131362126;
        public static final int textRotate = 2131362127;
        public static final int textRunApp = 2131362128;
        public static final int textSpacerNoButtons = 2131362129;
        public static final int textSpacerNoTitle = 2131362130;
        public static final int textStart = 2131362131;
        /**
         * Set to 2131362132 in the static block, between textStart (2131362131) and textView
         * (2131362133).
         */
        public static final int textTempVal;
        public static final int textView = 2131362133;
        public static final int textView2 = 2131362134;
        public static final int textView3 = 2131362135;
        public static final int textView4 = 2131362136;
        public static final int textView6 = 2131362137;
        public static final int textView7 = 2131362138;
        public static final int textView8 = 2131362139;
        /**
         * Set to 2131362140 in the static block, after textView8 (2131362139) and before
         * textWifiOff (2131362141).
         */
        public static final int textVoltage;
        public static final int textWifiOff = 2131362141;
        public static final int text_input_password_toggle = 2131362142;
        public static final int textbatteryfull = 2131362143;
        public static final int textinput_counter = 2131362144;
        public static final int textinput_error = 2131362145;
        public static final int textinput_helper_text = 2131362146;
        public static final int time = 2131362147;
        public static final int title = 2131362148;
        public static final int titleDividerNoCustom = 2131362149;
        public static final int title_template = 2131362150;
        /**
         * Set to 2131362151 in the static block, between title_template (2131362150) and top
         * (2131362152).
         */
        public static final int toolbar;
        public static final int top = 2131362152;
        public static final int topPanel = 2131362153;
        public static final int touch_outside = 2131362154;
        public static final int transition_current_scene = 2131362155;
        public static final int transition_layout_save = 2131362156;
        public static final int transition_position = 2131362157;
        public static final int transition_scene_layoutid_cache = 2131362158;
        public static final int transition_transform = 2131362159;
        public static final int triangle = 2131362160;
        public static final int txt1 = 2131362161;
        public static final int txt_linearlayout = 2131362162;
        /**
         * Set to 2131362163 in the static block. txt1 precedes txt_linearlayout because '1' sorts
         * below '_', and txt_linearlayout precedes this field because 'l' sorts below 'o'.
         */
        public static final int txt_optimize;
        public static final int uniform = 2131362164;
        public static final int unlabeled = 2131362165;
        public static final int up = 2131362166;
        public static final int useLogo = 2131362167;
        public static final int viewPage = 2131362168;
        public static final int view_offset_helper = 2131362169;
        public static final int visible = 2131362170;
        public static final int waveLoadingView = 2131362171;
        public static final int west = 2131362172;
        public static final int withText = 2131362173;
        public static final int wrap = 2131362174;
        public static final int wrap_content = 2131362175;
        /**
         * Set to 2131362176 in the static block. It is the last blank final in the class, and only
         * the two your_dialog fields follow it.
         */
        public static final int yesbtn;
        public static final int your_dialog_root_element = 2131362177;
        /**
         * Highest value, 2131362178. Counting from 2131361792 that is 386 steps, which matches 387
         * fields with one value each and no repeats. Any new field given a value inside that range
         * would therefore duplicate an existing ID.
         */
        public static final int your_dialog_seekbar = 2131362178;

        // Assigned here rather than inline, so these are not compile-time constants
        static {
            // Runs once, when ViewIds is initialized, before any of these 28 fields can be read by
            // other classes. Each blank final must be assigned exactly once here, or the class
            // does not compile. A dropped or repeated line is rejected, so a new blank final needs
            // its own assignment too. The lines follow the same name order as the declarations,
            // which makes each value easy to check against its neighbors.
            batteryStatus = 2131361847;
            battery_Temp = 2131361848;
            battery_Voltage = 2131361849;
            btn_optimize_bg = 2131361853;
            checkBoxAutoExit = 2131361866;
            checkBoxBatteryfull = 2131361867;
            checkBoxBluetooth = 2131361868;
            checkBoxBrightness = 2131361869;
            checkBoxClearRam = 2131361870;
            checkBoxRestore = 2131361871;
            checkBoxRotate = 2131361872;
            checkBoxWifi = 2131361873;
            drawer_layout = 2131361899;
            fab = 2131361910;
            imageScanAnimation = 2131361931;
            nav_view = 2131362031;
            noBtn = 2131362034;
            optimizeBtn = 2131362041;
            radio1 = 2131362054;
            radio2 = 2131362055;
            radio3 = 2131362056;
            rateBanner = 2131362057;
            textBrightness = 2131362121;
            textTempVal = 2131362132;
            textVoltage = 2131362140;
            toolbar = 2131362151;
            txt_optimize = 2131362163;
            yesbtn = 2131362176;
        }
    }
}
