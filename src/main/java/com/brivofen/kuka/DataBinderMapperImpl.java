/*
 * Maps this package's layout resources to their binding classes so a data binding runtime can turn
 * an inflated view into the right binding object. A static SparseIntArray turns each R.layout id
 * into a local number from 1 to 89. getDataBinder switches on that number, requires the view's tag
 * to equal the layout's layout/<name>_0 string, and constructs the matching binding. getLayoutId
 * runs the reverse path from tag to R.layout id, convertBrIdToString names five binding variable
 * ids, and collectDependencies returns six further mappers. The R.layout keys, the case literals
 * and the map keys must stay in step.
 */
package com.brivofen.kuka;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.databinding.ActivityActiCodeBindingImpl;
import com.brivofen.kuka.databinding.ActivityAllgameBindingImpl;
import com.brivofen.kuka.databinding.ActivityBuyBindingImpl;
import com.brivofen.kuka.databinding.ActivityCloudGameDetailBindingImpl;
import com.brivofen.kuka.databinding.ActivityConvertListBindingImpl;
import com.brivofen.kuka.databinding.ActivityDebugBindingImpl;
import com.brivofen.kuka.databinding.ActivityDetailsBindingImpl;
import com.brivofen.kuka.databinding.ActivityDeviceInforBindingImpl;
import com.brivofen.kuka.databinding.ActivityEarningsDetailBindingImpl;
import com.brivofen.kuka.databinding.ActivityExtensioncCodeBindingImpl;
import com.brivofen.kuka.databinding.ActivityFeedbackBindingImpl;
import com.brivofen.kuka.databinding.ActivityForgetPasswordBindingImpl;
import com.brivofen.kuka.databinding.ActivityGameDetailBindingImpl;
import com.brivofen.kuka.databinding.ActivityGameDetailDawnloadBindingImpl;
import com.brivofen.kuka.databinding.ActivityGameOrderBindingImpl;
import com.brivofen.kuka.databinding.ActivityGameSearchBindingImpl;
import com.brivofen.kuka.databinding.ActivityInviteBindingImpl;
import com.brivofen.kuka.databinding.ActivityLoginBindingImpl;
import com.brivofen.kuka.databinding.ActivityLoginMmBindingImpl;
import com.brivofen.kuka.databinding.ActivityMainBindingImpl;
import com.brivofen.kuka.databinding.ActivityMsgCenterBindingImpl;
import com.brivofen.kuka.databinding.ActivityMsgDetailBindingImpl;
import com.brivofen.kuka.databinding.ActivityMyAwardBindingImpl;
import com.brivofen.kuka.databinding.ActivityOnkeyLoginBindingImpl;
import com.brivofen.kuka.databinding.ActivityOrderBindingImpl;
import com.brivofen.kuka.databinding.ActivityOrderListBindingImpl;
import com.brivofen.kuka.databinding.ActivityOrderinfoBindingImpl;
import com.brivofen.kuka.databinding.ActivityPcViewNewBindingImpl;
import com.brivofen.kuka.databinding.ActivityPopularizePeopleBindingImpl;
import com.brivofen.kuka.databinding.ActivityPopularizeStatisticsBindingImpl;
import com.brivofen.kuka.databinding.ActivityRegisterBindingImpl;
import com.brivofen.kuka.databinding.ActivitySettingBindingImpl;
import com.brivofen.kuka.databinding.ActivitySignInBindingImpl;
import com.brivofen.kuka.databinding.ActivityToloadBindingImpl;
import com.brivofen.kuka.databinding.ActivityTopupCenterBindingImpl;
import com.brivofen.kuka.databinding.ActivityTopupDetailBindingImpl;
import com.brivofen.kuka.databinding.ActivityTopupListBindingImpl;
import com.brivofen.kuka.databinding.ActivityUpdateNameBindingImpl;
import com.brivofen.kuka.databinding.ActivityUrlWebBindingImpl;
import com.brivofen.kuka.databinding.ActivityUsageRecordBindingImpl;
import com.brivofen.kuka.databinding.ActivityUserInfoBindingImpl;
import com.brivofen.kuka.databinding.ActivityWithdrawNowBindingImpl;
import com.brivofen.kuka.databinding.DialogBottomGameBuyNowBindingImpl;
import com.brivofen.kuka.databinding.FragmentAllgameListBindingImpl;
import com.brivofen.kuka.databinding.FragmentCloudGamingBindingImpl;
import com.brivofen.kuka.databinding.FragmentEarningsList2BindingImpl;
import com.brivofen.kuka.databinding.FragmentEarningsListBindingImpl;
import com.brivofen.kuka.databinding.FragmentFeedbackBindingImpl;
import com.brivofen.kuka.databinding.FragmentFeedbackListBindingImpl;
import com.brivofen.kuka.databinding.FragmentFtRecomBindingImpl;
import com.brivofen.kuka.databinding.FragmentGamecenterBindingImpl;
import com.brivofen.kuka.databinding.FragmentGamedetailTabBindingImpl;
import com.brivofen.kuka.databinding.FragmentHomeBindingImpl;
import com.brivofen.kuka.databinding.FragmentHomeMainBindingImpl;
import com.brivofen.kuka.databinding.FragmentMineBindingImpl;
import com.brivofen.kuka.databinding.FragmentMineNewBindingImpl;
import com.brivofen.kuka.databinding.FragmentMinePageBindingImpl;
import com.brivofen.kuka.databinding.FragmentMsgBindingImpl;
import com.brivofen.kuka.databinding.FragmentNewVipserviceBindingImpl;
import com.brivofen.kuka.databinding.FragmentOrderBindingImpl;
import com.brivofen.kuka.databinding.FragmentOrderFourBindingImpl;
import com.brivofen.kuka.databinding.FragmentOrderThreeBindingImpl;
import com.brivofen.kuka.databinding.FragmentOrderTwoBindingImpl;
import com.brivofen.kuka.databinding.FragmentPopluarizeListBindingImpl;
import com.brivofen.kuka.databinding.FragmentShopBindingImpl;
import com.brivofen.kuka.databinding.FragmentVipserviceBindingImpl;
import com.brivofen.kuka.databinding.ItemAllgameBindingImpl;
import com.brivofen.kuka.databinding.ItemAllgameTypeBindingImpl;
import com.brivofen.kuka.databinding.ItemAwardBindingImpl;
import com.brivofen.kuka.databinding.ItemGameDetailImgBindingImpl;
import com.brivofen.kuka.databinding.ItemGameDetailImgOtherBindingImpl;
import com.brivofen.kuka.databinding.ItemGameDetailTagBindingImpl;
import com.brivofen.kuka.databinding.ItemGameSearchBindingImpl;
import com.brivofen.kuka.databinding.ItemMerchandiseTypeBindingImpl;
import com.brivofen.kuka.databinding.ItemOrderBindingImpl;
import com.brivofen.kuka.databinding.ItemSignInBindingImpl;
import com.brivofen.kuka.databinding.ItemSignInSevenBindingImpl;
import com.brivofen.kuka.databinding.ItemSteamgame1BindingImpl;
import com.brivofen.kuka.databinding.ItemSteamgame1HeadBindingImpl;
import com.brivofen.kuka.databinding.ItemSteamgame2BindingImpl;
import com.brivofen.kuka.databinding.ItemSteamgame3BindingImpl;
import com.brivofen.kuka.databinding.ItemSteamgame4BindingImpl;
import com.brivofen.kuka.databinding.ItemSteamgame5BindingImpl;
import com.brivofen.kuka.databinding.LayoutMakeMoneyBindingImpl;
import com.brivofen.kuka.databinding.LayoutMineFuncItemBindingImpl;
import com.brivofen.kuka.databinding.LayoutRenwuImgItemBindingImpl;
import com.brivofen.kuka.databinding.LayoutRzhNameBindingImpl;
import com.brivofen.kuka.databinding.ListCdKeyItemBindingImpl;
import com.brivofen.kuka.databinding.ViewImpendingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers binding requests for the 89 layouts listed below and returns null or 0 for any other
 * layout or tag. All state is static and is filled during class initialization, so instances hold
 * no fields of their own and any number of them can be created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder treats 0 as an unknown layout. A constant of 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYACTICODE = 1;

  private static final int LAYOUT_ACTIVITYALLGAME = 2;

  private static final int LAYOUT_ACTIVITYBUY = 3;

  private static final int LAYOUT_ACTIVITYCLOUDGAMEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCONVERTLIST = 5;

  private static final int LAYOUT_ACTIVITYDEBUG = 6;

  private static final int LAYOUT_ACTIVITYDETAILS = 7;

  private static final int LAYOUT_ACTIVITYDEVICEINFOR = 8;

  private static final int LAYOUT_ACTIVITYEARNINGSDETAIL = 9;

  private static final int LAYOUT_ACTIVITYEXTENSIONCCODE = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYGAMEDETAILDAWNLOAD = 14;

  private static final int LAYOUT_ACTIVITYGAMEORDER = 15;

  private static final int LAYOUT_ACTIVITYGAMESEARCH = 16;

  private static final int LAYOUT_ACTIVITYINVITE = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYLOGINMM = 19;

  /**
   * Each constant is only a private switch label. The values need to be distinct and positive, and
   * their order has no effect on lookup.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYMSGCENTER = 21;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 22;

  private static final int LAYOUT_ACTIVITYMYAWARD = 23;

  private static final int LAYOUT_ACTIVITYONKEYLOGIN = 24;

  private static final int LAYOUT_ACTIVITYORDER = 25;

  private static final int LAYOUT_ACTIVITYORDERLIST = 26;

  private static final int LAYOUT_ACTIVITYORDERINFO = 27;

  private static final int LAYOUT_ACTIVITYPCVIEWNEW = 28;

  private static final int LAYOUT_ACTIVITYPOPULARIZEPEOPLE = 29;

  private static final int LAYOUT_ACTIVITYPOPULARIZESTATISTICS = 30;

  private static final int LAYOUT_ACTIVITYREGISTER = 31;

  private static final int LAYOUT_ACTIVITYSETTING = 32;

  private static final int LAYOUT_ACTIVITYSIGNIN = 33;

  private static final int LAYOUT_ACTIVITYTOLOAD = 34;

  private static final int LAYOUT_ACTIVITYTOPUPCENTER = 35;

  private static final int LAYOUT_ACTIVITYTOPUPDETAIL = 36;

  private static final int LAYOUT_ACTIVITYTOPUPLIST = 37;

  private static final int LAYOUT_ACTIVITYUPDATENAME = 38;

  private static final int LAYOUT_ACTIVITYURLWEB = 39;

  private static final int LAYOUT_ACTIVITYUSAGERECORD = 40;

  private static final int LAYOUT_ACTIVITYUSERINFO = 41;

  private static final int LAYOUT_ACTIVITYWITHDRAWNOW = 42;

  /**
   * Numbers 1 to 42 cover the activity_ layouts. From here the dialog_, fragment_, item_, layout_,
   * list_ and view_ layouts continue the same sequence without a gap.
   */
  private static final int LAYOUT_DIALOGBOTTOMGAMEBUYNOW = 43;

  private static final int LAYOUT_FRAGMENTALLGAMELIST = 44;

  private static final int LAYOUT_FRAGMENTCLOUDGAMING = 45;

  /**
   * The list layout and its _2 variant get separate numbers, 46 and 47, and separate switch cases
   * with separate binding classes.
   */
  private static final int LAYOUT_FRAGMENTEARNINGSLIST = 46;

  private static final int LAYOUT_FRAGMENTEARNINGSLIST2 = 47;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 48;

  private static final int LAYOUT_FRAGMENTFEEDBACKLIST = 49;

  private static final int LAYOUT_FRAGMENTFTRECOM = 50;

  private static final int LAYOUT_FRAGMENTGAMECENTER = 51;

  private static final int LAYOUT_FRAGMENTGAMEDETAILTAB = 52;

  private static final int LAYOUT_FRAGMENTHOME = 53;

  private static final int LAYOUT_FRAGMENTHOMEMAIN = 54;

  private static final int LAYOUT_FRAGMENTMINE = 55;

  private static final int LAYOUT_FRAGMENTMINENEW = 56;

  private static final int LAYOUT_FRAGMENTMINEPAGE = 57;

  private static final int LAYOUT_FRAGMENTMSG = 58;

  private static final int LAYOUT_FRAGMENTNEWVIPSERVICE = 59;

  private static final int LAYOUT_FRAGMENTORDER = 60;

  private static final int LAYOUT_FRAGMENTORDERFOUR = 61;

  private static final int LAYOUT_FRAGMENTORDERTHREE = 62;

  private static final int LAYOUT_FRAGMENTORDERTWO = 63;

  private static final int LAYOUT_FRAGMENTPOPLUARIZELIST = 64;

  private static final int LAYOUT_FRAGMENTSHOP = 65;

  private static final int LAYOUT_FRAGMENTVIPSERVICE = 66;

  /**
   * First item_ layout, at 67. The item layouts continue to 83 and each has its own case below.
   */
  private static final int LAYOUT_ITEMALLGAME = 67;

  private static final int LAYOUT_ITEMALLGAMETYPE = 68;

  private static final int LAYOUT_ITEMAWARD = 69;

  private static final int LAYOUT_ITEMGAMEDETAILIMG = 70;

  private static final int LAYOUT_ITEMGAMEDETAILIMGOTHER = 71;

  private static final int LAYOUT_ITEMGAMEDETAILTAG = 72;

  private static final int LAYOUT_ITEMGAMESEARCH = 73;

  private static final int LAYOUT_ITEMMERCHANDISETYPE = 74;

  private static final int LAYOUT_ITEMORDER = 75;

  private static final int LAYOUT_ITEMSIGNIN = 76;

  private static final int LAYOUT_ITEMSIGNINSEVEN = 77;

  private static final int LAYOUT_ITEMSTEAMGAME1 = 78;

  /**
   * item_steamgame1 and item_steamgame1_head are distinct layouts numbered 78 and 79. Tag matching
   * compares whole strings, so neither tag can stand in for the other.
   */
  private static final int LAYOUT_ITEMSTEAMGAME1HEAD = 79;

  private static final int LAYOUT_ITEMSTEAMGAME2 = 80;

  private static final int LAYOUT_ITEMSTEAMGAME3 = 81;

  private static final int LAYOUT_ITEMSTEAMGAME4 = 82;

  private static final int LAYOUT_ITEMSTEAMGAME5 = 83;

  private static final int LAYOUT_LAYOUTMAKEMONEY = 84;

  private static final int LAYOUT_LAYOUTMINEFUNCITEM = 85;

  private static final int LAYOUT_LAYOUTRENWUIMGITEM = 86;

  private static final int LAYOUT_LAYOUTRZHNAME = 87;

  private static final int LAYOUT_LISTCDKEYITEM = 88;

  /**
   * The highest number, 89, equals the count of layouts and matches the initial capacities of 89
   * given to both lookup tables. A new layout would take 90 and would need a put here, a case in
   * getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWIMPENDING = 89;

  /**
   * Keyed by R.layout resource id, with the local number above as the value, so the switch in
   * getDataBinder can use the small constants 1 to 89 as case labels. It is sized for 89 entries,
   * so filling it in the static block below does not need to grow its backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Runs once when the class is first initialized, before any lookup. If a layout's put is left
    // out here, that layout maps to 0, and getDataBinder returns null for it even though a case
    // for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_acti_code, LAYOUT_ACTIVITYACTICODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_allgame, LAYOUT_ACTIVITYALLGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_buy, LAYOUT_ACTIVITYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_cloud_game_detail, LAYOUT_ACTIVITYCLOUDGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_convert_list, LAYOUT_ACTIVITYCONVERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_device_infor, LAYOUT_ACTIVITYDEVICEINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_earnings_detail, LAYOUT_ACTIVITYEARNINGSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_extensionc_code, LAYOUT_ACTIVITYEXTENSIONCCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_game_detail_dawnload, LAYOUT_ACTIVITYGAMEDETAILDAWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_game_order, LAYOUT_ACTIVITYGAMEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_login_mm, LAYOUT_ACTIVITYLOGINMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_msg_center, LAYOUT_ACTIVITYMSGCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_my_award, LAYOUT_ACTIVITYMYAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_onkey_login, LAYOUT_ACTIVITYONKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_orderinfo, LAYOUT_ACTIVITYORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_pc_view_new, LAYOUT_ACTIVITYPCVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_popularize_people, LAYOUT_ACTIVITYPOPULARIZEPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_popularize_statistics, LAYOUT_ACTIVITYPOPULARIZESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_toload, LAYOUT_ACTIVITYTOLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_topup_center, LAYOUT_ACTIVITYTOPUPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_topup_detail, LAYOUT_ACTIVITYTOPUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_topup_list, LAYOUT_ACTIVITYTOPUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_update_name, LAYOUT_ACTIVITYUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_url_web, LAYOUT_ACTIVITYURLWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_usage_record, LAYOUT_ACTIVITYUSAGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.activity_withdraw_now, LAYOUT_ACTIVITYWITHDRAWNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.dialog_bottom_game_buy_now, LAYOUT_DIALOGBOTTOMGAMEBUYNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_allgame_list, LAYOUT_FRAGMENTALLGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_cloud_gaming, LAYOUT_FRAGMENTCLOUDGAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_earnings_list, LAYOUT_FRAGMENTEARNINGSLIST);
    // Example: passing R.layout.fragment_earnings_list_2 to INTERNAL_LAYOUT_ID_LOOKUP.get yields
    // 47. That selects the case that expects the tag layout/fragment_earnings_list_2_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_earnings_list_2, LAYOUT_FRAGMENTEARNINGSLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_feedback_list, LAYOUT_FRAGMENTFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_ft_recom, LAYOUT_FRAGMENTFTRECOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_gamecenter, LAYOUT_FRAGMENTGAMECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_gamedetail_tab, LAYOUT_FRAGMENTGAMEDETAILTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_mine_new, LAYOUT_FRAGMENTMINENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_mine_page, LAYOUT_FRAGMENTMINEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_new_vipservice, LAYOUT_FRAGMENTNEWVIPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_order_four, LAYOUT_FRAGMENTORDERFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_order_three, LAYOUT_FRAGMENTORDERTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_order_two, LAYOUT_FRAGMENTORDERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_popluarize_list, LAYOUT_FRAGMENTPOPLUARIZELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.fragment_vipservice, LAYOUT_FRAGMENTVIPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_allgame, LAYOUT_ITEMALLGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_allgame_type, LAYOUT_ITEMALLGAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_award, LAYOUT_ITEMAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_game_detail_img, LAYOUT_ITEMGAMEDETAILIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_game_detail_img_other, LAYOUT_ITEMGAMEDETAILIMGOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_game_detail_tag, LAYOUT_ITEMGAMEDETAILTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_game_search, LAYOUT_ITEMGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_merchandise_type, LAYOUT_ITEMMERCHANDISETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_sign_in, LAYOUT_ITEMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_sign_in_seven, LAYOUT_ITEMSIGNINSEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_steamgame1, LAYOUT_ITEMSTEAMGAME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_steamgame1_head, LAYOUT_ITEMSTEAMGAME1HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_steamgame2, LAYOUT_ITEMSTEAMGAME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_steamgame3, LAYOUT_ITEMSTEAMGAME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_steamgame4, LAYOUT_ITEMSTEAMGAME4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.item_steamgame5, LAYOUT_ITEMSTEAMGAME5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.layout_make_money, LAYOUT_LAYOUTMAKEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.layout_mine_func_item, LAYOUT_LAYOUTMINEFUNCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.layout_renwu_img_item, LAYOUT_LAYOUTRENWUIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.layout_rzh_name, LAYOUT_LAYOUTRZHNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.list_cd_key_item, LAYOUT_LISTCDKEYITEM);
    // If two puts used the same resource id, the later one would overwrite the earlier, because
    // SparseIntArray keeps one value per key. Each line here names a different layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivofen.kuka.R.layout.view_impending, LAYOUT_VIEWIMPENDING);
  }

  /**
   * Builds the binding for a layout with a single root view. The layout id is first translated to
   * a local number, and unknown ids fall through to null. For a known layout the view must carry a
   * non-null tag equal to layout/<name>_0; a mismatch throws instead of returning null. A new
   * binding object is constructed from the component and the view on every successful call, and
   * nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id that was not put in the static block gives 0 here, the SparseIntArray
    // default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers enter the tag check. A 0 skips straight to the null return at the end,
    // so getTag is never called for an unknown layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts outside the table are
      // not required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose view has no tag is an error in both getDataBinder overloads. It is
      // reported with a RuntimeException before the switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the expected literal with the tag, construct
      // the binding on a match, otherwise throw IllegalArgumentException naming the layout and the
      // received tag. No case needs a break, because each branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTICODE: {
          // The literal is on the left of equals, so a tag that is not a String, such as an
          // Integer, compares false and reaches the throw instead of causing a ClassCastException.
          // Trace: R.layout.activity_acti_code gives local 1, and a view tagged
          // layout/activity_acti_code_0 yields an ActivityActiCodeBindingImpl.
          if ("layout/activity_acti_code_0".equals(tag)) {
            return new ActivityActiCodeBindingImpl(component, view);
          }
          // The message names the layout without the layout/ prefix or _0 suffix, and string
          // concatenation appends the received tag through its toString. For example, a view
          // tagged layout/activity_allgame_0 reaching this case produces Received:
          // layout/activity_allgame_0.
          throw new IllegalArgumentException("The tag for activity_acti_code is invalid. Received: " + tag);
        }
        // Local number 2 is reached from R.layout.activity_allgame. Only the exact tag
        // layout/activity_allgame_0 builds ActivityAllgameBindingImpl. String.equals is exact and
        // case-sensitive, so a tag with different letter case or a trailing space is rejected.
        case  LAYOUT_ACTIVITYALLGAME: {
          if ("layout/activity_allgame_0".equals(tag)) {
            return new ActivityAllgameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_allgame is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUY: {
          if ("layout/activity_buy_0".equals(tag)) {
            return new ActivityBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOUDGAMEDETAIL: {
          if ("layout/activity_cloud_game_detail_0".equals(tag)) {
            return new ActivityCloudGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTLIST: {
          if ("layout/activity_convert_list_0".equals(tag)) {
            return new ActivityConvertListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUG: {
          if ("layout/activity_debug_0".equals(tag)) {
            return new ActivityDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFOR: {
          if ("layout/activity_device_infor_0".equals(tag)) {
            return new ActivityDeviceInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARNINGSDETAIL: {
          if ("layout/activity_earnings_detail_0".equals(tag)) {
            return new ActivityEarningsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earnings_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTENSIONCCODE: {
          if ("layout/activity_extensionc_code_0".equals(tag)) {
            return new ActivityExtensioncCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extensionc_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAILDAWNLOAD: {
          if ("layout/activity_game_detail_dawnload_0".equals(tag)) {
            return new ActivityGameDetailDawnloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail_dawnload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEORDER: {
          if ("layout/activity_game_order_0".equals(tag)) {
            return new ActivityGameOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESEARCH: {
          if ("layout/activity_game_search_0".equals(tag)) {
            return new ActivityGameSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_login and activity_login_mm are separate layouts, 18 and 19, each with its own
        // binding class. A view tagged layout/activity_login_0 passed with
        // R.layout.activity_login_mm lands here and throws, since case 19 accepts only
        // layout/activity_login_mm_0.
        case  LAYOUT_ACTIVITYLOGINMM: {
          if ("layout/activity_login_mm_0".equals(tag)) {
            return new ActivityLoginMmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_mm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGCENTER: {
          if ("layout/activity_msg_center_0".equals(tag)) {
            return new ActivityMsgCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYAWARD: {
          if ("layout/activity_my_award_0".equals(tag)) {
            return new ActivityMyAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONKEYLOGIN: {
          if ("layout/activity_onkey_login_0".equals(tag)) {
            return new ActivityOnkeyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onkey_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        // Three order layouts sit side by side as 25, 26 and 27: activity_order,
        // activity_order_list and activity_orderinfo. Their tags share the activity_order text and
        // differ after it. Because equals compares whole strings, layout/activity_order_0 cannot
        // satisfy this case, which wants layout/activity_orderinfo_0.
        case  LAYOUT_ACTIVITYORDERINFO: {
          if ("layout/activity_orderinfo_0".equals(tag)) {
            return new ActivityOrderinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orderinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPCVIEWNEW: {
          if ("layout/activity_pc_view_new_0".equals(tag)) {
            return new ActivityPcViewNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pc_view_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPULARIZEPEOPLE: {
          if ("layout/activity_popularize_people_0".equals(tag)) {
            return new ActivityPopularizePeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_popularize_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPULARIZESTATISTICS: {
          if ("layout/activity_popularize_statistics_0".equals(tag)) {
            return new ActivityPopularizeStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_popularize_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOLOAD: {
          if ("layout/activity_toload_0".equals(tag)) {
            return new ActivityToloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPCENTER: {
          if ("layout/activity_topup_center_0".equals(tag)) {
            return new ActivityTopupCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topup_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPDETAIL: {
          if ("layout/activity_topup_detail_0".equals(tag)) {
            return new ActivityTopupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topup_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPLIST: {
          if ("layout/activity_topup_list_0".equals(tag)) {
            return new ActivityTopupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topup_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATENAME: {
          if ("layout/activity_update_name_0".equals(tag)) {
            return new ActivityUpdateNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURLWEB: {
          if ("layout/activity_url_web_0".equals(tag)) {
            return new ActivityUrlWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_url_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSAGERECORD: {
          if ("layout/activity_usage_record_0".equals(tag)) {
            return new ActivityUsageRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usage_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWNOW: {
          if ("layout/activity_withdraw_now_0".equals(tag)) {
            return new ActivityWithdrawNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_now is invalid. Received: " + tag);
        }
        // The only layout whose name starts with dialog_ uses the same tag scheme as the activity
        // and fragment layouts. The prefix of a layout name plays no part in how it is looked up
        // or checked.
        case  LAYOUT_DIALOGBOTTOMGAMEBUYNOW: {
          if ("layout/dialog_bottom_game_buy_now_0".equals(tag)) {
            return new DialogBottomGameBuyNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_game_buy_now is invalid. Received: " + tag);
        }
        // fragment_allgame_list (local 44) and item_allgame (local 67) share the allgame text but
        // are unrelated entries with different tags and binding classes.
        case  LAYOUT_FRAGMENTALLGAMELIST: {
          if ("layout/fragment_allgame_list_0".equals(tag)) {
            return new FragmentAllgameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allgame_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDGAMING: {
          if ("layout/fragment_cloud_gaming_0".equals(tag)) {
            return new FragmentCloudGamingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_gaming is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNINGSLIST: {
          if ("layout/fragment_earnings_list_0".equals(tag)) {
            return new FragmentEarningsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earnings_list is invalid. Received: " + tag);
        }
        // The name already ends in _2, so the expected tag ends in _2_0. The tag
        // layout/fragment_earnings_list_0 belongs to case 46 and throws if it reaches this case.
        case  LAYOUT_FRAGMENTEARNINGSLIST2: {
          if ("layout/fragment_earnings_list_2_0".equals(tag)) {
            return new FragmentEarningsList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earnings_list_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKLIST: {
          if ("layout/fragment_feedback_list_0".equals(tag)) {
            return new FragmentFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFTRECOM: {
          if ("layout/fragment_ft_recom_0".equals(tag)) {
            return new FragmentFtRecomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ft_recom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECENTER: {
          if ("layout/fragment_gamecenter_0".equals(tag)) {
            return new FragmentGamecenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gamecenter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEDETAILTAB: {
          if ("layout/fragment_gamedetail_tab_0".equals(tag)) {
            return new FragmentGamedetailTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gamedetail_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_home (local 53) and fragment_home_main (local 54) are separate entries. The tag
        // layout/fragment_home_0 is accepted only by case 53.
        case  LAYOUT_FRAGMENTHOMEMAIN: {
          if ("layout/fragment_home_main_0".equals(tag)) {
            return new FragmentHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINENEW: {
          if ("layout/fragment_mine_new_0".equals(tag)) {
            return new FragmentMineNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_new is invalid. Received: " + tag);
        }
        // fragment_mine, fragment_mine_new and fragment_mine_page are three separate layouts
        // numbered 55 to 57, and each is checked against its own full tag.
        case  LAYOUT_FRAGMENTMINEPAGE: {
          if ("layout/fragment_mine_page_0".equals(tag)) {
            return new FragmentMinePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSG: {
          if ("layout/fragment_msg_0".equals(tag)) {
            return new FragmentMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWVIPSERVICE: {
          if ("layout/fragment_new_vipservice_0".equals(tag)) {
            return new FragmentNewVipserviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_vipservice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        // The four order fragments, numbered 60 to 63, each map to their own binding class. The
        // word in the layout name is part of the tag, so this case requires
        // layout/fragment_order_four_0.
        case  LAYOUT_FRAGMENTORDERFOUR: {
          if ("layout/fragment_order_four_0".equals(tag)) {
            return new FragmentOrderFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERTHREE: {
          if ("layout/fragment_order_three_0".equals(tag)) {
            return new FragmentOrderThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERTWO: {
          if ("layout/fragment_order_two_0".equals(tag)) {
            return new FragmentOrderTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPLUARIZELIST: {
          if ("layout/fragment_popluarize_list_0".equals(tag)) {
            return new FragmentPopluarizeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popluarize_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        // fragment_vipservice (66) and fragment_new_vipservice (59) build different binding
        // classes. The new_ part sits in the middle of the tag, so neither tag is a prefix of the
        // other.
        case  LAYOUT_FRAGMENTVIPSERVICE: {
          if ("layout/fragment_vipservice_0".equals(tag)) {
            return new FragmentVipserviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vipservice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLGAME: {
          if ("layout/item_allgame_0".equals(tag)) {
            return new ItemAllgameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allgame is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLGAMETYPE: {
          if ("layout/item_allgame_type_0".equals(tag)) {
            return new ItemAllgameTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allgame_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAWARD: {
          if ("layout/item_award_0".equals(tag)) {
            return new ItemAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILIMG: {
          if ("layout/item_game_detail_img_0".equals(tag)) {
            return new ItemGameDetailImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detail_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILIMGOTHER: {
          if ("layout/item_game_detail_img_other_0".equals(tag)) {
            return new ItemGameDetailImgOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detail_img_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILTAG: {
          if ("layout/item_game_detail_tag_0".equals(tag)) {
            return new ItemGameDetailTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detail_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESEARCH: {
          if ("layout/item_game_search_0".equals(tag)) {
            return new ItemGameSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERCHANDISETYPE: {
          if ("layout/item_merchandise_type_0".equals(tag)) {
            return new ItemMerchandiseTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merchandise_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNIN: {
          if ("layout/item_sign_in_0".equals(tag)) {
            return new ItemSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in is invalid. Received: " + tag);
        }
        // item_sign_in and item_sign_in_seven are 76 and 77. A view tagged layout/item_sign_in_0
        // that reaches this case throws, because the expected string continues with _seven.
        case  LAYOUT_ITEMSIGNINSEVEN: {
          if ("layout/item_sign_in_seven_0".equals(tag)) {
            return new ItemSignInSevenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in_seven is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEAMGAME1: {
          if ("layout/item_steamgame1_0".equals(tag)) {
            return new ItemSteamgame1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_steamgame1 is invalid. Received: " + tag);
        }
        // The tag for the head variant is layout/item_steamgame1_head_0. A view tagged
        // layout/item_steamgame1_0 is rejected here with the IllegalArgumentException below.
        case  LAYOUT_ITEMSTEAMGAME1HEAD: {
          if ("layout/item_steamgame1_head_0".equals(tag)) {
            return new ItemSteamgame1HeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_steamgame1_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEAMGAME2: {
          if ("layout/item_steamgame2_0".equals(tag)) {
            return new ItemSteamgame2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_steamgame2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEAMGAME3: {
          if ("layout/item_steamgame3_0".equals(tag)) {
            return new ItemSteamgame3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_steamgame3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEAMGAME4: {
          if ("layout/item_steamgame4_0".equals(tag)) {
            return new ItemSteamgame4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_steamgame4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEAMGAME5: {
          if ("layout/item_steamgame5_0".equals(tag)) {
            return new ItemSteamgame5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_steamgame5 is invalid. Received: " + tag);
        }
        // This layout name itself begins with layout_, so the expected tag repeats the word:
        // layout/layout_make_money_0. Every tag literal in this switch starts with the fixed
        // layout/ prefix regardless of the name.
        case  LAYOUT_LAYOUTMAKEMONEY: {
          if ("layout/layout_make_money_0".equals(tag)) {
            return new LayoutMakeMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_make_money is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINEFUNCITEM: {
          if ("layout/layout_mine_func_item_0".equals(tag)) {
            return new LayoutMineFuncItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_func_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRENWUIMGITEM: {
          if ("layout/layout_renwu_img_item_0".equals(tag)) {
            return new LayoutRenwuImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_renwu_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRZHNAME: {
          if ("layout/layout_rzh_name_0".equals(tag)) {
            return new LayoutRzhNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rzh_name is invalid. Received: " + tag);
        }
        // The only list_ layout. Local 88 comes from R.layout.list_cd_key_item, and the tag must
        // be layout/list_cd_key_item_0.
        case  LAYOUT_LISTCDKEYITEM: {
          if ("layout/list_cd_key_item_0".equals(tag)) {
            return new ListCdKeyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cd_key_item is invalid. Received: " + tag);
        }
        // Last case, for local 89. getLayoutId maps the same string layout/view_impending_0 back
        // to R.layout.view_impending, which keeps the two directions paired for this layout.
        case  LAYOUT_VIEWIMPENDING: {
          if ("layout/view_impending_0".equals(tag)) {
            return new ViewImpendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_impending is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts not in the table. It returns null rather than throwing, which signals
    // that this mapper does not handle the layout.
    return null;
  }

  /**
   * Variant for layouts given as several root views. It returns null for a null or empty array and
   * checks the first view's tag for known layouts. Every path that does not throw returns null, so
   * no binding object is built on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array first keeps the views[0] access below from throwing NullPointerException
    // or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unknown layouts, and known layouts whose first view has a tag, both end here with null.
    return null;
  }

  /**
   * Turns a tag string of the form layout/<name>_0 into the R.layout id of that layout, which is
   * the key getDataBinder expects. Example: layout/activity_main_0 returns R.layout.activity_main.
   * An unknown tag, or a tag without the _0 suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the nested lookup class is touched, keeping the rule that 0
    // means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, so a missing tag gives null. The conditional turns that null
    // into 0 before unboxing, which would otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable for its numeric id, using the five entries in
   * InnerBrLookup. Ids outside 0 to 4 return null, because SparseArray.get yields null for a
   * missing key. For example, 3 returns viewModel and 5 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variables this one does not cover. The list holds
   * six newly constructed instances in a fixed order. A new list is built on every call, and this
   * class keeps no reference to it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of adds below, so the ArrayList does not grow
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the androidx base adapters mapper. The other five come from
    // com.chad.library, mvvmhabit and bindingcollectionadapter2, with the last two of these
    // covering its recyclerview and viewpager2 modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding variable ids to names. Because it is a nested class, the table is
   * built only when convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 pairs with _all, and ids 1 to 4 follow without gaps, so every id from 0 to 4 resolves
      // to a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "isShowSuccess");
      // viewModel and viewmodel differ only in letter case, yet they are two separate ids, 3 and
      // 4. The two spellings therefore resolve from different ids.
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewmodel");
    }
  }

  /**
   * Holds the reverse table from tag strings to R.layout ids. Like InnerBrLookup, it is built on
   * first use, here by the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 89, HashMap rounds its table up to 128 buckets. At the default
     * load factor of 0.75 the resize threshold is 96, so the 89 entries below fit without a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Each key is the same literal that the matching case in getDataBinder compares against, and
      // each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key. Changing a
      // tag in one of these three places without the other two breaks the round trip from tag to
      // binding.
      sKeys.put("layout/activity_acti_code_0", com.brivofen.kuka.R.layout.activity_acti_code);
      sKeys.put("layout/activity_allgame_0", com.brivofen.kuka.R.layout.activity_allgame);
      sKeys.put("layout/activity_buy_0", com.brivofen.kuka.R.layout.activity_buy);
      sKeys.put("layout/activity_cloud_game_detail_0", com.brivofen.kuka.R.layout.activity_cloud_game_detail);
      sKeys.put("layout/activity_convert_list_0", com.brivofen.kuka.R.layout.activity_convert_list);
      sKeys.put("layout/activity_debug_0", com.brivofen.kuka.R.layout.activity_debug);
      sKeys.put("layout/activity_details_0", com.brivofen.kuka.R.layout.activity_details);
      sKeys.put("layout/activity_device_infor_0", com.brivofen.kuka.R.layout.activity_device_infor);
      sKeys.put("layout/activity_earnings_detail_0", com.brivofen.kuka.R.layout.activity_earnings_detail);
      sKeys.put("layout/activity_extensionc_code_0", com.brivofen.kuka.R.layout.activity_extensionc_code);
      sKeys.put("layout/activity_feedback_0", com.brivofen.kuka.R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_password_0", com.brivofen.kuka.R.layout.activity_forget_password);
      sKeys.put("layout/activity_game_detail_0", com.brivofen.kuka.R.layout.activity_game_detail);
      sKeys.put("layout/activity_game_detail_dawnload_0", com.brivofen.kuka.R.layout.activity_game_detail_dawnload);
      sKeys.put("layout/activity_game_order_0", com.brivofen.kuka.R.layout.activity_game_order);
      sKeys.put("layout/activity_game_search_0", com.brivofen.kuka.R.layout.activity_game_search);
      sKeys.put("layout/activity_invite_0", com.brivofen.kuka.R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", com.brivofen.kuka.R.layout.activity_login);
      sKeys.put("layout/activity_login_mm_0", com.brivofen.kuka.R.layout.activity_login_mm);
      sKeys.put("layout/activity_main_0", com.brivofen.kuka.R.layout.activity_main);
      sKeys.put("layout/activity_msg_center_0", com.brivofen.kuka.R.layout.activity_msg_center);
      sKeys.put("layout/activity_msg_detail_0", com.brivofen.kuka.R.layout.activity_msg_detail);
      sKeys.put("layout/activity_my_award_0", com.brivofen.kuka.R.layout.activity_my_award);
      sKeys.put("layout/activity_onkey_login_0", com.brivofen.kuka.R.layout.activity_onkey_login);
      sKeys.put("layout/activity_order_0", com.brivofen.kuka.R.layout.activity_order);
      sKeys.put("layout/activity_order_list_0", com.brivofen.kuka.R.layout.activity_order_list);
      sKeys.put("layout/activity_orderinfo_0", com.brivofen.kuka.R.layout.activity_orderinfo);
      sKeys.put("layout/activity_pc_view_new_0", com.brivofen.kuka.R.layout.activity_pc_view_new);
      sKeys.put("layout/activity_popularize_people_0", com.brivofen.kuka.R.layout.activity_popularize_people);
      sKeys.put("layout/activity_popularize_statistics_0", com.brivofen.kuka.R.layout.activity_popularize_statistics);
      sKeys.put("layout/activity_register_0", com.brivofen.kuka.R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", com.brivofen.kuka.R.layout.activity_setting);
      sKeys.put("layout/activity_sign_in_0", com.brivofen.kuka.R.layout.activity_sign_in);
      sKeys.put("layout/activity_toload_0", com.brivofen.kuka.R.layout.activity_toload);
      sKeys.put("layout/activity_topup_center_0", com.brivofen.kuka.R.layout.activity_topup_center);
      sKeys.put("layout/activity_topup_detail_0", com.brivofen.kuka.R.layout.activity_topup_detail);
      sKeys.put("layout/activity_topup_list_0", com.brivofen.kuka.R.layout.activity_topup_list);
      sKeys.put("layout/activity_update_name_0", com.brivofen.kuka.R.layout.activity_update_name);
      sKeys.put("layout/activity_url_web_0", com.brivofen.kuka.R.layout.activity_url_web);
      sKeys.put("layout/activity_usage_record_0", com.brivofen.kuka.R.layout.activity_usage_record);
      sKeys.put("layout/activity_user_info_0", com.brivofen.kuka.R.layout.activity_user_info);
      sKeys.put("layout/activity_withdraw_now_0", com.brivofen.kuka.R.layout.activity_withdraw_now);
      sKeys.put("layout/dialog_bottom_game_buy_now_0", com.brivofen.kuka.R.layout.dialog_bottom_game_buy_now);
      sKeys.put("layout/fragment_allgame_list_0", com.brivofen.kuka.R.layout.fragment_allgame_list);
      sKeys.put("layout/fragment_cloud_gaming_0", com.brivofen.kuka.R.layout.fragment_cloud_gaming);
      sKeys.put("layout/fragment_earnings_list_0", com.brivofen.kuka.R.layout.fragment_earnings_list);
      // Example of the round trip: layout/fragment_earnings_list_2_0 maps here to
      // R.layout.fragment_earnings_list_2. INTERNAL_LAYOUT_ID_LOOKUP turns that id into 47, and
      // case 47 accepts the same tag.
      sKeys.put("layout/fragment_earnings_list_2_0", com.brivofen.kuka.R.layout.fragment_earnings_list_2);
      sKeys.put("layout/fragment_feedback_0", com.brivofen.kuka.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_list_0", com.brivofen.kuka.R.layout.fragment_feedback_list);
      sKeys.put("layout/fragment_ft_recom_0", com.brivofen.kuka.R.layout.fragment_ft_recom);
      sKeys.put("layout/fragment_gamecenter_0", com.brivofen.kuka.R.layout.fragment_gamecenter);
      sKeys.put("layout/fragment_gamedetail_tab_0", com.brivofen.kuka.R.layout.fragment_gamedetail_tab);
      sKeys.put("layout/fragment_home_0", com.brivofen.kuka.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_main_0", com.brivofen.kuka.R.layout.fragment_home_main);
      sKeys.put("layout/fragment_mine_0", com.brivofen.kuka.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_new_0", com.brivofen.kuka.R.layout.fragment_mine_new);
      sKeys.put("layout/fragment_mine_page_0", com.brivofen.kuka.R.layout.fragment_mine_page);
      sKeys.put("layout/fragment_msg_0", com.brivofen.kuka.R.layout.fragment_msg);
      sKeys.put("layout/fragment_new_vipservice_0", com.brivofen.kuka.R.layout.fragment_new_vipservice);
      sKeys.put("layout/fragment_order_0", com.brivofen.kuka.R.layout.fragment_order);
      sKeys.put("layout/fragment_order_four_0", com.brivofen.kuka.R.layout.fragment_order_four);
      sKeys.put("layout/fragment_order_three_0", com.brivofen.kuka.R.layout.fragment_order_three);
      sKeys.put("layout/fragment_order_two_0", com.brivofen.kuka.R.layout.fragment_order_two);
      sKeys.put("layout/fragment_popluarize_list_0", com.brivofen.kuka.R.layout.fragment_popluarize_list);
      sKeys.put("layout/fragment_shop_0", com.brivofen.kuka.R.layout.fragment_shop);
      sKeys.put("layout/fragment_vipservice_0", com.brivofen.kuka.R.layout.fragment_vipservice);
      sKeys.put("layout/item_allgame_0", com.brivofen.kuka.R.layout.item_allgame);
      sKeys.put("layout/item_allgame_type_0", com.brivofen.kuka.R.layout.item_allgame_type);
      sKeys.put("layout/item_award_0", com.brivofen.kuka.R.layout.item_award);
      sKeys.put("layout/item_game_detail_img_0", com.brivofen.kuka.R.layout.item_game_detail_img);
      sKeys.put("layout/item_game_detail_img_other_0", com.brivofen.kuka.R.layout.item_game_detail_img_other);
      sKeys.put("layout/item_game_detail_tag_0", com.brivofen.kuka.R.layout.item_game_detail_tag);
      sKeys.put("layout/item_game_search_0", com.brivofen.kuka.R.layout.item_game_search);
      sKeys.put("layout/item_merchandise_type_0", com.brivofen.kuka.R.layout.item_merchandise_type);
      sKeys.put("layout/item_order_0", com.brivofen.kuka.R.layout.item_order);
      sKeys.put("layout/item_sign_in_0", com.brivofen.kuka.R.layout.item_sign_in);
      sKeys.put("layout/item_sign_in_seven_0", com.brivofen.kuka.R.layout.item_sign_in_seven);
      sKeys.put("layout/item_steamgame1_0", com.brivofen.kuka.R.layout.item_steamgame1);
      sKeys.put("layout/item_steamgame1_head_0", com.brivofen.kuka.R.layout.item_steamgame1_head);
      sKeys.put("layout/item_steamgame2_0", com.brivofen.kuka.R.layout.item_steamgame2);
      sKeys.put("layout/item_steamgame3_0", com.brivofen.kuka.R.layout.item_steamgame3);
      sKeys.put("layout/item_steamgame4_0", com.brivofen.kuka.R.layout.item_steamgame4);
      sKeys.put("layout/item_steamgame5_0", com.brivofen.kuka.R.layout.item_steamgame5);
      sKeys.put("layout/layout_make_money_0", com.brivofen.kuka.R.layout.layout_make_money);
      sKeys.put("layout/layout_mine_func_item_0", com.brivofen.kuka.R.layout.layout_mine_func_item);
      sKeys.put("layout/layout_renwu_img_item_0", com.brivofen.kuka.R.layout.layout_renwu_img_item);
      sKeys.put("layout/layout_rzh_name_0", com.brivofen.kuka.R.layout.layout_rzh_name);
      sKeys.put("layout/list_cd_key_item_0", com.brivofen.kuka.R.layout.list_cd_key_item);
      // Last of 89 entries. The keys are all distinct, so no put replaces an earlier one, and the
      // map ends with one entry per layout in the outer table.
      sKeys.put("layout/view_impending_0", com.brivofen.kuka.R.layout.view_impending);
    }
  }
}
