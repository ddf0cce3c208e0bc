/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, and
 * translates between binding-variable ids, layout tags and layout resource ids for the data
 * binding framework. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag and
 * constructs the matching binding. getLayoutId goes the other way, from a tag string through
 * InnerLayoutIdLookup to a resource id, and convertBrIdToString reads variable names from
 * InnerBrLookup. All three tables are static and are filled once, in static initializers, when
 * their class loads.
 */
package com.cyratia.tanjuhui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyratia.tanjuhui.databinding.ActivityAboutBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityAccountCancellationBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityAttestationBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityBalanceBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityCTravelBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityCVoteDetailsBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityCashierBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityChangePasswordBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityInTaskBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityInviteDetailsBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityLogOnBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityMWebBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityMainBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityMissionHallBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityPaymentResultsBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityPointsDetailsBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityPropertyDetailsBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivitySettingBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityTransferBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityUserEditBindingImpl;
import com.cyratia.tanjuhui.databinding.ActivityWarehouseBindingImpl;
import com.cyratia.tanjuhui.databinding.AdTimerBindingImpl;
import com.cyratia.tanjuhui.databinding.DialogActivityBindingImpl;
import com.cyratia.tanjuhui.databinding.DialogDisclaimerBindingImpl;
import com.cyratia.tanjuhui.databinding.DialogNoticeBindingImpl;
import com.cyratia.tanjuhui.databinding.DialogPrivacyTipBindingImpl;
import com.cyratia.tanjuhui.databinding.DialogQuotaBindingImpl;
import com.cyratia.tanjuhui.databinding.DialogQuotaTaskBindingImpl;
import com.cyratia.tanjuhui.databinding.DialogTipBindingImpl;
import com.cyratia.tanjuhui.databinding.FragmentBusinessBindingImpl;
import com.cyratia.tanjuhui.databinding.FragmentDailyTasksBindingImpl;
import com.cyratia.tanjuhui.databinding.FragmentHomeBindingImpl;
import com.cyratia.tanjuhui.databinding.FragmentMWebBindingImpl;
import com.cyratia.tanjuhui.databinding.FragmentQuotaTasksBindingImpl;
import com.cyratia.tanjuhui.databinding.FragmentRedemptionTaskBindingImpl;
import com.cyratia.tanjuhui.databinding.FragmentUserBindingImpl;
import com.cyratia.tanjuhui.databinding.FragmentValueAddedTasksBindingImpl;
import com.cyratia.tanjuhui.databinding.IncludeTitleBindingImpl;
import com.cyratia.tanjuhui.databinding.IncludeTitleTransparentBindingImpl;
import com.cyratia.tanjuhui.databinding.PayPasswordDialogBindingImpl;
import com.cyratia.tanjuhui.databinding.RewardVideoActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 41 layouts handled here has to appear consistently in four places: a LAYOUT_
 * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch,
 * and a tag entry in InnerLayoutIdLookup. If a layout is in the lookup table but has no switch
 * case, getDataBinder reaches the end of the switch and returns null without an error. If the tag
 * string in the switch differs from the one in InnerLayoutIdLookup, the two directions of lookup
 * disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 41 without gaps, and 0 is never used. The lookup below
   * returns 0 for an unknown resource id, and getDataBinder treats anything not above 0 as not
   * handled here. New numbers must be positive, and they must be distinct because they are used as
   * switch case labels.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCELLATION = 2;

  private static final int LAYOUT_ACTIVITYATTESTATION = 3;

  private static final int LAYOUT_ACTIVITYBALANCE = 4;

  private static final int LAYOUT_ACTIVITYCTRAVEL = 5;

  private static final int LAYOUT_ACTIVITYCVOTEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYCASHIER = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYINTASK = 9;

  private static final int LAYOUT_ACTIVITYINVITEDETAILS = 10;

  private static final int LAYOUT_ACTIVITYLOGON = 11;

  private static final int LAYOUT_ACTIVITYMWEB = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMISSIONHALL = 14;

  private static final int LAYOUT_ACTIVITYPAYMENTRESULTS = 15;

  private static final int LAYOUT_ACTIVITYPOINTSDETAILS = 16;

  private static final int LAYOUT_ACTIVITYPROPERTYDETAILS = 17;

  private static final int LAYOUT_ACTIVITYSETTING = 18;

  private static final int LAYOUT_ACTIVITYTRANSFER = 19;

  private static final int LAYOUT_ACTIVITYUSEREDIT = 20;

  private static final int LAYOUT_ACTIVITYWAREHOUSE = 21;

  private static final int LAYOUT_ADTIMER = 22;

  private static final int LAYOUT_DIALOGACTIVITY = 23;

  private static final int LAYOUT_DIALOGDISCLAIMER = 24;

  private static final int LAYOUT_DIALOGNOTICE = 25;

  private static final int LAYOUT_DIALOGPRIVACYTIP = 26;

  private static final int LAYOUT_DIALOGQUOTA = 27;

  private static final int LAYOUT_DIALOGQUOTATASK = 28;

  private static final int LAYOUT_DIALOGTIP = 29;

  private static final int LAYOUT_FRAGMENTBUSINESS = 30;

  private static final int LAYOUT_FRAGMENTDAILYTASKS = 31;

  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTMWEB = 33;

  private static final int LAYOUT_FRAGMENTQUOTATASKS = 34;

  private static final int LAYOUT_FRAGMENTREDEMPTIONTASK = 35;

  private static final int LAYOUT_FRAGMENTUSER = 36;

  private static final int LAYOUT_FRAGMENTVALUEADDEDTASKS = 37;

  private static final int LAYOUT_INCLUDETITLE = 38;

  private static final int LAYOUT_INCLUDETITLETRANSPARENT = 39;

  private static final int LAYOUT_PAYPASSWORDDIALOG = 40;

  private static final int LAYOUT_REWARDVIDEOACTIVITY = 41;

  /**
   * Keyed by the R.layout resource id and valued by the local number above, with an initial size
   * of 41 to match the entries put into it. SparseIntArray.get returns 0 for an absent key, which
   * is what makes 0 work as the marker for a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it.
    // Example: R.layout.activity_about maps to 1 and R.layout.reward_video_activity maps to 41. A
    // resource id with no entry here reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancellation, LAYOUT_ACTIVITYACCOUNTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attestation, LAYOUT_ACTIVITYATTESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_c_travel, LAYOUT_ACTIVITYCTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_c_vote_details, LAYOUT_ACTIVITYCVOTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashier, LAYOUT_ACTIVITYCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_task, LAYOUT_ACTIVITYINTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_details, LAYOUT_ACTIVITYINVITEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_on, LAYOUT_ACTIVITYLOGON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_m_web, LAYOUT_ACTIVITYMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mission_hall, LAYOUT_ACTIVITYMISSIONHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_results, LAYOUT_ACTIVITYPAYMENTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_details, LAYOUT_ACTIVITYPOINTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_details, LAYOUT_ACTIVITYPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit, LAYOUT_ACTIVITYUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warehouse, LAYOUT_ACTIVITYWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_timer, LAYOUT_ADTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity, LAYOUT_DIALOGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_disclaimer, LAYOUT_DIALOGDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_tip, LAYOUT_DIALOGPRIVACYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quota, LAYOUT_DIALOGQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quota_task, LAYOUT_DIALOGQUOTATASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business, LAYOUT_FRAGMENTBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_tasks, LAYOUT_FRAGMENTDAILYTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_m_web, LAYOUT_FRAGMENTMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quota_tasks, LAYOUT_FRAGMENTQUOTATASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redemption_task, LAYOUT_FRAGMENTREDEMPTIONTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_value_added_tasks, LAYOUT_FRAGMENTVALUEADDEDTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title, LAYOUT_INCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_transparent, LAYOUT_INCLUDETITLETRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_password_dialog, LAYOUT_PAYPASSWORDDIALOG);
    // When adding a layout, its local number goes here, and a matching tag string goes both in
    // InnerLayoutIdLookup and in a new switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_video_activity, LAYOUT_REWARDVIDEOACTIVITY);
  }

  /**
   * Returns a new list on each call holding one mapper from the androidx.databinding baseAdapters
   * library, so that library's mapper can be consulted alongside this one. Because the list is
   * created fresh, a caller that modifies it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup. Ids 0 to 5 give the names listed there; for example, 4 gives
   * "onClick". Any other id, such as 6 or -1, gives null, because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view. The caller's layout id selects the case,
   * and the view's tag must then name that same layout, so a view inflated from one layout cannot
   * be wrapped by another layout's binding class. Returns null for layout ids this mapper does not
   * know, and throws for a known layout whose view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id comes back as 0 here, which skips the whole block and reaches the null
    // return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose view has no tag fails with a
      // RuntimeException instead of the IllegalArgumentException thrown in each case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag with the expected "layout/<name>_0"
      // string, construct that layout's binding on a match, and throw otherwise. Because equals is
      // called on the constant string, a tag of another type, such as an Integer, simply fails the
      // comparison and leads to the throw instead of a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Example: R.layout.activity_about has local number 1. A root tagged
          // "layout/activity_about_0" yields an ActivityAboutBindingImpl. A root tagged
          // "layout/activity_main_0" makes the next statement throw, with that tag in the message.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(bindingComponent, view);
          }
          // No case uses break, because each one either returns or throws, so control never falls
          // through into the next case.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCELLATION: {
          if ("layout/activity_account_cancellation_0".equals(tag)) {
            return new ActivityAccountCancellationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTESTATION: {
          if ("layout/activity_attestation_0".equals(tag)) {
            return new ActivityAttestationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_attestation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCTRAVEL: {
          if ("layout/activity_c_travel_0".equals(tag)) {
            return new ActivityCTravelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_c_travel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCVOTEDETAILS: {
          if ("layout/activity_c_vote_details_0".equals(tag)) {
            return new ActivityCVoteDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_c_vote_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHIER: {
          if ("layout/activity_cashier_0".equals(tag)) {
            return new ActivityCashierBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cashier is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTASK: {
          if ("layout/activity_in_task_0".equals(tag)) {
            return new ActivityInTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEDETAILS: {
          if ("layout/activity_invite_details_0".equals(tag)) {
            return new ActivityInviteDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGON: {
          if ("layout/activity_log_on_0".equals(tag)) {
            return new ActivityLogOnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_on is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMWEB: {
          if ("layout/activity_m_web_0".equals(tag)) {
            return new ActivityMWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_m_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMISSIONHALL: {
          if ("layout/activity_mission_hall_0".equals(tag)) {
            return new ActivityMissionHallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mission_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTRESULTS: {
          if ("layout/activity_payment_results_0".equals(tag)) {
            return new ActivityPaymentResultsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTSDETAILS: {
          if ("layout/activity_points_details_0".equals(tag)) {
            return new ActivityPointsDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_points_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYDETAILS: {
          if ("layout/activity_property_details_0".equals(tag)) {
            return new ActivityPropertyDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new ActivityTransferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDIT: {
          if ("layout/activity_user_edit_0".equals(tag)) {
            return new ActivityUserEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAREHOUSE: {
          if ("layout/activity_warehouse_0".equals(tag)) {
            return new ActivityWarehouseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_warehouse is invalid. Received: " + tag);
        }
        case  LAYOUT_ADTIMER: {
          if ("layout/ad_timer_0".equals(tag)) {
            return new AdTimerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVITY: {
          if ("layout/dialog_activity_0".equals(tag)) {
            return new DialogActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISCLAIMER: {
          if ("layout/dialog_disclaimer_0".equals(tag)) {
            return new DialogDisclaimerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICE: {
          if ("layout/dialog_notice_0".equals(tag)) {
            return new DialogNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYTIP: {
          if ("layout/dialog_privacy_tip_0".equals(tag)) {
            return new DialogPrivacyTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUOTA: {
          if ("layout/dialog_quota_0".equals(tag)) {
            return new DialogQuotaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quota is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUOTATASK: {
          if ("layout/dialog_quota_task_0".equals(tag)) {
            return new DialogQuotaTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quota_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESS: {
          if ("layout/fragment_business_0".equals(tag)) {
            return new FragmentBusinessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYTASKS: {
          if ("layout/fragment_daily_tasks_0".equals(tag)) {
            return new FragmentDailyTasksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWEB: {
          if ("layout/fragment_m_web_0".equals(tag)) {
            return new FragmentMWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_m_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTATASKS: {
          if ("layout/fragment_quota_tasks_0".equals(tag)) {
            return new FragmentQuotaTasksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quota_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEMPTIONTASK: {
          if ("layout/fragment_redemption_task_0".equals(tag)) {
            return new FragmentRedemptionTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redemption_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALUEADDEDTASKS: {
          if ("layout/fragment_value_added_tasks_0".equals(tag)) {
            return new FragmentValueAddedTasksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_value_added_tasks is invalid. Received: " + tag);
        }
        // include_title and include_title_transparent have separate cases and separate tags. Since
        // equals compares the whole string, a view tagged for one is rejected by the other even
        // though their names share a prefix.
        case  LAYOUT_INCLUDETITLE: {
          if ("layout/include_title_0".equals(tag)) {
            return new IncludeTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLETRANSPARENT: {
          if ("layout/include_title_transparent_0".equals(tag)) {
            return new IncludeTitleTransparentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_title_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYPASSWORDDIALOG: {
          if ("layout/pay_password_dialog_0".equals(tag)) {
            return new PayPasswordDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_password_dialog is invalid. Received: " + tag);
        }
        // INTERNAL_LAYOUT_ID_LOOKUP holds only the 41 constants above, and each of them has a case
        // here. So for a handled layout, the end of the switch is never reached even though the
        // switch has no default.
        case  LAYOUT_REWARDVIDEOACTIVITY: {
          if ("layout/reward_video_activity_0".equals(tag)) {
            return new RewardVideoActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reward_video_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to 0, which tells the caller that this mapper does not
    // handle that layout.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id. It returns 0 both for a null
   * tag and for a tag that is not in InnerLayoutIdLookup, so callers must treat 0 as "not found".
   * Example: "layout/dialog_tip_0" gives R.layout.dialog_tip, while "layout/dialog_tip_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return gives null its own result of 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, so a missing tag yields null. The check on the next line is
    // needed because unboxing that null directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root consists of several views. Only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local translation as in the single-view method. An unknown id maps to 0
    // and skips to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. If that tag is null, this throws before the switch
      // is reached.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For any of the 41 layouts whose first view is tagged, the method
      // therefore returns null, and none of these bindings is built through this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps binding-variable ids to their names for convertBrIdToString. The names appear in sorted
   * order after "_all" at id 0, and each id from 0 to 5 has exactly one name.
   */
  public static class InnerBrLookup {
    /**
     * Sized for the six entries put below. The table is public and static, so every caller shares
     * the same instance.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "mode");
      sKeys.put(3, "model");
      sKeys.put(4, "onClick");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Maps each root tag string to its layout resource id for getLayoutId. It is the inverse of the
   * tag checks in getDataBinder, so each string here must exactly match the string tested in that
   * layout's case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 41 matches the number of tags put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Every tag has the "layout/" prefix and the "_0" suffix, matching the strings that
      // getDataBinder compares against. For example, "layout/activity_about_0" maps to
      // R.layout.activity_about, whose local number is 1.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_cancellation_0", R.layout.activity_account_cancellation);
      sKeys.put("layout/activity_attestation_0", R.layout.activity_attestation);
      sKeys.put("layout/activity_balance_0", R.layout.activity_balance);
      sKeys.put("layout/activity_c_travel_0", R.layout.activity_c_travel);
      sKeys.put("layout/activity_c_vote_details_0", R.layout.activity_c_vote_details);
      sKeys.put("layout/activity_cashier_0", R.layout.activity_cashier);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_in_task_0", R.layout.activity_in_task);
      sKeys.put("layout/activity_invite_details_0", R.layout.activity_invite_details);
      sKeys.put("layout/activity_log_on_0", R.layout.activity_log_on);
      sKeys.put("layout/activity_m_web_0", R.layout.activity_m_web);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mission_hall_0", R.layout.activity_mission_hall);
      sKeys.put("layout/activity_payment_results_0", R.layout.activity_payment_results);
      sKeys.put("layout/activity_points_details_0", R.layout.activity_points_details);
      sKeys.put("layout/activity_property_details_0", R.layout.activity_property_details);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout/activity_user_edit_0", R.layout.activity_user_edit);
      sKeys.put("layout/activity_warehouse_0", R.layout.activity_warehouse);
      sKeys.put("layout/ad_timer_0", R.layout.ad_timer);
      sKeys.put("layout/dialog_activity_0", R.layout.dialog_activity);
      sKeys.put("layout/dialog_disclaimer_0", R.layout.dialog_disclaimer);
      sKeys.put("layout/dialog_notice_0", R.layout.dialog_notice);
      sKeys.put("layout/dialog_privacy_tip_0", R.layout.dialog_privacy_tip);
      sKeys.put("layout/dialog_quota_0", R.layout.dialog_quota);
      sKeys.put("layout/dialog_quota_task_0", R.layout.dialog_quota_task);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/fragment_business_0", R.layout.fragment_business);
      sKeys.put("layout/fragment_daily_tasks_0", R.layout.fragment_daily_tasks);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_m_web_0", R.layout.fragment_m_web);
      sKeys.put("layout/fragment_quota_tasks_0", R.layout.fragment_quota_tasks);
      sKeys.put("layout/fragment_redemption_task_0", R.layout.fragment_redemption_task);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/fragment_value_added_tasks_0", R.layout.fragment_value_added_tasks);
      sKeys.put("layout/include_title_0", R.layout.include_title);
      sKeys.put("layout/include_title_transparent_0", R.layout.include_title_transparent);
      sKeys.put("layout/pay_password_dialog_0", R.layout.pay_password_dialog);
      // This is the last of the 41 entries, matching the last constant, the last switch case and
      // the last INTERNAL_LAYOUT_ID_LOOKUP entry. A layout added later needs an entry at each of
      // those points.
      sKeys.put("layout/reward_video_activity_0", R.layout.reward_video_activity);
    }
  }
}
