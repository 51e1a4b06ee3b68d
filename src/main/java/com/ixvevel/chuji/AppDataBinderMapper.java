/*
 * Turns inflated views into data-binding objects for this app's layouts and answers the lookups a
 * DataBinderMapper must provide. A layout resource id is first turned into a small local number
 * through INTERNAL_LAYOUT_IDS. getDataBinder switches on that number, checks the root view's tag
 * against one exact string and builds the matching binding class. getLayoutId goes the other way,
 * from a tag string back to a layout id through LayoutTagLookup, and convertBrIdToString turns a
 * variable id into its name through BrIdLookup. All tables are static, filled once in static
 * initializers and only read after that, and collectDependencies names two more mappers.
 */
package com.ixvevel.chuji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ixvevel.chuji.databinding.ApplyUserInfoBinding2;
import com.ixvevel.chuji.databinding.BalanceBinding2;
import com.ixvevel.chuji.databinding.FragmentBankListBinding;
import com.ixvevel.chuji.databinding.FragmentBasePagerBinding2;
import com.ixvevel.chuji.databinding.FragmentBigVInfoBinding;
import com.ixvevel.chuji.databinding.TiXianBindingImpl;
import com.ixvevel.chuji.databinding.BindPhoneBindingImpl;
import com.ixvevel.chuji.databinding.BlackListBindingImpl;
import com.ixvevel.chuji.databinding.EvaluateAnchorBindingImpl;
import com.ixvevel.chuji.databinding.CallMeBindingImpl;
import com.ixvevel.chuji.databinding.ChangePhoneBindingImpl;
import com.ixvevel.chuji.databinding.ActivityChatBindingImpl;
import com.ixvevel.chuji.databinding.FragmentEvaluateChildBindingImpl;
import com.ixvevel.chuji.databinding.DiamondChildBinding;
import com.ixvevel.chuji.databinding.CompleteInfoBindingImpl;
import com.ixvevel.chuji.databinding.DiamondsDetailsBindingImpl;
import com.ixvevel.chuji.databinding.AnchorEvaluateBindingImpl;
import com.ixvevel.chuji.databinding.UserEvaluateBindingImpl;
import com.ixvevel.chuji.databinding.FansListBinding2;
import com.ixvevel.chuji.databinding.FeedbackBinding;
import com.ixvevel.chuji.databinding.FocusListBinding;
import com.ixvevel.chuji.databinding.FunPlayBinding;
import com.ixvevel.chuji.databinding.FragmentHiChatBindingImpl;
import com.ixvevel.chuji.databinding.ListHiFocusBindingImpl;
import com.ixvevel.chuji.databinding.ListIncomeBindingImpl;
import com.ixvevel.chuji.databinding.ActivityMainBindingImpl;
import com.ixvevel.chuji.databinding.ListMeCallBindingImpl;
import com.ixvevel.chuji.databinding.ListEvaluateBindingImpl;
import com.ixvevel.chuji.databinding.MediaInfoBinding;
import com.ixvevel.chuji.databinding.ModifyCoverBindingImpl;
import com.ixvevel.chuji.databinding.ModifySignBindingImpl;
import com.ixvevel.chuji.databinding.FragmentMsgBinding;
import com.ixvevel.chuji.databinding.FragmentMyAlbumBinding;
import com.ixvevel.chuji.databinding.FragmentMyAnchorBinding2;
import com.ixvevel.chuji.databinding.MyFeedbackBinding;
import com.ixvevel.chuji.databinding.MyIncomeBinding;
import com.ixvevel.chuji.databinding.MyInfoBinding2;
import com.ixvevel.chuji.databinding.MyMediaInfoBinding;
import com.ixvevel.chuji.databinding.UserCenterBinding;
import com.ixvevel.chuji.databinding.LoginBinding2;
import com.ixvevel.chuji.databinding.MyPhotoCollectBindingImpl;
import com.ixvevel.chuji.databinding.MyVideoBindingImpl;
import com.ixvevel.chuji.databinding.VideoCollectBinding;
import com.ixvevel.chuji.databinding.OnlineChatLayoutBinding;
import com.ixvevel.chuji.databinding.OpenVipLayoutBinding;
import com.ixvevel.chuji.databinding.PhoneLoginLayoutBinding;
import com.ixvevel.chuji.databinding.PhotoPreviewBindingImpl;
import com.ixvevel.chuji.databinding.AlbumPreviewItemBindingImpl;
import com.ixvevel.chuji.databinding.RechargeBindingImpl;
import com.ixvevel.chuji.databinding.SearchAllBindingImpl;
import com.ixvevel.chuji.databinding.SearchAnchorBindingImpl;
import com.ixvevel.chuji.databinding.FragmentSearchBindingImpl;
import com.ixvevel.chuji.databinding.ItemSearchVideoBindingImpl;
import com.ixvevel.chuji.databinding.FragmentSelectAreaBindingImpl;
import com.ixvevel.chuji.databinding.SettingBindingImpl;
import com.ixvevel.chuji.databinding.TouchBindingImpl;
import com.ixvevel.chuji.databinding.UploadPhotoBindingImpl;
import com.ixvevel.chuji.databinding.UploadVideoBinding;
import com.ixvevel.chuji.databinding.UserCallBinding;
import com.ixvevel.chuji.databinding.VipBinding;
import com.ixvevel.chuji.databinding.ApplySuccessBinding;
import com.ixvevel.chuji.databinding.WarnSettingBindingImpl;
import com.ixvevel.chuji.databinding.WebviewBindingImpl;
import com.ixvevel.chuji.databinding.WithdrawRecordBindingImpl;
import com.ixvevel.chuji.databinding.AdvertBannerBindingImpl;
import com.ixvevel.chuji.databinding.AlbumItemBindingImpl;
import com.ixvevel.chuji.databinding.AnchorGiftItemBinding;
import com.ixvevel.chuji.databinding.AnchorPhotoListItemBinding;
import com.ixvevel.chuji.databinding.AnchorVideoItemBinding;
import com.ixvevel.chuji.databinding.AnchorPhotoItemBinding;
import com.ixvevel.chuji.databinding.AnchorHomeVideoBindingImpl;
import com.ixvevel.chuji.databinding.AnchorVideoBindingImpl;
import com.ixvevel.chuji.databinding.GoodsBindingImpl;
import com.ixvevel.chuji.databinding.BankListBindingImpl;
import com.ixvevel.chuji.databinding.BlackListBindingImpl2;
import com.ixvevel.chuji.databinding.ItemPresenterBindingImpl;
import com.ixvevel.chuji.databinding.CallRecordItemBinding;
import com.ixvevel.chuji.databinding.CollectPhotoItemBinding;
import com.ixvevel.chuji.databinding.CollectVideoItemBinding;
import com.ixvevel.chuji.databinding.PhotoInfoItemBinding;
import com.ixvevel.chuji.databinding.DiamondDetailsItemBinding;
import com.ixvevel.chuji.databinding.EvaluateAnchorItemBinding;
import com.ixvevel.chuji.databinding.EvaluateItemBinding;
import com.ixvevel.chuji.databinding.FansListItemBinding;
import com.ixvevel.chuji.databinding.FocusListItemBindingImpl;
import com.ixvevel.chuji.databinding.GuessLikeUserItemBindingImpl;
import com.ixvevel.chuji.databinding.HiChatItemBindingImpl;
import com.ixvevel.chuji.databinding.HotSearchItemBindingImpl;
import com.ixvevel.chuji.databinding.IncomeDetailItemBinding;
import com.ixvevel.chuji.databinding.MyfeedbackItemBinding;
import com.ixvevel.chuji.databinding.VipListItemBinding;
import com.ixvevel.chuji.databinding.PermissionItemBinding;
import com.ixvevel.chuji.databinding.MyPointsBindingImpl;
import com.ixvevel.chuji.databinding.RankListItemBindingImpl;
import com.ixvevel.chuji.databinding.RechargeBindingImpl2;
import com.ixvevel.chuji.databinding.ReportBindingImpl;
import com.ixvevel.chuji.databinding.SearchUserItemBinding;
import com.ixvevel.chuji.databinding.SearchAllVideoItemBinding;
import com.ixvevel.chuji.databinding.SearchVideoItemBinding;
import com.ixvevel.chuji.databinding.AnchorTagItemBinding;
import com.ixvevel.chuji.databinding.EvaluateTagItemBinding;
import com.ixvevel.chuji.databinding.UploadPhotoItemBindingImpl;
import com.ixvevel.chuji.databinding.VideoItemBindingImpl;
import com.ixvevel.chuji.databinding.ItemVideoPlayBinding;
import com.ixvevel.chuji.databinding.ItemWithdrawBinding;
import com.ixvevel.chuji.databinding.TitleBarDataBinding;
import com.ixvevel.chuji.databinding.SimpleTitleBarDataBinding;
import com.ixvevel.chuji.databinding.ActivityTrtcmainBinding;
import com.ixvevel.chuji.databinding.AboutUsFragmentBinding;
import com.ixvevel.chuji.databinding.AnchorHomeBinding;
import com.ixvevel.chuji.databinding.AnchorDetailBindingImpl;
import com.ixvevel.chuji.databinding.AnchorPhotoBindingImpl;
import com.ixvevel.chuji.databinding.AnchorTypeListBindingImpl;
import com.ixvevel.chuji.databinding.AnchorVideoBindingImpl2;
import com.ixvevel.chuji.databinding.ApplyBigVBindingImpl;
import com.ixvevel.chuji.databinding.FragmentApplyIdentityBinding;
import com.ixvevel.chuji.databinding.MyMeiLiBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout this class handles appears in four places that have to agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_IDS entry, a case in getDataBinder, and a LayoutTagLookup entry whose key equals
 * the string that case tests. Without the INTERNAL_LAYOUT_IDS entry or the case, getDataBinder
 * returns null for that layout. Without the LayoutTagLookup entry, getLayoutId returns 0 for its
 * tag. If the tag is spelled differently in the case and in the lookup, getLayoutId succeeds while
 * getDataBinder throws. There are no instance fields, so any two instances behave the same.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 118 with no gaps. Zero is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as a layout this class does not handle.
   * Two constants with the same value would fail to compile, since both appear as case labels in
   * the same switch.
   */
  private static final int LAYOUT_ACTIVITYCROPIMAGE = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMYMEILI = 3;

  private static final int LAYOUT_ACTIVITYMYPOINT = 4;

  private static final int LAYOUT_ACTIVITYTRTCMAIN = 5;

  /**
   * The fragment_ layouts take numbers 6 to 76, in the alphabetical order of their resource names.
   * The lookup depends only on each number being unique, not on this order, so a new layout can
   * take any free number above 0.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 6;

  private static final int LAYOUT_FRAGMENTANCHORHOME = 7;

  private static final int LAYOUT_FRAGMENTANCHORMEDIA = 8;

  private static final int LAYOUT_FRAGMENTANCHORPHOTO = 9;

  private static final int LAYOUT_FRAGMENTANCHORTYPE = 10;

  private static final int LAYOUT_FRAGMENTANCHORVIDEO = 11;

  private static final int LAYOUT_FRAGMENTAPPLYBIGV = 12;

  private static final int LAYOUT_FRAGMENTAPPLYIDENTITY = 13;

  private static final int LAYOUT_FRAGMENTAPPLYUSERINFO = 14;

  private static final int LAYOUT_FRAGMENTBALANCE = 15;

  private static final int LAYOUT_FRAGMENTBANKLIST = 16;

  private static final int LAYOUT_FRAGMENTBASEPAGER = 17;

  private static final int LAYOUT_FRAGMENTBIGVINFO = 18;

  private static final int LAYOUT_FRAGMENTBIGVTIXIAN = 19;

  private static final int LAYOUT_FRAGMENTBINDPHONE = 20;

  private static final int LAYOUT_FRAGMENTBLACKLIST = 21;

  private static final int LAYOUT_FRAGMENTCALLEVALUATE = 22;

  private static final int LAYOUT_FRAGMENTCALLME = 23;

  private static final int LAYOUT_FRAGMENTCHANGEBINDPHONE = 24;

  private static final int LAYOUT_FRAGMENTCHAT = 25;

  private static final int LAYOUT_FRAGMENTCHILDANCHOREVALUATE = 26;

  private static final int LAYOUT_FRAGMENTCHILDDIAMOND = 27;

  private static final int LAYOUT_FRAGMENTCOMPLETEINFO = 28;

  private static final int LAYOUT_FRAGMENTDIAMONDSDETAILS = 29;

  private static final int LAYOUT_FRAGMENTEVALUATEANCHOR = 30;

  private static final int LAYOUT_FRAGMENTEVALUATEUSER = 31;

  private static final int LAYOUT_FRAGMENTFANSLIST = 32;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 33;

  private static final int LAYOUT_FRAGMENTFOCUSLIST = 34;

  private static final int LAYOUT_FRAGMENTFUNPLAY = 35;

  private static final int LAYOUT_FRAGMENTHICHAT = 36;

  private static final int LAYOUT_FRAGMENTHIFOUCUS = 37;

  private static final int LAYOUT_FRAGMENTINCOMECHILD = 38;

  /**
   * Example trace: R.layout.fragment_main is stored against 39. getDataBinder therefore lands on
   * the LAYOUT_FRAGMENTMAIN case and, when the tag is "layout/fragment_main_0", returns an
   * ActivityMainBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 39;

  private static final int LAYOUT_FRAGMENTMECALL = 40;

  private static final int LAYOUT_FRAGMENTMEEVALUATE = 41;

  private static final int LAYOUT_FRAGMENTMEDIUMINFO = 42;

  private static final int LAYOUT_FRAGMENTMODIFYCOVER = 43;

  private static final int LAYOUT_FRAGMENTMODIFYSIGN = 44;

  private static final int LAYOUT_FRAGMENTMSG = 45;

  private static final int LAYOUT_FRAGMENTMYALBUM = 46;

  private static final int LAYOUT_FRAGMENTMYANCHOR = 47;

  private static final int LAYOUT_FRAGMENTMYFEEDBACK = 48;

  private static final int LAYOUT_FRAGMENTMYINCOME = 49;

  private static final int LAYOUT_FRAGMENTMYINFO = 50;

  private static final int LAYOUT_FRAGMENTMYMEDIAINFO = 51;

  private static final int LAYOUT_FRAGMENTMYNORMAL = 52;

  private static final int LAYOUT_FRAGMENTMYPHOTOCOLLECT = 53;

  private static final int LAYOUT_FRAGMENTMYVIDEO = 54;

  private static final int LAYOUT_FRAGMENTMYVIDEOCOLLECT = 55;

  private static final int LAYOUT_FRAGMENTONLINECHAT = 56;

  private static final int LAYOUT_FRAGMENTOPENVIP = 57;

  private static final int LAYOUT_FRAGMENTPHONELOGIN = 58;

  private static final int LAYOUT_FRAGMENTPHOTOPREVIEW = 59;

  private static final int LAYOUT_FRAGMENTPHOTOPREVIEWITEM = 60;

  private static final int LAYOUT_FRAGMENTRECHARGE = 61;

  private static final int LAYOUT_FRAGMENTSEARCH = 62;

  private static final int LAYOUT_FRAGMENTSEARCHALL = 63;

  private static final int LAYOUT_FRAGMENTSEARCHANCHOR = 64;

  private static final int LAYOUT_FRAGMENTSEARCHVIDEO = 65;

  private static final int LAYOUT_FRAGMENTSELECTAREA = 66;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTING = 67;

  private static final int LAYOUT_FRAGMENTTOUCH = 68;

  private static final int LAYOUT_FRAGMENTUPLOADPHOTO = 69;

  private static final int LAYOUT_FRAGMENTUPLOADVIDEO = 70;

  private static final int LAYOUT_FRAGMENTUSERCALLRECORD = 71;

  private static final int LAYOUT_FRAGMENTVIP = 72;

  private static final int LAYOUT_FRAGMENTWAITREVIEWED = 73;

  private static final int LAYOUT_FRAGMENTWARNSETTING = 74;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 75;

  private static final int LAYOUT_FRAGMENTWITHDRAWRECORD = 76;

  /**
   * Numbers 77 to 116 belong to the item_ layouts. They go through the same table lookup, tag
   * check and switch as the activity_ and fragment_ layouts; there is no separate path for them.
   */
  private static final int LAYOUT_ITEMAD = 77;

  private static final int LAYOUT_ITEMALBUM = 78;

  private static final int LAYOUT_ITEMANCHORGIFT = 79;

  private static final int LAYOUT_ITEMANCHORHOMELISTPHOTO = 80;

  private static final int LAYOUT_ITEMANCHORHOMELISTVIDEO = 81;

  private static final int LAYOUT_ITEMANCHORHOMEPHOTO = 82;

  private static final int LAYOUT_ITEMANCHORHOMEVIDEO = 83;

  private static final int LAYOUT_ITEMANCHORVIDEO = 84;

  private static final int LAYOUT_ITEMAREA = 85;

  private static final int LAYOUT_ITEMBANKLIST = 86;

  private static final int LAYOUT_ITEMBLACKLIST = 87;

  private static final int LAYOUT_ITEMBOTTOM = 88;

  private static final int LAYOUT_ITEMCALLRECORD = 89;

  private static final int LAYOUT_ITEMCOLLECTALBUM = 90;

  private static final int LAYOUT_ITEMCOLLECTVIDEO = 91;

  private static final int LAYOUT_ITEMCOVER = 92;

  private static final int LAYOUT_ITEMDIAMONDSCHILD = 93;

  private static final int LAYOUT_ITEMEVALUATE = 94;

  private static final int LAYOUT_ITEMEVALUATEANCHOR = 95;

  private static final int LAYOUT_ITEMFANS = 96;

  private static final int LAYOUT_ITEMFOCUS = 97;

  private static final int LAYOUT_ITEMGUESSLIKE = 98;

  private static final int LAYOUT_ITEMHICHATANCHORLIST = 99;

  private static final int LAYOUT_ITEMHOTSEARCH = 100;

  private static final int LAYOUT_ITEMINCOME = 101;

  private static final int LAYOUT_ITEMMYFEEDBACK = 102;

  private static final int LAYOUT_ITEMOPENVIP = 103;

  private static final int LAYOUT_ITEMPERMISSION = 104;

  private static final int LAYOUT_ITEMRANKLIST = 105;

  private static final int LAYOUT_ITEMRECHARGE = 106;

  private static final int LAYOUT_ITEMREPORT = 107;

  private static final int LAYOUT_ITEMSEARCHALLANCHOR = 108;

  private static final int LAYOUT_ITEMSEARCHALLVIDEO = 109;

  private static final int LAYOUT_ITEMSEARCHVIDEO = 110;

  /**
   * The spelling slect follows the resource name item_slect_area. The constant, the R.layout field
   * and the tag string all keep it, and the tag check compares characters exactly, so a corrected
   * spelling in only one place breaks the match.
   */
  private static final int LAYOUT_ITEMSLECTAREA = 111;

  private static final int LAYOUT_ITEMTAG = 112;

  private static final int LAYOUT_ITEMUPLOADPHOTO = 113;

  private static final int LAYOUT_ITEMVIDEOLIST = 114;

  private static final int LAYOUT_ITEMVIDEOPLAY = 115;

  private static final int LAYOUT_ITEMWITHDRAW = 116;

  /**
   * The last two numbers, 117 and 118, cover the layout_ toolbar layouts. Their cases build
   * TitleBarDataBinding and SimpleTitleBarDataBinding.
   */
  private static final int LAYOUT_LAYOUTBACKTOOLBAR = 117;

  /**
   * 118 is the highest local number and also the initial capacity given to INTERNAL_LAYOUT_IDS and
   * TAG_TO_LAYOUT. Layouts added past it still work, because both containers grow as needed; only
   * the sizing hint would fall short.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 118;

  /**
   * Maps R.layout ids, which are large and scattered ints, onto the dense 1 to 118 range that the
   * switch in getDataBinder dispatches on. Any id that was never put here reads back as 0. The map
   * is static and filled once, so every instance shares it and only reads it after class
   * initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(118);

  static {
    // Runs once when the class initialises, before any method can read the table. Each put links
    // one resource id to one constant. A second put with the same resource id would replace the
    // first value, and the earlier constant's case could then never be reached.
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_my_meili, LAYOUT_ACTIVITYMYMEILI);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_my_point, LAYOUT_ACTIVITYMYPOINT);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_trtcmain, LAYOUT_ACTIVITYTRTCMAIN);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_anchor_home, LAYOUT_FRAGMENTANCHORHOME);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_anchor_media, LAYOUT_FRAGMENTANCHORMEDIA);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_anchor_photo, LAYOUT_FRAGMENTANCHORPHOTO);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_anchor_type, LAYOUT_FRAGMENTANCHORTYPE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_anchor_video, LAYOUT_FRAGMENTANCHORVIDEO);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_apply_big_v, LAYOUT_FRAGMENTAPPLYBIGV);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_apply_identity, LAYOUT_FRAGMENTAPPLYIDENTITY);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_apply_userinfo, LAYOUT_FRAGMENTAPPLYUSERINFO);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_bank_list, LAYOUT_FRAGMENTBANKLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_base_pager, LAYOUT_FRAGMENTBASEPAGER);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_big_v_info, LAYOUT_FRAGMENTBIGVINFO);
    // fragment_bigv_tixian is stored against 19. The case for 19 builds TiXianBindingImpl when the
    // root view's tag is "layout/fragment_bigv_tixian_0".
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_bigv_tixian, LAYOUT_FRAGMENTBIGVTIXIAN);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_black_list, LAYOUT_FRAGMENTBLACKLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_call_evaluate, LAYOUT_FRAGMENTCALLEVALUATE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_call_me, LAYOUT_FRAGMENTCALLME);
    // fragment_change_bind_phone maps to 24, and that case returns ChangePhoneBindingImpl. The
    // binding class is set per case and need not repeat the resource name, so you find it by
    // following the number into the switch.
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_change_bind_phone, LAYOUT_FRAGMENTCHANGEBINDPHONE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_child_anchor_evaluate, LAYOUT_FRAGMENTCHILDANCHOREVALUATE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_child_diamond, LAYOUT_FRAGMENTCHILDDIAMOND);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_complete_info, LAYOUT_FRAGMENTCOMPLETEINFO);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_diamonds_details, LAYOUT_FRAGMENTDIAMONDSDETAILS);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_evaluate_anchor, LAYOUT_FRAGMENTEVALUATEANCHOR);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_evaluate_user, LAYOUT_FRAGMENTEVALUATEUSER);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_fans_list, LAYOUT_FRAGMENTFANSLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_focus_list, LAYOUT_FRAGMENTFOCUSLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_fun_play, LAYOUT_FRAGMENTFUNPLAY);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_hi_chat, LAYOUT_FRAGMENTHICHAT);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_hi_foucus, LAYOUT_FRAGMENTHIFOUCUS);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_income_child, LAYOUT_FRAGMENTINCOMECHILD);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_me_call, LAYOUT_FRAGMENTMECALL);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_me_evaluate, LAYOUT_FRAGMENTMEEVALUATE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_medium_info, LAYOUT_FRAGMENTMEDIUMINFO);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_modify_cover, LAYOUT_FRAGMENTMODIFYCOVER);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_modify_sign, LAYOUT_FRAGMENTMODIFYSIGN);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_album, LAYOUT_FRAGMENTMYALBUM);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_anchor, LAYOUT_FRAGMENTMYANCHOR);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_feedback, LAYOUT_FRAGMENTMYFEEDBACK);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_income, LAYOUT_FRAGMENTMYINCOME);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_info, LAYOUT_FRAGMENTMYINFO);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_media_info, LAYOUT_FRAGMENTMYMEDIAINFO);
    // fragment_my_normal maps to 52, and the case for 52 returns UserCenterBinding. Renaming that
    // binding class means editing that case, not this table.
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_normal, LAYOUT_FRAGMENTMYNORMAL);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_photo_collect, LAYOUT_FRAGMENTMYPHOTOCOLLECT);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_video, LAYOUT_FRAGMENTMYVIDEO);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_my_video_collect, LAYOUT_FRAGMENTMYVIDEOCOLLECT);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_online_chat, LAYOUT_FRAGMENTONLINECHAT);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_open_vip, LAYOUT_FRAGMENTOPENVIP);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_photo_preview, LAYOUT_FRAGMENTPHOTOPREVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_photo_preview_item, LAYOUT_FRAGMENTPHOTOPREVIEWITEM);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_search_all, LAYOUT_FRAGMENTSEARCHALL);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_search_anchor, LAYOUT_FRAGMENTSEARCHANCHOR);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_search_video, LAYOUT_FRAGMENTSEARCHVIDEO);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_select_area, LAYOUT_FRAGMENTSELECTAREA);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_system_setting, LAYOUT_FRAGMENTSYSTEMSETTING);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_touch, LAYOUT_FRAGMENTTOUCH);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_upload_photo, LAYOUT_FRAGMENTUPLOADPHOTO);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_upload_video, LAYOUT_FRAGMENTUPLOADVIDEO);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_user_call_record, LAYOUT_FRAGMENTUSERCALLRECORD);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_wait_reviewed, LAYOUT_FRAGMENTWAITREVIEWED);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_warn_setting, LAYOUT_FRAGMENTWARNSETTING);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_withdraw_record, LAYOUT_FRAGMENTWITHDRAWRECORD);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_ad, LAYOUT_ITEMAD);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_anchor_gift, LAYOUT_ITEMANCHORGIFT);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_anchor_home_list_photo, LAYOUT_ITEMANCHORHOMELISTPHOTO);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_anchor_home_list_video, LAYOUT_ITEMANCHORHOMELISTVIDEO);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_anchor_home_photo, LAYOUT_ITEMANCHORHOMEPHOTO);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_anchor_home_video, LAYOUT_ITEMANCHORHOMEVIDEO);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_anchor_video, LAYOUT_ITEMANCHORVIDEO);
    // item_area maps to 85, and that case builds GoodsBindingImpl. A view tagged
    // "layout/item_area_0" is the only input that reaches that constructor.
    INTERNAL_LAYOUT_IDS.put(R.layout.item_area, LAYOUT_ITEMAREA);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_bank_list, LAYOUT_ITEMBANKLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_black_list, LAYOUT_ITEMBLACKLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_bottom, LAYOUT_ITEMBOTTOM);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_call_record, LAYOUT_ITEMCALLRECORD);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_collect_album, LAYOUT_ITEMCOLLECTALBUM);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_collect_video, LAYOUT_ITEMCOLLECTVIDEO);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_cover, LAYOUT_ITEMCOVER);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_diamonds_child, LAYOUT_ITEMDIAMONDSCHILD);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_evaluate, LAYOUT_ITEMEVALUATE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_evaluate_anchor, LAYOUT_ITEMEVALUATEANCHOR);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_fans, LAYOUT_ITEMFANS);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_focus, LAYOUT_ITEMFOCUS);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_guess_like, LAYOUT_ITEMGUESSLIKE);
    // item_hi_anchor_list is stored under LAYOUT_ITEMHICHATANCHORLIST, whose name is not built
    // from the resource name. Only the value 99 and the case labelled with it matter to the
    // lookup; the constant's name has no effect.
    INTERNAL_LAYOUT_IDS.put(R.layout.item_hi_anchor_list, LAYOUT_ITEMHICHATANCHORLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_income, LAYOUT_ITEMINCOME);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_my_feedback, LAYOUT_ITEMMYFEEDBACK);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_open_vip, LAYOUT_ITEMOPENVIP);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_rank_list, LAYOUT_ITEMRANKLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_search_all_anchor, LAYOUT_ITEMSEARCHALLANCHOR);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_search_all_video, LAYOUT_ITEMSEARCHALLVIDEO);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_slect_area, LAYOUT_ITEMSLECTAREA);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_upload_photo, LAYOUT_ITEMUPLOADPHOTO);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_video_list, LAYOUT_ITEMVIDEOLIST);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_video_play, LAYOUT_ITEMVIDEOPLAY);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_withdraw, LAYOUT_ITEMWITHDRAW);
    // The two layout_ toolbar entries close the table at 117 and 118. A resource id added after
    // them needs its own new constant, a case in getDataBinder and a tag entry in LayoutTagLookup.
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_back_toolbar, LAYOUT_LAYOUTBACKTOOLBAR);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Builds the binding for a single root view. The layout id becomes a local number. A nonzero
   * number selects one switch case, which constructs that layout's binding class only if the
   * view's tag is exactly the expected string. Layout ids with no entry get null, whether the view
   * is tagged or not. A known layout with a mismatched tag throws instead of returning null, so a
   * view is never bound with a class meant for another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_tag gives 112 and R.layout.fragment_vip gives 72; any id that was
    // never put into the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    // The tag is read only for ids in the table. An untagged view of any other layout therefore
    // skips all checks and reaches the final return null without throwing.
    if(localizedLayoutId > 0) {
      // The root view's tag shows which layout the view came from. Each case compares it with
      // String.equals against a literal, so a tag of another type, or any other string, fails the
      // match.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with RuntimeException, before any
      // case runs. A tag that is present but wrong is handled inside each case with
      // IllegalArgumentException, so the two kinds of failure can be told apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: accept one exact tag, build one binding class from the
      // component and the view, and throw otherwise. Each path in a case returns or throws, so no
      // case falls through into the next. There is no default branch, and every number stored in
      // INTERNAL_LAYOUT_IDS has a case.
      switch(localizedLayoutId) {
        // This case names ActivityCropImageBindingImpl with its full package path because that
        // class is not in the import list; every other case uses an imported name.
        case  LAYOUT_ACTIVITYCROPIMAGE: {
          if ("layout/activity_crop_image_0".equals(tag)) {
            return new com.ixvevel.chuji.databinding.ActivityCropImageBindingImpl(component, view);
          }
          // Example: a view tagged "layout/activity_login_0" reaching this case produces the
          // message "The tag for activity_crop_image is invalid. Received:
          // layout/activity_login_0". String concatenation calls toString on a tag that is not a
          // String.
          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
        }
        // R.layout.activity_login maps to 2, so this case runs. With the tag
        // "layout/activity_login_0" it returns a LoginBinding2; any other non-null tag throws.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMEILI: {
          if ("layout/activity_my_meili_0".equals(tag)) {
            return new MyMeiLiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_meili is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPOINT: {
          if ("layout/activity_my_point_0".equals(tag)) {
            return new MyPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRTCMAIN: {
          if ("layout/activity_trtcmain_0".equals(tag)) {
            return new ActivityTrtcmainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trtcmain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new AboutUsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANCHORHOME: {
          if ("layout/fragment_anchor_home_0".equals(tag)) {
            return new AnchorHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anchor_home is invalid. Received: " + tag);
        }
        // The class built here, AnchorDetailBindingImpl, does not share the layout's name.
        // Throughout the switch the pairing written in each case decides which class a layout
        // gets, so no naming rule can be relied on when tracing a layout to its binding.
        case  LAYOUT_FRAGMENTANCHORMEDIA: {
          if ("layout/fragment_anchor_media_0".equals(tag)) {
            return new AnchorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anchor_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANCHORPHOTO: {
          if ("layout/fragment_anchor_photo_0".equals(tag)) {
            return new AnchorPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anchor_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANCHORTYPE: {
          if ("layout/fragment_anchor_type_0".equals(tag)) {
            return new AnchorTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anchor_type is invalid. Received: " + tag);
        }
        // Two close names serve two layouts: AnchorVideoBindingImpl2 here for
        // fragment_anchor_video, and AnchorVideoBindingImpl under LAYOUT_ITEMANCHORVIDEO for
        // item_anchor_video. Swapping them would hand each view to a binding class built for the
        // other layout.
        case  LAYOUT_FRAGMENTANCHORVIDEO: {
          if ("layout/fragment_anchor_video_0".equals(tag)) {
            return new AnchorVideoBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anchor_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYBIGV: {
          if ("layout/fragment_apply_big_v_0".equals(tag)) {
            return new ApplyBigVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_big_v is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYIDENTITY: {
          if ("layout/fragment_apply_identity_0".equals(tag)) {
            return new FragmentApplyIdentityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYUSERINFO: {
          if ("layout/fragment_apply_userinfo_0".equals(tag)) {
            return new ApplyUserInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCE: {
          if ("layout/fragment_balance_0".equals(tag)) {
            return new BalanceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKLIST: {
          if ("layout/fragment_bank_list_0".equals(tag)) {
            return new FragmentBankListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEPAGER: {
          if ("layout/fragment_base_pager_0".equals(tag)) {
            return new FragmentBasePagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIGVINFO: {
          if ("layout/fragment_big_v_info_0".equals(tag)) {
            return new FragmentBigVInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_big_v_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIGVTIXIAN: {
          if ("layout/fragment_bigv_tixian_0".equals(tag)) {
            return new TiXianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bigv_tixian is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new BindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        // BlackListBindingImpl serves fragment_black_list, while BlackListBindingImpl2 serves
        // item_black_list in the LAYOUT_ITEMBLACKLIST case. Keep the suffix in mind when editing
        // either case.
        case  LAYOUT_FRAGMENTBLACKLIST: {
          if ("layout/fragment_black_list_0".equals(tag)) {
            return new BlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLEVALUATE: {
          if ("layout/fragment_call_evaluate_0".equals(tag)) {
            return new EvaluateAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLME: {
          if ("layout/fragment_call_me_0".equals(tag)) {
            return new CallMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEBINDPHONE: {
          if ("layout/fragment_change_bind_phone_0".equals(tag)) {
            return new ChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDANCHOREVALUATE: {
          if ("layout/fragment_child_anchor_evaluate_0".equals(tag)) {
            return new FragmentEvaluateChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_anchor_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDDIAMOND: {
          if ("layout/fragment_child_diamond_0".equals(tag)) {
            return new DiamondChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEINFO: {
          if ("layout/fragment_complete_info_0".equals(tag)) {
            return new CompleteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAMONDSDETAILS: {
          if ("layout/fragment_diamonds_details_0".equals(tag)) {
            return new DiamondsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diamonds_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVALUATEANCHOR: {
          if ("layout/fragment_evaluate_anchor_0".equals(tag)) {
            return new AnchorEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evaluate_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVALUATEUSER: {
          if ("layout/fragment_evaluate_user_0".equals(tag)) {
            return new UserEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evaluate_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFANSLIST: {
          if ("layout/fragment_fans_list_0".equals(tag)) {
            return new FansListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fans_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOCUSLIST: {
          if ("layout/fragment_focus_list_0".equals(tag)) {
            return new FocusListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_focus_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNPLAY: {
          if ("layout/fragment_fun_play_0".equals(tag)) {
            return new FunPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fun_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHICHAT: {
          if ("layout/fragment_hi_chat_0".equals(tag)) {
            return new FragmentHiChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hi_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIFOUCUS: {
          if ("layout/fragment_hi_foucus_0".equals(tag)) {
            return new ListHiFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hi_foucus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMECHILD: {
          if ("layout/fragment_income_child_0".equals(tag)) {
            return new ListIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_child is invalid. Received: " + tag);
        }
        // Like every case, this one runs only for a view that passed the null-tag check. A
        // fragment_main root without a tag has already thrown RuntimeException; one tagged for
        // another layout throws IllegalArgumentException here.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMECALL: {
          if ("layout/fragment_me_call_0".equals(tag)) {
            return new ListMeCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEEVALUATE: {
          if ("layout/fragment_me_evaluate_0".equals(tag)) {
            return new ListEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIUMINFO: {
          if ("layout/fragment_medium_info_0".equals(tag)) {
            return new MediaInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medium_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYCOVER: {
          if ("layout/fragment_modify_cover_0".equals(tag)) {
            return new ModifyCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYSIGN: {
          if ("layout/fragment_modify_sign_0".equals(tag)) {
            return new ModifySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSG: {
          if ("layout/fragment_msg_0".equals(tag)) {
            return new FragmentMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYALBUM: {
          if ("layout/fragment_my_album_0".equals(tag)) {
            return new FragmentMyAlbumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYANCHOR: {
          if ("layout/fragment_my_anchor_0".equals(tag)) {
            return new FragmentMyAnchorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFEEDBACK: {
          if ("layout/fragment_my_feedback_0".equals(tag)) {
            return new MyFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINCOME: {
          if ("layout/fragment_my_income_0".equals(tag)) {
            return new MyIncomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINFO: {
          if ("layout/fragment_my_info_0".equals(tag)) {
            return new MyInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMEDIAINFO: {
          if ("layout/fragment_my_media_info_0".equals(tag)) {
            return new MyMediaInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_media_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYNORMAL: {
          if ("layout/fragment_my_normal_0".equals(tag)) {
            return new UserCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPHOTOCOLLECT: {
          if ("layout/fragment_my_photo_collect_0".equals(tag)) {
            return new MyPhotoCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_photo_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVIDEO: {
          if ("layout/fragment_my_video_0".equals(tag)) {
            return new MyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVIDEOCOLLECT: {
          if ("layout/fragment_my_video_collect_0".equals(tag)) {
            return new VideoCollectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_video_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINECHAT: {
          if ("layout/fragment_online_chat_0".equals(tag)) {
            return new OnlineChatLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENVIP: {
          if ("layout/fragment_open_vip_0".equals(tag)) {
            return new OpenVipLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONELOGIN: {
          if ("layout/fragment_phone_login_0".equals(tag)) {
            return new PhoneLoginLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOPREVIEW: {
          if ("layout/fragment_photo_preview_0".equals(tag)) {
            return new PhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOPREVIEWITEM: {
          if ("layout/fragment_photo_preview_item_0".equals(tag)) {
            return new AlbumPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_preview_item is invalid. Received: " + tag);
        }
        // RechargeBindingImpl serves fragment_recharge, and RechargeBindingImpl2 serves
        // item_recharge in the LAYOUT_ITEMRECHARGE case. Both are imported side by side, so a
        // mix-up still compiles.
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new RechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHALL: {
          if ("layout/fragment_search_all_0".equals(tag)) {
            return new SearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHANCHOR: {
          if ("layout/fragment_search_anchor_0".equals(tag)) {
            return new SearchAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_anchor is invalid. Received: " + tag);
        }
        // fragment_search_video is bound by ItemSearchVideoBindingImpl, while item_search_video is
        // bound by SearchVideoItemBinding in the LAYOUT_ITEMSEARCHVIDEO case. The class names do
        // not follow the layout prefixes.
        case  LAYOUT_FRAGMENTSEARCHVIDEO: {
          if ("layout/fragment_search_video_0".equals(tag)) {
            return new ItemSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTAREA: {
          if ("layout/fragment_select_area_0".equals(tag)) {
            return new FragmentSelectAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMSETTING: {
          if ("layout/fragment_system_setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUCH: {
          if ("layout/fragment_touch_0".equals(tag)) {
            return new TouchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADPHOTO: {
          if ("layout/fragment_upload_photo_0".equals(tag)) {
            return new UploadPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADVIDEO: {
          if ("layout/fragment_upload_video_0".equals(tag)) {
            return new UploadVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCALLRECORD: {
          if ("layout/fragment_user_call_record_0".equals(tag)) {
            return new UserCallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_call_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new VipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        // Round trip: getLayoutId("layout/fragment_wait_reviewed_0") returns
        // R.layout.fragment_wait_reviewed, which INTERNAL_LAYOUT_IDS maps to 73. A tag read from a
        // view therefore leads back into this very case, which returns ApplySuccessBinding.
        case  LAYOUT_FRAGMENTWAITREVIEWED: {
          if ("layout/fragment_wait_reviewed_0".equals(tag)) {
            return new ApplySuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait_reviewed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNSETTING: {
          if ("layout/fragment_warn_setting_0".equals(tag)) {
            return new WarnSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warn_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWRECORD: {
          if ("layout/fragment_withdraw_record_0".equals(tag)) {
            return new WithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_record is invalid. Received: " + tag);
        }
        // The item_ layouts are checked by the same exact-tag rule. A view inflated from item_ad
        // must keep its root tag: if other code replaces the tag through View.setTag, this case
        // throws, and a null tag fails the RuntimeException check above.
        case  LAYOUT_ITEMAD: {
          if ("layout/item_ad_0".equals(tag)) {
            return new AdvertBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new AlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORGIFT: {
          if ("layout/item_anchor_gift_0".equals(tag)) {
            return new AnchorGiftItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORHOMELISTPHOTO: {
          if ("layout/item_anchor_home_list_photo_0".equals(tag)) {
            return new AnchorPhotoListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_home_list_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORHOMELISTVIDEO: {
          if ("layout/item_anchor_home_list_video_0".equals(tag)) {
            return new AnchorVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_home_list_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORHOMEPHOTO: {
          if ("layout/item_anchor_home_photo_0".equals(tag)) {
            return new AnchorPhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_home_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORHOMEVIDEO: {
          if ("layout/item_anchor_home_video_0".equals(tag)) {
            return new AnchorHomeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_home_video is invalid. Received: " + tag);
        }
        // This is the item_anchor_video counterpart of the AnchorVideoBindingImpl2 case for
        // fragment_anchor_video; only this case constructs AnchorVideoBindingImpl.
        case  LAYOUT_ITEMANCHORVIDEO: {
          if ("layout/item_anchor_video_0".equals(tag)) {
            return new AnchorVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAREA: {
          if ("layout/item_area_0".equals(tag)) {
            return new GoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKLIST: {
          if ("layout/item_bank_list_0".equals(tag)) {
            return new BankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_list is invalid. Received: " + tag);
        }
        // The item_ counterpart of fragment_black_list. BlackListBindingImpl2 is built only here,
        // with the tag "layout/item_black_list_0".
        case  LAYOUT_ITEMBLACKLIST: {
          if ("layout/item_black_list_0".equals(tag)) {
            return new BlackListBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_black_list is invalid. Received: " + tag);
        }
        // item_bottom is bound by ItemPresenterBindingImpl. Tracing the other way,
        // getLayoutId("layout/item_bottom_0") gives R.layout.item_bottom, which the table maps to
        // 88, this case.
        case  LAYOUT_ITEMBOTTOM: {
          if ("layout/item_bottom_0".equals(tag)) {
            return new ItemPresenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLRECORD: {
          if ("layout/item_call_record_0".equals(tag)) {
            return new CallRecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTALBUM: {
          if ("layout/item_collect_album_0".equals(tag)) {
            return new CollectPhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTVIDEO: {
          if ("layout/item_collect_video_0".equals(tag)) {
            return new CollectVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOVER: {
          if ("layout/item_cover_0".equals(tag)) {
            return new PhotoInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIAMONDSCHILD: {
          if ("layout/item_diamonds_child_0".equals(tag)) {
            return new DiamondDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diamonds_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATE: {
          if ("layout/item_evaluate_0".equals(tag)) {
            return new EvaluateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATEANCHOR: {
          if ("layout/item_evaluate_anchor_0".equals(tag)) {
            return new EvaluateAnchorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluate_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFANS: {
          if ("layout/item_fans_0".equals(tag)) {
            return new FansListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOCUS: {
          if ("layout/item_focus_0".equals(tag)) {
            return new FocusListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESSLIKE: {
          if ("layout/item_guess_like_0".equals(tag)) {
            return new GuessLikeUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHICHATANCHORLIST: {
          if ("layout/item_hi_anchor_list_0".equals(tag)) {
            return new HiChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hi_anchor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTSEARCH: {
          if ("layout/item_hot_search_0".equals(tag)) {
            return new HotSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOME: {
          if ("layout/item_income_0".equals(tag)) {
            return new IncomeDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYFEEDBACK: {
          if ("layout/item_my_feedback_0".equals(tag)) {
            return new MyfeedbackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENVIP: {
          if ("layout/item_open_vip_0".equals(tag)) {
            return new VipListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSION: {
          if ("layout/item_permission_0".equals(tag)) {
            return new PermissionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKLIST: {
          if ("layout/item_rank_list_0".equals(tag)) {
            return new RankListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_list is invalid. Received: " + tag);
        }
        // The item_ counterpart of fragment_recharge. RechargeBindingImpl2 is built only here, for
        // views tagged "layout/item_recharge_0".
        case  LAYOUT_ITEMRECHARGE: {
          if ("layout/item_recharge_0".equals(tag)) {
            return new RechargeBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if ("layout/item_report_0".equals(tag)) {
            return new ReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHALLANCHOR: {
          if ("layout/item_search_all_anchor_0".equals(tag)) {
            return new SearchUserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_all_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHALLVIDEO: {
          if ("layout/item_search_all_video_0".equals(tag)) {
            return new SearchAllVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_all_video is invalid. Received: " + tag);
        }
        // The item_ counterpart of fragment_search_video; here the class is
        // SearchVideoItemBinding, not ItemSearchVideoBindingImpl.
        case  LAYOUT_ITEMSEARCHVIDEO: {
          if ("layout/item_search_video_0".equals(tag)) {
            return new SearchVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
        }
        // AnchorTagItemBinding is built for item_slect_area here, and EvaluateTagItemBinding for
        // item_tag in the next case. The two tag-named bindings belong to different layouts.
        case  LAYOUT_ITEMSLECTAREA: {
          if ("layout/item_slect_area_0".equals(tag)) {
            return new AnchorTagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slect_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            return new EvaluateTagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADPHOTO: {
          if ("layout/item_upload_photo_0".equals(tag)) {
            return new UploadPhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLIST: {
          if ("layout/item_video_list_0".equals(tag)) {
            return new VideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPLAY: {
          if ("layout/item_video_play_0".equals(tag)) {
            return new ItemVideoPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAW: {
          if ("layout/item_withdraw_0".equals(tag)) {
            return new ItemWithdrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
        }
        // layout_back_toolbar is bound by TitleBarDataBinding and layout_toolbar by
        // SimpleTitleBarDataBinding in the next case. They are the two highest local numbers, 117
        // and 118.
        case  LAYOUT_LAYOUTBACKTOOLBAR: {
          if ("layout/layout_back_toolbar_0".equals(tag)) {
            return new TitleBarDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_back_toolbar is invalid. Received: " + tag);
        }
        // The last case, for the highest local number 118. A new layout's case can go anywhere in
        // the switch, since Java dispatches on the label value, not on position.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new SimpleTitleBarDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_IDS, because every number stored
    // there has a case that returns or throws. Null tells the caller this mapper builds no binding
    // for the layout.
    return null;
  }

  /**
   * Variant that takes several views for one layout. It returns null on every path. A null or
   * empty array returns at once. For a known layout it only checks that views[0] has a tag,
   * throwing RuntimeException if not, and then falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] can be read below without a NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method. An id that is not in the table skips the tag
    // check, so even untagged views return null here without throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts whose first view does have a tag also end here, so a correctly tagged layout
    // still gets null from this overload.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. A null tag gives 0 without touching the map,
   * a tag found in TAG_TO_LAYOUT gives its R.layout id, and any other string gives 0. Example:
   * "layout/fragment_vip_0" returns R.layout.fragment_vip, which INTERNAL_LAYOUT_IDS then maps to
   * 72; "layout/fragment_vip_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and return null. The early return makes the null case
    // explicit and also avoids loading LayoutTagLookup for it.
    if (tag == null) {
      return 0;
    }
    // This is the first use of LayoutTagLookup, so its static block fills TAG_TO_LAYOUT on the
    // first call with a non-null tag. It is not filled when AppDataBinderMapper itself is loaded.
    Integer tmpVal = LayoutTagLookup.TAG_TO_LAYOUT.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first. Android never gives a resource the id 0, so callers can test for 0 as "unknown tag".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a variable id's name in BrIdLookup. SparseArray.get returns null for a key never put,
   * and that null is passed back unchanged. Example: 7 gives "viewModel", 11 gives
   * "loginByPhoneModel", and 12 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers BrIdLookup's static block, so the id-to-name table costs
    // nothing until a name is asked for.
    String tmpVal = BrIdLookup.ID_TO_BR_NAME.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding two mappers: the one from
   * androidx.databinding.library.baseAdapters and the one from the module_base package. For ids
   * missing from its tables, this class returns null or 0 rather than throwing, which leaves a
   * caller free to consult these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, and the list keeps them in the order they are added.
    ArrayList<DataBinderMapper> deps = new ArrayList<DataBinderMapper>(2);
    // DataBinderMapperImpl here is the class imported from
    // androidx.databinding.library.baseAdapters. The next add uses a fully qualified name to tell
    // the same-named module_base class apart from it.
    deps.add(new DataBinderMapperImpl());
    // A fresh mapper object is created on every call. Nothing is cached in a field, so repeated
    // calls to collectDependencies return distinct instances.
    deps.add(new com.ixvevel.module_base.DataBinderMapperImpl());
    return deps;
  }

  /**
   * The id-to-name table sits in a nested class so that it is built only when the nested class is
   * first used, on the first convertBrIdToString call, not when AppDataBinderMapper loads.
   */
  private static class BrIdLookup {
    /**
     * Filled with keys 0 to 11, each mapped to a different name. It is read only through
     * convertBrIdToString, and the get there returns null for anything outside those keys.
     */
    static final SparseArray<String> ID_TO_BR_NAME = new SparseArray<String>(13);
    static {
      // Key 0 maps to "_all", and keys 1 to 11 map to the binding variable names used by this
      // app's layouts. A new variable needs its id and name added here for convertBrIdToString to
      // report it.
      ID_TO_BR_NAME.put(0, "_all");
      ID_TO_BR_NAME.put(1, "completeInfoViewModel");
      ID_TO_BR_NAME.put(2, "userInfo");
      ID_TO_BR_NAME.put(3, "item");
      ID_TO_BR_NAME.put(4, "bindPhoneModel");
      ID_TO_BR_NAME.put(5, "itemClick");
      ID_TO_BR_NAME.put(6, "anchor");
      ID_TO_BR_NAME.put(7, "viewModel");
      ID_TO_BR_NAME.put(8, "changePhoneModel");
      ID_TO_BR_NAME.put(9, "position");
      ID_TO_BR_NAME.put(10, "viewClick");
      ID_TO_BR_NAME.put(11, "loginByPhoneModel");
    }
  }

  /**
   * Built lazily like BrIdLookup; its static block runs on the first getLayoutId call with a
   * non-null tag. Each key is the exact string that the matching case in getDataBinder tests. A
   * tag renamed in one place must be renamed in the other, or the two directions of lookup stop
   * agreeing.
   */
  private static class LayoutTagLookup {
    /**
     * Keyed by tag string and valued by R.layout id, it inverts the tag checks in getDataBinder.
     * Chained with INTERNAL_LAYOUT_IDS, it leads from a tag to a local number:
     * "layout/item_withdraw_0" gives R.layout.item_withdraw, which maps to 116.
     */
    static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(118);
    static {
      // Entries follow the same order as INTERNAL_LAYOUT_IDS, one per layout. HashMap.put quietly
      // replaces the value of an existing key, so a duplicate tag would keep only the last layout
      // id put under it.
      TAG_TO_LAYOUT.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      TAG_TO_LAYOUT.put("layout/activity_login_0", R.layout.activity_login);
      TAG_TO_LAYOUT.put("layout/activity_my_meili_0", R.layout.activity_my_meili);
      TAG_TO_LAYOUT.put("layout/activity_my_point_0", R.layout.activity_my_point);
      TAG_TO_LAYOUT.put("layout/activity_trtcmain_0", R.layout.activity_trtcmain);
      TAG_TO_LAYOUT.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      TAG_TO_LAYOUT.put("layout/fragment_anchor_home_0", R.layout.fragment_anchor_home);
      TAG_TO_LAYOUT.put("layout/fragment_anchor_media_0", R.layout.fragment_anchor_media);
      TAG_TO_LAYOUT.put("layout/fragment_anchor_photo_0", R.layout.fragment_anchor_photo);
      TAG_TO_LAYOUT.put("layout/fragment_anchor_type_0", R.layout.fragment_anchor_type);
      TAG_TO_LAYOUT.put("layout/fragment_anchor_video_0", R.layout.fragment_anchor_video);
      TAG_TO_LAYOUT.put("layout/fragment_apply_big_v_0", R.layout.fragment_apply_big_v);
      TAG_TO_LAYOUT.put("layout/fragment_apply_identity_0", R.layout.fragment_apply_identity);
      TAG_TO_LAYOUT.put("layout/fragment_apply_userinfo_0", R.layout.fragment_apply_userinfo);
      TAG_TO_LAYOUT.put("layout/fragment_balance_0", R.layout.fragment_balance);
      TAG_TO_LAYOUT.put("layout/fragment_bank_list_0", R.layout.fragment_bank_list);
      TAG_TO_LAYOUT.put("layout/fragment_base_pager_0", R.layout.fragment_base_pager);
      TAG_TO_LAYOUT.put("layout/fragment_big_v_info_0", R.layout.fragment_big_v_info);
      TAG_TO_LAYOUT.put("layout/fragment_bigv_tixian_0", R.layout.fragment_bigv_tixian);
      TAG_TO_LAYOUT.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      TAG_TO_LAYOUT.put("layout/fragment_black_list_0", R.layout.fragment_black_list);
      TAG_TO_LAYOUT.put("layout/fragment_call_evaluate_0", R.layout.fragment_call_evaluate);
      TAG_TO_LAYOUT.put("layout/fragment_call_me_0", R.layout.fragment_call_me);
      TAG_TO_LAYOUT.put("layout/fragment_change_bind_phone_0", R.layout.fragment_change_bind_phone);
      TAG_TO_LAYOUT.put("layout/fragment_chat_0", R.layout.fragment_chat);
      TAG_TO_LAYOUT.put("layout/fragment_child_anchor_evaluate_0", R.layout.fragment_child_anchor_evaluate);
      TAG_TO_LAYOUT.put("layout/fragment_child_diamond_0", R.layout.fragment_child_diamond);
      TAG_TO_LAYOUT.put("layout/fragment_complete_info_0", R.layout.fragment_complete_info);
      TAG_TO_LAYOUT.put("layout/fragment_diamonds_details_0", R.layout.fragment_diamonds_details);
      TAG_TO_LAYOUT.put("layout/fragment_evaluate_anchor_0", R.layout.fragment_evaluate_anchor);
      TAG_TO_LAYOUT.put("layout/fragment_evaluate_user_0", R.layout.fragment_evaluate_user);
      TAG_TO_LAYOUT.put("layout/fragment_fans_list_0", R.layout.fragment_fans_list);
      TAG_TO_LAYOUT.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      TAG_TO_LAYOUT.put("layout/fragment_focus_list_0", R.layout.fragment_focus_list);
      TAG_TO_LAYOUT.put("layout/fragment_fun_play_0", R.layout.fragment_fun_play);
      TAG_TO_LAYOUT.put("layout/fragment_hi_chat_0", R.layout.fragment_hi_chat);
      TAG_TO_LAYOUT.put("layout/fragment_hi_foucus_0", R.layout.fragment_hi_foucus);
      TAG_TO_LAYOUT.put("layout/fragment_income_child_0", R.layout.fragment_income_child);
      TAG_TO_LAYOUT.put("layout/fragment_main_0", R.layout.fragment_main);
      TAG_TO_LAYOUT.put("layout/fragment_me_call_0", R.layout.fragment_me_call);
      TAG_TO_LAYOUT.put("layout/fragment_me_evaluate_0", R.layout.fragment_me_evaluate);
      TAG_TO_LAYOUT.put("layout/fragment_medium_info_0", R.layout.fragment_medium_info);
      TAG_TO_LAYOUT.put("layout/fragment_modify_cover_0", R.layout.fragment_modify_cover);
      TAG_TO_LAYOUT.put("layout/fragment_modify_sign_0", R.layout.fragment_modify_sign);
      TAG_TO_LAYOUT.put("layout/fragment_msg_0", R.layout.fragment_msg);
      TAG_TO_LAYOUT.put("layout/fragment_my_album_0", R.layout.fragment_my_album);
      TAG_TO_LAYOUT.put("layout/fragment_my_anchor_0", R.layout.fragment_my_anchor);
      TAG_TO_LAYOUT.put("layout/fragment_my_feedback_0", R.layout.fragment_my_feedback);
      TAG_TO_LAYOUT.put("layout/fragment_my_income_0", R.layout.fragment_my_income);
      TAG_TO_LAYOUT.put("layout/fragment_my_info_0", R.layout.fragment_my_info);
      TAG_TO_LAYOUT.put("layout/fragment_my_media_info_0", R.layout.fragment_my_media_info);
      TAG_TO_LAYOUT.put("layout/fragment_my_normal_0", R.layout.fragment_my_normal);
      TAG_TO_LAYOUT.put("layout/fragment_my_photo_collect_0", R.layout.fragment_my_photo_collect);
      TAG_TO_LAYOUT.put("layout/fragment_my_video_0", R.layout.fragment_my_video);
      TAG_TO_LAYOUT.put("layout/fragment_my_video_collect_0", R.layout.fragment_my_video_collect);
      TAG_TO_LAYOUT.put("layout/fragment_online_chat_0", R.layout.fragment_online_chat);
      TAG_TO_LAYOUT.put("layout/fragment_open_vip_0", R.layout.fragment_open_vip);
      TAG_TO_LAYOUT.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      TAG_TO_LAYOUT.put("layout/fragment_photo_preview_0", R.layout.fragment_photo_preview);
      TAG_TO_LAYOUT.put("layout/fragment_photo_preview_item_0", R.layout.fragment_photo_preview_item);
      TAG_TO_LAYOUT.put("layout/fragment_recharge_0", R.layout.fragment_recharge);
      TAG_TO_LAYOUT.put("layout/fragment_search_0", R.layout.fragment_search);
      TAG_TO_LAYOUT.put("layout/fragment_search_all_0", R.layout.fragment_search_all);
      TAG_TO_LAYOUT.put("layout/fragment_search_anchor_0", R.layout.fragment_search_anchor);
      // This tag leads to R.layout.fragment_search_video, local number 65, whose case builds
      // ItemSearchVideoBindingImpl rather than the SearchVideoItemBinding used for
      // item_search_video.
      TAG_TO_LAYOUT.put("layout/fragment_search_video_0", R.layout.fragment_search_video);
      TAG_TO_LAYOUT.put("layout/fragment_select_area_0", R.layout.fragment_select_area);
      TAG_TO_LAYOUT.put("layout/fragment_system_setting_0", R.layout.fragment_system_setting);
      TAG_TO_LAYOUT.put("layout/fragment_touch_0", R.layout.fragment_touch);
      TAG_TO_LAYOUT.put("layout/fragment_upload_photo_0", R.layout.fragment_upload_photo);
      TAG_TO_LAYOUT.put("layout/fragment_upload_video_0", R.layout.fragment_upload_video);
      TAG_TO_LAYOUT.put("layout/fragment_user_call_record_0", R.layout.fragment_user_call_record);
      TAG_TO_LAYOUT.put("layout/fragment_vip_0", R.layout.fragment_vip);
      TAG_TO_LAYOUT.put("layout/fragment_wait_reviewed_0", R.layout.fragment_wait_reviewed);
      TAG_TO_LAYOUT.put("layout/fragment_warn_setting_0", R.layout.fragment_warn_setting);
      TAG_TO_LAYOUT.put("layout/fragment_webview_0", R.layout.fragment_webview);
      TAG_TO_LAYOUT.put("layout/fragment_withdraw_record_0", R.layout.fragment_withdraw_record);
      TAG_TO_LAYOUT.put("layout/item_ad_0", R.layout.item_ad);
      TAG_TO_LAYOUT.put("layout/item_album_0", R.layout.item_album);
      TAG_TO_LAYOUT.put("layout/item_anchor_gift_0", R.layout.item_anchor_gift);
      TAG_TO_LAYOUT.put("layout/item_anchor_home_list_photo_0", R.layout.item_anchor_home_list_photo);
      TAG_TO_LAYOUT.put("layout/item_anchor_home_list_video_0", R.layout.item_anchor_home_list_video);
      TAG_TO_LAYOUT.put("layout/item_anchor_home_photo_0", R.layout.item_anchor_home_photo);
      TAG_TO_LAYOUT.put("layout/item_anchor_home_video_0", R.layout.item_anchor_home_video);
      TAG_TO_LAYOUT.put("layout/item_anchor_video_0", R.layout.item_anchor_video);
      TAG_TO_LAYOUT.put("layout/item_area_0", R.layout.item_area);
      TAG_TO_LAYOUT.put("layout/item_bank_list_0", R.layout.item_bank_list);
      TAG_TO_LAYOUT.put("layout/item_black_list_0", R.layout.item_black_list);
      TAG_TO_LAYOUT.put("layout/item_bottom_0", R.layout.item_bottom);
      TAG_TO_LAYOUT.put("layout/item_call_record_0", R.layout.item_call_record);
      TAG_TO_LAYOUT.put("layout/item_collect_album_0", R.layout.item_collect_album);
      TAG_TO_LAYOUT.put("layout/item_collect_video_0", R.layout.item_collect_video);
      TAG_TO_LAYOUT.put("layout/item_cover_0", R.layout.item_cover);
      TAG_TO_LAYOUT.put("layout/item_diamonds_child_0", R.layout.item_diamonds_child);
      TAG_TO_LAYOUT.put("layout/item_evaluate_0", R.layout.item_evaluate);
      TAG_TO_LAYOUT.put("layout/item_evaluate_anchor_0", R.layout.item_evaluate_anchor);
      TAG_TO_LAYOUT.put("layout/item_fans_0", R.layout.item_fans);
      TAG_TO_LAYOUT.put("layout/item_focus_0", R.layout.item_focus);
      TAG_TO_LAYOUT.put("layout/item_guess_like_0", R.layout.item_guess_like);
      TAG_TO_LAYOUT.put("layout/item_hi_anchor_list_0", R.layout.item_hi_anchor_list);
      TAG_TO_LAYOUT.put("layout/item_hot_search_0", R.layout.item_hot_search);
      TAG_TO_LAYOUT.put("layout/item_income_0", R.layout.item_income);
      TAG_TO_LAYOUT.put("layout/item_my_feedback_0", R.layout.item_my_feedback);
      TAG_TO_LAYOUT.put("layout/item_open_vip_0", R.layout.item_open_vip);
      TAG_TO_LAYOUT.put("layout/item_permission_0", R.layout.item_permission);
      TAG_TO_LAYOUT.put("layout/item_rank_list_0", R.layout.item_rank_list);
      TAG_TO_LAYOUT.put("layout/item_recharge_0", R.layout.item_recharge);
      TAG_TO_LAYOUT.put("layout/item_report_0", R.layout.item_report);
      TAG_TO_LAYOUT.put("layout/item_search_all_anchor_0", R.layout.item_search_all_anchor);
      TAG_TO_LAYOUT.put("layout/item_search_all_video_0", R.layout.item_search_all_video);
      TAG_TO_LAYOUT.put("layout/item_search_video_0", R.layout.item_search_video);
      // The key keeps the resource's own spelling, item_slect_area. Any other spelling of the tag
      // finds no entry, and getLayoutId returns 0 for it.
      TAG_TO_LAYOUT.put("layout/item_slect_area_0", R.layout.item_slect_area);
      TAG_TO_LAYOUT.put("layout/item_tag_0", R.layout.item_tag);
      TAG_TO_LAYOUT.put("layout/item_upload_photo_0", R.layout.item_upload_photo);
      TAG_TO_LAYOUT.put("layout/item_video_list_0", R.layout.item_video_list);
      TAG_TO_LAYOUT.put("layout/item_video_play_0", R.layout.item_video_play);
      TAG_TO_LAYOUT.put("layout/item_withdraw_0", R.layout.item_withdraw);
      TAG_TO_LAYOUT.put("layout/layout_back_toolbar_0", R.layout.layout_back_toolbar);
      // The last of the 118 entries, matching the highest local number, LAYOUT_LAYOUTTOOLBAR. Its
      // key is the same string the final case in getDataBinder accepts.
      TAG_TO_LAYOUT.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
    }
  }
}
