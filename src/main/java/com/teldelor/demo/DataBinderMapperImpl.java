/*
 * Maps layout resource ids and view tags to the binding class that wraps an inflated view. A
 * static table turns each R.layout id into a dense internal id from 1 to 204; getDataBinder splits
 * those ids into blocks of 50 and passes the call to one of five switch methods, where each case
 * picks a binding class by the view's tag and picks the landscape class when the tag starts with
 * 'layout-land/'. getLayoutId and convertBrIdToString read two nested tables that are filled the
 * first time each is used, and collectDependencies returns two further mapper instances.
 */
package com.teldelor.demo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.databinding.ActivityBrandProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityContactsChatBindingImpl;
import com.teldelor.demo.databinding.ActivityMatchingListBindingImpl;
import com.teldelor.demo.databinding.EditScanLayoutBindingImpl;
import com.teldelor.demo.databinding.FragmentDocumentsListBindingImpl;
import com.teldelor.demo.databinding.FragmentLaunchLoginBindingImpl;
import com.teldelor.demo.databinding.FragmentSelectCalendarBindingImpl;
import com.teldelor.demo.databinding.LeadCaptureEditLayoutBindingImpl;
import com.teldelor.demo.databinding.SessionBasketDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.ActivitySessionProfileBindingImpl;
import com.teldelor.demo.databinding.FragmentMeetingWizardInfoBindingImpl;
import com.teldelor.demo.databinding.ActionButtonsBindingImpl;
import com.teldelor.demo.databinding.ActionButtonsBindingLandImpl;
import com.teldelor.demo.databinding.ActivityExhibitorProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityExternalLinkFromNotifyBindingImpl;
import com.teldelor.demo.databinding.ActivityFilterPresentBindingImpl;
import com.teldelor.demo.databinding.ActivityFloorPlanBindingImpl;
import com.teldelor.demo.databinding.ActivityFloorPlanFilterBindingImpl;
import com.teldelor.demo.databinding.ActivityLaunchBindingImpl;
import com.teldelor.demo.databinding.ActivityListMessagesBindingImpl;
import com.teldelor.demo.databinding.ActivityMainBindingImpl;
import com.teldelor.demo.databinding.ActivityMeetingRatingBindingImpl;
import com.teldelor.demo.databinding.ActivityMeetingWizardBindingImpl;
import com.teldelor.demo.databinding.ActivityNoteEditBindingImpl;
import com.teldelor.demo.databinding.ActivityPersonProfileV2BindingImpl;
import com.teldelor.demo.databinding.ActivityProductPrBindingImpl;
import com.teldelor.demo.databinding.ActivitySpeakerBindingImpl;
import com.teldelor.demo.databinding.ActivitySyncToCalendarBindingImpl;
import com.teldelor.demo.databinding.ActivitySynchronizationBindingImpl;
import com.teldelor.demo.databinding.ActivityWebBindingImpl;
import com.teldelor.demo.databinding.BadgeEmptyListItemBindingImpl;
import com.teldelor.demo.databinding.BadgeItemNameBindingImpl;
import com.teldelor.demo.databinding.BadgeItemPhotoBindingImpl;
import com.teldelor.demo.databinding.BadgeListItemBindingImpl;
import com.teldelor.demo.databinding.BarcodeCaptureBindingImpl;
import com.teldelor.demo.databinding.BarcodeCaptureBindingLandImpl;
import com.teldelor.demo.databinding.BenefitDocumentItemBindingImpl;
import com.teldelor.demo.databinding.BenefitItemBindingImpl;
import com.teldelor.demo.databinding.BenefitThirdItemBindingImpl;
import com.teldelor.demo.databinding.BenefitsSecondFragmentBindingImpl;
import com.teldelor.demo.databinding.BenefitsThirdFragmentBindingImpl;
import com.teldelor.demo.databinding.BottomSheetDialogScannedSortBindingImpl;
import com.teldelor.demo.databinding.BrandListItemBindingImpl;
import com.teldelor.demo.databinding.ChatContactItemBindingImpl;
import com.teldelor.demo.databinding.ChatListItemDataBindingImpl;
import com.teldelor.demo.databinding.ConnectionBigButtonBindingImpl;
import com.teldelor.demo.databinding.ContactDetailsListItemBindingImpl;
import com.teldelor.demo.databinding.ContactLayoutBindingImpl;
import com.teldelor.demo.databinding.ContactsDetailsCategoriesBindingImpl;
import com.teldelor.demo.databinding.ContactsDetailsItemRateBindingImpl;
import com.teldelor.demo.databinding.ContentItemListBindingImpl;
import com.teldelor.demo.databinding.CreateGroupChatContactListItemBindingImpl;
import com.teldelor.demo.databinding.CustomInfoItemBindingImpl;
import com.teldelor.demo.databinding.DetailMenuBindingImpl;
import com.teldelor.demo.databinding.DialogCancelRegistrationBindingImpl;
import com.teldelor.demo.databinding.DialogChangeBmMessageLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogChangePasswordLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogChangePhotoLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogCheckboxGroupBindingImpl;
import com.teldelor.demo.databinding.DialogCreateGroupChatBindingImpl;
import com.teldelor.demo.databinding.DialogDeleteAccountBindingImpl;
import com.teldelor.demo.databinding.DialogDeleteChatBindingImpl;
import com.teldelor.demo.databinding.DialogDownloadConfirmBindingImpl;
import com.teldelor.demo.databinding.DialogErrorLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogLeaveChatBindingImpl;
import com.teldelor.demo.databinding.DialogParticipantsActionBindingImpl;
import com.teldelor.demo.databinding.DialogSelectCategoryBindingImpl;
import com.teldelor.demo.databinding.DialogSelectMeetingTypeBindingImpl;
import com.teldelor.demo.databinding.DialogUserBadgeRoleSelectorBindingImpl;
import com.teldelor.demo.databinding.DocumentListItemBindingImpl;
import com.teldelor.demo.databinding.DrawerHeaderItemBindingImpl;
import com.teldelor.demo.databinding.DrawerItemBindingImpl;
import com.teldelor.demo.databinding.FragmentAboutAppBindingImpl;
import com.teldelor.demo.databinding.FragmentAboutAppBindingLandImpl;
import com.teldelor.demo.databinding.FragmentBannerBindingImpl;
import com.teldelor.demo.databinding.FragmentBottomSheetMenuBindingImpl;
import com.teldelor.demo.databinding.FragmentExhibitorHeaderBindingImpl;
import com.teldelor.demo.databinding.FragmentExhibitorHeaderBindingLandImpl;
import com.teldelor.demo.databinding.FragmentFilterPresenterBindingImpl;
import com.teldelor.demo.databinding.FragmentFilterableBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlaceDetailsBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlanExhibitorSearchBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlanRenlevexBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlanStandardBindingImpl;
import com.teldelor.demo.databinding.FragmentFlorplanSelectStandBindingImpl;
import com.teldelor.demo.databinding.FragmentInfoPageBindingImpl;
import com.teldelor.demo.databinding.FragmentLaunchAuthBindingImpl;
import com.teldelor.demo.databinding.FragmentLoginExternalBindingImpl;
import com.teldelor.demo.databinding.FragmentMainMenuBindingImpl;
import com.teldelor.demo.databinding.FragmentMapsIndoorBindingImpl;
import com.teldelor.demo.databinding.FragmentMapsNavigationBindingImpl;
import com.teldelor.demo.databinding.FragmentMeetingWizardScheduleBindingImpl;
import com.teldelor.demo.databinding.FragmentMeetingWizardTablesBindingImpl;
import com.teldelor.demo.databinding.FragmentMenuBottomBindingImpl;
import com.teldelor.demo.databinding.FragmentMessagesListBindingImpl;
import com.teldelor.demo.databinding.FragmentMyProfileBindingImpl;
import com.teldelor.demo.databinding.FragmentNotificationListBindingImpl;
import com.teldelor.demo.databinding.FragmentOndemandListBindingImpl;
import com.teldelor.demo.databinding.FragmentPersonCategoriesBindingImpl;
import com.teldelor.demo.databinding.FragmentProfileCompanyBindingImpl;
import com.teldelor.demo.databinding.FragmentProfileExhibitorShortBindingImpl;
import com.teldelor.demo.databinding.FragmentRecommendationsBindingImpl;
import com.teldelor.demo.databinding.FragmentRouteLegBindingImpl;
import com.teldelor.demo.databinding.FragmentScannedPagerFiltersBindingImpl;
import com.teldelor.demo.databinding.FragmentScheduleListBindingImpl;
import com.teldelor.demo.databinding.FragmentSelectAccountBindingImpl;
import com.teldelor.demo.databinding.FragmentSyncCalendarNoSuccessBindingImpl;
import com.teldelor.demo.databinding.FragmentSyncCalendarNoSuccessBindingLandImpl;
import com.teldelor.demo.databinding.FragmentSyncCalendarResultBindingImpl;
import com.teldelor.demo.databinding.FragmentSyncCalendarSuccessBindingImpl;
import com.teldelor.demo.databinding.FragmentSyncCalendarSuccessBindingLandImpl;
import com.teldelor.demo.databinding.FragmentTinderSwipeBindingImpl;
import com.teldelor.demo.databinding.FragmentTinderSwipeBindingLandImpl;
import com.teldelor.demo.databinding.FragmentUserBadgeBindingImpl;
import com.teldelor.demo.databinding.FragmentUserBadgeBindingLandImpl;
import com.teldelor.demo.databinding.FragmentVideoEmbedBindingImpl;
import com.teldelor.demo.databinding.FragmentWebPageBindingImpl;
import com.teldelor.demo.databinding.FragmentWebSwipeBindingImpl;
import com.teldelor.demo.databinding.GroupChatMessageItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatMessageOwnItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatParticipantItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatParticipantsFragmentBindingImpl;
import com.teldelor.demo.databinding.GroupChatParticipantsHeaderItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatSystemMessageItemBindingImpl;
import com.teldelor.demo.databinding.ItemCalendarBindingImpl;
import com.teldelor.demo.databinding.ItemDialogScannedSortBindingImpl;
import com.teldelor.demo.databinding.ItemExhibitorTitleBindingImpl;
import com.teldelor.demo.databinding.ItemHallPlanBindingImpl;
import com.teldelor.demo.databinding.LeadCapturePreviewLayoutBindingImpl;
import com.teldelor.demo.databinding.ListItemCheckableBindingImpl;
import com.teldelor.demo.databinding.ListItemExhibitorBindingImpl;
import com.teldelor.demo.databinding.ListItemExhibitorSearchBindingImpl;
import com.teldelor.demo.databinding.LocationTagItemBindingImpl;
import com.teldelor.demo.databinding.LoginActivityBindingImpl;
import com.teldelor.demo.databinding.MatchingListItemBindingImpl;
import com.teldelor.demo.databinding.MatchingProposedItemBindingImpl;
import com.teldelor.demo.databinding.MeetinMemberCheckableListitemBindingImpl;
import com.teldelor.demo.databinding.MeetingContentListitemBindingImpl;
import com.teldelor.demo.databinding.MeetingListDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.MeetingProductListitemBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFeedbackBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldCheckboxBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldDateBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldFileBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldGroupCheckboxBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldGroupContainerBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldGroupRadioBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldSelectMultiBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldTextBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldTextAreaBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldTextDropdownBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldTextEditBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFieldToggleBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingFileBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingLikeBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingsItemListBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestDayCardItemBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeCardItemBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeCardItemBindingLandImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeContainerBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeRowItemBindingImpl;
import com.teldelor.demo.databinding.MeetingWizardTableItemBindingImpl;
import com.teldelor.demo.databinding.MenuBarItemBindingImpl;
import com.teldelor.demo.databinding.MenuListDividerBindingImpl;
import com.teldelor.demo.databinding.MessagesListItemBindingImpl;
import com.teldelor.demo.databinding.ModalBottomSheetSyncToCalendarBindingImpl;
import com.teldelor.demo.databinding.NotificationListHeaderBindingImpl;
import com.teldelor.demo.databinding.NotificationListItemBindingImpl;
import com.teldelor.demo.databinding.NotificationWithBarCodeListItemBindingImpl;
import com.teldelor.demo.databinding.PdfFullImageItemBindingImpl;
import com.teldelor.demo.databinding.PdfPreviewDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.PdfPreviewDialogLayoutBindingLandImpl;
import com.teldelor.demo.databinding.PdfPreviewListItemBindingImpl;
import com.teldelor.demo.databinding.PersonChildListItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoCategoriesListItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoMatchmakingItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoSocialsItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoSocialsItemBindingLandImpl;
import com.teldelor.demo.databinding.PersonInfoTextItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoTextItemBindingLandImpl;
import com.teldelor.demo.databinding.PersonInfoWebItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoWebItemBindingLandImpl;
import com.teldelor.demo.databinding.PersonItemFlexboxLayoutBindingImpl;
import com.teldelor.demo.databinding.PersonListItemBindingImpl;
import com.teldelor.demo.databinding.PersonListItemShortBindingImpl;
import com.teldelor.demo.databinding.PersonProfileHeaderBindingImpl;
import com.teldelor.demo.databinding.PersonProfileHeaderBindingLandImpl;
import com.teldelor.demo.databinding.PersonProfileInfoLayoutBindingImpl;
import com.teldelor.demo.databinding.PopupMenuBindingImpl;
import com.teldelor.demo.databinding.ProductsLeadFragmentBindingImpl;
import com.teldelor.demo.databinding.ProductsListItemNewBindingImpl;
import com.teldelor.demo.databinding.ProductsListItemShortBindingImpl;
import com.teldelor.demo.databinding.ProductsListItemSimpleBindingImpl;
import com.teldelor.demo.databinding.ProfileMatchmakingItemBindingImpl;
import com.teldelor.demo.databinding.RecommendationExhibitorItemBindingImpl;
import com.teldelor.demo.databinding.ScannedMeListItemBindingImpl;
import com.teldelor.demo.databinding.ScheduleHourRowBindingImpl;
import com.teldelor.demo.databinding.ScheduleLayoutBindingImpl;
import com.teldelor.demo.databinding.ScheduleMeetingItemListBindingImpl;
import com.teldelor.demo.databinding.ScheduleMeetingItemListSmallBindingImpl;
import com.teldelor.demo.databinding.ScheduleMinuteItemBindingImpl;
import com.teldelor.demo.databinding.ScheduleSessionItemListBindingImpl;
import com.teldelor.demo.databinding.ScheduleSessionItemListSmallBindingImpl;
import com.teldelor.demo.databinding.ScheduleTrackHeaderBindingImpl;
import com.teldelor.demo.databinding.SessionItemListBindingImpl;
import com.teldelor.demo.databinding.SessionItemListBindingLandImpl;
import com.teldelor.demo.databinding.SessionItemListShortBindingImpl;
import com.teldelor.demo.databinding.SessionOndemandItemBindingImpl;
import com.teldelor.demo.databinding.SessionRateDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.SocialButtonsBindingImpl;
import com.teldelor.demo.databinding.SocialItemBindingImpl;
import com.teldelor.demo.databinding.SocialTwitterItemBindingImpl;
import com.teldelor.demo.databinding.SpinnerCheckboxDropdownBindingImpl;
import com.teldelor.demo.databinding.SplashVideoFragmentBindingImpl;
import com.teldelor.demo.databinding.StarContainerBindingImpl;
import com.teldelor.demo.databinding.TagSubjectItemBindingImpl;
import com.teldelor.demo.databinding.TextInputGroupBindingImpl;
import com.teldelor.demo.databinding.ThreeIconsBindingImpl;
import com.teldelor.demo.databinding.ThreeIconsBindingLandImpl;
import com.teldelor.demo.databinding.VideoExoFragmentBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getDataBinder's block split relies on how the LAYOUT_ constants are numbered: ids start at 1,
 * are unique, and each one must have its case in the method whose range covers it: 1 to 50, 51 to
 * 100, 101 to 150, 151 to 200, or 201 to 204.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because the lookup table answers 0 for an unknown layout; id 1
   * falls in block (1 - 1) / 50 = 0, and its case checks both a portrait and a landscape tag.
   */
  private static final int LAYOUT_ACTIONBUTTONS = 1;
  /**
   * Ids 1 to 193 follow the alphabetical order of the layout names; id 2 sits in block 0 with
   * every id up to 50.
   */
  private static final int LAYOUT_ACTIVITYEXHIBITORPROFILE = 2;
  private static final int LAYOUT_ACTIVITYEXTERNALLINKFROMNOTIFY = 3;
  private static final int LAYOUT_ACTIVITYFILTERPRESENT = 4;
  private static final int LAYOUT_ACTIVITYFLOORPLAN = 5;
  private static final int LAYOUT_ACTIVITYFLOORPLANFILTER = 6;
  /**
   * Id 7: (7 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it, and only the portrait tag is
   * accepted for this layout.
   */
  private static final int LAYOUT_ACTIVITYLAUNCH = 7;
  private static final int LAYOUT_ACTIVITYLISTMESSAGES = 8;
  private static final int LAYOUT_ACTIVITYMAIN = 9;
  private static final int LAYOUT_ACTIVITYMEETINGRATING = 10;
  private static final int LAYOUT_ACTIVITYMEETINGWIZARD = 11;
  private static final int LAYOUT_ACTIVITYNOTEEDIT = 12;
  /**
   * Id 13; the name keeps the 'v2' of activity_person_profile_v2, and the tag string is matched
   * with that suffix in full.
   */
  private static final int LAYOUT_ACTIVITYPERSONPROFILEV2 = 13;
  private static final int LAYOUT_ACTIVITYPRODUCTPR = 14;
  private static final int LAYOUT_ACTIVITYSPEAKER = 15;
  private static final int LAYOUT_ACTIVITYSYNCTOCALENDAR = 16;
  private static final int LAYOUT_ACTIVITYSYNCHRONIZATION = 17;
  /**
   * Id 18 ends the alphabetical run of activity_ layouts; activity_brand_profile,
   * activity_contacts_chat, activity_matching_list and activity_session_profile carry 194, 195,
   * 196 and 203 instead, after the run.
   */
  private static final int LAYOUT_ACTIVITYWEB = 18;
  /**
   * Id 19 begins the badge_ layouts, which run to 22 and stay in block 0.
   */
  private static final int LAYOUT_BADGEEMPTYLISTITEM = 19;
  private static final int LAYOUT_BADGEITEMNAME = 20;
  private static final int LAYOUT_BADGEITEMPHOTO = 21;
  private static final int LAYOUT_BADGELISTITEM = 22;
  /**
   * Id 23, block (23 - 1) / 50 = 0; barcode_capture has a landscape binding, so its case accepts
   * two tags and the tag table holds two keys for its one resource id.
   */
  private static final int LAYOUT_BARCODECAPTURE = 23;
  private static final int LAYOUT_BENEFITDOCUMENTITEM = 24;
  private static final int LAYOUT_BENEFITITEM = 25;
  private static final int LAYOUT_BENEFITTHIRDITEM = 26;
  private static final int LAYOUT_BENEFITSSECONDFRAGMENT = 27;
  private static final int LAYOUT_BENEFITSTHIRDFRAGMENT = 28;
  private static final int LAYOUT_BOTTOMSHEETDIALOGSCANNEDSORT = 29;
  private static final int LAYOUT_BRANDLISTITEM = 30;
  private static final int LAYOUT_CHATCONTACTITEM = 31;
  private static final int LAYOUT_CHATLISTITEMDATA = 32;
  private static final int LAYOUT_CONNECTIONBIGBUTTON = 33;
  private static final int LAYOUT_CONTACTDETAILSLISTITEM = 34;
  private static final int LAYOUT_CONTACTLAYOUT = 35;
  private static final int LAYOUT_CONTACTSDETAILSCATEGORIES = 36;
  private static final int LAYOUT_CONTACTSDETAILSITEMRATE = 37;
  private static final int LAYOUT_CONTENTITEMLIST = 38;
  private static final int LAYOUT_CREATEGROUPCHATCONTACTLISTITEM = 39;
  private static final int LAYOUT_CUSTOMINFOITEM = 40;
  /**
   * Id 41, block (41 - 1) / 50 = 0; the dialog_ layouts that follow run from 42 across the block
   * edge to 56.
   */
  private static final int LAYOUT_DETAILMENU = 41;
  private static final int LAYOUT_DIALOGCANCELREGISTRATION = 42;
  private static final int LAYOUT_DIALOGCHANGEBMMESSAGELAYOUT = 43;
  private static final int LAYOUT_DIALOGCHANGEPASSWORDLAYOUT = 44;
  private static final int LAYOUT_DIALOGCHANGEPHOTOLAYOUT = 45;
  private static final int LAYOUT_DIALOGCHECKBOXGROUP = 46;
  private static final int LAYOUT_DIALOGCREATEGROUPCHAT = 47;
  private static final int LAYOUT_DIALOGDELETEACCOUNT = 48;
  /**
   * Id 49, one below the block edge: (49 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGDELETECHAT = 49;
  /**
   * Last id of block 0: (50 - 1) / 50 = 0. Without the -1 in getDataBinder, 50 / 50 = 1 would send
   * it to internalGetViewDataBinding1, which has no case for it, and null would come back.
   */
  private static final int LAYOUT_DIALOGDOWNLOADCONFIRM = 50;
  /**
   * First id of block 1: (51 - 1) / 50 = 1, so internalGetViewDataBinding1 holds its case.
   */
  private static final int LAYOUT_DIALOGERRORLAYOUT = 51;
  private static final int LAYOUT_DIALOGLEAVECHAT = 52;
  private static final int LAYOUT_DIALOGPARTICIPANTSACTION = 53;
  private static final int LAYOUT_DIALOGSELECTCATEGORY = 54;
  private static final int LAYOUT_DIALOGSELECTMEETINGTYPE = 55;
  /**
   * Id 56, the last dialog_ id; (56 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGUSERBADGEROLESELECTOR = 56;
  private static final int LAYOUT_DOCUMENTLISTITEM = 57;
  private static final int LAYOUT_DRAWERHEADERITEM = 58;
  private static final int LAYOUT_DRAWERITEM = 59;
  /**
   * Id 60, block (60 - 1) / 50 = 1; fragment_about_app has a landscape binding, and both of its
   * tags resolve to this one id through the layout table.
   */
  private static final int LAYOUT_FRAGMENTABOUTAPP = 60;
  private static final int LAYOUT_FRAGMENTBANNER = 61;
  private static final int LAYOUT_FRAGMENTBOTTOMSHEETMENU = 62;
  /**
   * Id 63, another block-1 layout whose case accepts a landscape tag besides the portrait one.
   */
  private static final int LAYOUT_FRAGMENTEXHIBITORHEADER = 63;
  private static final int LAYOUT_FRAGMENTFILTERPRESENTER = 64;
  private static final int LAYOUT_FRAGMENTFILTERABLE = 65;
  private static final int LAYOUT_FRAGMENTFLOORPLACEDETAILS = 66;
  private static final int LAYOUT_FRAGMENTFLOORPLANEXHIBITORSEARCH = 67;
  private static final int LAYOUT_FRAGMENTFLOORPLANRENLEVEX = 68;
  private static final int LAYOUT_FRAGMENTFLOORPLANSTANDARD = 69;
  private static final int LAYOUT_FRAGMENTFLORPLANSELECTSTAND = 70;
  private static final int LAYOUT_FRAGMENTINFOPAGE = 71;
  private static final int LAYOUT_FRAGMENTLAUNCHAUTH = 72;
  private static final int LAYOUT_FRAGMENTLOGINEXTERNAL = 73;
  private static final int LAYOUT_FRAGMENTMAINMENU = 74;
  private static final int LAYOUT_FRAGMENTMAPSINDOOR = 75;
  private static final int LAYOUT_FRAGMENTMAPSNAVIGATION = 76;
  private static final int LAYOUT_FRAGMENTMEETINGWIZARDSCHEDULE = 77;
  private static final int LAYOUT_FRAGMENTMEETINGWIZARDTABLES = 78;
  private static final int LAYOUT_FRAGMENTMENUBOTTOM = 79;
  private static final int LAYOUT_FRAGMENTMESSAGESLIST = 80;
  private static final int LAYOUT_FRAGMENTMYPROFILE = 81;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 82;
  private static final int LAYOUT_FRAGMENTONDEMANDLIST = 83;
  private static final int LAYOUT_FRAGMENTPERSONCATEGORIES = 84;
  private static final int LAYOUT_FRAGMENTPROFILECOMPANY = 85;
  private static final int LAYOUT_FRAGMENTPROFILEEXHIBITORSHORT = 86;
  private static final int LAYOUT_FRAGMENTRECOMMENDATIONS = 87;
  private static final int LAYOUT_FRAGMENTROUTELEG = 88;
  private static final int LAYOUT_FRAGMENTSCANNEDPAGERFILTERS = 89;
  private static final int LAYOUT_FRAGMENTSCHEDULELIST = 90;
  private static final int LAYOUT_FRAGMENTSELECTACCOUNT = 91;
  /**
   * Id 92 has a landscape binding; the next few ids alternate, with 93 single-tag and 94, 95 and
   * 96 again two-tag.
   */
  private static final int LAYOUT_FRAGMENTSYNCCALENDARNOSUCCESS = 92;
  /**
   * Id 93 sits between two ids with landscape bindings, yet its own case accepts only the portrait
   * tag.
   */
  private static final int LAYOUT_FRAGMENTSYNCCALENDARRESULT = 93;
  /**
   * Id 94, two tags, block (94 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSYNCCALENDARSUCCESS = 94;
  /**
   * Id 95, two tags in its case.
   */
  private static final int LAYOUT_FRAGMENTTINDERSWIPE = 95;
  /**
   * Id 96, the last layout with a landscape binding in block 1.
   */
  private static final int LAYOUT_FRAGMENTUSERBADGE = 96;
  private static final int LAYOUT_FRAGMENTVIDEOEMBED = 97;
  private static final int LAYOUT_FRAGMENTWEBPAGE = 98;
  private static final int LAYOUT_FRAGMENTWEBSWIPE = 99;
  /**
   * Last id of block 1: (100 - 1) / 50 = 1; the next id, 101, is the first built by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_GROUPCHATMESSAGEITEM = 100;
  /**
   * Id 101: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_GROUPCHATMESSAGEOWNITEM = 101;
  private static final int LAYOUT_GROUPCHATPARTICIPANTITEM = 102;
  private static final int LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT = 103;
  private static final int LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM = 104;
  private static final int LAYOUT_GROUPCHATSYSTEMMESSAGEITEM = 105;
  private static final int LAYOUT_ITEMCALENDAR = 106;
  private static final int LAYOUT_ITEMDIALOGSCANNEDSORT = 107;
  private static final int LAYOUT_ITEMEXHIBITORTITLE = 108;
  private static final int LAYOUT_ITEMHALLPLAN = 109;
  private static final int LAYOUT_LEADCAPTUREPREVIEWLAYOUT = 110;
  private static final int LAYOUT_LISTITEMCHECKABLE = 111;
  private static final int LAYOUT_LISTITEMEXHIBITOR = 112;
  private static final int LAYOUT_LISTITEMEXHIBITORSEARCH = 113;
  private static final int LAYOUT_LOCATIONTAGITEM = 114;
  private static final int LAYOUT_LOGINACTIVITY = 115;
  private static final int LAYOUT_MATCHINGLISTITEM = 116;
  private static final int LAYOUT_MATCHINGPROPOSEDITEM = 117;
  private static final int LAYOUT_MEETINMEMBERCHECKABLELISTITEM = 118;
  private static final int LAYOUT_MEETINGCONTENTLISTITEM = 119;
  private static final int LAYOUT_MEETINGLISTDIALOGLAYOUT = 120;
  private static final int LAYOUT_MEETINGPRODUCTLISTITEM = 121;
  /**
   * Ids 122 to 137 cover the meeting_rating_ layouts, all with one tag each, in block (122 - 1) /
   * 50 = 2.
   */
  private static final int LAYOUT_MEETINGRATINGFEEDBACK = 122;
  private static final int LAYOUT_MEETINGRATINGFIELDCHECKBOX = 123;
  private static final int LAYOUT_MEETINGRATINGFIELDDATE = 124;
  private static final int LAYOUT_MEETINGRATINGFIELDFILE = 125;
  private static final int LAYOUT_MEETINGRATINGFIELDGROUPCHECKBOX = 126;
  private static final int LAYOUT_MEETINGRATINGFIELDGROUPCONTAINER = 127;
  private static final int LAYOUT_MEETINGRATINGFIELDGROUPRADIO = 128;
  private static final int LAYOUT_MEETINGRATINGFIELDSELECTMULTI = 129;
  private static final int LAYOUT_MEETINGRATINGFIELDTEXT = 130;
  private static final int LAYOUT_MEETINGRATINGFIELDTEXTAREA = 131;
  private static final int LAYOUT_MEETINGRATINGFIELDTEXTDROPDOWN = 132;
  private static final int LAYOUT_MEETINGRATINGFIELDTEXTEDIT = 133;
  private static final int LAYOUT_MEETINGRATINGFIELDTOGGLE = 134;
  private static final int LAYOUT_MEETINGRATINGFILE = 135;
  private static final int LAYOUT_MEETINGRATINGLIKE = 136;
  private static final int LAYOUT_MEETINGRATINGSITEMLIST = 137;
  private static final int LAYOUT_MEETINGREQUESTDAYCARDITEM = 138;
  /**
   * Id 139, the only layout in block 2 whose case accepts a landscape tag.
   */
  private static final int LAYOUT_MEETINGREQUESTTIMECARDITEM = 139;
  private static final int LAYOUT_MEETINGREQUESTTIMECONTAINER = 140;
  private static final int LAYOUT_MEETINGREQUESTTIMEROWITEM = 141;
  private static final int LAYOUT_MEETINGWIZARDTABLEITEM = 142;
  private static final int LAYOUT_MENUBARITEM = 143;
  private static final int LAYOUT_MENULISTDIVIDER = 144;
  private static final int LAYOUT_MESSAGESLISTITEM = 145;
  private static final int LAYOUT_MODALBOTTOMSHEETSYNCTOCALENDAR = 146;
  private static final int LAYOUT_NOTIFICATIONLISTHEADER = 147;
  private static final int LAYOUT_NOTIFICATIONLISTITEM = 148;
  private static final int LAYOUT_NOTIFICATIONWITHBARCODELISTITEM = 149;
  /**
   * Last id of block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_PDFFULLIMAGEITEM = 150;
  /**
   * First id of block 3: (151 - 1) / 50 = 3, and a layout with a landscape binding.
   */
  private static final int LAYOUT_PDFPREVIEWDIALOGLAYOUT = 151;
  private static final int LAYOUT_PDFPREVIEWLISTITEM = 152;
  private static final int LAYOUT_PERSONCHILDLISTITEM = 153;
  private static final int LAYOUT_PERSONINFOCATEGORIESLISTITEM = 154;
  private static final int LAYOUT_PERSONINFOMATCHMAKINGITEM = 155;
  /**
   * Ids 156, 157 and 158 are three person_info_ layouts that each have a landscape binding.
   */
  private static final int LAYOUT_PERSONINFOSOCIALSITEM = 156;
  /**
   * Id 157, two tags.
   */
  private static final int LAYOUT_PERSONINFOTEXTITEM = 157;
  /**
   * Id 158, two tags.
   */
  private static final int LAYOUT_PERSONINFOWEBITEM = 158;
  private static final int LAYOUT_PERSONITEMFLEXBOXLAYOUT = 159;
  private static final int LAYOUT_PERSONLISTITEM = 160;
  private static final int LAYOUT_PERSONLISTITEMSHORT = 161;
  /**
   * Id 162 has a landscape binding; the layout at 163 does not.
   */
  private static final int LAYOUT_PERSONPROFILEHEADER = 162;
  private static final int LAYOUT_PERSONPROFILEINFOLAYOUT = 163;
  private static final int LAYOUT_POPUPMENU = 164;
  private static final int LAYOUT_PRODUCTSLEADFRAGMENT = 165;
  private static final int LAYOUT_PRODUCTSLISTITEMNEW = 166;
  private static final int LAYOUT_PRODUCTSLISTITEMSHORT = 167;
  private static final int LAYOUT_PRODUCTSLISTITEMSIMPLE = 168;
  private static final int LAYOUT_PROFILEMATCHMAKINGITEM = 169;
  private static final int LAYOUT_RECOMMENDATIONEXHIBITORITEM = 170;
  private static final int LAYOUT_SCANNEDMELISTITEM = 171;
  private static final int LAYOUT_SCHEDULEHOURROW = 172;
  private static final int LAYOUT_SCHEDULELAYOUT = 173;
  private static final int LAYOUT_SCHEDULEMEETINGITEMLIST = 174;
  private static final int LAYOUT_SCHEDULEMEETINGITEMLISTSMALL = 175;
  private static final int LAYOUT_SCHEDULEMINUTEITEM = 176;
  private static final int LAYOUT_SCHEDULESESSIONITEMLIST = 177;
  private static final int LAYOUT_SCHEDULESESSIONITEMLISTSMALL = 178;
  private static final int LAYOUT_SCHEDULETRACKHEADER = 179;
  /**
   * Id 180 has a landscape binding, while 181, its short variant, does not.
   */
  private static final int LAYOUT_SESSIONITEMLIST = 180;
  private static final int LAYOUT_SESSIONITEMLISTSHORT = 181;
  private static final int LAYOUT_SESSIONONDEMANDITEM = 182;
  private static final int LAYOUT_SESSIONRATEDIALOGLAYOUT = 183;
  private static final int LAYOUT_SOCIALBUTTONS = 184;
  private static final int LAYOUT_SOCIALITEM = 185;
  private static final int LAYOUT_SOCIALTWITTERITEM = 186;
  private static final int LAYOUT_SPINNERCHECKBOXDROPDOWN = 187;
  private static final int LAYOUT_SPLASHVIDEOFRAGMENT = 188;
  private static final int LAYOUT_STARCONTAINER = 189;
  private static final int LAYOUT_TAGSUBJECTITEM = 190;
  private static final int LAYOUT_TEXTINPUTGROUP = 191;
  /**
   * Id 192, the last layout here with a landscape binding.
   */
  private static final int LAYOUT_THREEICONS = 192;
  /**
   * Id 193 ends the alphabetical run; the ids after it do not follow name order.
   */
  private static final int LAYOUT_VIDEOEXOFRAGMENT = 193;
  /**
   * Id 194 is the first id after the alphabetical run; (194 - 1) / 50 = 3 still places it in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ACTIVITYBRANDPROFILE = 194;
  private static final int LAYOUT_ACTIVITYCONTACTSCHAT = 195;
  private static final int LAYOUT_ACTIVITYMATCHINGLIST = 196;
  private static final int LAYOUT_EDITSCANLAYOUT = 197;
  private static final int LAYOUT_FRAGMENTDOCUMENTSLIST = 198;
  private static final int LAYOUT_FRAGMENTLAUNCHLOGIN = 199;
  /**
   * Last id of block 3: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTSELECTCALENDAR = 200;
  /**
   * First id of block 4: (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_LEADCAPTUREEDITLAYOUT = 201;
  private static final int LAYOUT_SESSIONBASKETDIALOGLAYOUT = 202;
  private static final int LAYOUT_ACTIVITYSESSIONPROFILE = 203;
  /**
   * Highest id: (204 - 1) / 50 = 4. Block 4 has room up to 250; id 251 would give index 5, which
   * getDataBinder's switch does not handle, so it would return null.
   */
  private static final int LAYOUT_FRAGMENTMEETINGWIZARDINFO = 204;

  /**
   * Holds one entry per layout, 204 in all. SparseIntArray.get answers 0 for a key it lacks, and
   * no internal id is 0, so a 0 from it tells getDataBinder that this mapper does not handle the
   * layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(204);

  static {
    // Keys are R.layout resource ids, which are large and scattered; values are the dense ids 1 to
    // 204 that the block split and the switch methods use. action_buttons gets one entry even with
    // portrait and landscape copies, since both share this resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.action_buttons, LAYOUT_ACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_exhibitor_profile, LAYOUT_ACTIVITYEXHIBITORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_external_link_from_notify, LAYOUT_ACTIVITYEXTERNALLINKFROMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_filter_present, LAYOUT_ACTIVITYFILTERPRESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_floor_plan, LAYOUT_ACTIVITYFLOORPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_floor_plan_filter, LAYOUT_ACTIVITYFLOORPLANFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_list_messages, LAYOUT_ACTIVITYLISTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_meeting_rating, LAYOUT_ACTIVITYMEETINGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_meeting_wizard, LAYOUT_ACTIVITYMEETINGWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_note_edit, LAYOUT_ACTIVITYNOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_person_profile_v2, LAYOUT_ACTIVITYPERSONPROFILEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_product_pr, LAYOUT_ACTIVITYPRODUCTPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_speaker, LAYOUT_ACTIVITYSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_sync_to_calendar, LAYOUT_ACTIVITYSYNCTOCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_synchronization, LAYOUT_ACTIVITYSYNCHRONIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.badge_empty_list_item, LAYOUT_BADGEEMPTYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.badge_item_name, LAYOUT_BADGEITEMNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.badge_item_photo, LAYOUT_BADGEITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.badge_list_item, LAYOUT_BADGELISTITEM);
    // barcode_capture maps to 23; which of its two binding classes gets built is decided by the
    // view's tag, not by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.barcode_capture, LAYOUT_BARCODECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.benefit_document_item, LAYOUT_BENEFITDOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.benefit_item, LAYOUT_BENEFITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.benefit_third_item, LAYOUT_BENEFITTHIRDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.benefits_second_fragment, LAYOUT_BENEFITSSECONDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.benefits_third_fragment, LAYOUT_BENEFITSTHIRDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.bottom_sheet_dialog_scanned_sort, LAYOUT_BOTTOMSHEETDIALOGSCANNEDSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.brand_list_item, LAYOUT_BRANDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.chat_contact_item, LAYOUT_CHATCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.chat_list_item_data, LAYOUT_CHATLISTITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.connection_big_button, LAYOUT_CONNECTIONBIGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.contact_details_list_item, LAYOUT_CONTACTDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.contact_layout, LAYOUT_CONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.contacts_details_categories, LAYOUT_CONTACTSDETAILSCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.contacts_details_item_rate, LAYOUT_CONTACTSDETAILSITEMRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.content_item_list, LAYOUT_CONTENTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.create_group_chat_contact_list_item, LAYOUT_CREATEGROUPCHATCONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.custom_info_item, LAYOUT_CUSTOMINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.detail_menu, LAYOUT_DETAILMENU);
    // dialog_cancel_registration maps to 42; the dialog_ entries from here span ids 42 to 56,
    // split across the first two switch methods at the 50 boundary.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_cancel_registration, LAYOUT_DIALOGCANCELREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_change_bm_message_layout, LAYOUT_DIALOGCHANGEBMMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_change_password_layout, LAYOUT_DIALOGCHANGEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_change_photo_layout, LAYOUT_DIALOGCHANGEPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_checkbox_group, LAYOUT_DIALOGCHECKBOXGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_create_group_chat, LAYOUT_DIALOGCREATEGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_delete_chat, LAYOUT_DIALOGDELETECHAT);
    // dialog_download_confirm maps to 50, the last id internalGetViewDataBinding0 handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_download_confirm, LAYOUT_DIALOGDOWNLOADCONFIRM);
    // dialog_error_layout maps to 51, so its binding is built in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_error_layout, LAYOUT_DIALOGERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_leave_chat, LAYOUT_DIALOGLEAVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_participants_action, LAYOUT_DIALOGPARTICIPANTSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_select_category, LAYOUT_DIALOGSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_select_meeting_type, LAYOUT_DIALOGSELECTMEETINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.dialog_user_badge_role_selector, LAYOUT_DIALOGUSERBADGEROLESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.document_list_item, LAYOUT_DOCUMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.drawer_header_item, LAYOUT_DRAWERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.drawer_item, LAYOUT_DRAWERITEM);
    // fragment_about_app maps to 60 for both its tag forms, which getLayoutId turns into this same
    // resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_banner, LAYOUT_FRAGMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_bottom_sheet_menu, LAYOUT_FRAGMENTBOTTOMSHEETMENU);
    // fragment_exhibitor_header maps to 63; its landscape copy needs no separate entry here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_exhibitor_header, LAYOUT_FRAGMENTEXHIBITORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_filter_presenter, LAYOUT_FRAGMENTFILTERPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_filterable, LAYOUT_FRAGMENTFILTERABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_floor_place_details, LAYOUT_FRAGMENTFLOORPLACEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_floor_plan_exhibitor_search, LAYOUT_FRAGMENTFLOORPLANEXHIBITORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_floor_plan_renlevex, LAYOUT_FRAGMENTFLOORPLANRENLEVEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_floor_plan_standard, LAYOUT_FRAGMENTFLOORPLANSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_florplan_select_stand, LAYOUT_FRAGMENTFLORPLANSELECTSTAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_info_page, LAYOUT_FRAGMENTINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_launch_auth, LAYOUT_FRAGMENTLAUNCHAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_login_external, LAYOUT_FRAGMENTLOGINEXTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_maps_indoor, LAYOUT_FRAGMENTMAPSINDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_maps_navigation, LAYOUT_FRAGMENTMAPSNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_meeting_wizard_schedule, LAYOUT_FRAGMENTMEETINGWIZARDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_meeting_wizard_tables, LAYOUT_FRAGMENTMEETINGWIZARDTABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_menu_bottom, LAYOUT_FRAGMENTMENUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_messages_list, LAYOUT_FRAGMENTMESSAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_ondemand_list, LAYOUT_FRAGMENTONDEMANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_person_categories, LAYOUT_FRAGMENTPERSONCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_profile_company, LAYOUT_FRAGMENTPROFILECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_profile_exhibitor_short, LAYOUT_FRAGMENTPROFILEEXHIBITORSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_recommendations, LAYOUT_FRAGMENTRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_route_leg, LAYOUT_FRAGMENTROUTELEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_scanned_pager_filters, LAYOUT_FRAGMENTSCANNEDPAGERFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_schedule_list, LAYOUT_FRAGMENTSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_select_account, LAYOUT_FRAGMENTSELECTACCOUNT);
    // fragment_sync_calendar_no_success (92), fragment_sync_calendar_success (94),
    // fragment_tinder_swipe (95) and fragment_user_badge (96) all have landscape bindings but one
    // entry each.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_sync_calendar_no_success, LAYOUT_FRAGMENTSYNCCALENDARNOSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_sync_calendar_result, LAYOUT_FRAGMENTSYNCCALENDARRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_sync_calendar_success, LAYOUT_FRAGMENTSYNCCALENDARSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_tinder_swipe, LAYOUT_FRAGMENTTINDERSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_user_badge, LAYOUT_FRAGMENTUSERBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_video_embed, LAYOUT_FRAGMENTVIDEOEMBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
    // fragment_web_swipe maps to 99, one below the end of block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_web_swipe, LAYOUT_FRAGMENTWEBSWIPE);
    // group_chat_message_item maps to 100, the last id internalGetViewDataBinding1 builds; the
    // next entry's 101 moves to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_message_item, LAYOUT_GROUPCHATMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_message_own_item, LAYOUT_GROUPCHATMESSAGEOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_participant_item, LAYOUT_GROUPCHATPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_participants_fragment, LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_participants_header_item, LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.group_chat_system_message_item, LAYOUT_GROUPCHATSYSTEMMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_dialog_scanned_sort, LAYOUT_ITEMDIALOGSCANNEDSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_exhibitor_title, LAYOUT_ITEMEXHIBITORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.item_hall_plan, LAYOUT_ITEMHALLPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.lead_capture_preview_layout, LAYOUT_LEADCAPTUREPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.list_item_checkable, LAYOUT_LISTITEMCHECKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.list_item_exhibitor, LAYOUT_LISTITEMEXHIBITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.list_item_exhibitor_search, LAYOUT_LISTITEMEXHIBITORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.location_tag_item, LAYOUT_LOCATIONTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.matching_list_item, LAYOUT_MATCHINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.matching_proposed_item, LAYOUT_MATCHINGPROPOSEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meetin_member_checkable_listitem, LAYOUT_MEETINMEMBERCHECKABLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_content_listitem, LAYOUT_MEETINGCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_list_dialog_layout, LAYOUT_MEETINGLISTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_product_listitem, LAYOUT_MEETINGPRODUCTLISTITEM);
    // The meeting_rating_ entries map to 122 through 137, all single-tag layouts built in
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_feedback, LAYOUT_MEETINGRATINGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_checkbox, LAYOUT_MEETINGRATINGFIELDCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_date, LAYOUT_MEETINGRATINGFIELDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_file, LAYOUT_MEETINGRATINGFIELDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_group_checkbox, LAYOUT_MEETINGRATINGFIELDGROUPCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_group_container, LAYOUT_MEETINGRATINGFIELDGROUPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_group_radio, LAYOUT_MEETINGRATINGFIELDGROUPRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_select_multi, LAYOUT_MEETINGRATINGFIELDSELECTMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_text, LAYOUT_MEETINGRATINGFIELDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_text_area, LAYOUT_MEETINGRATINGFIELDTEXTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_text_dropdown, LAYOUT_MEETINGRATINGFIELDTEXTDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_text_edit, LAYOUT_MEETINGRATINGFIELDTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_field_toggle, LAYOUT_MEETINGRATINGFIELDTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_file, LAYOUT_MEETINGRATINGFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_rating_like, LAYOUT_MEETINGRATINGLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_ratings_item_list, LAYOUT_MEETINGRATINGSITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_request_day_card_item, LAYOUT_MEETINGREQUESTDAYCARDITEM);
    // meeting_request_time_card_item maps to 139; its portrait and landscape tags both meet at
    // this one entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_request_time_card_item, LAYOUT_MEETINGREQUESTTIMECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_request_time_container, LAYOUT_MEETINGREQUESTTIMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_request_time_row_item, LAYOUT_MEETINGREQUESTTIMEROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.meeting_wizard_table_item, LAYOUT_MEETINGWIZARDTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.menu_bar_item, LAYOUT_MENUBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.menu_list_divider, LAYOUT_MENULISTDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.messages_list_item, LAYOUT_MESSAGESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.modal_bottom_sheet_sync_to_calendar, LAYOUT_MODALBOTTOMSHEETSYNCTOCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.notification_list_header, LAYOUT_NOTIFICATIONLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.notification_list_item, LAYOUT_NOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.notification_with_bar_code_list_item, LAYOUT_NOTIFICATIONWITHBARCODELISTITEM);
    // pdf_full_image_item maps to 150, the last id of block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.pdf_full_image_item, LAYOUT_PDFFULLIMAGEITEM);
    // pdf_preview_dialog_layout maps to 151, the first id of block 3, and has a landscape binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.pdf_preview_dialog_layout, LAYOUT_PDFPREVIEWDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.pdf_preview_list_item, LAYOUT_PDFPREVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_child_list_item, LAYOUT_PERSONCHILDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_info_categories_list_item, LAYOUT_PERSONINFOCATEGORIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_info_matchmaking_item, LAYOUT_PERSONINFOMATCHMAKINGITEM);
    // person_info_socials_item, person_info_text_item and person_info_web_item (156 to 158) each
    // have a landscape binding chosen by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_info_socials_item, LAYOUT_PERSONINFOSOCIALSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_info_text_item, LAYOUT_PERSONINFOTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_info_web_item, LAYOUT_PERSONINFOWEBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_item_flexbox_layout, LAYOUT_PERSONITEMFLEXBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_list_item, LAYOUT_PERSONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_list_item_short, LAYOUT_PERSONLISTITEMSHORT);
    // person_profile_header maps to 162, another layout whose binding class depends on the tag's
    // folder prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_profile_header, LAYOUT_PERSONPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.person_profile_info_layout, LAYOUT_PERSONPROFILEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.popup_menu, LAYOUT_POPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.products_lead_fragment, LAYOUT_PRODUCTSLEADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.products_list_item_new, LAYOUT_PRODUCTSLISTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.products_list_item_short, LAYOUT_PRODUCTSLISTITEMSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.products_list_item_simple, LAYOUT_PRODUCTSLISTITEMSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.profile_matchmaking_item, LAYOUT_PROFILEMATCHMAKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.recommendation_exhibitor_item, LAYOUT_RECOMMENDATIONEXHIBITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.scanned_me_list_item, LAYOUT_SCANNEDMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_hour_row, LAYOUT_SCHEDULEHOURROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_layout, LAYOUT_SCHEDULELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_meeting_item_list, LAYOUT_SCHEDULEMEETINGITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_meeting_item_list_small, LAYOUT_SCHEDULEMEETINGITEMLISTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_minute_item, LAYOUT_SCHEDULEMINUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_session_item_list, LAYOUT_SCHEDULESESSIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_session_item_list_small, LAYOUT_SCHEDULESESSIONITEMLISTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.schedule_track_header, LAYOUT_SCHEDULETRACKHEADER);
    // session_item_list maps to 180 and has a landscape binding; session_item_list_short, next,
    // does not.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_item_list, LAYOUT_SESSIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_item_list_short, LAYOUT_SESSIONITEMLISTSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_ondemand_item, LAYOUT_SESSIONONDEMANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_rate_dialog_layout, LAYOUT_SESSIONRATEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.social_buttons, LAYOUT_SOCIALBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.social_item, LAYOUT_SOCIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.social_twitter_item, LAYOUT_SOCIALTWITTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.spinner_checkbox_dropdown, LAYOUT_SPINNERCHECKBOXDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.splash_video_fragment, LAYOUT_SPLASHVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.star_container, LAYOUT_STARCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.tag_subject_item, LAYOUT_TAGSUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.text_input_group, LAYOUT_TEXTINPUTGROUP);
    // three_icons maps to 192, the last layout here with a landscape binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.three_icons, LAYOUT_THREEICONS);
    // video_exo_fragment maps to 193, the end of the alphabetical run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.video_exo_fragment, LAYOUT_VIDEOEXOFRAGMENT);
    // From here the entries follow ids 194 to 204 rather than name order; order inside this block
    // has no effect on lookups, only that each resource id maps to the constant its case uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_brand_profile, LAYOUT_ACTIVITYBRANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_contacts_chat, LAYOUT_ACTIVITYCONTACTSCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_matching_list, LAYOUT_ACTIVITYMATCHINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.edit_scan_layout, LAYOUT_EDITSCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_documents_list, LAYOUT_FRAGMENTDOCUMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_launch_login, LAYOUT_FRAGMENTLAUNCHLOGIN);
    // fragment_select_calendar maps to 200, the last id of block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_select_calendar, LAYOUT_FRAGMENTSELECTCALENDAR);
    // lead_capture_edit_layout maps to 201, so internalGetViewDataBinding4 builds it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.lead_capture_edit_layout, LAYOUT_LEADCAPTUREEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.session_basket_dialog_layout, LAYOUT_SESSIONBASKETDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.activity_session_profile, LAYOUT_ACTIVITYSESSIONPROFILE);
    // The 204th entry. A layout missing from this table gets 0 from the lookup, and getDataBinder
    // returns null for it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelor.demo.R.layout.fragment_meeting_wizard_info, LAYOUT_FRAGMENTMEETINGWIZARDINFO);
  }

  /**
   * Builds bindings for ids 1 to 50, the ids for which getDataBinder computes block 0. Each case
   * tests the tag against the exact strings for its layout and returns a new binding wrapping the
   * view with the given component; if no string matches, it throws IllegalArgumentException naming
   * the layout and the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 1. action_buttons has two binding classes; the tag's folder prefix, 'layout/' or
      // 'layout-land/', decides which one wraps the view.
      case  LAYOUT_ACTIONBUTTONS: {
        // Calling equals on the string literal means a tag of another type, such as an Integer,
        // fails the test and falls through to the throw instead of raising a cast error.
        if ("layout/action_buttons_0".equals(tag)) {
          // A new binding is built on every call; nothing is cached, so two calls for the same
          // view give two binding objects.
          return new ActionButtonsBindingImpl(component, view);
        }
        // Tested only after the portrait string fails; the two strings differ, so at most one
        // branch can match.
        if ("layout-land/action_buttons_0".equals(tag)) {
          return new ActionButtonsBindingLandImpl(component, view);
        }
        // Reached for any tag other than the two above; the message appends the tag through string
        // concatenation, so a non-String tag shows its toString.
        throw new IllegalArgumentException("The tag for action_buttons is invalid. Received: " + tag);
      }
      // Id 2, single tag; a view tagged 'layout-land/activity_exhibitor_profile_0' throws here,
      // since this case has no landscape branch.
      case  LAYOUT_ACTIVITYEXHIBITORPROFILE: {
        if ("layout/activity_exhibitor_profile_0".equals(tag)) {
          return new ActivityExhibitorProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exhibitor_profile is invalid. Received: " + tag);
      }
      // Id 3. The match is exact and case-sensitive, so the trailing '_0' must be present in the
      // tag.
      case  LAYOUT_ACTIVITYEXTERNALLINKFROMNOTIFY: {
        if ("layout/activity_external_link_from_notify_0".equals(tag)) {
          return new ActivityExternalLinkFromNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_external_link_from_notify is invalid. Received: " + tag);
      }
      // Id 4, built here because (4 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYFILTERPRESENT: {
        if ("layout/activity_filter_present_0".equals(tag)) {
          return new ActivityFilterPresentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_present is invalid. Received: " + tag);
      }
      // Id 5; activity_floor_plan and activity_floor_plan_filter (id 6) have separate tags, and
      // equals on the whole string keeps a filter tag from matching this case.
      case  LAYOUT_ACTIVITYFLOORPLAN: {
        if ("layout/activity_floor_plan_0".equals(tag)) {
          return new ActivityFloorPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floor_plan is invalid. Received: " + tag);
      }
      // Id 6; its tag string must agree with the key 'layout/activity_floor_plan_filter_0' in
      // InnerLayoutIdLookup, or getLayoutId and this case disagree about the layout.
      case  LAYOUT_ACTIVITYFLOORPLANFILTER: {
        if ("layout/activity_floor_plan_filter_0".equals(tag)) {
          return new ActivityFloorPlanFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floor_plan_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCH: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      // Id 8; the throw names the layout, activity_list_messages, together with whatever tag
      // arrived.
      case  LAYOUT_ACTIVITYLISTMESSAGES: {
        if ("layout/activity_list_messages_0".equals(tag)) {
          return new ActivityListMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_messages is invalid. Received: " + tag);
      }
      // Id 9; returns ActivityMainBindingImpl only for the portrait tag.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Ids 10 and 11, activity_meeting_rating and activity_meeting_wizard, are both single-tag
      // layouts in block 0.
      case  LAYOUT_ACTIVITYMEETINGRATING: {
        if ("layout/activity_meeting_rating_0".equals(tag)) {
          return new ActivityMeetingRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGWIZARD: {
        if ("layout/activity_meeting_wizard_0".equals(tag)) {
          return new ActivityMeetingWizardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_wizard is invalid. Received: " + tag);
      }
      // Id 12; a mismatched tag is reported by an exception rather than ignored, so the caller
      // never gets a null binding for this layout.
      case  LAYOUT_ACTIVITYNOTEEDIT: {
        if ("layout/activity_note_edit_0".equals(tag)) {
          return new ActivityNoteEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_edit is invalid. Received: " + tag);
      }
      // Id 13; the tag includes 'v2' as part of the layout name and must match it in full.
      case  LAYOUT_ACTIVITYPERSONPROFILEV2: {
        if ("layout/activity_person_profile_v2_0".equals(tag)) {
          return new ActivityPersonProfileV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_profile_v2 is invalid. Received: " + tag);
      }
      // Ids 14 to 18 continue the activity_ layouts, each built from one portrait tag.
      case  LAYOUT_ACTIVITYPRODUCTPR: {
        if ("layout/activity_product_pr_0".equals(tag)) {
          return new ActivityProductPrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_pr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEAKER: {
        if ("layout/activity_speaker_0".equals(tag)) {
          return new ActivitySpeakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speaker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYNCTOCALENDAR: {
        if ("layout/activity_sync_to_calendar_0".equals(tag)) {
          return new ActivitySyncToCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sync_to_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYNCHRONIZATION: {
        if ("layout/activity_synchronization_0".equals(tag)) {
          return new ActivitySynchronizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synchronization is invalid. Received: " + tag);
      }
      // Id 18, the last activity_ layout in name order; the later activity_ ids, 194 onward, are
      // built in internalGetViewDataBinding3 and internalGetViewDataBinding4.
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Id 19, first of the badge_ layouts; all four, 19 to 22, accept only the portrait tag.
      case  LAYOUT_BADGEEMPTYLISTITEM: {
        if ("layout/badge_empty_list_item_0".equals(tag)) {
          return new BadgeEmptyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_empty_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGEITEMNAME: {
        if ("layout/badge_item_name_0".equals(tag)) {
          return new BadgeItemNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_item_name is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGEITEMPHOTO: {
        if ("layout/badge_item_photo_0".equals(tag)) {
          return new BadgeItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGELISTITEM: {
        if ("layout/badge_list_item_0".equals(tag)) {
          return new BadgeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_list_item is invalid. Received: " + tag);
      }
      // Id 23, block (23 - 1) / 50 = 0. barcode_capture has a landscape binding, so two tag
      // strings are tested before the throw.
      case  LAYOUT_BARCODECAPTURE: {
        if ("layout/barcode_capture_0".equals(tag)) {
          return new BarcodeCaptureBindingImpl(component, view);
        }
        // Picks BarcodeCaptureBindingLandImpl for views inflated from the landscape resource.
        if ("layout-land/barcode_capture_0".equals(tag)) {
          return new BarcodeCaptureBindingLandImpl(component, view);
        }
        // Thrown when the tag matches neither form; the two accepted strings differ only in their
        // folder prefix.
        throw new IllegalArgumentException("The tag for barcode_capture is invalid. Received: " + tag);
      }
      // Ids 24 to 28 are the benefit layouts; each compares one full tag string, so benefit_item
      // (25) and benefit_third_item (26) cannot be confused.
      case  LAYOUT_BENEFITDOCUMENTITEM: {
        if ("layout/benefit_document_item_0".equals(tag)) {
          return new BenefitDocumentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_document_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BENEFITITEM: {
        if ("layout/benefit_item_0".equals(tag)) {
          return new BenefitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BENEFITTHIRDITEM: {
        if ("layout/benefit_third_item_0".equals(tag)) {
          return new BenefitThirdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_third_item is invalid. Received: " + tag);
      }
      // Id 27; benefits_second_fragment, with the plural name, is a separate layout from the
      // benefit_ items above.
      case  LAYOUT_BENEFITSSECONDFRAGMENT: {
        if ("layout/benefits_second_fragment_0".equals(tag)) {
          return new BenefitsSecondFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefits_second_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BENEFITSTHIRDFRAGMENT: {
        if ("layout/benefits_third_fragment_0".equals(tag)) {
          return new BenefitsThirdFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefits_third_fragment is invalid. Received: " + tag);
      }
      // Id 29; the check runs only after the lookup table has mapped
      // bottom_sheet_dialog_scanned_sort's resource id to 29.
      case  LAYOUT_BOTTOMSHEETDIALOGSCANNEDSORT: {
        if ("layout/bottom_sheet_dialog_scanned_sort_0".equals(tag)) {
          return new BottomSheetDialogScannedSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_scanned_sort is invalid. Received: " + tag);
      }
      // Id 30; the new binding wraps the very view passed in, together with the component.
      case  LAYOUT_BRANDLISTITEM: {
        if ("layout/brand_list_item_0".equals(tag)) {
          return new BrandListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_list_item is invalid. Received: " + tag);
      }
      // Id 31; chat_contact_item and chat_list_item_data (32) are matched by distinct full
      // strings.
      case  LAYOUT_CHATCONTACTITEM: {
        if ("layout/chat_contact_item_0".equals(tag)) {
          return new ChatContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATLISTITEMDATA: {
        if ("layout/chat_list_item_data_0".equals(tag)) {
          return new ChatListItemDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_item_data is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIONBIGBUTTON: {
        if ("layout/connection_big_button_0".equals(tag)) {
          return new ConnectionBigButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_big_button is invalid. Received: " + tag);
      }
      // Id 34; contact_details_list_item and contacts_details_categories (36) differ by one
      // letter, and equals on the full tag keeps them apart.
      case  LAYOUT_CONTACTDETAILSLISTITEM: {
        if ("layout/contact_details_list_item_0".equals(tag)) {
          return new ContactDetailsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_details_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTLAYOUT: {
        if ("layout/contact_layout_0".equals(tag)) {
          return new ContactLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSDETAILSCATEGORIES: {
        if ("layout/contacts_details_categories_0".equals(tag)) {
          return new ContactsDetailsCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_details_categories is invalid. Received: " + tag);
      }
      // Id 37, single tag; any other tag is rejected with an exception.
      case  LAYOUT_CONTACTSDETAILSITEMRATE: {
        if ("layout/contacts_details_item_rate_0".equals(tag)) {
          return new ContactsDetailsItemRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_details_item_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTITEMLIST: {
        if ("layout/content_item_list_0".equals(tag)) {
          return new ContentItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_item_list is invalid. Received: " + tag);
      }
      // Id 39; create_group_chat_contact_list_item is distinct from dialog_create_group_chat (47),
      // each with its own tag and binding class.
      case  LAYOUT_CREATEGROUPCHATCONTACTLISTITEM: {
        if ("layout/create_group_chat_contact_list_item_0".equals(tag)) {
          return new CreateGroupChatContactListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_group_chat_contact_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMINFOITEM: {
        if ("layout/custom_info_item_0".equals(tag)) {
          return new CustomInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_info_item is invalid. Received: " + tag);
      }
      // Id 41; detail_menu has one tag, so a landscape-tagged view reaches the throw.
      case  LAYOUT_DETAILMENU: {
        if ("layout/detail_menu_0".equals(tag)) {
          return new DetailMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_menu is invalid. Received: " + tag);
      }
      // Id 42, the first dialog_ layout; the dialog_ ids run to 56, so the later ones are built in
      // internalGetViewDataBinding1.
      case  LAYOUT_DIALOGCANCELREGISTRATION: {
        if ("layout/dialog_cancel_registration_0".equals(tag)) {
          return new DialogCancelRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEBMMESSAGELAYOUT: {
        if ("layout/dialog_change_bm_message_layout_0".equals(tag)) {
          return new DialogChangeBmMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_bm_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPASSWORDLAYOUT: {
        if ("layout/dialog_change_password_layout_0".equals(tag)) {
          return new DialogChangePasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPHOTOLAYOUT: {
        if ("layout/dialog_change_photo_layout_0".equals(tag)) {
          return new DialogChangePhotoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_photo_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKBOXGROUP: {
        if ("layout/dialog_checkbox_group_0".equals(tag)) {
          return new DialogCheckboxGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_checkbox_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATEGROUPCHAT: {
        if ("layout/dialog_create_group_chat_0".equals(tag)) {
          return new DialogCreateGroupChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEACCOUNT: {
        if ("layout/dialog_delete_account_0".equals(tag)) {
          return new DialogDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETECHAT: {
        if ("layout/dialog_delete_chat_0".equals(tag)) {
          return new DialogDeleteChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_chat is invalid. Received: " + tag);
      }
      // Id 50, the last case of this method; (50 - 1) / 50 = 0 keeps it here.
      case  LAYOUT_DIALOGDOWNLOADCONFIRM: {
        if ("layout/dialog_download_confirm_0".equals(tag)) {
          return new DialogDownloadConfirmBindingImpl(component, view);
        }
        // As in every case, the exception is IllegalArgumentException, which getDataBinder lets
        // propagate to its caller.
        throw new IllegalArgumentException("The tag for dialog_download_confirm is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above; getDataBinder sends this method only ids whose
    // block is 0, and the cases cover 1 to 50, so one of them returns or throws first.
    return null;
  }

  /**
   * Builds bindings for ids 51 to 100, block 1 in getDataBinder's split; the cases work like those
   * of internalGetViewDataBinding0, with six layouts accepting a landscape tag as well.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first case here: (51 - 1) / 50 = 1.
      case  LAYOUT_DIALOGERRORLAYOUT: {
        if ("layout/dialog_error_layout_0".equals(tag)) {
          return new DialogErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_layout is invalid. Received: " + tag);
      }
      // Id 52; dialog_leave_chat is matched by its full tag string only.
      case  LAYOUT_DIALOGLEAVECHAT: {
        if ("layout/dialog_leave_chat_0".equals(tag)) {
          return new DialogLeaveChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leave_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPARTICIPANTSACTION: {
        if ("layout/dialog_participants_action_0".equals(tag)) {
          return new DialogParticipantsActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_participants_action is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCATEGORY: {
        if ("layout/dialog_select_category_0".equals(tag)) {
          return new DialogSelectCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_category is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTMEETINGTYPE: {
        if ("layout/dialog_select_meeting_type_0".equals(tag)) {
          return new DialogSelectMeetingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_meeting_type is invalid. Received: " + tag);
      }
      // Id 56, the last dialog_ layout; one tag only.
      case  LAYOUT_DIALOGUSERBADGEROLESELECTOR: {
        if ("layout/dialog_user_badge_role_selector_0".equals(tag)) {
          return new DialogUserBadgeRoleSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_badge_role_selector is invalid. Received: " + tag);
      }
      // Id 57; document_list_item differs from fragment_documents_list (198), which has its own
      // constant and is built in internalGetViewDataBinding3.
      case  LAYOUT_DOCUMENTLISTITEM: {
        if ("layout/document_list_item_0".equals(tag)) {
          return new DocumentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_list_item is invalid. Received: " + tag);
      }
      // Id 58; drawer_header_item and drawer_item (59) each have their own tag and binding class.
      case  LAYOUT_DRAWERHEADERITEM: {
        if ("layout/drawer_header_item_0".equals(tag)) {
          return new DrawerHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERITEM: {
        if ("layout/drawer_item_0".equals(tag)) {
          return new DrawerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_item is invalid. Received: " + tag);
      }
      // Id 60; fragment_about_app accepts the portrait tag first and then the landscape one.
      case  LAYOUT_FRAGMENTABOUTAPP: {
        if ("layout/fragment_about_app_0".equals(tag)) {
          return new FragmentAboutAppBindingImpl(component, view);
        }
        // Builds FragmentAboutAppBindingLandImpl for a view tagged from the landscape folder.
        if ("layout-land/fragment_about_app_0".equals(tag)) {
          return new FragmentAboutAppBindingLandImpl(component, view);
        }
        // Thrown for any tag outside the two accepted forms.
        throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBANNER: {
        if ("layout/fragment_banner_0".equals(tag)) {
          return new FragmentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETMENU: {
        if ("layout/fragment_bottom_sheet_menu_0".equals(tag)) {
          return new FragmentBottomSheetMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_menu is invalid. Received: " + tag);
      }
      // Id 63, another layout with a landscape binding; the portrait check comes first, but order
      // does not change the result, since the two strings cannot both match.
      case  LAYOUT_FRAGMENTEXHIBITORHEADER: {
        if ("layout/fragment_exhibitor_header_0".equals(tag)) {
          return new FragmentExhibitorHeaderBindingImpl(component, view);
        }
        // Selects the landscape class only on an exact 'layout-land/' tag.
        if ("layout-land/fragment_exhibitor_header_0".equals(tag)) {
          return new FragmentExhibitorHeaderBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exhibitor_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERPRESENTER: {
        if ("layout/fragment_filter_presenter_0".equals(tag)) {
          return new FragmentFilterPresenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_presenter is invalid. Received: " + tag);
      }
      // Id 65; fragment_filterable and fragment_filter_presenter (64) are separate layouts with
      // distinct tags.
      case  LAYOUT_FRAGMENTFILTERABLE: {
        if ("layout/fragment_filterable_0".equals(tag)) {
          return new FragmentFilterableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filterable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOORPLACEDETAILS: {
        if ("layout/fragment_floor_place_details_0".equals(tag)) {
          return new FragmentFloorPlaceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_place_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOORPLANEXHIBITORSEARCH: {
        if ("layout/fragment_floor_plan_exhibitor_search_0".equals(tag)) {
          return new FragmentFloorPlanExhibitorSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_plan_exhibitor_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOORPLANRENLEVEX: {
        if ("layout/fragment_floor_plan_renlevex_0".equals(tag)) {
          return new FragmentFloorPlanRenlevexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_plan_renlevex is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOORPLANSTANDARD: {
        if ("layout/fragment_floor_plan_standard_0".equals(tag)) {
          return new FragmentFloorPlanStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_plan_standard is invalid. Received: " + tag);
      }
      // Id 70; the tag must match the layout name exactly as it stands,
      // 'fragment_florplan_select_stand'.
      case  LAYOUT_FRAGMENTFLORPLANSELECTSTAND: {
        if ("layout/fragment_florplan_select_stand_0".equals(tag)) {
          return new FragmentFlorplanSelectStandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_florplan_select_stand is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOPAGE: {
        if ("layout/fragment_info_page_0".equals(tag)) {
          return new FragmentInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_page is invalid. Received: " + tag);
      }
      // Id 72; fragment_launch_auth is a separate layout from fragment_launch_login (199), which
      // internalGetViewDataBinding3 builds.
      case  LAYOUT_FRAGMENTLAUNCHAUTH: {
        if ("layout/fragment_launch_auth_0".equals(tag)) {
          return new FragmentLaunchAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINEXTERNAL: {
        if ("layout/fragment_login_external_0".equals(tag)) {
          return new FragmentLoginExternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_external is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMENU: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new FragmentMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
      }
      // Id 75; one tag, and a fresh binding is created on each call.
      case  LAYOUT_FRAGMENTMAPSINDOOR: {
        if ("layout/fragment_maps_indoor_0".equals(tag)) {
          return new FragmentMapsIndoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps_indoor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPSNAVIGATION: {
        if ("layout/fragment_maps_navigation_0".equals(tag)) {
          return new FragmentMapsNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETINGWIZARDSCHEDULE: {
        if ("layout/fragment_meeting_wizard_schedule_0".equals(tag)) {
          return new FragmentMeetingWizardScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_wizard_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETINGWIZARDTABLES: {
        if ("layout/fragment_meeting_wizard_tables_0".equals(tag)) {
          return new FragmentMeetingWizardTablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_wizard_tables is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUBOTTOM: {
        if ("layout/fragment_menu_bottom_0".equals(tag)) {
          return new FragmentMenuBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGESLIST: {
        if ("layout/fragment_messages_list_0".equals(tag)) {
          return new FragmentMessagesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages_list is invalid. Received: " + tag);
      }
      // Id 81; like every single-tag case, a landscape-tagged view throws rather than falling back
      // to the portrait class.
      case  LAYOUT_FRAGMENTMYPROFILE: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new FragmentMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDLIST: {
        if ("layout/fragment_ondemand_list_0".equals(tag)) {
          return new FragmentOndemandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONCATEGORIES: {
        if ("layout/fragment_person_categories_0".equals(tag)) {
          return new FragmentPersonCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILECOMPANY: {
        if ("layout/fragment_profile_company_0".equals(tag)) {
          return new FragmentProfileCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_company is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEEXHIBITORSHORT: {
        if ("layout/fragment_profile_exhibitor_short_0".equals(tag)) {
          return new FragmentProfileExhibitorShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_exhibitor_short is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDATIONS: {
        if ("layout/fragment_recommendations_0".equals(tag)) {
          return new FragmentRecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTELEG: {
        if ("layout/fragment_route_leg_0".equals(tag)) {
          return new FragmentRouteLegBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_leg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANNEDPAGERFILTERS: {
        if ("layout/fragment_scanned_pager_filters_0".equals(tag)) {
          return new FragmentScannedPagerFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scanned_pager_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULELIST: {
        if ("layout/fragment_schedule_list_0".equals(tag)) {
          return new FragmentScheduleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTACCOUNT: {
        if ("layout/fragment_select_account_0".equals(tag)) {
          return new FragmentSelectAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_account is invalid. Received: " + tag);
      }
      // Id 92; fragment_sync_calendar_no_success has a landscape binding.
      case  LAYOUT_FRAGMENTSYNCCALENDARNOSUCCESS: {
        if ("layout/fragment_sync_calendar_no_success_0".equals(tag)) {
          return new FragmentSyncCalendarNoSuccessBindingImpl(component, view);
        }
        // Builds the landscape class for id 92.
        if ("layout-land/fragment_sync_calendar_no_success_0".equals(tag)) {
          return new FragmentSyncCalendarNoSuccessBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sync_calendar_no_success is invalid. Received: " + tag);
      }
      // Id 93; it sits between layouts with landscape bindings but is single-tag, so only
      // 'layout/fragment_sync_calendar_result_0' is accepted.
      case  LAYOUT_FRAGMENTSYNCCALENDARRESULT: {
        if ("layout/fragment_sync_calendar_result_0".equals(tag)) {
          return new FragmentSyncCalendarResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sync_calendar_result is invalid. Received: " + tag);
      }
      // Id 94, with a landscape binding like 92.
      case  LAYOUT_FRAGMENTSYNCCALENDARSUCCESS: {
        if ("layout/fragment_sync_calendar_success_0".equals(tag)) {
          return new FragmentSyncCalendarSuccessBindingImpl(component, view);
        }
        if ("layout-land/fragment_sync_calendar_success_0".equals(tag)) {
          return new FragmentSyncCalendarSuccessBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sync_calendar_success is invalid. Received: " + tag);
      }
      // Id 95; two tags, two binding classes.
      case  LAYOUT_FRAGMENTTINDERSWIPE: {
        if ("layout/fragment_tinder_swipe_0".equals(tag)) {
          return new FragmentTinderSwipeBindingImpl(component, view);
        }
        if ("layout-land/fragment_tinder_swipe_0".equals(tag)) {
          return new FragmentTinderSwipeBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tinder_swipe is invalid. Received: " + tag);
      }
      // Id 96, the last layout in this method with a landscape binding.
      case  LAYOUT_FRAGMENTUSERBADGE: {
        if ("layout/fragment_user_badge_0".equals(tag)) {
          return new FragmentUserBadgeBindingImpl(component, view);
        }
        if ("layout-land/fragment_user_badge_0".equals(tag)) {
          return new FragmentUserBadgeBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOEMBED: {
        if ("layout/fragment_video_embed_0".equals(tag)) {
          return new FragmentVideoEmbedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_embed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBPAGE: {
        if ("layout/fragment_web_page_0".equals(tag)) {
          return new FragmentWebPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBSWIPE: {
        if ("layout/fragment_web_swipe_0".equals(tag)) {
          return new FragmentWebSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_swipe is invalid. Received: " + tag);
      }
      // Id 100, the last case here; (100 - 1) / 50 = 1.
      case  LAYOUT_GROUPCHATMESSAGEITEM: {
        if ("layout/group_chat_message_item_0".equals(tag)) {
          return new GroupChatMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_message_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here, which getDataBinder's block split does not
    // produce for ids 51 to 100.
    return null;
  }

  /**
   * Builds bindings for ids 101 to 150. Only meeting_request_time_card_item (139) accepts a
   * landscape tag; every other case accepts one portrait tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2. group_chat_message_own_item and group_chat_message_item (100)
      // sit in different methods.
      case  LAYOUT_GROUPCHATMESSAGEOWNITEM: {
        if ("layout/group_chat_message_own_item_0".equals(tag)) {
          return new GroupChatMessageOwnItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_message_own_item is invalid. Received: " + tag);
      }
      // Id 102; group_chat_participant_item and group_chat_participants_fragment (103) have
      // different tags, and only an exact match succeeds.
      case  LAYOUT_GROUPCHATPARTICIPANTITEM: {
        if ("layout/group_chat_participant_item_0".equals(tag)) {
          return new GroupChatParticipantItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_participant_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT: {
        if ("layout/group_chat_participants_fragment_0".equals(tag)) {
          return new GroupChatParticipantsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_participants_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM: {
        if ("layout/group_chat_participants_header_item_0".equals(tag)) {
          return new GroupChatParticipantsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_participants_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCHATSYSTEMMESSAGEITEM: {
        if ("layout/group_chat_system_message_item_0".equals(tag)) {
          return new GroupChatSystemMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_system_message_item is invalid. Received: " + tag);
      }
      // Id 106; the item_ layouts run from 106 to 109, each single-tag.
      case  LAYOUT_ITEMCALENDAR: {
        if ("layout/item_calendar_0".equals(tag)) {
          return new ItemCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGSCANNEDSORT: {
        if ("layout/item_dialog_scanned_sort_0".equals(tag)) {
          return new ItemDialogScannedSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_scanned_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXHIBITORTITLE: {
        if ("layout/item_exhibitor_title_0".equals(tag)) {
          return new ItemExhibitorTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exhibitor_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHALLPLAN: {
        if ("layout/item_hall_plan_0".equals(tag)) {
          return new ItemHallPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hall_plan is invalid. Received: " + tag);
      }
      // Id 110; lead_capture_preview_layout is separate from lead_capture_edit_layout (201), which
      // internalGetViewDataBinding4 builds.
      case  LAYOUT_LEADCAPTUREPREVIEWLAYOUT: {
        if ("layout/lead_capture_preview_layout_0".equals(tag)) {
          return new LeadCapturePreviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lead_capture_preview_layout is invalid. Received: " + tag);
      }
      // Id 111; the list_item_ layouts run from 111 to 113.
      case  LAYOUT_LISTITEMCHECKABLE: {
        if ("layout/list_item_checkable_0".equals(tag)) {
          return new ListItemCheckableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkable is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXHIBITOR: {
        if ("layout/list_item_exhibitor_0".equals(tag)) {
          return new ListItemExhibitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_exhibitor is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXHIBITORSEARCH: {
        if ("layout/list_item_exhibitor_search_0".equals(tag)) {
          return new ListItemExhibitorSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_exhibitor_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONTAGITEM: {
        if ("layout/location_tag_item_0".equals(tag)) {
          return new LocationTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHINGLISTITEM: {
        if ("layout/matching_list_item_0".equals(tag)) {
          return new MatchingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matching_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHINGPROPOSEDITEM: {
        if ("layout/matching_proposed_item_0".equals(tag)) {
          return new MatchingProposedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matching_proposed_item is invalid. Received: " + tag);
      }
      // Id 118; the tag must read 'meetin_member_checkable_listitem' exactly as the layout is
      // named.
      case  LAYOUT_MEETINMEMBERCHECKABLELISTITEM: {
        if ("layout/meetin_member_checkable_listitem_0".equals(tag)) {
          return new MeetinMemberCheckableListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meetin_member_checkable_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGCONTENTLISTITEM: {
        if ("layout/meeting_content_listitem_0".equals(tag)) {
          return new MeetingContentListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_content_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGLISTDIALOGLAYOUT: {
        if ("layout/meeting_list_dialog_layout_0".equals(tag)) {
          return new MeetingListDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_list_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGPRODUCTLISTITEM: {
        if ("layout/meeting_product_listitem_0".equals(tag)) {
          return new MeetingProductListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_product_listitem is invalid. Received: " + tag);
      }
      // Id 122, first of the meeting_rating_ layouts, which run to 137.
      case  LAYOUT_MEETINGRATINGFEEDBACK: {
        if ("layout/meeting_rating_feedback_0".equals(tag)) {
          return new MeetingRatingFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDCHECKBOX: {
        if ("layout/meeting_rating_field_checkbox_0".equals(tag)) {
          return new MeetingRatingFieldCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDDATE: {
        if ("layout/meeting_rating_field_date_0".equals(tag)) {
          return new MeetingRatingFieldDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_date is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDFILE: {
        if ("layout/meeting_rating_field_file_0".equals(tag)) {
          return new MeetingRatingFieldFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_file is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDGROUPCHECKBOX: {
        if ("layout/meeting_rating_field_group_checkbox_0".equals(tag)) {
          return new MeetingRatingFieldGroupCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_group_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDGROUPCONTAINER: {
        if ("layout/meeting_rating_field_group_container_0".equals(tag)) {
          return new MeetingRatingFieldGroupContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_group_container is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDGROUPRADIO: {
        if ("layout/meeting_rating_field_group_radio_0".equals(tag)) {
          return new MeetingRatingFieldGroupRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_group_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDSELECTMULTI: {
        if ("layout/meeting_rating_field_select_multi_0".equals(tag)) {
          return new MeetingRatingFieldSelectMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_select_multi is invalid. Received: " + tag);
      }
      // Id 130; meeting_rating_field_text and the longer text_area, text_dropdown and text_edit
      // names (131 to 133) are told apart only by the full tag string.
      case  LAYOUT_MEETINGRATINGFIELDTEXT: {
        if ("layout/meeting_rating_field_text_0".equals(tag)) {
          return new MeetingRatingFieldTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_text is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDTEXTAREA: {
        if ("layout/meeting_rating_field_text_area_0".equals(tag)) {
          return new MeetingRatingFieldTextAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_text_area is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDTEXTDROPDOWN: {
        if ("layout/meeting_rating_field_text_dropdown_0".equals(tag)) {
          return new MeetingRatingFieldTextDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_text_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDTEXTEDIT: {
        if ("layout/meeting_rating_field_text_edit_0".equals(tag)) {
          return new MeetingRatingFieldTextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_text_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFIELDTOGGLE: {
        if ("layout/meeting_rating_field_toggle_0".equals(tag)) {
          return new MeetingRatingFieldToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_field_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGFILE: {
        if ("layout/meeting_rating_file_0".equals(tag)) {
          return new MeetingRatingFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_file is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGLIKE: {
        if ("layout/meeting_rating_like_0".equals(tag)) {
          return new MeetingRatingLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_like is invalid. Received: " + tag);
      }
      // Id 137; meeting_ratings_item_list uses the plural 'ratings' in its tag.
      case  LAYOUT_MEETINGRATINGSITEMLIST: {
        if ("layout/meeting_ratings_item_list_0".equals(tag)) {
          return new MeetingRatingsItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_ratings_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGREQUESTDAYCARDITEM: {
        if ("layout/meeting_request_day_card_item_0".equals(tag)) {
          return new MeetingRequestDayCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_day_card_item is invalid. Received: " + tag);
      }
      // Id 139, the one layout in this method with a landscape binding.
      case  LAYOUT_MEETINGREQUESTTIMECARDITEM: {
        if ("layout/meeting_request_time_card_item_0".equals(tag)) {
          return new MeetingRequestTimeCardItemBindingImpl(component, view);
        }
        // Builds MeetingRequestTimeCardItemBindingLandImpl for the landscape tag.
        if ("layout-land/meeting_request_time_card_item_0".equals(tag)) {
          return new MeetingRequestTimeCardItemBindingLandImpl(component, view);
        }
        // Thrown when neither tag form matches.
        throw new IllegalArgumentException("The tag for meeting_request_time_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGREQUESTTIMECONTAINER: {
        if ("layout/meeting_request_time_container_0".equals(tag)) {
          return new MeetingRequestTimeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_container is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGREQUESTTIMEROWITEM: {
        if ("layout/meeting_request_time_row_item_0".equals(tag)) {
          return new MeetingRequestTimeRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGWIZARDTABLEITEM: {
        if ("layout/meeting_wizard_table_item_0".equals(tag)) {
          return new MeetingWizardTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_wizard_table_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUBARITEM: {
        if ("layout/menu_bar_item_0".equals(tag)) {
          return new MenuBarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_bar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MENULISTDIVIDER: {
        if ("layout/menu_list_divider_0".equals(tag)) {
          return new MenuListDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_list_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGESLISTITEM: {
        if ("layout/messages_list_item_0".equals(tag)) {
          return new MessagesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for messages_list_item is invalid. Received: " + tag);
      }
      // Id 146; modal_bottom_sheet_sync_to_calendar has one tag, distinct from
      // activity_sync_to_calendar (16).
      case  LAYOUT_MODALBOTTOMSHEETSYNCTOCALENDAR: {
        if ("layout/modal_bottom_sheet_sync_to_calendar_0".equals(tag)) {
          return new ModalBottomSheetSyncToCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_bottom_sheet_sync_to_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONLISTHEADER: {
        if ("layout/notification_list_header_0".equals(tag)) {
          return new NotificationListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONLISTITEM: {
        if ("layout/notification_list_item_0".equals(tag)) {
          return new NotificationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONWITHBARCODELISTITEM: {
        if ("layout/notification_with_bar_code_list_item_0".equals(tag)) {
          return new NotificationWithBarCodeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_with_bar_code_list_item is invalid. Received: " + tag);
      }
      // Id 150, the last case here; (150 - 1) / 50 = 2, while 151 moves to
      // internalGetViewDataBinding3.
      case  LAYOUT_PDFFULLIMAGEITEM: {
        if ("layout/pdf_full_image_item_0".equals(tag)) {
          return new PdfFullImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_full_image_item is invalid. Received: " + tag);
      }
    }
    // As in the other methods, null here means the id has no case in this block.
    return null;
  }

  /**
   * Builds bindings for ids 151 to 200: the rest of the alphabetical run up to 193, then ids 194
   * to 200. Seven layouts here accept a landscape tag.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 151: (151 - 1) / 50 = 3, the first case here, with a landscape binding.
      case  LAYOUT_PDFPREVIEWDIALOGLAYOUT: {
        if ("layout/pdf_preview_dialog_layout_0".equals(tag)) {
          return new PdfPreviewDialogLayoutBindingImpl(component, view);
        }
        // Landscape branch for pdf_preview_dialog_layout.
        if ("layout-land/pdf_preview_dialog_layout_0".equals(tag)) {
          return new PdfPreviewDialogLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_preview_dialog_layout is invalid. Received: " + tag);
      }
      // Id 152; pdf_preview_list_item has one tag.
      case  LAYOUT_PDFPREVIEWLISTITEM: {
        if ("layout/pdf_preview_list_item_0".equals(tag)) {
          return new PdfPreviewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_preview_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONCHILDLISTITEM: {
        if ("layout/person_child_list_item_0".equals(tag)) {
          return new PersonChildListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_child_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONINFOCATEGORIESLISTITEM: {
        if ("layout/person_info_categories_list_item_0".equals(tag)) {
          return new PersonInfoCategoriesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_categories_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONINFOMATCHMAKINGITEM: {
        if ("layout/person_info_matchmaking_item_0".equals(tag)) {
          return new PersonInfoMatchmakingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_matchmaking_item is invalid. Received: " + tag);
      }
      // Id 156; ids 156 to 158 are person_info_ layouts that each have a landscape binding.
      case  LAYOUT_PERSONINFOSOCIALSITEM: {
        if ("layout/person_info_socials_item_0".equals(tag)) {
          return new PersonInfoSocialsItemBindingImpl(component, view);
        }
        // Selects the landscape class for id 156.
        if ("layout-land/person_info_socials_item_0".equals(tag)) {
          return new PersonInfoSocialsItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_socials_item is invalid. Received: " + tag);
      }
      // Id 157; the same two-tag pattern as 156.
      case  LAYOUT_PERSONINFOTEXTITEM: {
        if ("layout/person_info_text_item_0".equals(tag)) {
          return new PersonInfoTextItemBindingImpl(component, view);
        }
        if ("layout-land/person_info_text_item_0".equals(tag)) {
          return new PersonInfoTextItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_text_item is invalid. Received: " + tag);
      }
      // Id 158, the third person_info_ layout with two tags.
      case  LAYOUT_PERSONINFOWEBITEM: {
        if ("layout/person_info_web_item_0".equals(tag)) {
          return new PersonInfoWebItemBindingImpl(component, view);
        }
        if ("layout-land/person_info_web_item_0".equals(tag)) {
          return new PersonInfoWebItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_web_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONITEMFLEXBOXLAYOUT: {
        if ("layout/person_item_flexbox_layout_0".equals(tag)) {
          return new PersonItemFlexboxLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_item_flexbox_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONLISTITEM: {
        if ("layout/person_list_item_0".equals(tag)) {
          return new PersonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONLISTITEMSHORT: {
        if ("layout/person_list_item_short_0".equals(tag)) {
          return new PersonListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_list_item_short is invalid. Received: " + tag);
      }
      // Id 162; person_profile_header has a landscape binding, while person_profile_info_layout
      // (163) does not.
      case  LAYOUT_PERSONPROFILEHEADER: {
        if ("layout/person_profile_header_0".equals(tag)) {
          return new PersonProfileHeaderBindingImpl(component, view);
        }
        if ("layout-land/person_profile_header_0".equals(tag)) {
          return new PersonProfileHeaderBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_profile_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONPROFILEINFOLAYOUT: {
        if ("layout/person_profile_info_layout_0".equals(tag)) {
          return new PersonProfileInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_profile_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMENU: {
        if ("layout/popup_menu_0".equals(tag)) {
          return new PopupMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSLEADFRAGMENT: {
        if ("layout/products_lead_fragment_0".equals(tag)) {
          return new ProductsLeadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_lead_fragment is invalid. Received: " + tag);
      }
      // Ids 166 to 168 are products_list_item_ variants with one tag each.
      case  LAYOUT_PRODUCTSLISTITEMNEW: {
        if ("layout/products_list_item_new_0".equals(tag)) {
          return new ProductsListItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSLISTITEMSHORT: {
        if ("layout/products_list_item_short_0".equals(tag)) {
          return new ProductsListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_short is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSLISTITEMSIMPLE: {
        if ("layout/products_list_item_simple_0".equals(tag)) {
          return new ProductsListItemSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEMATCHMAKINGITEM: {
        if ("layout/profile_matchmaking_item_0".equals(tag)) {
          return new ProfileMatchmakingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_matchmaking_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDATIONEXHIBITORITEM: {
        if ("layout/recommendation_exhibitor_item_0".equals(tag)) {
          return new RecommendationExhibitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_exhibitor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANNEDMELISTITEM: {
        if ("layout/scanned_me_list_item_0".equals(tag)) {
          return new ScannedMeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scanned_me_list_item is invalid. Received: " + tag);
      }
      // Id 172; the schedule_ layouts run from 172 to 179.
      case  LAYOUT_SCHEDULEHOURROW: {
        if ("layout/schedule_hour_row_0".equals(tag)) {
          return new ScheduleHourRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_hour_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULELAYOUT: {
        if ("layout/schedule_layout_0".equals(tag)) {
          return new ScheduleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEMEETINGITEMLIST: {
        if ("layout/schedule_meeting_item_list_0".equals(tag)) {
          return new ScheduleMeetingItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_meeting_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEMEETINGITEMLISTSMALL: {
        if ("layout/schedule_meeting_item_list_small_0".equals(tag)) {
          return new ScheduleMeetingItemListSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_meeting_item_list_small is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEMINUTEITEM: {
        if ("layout/schedule_minute_item_0".equals(tag)) {
          return new ScheduleMinuteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_minute_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULESESSIONITEMLIST: {
        if ("layout/schedule_session_item_list_0".equals(tag)) {
          return new ScheduleSessionItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_session_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULESESSIONITEMLISTSMALL: {
        if ("layout/schedule_session_item_list_small_0".equals(tag)) {
          return new ScheduleSessionItemListSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_session_item_list_small is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULETRACKHEADER: {
        if ("layout/schedule_track_header_0".equals(tag)) {
          return new ScheduleTrackHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_track_header is invalid. Received: " + tag);
      }
      // Id 180, with a landscape binding.
      case  LAYOUT_SESSIONITEMLIST: {
        if ("layout/session_item_list_0".equals(tag)) {
          return new SessionItemListBindingImpl(component, view);
        }
        // Builds SessionItemListBindingLandImpl for views from the landscape folder.
        if ("layout-land/session_item_list_0".equals(tag)) {
          return new SessionItemListBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_item_list is invalid. Received: " + tag);
      }
      // Id 181; session_item_list_short has only the portrait tag, even though session_item_list
      // (180) has two.
      case  LAYOUT_SESSIONITEMLISTSHORT: {
        if ("layout/session_item_list_short_0".equals(tag)) {
          return new SessionItemListShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_item_list_short is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONONDEMANDITEM: {
        if ("layout/session_ondemand_item_0".equals(tag)) {
          return new SessionOndemandItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_ondemand_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONRATEDIALOGLAYOUT: {
        if ("layout/session_rate_dialog_layout_0".equals(tag)) {
          return new SessionRateDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_rate_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALBUTTONS: {
        if ("layout/social_buttons_0".equals(tag)) {
          return new SocialButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALITEM: {
        if ("layout/social_item_0".equals(tag)) {
          return new SocialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALTWITTERITEM: {
        if ("layout/social_twitter_item_0".equals(tag)) {
          return new SocialTwitterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_twitter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINNERCHECKBOXDROPDOWN: {
        if ("layout/spinner_checkbox_dropdown_0".equals(tag)) {
          return new SpinnerCheckboxDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_checkbox_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHVIDEOFRAGMENT: {
        if ("layout/splash_video_fragment_0".equals(tag)) {
          return new SplashVideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_video_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STARCONTAINER: {
        if ("layout/star_container_0".equals(tag)) {
          return new StarContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for star_container is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGSUBJECTITEM: {
        if ("layout/tag_subject_item_0".equals(tag)) {
          return new TagSubjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_subject_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTINPUTGROUP: {
        if ("layout/text_input_group_0".equals(tag)) {
          return new TextInputGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_input_group is invalid. Received: " + tag);
      }
      // Id 192, the last layout with a landscape binding.
      case  LAYOUT_THREEICONS: {
        if ("layout/three_icons_0".equals(tag)) {
          return new ThreeIconsBindingImpl(component, view);
        }
        if ("layout-land/three_icons_0".equals(tag)) {
          return new ThreeIconsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_icons is invalid. Received: " + tag);
      }
      // Id 193, last in name order.
      case  LAYOUT_VIDEOEXOFRAGMENT: {
        if ("layout/video_exo_fragment_0".equals(tag)) {
          return new VideoExoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_exo_fragment is invalid. Received: " + tag);
      }
      // Id 194, first of the ids after the alphabetical run; (194 - 1) / 50 = 3 still places it
      // here.
      case  LAYOUT_ACTIVITYBRANDPROFILE: {
        if ("layout/activity_brand_profile_0".equals(tag)) {
          return new ActivityBrandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTSCHAT: {
        if ("layout/activity_contacts_chat_0".equals(tag)) {
          return new ActivityContactsChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHINGLIST: {
        if ("layout/activity_matching_list_0".equals(tag)) {
          return new ActivityMatchingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITSCANLAYOUT: {
        if ("layout/edit_scan_layout_0".equals(tag)) {
          return new EditScanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_scan_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTSLIST: {
        if ("layout/fragment_documents_list_0".equals(tag)) {
          return new FragmentDocumentsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_documents_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAUNCHLOGIN: {
        if ("layout/fragment_launch_login_0".equals(tag)) {
          return new FragmentLaunchLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_login is invalid. Received: " + tag);
      }
      // Id 200, the last case here; (200 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTSELECTCALENDAR: {
        if ("layout/fragment_select_calendar_0".equals(tag)) {
          return new FragmentSelectCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_calendar is invalid. Received: " + tag);
      }
    }
    // Returns null only for an id with no case between 151 and 200.
    return null;
  }

  /**
   * Builds bindings for ids 201 to 204, the last block; it has room for ids up to 250 before
   * getDataBinder would need a sixth method.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 201: (201 - 1) / 50 = 4.
      case  LAYOUT_LEADCAPTUREEDITLAYOUT: {
        if ("layout/lead_capture_edit_layout_0".equals(tag)) {
          return new LeadCaptureEditLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lead_capture_edit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONBASKETDIALOGLAYOUT: {
        if ("layout/session_basket_dialog_layout_0".equals(tag)) {
          return new SessionBasketDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_basket_dialog_layout is invalid. Received: " + tag);
      }
      // Id 203; activity_session_profile is numbered apart from the other activity_ layouts, 1 to
      // 18.
      case  LAYOUT_ACTIVITYSESSIONPROFILE: {
        if ("layout/activity_session_profile_0".equals(tag)) {
          return new ActivitySessionProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_profile is invalid. Received: " + tag);
      }
      // Id 204, the highest internal id.
      case  LAYOUT_FRAGMENTMEETINGWIZARDINFO: {
        if ("layout/fragment_meeting_wizard_info_0".equals(tag)) {
          return new FragmentMeetingWizardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_wizard_info is invalid. Received: " + tag);
      }
    }
    // Null for any other id that reaches block 4.
    return null;
  }

  /**
   * Entry point for a single root view. It maps the resource id to an internal id, requires a tag
   * on the view, and picks one of five methods by block; that method selects the binding class by
   * tag or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts missing from INTERNAL_LAYOUT_ID_LOOKUP skip straight to the null return, without
    // reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper handles.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is an error for a known layout, since every case chooses the binding class
        // from the tag.
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary becausefirst id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Block index from the dense id: id 1 gives 0, 50 gives 0, 51 gives 1, 150 gives 2, 151
      // gives 3 and 204 gives 4. The switch has no default, so an index above 4 falls through to
      // null.
      switch(methodIndex) {
        case 0: {
          // Block 0: ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1: ids 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2: ids 101 to 150.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3: ids 151 to 200.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4: ids 201 to 204.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for an unknown layout id, or for a block index with no method.
    return null;
  }

  /**
   * Variant for several root views. It returns null for a null or empty array, reads the tag of
   * only the first view, and throws if that tag is missing; the switch has no cases, so every
   * known layout still ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as 'layout-land/three_icons_0' to its R.layout id; the portrait and
   * landscape tags of one layout give the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0 without touching the table.
      return 0;
    }
    // First use of InnerLayoutIdLookup here loads that nested class, whose static block fills the
    // map once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags also give 0; the Integer is unboxed only when present.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding id, e.g. 9 gives 'model'; an unknown id gives null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, holding new instances of two other mappers, the androidx
   * base-adapters mapper and one from com.teldelor.libraries.utils.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldelor.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding ids 0 to 23; the pairs match the constants in BR, so a change there needs
   * the same change here.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 24 puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is '_all', the same value BR._all holds.
      sKeys.put(0, "_all");
      sKeys.put(1, "calendar_name");
      sKeys.put(2, "chatName");
      sKeys.put(3, "chatTitle");
      sKeys.put(4, "description");
      // 5 maps to 'handler', matching BR.handler.
      sKeys.put(5, "handler");
      sKeys.put(6, "isGoogle");
      sKeys.put(7, "message");
      // 9 maps to 'model', matching BR.model.
      sKeys.put(8, "messageText");
      sKeys.put(9, "model");
      sKeys.put(10, "note");
      sKeys.put(11, "onChatTitle");
      // 12 and 13 are the two onEditor names, in the same order as in BR.
      sKeys.put(12, "onEditorActionSend");
      sKeys.put(13, "onEditorGoLogin");
      sKeys.put(14, "onPerson");
      // 16 and 17 give 'passwordFirst' and 'passwordSecond'.
      sKeys.put(15, "order");
      sKeys.put(16, "passwordFirst");
      sKeys.put(17, "passwordSecond");
      sKeys.put(18, "sortItem");
      sKeys.put(19, "subject");
      sKeys.put(20, "userLogin");
      sKeys.put(21, "userPassword");
      // 22 and 23, 'viewModel' and 'viewModelProfile', close the range; BR has no id above 23.
      sKeys.put(22, "viewModel");
      sKeys.put(23, "viewModelProfile");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId; 16 layouts have both a portrait and a
   * landscape key pointing at one id, so 220 keys cover 204 layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(219);

    static {
      // action_buttons: both tag forms, this line and the next, resolve to the same resource id.
      sKeys.put("layout/action_buttons_0", com.teldelor.demo.R.layout.action_buttons);
      // The landscape key sits next to its portrait key; keys are distinct strings, so neither put
      // replaces the other.
      sKeys.put("layout-land/action_buttons_0", com.teldelor.demo.R.layout.action_buttons);
      sKeys.put("layout/activity_exhibitor_profile_0", com.teldelor.demo.R.layout.activity_exhibitor_profile);
      sKeys.put("layout/activity_external_link_from_notify_0", com.teldelor.demo.R.layout.activity_external_link_from_notify);
      sKeys.put("layout/activity_filter_present_0", com.teldelor.demo.R.layout.activity_filter_present);
      sKeys.put("layout/activity_floor_plan_0", com.teldelor.demo.R.layout.activity_floor_plan);
      sKeys.put("layout/activity_floor_plan_filter_0", com.teldelor.demo.R.layout.activity_floor_plan_filter);
      sKeys.put("layout/activity_launch_0", com.teldelor.demo.R.layout.activity_launch);
      sKeys.put("layout/activity_list_messages_0", com.teldelor.demo.R.layout.activity_list_messages);
      sKeys.put("layout/activity_main_0", com.teldelor.demo.R.layout.activity_main);
      sKeys.put("layout/activity_meeting_rating_0", com.teldelor.demo.R.layout.activity_meeting_rating);
      sKeys.put("layout/activity_meeting_wizard_0", com.teldelor.demo.R.layout.activity_meeting_wizard);
      sKeys.put("layout/activity_note_edit_0", com.teldelor.demo.R.layout.activity_note_edit);
      sKeys.put("layout/activity_person_profile_v2_0", com.teldelor.demo.R.layout.activity_person_profile_v2);
      sKeys.put("layout/activity_product_pr_0", com.teldelor.demo.R.layout.activity_product_pr);
      sKeys.put("layout/activity_speaker_0", com.teldelor.demo.R.layout.activity_speaker);
      sKeys.put("layout/activity_sync_to_calendar_0", com.teldelor.demo.R.layout.activity_sync_to_calendar);
      sKeys.put("layout/activity_synchronization_0", com.teldelor.demo.R.layout.activity_synchronization);
      sKeys.put("layout/activity_web_0", com.teldelor.demo.R.layout.activity_web);
      sKeys.put("layout/badge_empty_list_item_0", com.teldelor.demo.R.layout.badge_empty_list_item);
      sKeys.put("layout/badge_item_name_0", com.teldelor.demo.R.layout.badge_item_name);
      sKeys.put("layout/badge_item_photo_0", com.teldelor.demo.R.layout.badge_item_photo);
      sKeys.put("layout/badge_list_item_0", com.teldelor.demo.R.layout.badge_list_item);
      sKeys.put("layout/barcode_capture_0", com.teldelor.demo.R.layout.barcode_capture);
      // Second key for barcode_capture, again mapping to the shared resource id.
      sKeys.put("layout-land/barcode_capture_0", com.teldelor.demo.R.layout.barcode_capture);
      sKeys.put("layout/benefit_document_item_0", com.teldelor.demo.R.layout.benefit_document_item);
      sKeys.put("layout/benefit_item_0", com.teldelor.demo.R.layout.benefit_item);
      sKeys.put("layout/benefit_third_item_0", com.teldelor.demo.R.layout.benefit_third_item);
      sKeys.put("layout/benefits_second_fragment_0", com.teldelor.demo.R.layout.benefits_second_fragment);
      sKeys.put("layout/benefits_third_fragment_0", com.teldelor.demo.R.layout.benefits_third_fragment);
      sKeys.put("layout/bottom_sheet_dialog_scanned_sort_0", com.teldelor.demo.R.layout.bottom_sheet_dialog_scanned_sort);
      sKeys.put("layout/brand_list_item_0", com.teldelor.demo.R.layout.brand_list_item);
      sKeys.put("layout/chat_contact_item_0", com.teldelor.demo.R.layout.chat_contact_item);
      sKeys.put("layout/chat_list_item_data_0", com.teldelor.demo.R.layout.chat_list_item_data);
      sKeys.put("layout/connection_big_button_0", com.teldelor.demo.R.layout.connection_big_button);
      sKeys.put("layout/contact_details_list_item_0", com.teldelor.demo.R.layout.contact_details_list_item);
      sKeys.put("layout/contact_layout_0", com.teldelor.demo.R.layout.contact_layout);
      sKeys.put("layout/contacts_details_categories_0", com.teldelor.demo.R.layout.contacts_details_categories);
      sKeys.put("layout/contacts_details_item_rate_0", com.teldelor.demo.R.layout.contacts_details_item_rate);
      sKeys.put("layout/content_item_list_0", com.teldelor.demo.R.layout.content_item_list);
      sKeys.put("layout/create_group_chat_contact_list_item_0", com.teldelor.demo.R.layout.create_group_chat_contact_list_item);
      sKeys.put("layout/custom_info_item_0", com.teldelor.demo.R.layout.custom_info_item);
      sKeys.put("layout/detail_menu_0", com.teldelor.demo.R.layout.detail_menu);
      sKeys.put("layout/dialog_cancel_registration_0", com.teldelor.demo.R.layout.dialog_cancel_registration);
      sKeys.put("layout/dialog_change_bm_message_layout_0", com.teldelor.demo.R.layout.dialog_change_bm_message_layout);
      sKeys.put("layout/dialog_change_password_layout_0", com.teldelor.demo.R.layout.dialog_change_password_layout);
      sKeys.put("layout/dialog_change_photo_layout_0", com.teldelor.demo.R.layout.dialog_change_photo_layout);
      sKeys.put("layout/dialog_checkbox_group_0", com.teldelor.demo.R.layout.dialog_checkbox_group);
      sKeys.put("layout/dialog_create_group_chat_0", com.teldelor.demo.R.layout.dialog_create_group_chat);
      sKeys.put("layout/dialog_delete_account_0", com.teldelor.demo.R.layout.dialog_delete_account);
      sKeys.put("layout/dialog_delete_chat_0", com.teldelor.demo.R.layout.dialog_delete_chat);
      // dialog_download_confirm, whose resource id maps to internal id 50 in the other table.
      sKeys.put("layout/dialog_download_confirm_0", com.teldelor.demo.R.layout.dialog_download_confirm);
      sKeys.put("layout/dialog_error_layout_0", com.teldelor.demo.R.layout.dialog_error_layout);
      sKeys.put("layout/dialog_leave_chat_0", com.teldelor.demo.R.layout.dialog_leave_chat);
      sKeys.put("layout/dialog_participants_action_0", com.teldelor.demo.R.layout.dialog_participants_action);
      sKeys.put("layout/dialog_select_category_0", com.teldelor.demo.R.layout.dialog_select_category);
      sKeys.put("layout/dialog_select_meeting_type_0", com.teldelor.demo.R.layout.dialog_select_meeting_type);
      sKeys.put("layout/dialog_user_badge_role_selector_0", com.teldelor.demo.R.layout.dialog_user_badge_role_selector);
      sKeys.put("layout/document_list_item_0", com.teldelor.demo.R.layout.document_list_item);
      sKeys.put("layout/drawer_header_item_0", com.teldelor.demo.R.layout.drawer_header_item);
      sKeys.put("layout/drawer_item_0", com.teldelor.demo.R.layout.drawer_item);
      sKeys.put("layout/fragment_about_app_0", com.teldelor.demo.R.layout.fragment_about_app);
      // Landscape key for fragment_about_app.
      sKeys.put("layout-land/fragment_about_app_0", com.teldelor.demo.R.layout.fragment_about_app);
      sKeys.put("layout/fragment_banner_0", com.teldelor.demo.R.layout.fragment_banner);
      sKeys.put("layout/fragment_bottom_sheet_menu_0", com.teldelor.demo.R.layout.fragment_bottom_sheet_menu);
      sKeys.put("layout/fragment_exhibitor_header_0", com.teldelor.demo.R.layout.fragment_exhibitor_header);
      sKeys.put("layout-land/fragment_exhibitor_header_0", com.teldelor.demo.R.layout.fragment_exhibitor_header);
      sKeys.put("layout/fragment_filter_presenter_0", com.teldelor.demo.R.layout.fragment_filter_presenter);
      sKeys.put("layout/fragment_filterable_0", com.teldelor.demo.R.layout.fragment_filterable);
      sKeys.put("layout/fragment_floor_place_details_0", com.teldelor.demo.R.layout.fragment_floor_place_details);
      sKeys.put("layout/fragment_floor_plan_exhibitor_search_0", com.teldelor.demo.R.layout.fragment_floor_plan_exhibitor_search);
      sKeys.put("layout/fragment_floor_plan_renlevex_0", com.teldelor.demo.R.layout.fragment_floor_plan_renlevex);
      sKeys.put("layout/fragment_floor_plan_standard_0", com.teldelor.demo.R.layout.fragment_floor_plan_standard);
      sKeys.put("layout/fragment_florplan_select_stand_0", com.teldelor.demo.R.layout.fragment_florplan_select_stand);
      sKeys.put("layout/fragment_info_page_0", com.teldelor.demo.R.layout.fragment_info_page);
      sKeys.put("layout/fragment_launch_auth_0", com.teldelor.demo.R.layout.fragment_launch_auth);
      sKeys.put("layout/fragment_login_external_0", com.teldelor.demo.R.layout.fragment_login_external);
      sKeys.put("layout/fragment_main_menu_0", com.teldelor.demo.R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_maps_indoor_0", com.teldelor.demo.R.layout.fragment_maps_indoor);
      sKeys.put("layout/fragment_maps_navigation_0", com.teldelor.demo.R.layout.fragment_maps_navigation);
      sKeys.put("layout/fragment_meeting_wizard_schedule_0", com.teldelor.demo.R.layout.fragment_meeting_wizard_schedule);
      sKeys.put("layout/fragment_meeting_wizard_tables_0", com.teldelor.demo.R.layout.fragment_meeting_wizard_tables);
      sKeys.put("layout/fragment_menu_bottom_0", com.teldelor.demo.R.layout.fragment_menu_bottom);
      sKeys.put("layout/fragment_messages_list_0", com.teldelor.demo.R.layout.fragment_messages_list);
      sKeys.put("layout/fragment_my_profile_0", com.teldelor.demo.R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_notification_list_0", com.teldelor.demo.R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_ondemand_list_0", com.teldelor.demo.R.layout.fragment_ondemand_list);
      sKeys.put("layout/fragment_person_categories_0", com.teldelor.demo.R.layout.fragment_person_categories);
      sKeys.put("layout/fragment_profile_company_0", com.teldelor.demo.R.layout.fragment_profile_company);
      sKeys.put("layout/fragment_profile_exhibitor_short_0", com.teldelor.demo.R.layout.fragment_profile_exhibitor_short);
      sKeys.put("layout/fragment_recommendations_0", com.teldelor.demo.R.layout.fragment_recommendations);
      sKeys.put("layout/fragment_route_leg_0", com.teldelor.demo.R.layout.fragment_route_leg);
      sKeys.put("layout/fragment_scanned_pager_filters_0", com.teldelor.demo.R.layout.fragment_scanned_pager_filters);
      sKeys.put("layout/fragment_schedule_list_0", com.teldelor.demo.R.layout.fragment_schedule_list);
      sKeys.put("layout/fragment_select_account_0", com.teldelor.demo.R.layout.fragment_select_account);
      sKeys.put("layout/fragment_sync_calendar_no_success_0", com.teldelor.demo.R.layout.fragment_sync_calendar_no_success);
      // Landscape key for fragment_sync_calendar_no_success; fragment_sync_calendar_result, next,
      // has no such key.
      sKeys.put("layout-land/fragment_sync_calendar_no_success_0", com.teldelor.demo.R.layout.fragment_sync_calendar_no_success);
      sKeys.put("layout/fragment_sync_calendar_result_0", com.teldelor.demo.R.layout.fragment_sync_calendar_result);
      sKeys.put("layout/fragment_sync_calendar_success_0", com.teldelor.demo.R.layout.fragment_sync_calendar_success);
      sKeys.put("layout-land/fragment_sync_calendar_success_0", com.teldelor.demo.R.layout.fragment_sync_calendar_success);
      sKeys.put("layout/fragment_tinder_swipe_0", com.teldelor.demo.R.layout.fragment_tinder_swipe);
      sKeys.put("layout-land/fragment_tinder_swipe_0", com.teldelor.demo.R.layout.fragment_tinder_swipe);
      sKeys.put("layout/fragment_user_badge_0", com.teldelor.demo.R.layout.fragment_user_badge);
      sKeys.put("layout-land/fragment_user_badge_0", com.teldelor.demo.R.layout.fragment_user_badge);
      sKeys.put("layout/fragment_video_embed_0", com.teldelor.demo.R.layout.fragment_video_embed);
      sKeys.put("layout/fragment_web_page_0", com.teldelor.demo.R.layout.fragment_web_page);
      sKeys.put("layout/fragment_web_swipe_0", com.teldelor.demo.R.layout.fragment_web_swipe);
      // group_chat_message_item, internal id 100 in the other table.
      sKeys.put("layout/group_chat_message_item_0", com.teldelor.demo.R.layout.group_chat_message_item);
      sKeys.put("layout/group_chat_message_own_item_0", com.teldelor.demo.R.layout.group_chat_message_own_item);
      sKeys.put("layout/group_chat_participant_item_0", com.teldelor.demo.R.layout.group_chat_participant_item);
      sKeys.put("layout/group_chat_participants_fragment_0", com.teldelor.demo.R.layout.group_chat_participants_fragment);
      sKeys.put("layout/group_chat_participants_header_item_0", com.teldelor.demo.R.layout.group_chat_participants_header_item);
      sKeys.put("layout/group_chat_system_message_item_0", com.teldelor.demo.R.layout.group_chat_system_message_item);
      sKeys.put("layout/item_calendar_0", com.teldelor.demo.R.layout.item_calendar);
      sKeys.put("layout/item_dialog_scanned_sort_0", com.teldelor.demo.R.layout.item_dialog_scanned_sort);
      sKeys.put("layout/item_exhibitor_title_0", com.teldelor.demo.R.layout.item_exhibitor_title);
      sKeys.put("layout/item_hall_plan_0", com.teldelor.demo.R.layout.item_hall_plan);
      sKeys.put("layout/lead_capture_preview_layout_0", com.teldelor.demo.R.layout.lead_capture_preview_layout);
      sKeys.put("layout/list_item_checkable_0", com.teldelor.demo.R.layout.list_item_checkable);
      sKeys.put("layout/list_item_exhibitor_0", com.teldelor.demo.R.layout.list_item_exhibitor);
      sKeys.put("layout/list_item_exhibitor_search_0", com.teldelor.demo.R.layout.list_item_exhibitor_search);
      sKeys.put("layout/location_tag_item_0", com.teldelor.demo.R.layout.location_tag_item);
      sKeys.put("layout/login_activity_0", com.teldelor.demo.R.layout.login_activity);
      sKeys.put("layout/matching_list_item_0", com.teldelor.demo.R.layout.matching_list_item);
      sKeys.put("layout/matching_proposed_item_0", com.teldelor.demo.R.layout.matching_proposed_item);
      sKeys.put("layout/meetin_member_checkable_listitem_0", com.teldelor.demo.R.layout.meetin_member_checkable_listitem);
      sKeys.put("layout/meeting_content_listitem_0", com.teldelor.demo.R.layout.meeting_content_listitem);
      sKeys.put("layout/meeting_list_dialog_layout_0", com.teldelor.demo.R.layout.meeting_list_dialog_layout);
      sKeys.put("layout/meeting_product_listitem_0", com.teldelor.demo.R.layout.meeting_product_listitem);
      sKeys.put("layout/meeting_rating_feedback_0", com.teldelor.demo.R.layout.meeting_rating_feedback);
      sKeys.put("layout/meeting_rating_field_checkbox_0", com.teldelor.demo.R.layout.meeting_rating_field_checkbox);
      sKeys.put("layout/meeting_rating_field_date_0", com.teldelor.demo.R.layout.meeting_rating_field_date);
      sKeys.put("layout/meeting_rating_field_file_0", com.teldelor.demo.R.layout.meeting_rating_field_file);
      sKeys.put("layout/meeting_rating_field_group_checkbox_0", com.teldelor.demo.R.layout.meeting_rating_field_group_checkbox);
      sKeys.put("layout/meeting_rating_field_group_container_0", com.teldelor.demo.R.layout.meeting_rating_field_group_container);
      sKeys.put("layout/meeting_rating_field_group_radio_0", com.teldelor.demo.R.layout.meeting_rating_field_group_radio);
      sKeys.put("layout/meeting_rating_field_select_multi_0", com.teldelor.demo.R.layout.meeting_rating_field_select_multi);
      sKeys.put("layout/meeting_rating_field_text_0", com.teldelor.demo.R.layout.meeting_rating_field_text);
      sKeys.put("layout/meeting_rating_field_text_area_0", com.teldelor.demo.R.layout.meeting_rating_field_text_area);
      sKeys.put("layout/meeting_rating_field_text_dropdown_0", com.teldelor.demo.R.layout.meeting_rating_field_text_dropdown);
      sKeys.put("layout/meeting_rating_field_text_edit_0", com.teldelor.demo.R.layout.meeting_rating_field_text_edit);
      sKeys.put("layout/meeting_rating_field_toggle_0", com.teldelor.demo.R.layout.meeting_rating_field_toggle);
      sKeys.put("layout/meeting_rating_file_0", com.teldelor.demo.R.layout.meeting_rating_file);
      sKeys.put("layout/meeting_rating_like_0", com.teldelor.demo.R.layout.meeting_rating_like);
      sKeys.put("layout/meeting_ratings_item_list_0", com.teldelor.demo.R.layout.meeting_ratings_item_list);
      sKeys.put("layout/meeting_request_day_card_item_0", com.teldelor.demo.R.layout.meeting_request_day_card_item);
      sKeys.put("layout/meeting_request_time_card_item_0", com.teldelor.demo.R.layout.meeting_request_time_card_item);
      // Landscape key for meeting_request_time_card_item.
      sKeys.put("layout-land/meeting_request_time_card_item_0", com.teldelor.demo.R.layout.meeting_request_time_card_item);
      sKeys.put("layout/meeting_request_time_container_0", com.teldelor.demo.R.layout.meeting_request_time_container);
      sKeys.put("layout/meeting_request_time_row_item_0", com.teldelor.demo.R.layout.meeting_request_time_row_item);
      sKeys.put("layout/meeting_wizard_table_item_0", com.teldelor.demo.R.layout.meeting_wizard_table_item);
      sKeys.put("layout/menu_bar_item_0", com.teldelor.demo.R.layout.menu_bar_item);
      sKeys.put("layout/menu_list_divider_0", com.teldelor.demo.R.layout.menu_list_divider);
      sKeys.put("layout/messages_list_item_0", com.teldelor.demo.R.layout.messages_list_item);
      sKeys.put("layout/modal_bottom_sheet_sync_to_calendar_0", com.teldelor.demo.R.layout.modal_bottom_sheet_sync_to_calendar);
      sKeys.put("layout/notification_list_header_0", com.teldelor.demo.R.layout.notification_list_header);
      sKeys.put("layout/notification_list_item_0", com.teldelor.demo.R.layout.notification_list_item);
      sKeys.put("layout/notification_with_bar_code_list_item_0", com.teldelor.demo.R.layout.notification_with_bar_code_list_item);
      // pdf_full_image_item, internal id 150 in the other table.
      sKeys.put("layout/pdf_full_image_item_0", com.teldelor.demo.R.layout.pdf_full_image_item);
      sKeys.put("layout/pdf_preview_dialog_layout_0", com.teldelor.demo.R.layout.pdf_preview_dialog_layout);
      // Landscape key for pdf_preview_dialog_layout.
      sKeys.put("layout-land/pdf_preview_dialog_layout_0", com.teldelor.demo.R.layout.pdf_preview_dialog_layout);
      sKeys.put("layout/pdf_preview_list_item_0", com.teldelor.demo.R.layout.pdf_preview_list_item);
      sKeys.put("layout/person_child_list_item_0", com.teldelor.demo.R.layout.person_child_list_item);
      sKeys.put("layout/person_info_categories_list_item_0", com.teldelor.demo.R.layout.person_info_categories_list_item);
      sKeys.put("layout/person_info_matchmaking_item_0", com.teldelor.demo.R.layout.person_info_matchmaking_item);
      sKeys.put("layout/person_info_socials_item_0", com.teldelor.demo.R.layout.person_info_socials_item);
      // Landscape keys for the three person_info_ layouts follow their portrait keys on this line
      // and the next four.
      sKeys.put("layout-land/person_info_socials_item_0", com.teldelor.demo.R.layout.person_info_socials_item);
      sKeys.put("layout/person_info_text_item_0", com.teldelor.demo.R.layout.person_info_text_item);
      sKeys.put("layout-land/person_info_text_item_0", com.teldelor.demo.R.layout.person_info_text_item);
      sKeys.put("layout/person_info_web_item_0", com.teldelor.demo.R.layout.person_info_web_item);
      sKeys.put("layout-land/person_info_web_item_0", com.teldelor.demo.R.layout.person_info_web_item);
      sKeys.put("layout/person_item_flexbox_layout_0", com.teldelor.demo.R.layout.person_item_flexbox_layout);
      sKeys.put("layout/person_list_item_0", com.teldelor.demo.R.layout.person_list_item);
      sKeys.put("layout/person_list_item_short_0", com.teldelor.demo.R.layout.person_list_item_short);
      sKeys.put("layout/person_profile_header_0", com.teldelor.demo.R.layout.person_profile_header);
      // Landscape key for person_profile_header.
      sKeys.put("layout-land/person_profile_header_0", com.teldelor.demo.R.layout.person_profile_header);
      sKeys.put("layout/person_profile_info_layout_0", com.teldelor.demo.R.layout.person_profile_info_layout);
      sKeys.put("layout/popup_menu_0", com.teldelor.demo.R.layout.popup_menu);
      sKeys.put("layout/products_lead_fragment_0", com.teldelor.demo.R.layout.products_lead_fragment);
      sKeys.put("layout/products_list_item_new_0", com.teldelor.demo.R.layout.products_list_item_new);
      sKeys.put("layout/products_list_item_short_0", com.teldelor.demo.R.layout.products_list_item_short);
      sKeys.put("layout/products_list_item_simple_0", com.teldelor.demo.R.layout.products_list_item_simple);
      sKeys.put("layout/profile_matchmaking_item_0", com.teldelor.demo.R.layout.profile_matchmaking_item);
      sKeys.put("layout/recommendation_exhibitor_item_0", com.teldelor.demo.R.layout.recommendation_exhibitor_item);
      sKeys.put("layout/scanned_me_list_item_0", com.teldelor.demo.R.layout.scanned_me_list_item);
      sKeys.put("layout/schedule_hour_row_0", com.teldelor.demo.R.layout.schedule_hour_row);
      sKeys.put("layout/schedule_layout_0", com.teldelor.demo.R.layout.schedule_layout);
      sKeys.put("layout/schedule_meeting_item_list_0", com.teldelor.demo.R.layout.schedule_meeting_item_list);
      sKeys.put("layout/schedule_meeting_item_list_small_0", com.teldelor.demo.R.layout.schedule_meeting_item_list_small);
      sKeys.put("layout/schedule_minute_item_0", com.teldelor.demo.R.layout.schedule_minute_item);
      sKeys.put("layout/schedule_session_item_list_0", com.teldelor.demo.R.layout.schedule_session_item_list);
      sKeys.put("layout/schedule_session_item_list_small_0", com.teldelor.demo.R.layout.schedule_session_item_list_small);
      sKeys.put("layout/schedule_track_header_0", com.teldelor.demo.R.layout.schedule_track_header);
      sKeys.put("layout/session_item_list_0", com.teldelor.demo.R.layout.session_item_list);
      // Landscape key for session_item_list.
      sKeys.put("layout-land/session_item_list_0", com.teldelor.demo.R.layout.session_item_list);
      sKeys.put("layout/session_item_list_short_0", com.teldelor.demo.R.layout.session_item_list_short);
      sKeys.put("layout/session_ondemand_item_0", com.teldelor.demo.R.layout.session_ondemand_item);
      sKeys.put("layout/session_rate_dialog_layout_0", com.teldelor.demo.R.layout.session_rate_dialog_layout);
      sKeys.put("layout/social_buttons_0", com.teldelor.demo.R.layout.social_buttons);
      sKeys.put("layout/social_item_0", com.teldelor.demo.R.layout.social_item);
      sKeys.put("layout/social_twitter_item_0", com.teldelor.demo.R.layout.social_twitter_item);
      sKeys.put("layout/spinner_checkbox_dropdown_0", com.teldelor.demo.R.layout.spinner_checkbox_dropdown);
      sKeys.put("layout/splash_video_fragment_0", com.teldelor.demo.R.layout.splash_video_fragment);
      sKeys.put("layout/star_container_0", com.teldelor.demo.R.layout.star_container);
      sKeys.put("layout/tag_subject_item_0", com.teldelor.demo.R.layout.tag_subject_item);
      sKeys.put("layout/text_input_group_0", com.teldelor.demo.R.layout.text_input_group);
      sKeys.put("layout/three_icons_0", com.teldelor.demo.R.layout.three_icons);
      // Landscape key for three_icons, the last such key.
      sKeys.put("layout-land/three_icons_0", com.teldelor.demo.R.layout.three_icons);
      // video_exo_fragment, the end of the alphabetical run.
      sKeys.put("layout/video_exo_fragment_0", com.teldelor.demo.R.layout.video_exo_fragment);
      // From here the keys follow internal ids 194 to 204; a HashMap keeps no order, so their
      // place in the list has no effect.
      sKeys.put("layout/activity_brand_profile_0", com.teldelor.demo.R.layout.activity_brand_profile);
      sKeys.put("layout/activity_contacts_chat_0", com.teldelor.demo.R.layout.activity_contacts_chat);
      sKeys.put("layout/activity_matching_list_0", com.teldelor.demo.R.layout.activity_matching_list);
      sKeys.put("layout/edit_scan_layout_0", com.teldelor.demo.R.layout.edit_scan_layout);
      sKeys.put("layout/fragment_documents_list_0", com.teldelor.demo.R.layout.fragment_documents_list);
      sKeys.put("layout/fragment_launch_login_0", com.teldelor.demo.R.layout.fragment_launch_login);
      sKeys.put("layout/fragment_select_calendar_0", com.teldelor.demo.R.layout.fragment_select_calendar);
      sKeys.put("layout/lead_capture_edit_layout_0", com.teldelor.demo.R.layout.lead_capture_edit_layout);
      sKeys.put("layout/session_basket_dialog_layout_0", com.teldelor.demo.R.layout.session_basket_dialog_layout);
      sKeys.put("layout/activity_session_profile_0", com.teldelor.demo.R.layout.activity_session_profile);
      // The last key; a new tag string must be added here as well as to the other tables, or
      // getLayoutId returns 0 for it.
      sKeys.put("layout/fragment_meeting_wizard_info_0", com.teldelor.demo.R.layout.fragment_meeting_wizard_info);
    }
  }
}
