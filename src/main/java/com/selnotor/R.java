package com.selnotor;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int s = 2130772012;

    public static int shake = 2130772013;
  }

  public static final class color {
    private color() {}

    public static int appCream = 2131034141;

    public static int app_color = 2131034142;

    public static int black = 2131034147;

    public static int blue = 2131034148;

    public static int clortext = 2131034163;

    public static int darkgreen = 2131034175;

    public static int green = 2131034222;

    public static int grey = 2131034223;

    public static int headercolor = 2131034224;

    public static int ic_launcher_kalyanmax_background = 2131034227;

    public static int purple_200 = 2131034892;

    public static int purple_500 = 2131034893;

    public static int purple_700 = 2131034894;

    public static int red = 2131034895;

    public static int teal_200 = 2131034908;

    public static int teal_700 = 2131034909;

    public static int white = 2131034914;

    public static int white_border_all_states = 2131034915;
  }

  public static final class dimen {
    private dimen() {}

    public static int dp10 = 2131099792;

    public static int dp12 = 2131099793;

    public static int dp14 = 2131099794;

    public static int dp16 = 2131099795;

    public static int dp18 = 2131099796;

    public static int dp20 = 2131099797;

    public static int dp22 = 2131099798;

    public static int dp24 = 2131099799;

    public static int dp26 = 2131099800;

    public static int dp28 = 2131099801;

    public static int dp30 = 2131099802;

    public static int dp8 = 2131099803;
  }

  public static final class drawable {
    private drawable() {}

    public static int addcashbtngrad = 2131165304;

    public static int app_icon = 2131165305;

    public static int app_icon_login = 2131165306;

    public static int appcolorgradient = 2131165307;

    public static int apple = 2131165308;

    public static int banana = 2131165311;

    public static int bg_add_button = 2131165312;

    public static int bg_card_normal = 2131165313;

    public static int bg_card_selected = 2131165314;

    public static int bidhistory = 2131165315;

    public static int border_blue = 2131165316;

    public static int border_bottomnav = 2131165317;

    public static int border_green = 2131165318;

    public static int border_lightblue = 2131165319;

    public static int border_whitebg = 2131165320;

    public static int card_border = 2131165329;

    public static int changepassword = 2131165330;

    public static int chart_galistarline = 2131165331;

    public static int circular_border_shape = 2131165332;

    public static int contact = 2131165352;

    public static int correct = 2131165353;

    public static int darkgreenbtngrad = 2131165354;

    public static int dash_btn_gradient = 2131165355;

    public static int edittext_border = 2131165361;

    public static int edtback1 = 2131165362;

    public static int empty_msg = 2131165363;

    public static int gali_desawar = 2131165364;

    public static int game_card_bg = 2131165365;

    public static int gameitemshape = 2131165366;

    public static int gmratio = 2131165367;

    public static int greenborder_whitebg = 2131165370;

    public static int headergradient = 2131165371;

    public static int home = 2131165372;

    public static int ic_add = 2131165373;

    public static int ic_address = 2131165374;

    public static int ic_arrow_drop_down = 2131165376;

    public static int ic_back = 2131165377;

    public static int ic_calendar = 2131165378;

    public static int ic_card = 2131165385;

    public static int ic_cart = 2131165386;

    public static int ic_clock = 2131165388;

    public static int ic_copy = 2131165390;

    public static int ic_delete = 2131165391;

    public static int ic_home = 2131165392;

    public static int ic_language = 2131165394;

    public static int ic_launcher_background = 2131165395;

    public static int ic_launcher_foreground = 2131165396;

    public static int ic_order = 2131165404;

    public static int ic_sidebar = 2131165406;

    public static int ic_stargaliplay = 2131165407;

    public static int icon_add_fund_page = 2131165408;

    public static int icon_add_point = 2131165409;

    public static int icon_all_funds = 2131165410;

    public static int icon_back_header = 2131165411;

    public static int icon_bank = 2131165412;

    public static int icon_bank_details = 2131165413;

    public static int icon_bid_history = 2131165414;

    public static int icon_bids = 2131165415;

    public static int icon_call_button = 2131165416;

    public static int icon_change_password = 2131165417;

    public static int icon_chart_button = 2131165418;

    public static int icon_choice_pana = 2131165419;

    public static int icon_close_button = 2131165420;

    public static int icon_delete_account = 2131165421;

    public static int icon_digit_jodi = 2131165422;

    public static int icon_double_digit = 2131165423;

    public static int icon_double_pana = 2131165424;

    public static int icon_double_pana_bulk = 2131165425;

    public static int icon_dp_motor = 2131165426;

    public static int icon_enquiry = 2131165427;

    public static int icon_fail_status = 2131165428;

    public static int icon_funds = 2131165429;

    public static int icon_galidesawar_button = 2131165430;

    public static int icon_game_rate = 2131165431;

    public static int icon_group_jodiit = 2131165432;

    public static int icon_home = 2131165433;

    public static int icon_home_circle = 2131165434;

    public static int icon_how_to = 2131165435;

    public static int icon_how_to_play = 2131165436;

    public static int icon_jodi_digit = 2131165437;

    public static int icon_jodi_digit_bulk = 2131165438;

    public static int icon_left_digit = 2131165439;

    public static int icon_left_digit_bulk = 2131165440;

    public static int icon_lock = 2131165441;

    public static int icon_logout = 2131165442;

    public static int icon_menu = 2131165443;

    public static int icon_notice = 2131165444;

    public static int icon_notification = 2131165445;

    public static int icon_odd_even = 2131165446;

    public static int icon_panel_group = 2131165447;

    public static int icon_pay_one = 2131165448;

    public static int icon_phone = 2131165449;

    public static int icon_play_button = 2131165450;

    public static int icon_profile = 2131165451;

    public static int icon_rating = 2131165452;

    public static int icon_red_bracket = 2131165453;

    public static int icon_remove = 2131165454;

    public static int icon_right_digit = 2131165455;

    public static int icon_right_digit_bulk = 2131165456;

    public static int icon_rightarrow = 2131165457;

    public static int icon_sangam_full = 2131165458;

    public static int icon_sangam_half = 2131165459;

    public static int icon_share = 2131165460;

    public static int icon_single_digit = 2131165461;

    public static int icon_single_digit_bulk = 2131165462;

    public static int icon_single_pana = 2131165463;

    public static int icon_single_pana_bulk = 2131165464;

    public static int icon_sp_motor = 2131165465;

    public static int icon_spdptp = 2131165466;

    public static int icon_spdptp_pana = 2131165467;

    public static int icon_starline = 2131165468;

    public static int icon_starline_button = 2131165469;

    public static int icon_success_status = 2131165470;

    public static int icon_support = 2131165471;

    public static int icon_tp_motor = 2131165472;

    public static int icon_triple_pana = 2131165473;

    public static int icon_triple_pana_bulk = 2131165474;

    public static int icon_twodigit_panel = 2131165475;

    public static int icon_username = 2131165476;

    public static int icon_wallet = 2131165477;

    public static int icon_wallet_add = 2131165478;

    public static int icon_wallet_addfunds = 2131165479;

    public static int icon_wallet_footer = 2131165480;

    public static int icon_wallet_history = 2131165481;

    public static int icon_wallet_withdrawfunds = 2131165482;

    public static int icon_whatsapp = 2131165483;

    public static int icon_whatsapp_button = 2131165484;

    public static int icon_win_history = 2131165485;

    public static int icon_withdraw_button = 2131165486;

    public static int icon_withdraw_point = 2131165487;

    public static int icon_withdrawal_history = 2131165488;

    public static int iconwhatsapp_add_point = 2131165489;

    public static int ll_addpoint = 2131165491;

    public static int ll_starline = 2131165492;

    public static int ll_whatsapp = 2131165493;

    public static int ll_withdraw = 2131165494;

    public static int logingrad = 2131165495;

    public static int logout = 2131165496;

    public static int milk = 2131165518;

    public static int notice = 2131165557;

    public static int offline_payment = 2131165571;

    public static int placeholder = 2131165572;

    public static int popup_bg = 2131165573;

    public static int profile_user = 2131165574;

    public static int rating = 2131165575;

    public static int rice = 2131165576;

    public static int rupee = 2131165577;

    public static int share = 2131165578;

    public static int shareapp = 2131165579;

    public static int speaker = 2131165580;

    public static int spinner_border = 2131165581;

    public static int splash_screen = 2131165582;

    public static int sugar = 2131165583;

    public static int transfer_point = 2131165587;

    public static int upi_icon = 2131165588;

    public static int wallet = 2131165589;

    public static int wallet_history = 2131165590;

    public static int wallet_message = 2131165591;

    public static int walletcolor = 2131165592;

    public static int whatsapp_button = 2131165593;

    public static int whitebtngrad = 2131165594;

    public static int winninghistory = 2131165595;

    public static int withdpoints = 2131165596;

    public static int withdraw = 2131165597;
  }

  public static final class id {
    private id() {}

    public static int GameRV = 2131230725;

    public static int OfflinePaymentSV = 2131230728;

    public static int OnlinePaymentSV = 2131230729;

    public static int SuggestPointRV = 2131230735;

    public static int accountifscET = 2131230773;

    public static int accountifsccode = 2131230774;

    public static int accountname = 2131230775;

    public static int accountnameET = 2131230776;

    public static int accountnumber = 2131230777;

    public static int accountnumberET = 2131230778;

    public static int add_bid = 2131230802;

    public static int add_cash = 2131230803;

    public static int addamount = 2131230804;

    public static int addcash = 2131230805;

    public static int addcashbtn = 2131230806;

    public static int addpoint_cl = 2131230807;

    public static int addsubmitbtn = 2131230808;

    public static int allPayNumberUPI = 2131230814;

    public static int allrv = 2131230816;

    public static int already_reg = 2131230817;

    public static int backbtn = 2131230833;

    public static int bankname = 2131230834;

    public static int banknameET = 2131230835;

    public static int bankrb = 2131230836;

    public static int bankupdate = 2131230837;

    public static int bid_date = 2131230844;

    public static int bid_id = 2131230845;

    public static int bid_submit = 2131230846;

    public static int bidhistory = 2131230847;

    public static int bidhistory_cl = 2131230848;

    public static int bidhistoryrv = 2131230849;

    public static int bidrv = 2131230850;

    public static int bidsLL = 2131230851;

    public static int bottomBar = 2131230854;

    public static int bottomNavigation = 2131230855;

    public static int bottom_nav_container = 2131230856;

    public static int btnAction = 2131230861;

    public static int btnAdd = 2131230862;

    public static int btnBack = 2131230863;

    public static int btnChangeAddress = 2131230864;

    public static int btnConfirmAddress = 2131230865;

    public static int btnEnglish = 2131230866;

    public static int btnGujarati = 2131230867;

    public static int btnHindi = 2131230868;

    public static int btnKannada = 2131230869;

    public static int btnMinus = 2131230870;

    public static int btnNotification = 2131230871;

    public static int btnPay = 2131230872;

    public static int btnPayNow = 2131230873;

    public static int btnPlus = 2131230874;

    public static int btnReorder = 2131230875;

    public static int btnSaveAddress = 2131230876;

    public static int btnTelugu = 2131230877;

    public static int btn_login = 2131230878;

    public static int btn_register = 2131230879;

    public static int call = 2131230882;

    public static int callTV = 2131230884;

    public static int cardAddAddress = 2131230886;

    public static int cardAddress = 2131230887;

    public static int cardView = 2131230888;

    public static int cardView2 = 2131230889;

    public static int cardView3 = 2131230890;

    public static int cardView4 = 2131230891;

    public static int cartRecycler = 2131230893;

    public static int cbDp = 2131230894;

    public static int cbSp = 2131230895;

    public static int cbTp = 2131230896;

    public static int changepass_btn = 2131230905;

    public static int changepass_cl = 2131230906;

    public static int chart = 2131230907;

    public static int chatLL = 2131230908;

    public static int cl = 2131230913;

    public static int cl1 = 2131230914;

    public static int clientUPI = 2131230916;

    public static int closeTime = 2131230920;

    public static int close_pana = 2131230921;

    public static int close_pana_error = 2131230922;

    public static int closebt = 2131230923;

    public static int closetime = 2131230925;

    public static int confirmaccountnumber = 2131230931;

    public static int confirmaccountnumberET = 2131230932;

    public static int confirmpassword = 2131230933;

    public static int confpass = 2131230934;

    public static int constraintLayout = 2131230936;

    public static int constraintLayout2 = 2131230937;

    public static int constraintLayout3 = 2131230938;

    public static int constraintLayout4 = 2131230939;

    public static int constraintLayout5 = 2131230940;

    public static int constraintLayout6 = 2131230941;

    public static int constraintLayout7 = 2131230942;

    public static int constraintLayout8 = 2131230943;

    public static int contacctus_cl = 2131230945;

    public static int copyButton = 2131230952;

    public static int copyButton1 = 2131230953;

    public static int cross2 = 2131230957;

    public static int current_date = 2131230959;

    public static int date = 2131230964;

    public static int delacc_cl = 2131230970;

    public static int deleteacc_cl = 2131230971;

    public static int demo_drawer_layout = 2131230973;

    public static int demo_nav_view = 2131230974;

    public static int demorv = 2131230975;

    public static int digit = 2131230983;

    public static int digit_error = 2131230984;

    public static int divider1 = 2131230992;

    public static int divider2 = 2131230993;

    public static int done = 2131230994;

    public static int doublePana = 2131230995;

    public static int double_pana = 2131230996;

    public static int dpmotor = 2131230997;

    public static int drawer_layout = 2131231006;

    public static int email = 2131231017;

    public static int emailTextInputLayout = 2131231018;

    public static int emptyimg = 2131231020;

    public static int enquiry = 2131231023;

    public static int enquiry_cl = 2131231024;

    public static int errorText = 2131231027;

    public static int etCityPin = 2131231029;

    public static int etFullAddress = 2131231030;

    public static int etFullName = 2131231031;

    public static int etPhone = 2131231032;

    public static int etTag = 2131231033;

    public static int et_close_pana = 2131231034;

    public static int et_digit = 2131231035;

    public static int et_end_date = 2131231036;

    public static int et_open_pana = 2131231037;

    public static int et_start_date = 2131231038;

    public static int fail = 2131231043;

    public static int forgot_btn = 2131231057;

    public static int fundsLL = 2131231061;

    public static int galidesawarrv = 2131231062;

    public static int game_type = 2131231063;

    public static int gamechart = 2131231064;

    public static int gamecloseimg = 2131231065;

    public static int gamename = 2131231066;

    public static int gameopenimg = 2131231067;

    public static int gamerate_cl = 2131231068;

    public static int gameresult = 2131231069;

    public static int header = 2131231079;

    public static int headerBar = 2131231080;

    public static int headerLayout = 2131231081;

    public static int heading = 2131231083;

    public static int historyLL = 2131231087;

    public static int home_cl = 2131231090;

    public static int howtoplay_cl = 2131231094;

    public static int id = 2131231098;

    public static int image = 2131231102;

    public static int imageView = 2131231103;

    public static int imageView15 = 2131231104;

    public static int imageView16 = 2131231105;

    public static int imageView17 = 2131231106;

    public static int imageView2 = 2131231107;

    public static int imageView21 = 2131231108;

    public static int imageView3 = 2131231109;

    public static int imageView5 = 2131231110;

    public static int imageView6 = 2131231111;

    public static int image_slider = 2131231112;

    public static int img = 2131231113;

    public static int imgCard = 2131231114;

    public static int imgClose = 2131231115;

    public static int imgDelete = 2131231116;

    public static int imgProduct = 2131231117;

    public static int imgStatus = 2131231118;

    public static int imgcalegder = 2131231119;

    public static int imgcalegder1 = 2131231120;

    public static int imgchart = 2131231121;

    public static int iv = 2131231132;

    public static int jodi_digit = 2131231133;

    public static int language_cl = 2131231137;

    public static int layout_close_pana = 2131231139;

    public static int layout_digit = 2131231140;

    public static int layout_open_pana = 2131231141;

    public static int left_digit = 2131231144;

    public static int linearLayout = 2131231150;

    public static int linearLayout2 = 2131231151;

    public static int linearLayout3 = 2131231152;

    public static int list = 2131231153;

    public static int listitem_cl = 2131231156;

    public static int ll = 2131231157;

    public static int ll_add_resident = 2131231158;

    public static int ll_addfund = 2131231159;

    public static int ll_call = 2131231160;

    public static int ll_galidesawar = 2131231161;

    public static int ll_starline = 2131231162;

    public static int ll_time = 2131231163;

    public static int ll_whatsapp = 2131231164;

    public static int ll_withdrawal = 2131231165;

    public static int loadingView = 2131231166;

    public static int login = 2131231167;

    public static int logoutImg = 2131231168;

    public static int logout_cl = 2131231169;

    public static int main = 2131231171;

    public static int mainLayout = 2131231172;

    public static int main_layout = 2131231173;

    public static int marketopenclose = 2131231174;

    public static int maxWithdrawal = 2131231200;

    public static int minWithdrawal = 2131231203;

    public static int mobileCL = 2131231205;

    public static int myimage = 2131231237;

    public static int name = 2131231238;

    public static int navAddress = 2131231239;

    public static int navCart = 2131231240;

    public static int navHome = 2131231241;

    public static int navOrders = 2131231242;

    public static int nav_view = 2131231243;

    public static int nestedScrollView = 2131231251;

    public static int newpass = 2131231255;

    public static int noButton = 2131231256;

    public static int no_of_bids = 2131231259;

    public static int not_recive_otp = 2131231263;

    public static int notice_cl = 2131231264;

    public static int notice_content = 2131231265;

    public static int notice_date = 2131231266;

    public static int notice_title = 2131231267;

    public static int noticerv = 2131231268;

    public static int notificationimg = 2131231272;

    public static int number = 2131231273;

    public static int offlinePaymentBtn = 2131231275;

    public static int offlinePaymentCL = 2131231276;

    public static int oldpass = 2131231277;

    public static int onlinePaymentBtn = 2131231280;

    public static int onlinePaymentCL = 2131231281;

    public static int openTime = 2131231282;

    public static int open_header = 2131231283;

    public static int open_pana_error = 2131231284;

    public static int open_text = 2131231299;

    public static int opentime = 2131231300;

    public static int otp = 2131231301;

    public static int pana = 2131231306;

    public static int password = 2131231312;

    public static int paymenttype = 2131231316;

    public static int paymenttypehint = 2131231317;

    public static int phone = 2131231320;

    public static int phonenumber = 2131231321;

    public static int phonerb = 2131231322;

    public static int phoneupdate = 2131231323;

    public static int point = 2131231325;

    public static int point_error = 2131231326;

    public static int point_ll = 2131231327;

    public static int points = 2131231328;

    public static int pointtv = 2131231329;

    public static int priceContainer = 2131231334;

    public static int profile_cl = 2131231335;

    public static int progressLoader = 2131231336;

    public static int progressView = 2131231337;

    public static int progressbar = 2131231340;

    public static int radioButton = 2131231342;

    public static int radioCard = 2131231343;

    public static int radioClose = 2131231344;

    public static int radioCod = 2131231345;

    public static int radioGroup = 2131231346;

    public static int radioGroupPayment = 2131231347;

    public static int radioOpen = 2131231348;

    public static int radioUpi = 2131231349;

    public static int rateapp_cl = 2131231350;

    public static int recyclerAddresses = 2131231353;

    public static int recyclerOrders = 2131231354;

    public static int recyclerView = 2131231355;

    public static int ref = 2131231356;

    public static int refreshLayout = 2131231357;

    public static int register = 2131231358;

    public static int relativeLayout = 2131231359;

    public static int relativeLayout2 = 2131231360;

    public static int relativeLayout3 = 2131231361;

    public static int relativeLayout4 = 2131231362;

    public static int resend_otp = 2131231364;

    public static int retry = 2131231365;

    public static int right_digit = 2131231369;

    public static int rl1 = 2131231372;

    public static int rl2 = 2131231373;

    public static int row1 = 2131231375;

    public static int row2 = 2131231376;

    public static int rv_items = 2131231378;

    public static int sangam_full = 2131231379;

    public static int sangam_half = 2131231380;

    public static int savebankdetails = 2131231383;

    public static int savedbankdetails = 2131231384;

    public static int savedphone = 2131231385;

    public static int savedupiid = 2131231386;

    public static int savephonenumber = 2131231387;

    public static int saveupiid = 2131231388;

    public static int sb_addcash = 2131231390;

    public static int sb_addcashimg = 2131231391;

    public static int sb_addpoint = 2131231392;

    public static int sb_addpointimg = 2131231393;

    public static int sb_balance = 2131231394;

    public static int sb_balanceimg = 2131231395;

    public static int sb_bidhistory = 2131231396;

    public static int sb_bidhistoryimg = 2131231397;

    public static int sb_gamerate = 2131231398;

    public static int sb_gamerateimg = 2131231399;

    public static int sb_help = 2131231400;

    public static int sb_helpimg = 2131231401;

    public static int sb_home = 2131231402;

    public static int sb_homeimg = 2131231403;

    public static int sb_howtoplay = 2131231404;

    public static int sb_howtoplayimg = 2131231405;

    public static int sb_language = 2131231406;

    public static int sb_languageimg = 2131231407;

    public static int sb_logout = 2131231408;

    public static int sb_logoutimg = 2131231409;

    public static int sb_more = 2131231410;

    public static int sb_moreimg = 2131231411;

    public static int sb_profile = 2131231412;

    public static int sb_profileimg = 2131231413;

    public static int sb_refer = 2131231414;

    public static int sb_referimg = 2131231415;

    public static int sb_reward = 2131231416;

    public static int sb_rewardimg = 2131231417;

    public static int sb_wallet = 2131231418;

    public static int sb_walletimg = 2131231419;

    public static int sb_winhistory = 2131231420;

    public static int sb_winhistoryimg = 2131231421;

    public static int sb_withdraw = 2131231422;

    public static int sb_withdrawimg = 2131231423;

    public static int sb_withdrawpoint = 2131231424;

    public static int sb_withdrawpointimg = 2131231425;

    public static int scrollView2 = 2131231433;

    public static int searchView = 2131231435;

    public static int session = 2131231449;

    public static int sharefriends_cl = 2131231452;

    public static int sharefrind_cl = 2131231453;

    public static int singleDigit = 2131231459;

    public static int singlePana = 2131231460;

    public static int single_digit = 2131231461;

    public static int single_pana = 2131231462;

    public static int slideText = 2131231466;

    public static int spdptpCL = 2131231473;

    public static int splashScreenImage = 2131231475;

    public static int spmotor = 2131231478;

    public static int sptpdpmotor = 2131231482;

    public static int starlinerv = 2131231488;

    public static int status = 2131231495;

    public static int stepperContainer = 2131231496;

    public static int submit = 2131231500;

    public static int submit_win_history = 2131231502;

    public static int submitbtn = 2131231503;

    public static int swipeRefresh = 2131231506;

    public static int tab = 2131231507;

    public static int text = 2131231524;

    public static int text2 = 2131231525;

    public static int textView = 2131231531;

    public static int textView10 = 2131231532;

    public static int textView104 = 2131231533;

    public static int textView11 = 2131231534;

    public static int textView12 = 2131231535;

    public static int textView13 = 2131231536;

    public static int textView14 = 2131231537;

    public static int textView15 = 2131231538;

    public static int textView16 = 2131231539;

    public static int textView17 = 2131231540;

    public static int textView18 = 2131231541;

    public static int textView19 = 2131231542;

    public static int textView2 = 2131231543;

    public static int textView29 = 2131231544;

    public static int textView3 = 2131231545;

    public static int textView34 = 2131231546;

    public static int textView35 = 2131231547;

    public static int textView39 = 2131231548;

    public static int textView4 = 2131231549;

    public static int textView43 = 2131231550;

    public static int textView5 = 2131231551;

    public static int textView56 = 2131231552;

    public static int textView57 = 2131231553;

    public static int textView6 = 2131231554;

    public static int textView7 = 2131231555;

    public static int textView8 = 2131231556;

    public static int textView9 = 2131231557;

    public static int textView_forgot = 2131231558;

    public static int textView_reg = 2131231559;

    public static int timer = 2131231571;

    public static int title = 2131231572;

    public static int title1 = 2131231573;

    public static int topBar = 2131231578;

    public static int total = 2131231580;

    public static int tpmotor = 2131231582;

    public static int triplePana = 2131231594;

    public static int triple_pana = 2131231595;

    public static int tv_digit = 2131231596;

    public static int tvdob = 2131231597;

    public static int tvdob1 = 2131231598;

    public static int txtAddressDetails = 2131231599;

    public static int txtAddressTitle = 2131231600;

    public static int txtAmount = 2131231601;

    public static int txtBottomTotal = 2131231602;

    public static int txtCityPin = 2131231603;

    public static int txtDefaultBadge = 2131231604;

    public static int txtDeliveryAddress = 2131231605;

    public static int txtDeliveryFee = 2131231606;

    public static int txtFullAddress = 2131231607;

    public static int txtItemCount = 2131231608;

    public static int txtItemSummary = 2131231609;

    public static int txtItemsCount = 2131231610;

    public static int txtMessage = 2131231611;

    public static int txtName = 2131231612;

    public static int txtNamePhone = 2131231613;

    public static int txtOffer = 2131231614;

    public static int txtOldPrice = 2131231615;

    public static int txtOrderDate = 2131231616;

    public static int txtOrderId = 2131231617;

    public static int txtPrice = 2131231618;

    public static int txtProcessingTitle = 2131231619;

    public static int txtProducts = 2131231620;

    public static int txtQuantity = 2131231621;

    public static int txtState = 2131231622;

    public static int txtState2 = 2131231623;

    public static int txtState3 = 2131231624;

    public static int txtStatusBadge = 2131231625;

    public static int txtSubTotal = 2131231626;

    public static int txtTag = 2131231627;

    public static int txtTaxes = 2131231628;

    public static int txtTimer = 2131231629;

    public static int txtTitle = 2131231630;

    public static int txtTotal = 2131231631;

    public static int txtWeight = 2131231632;

    public static int upiid = 2131231637;

    public static int upirb = 2131231638;

    public static int upiupdate = 2131231639;

    public static int userephone = 2131231641;

    public static int username = 2131231642;

    public static int userpassword = 2131231643;

    public static int verify_otp = 2131231644;

    public static int version = 2131231645;

    public static int view = 2131231648;

    public static int view10 = 2131231649;

    public static int view11 = 2131231650;

    public static int view12 = 2131231651;

    public static int view13 = 2131231652;

    public static int view14 = 2131231653;

    public static int view15 = 2131231654;

    public static int view16 = 2131231655;

    public static int view17 = 2131231656;

    public static int view18 = 2131231657;

    public static int view19 = 2131231658;

    public static int view2 = 2131231659;

    public static int view20 = 2131231660;

    public static int view21 = 2131231661;

    public static int view3 = 2131231662;

    public static int view4 = 2131231663;

    public static int view5 = 2131231664;

    public static int view6 = 2131231665;

    public static int view7 = 2131231666;

    public static int view7_lang = 2131231667;

    public static int view8 = 2131231668;

    public static int view9 = 2131231669;

    public static int viewpager = 2131231677;

    public static int wallet_amount = 2131231680;

    public static int wallet_cl = 2131231681;

    public static int wallet_history = 2131231682;

    public static int walletbalance = 2131231683;

    public static int walletimg = 2131231684;

    public static int webView = 2131231685;

    public static int webViewPayment = 2131231686;

    public static int webview = 2131231687;

    public static int whatsapp = 2131231689;

    public static int whatsappTV = 2131231690;

    public static int whatsappphone = 2131231691;

    public static int win_id = 2131231693;

    public static int winhistory = 2131231694;

    public static int winhistory_cl = 2131231695;

    public static int winhistoryrv = 2131231696;

    public static int winrv = 2131231697;

    public static int withdraw_cash = 2131231700;

    public static int withdrawamount = 2131231701;

    public static int withdrawcl = 2131231702;

    public static int withdrawheadertxt = 2131231703;

    public static int withdrawpoint_cl = 2131231704;

    public static int withdrawrv = 2131231705;

    public static int withdrawtimewarning = 2131231706;

    public static int yesButton = 2131231715;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_cash = 2131427356;

    public static int activity_add_market_bid = 2131427357;

    public static int activity_address_list = 2131427358;

    public static int activity_cart = 2131427359;

    public static int activity_chang_password = 2131427360;

    public static int activity_change_password = 2131427361;

    public static int activity_contact_us = 2131427362;

    public static int activity_demo_dashboard = 2131427363;

    public static int activity_demo_main_bazar = 2131427364;

    public static int activity_demo_profile = 2131427365;

    public static int activity_enquiry = 2131427366;

    public static int activity_forgot_pass_otp = 2131427367;

    public static int activity_forgot_password = 2131427368;

    public static int activity_gali_desawar = 2131427369;

    public static int activity_gali_desawar_add_bid = 2131427370;

    public static int activity_gali_desawar_bid_history = 2131427371;

    public static int activity_gali_desawar_game = 2131427372;

    public static int activity_gali_desawar_win_history = 2131427373;

    public static int activity_game_rates = 2131427374;

    public static int activity_how_to_play = 2131427375;

    public static int activity_language = 2131427376;

    public static int activity_login = 2131427377;

    public static int activity_main = 2131427378;

    public static int activity_main_bazar = 2131427379;

    public static int activity_main_bid_history = 2131427380;

    public static int activity_main_dashboard = 2131427381;

    public static int activity_main_win_history = 2131427382;

    public static int activity_my_profile = 2131427383;

    public static int activity_notice = 2131427384;

    public static int activity_orders = 2131427385;

    public static int activity_otp = 2131427386;

    public static int activity_payment = 2131427387;

    public static int activity_register = 2131427388;

    public static int activity_splashscreen = 2131427389;

    public static int activity_starline = 2131427390;

    public static int activity_starline_add_bid = 2131427391;

    public static int activity_starline_bid_history = 2131427392;

    public static int activity_starline_game = 2131427393;

    public static int activity_starline_win_history = 2131427394;

    public static int activity_wallet = 2131427395;

    public static int activity_wallet_history = 2131427396;

    public static int activity_web_view = 2131427397;

    public static int activity_withdraw_cash = 2131427398;

    public static int bid_value_list_item = 2131427399;

    public static int bottom_sheet_add_address = 2131427400;

    public static int bottomsheet_addbankdetails = 2131427401;

    public static int bottomsheet_addphonenumber = 2131427402;

    public static int bottomsheet_addupi = 2131427403;

    public static int change_pass_popup = 2131427404;

    public static int dashboard_list_item = 2131427406;

    public static int demo_dashboard_list_item = 2131427407;

    public static int demo_header_menu = 2131427408;

    public static int dialog_payment_processing = 2131427424;

    public static int dialog_payment_success = 2131427425;

    public static int dropdown_item = 2131427426;

    public static int fragment_wallet__all__history = 2131427427;

    public static int fragment_wallet__deposits__history = 2131427428;

    public static int fragment_wallet_withdrawal_history = 2131427429;

    public static int galistarline_list_item = 2131427430;

    public static int header_menu = 2131427431;

    public static int item_address = 2131427434;

    public static int item_cart = 2131427435;

    public static int item_order = 2131427436;

    public static int item_product = 2131427437;

    public static int layout_bid_history = 2131427438;

    public static int layout_error_text = 2131427439;

    public static int layout_history_all = 2131427440;

    public static int layout_wallet_list = 2131427441;

    public static int layout_win_history = 2131427442;

    public static int main_bazar_item_popup = 2131427448;

    public static int notice_layout = 2131427495;

    public static int payment_fail_popup = 2131427502;

    public static int payment_success_popup = 2131427503;

    public static int popup_delete_acc = 2131427504;

    public static int popup_logout = 2131427505;

    public static int slider_item = 2131427509;

    public static int suggestpoint_item = 2131427510;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_kalyanmax = 2131558401;

    public static int ic_launcher_kalyanmax_foreground = 2131558402;

    public static int ic_launcher_kalyanmax_round = 2131558403;

    public static int ic_launcher_round = 2131558404;
  }

  public static final class string {
    private string() {}

    public static int Rs = 2131755008;

    public static int add_cash_btn = 2131755036;

    public static int add_cash_button = 2131755037;

    public static int add_cash_title = 2131755038;

    public static int add_fund = 2131755039;

    public static int all_pay_number_placeholder = 2131755040;

    public static int already_have_account_login = 2131755041;

    public static int amount = 2131755042;

    public static int amount_hint = 2131755043;

    public static int amp = 2131755044;

    public static int app_name = 2131755046;

    public static int app_version_format = 2131755047;

    public static int bank_transfer = 2131755049;

    public static int btn_change_password = 2131755056;

    public static int btn_forgot_password = 2131755057;

    public static int btn_forgot_password_caps = 2131755058;

    public static int btn_login = 2131755059;

    public static int btn_register = 2131755060;

    public static int btn_register_account = 2131755061;

    public static int btn_resend_otp = 2131755062;

    public static int btn_sign_in = 2131755063;

    public static int btn_submit = 2131755064;

    public static int btn_verify = 2131755065;

    public static int change_password_title = 2131755073;

    public static int choose_your_language = 2131755077;

    public static int create_new_account = 2131755099;

    public static int forgot_password_title = 2131755109;

    public static int gcm_defaultSenderId = 2131755110;

    public static int google_api_key = 2131755111;

    public static int google_app_id = 2131755112;

    public static int google_crash_reporting_api_key = 2131755113;

    public static int google_storage_bucket = 2131755114;

    public static int hello_blank_fragment = 2131755115;

    public static int hint_confirm_new_password = 2131755117;

    public static int hint_confirm_password = 2131755118;

    public static int hint_email = 2131755119;

    public static int hint_enter_mobile_no = 2131755120;

    public static int hint_enter_new_password = 2131755121;

    public static int hint_enter_old_password = 2131755122;

    public static int hint_enter_otp = 2131755123;

    public static int hint_enter_password = 2131755124;

    public static int hint_enter_phone = 2131755125;

    public static int hint_mobile_number = 2131755126;

    public static int hint_name = 2131755127;

    public static int hint_username = 2131755128;

    public static int login_change_password_title = 2131755133;

    public static int max_withdrawal = 2131755228;

    public static int menu_add_point = 2131755229;

    public static int menu_bid_history = 2131755230;

    public static int menu_change_password = 2131755231;

    public static int menu_contact_us = 2131755232;

    public static int menu_delete_my_account = 2131755233;

    public static int menu_enquiry = 2131755234;

    public static int menu_game_rates = 2131755235;

    public static int menu_home = 2131755236;

    public static int menu_how_to_play = 2131755237;

    public static int menu_language = 2131755238;

    public static int menu_logout = 2131755239;

    public static int menu_my_profile = 2131755240;

    public static int menu_notice = 2131755241;

    public static int menu_rate_app = 2131755242;

    public static int menu_share_with_friends = 2131755243;

    public static int menu_wallet = 2131755244;

    public static int menu_win_history = 2131755245;

    public static int menu_withdraw_points = 2131755246;

    public static int min_withdrawal = 2131755247;

    public static int my_profile_title = 2131755310;

    public static int nav_game_rate = 2131755311;

    public static int nav_my_bids = 2131755312;

    public static int nav_passbook = 2131755313;

    public static int nav_wallet = 2131755314;

    public static int not_received_otp_yet = 2131755316;

    public static int not_registered_signup = 2131755317;

    public static int pay_by_qr_code = 2131755326;

    public static int pay_by_upi = 2131755327;

    public static int phone_number = 2131755328;

    public static int points = 2131755329;

    public static int privacy_policy = 2131755330;

    public static int project_id = 2131755331;

    public static int qr_offline_payment_instructions = 2131755332;

    public static int qr_offline_payment_title = 2131755333;

    public static int select_language_subtitle = 2131755340;

    public static int submit_button = 2131755345;

    public static int submit_request = 2131755346;

    public static int suggested_amounts = 2131755347;

    public static int terms_and_conditions = 2131755351;

    public static int timer_seconds_format = 2131755352;

    public static int update_btn = 2131755355;

    public static int upi_id_placeholder = 2131755356;

    public static int upi_id_transfer = 2131755357;

    public static int upi_notice_body = 2131755358;

    public static int upi_notice_header = 2131755359;

    public static int verification_code_title = 2131755360;

    public static int wallet_balance_label = 2131755361;

    public static int wallet_history = 2131755362;

    public static int wallet_title = 2131755363;

    public static int withdraw_cash_title = 2131755364;

    public static int withdraw_close_time = 2131755365;

    public static int withdraw_fund = 2131755366;

    public static int withdraw_open_time = 2131755367;

    public static int withdrawal_method = 2131755368;

    public static int withdrawal_requests = 2131755369;
  }

  public static final class style {
    private style() {}

    public static int CustomBottomSheetDialogTheme = 2131820834;

    public static int CustomBottomSheetStyle = 2131820835;

    public static int Theme_MatkaKotlin = 2131821177;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    public static int file_paths = 2131951618;
  }
}
