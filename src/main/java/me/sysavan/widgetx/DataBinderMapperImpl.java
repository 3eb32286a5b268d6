/*
 * Builds the data-binding object for a view inflated from one of 143 layouts, and translates
 * between view tags, layout ids and variable ids. A layout id first becomes a local number from 1
 * to 143 through layoutBindingIds. getDataBinder then requires a tag on the root view and picks
 * one of three helpers by dividing that number into blocks of 50. The helper's switch checks the
 * exact tag text before constructing the binding. getLayoutId runs the other way, from tag string
 * to layout id through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup.
 */
package me.sysavan.widgetx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.sysavan.widgetx.databinding.ActivityAppWidgetConfigureBindingImpl;
import me.sysavan.widgetx.databinding.ActivityGuideIndexBindingImpl;
import me.sysavan.widgetx.databinding.ActivityQrBindingImpl;
import me.sysavan.widgetx.databinding.ActivitySimplePopupBindingImpl;
import me.sysavan.widgetx.databinding.BaseWidgetConfigureBindingImpl;
import me.sysavan.widgetx.databinding.DialogActionConfirmBindingImpl;
import me.sysavan.widgetx.databinding.DialogActivationCodeBindingImpl;
import me.sysavan.widgetx.databinding.DialogChangeNicknameBindingImpl;
import me.sysavan.widgetx.databinding.DialogChangePasswordBindingImpl;
import me.sysavan.widgetx.databinding.DialogChangePhoneNumberBindingImpl;
import me.sysavan.widgetx.databinding.DialogDeleteAccountBindingImpl;
import me.sysavan.widgetx.databinding.DialogDiscountPopupBindingImpl;
import me.sysavan.widgetx.databinding.DialogDoubleCheckBindingImpl;
import me.sysavan.widgetx.databinding.DialogFileShareBindingImpl;
import me.sysavan.widgetx.databinding.DialogForeverPremiumBindingImpl;
import me.sysavan.widgetx.databinding.DialogFragmentBasePictureGuideBindingImpl;
import me.sysavan.widgetx.databinding.DialogFragmentQuickVariableBindingImpl;
import me.sysavan.widgetx.databinding.DialogFragmentResourceSelectorBindingImpl;
import me.sysavan.widgetx.databinding.DialogFragmentSelectLocationBindingImpl;
import me.sysavan.widgetx.databinding.DialogFragmentWidgetPreviewBindingImpl;
import me.sysavan.widgetx.databinding.DialogPayTypeBindingImpl;
import me.sysavan.widgetx.databinding.DialogPolicyBindingImpl;
import me.sysavan.widgetx.databinding.DialogProgressElementEditBindingImpl;
import me.sysavan.widgetx.databinding.DialogTextEditBindingImpl;
import me.sysavan.widgetx.databinding.DialogTextElementEditBindingImpl;
import me.sysavan.widgetx.databinding.DialogTypefaceRenameBindingImpl;
import me.sysavan.widgetx.databinding.DialogValueEditBindingImpl;
import me.sysavan.widgetx.databinding.FragmentAboutBindingImpl;
import me.sysavan.widgetx.databinding.FragmentAccountBindingImpl;
import me.sysavan.widgetx.databinding.FragmentActionEditBindingImpl;
import me.sysavan.widgetx.databinding.FragmentAdjustWidgetBindingImpl;
import me.sysavan.widgetx.databinding.FragmentAdjustWidgetModeBindingImpl;
import me.sysavan.widgetx.databinding.FragmentAdvancedTextElementBindingImpl;
import me.sysavan.widgetx.databinding.FragmentAllTextBindingImpl;
import me.sysavan.widgetx.databinding.FragmentCarouselWidgetBindingImpl;
import me.sysavan.widgetx.databinding.FragmentCloudTemplateBindingImpl;
import me.sysavan.widgetx.databinding.FragmentCloundResourceBindingImpl;
import me.sysavan.widgetx.databinding.FragmentDialogAutomaticBindingImpl;
import me.sysavan.widgetx.databinding.FragmentDownloadModelDetailsBindingImpl;
import me.sysavan.widgetx.databinding.FragmentDownloadPictureBindingImpl;
import me.sysavan.widgetx.databinding.FragmentEditPublisherBindingImpl;
import me.sysavan.widgetx.databinding.FragmentElementBackgroundBindingImpl;
import me.sysavan.widgetx.databinding.FragmentElementWidgetBindingImpl;
import me.sysavan.widgetx.databinding.FragmentElementWidgetOptionBindingImpl;
import me.sysavan.widgetx.databinding.FragmentExportPreviewBindingImpl;
import me.sysavan.widgetx.databinding.FragmentFakeIconWidgetAdjustBindingImpl;
import me.sysavan.widgetx.databinding.FragmentFakeIconWidgetBindingImpl;
import me.sysavan.widgetx.databinding.FragmentFeedbackBindingImpl;
import me.sysavan.widgetx.databinding.FragmentGifWidgetBindingImpl;
import me.sysavan.widgetx.databinding.FragmentGuideIndexBindingImpl;
import me.sysavan.widgetx.databinding.FragmentImageCropperBindingImpl;
import me.sysavan.widgetx.databinding.FragmentImageSelectorBindingImpl;
import me.sysavan.widgetx.databinding.FragmentImageViewBindingImpl;
import me.sysavan.widgetx.databinding.FragmentImageWidgetBindingImpl;
import me.sysavan.widgetx.databinding.FragmentImportKwgtResourceBindingImpl;
import me.sysavan.widgetx.databinding.FragmentIntentExplorerBindingImpl;
import me.sysavan.widgetx.databinding.FragmentLocalWidgetTemplateBindingImpl;
import me.sysavan.widgetx.databinding.FragmentLoginContainerBindingImpl;
import me.sysavan.widgetx.databinding.FragmentLoginNormalBindingImpl;
import me.sysavan.widgetx.databinding.FragmentLoginSmsBindingImpl;
import me.sysavan.widgetx.databinding.FragmentLongPictureWidgetBindingImpl;
import me.sysavan.widgetx.databinding.FragmentMainBindingImpl;
import me.sysavan.widgetx.databinding.FragmentMultiBlockBindingImpl;
import me.sysavan.widgetx.databinding.FragmentMusicControlSettingsBindingImpl;
import me.sysavan.widgetx.databinding.FragmentMusicImageBindingImpl;
import me.sysavan.widgetx.databinding.FragmentMyShareBindingImpl;
import me.sysavan.widgetx.databinding.FragmentOriginImageViewBindingImpl;
import me.sysavan.widgetx.databinding.FragmentPictureElementOptionBindingImpl;
import me.sysavan.widgetx.databinding.FragmentPopupEditBindingImpl;
import me.sysavan.widgetx.databinding.FragmentPopupsBindingImpl;
import me.sysavan.widgetx.databinding.FragmentPremiumBindingImpl;
import me.sysavan.widgetx.databinding.FragmentPremiumInfoPageBindingImpl;
import me.sysavan.widgetx.databinding.FragmentPremiumOrLoginBindingImpl;
import me.sysavan.widgetx.databinding.FragmentProgressElementOptionBindingImpl;
import me.sysavan.widgetx.databinding.FragmentPromotionDetailBindingImpl;
import me.sysavan.widgetx.databinding.FragmentQuicklyExplorerBindingImpl;
import me.sysavan.widgetx.databinding.FragmentQuicklyNotInstalledBindingImpl;
import me.sysavan.widgetx.databinding.FragmentResourceBindingImpl;
import me.sysavan.widgetx.databinding.FragmentSelectActionBindingImpl;
import me.sysavan.widgetx.databinding.FragmentSettingsBindingImpl;
import me.sysavan.widgetx.databinding.FragmentSimpleShapeElementOptionBindingImpl;
import me.sysavan.widgetx.databinding.FragmentTemplateSelectBindingImpl;
import me.sysavan.widgetx.databinding.FragmentTextElementOptionBindingImpl;
import me.sysavan.widgetx.databinding.FragmentTextOriginBindingImpl;
import me.sysavan.widgetx.databinding.FragmentUploadResourceBindingImpl;
import me.sysavan.widgetx.databinding.FragmentUserInfoBindingImpl;
import me.sysavan.widgetx.databinding.FragmentWebResourceBindingImpl;
import me.sysavan.widgetx.databinding.FragmentWebViewBindingImpl;
import me.sysavan.widgetx.databinding.FragmentWelcomeBindingImpl;
import me.sysavan.widgetx.databinding.FragmentWidgetBindingImpl;
import me.sysavan.widgetx.databinding.FragmentWidgetListBindingImpl;
import me.sysavan.widgetx.databinding.FragmentWidgetSelectBindingImpl;
import me.sysavan.widgetx.databinding.FragmentWpgPreviewBindingImpl;
import me.sysavan.widgetx.databinding.ItemPictureGuideImageBindingImpl;
import me.sysavan.widgetx.databinding.LayoutBackgroundPanelBindingImpl;
import me.sysavan.widgetx.databinding.LayoutColorPickerBindingImpl;
import me.sysavan.widgetx.databinding.LayoutElementOptionsBindingImpl;
import me.sysavan.widgetx.databinding.LayoutEmptyBindingImpl;
import me.sysavan.widgetx.databinding.LayoutEmptyViewBindingImpl;
import me.sysavan.widgetx.databinding.LayoutProgressPanelBindingImpl;
import me.sysavan.widgetx.databinding.LayoutQuicklyIndexBindingImpl;
import me.sysavan.widgetx.databinding.LayoutRefLineBindingImpl;
import me.sysavan.widgetx.databinding.LayoutScoreBindingImpl;
import me.sysavan.widgetx.databinding.PopupElementsBindingImpl;
import me.sysavan.widgetx.databinding.PopupProgressPanelBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemActionBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemAdHolderBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemAddPopupBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemAddWidgetBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemAddressNameBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemBannerBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemBtnVariableBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemDownloadModelBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemElementListItemBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemElementWidgetBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemFakeIconBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemFakeIconTextColorBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemFeedbackChannelBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemFontPreviewBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemGridImageBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemImageCardBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemImageDetailsBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemImageWidgetBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemKwgtImportBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemKwgtResourceBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemLabelBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemMyShareDownloadBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemOpenSourceBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemPopupAppBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemPopupBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemPredefinedImageBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemPromotionBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemSelectorImageBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemTemplateBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemTextCacheBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemTextOriginBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemTitleProgressBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemTypefaceBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemWidgetInfoBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemWidgetPreviewBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemWidgetSectionBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemWpgBindingImpl;
import me.sysavan.widgetx.databinding.RecyclerItemWpgPreviewImageBindingImpl;

/**
 * Extends the library DataBinderMapper and overrides its lookup methods. Every table it reads is
 * static, so all instances share the same data and hold no state of their own. The LAYOUT_
 * constants are local numbers, not resource ids. They run from 1 through 143 without gaps, in the
 * alphabetical order of the layout names. Each one appears as exactly one case in the three helper
 * switches and as one value in layoutBindingIds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Numbering starts at 1 because SparseIntArray.get returns 0 for a key that was never put, and
     * getDataBinder treats 0 as "not this mapper's layout". A constant of 0 would therefore make
     * its layout unreachable.
     */
    public static final int LAYOUT_ACTIVITYAPPWIDGETCONFIGURE = 1;
    public static final int LAYOUT_ACTIVITYGUIDEINDEX = 2;
    public static final int LAYOUT_ACTIVITYQR = 3;
    public static final int LAYOUT_ACTIVITYSIMPLEPOPUP = 4;
    public static final int LAYOUT_BASEWIDGETCONFIGURE = 5;
    /**
     * The plain dialog constants run from 6 to 15 and the dialog_fragment ones from 16 to 20, with
     * more dialogs up to 27. All of them sit in the first block, since (27 - 1) / 50 = 0.
     */
    public static final int LAYOUT_DIALOGACTIONCONFIRM = 6;
    public static final int LAYOUT_DIALOGACTIVATIONCODE = 7;
    public static final int LAYOUT_DIALOGCHANGENICKNAME = 8;
    public static final int LAYOUT_DIALOGCHANGEPASSWORD = 9;
    public static final int LAYOUT_DIALOGCHANGEPHONENUMBER = 10;
    public static final int LAYOUT_DIALOGDELETEACCOUNT = 11;
    public static final int LAYOUT_DIALOGDISCOUNTPOPUP = 12;
    public static final int LAYOUT_DIALOGDOUBLECHECK = 13;
    public static final int LAYOUT_DIALOGFILESHARE = 14;
    public static final int LAYOUT_DIALOGFOREVERPREMIUM = 15;
    public static final int LAYOUT_DIALOGFRAGMENTBASEPICTUREGUIDE = 16;
    public static final int LAYOUT_DIALOGFRAGMENTQUICKVARIABLE = 17;
    public static final int LAYOUT_DIALOGFRAGMENTRESOURCESELECTOR = 18;
    public static final int LAYOUT_DIALOGFRAGMENTSELECTLOCATION = 19;
    public static final int LAYOUT_DIALOGFRAGMENTWIDGETPREVIEW = 20;
    public static final int LAYOUT_DIALOGPAYTYPE = 21;
    public static final int LAYOUT_DIALOGPOLICY = 22;
    public static final int LAYOUT_DIALOGPROGRESSELEMENTEDIT = 23;
    public static final int LAYOUT_DIALOGTEXTEDIT = 24;
    public static final int LAYOUT_DIALOGTEXTELEMENTEDIT = 25;
    public static final int LAYOUT_DIALOGTYPEFACERENAME = 26;
    public static final int LAYOUT_DIALOGVALUEEDIT = 27;
    /**
     * The fragment constants run from 28 to 93 and straddle a block edge. Constants 28 to 50 are
     * handled by getDataBinder1To50 and 51 to 93 by getDataBinder51To100, so the fragment cases
     * are split between those two switches.
     */
    public static final int LAYOUT_FRAGMENTABOUT = 28;
    public static final int LAYOUT_FRAGMENTACCOUNT = 29;
    public static final int LAYOUT_FRAGMENTACTIONEDIT = 30;
    public static final int LAYOUT_FRAGMENTADJUSTWIDGET = 31;
    public static final int LAYOUT_FRAGMENTADJUSTWIDGETMODE = 32;
    public static final int LAYOUT_FRAGMENTADVANCEDTEXTELEMENT = 33;
    public static final int LAYOUT_FRAGMENTALLTEXT = 34;
    public static final int LAYOUT_FRAGMENTCAROUSELWIDGET = 35;
    public static final int LAYOUT_FRAGMENTCLOUDTEMPLATE = 36;
    public static final int LAYOUT_FRAGMENTCLOUNDRESOURCE = 37;
    public static final int LAYOUT_FRAGMENTDIALOGAUTOMATIC = 38;
    public static final int LAYOUT_FRAGMENTDOWNLOADMODELDETAILS = 39;
    public static final int LAYOUT_FRAGMENTDOWNLOADPICTURE = 40;
    public static final int LAYOUT_FRAGMENTEDITPUBLISHER = 41;
    public static final int LAYOUT_FRAGMENTELEMENTBACKGROUND = 42;
    public static final int LAYOUT_FRAGMENTELEMENTWIDGET = 43;
    public static final int LAYOUT_FRAGMENTELEMENTWIDGETOPTION = 44;
    public static final int LAYOUT_FRAGMENTEXPORTPREVIEW = 45;
    public static final int LAYOUT_FRAGMENTFAKEICONWIDGET = 46;
    public static final int LAYOUT_FRAGMENTFAKEICONWIDGETADJUST = 47;
    public static final int LAYOUT_FRAGMENTFEEDBACK = 48;
    public static final int LAYOUT_FRAGMENTGIFWIDGET = 49;
    /**
     * 50 is the last value of the first block, because (50 - 1) / 50 = 0. So
     * LAYOUT_FRAGMENTGUIDEINDEX is the final case in getDataBinder1To50.
     */
    public static final int LAYOUT_FRAGMENTGUIDEINDEX = 50;
    /**
     * 51 opens the second block: (51 - 1) / 50 = 1 routes it to getDataBinder51To100. Renumbering
     * a layout across this edge also means moving its case to the other helper, or getDataBinder
     * will return null for it.
     */
    public static final int LAYOUT_FRAGMENTIMAGECROPPER = 51;
    public static final int LAYOUT_FRAGMENTIMAGESELECTOR = 52;
    public static final int LAYOUT_FRAGMENTIMAGEVIEW = 53;
    public static final int LAYOUT_FRAGMENTIMAGEWIDGET = 54;
    public static final int LAYOUT_FRAGMENTIMPORTKWGTRESOURCE = 55;
    public static final int LAYOUT_FRAGMENTINTENTEXPLORER = 56;
    public static final int LAYOUT_FRAGMENTLOCALWIDGETTEMPLATE = 57;
    public static final int LAYOUT_FRAGMENTLOGINCONTAINER = 58;
    public static final int LAYOUT_FRAGMENTLOGINNORMAL = 59;
    public static final int LAYOUT_FRAGMENTLOGINSMS = 60;
    public static final int LAYOUT_FRAGMENTLONGPICTUREWIDGET = 61;
    public static final int LAYOUT_FRAGMENTMAIN = 62;
    public static final int LAYOUT_FRAGMENTMULTIBLOCK = 63;
    public static final int LAYOUT_FRAGMENTMUSICCONTROLSETTINGS = 64;
    public static final int LAYOUT_FRAGMENTMUSICIMAGE = 65;
    public static final int LAYOUT_FRAGMENTMYSHARE = 66;
    public static final int LAYOUT_FRAGMENTORIGINIMAGEVIEW = 67;
    public static final int LAYOUT_FRAGMENTPICTUREELEMENTOPTION = 68;
    public static final int LAYOUT_FRAGMENTPOPUPEDIT = 69;
    public static final int LAYOUT_FRAGMENTPOPUPS = 70;
    public static final int LAYOUT_FRAGMENTPREMIUM = 71;
    public static final int LAYOUT_FRAGMENTPREMIUMINFOPAGE = 72;
    public static final int LAYOUT_FRAGMENTPREMIUMORLOGIN = 73;
    public static final int LAYOUT_FRAGMENTPROGRESSELEMENTOPTION = 74;
    public static final int LAYOUT_FRAGMENTPROMOTIONDETAIL = 75;
    public static final int LAYOUT_FRAGMENTQUICKLYEXPLORER = 76;
    public static final int LAYOUT_FRAGMENTQUICKLYNOTINSTALLED = 77;
    public static final int LAYOUT_FRAGMENTRESOURCE = 78;
    public static final int LAYOUT_FRAGMENTSELECTACTION = 79;
    public static final int LAYOUT_FRAGMENTSETTINGS = 80;
    public static final int LAYOUT_FRAGMENTSIMPLESHAPEELEMENTOPTION = 81;
    public static final int LAYOUT_FRAGMENTTEMPLATESELECT = 82;
    public static final int LAYOUT_FRAGMENTTEXTELEMENTOPTION = 83;
    public static final int LAYOUT_FRAGMENTTEXTORIGIN = 84;
    public static final int LAYOUT_FRAGMENTUPLOADRESOURCE = 85;
    public static final int LAYOUT_FRAGMENTUSERINFO = 86;
    public static final int LAYOUT_FRAGMENTWEBRESOURCE = 87;
    public static final int LAYOUT_FRAGMENTWEBVIEW = 88;
    public static final int LAYOUT_FRAGMENTWELCOME = 89;
    public static final int LAYOUT_FRAGMENTWIDGET = 90;
    public static final int LAYOUT_FRAGMENTWIDGETLIST = 91;
    public static final int LAYOUT_FRAGMENTWIDGETSELECT = 92;
    public static final int LAYOUT_FRAGMENTWPGPREVIEW = 93;
    /**
     * Constants 94 to 100 are not fragment layouts, but they still fall in the second block
     * because the block edges follow the numbers, not the name prefixes.
     */
    public static final int LAYOUT_ITEMPICTUREGUIDEIMAGE = 94;
    public static final int LAYOUT_LAYOUTBACKGROUNDPANEL = 95;
    public static final int LAYOUT_LAYOUTCOLORPICKER = 96;
    public static final int LAYOUT_LAYOUTELEMENTOPTIONS = 97;
    public static final int LAYOUT_LAYOUTEMPTY = 98;
    public static final int LAYOUT_LAYOUTEMPTYVIEW = 99;
    /**
     * 100 closes the second block: (100 - 1) / 50 = 1.
     */
    public static final int LAYOUT_LAYOUTPROGRESSPANEL = 100;
    /**
     * 101 starts the third block: (101 - 1) / 50 = 2, which is handled by getDataBinder101To143.
     */
    public static final int LAYOUT_LAYOUTQUICKLYINDEX = 101;
    public static final int LAYOUT_LAYOUTREFLINE = 102;
    public static final int LAYOUT_LAYOUTSCORE = 103;
    public static final int LAYOUT_POPUPELEMENTS = 104;
    public static final int LAYOUT_POPUPPROGRESSPANEL = 105;
    /**
     * The recycler item constants run from 106 to 143, which is 38 layouts, all in the third
     * block.
     */
    public static final int LAYOUT_RECYCLERITEMACTION = 106;
    public static final int LAYOUT_RECYCLERITEMADHOLDER = 107;
    public static final int LAYOUT_RECYCLERITEMADDPOPUP = 108;
    public static final int LAYOUT_RECYCLERITEMADDWIDGET = 109;
    public static final int LAYOUT_RECYCLERITEMADDRESSNAME = 110;
    public static final int LAYOUT_RECYCLERITEMBANNER = 111;
    public static final int LAYOUT_RECYCLERITEMBTNVARIABLE = 112;
    public static final int LAYOUT_RECYCLERITEMDOWNLOADMODEL = 113;
    public static final int LAYOUT_RECYCLERITEMELEMENTLISTITEM = 114;
    public static final int LAYOUT_RECYCLERITEMELEMENTWIDGET = 115;
    public static final int LAYOUT_RECYCLERITEMFAKEICON = 116;
    public static final int LAYOUT_RECYCLERITEMFAKEICONTEXTCOLOR = 117;
    public static final int LAYOUT_RECYCLERITEMFEEDBACKCHANNEL = 118;
    public static final int LAYOUT_RECYCLERITEMFONTPREVIEW = 119;
    public static final int LAYOUT_RECYCLERITEMGRIDIMAGE = 120;
    public static final int LAYOUT_RECYCLERITEMIMAGECARD = 121;
    public static final int LAYOUT_RECYCLERITEMIMAGEDETAILS = 122;
    public static final int LAYOUT_RECYCLERITEMIMAGEWIDGET = 123;
    public static final int LAYOUT_RECYCLERITEMKWGTIMPORT = 124;
    public static final int LAYOUT_RECYCLERITEMKWGTRESOURCE = 125;
    public static final int LAYOUT_RECYCLERITEMLABEL = 126;
    public static final int LAYOUT_RECYCLERITEMMYSHAREDOWNLOAD = 127;
    public static final int LAYOUT_RECYCLERITEMOPENSOURCE = 128;
    public static final int LAYOUT_RECYCLERITEMPOPUP = 129;
    /**
     * recycler_item_popup takes 129 and recycler_item_popup_app takes 130, following name order in
     * which the shorter name sorts first.
     */
    public static final int LAYOUT_RECYCLERITEMPOPUPAPP = 130;
    public static final int LAYOUT_RECYCLERITEMPREDEFINEDIMAGE = 131;
    public static final int LAYOUT_RECYCLERITEMPROMOTION = 132;
    public static final int LAYOUT_RECYCLERITEMSELECTORIMAGE = 133;
    public static final int LAYOUT_RECYCLERITEMTEMPLATE = 134;
    public static final int LAYOUT_RECYCLERITEMTEXTCACHE = 135;
    public static final int LAYOUT_RECYCLERITEMTEXTORIGIN = 136;
    public static final int LAYOUT_RECYCLERITEMTITLEPROGRESS = 137;
    public static final int LAYOUT_RECYCLERITEMTYPEFACE = 138;
    public static final int LAYOUT_RECYCLERITEMWIDGETINFO = 139;
    public static final int LAYOUT_RECYCLERITEMWIDGETPREVIEW = 140;
    public static final int LAYOUT_RECYCLERITEMWIDGETSECTION = 141;
    public static final int LAYOUT_RECYCLERITEMWPG = 142;
    /**
     * 143 is the highest constant and equals the capacity given to layoutBindingIds and
     * InnerLayoutIdLookup. A constant of 151 or more would give a block index of 3, which has no
     * branch in getDataBinder, so that layout would quietly get null.
     */
    public static final int LAYOUT_RECYCLERITEMWPGPREVIEWIMAGE = 143;

    /**
     * Keys are R.layout ids taken from the R class of a different package than this class, and
     * values are the local constants above. The initial capacity of 143 equals the number of puts
     * in the static block that follows.
     */
    public static final SparseIntArray layoutBindingIds = new SparseIntArray(143);

    static {
        // Each put pairs one layout id with its local constant. Put order does not matter, because
        // SparseIntArray keeps its keys sorted and finds them by binary search. A repeated layout
        // id would overwrite the earlier value and leave one constant unreachable.
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.activity_app_widget_configure, LAYOUT_ACTIVITYAPPWIDGETCONFIGURE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.activity_guide_index, LAYOUT_ACTIVITYGUIDEINDEX);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.activity_qr, LAYOUT_ACTIVITYQR);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.activity_simple_popup, LAYOUT_ACTIVITYSIMPLEPOPUP);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.base_widget_configure, LAYOUT_BASEWIDGETCONFIGURE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_action_confirm, LAYOUT_DIALOGACTIONCONFIRM);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_activation_code, LAYOUT_DIALOGACTIVATIONCODE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_change_nickname, LAYOUT_DIALOGCHANGENICKNAME);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_change_phone_number, LAYOUT_DIALOGCHANGEPHONENUMBER);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_discount_popup, LAYOUT_DIALOGDISCOUNTPOPUP);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_double_check, LAYOUT_DIALOGDOUBLECHECK);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_file_share, LAYOUT_DIALOGFILESHARE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_forever_premium, LAYOUT_DIALOGFOREVERPREMIUM);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_fragment_base_picture_guide, LAYOUT_DIALOGFRAGMENTBASEPICTUREGUIDE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_fragment_quick_variable, LAYOUT_DIALOGFRAGMENTQUICKVARIABLE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_fragment_resource_selector, LAYOUT_DIALOGFRAGMENTRESOURCESELECTOR);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_fragment_select_location, LAYOUT_DIALOGFRAGMENTSELECTLOCATION);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_fragment_widget_preview, LAYOUT_DIALOGFRAGMENTWIDGETPREVIEW);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_pay_type, LAYOUT_DIALOGPAYTYPE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_policy, LAYOUT_DIALOGPOLICY);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_progress_element_edit, LAYOUT_DIALOGPROGRESSELEMENTEDIT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_text_edit, LAYOUT_DIALOGTEXTEDIT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_text_element_edit, LAYOUT_DIALOGTEXTELEMENTEDIT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_typeface_rename, LAYOUT_DIALOGTYPEFACERENAME);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.dialog_value_edit, LAYOUT_DIALOGVALUEEDIT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_action_edit, LAYOUT_FRAGMENTACTIONEDIT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_adjust_widget, LAYOUT_FRAGMENTADJUSTWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_adjust_widget_mode, LAYOUT_FRAGMENTADJUSTWIDGETMODE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_advanced_text_element, LAYOUT_FRAGMENTADVANCEDTEXTELEMENT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_all_text, LAYOUT_FRAGMENTALLTEXT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_carousel_widget, LAYOUT_FRAGMENTCAROUSELWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_cloud_template, LAYOUT_FRAGMENTCLOUDTEMPLATE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_clound_resource, LAYOUT_FRAGMENTCLOUNDRESOURCE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_dialog_automatic, LAYOUT_FRAGMENTDIALOGAUTOMATIC);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_download_model_details, LAYOUT_FRAGMENTDOWNLOADMODELDETAILS);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_download_picture, LAYOUT_FRAGMENTDOWNLOADPICTURE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_edit_publisher, LAYOUT_FRAGMENTEDITPUBLISHER);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_element_background, LAYOUT_FRAGMENTELEMENTBACKGROUND);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_element_widget, LAYOUT_FRAGMENTELEMENTWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_element_widget_option, LAYOUT_FRAGMENTELEMENTWIDGETOPTION);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_export_preview, LAYOUT_FRAGMENTEXPORTPREVIEW);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_fake_icon_widget, LAYOUT_FRAGMENTFAKEICONWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_fake_icon_widget_adjust, LAYOUT_FRAGMENTFAKEICONWIDGETADJUST);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_gif_widget, LAYOUT_FRAGMENTGIFWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_guide_index, LAYOUT_FRAGMENTGUIDEINDEX);
        // From this entry on, the values are above 50, so getDataBinder sends these layouts to the
        // second helper.
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_image_cropper, LAYOUT_FRAGMENTIMAGECROPPER);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_image_selector, LAYOUT_FRAGMENTIMAGESELECTOR);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_image_view, LAYOUT_FRAGMENTIMAGEVIEW);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_image_widget, LAYOUT_FRAGMENTIMAGEWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_import_kwgt_resource, LAYOUT_FRAGMENTIMPORTKWGTRESOURCE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_intent_explorer, LAYOUT_FRAGMENTINTENTEXPLORER);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_local_widget_template, LAYOUT_FRAGMENTLOCALWIDGETTEMPLATE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_login_container, LAYOUT_FRAGMENTLOGINCONTAINER);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_login_normal, LAYOUT_FRAGMENTLOGINNORMAL);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_login_sms, LAYOUT_FRAGMENTLOGINSMS);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_long_picture_widget, LAYOUT_FRAGMENTLONGPICTUREWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_multi_block, LAYOUT_FRAGMENTMULTIBLOCK);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_music_control_settings, LAYOUT_FRAGMENTMUSICCONTROLSETTINGS);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_music_image, LAYOUT_FRAGMENTMUSICIMAGE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_my_share, LAYOUT_FRAGMENTMYSHARE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_origin_image_view, LAYOUT_FRAGMENTORIGINIMAGEVIEW);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_picture_element_option, LAYOUT_FRAGMENTPICTUREELEMENTOPTION);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_popup_edit, LAYOUT_FRAGMENTPOPUPEDIT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_popups, LAYOUT_FRAGMENTPOPUPS);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_premium_info_page, LAYOUT_FRAGMENTPREMIUMINFOPAGE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_premium_or_login, LAYOUT_FRAGMENTPREMIUMORLOGIN);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_progress_element_option, LAYOUT_FRAGMENTPROGRESSELEMENTOPTION);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_promotion_detail, LAYOUT_FRAGMENTPROMOTIONDETAIL);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_quickly_explorer, LAYOUT_FRAGMENTQUICKLYEXPLORER);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_quickly_not_installed, LAYOUT_FRAGMENTQUICKLYNOTINSTALLED);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_resource, LAYOUT_FRAGMENTRESOURCE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_select_action, LAYOUT_FRAGMENTSELECTACTION);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_simple_shape_element_option, LAYOUT_FRAGMENTSIMPLESHAPEELEMENTOPTION);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_template_select, LAYOUT_FRAGMENTTEMPLATESELECT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_text_element_option, LAYOUT_FRAGMENTTEXTELEMENTOPTION);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_text_origin, LAYOUT_FRAGMENTTEXTORIGIN);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_upload_resource, LAYOUT_FRAGMENTUPLOADRESOURCE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_web_resource, LAYOUT_FRAGMENTWEBRESOURCE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_widget, LAYOUT_FRAGMENTWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_widget_list, LAYOUT_FRAGMENTWIDGETLIST);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_widget_select, LAYOUT_FRAGMENTWIDGETSELECT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.fragment_wpg_preview, LAYOUT_FRAGMENTWPGPREVIEW);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.item_picture_guide_image, LAYOUT_ITEMPICTUREGUIDEIMAGE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.layout_background_panel, LAYOUT_LAYOUTBACKGROUNDPANEL);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.layout_color_picker, LAYOUT_LAYOUTCOLORPICKER);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.layout_element_options, LAYOUT_LAYOUTELEMENTOPTIONS);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.layout_progress_panel, LAYOUT_LAYOUTPROGRESSPANEL);
        // First entry whose value, 101, falls in the third block.
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.layout_quickly_index, LAYOUT_LAYOUTQUICKLYINDEX);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.layout_ref_line, LAYOUT_LAYOUTREFLINE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.layout_score, LAYOUT_LAYOUTSCORE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.popup_elements, LAYOUT_POPUPELEMENTS);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.popup_progress_panel, LAYOUT_POPUPPROGRESSPANEL);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_action, LAYOUT_RECYCLERITEMACTION);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_ad_holder, LAYOUT_RECYCLERITEMADHOLDER);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_add_popup, LAYOUT_RECYCLERITEMADDPOPUP);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_add_widget, LAYOUT_RECYCLERITEMADDWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_address_name, LAYOUT_RECYCLERITEMADDRESSNAME);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_banner, LAYOUT_RECYCLERITEMBANNER);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_btn_variable, LAYOUT_RECYCLERITEMBTNVARIABLE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_download_model, LAYOUT_RECYCLERITEMDOWNLOADMODEL);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_element_list_item, LAYOUT_RECYCLERITEMELEMENTLISTITEM);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_element_widget, LAYOUT_RECYCLERITEMELEMENTWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_fake_icon, LAYOUT_RECYCLERITEMFAKEICON);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_fake_icon_text_color, LAYOUT_RECYCLERITEMFAKEICONTEXTCOLOR);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_feedback_channel, LAYOUT_RECYCLERITEMFEEDBACKCHANNEL);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_font_preview, LAYOUT_RECYCLERITEMFONTPREVIEW);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_grid_image, LAYOUT_RECYCLERITEMGRIDIMAGE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_image_card, LAYOUT_RECYCLERITEMIMAGECARD);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_image_details, LAYOUT_RECYCLERITEMIMAGEDETAILS);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_image_widget, LAYOUT_RECYCLERITEMIMAGEWIDGET);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_kwgt_import, LAYOUT_RECYCLERITEMKWGTIMPORT);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_kwgt_resource, LAYOUT_RECYCLERITEMKWGTRESOURCE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_label, LAYOUT_RECYCLERITEMLABEL);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_my_share_download, LAYOUT_RECYCLERITEMMYSHAREDOWNLOAD);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_open_source, LAYOUT_RECYCLERITEMOPENSOURCE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_popup, LAYOUT_RECYCLERITEMPOPUP);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_popup_app, LAYOUT_RECYCLERITEMPOPUPAPP);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_predefined_image, LAYOUT_RECYCLERITEMPREDEFINEDIMAGE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_promotion, LAYOUT_RECYCLERITEMPROMOTION);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_selector_image, LAYOUT_RECYCLERITEMSELECTORIMAGE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_template, LAYOUT_RECYCLERITEMTEMPLATE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_text_cache, LAYOUT_RECYCLERITEMTEXTCACHE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_text_origin, LAYOUT_RECYCLERITEMTEXTORIGIN);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_title_progress, LAYOUT_RECYCLERITEMTITLEPROGRESS);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_typeface, LAYOUT_RECYCLERITEMTYPEFACE);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_widget_info, LAYOUT_RECYCLERITEMWIDGETINFO);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_widget_preview, LAYOUT_RECYCLERITEMWIDGETPREVIEW);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_widget_section, LAYOUT_RECYCLERITEMWIDGETSECTION);
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_wpg, LAYOUT_RECYCLERITEMWPG);
        // Last entry, constant 143. The block now holds 143 puts, one per LAYOUT_ constant.
        layoutBindingIds.put(me.sysavan.leafwidget.R.layout.recycler_item_wpg_preview_image, LAYOUT_RECYCLERITEMWPGPREVIEWIMAGE);
    }

    /**
     * Returns two more mappers: the library's base-adapters mapper and the DataBinderMapperImpl in
     * the base package. Both are new instances created on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new me.sysavan.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. The layout id is first turned into a local
     * constant. A result of 0 means the layout is not in layoutBindingIds, and the method returns
     * null without reading the view. For a known layout the tag must be non-null, and the helper
     * chosen by block index then checks its exact text. Either a binding is returned or an
     * exception is thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for any id that was never put, including negative ids, and
        // the next check treats 0 as unknown.
        int localizedLayoutId = layoutBindingIds.get(layoutId);
        // The greater-than-zero test also excludes any negative value. None is stored, since all
        // constants are 1 to 143.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down, so the helper compares the same object that
            // was checked for null here.
            final Object tag = view.getTag();
            // Without this check a null tag would reach the helper, fail its equals test and throw
            // that layout's IllegalArgumentException. This check raises a general RuntimeException
            // first instead.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in blocks of 50 per method
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Integer division groups the local ids in fifties: 1 and 50 give 0, 51 and 100 give
            // 1, 101 and 143 give 2. Each branch returns, so at most one helper runs.
            if (methodIndex == 0) {
                return getDataBinder1To50(bindingComponent, view, localizedLayoutId, tag);
            }
            // Index 1 covers local ids 51 to 100.
            if (methodIndex == 1) {
                return getDataBinder51To100(bindingComponent, view, localizedLayoutId, tag);
            }
            // Index 2 covers ids 101 to 150, but only 101 to 143 have cases. An id from 144 to 150
            // would come back null from the helper's switch.
            if (methodIndex == 2) {
                return getDataBinder101To143(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached for an unknown layout id, or for a block index other than 0, 1 or 2. Null tells
        // the caller that this mapper has no binding for the id.
        return null;
    }

    /**
     * Handles local ids 1 to 50. Each case either constructs its binding from the given component
     * and root view, or throws when the tag differs from the one string it expects. The method is
     * public and does not check for a null tag itself, but a null tag just fails every equals test
     * and reaches that case's throw.
     */
    public final ViewDataBinding getDataBinder1To50(DataBindingComponent bindingComponent, View view,
        int localizedLayoutId, Object tag) {
        // Only the case whose constant equals the local id runs. Ids outside 1 to 50 match no case
        // and fall through to the null return.
        switch(localizedLayoutId) {
            // Local id 1, the lowest constant: (1 - 1) / 50 = 0 leads here. Calling equals on the
            // constant string returns false, without throwing, for a tag of any other text or
            // type.
            case  LAYOUT_ACTIVITYAPPWIDGETCONFIGURE: {
                // The expected string is the same key that InnerLayoutIdLookup maps back to
                // R.layout.activity_app_widget_configure, so getLayoutId and this check agree on
                // one spelling.
                if ("layout/activity_app_widget_configure_0".equals(tag)) {
                    return new ActivityAppWidgetConfigureBindingImpl(bindingComponent, view);
                }
                // The message appends the received tag by string concatenation, so a tag that is
                // not a String shows its toString form.
                throw new IllegalArgumentException("The tag for activity_app_widget_configure is invalid. Received: " + tag);
            }
            // Local id 2. Only the exact tag "layout/activity_guide_index_0" builds
            // ActivityGuideIndexBindingImpl. fragment_guide_index at 50 has its own distinct tag.
            case  LAYOUT_ACTIVITYGUIDEINDEX: {
                if ("layout/activity_guide_index_0".equals(tag)) {
                    return new ActivityGuideIndexBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide_index is invalid. Received: " + tag);
            }
            // Local id 3. A view inflated from another layout but passed with this layout id
            // carries a different tag and reaches the throw, instead of being bound to the wrong
            // class.
            case  LAYOUT_ACTIVITYQR: {
                if ("layout/activity_qr_0".equals(tag)) {
                    return new ActivityQrBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_qr is invalid. Received: " + tag);
            }
            // Local id 4. Cases follow ascending constant order, the same order as the constants
            // and the static puts.
            case  LAYOUT_ACTIVITYSIMPLEPOPUP: {
                if ("layout/activity_simple_popup_0".equals(tag)) {
                    return new ActivitySimplePopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_simple_popup is invalid. Received: " + tag);
            }
            // Local id 5, the only layout name starting with base. It still belongs to the first
            // block because blocks follow numbers, not prefixes.
            case  LAYOUT_BASEWIDGETCONFIGURE: {
                if ("layout/base_widget_configure_0".equals(tag)) {
                    return new BaseWidgetConfigureBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for base_widget_configure is invalid. Received: " + tag);
            }
            // Local id 6, the first of the dialog constants.
            case  LAYOUT_DIALOGACTIONCONFIRM: {
                if ("layout/dialog_action_confirm_0".equals(tag)) {
                    return new DialogActionConfirmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_action_confirm is invalid. Received: " + tag);
            }
            // Local id 7. The constructor receives the component passed into getDataBinder
            // unchanged, together with the root view whose tag was just checked.
            case  LAYOUT_DIALOGACTIVATIONCODE: {
                if ("layout/dialog_activation_code_0".equals(tag)) {
                    return new DialogActivationCodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_activation_code is invalid. Received: " + tag);
            }
            // Local id 8. A tag mismatch throws IllegalArgumentException, which nothing in this
            // class catches, so it reaches the caller of getDataBinder.
            case  LAYOUT_DIALOGCHANGENICKNAME: {
                if ("layout/dialog_change_nickname_0".equals(tag)) {
                    return new DialogChangeNicknameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_change_nickname is invalid. Received: " + tag);
            }
            // Local id 9, which layoutBindingIds maps from R.layout.dialog_change_password.
            case  LAYOUT_DIALOGCHANGEPASSWORD: {
                if ("layout/dialog_change_password_0".equals(tag)) {
                    return new DialogChangePasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
            }
            // Local id 10. The expected tag carries the full layout name followed by _0, so it
            // cannot match the tag of a layout whose name is only a prefix of this one.
            case  LAYOUT_DIALOGCHANGEPHONENUMBER: {
                if ("layout/dialog_change_phone_number_0".equals(tag)) {
                    return new DialogChangePhoneNumberBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_change_phone_number is invalid. Received: " + tag);
            }
            // Local id 11. On a match the new binding is returned straight out of getDataBinder
            // with no further checks.
            case  LAYOUT_DIALOGDELETEACCOUNT: {
                if ("layout/dialog_delete_account_0".equals(tag)) {
                    return new DialogDeleteAccountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
            }
            // Local id 12. getLayoutId on "layout/dialog_discount_popup_0" gives the layout id
            // that layoutBindingIds turns back into 12.
            case  LAYOUT_DIALOGDISCOUNTPOPUP: {
                if ("layout/dialog_discount_popup_0".equals(tag)) {
                    return new DialogDiscountPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_discount_popup is invalid. Received: " + tag);
            }
            // Local id 13. Each call constructs a new DialogDoubleCheckBindingImpl; nothing is
            // cached here.
            case  LAYOUT_DIALOGDOUBLECHECK: {
                if ("layout/dialog_double_check_0".equals(tag)) {
                    return new DialogDoubleCheckBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_double_check is invalid. Received: " + tag);
            }
            // Local id 14, kept in this block by (14 - 1) / 50 = 0.
            case  LAYOUT_DIALOGFILESHARE: {
                if ("layout/dialog_file_share_0".equals(tag)) {
                    return new DialogFileShareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_file_share is invalid. Received: " + tag);
            }
            // Local id 15, the last plain dialog name before the dialog_fragment group.
            case  LAYOUT_DIALOGFOREVERPREMIUM: {
                if ("layout/dialog_forever_premium_0".equals(tag)) {
                    return new DialogForeverPremiumBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_forever_premium is invalid. Received: " + tag);
            }
            // Local id 16, the first of five dialog_fragment layouts numbered 16 to 20.
            case  LAYOUT_DIALOGFRAGMENTBASEPICTUREGUIDE: {
                if ("layout/dialog_fragment_base_picture_guide_0".equals(tag)) {
                    return new DialogFragmentBasePictureGuideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_base_picture_guide is invalid. Received: " + tag);
            }
            // Local id 17. A tag differing only in letter case fails equals and throws, because
            // the comparison is exact.
            case  LAYOUT_DIALOGFRAGMENTQUICKVARIABLE: {
                if ("layout/dialog_fragment_quick_variable_0".equals(tag)) {
                    return new DialogFragmentQuickVariableBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_quick_variable is invalid. Received: " + tag);
            }
            // Local id 18. The exception message names the layout,
            // dialog_fragment_resource_selector, rather than the number 18.
            case  LAYOUT_DIALOGFRAGMENTRESOURCESELECTOR: {
                if ("layout/dialog_fragment_resource_selector_0".equals(tag)) {
                    return new DialogFragmentResourceSelectorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_resource_selector is invalid. Received: " + tag);
            }
            // Local id 19. Reached only when getDataBinder's table lookup and block index both
            // point to it.
            case  LAYOUT_DIALOGFRAGMENTSELECTLOCATION: {
                if ("layout/dialog_fragment_select_location_0".equals(tag)) {
                    return new DialogFragmentSelectLocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_location is invalid. Received: " + tag);
            }
            // Local id 20, the last of the dialog_fragment group.
            case  LAYOUT_DIALOGFRAGMENTWIDGETPREVIEW: {
                if ("layout/dialog_fragment_widget_preview_0".equals(tag)) {
                    return new DialogFragmentWidgetPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_widget_preview is invalid. Received: " + tag);
            }
            // Local id 21. A matching tag returns DialogPayTypeBindingImpl.
            case  LAYOUT_DIALOGPAYTYPE: {
                if ("layout/dialog_pay_type_0".equals(tag)) {
                    return new DialogPayTypeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pay_type is invalid. Received: " + tag);
            }
            // Local id 22, in this block because (22 - 1) / 50 = 0.
            case  LAYOUT_DIALOGPOLICY: {
                if ("layout/dialog_policy_0".equals(tag)) {
                    return new DialogPolicyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_policy is invalid. Received: " + tag);
            }
            // Local id 23, followed by the text and typeface dialogs at 24 to 26.
            case  LAYOUT_DIALOGPROGRESSELEMENTEDIT: {
                if ("layout/dialog_progress_element_edit_0".equals(tag)) {
                    return new DialogProgressElementEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_progress_element_edit is invalid. Received: " + tag);
            }
            // Local id 24. dialog_text_edit and dialog_text_element_edit (25) have different tags,
            // so each view binds only to its own class.
            case  LAYOUT_DIALOGTEXTEDIT: {
                if ("layout/dialog_text_edit_0".equals(tag)) {
                    return new DialogTextEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_text_edit is invalid. Received: " + tag);
            }
            // Local id 25. Its tag differs from id 24's tag only in the _element part.
            case  LAYOUT_DIALOGTEXTELEMENTEDIT: {
                if ("layout/dialog_text_element_edit_0".equals(tag)) {
                    return new DialogTextElementEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_text_element_edit is invalid. Received: " + tag);
            }
            // Local id 26. A matching tag builds DialogTypefaceRenameBindingImpl.
            case  LAYOUT_DIALOGTYPEFACERENAME: {
                if ("layout/dialog_typeface_rename_0".equals(tag)) {
                    return new DialogTypefaceRenameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_typeface_rename is invalid. Received: " + tag);
            }
            // Local id 27, the last dialog constant.
            case  LAYOUT_DIALOGVALUEEDIT: {
                if ("layout/dialog_value_edit_0".equals(tag)) {
                    return new DialogValueEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_value_edit is invalid. Received: " + tag);
            }
            // Local id 28, the first fragment layout.
            case  LAYOUT_FRAGMENTABOUT: {
                if ("layout/fragment_about_0".equals(tag)) {
                    return new FragmentAboutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
            }
            // Local id 29. Its tag must be exactly "layout/fragment_account_0".
            case  LAYOUT_FRAGMENTACCOUNT: {
                if ("layout/fragment_account_0".equals(tag)) {
                    return new FragmentAccountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
            }
            // Local id 30. The other tags in this switch all name different layouts, so none of
            // them can reach this constructor.
            case  LAYOUT_FRAGMENTACTIONEDIT: {
                if ("layout/fragment_action_edit_0".equals(tag)) {
                    return new FragmentActionEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_action_edit is invalid. Received: " + tag);
            }
            // Local id 31. fragment_adjust_widget_mode at 32 is a separate case with its own tag.
            case  LAYOUT_FRAGMENTADJUSTWIDGET: {
                if ("layout/fragment_adjust_widget_0".equals(tag)) {
                    return new FragmentAdjustWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adjust_widget is invalid. Received: " + tag);
            }
            // Local id 32, right after its shorter-named neighbour at 31.
            case  LAYOUT_FRAGMENTADJUSTWIDGETMODE: {
                if ("layout/fragment_adjust_widget_mode_0".equals(tag)) {
                    return new FragmentAdjustWidgetModeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adjust_widget_mode is invalid. Received: " + tag);
            }
            // Local id 33. A matching tag builds FragmentAdvancedTextElementBindingImpl.
            case  LAYOUT_FRAGMENTADVANCEDTEXTELEMENT: {
                if ("layout/fragment_advanced_text_element_0".equals(tag)) {
                    return new FragmentAdvancedTextElementBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_advanced_text_element is invalid. Received: " + tag);
            }
            // Local id 34, in the first block because (34 - 1) / 50 = 0.
            case  LAYOUT_FRAGMENTALLTEXT: {
                if ("layout/fragment_all_text_0".equals(tag)) {
                    return new FragmentAllTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_all_text is invalid. Received: " + tag);
            }
            // Local id 35. A mismatched tag throws with the name fragment_carousel_widget in the
            // message.
            case  LAYOUT_FRAGMENTCAROUSELWIDGET: {
                if ("layout/fragment_carousel_widget_0".equals(tag)) {
                    return new FragmentCarouselWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_carousel_widget is invalid. Received: " + tag);
            }
            // Local id 36. Its tag differs from the one at 37 in more than one word, so there is
            // no overlap.
            case  LAYOUT_FRAGMENTCLOUDTEMPLATE: {
                if ("layout/fragment_cloud_template_0".equals(tag)) {
                    return new FragmentCloudTemplateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cloud_template is invalid. Received: " + tag);
            }
            // Local id 37. The layout name is used exactly as spelled in the constant, the import,
            // the tag and the table key; all four must stay identical for lookups to agree.
            case  LAYOUT_FRAGMENTCLOUNDRESOURCE: {
                if ("layout/fragment_clound_resource_0".equals(tag)) {
                    return new FragmentCloundResourceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_clound_resource is invalid. Received: " + tag);
            }
            // Local id 38. The layout name contains "dialog", but it starts with fragment, so it
            // is numbered among the fragment layouts.
            case  LAYOUT_FRAGMENTDIALOGAUTOMATIC: {
                if ("layout/fragment_dialog_automatic_0".equals(tag)) {
                    return new FragmentDialogAutomaticBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_automatic is invalid. Received: " + tag);
            }
            // Local id 39. fragment_download_picture at 40 is a separate case.
            case  LAYOUT_FRAGMENTDOWNLOADMODELDETAILS: {
                if ("layout/fragment_download_model_details_0".equals(tag)) {
                    return new FragmentDownloadModelDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_download_model_details is invalid. Received: " + tag);
            }
            // Local id 40, exactly four fifths of the way through this block's range.
            case  LAYOUT_FRAGMENTDOWNLOADPICTURE: {
                if ("layout/fragment_download_picture_0".equals(tag)) {
                    return new FragmentDownloadPictureBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_download_picture is invalid. Received: " + tag);
            }
            // Local id 41. A matching tag builds FragmentEditPublisherBindingImpl.
            case  LAYOUT_FRAGMENTEDITPUBLISHER: {
                if ("layout/fragment_edit_publisher_0".equals(tag)) {
                    return new FragmentEditPublisherBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_publisher is invalid. Received: " + tag);
            }
            // Local id 42. Its table key in InnerLayoutIdLookup is the same string checked here.
            case  LAYOUT_FRAGMENTELEMENTBACKGROUND: {
                if ("layout/fragment_element_background_0".equals(tag)) {
                    return new FragmentElementBackgroundBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_element_background is invalid. Received: " + tag);
            }
            // Local id 43. The option variant at 44 has its own tag and binding class.
            case  LAYOUT_FRAGMENTELEMENTWIDGET: {
                if ("layout/fragment_element_widget_0".equals(tag)) {
                    return new FragmentElementWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_element_widget is invalid. Received: " + tag);
            }
            // Local id 44, in the first block because (44 - 1) / 50 = 0.
            case  LAYOUT_FRAGMENTELEMENTWIDGETOPTION: {
                if ("layout/fragment_element_widget_option_0".equals(tag)) {
                    return new FragmentElementWidgetOptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_element_widget_option is invalid. Received: " + tag);
            }
            // Local id 45. Any tag other than "layout/fragment_export_preview_0" throws.
            case  LAYOUT_FRAGMENTEXPORTPREVIEW: {
                if ("layout/fragment_export_preview_0".equals(tag)) {
                    return new FragmentExportPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_export_preview is invalid. Received: " + tag);
            }
            // Local id 46. The longer-named adjust variant follows at 47.
            case  LAYOUT_FRAGMENTFAKEICONWIDGET: {
                if ("layout/fragment_fake_icon_widget_0".equals(tag)) {
                    return new FragmentFakeIconWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fake_icon_widget is invalid. Received: " + tag);
            }
            // Local id 47. Its tag adds _adjust before the _0 suffix, which keeps it distinct from
            // id 46.
            case  LAYOUT_FRAGMENTFAKEICONWIDGETADJUST: {
                if ("layout/fragment_fake_icon_widget_adjust_0".equals(tag)) {
                    return new FragmentFakeIconWidgetAdjustBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fake_icon_widget_adjust is invalid. Received: " + tag);
            }
            // Local id 48. A matching tag builds FragmentFeedbackBindingImpl.
            case  LAYOUT_FRAGMENTFEEDBACK: {
                if ("layout/fragment_feedback_0".equals(tag)) {
                    return new FragmentFeedbackBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
            }
            // Local id 49, the next-to-last case of this block.
            case  LAYOUT_FRAGMENTGIFWIDGET: {
                if ("layout/fragment_gif_widget_0".equals(tag)) {
                    return new FragmentGifWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gif_widget is invalid. Received: " + tag);
            }
            // Local id 50, the final case here, since (50 - 1) / 50 = 0 while 51 moves to the next
            // helper.
            case  LAYOUT_FRAGMENTGUIDEINDEX: {
                if ("layout/fragment_guide_index_0".equals(tag)) {
                    return new FragmentGuideIndexBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_guide_index is invalid. Received: " + tag);
            }
        }
        // Reached only when the local id is outside 1 to 50. Every matching case either returns or
        // throws.
        return null;
    }

    /**
     * Handles local ids 51 to 100: the remaining fragment layouts from 51 to 93, then
     * item_picture_guide_image and the layout_ panels up to layout_progress_panel at 100. Its
     * rules are the same as the first helper's: an exact tag builds the binding, any other tag
     * throws.
     */
    public final ViewDataBinding getDataBinder51To100(DataBindingComponent bindingComponent, View view,
        int localizedLayoutId, Object tag) {
        // getDataBinder calls this with block index 1. Ids from the other blocks match no case
        // here.
        switch(localizedLayoutId) {
            // Local id 51, the first case of this block: (51 - 1) / 50 = 1.
            case  LAYOUT_FRAGMENTIMAGECROPPER: {
                if ("layout/fragment_image_cropper_0".equals(tag)) {
                    return new FragmentImageCropperBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_cropper is invalid. Received: " + tag);
            }
            // Local id 52. A matching tag builds FragmentImageSelectorBindingImpl.
            case  LAYOUT_FRAGMENTIMAGESELECTOR: {
                if ("layout/fragment_image_selector_0".equals(tag)) {
                    return new FragmentImageSelectorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_selector is invalid. Received: " + tag);
            }
            // Local id 53. fragment_origin_image_view at 67 is a different layout with its own
            // tag.
            case  LAYOUT_FRAGMENTIMAGEVIEW: {
                if ("layout/fragment_image_view_0".equals(tag)) {
                    return new FragmentImageViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_view is invalid. Received: " + tag);
            }
            // Local id 54. recycler_item_image_widget at 123 has a different tag and is handled in
            // the third block.
            case  LAYOUT_FRAGMENTIMAGEWIDGET: {
                if ("layout/fragment_image_widget_0".equals(tag)) {
                    return new FragmentImageWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_widget is invalid. Received: " + tag);
            }
            // Local id 55. The name is used as spelled in its tag and its table key.
            case  LAYOUT_FRAGMENTIMPORTKWGTRESOURCE: {
                if ("layout/fragment_import_kwgt_resource_0".equals(tag)) {
                    return new FragmentImportKwgtResourceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_import_kwgt_resource is invalid. Received: " + tag);
            }
            // Local id 56, in this block because (56 - 1) / 50 = 1.
            case  LAYOUT_FRAGMENTINTENTEXPLORER: {
                if ("layout/fragment_intent_explorer_0".equals(tag)) {
                    return new FragmentIntentExplorerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_intent_explorer is invalid. Received: " + tag);
            }
            // Local id 57. A mismatched tag throws with fragment_local_widget_template in the
            // message.
            case  LAYOUT_FRAGMENTLOCALWIDGETTEMPLATE: {
                if ("layout/fragment_local_widget_template_0".equals(tag)) {
                    return new FragmentLocalWidgetTemplateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_local_widget_template is invalid. Received: " + tag);
            }
            // Local id 58, the first of three login layouts numbered 58 to 60.
            case  LAYOUT_FRAGMENTLOGINCONTAINER: {
                if ("layout/fragment_login_container_0".equals(tag)) {
                    return new FragmentLoginContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_container is invalid. Received: " + tag);
            }
            // Local id 59. Its tag must be exactly "layout/fragment_login_normal_0".
            case  LAYOUT_FRAGMENTLOGINNORMAL: {
                if ("layout/fragment_login_normal_0".equals(tag)) {
                    return new FragmentLoginNormalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_normal is invalid. Received: " + tag);
            }
            // Local id 60, the last login layout.
            case  LAYOUT_FRAGMENTLOGINSMS: {
                if ("layout/fragment_login_sms_0".equals(tag)) {
                    return new FragmentLoginSmsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_sms is invalid. Received: " + tag);
            }
            // Local id 61. A matching tag builds FragmentLongPictureWidgetBindingImpl.
            case  LAYOUT_FRAGMENTLONGPICTUREWIDGET: {
                if ("layout/fragment_long_picture_widget_0".equals(tag)) {
                    return new FragmentLongPictureWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_long_picture_widget is invalid. Received: " + tag);
            }
            // Local id 62. Worked path: tag "layout/fragment_main_0" goes through getLayoutId to
            // R.layout.fragment_main, then to 62 in layoutBindingIds, then (62 - 1) / 50 = 1,
            // which leads to this case.
            case  LAYOUT_FRAGMENTMAIN: {
                if ("layout/fragment_main_0".equals(tag)) {
                    return new FragmentMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            // Local id 63, in this block because (63 - 1) / 50 = 1.
            case  LAYOUT_FRAGMENTMULTIBLOCK: {
                if ("layout/fragment_multi_block_0".equals(tag)) {
                    return new FragmentMultiBlockBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multi_block is invalid. Received: " + tag);
            }
            // Local id 64. fragment_music_image follows at 65 with its own tag.
            case  LAYOUT_FRAGMENTMUSICCONTROLSETTINGS: {
                if ("layout/fragment_music_control_settings_0".equals(tag)) {
                    return new FragmentMusicControlSettingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_music_control_settings is invalid. Received: " + tag);
            }
            // Local id 65. A matching tag builds FragmentMusicImageBindingImpl.
            case  LAYOUT_FRAGMENTMUSICIMAGE: {
                if ("layout/fragment_music_image_0".equals(tag)) {
                    return new FragmentMusicImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_music_image is invalid. Received: " + tag);
            }
            // Local id 66. recycler_item_my_share_download at 127 is a separate layout in the
            // third block.
            case  LAYOUT_FRAGMENTMYSHARE: {
                if ("layout/fragment_my_share_0".equals(tag)) {
                    return new FragmentMyShareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_share is invalid. Received: " + tag);
            }
            // Local id 67. Any tag other than "layout/fragment_origin_image_view_0" throws.
            case  LAYOUT_FRAGMENTORIGINIMAGEVIEW: {
                if ("layout/fragment_origin_image_view_0".equals(tag)) {
                    return new FragmentOriginImageViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_origin_image_view is invalid. Received: " + tag);
            }
            // Local id 68, one of the element option layouts along with 74, 81 and 83.
            case  LAYOUT_FRAGMENTPICTUREELEMENTOPTION: {
                if ("layout/fragment_picture_element_option_0".equals(tag)) {
                    return new FragmentPictureElementOptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_picture_element_option is invalid. Received: " + tag);
            }
            // Local id 69. fragment_popups at 70 has a different tag even though the names share a
            // stem.
            case  LAYOUT_FRAGMENTPOPUPEDIT: {
                if ("layout/fragment_popup_edit_0".equals(tag)) {
                    return new FragmentPopupEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_popup_edit is invalid. Received: " + tag);
            }
            // Local id 70. A matching tag builds FragmentPopupsBindingImpl.
            case  LAYOUT_FRAGMENTPOPUPS: {
                if ("layout/fragment_popups_0".equals(tag)) {
                    return new FragmentPopupsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_popups is invalid. Received: " + tag);
            }
            // Local id 71, the first of three premium layouts numbered 71 to 73.
            case  LAYOUT_FRAGMENTPREMIUM: {
                if ("layout/fragment_premium_0".equals(tag)) {
                    return new FragmentPremiumBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
            }
            // Local id 72. Its tag includes _info_page, which keeps it distinct from id 71.
            case  LAYOUT_FRAGMENTPREMIUMINFOPAGE: {
                if ("layout/fragment_premium_info_page_0".equals(tag)) {
                    return new FragmentPremiumInfoPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_info_page is invalid. Received: " + tag);
            }
            // Local id 73, the last premium layout.
            case  LAYOUT_FRAGMENTPREMIUMORLOGIN: {
                if ("layout/fragment_premium_or_login_0".equals(tag)) {
                    return new FragmentPremiumOrLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_or_login is invalid. Received: " + tag);
            }
            // Local id 74. dialog_progress_element_edit at 23 is a different layout with its own
            // case.
            case  LAYOUT_FRAGMENTPROGRESSELEMENTOPTION: {
                if ("layout/fragment_progress_element_option_0".equals(tag)) {
                    return new FragmentProgressElementOptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_progress_element_option is invalid. Received: " + tag);
            }
            // Local id 75. A mismatched tag throws with fragment_promotion_detail in the message.
            case  LAYOUT_FRAGMENTPROMOTIONDETAIL: {
                if ("layout/fragment_promotion_detail_0".equals(tag)) {
                    return new FragmentPromotionDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_promotion_detail is invalid. Received: " + tag);
            }
            // Local id 76. fragment_quickly_not_installed follows at 77.
            case  LAYOUT_FRAGMENTQUICKLYEXPLORER: {
                if ("layout/fragment_quickly_explorer_0".equals(tag)) {
                    return new FragmentQuicklyExplorerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quickly_explorer is invalid. Received: " + tag);
            }
            // Local id 77, in this block because (77 - 1) / 50 = 1.
            case  LAYOUT_FRAGMENTQUICKLYNOTINSTALLED: {
                if ("layout/fragment_quickly_not_installed_0".equals(tag)) {
                    return new FragmentQuicklyNotInstalledBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quickly_not_installed is invalid. Received: " + tag);
            }
            // Local id 78. The tag "layout/fragment_resource_0" cannot match longer names such as
            // fragment_upload_resource, because equals compares the whole string.
            case  LAYOUT_FRAGMENTRESOURCE: {
                if ("layout/fragment_resource_0".equals(tag)) {
                    return new FragmentResourceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_resource is invalid. Received: " + tag);
            }
            // Local id 79. A matching tag builds FragmentSelectActionBindingImpl.
            case  LAYOUT_FRAGMENTSELECTACTION: {
                if ("layout/fragment_select_action_0".equals(tag)) {
                    return new FragmentSelectActionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_action is invalid. Received: " + tag);
            }
            // Local id 80. Its tag must be exactly "layout/fragment_settings_0".
            case  LAYOUT_FRAGMENTSETTINGS: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            // Local id 81, the longest layout name in this block. It is still compared as one
            // exact string.
            case  LAYOUT_FRAGMENTSIMPLESHAPEELEMENTOPTION: {
                if ("layout/fragment_simple_shape_element_option_0".equals(tag)) {
                    return new FragmentSimpleShapeElementOptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simple_shape_element_option is invalid. Received: " + tag);
            }
            // Local id 82. A matching tag builds FragmentTemplateSelectBindingImpl.
            case  LAYOUT_FRAGMENTTEMPLATESELECT: {
                if ("layout/fragment_template_select_0".equals(tag)) {
                    return new FragmentTemplateSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_select is invalid. Received: " + tag);
            }
            // Local id 83. dialog_text_element_edit at 25 is a different layout handled in the
            // first block.
            case  LAYOUT_FRAGMENTTEXTELEMENTOPTION: {
                if ("layout/fragment_text_element_option_0".equals(tag)) {
                    return new FragmentTextElementOptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_text_element_option is invalid. Received: " + tag);
            }
            // Local id 84. recycler_item_text_origin at 136 is a separate layout with its own tag.
            case  LAYOUT_FRAGMENTTEXTORIGIN: {
                if ("layout/fragment_text_origin_0".equals(tag)) {
                    return new FragmentTextOriginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_text_origin is invalid. Received: " + tag);
            }
            // Local id 85, in this block because (85 - 1) / 50 = 1.
            case  LAYOUT_FRAGMENTUPLOADRESOURCE: {
                if ("layout/fragment_upload_resource_0".equals(tag)) {
                    return new FragmentUploadResourceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_upload_resource is invalid. Received: " + tag);
            }
            // Local id 86. A mismatched tag throws with fragment_user_info in the message.
            case  LAYOUT_FRAGMENTUSERINFO: {
                if ("layout/fragment_user_info_0".equals(tag)) {
                    return new FragmentUserInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
            }
            // Local id 87. fragment_web_view at 88 has a different tag.
            case  LAYOUT_FRAGMENTWEBRESOURCE: {
                if ("layout/fragment_web_resource_0".equals(tag)) {
                    return new FragmentWebResourceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_resource is invalid. Received: " + tag);
            }
            // Local id 88. A matching tag builds FragmentWebViewBindingImpl.
            case  LAYOUT_FRAGMENTWEBVIEW: {
                if ("layout/fragment_web_view_0".equals(tag)) {
                    return new FragmentWebViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
            }
            // Local id 89. Any tag other than "layout/fragment_welcome_0" throws.
            case  LAYOUT_FRAGMENTWELCOME: {
                if ("layout/fragment_welcome_0".equals(tag)) {
                    return new FragmentWelcomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
            }
            // Local id 90, the first of three widget-named fragment layouts numbered 90 to 92.
            case  LAYOUT_FRAGMENTWIDGET: {
                if ("layout/fragment_widget_0".equals(tag)) {
                    return new FragmentWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_widget is invalid. Received: " + tag);
            }
            // Local id 91. Its tag adds _list, which keeps it distinct from id 90.
            case  LAYOUT_FRAGMENTWIDGETLIST: {
                if ("layout/fragment_widget_list_0".equals(tag)) {
                    return new FragmentWidgetListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_widget_list is invalid. Received: " + tag);
            }
            // Local id 92. A matching tag builds FragmentWidgetSelectBindingImpl.
            case  LAYOUT_FRAGMENTWIDGETSELECT: {
                if ("layout/fragment_widget_select_0".equals(tag)) {
                    return new FragmentWidgetSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_widget_select is invalid. Received: " + tag);
            }
            // Local id 93, the last fragment layout.
            case  LAYOUT_FRAGMENTWPGPREVIEW: {
                if ("layout/fragment_wpg_preview_0".equals(tag)) {
                    return new FragmentWpgPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wpg_preview is invalid. Received: " + tag);
            }
            // Local id 94, the only layout whose name starts with item.
            case  LAYOUT_ITEMPICTUREGUIDEIMAGE: {
                if ("layout/item_picture_guide_image_0".equals(tag)) {
                    return new ItemPictureGuideImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_picture_guide_image is invalid. Received: " + tag);
            }
            // Local id 95, the first of the layout_ panels, which run from 95 to 103 across two
            // blocks.
            case  LAYOUT_LAYOUTBACKGROUNDPANEL: {
                if ("layout/layout_background_panel_0".equals(tag)) {
                    return new LayoutBackgroundPanelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_background_panel is invalid. Received: " + tag);
            }
            // Local id 96. A matching tag builds LayoutColorPickerBindingImpl.
            case  LAYOUT_LAYOUTCOLORPICKER: {
                if ("layout/layout_color_picker_0".equals(tag)) {
                    return new LayoutColorPickerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_color_picker is invalid. Received: " + tag);
            }
            // Local id 97, in this block because (97 - 1) / 50 = 1.
            case  LAYOUT_LAYOUTELEMENTOPTIONS: {
                if ("layout/layout_element_options_0".equals(tag)) {
                    return new LayoutElementOptionsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_element_options is invalid. Received: " + tag);
            }
            // Local id 98. layout_empty_view at 99 has a longer tag, so the exact comparison keeps
            // the two apart.
            case  LAYOUT_LAYOUTEMPTY: {
                if ("layout/layout_empty_0".equals(tag)) {
                    return new LayoutEmptyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
            }
            // Local id 99. Its tag must be exactly "layout/layout_empty_view_0".
            case  LAYOUT_LAYOUTEMPTYVIEW: {
                if ("layout/layout_empty_view_0".equals(tag)) {
                    return new LayoutEmptyViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
            }
            // Local id 100, the final case here. popup_progress_panel at 105 is a different layout
            // in the third block.
            case  LAYOUT_LAYOUTPROGRESSPANEL: {
                if ("layout/layout_progress_panel_0".equals(tag)) {
                    return new LayoutProgressPanelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_progress_panel is invalid. Received: " + tag);
            }
        }
        // Reached only when the local id is outside 51 to 100.
        return null;
    }

    /**
     * Handles local ids 101 to 143: the last layout_ panels, the two popup layouts, and all 38
     * recycler item layouts. An exact tag builds the binding; any other tag throws.
     */
    public final ViewDataBinding getDataBinder101To143(DataBindingComponent bindingComponent, View view,
        int localizedLayoutId, Object tag) {
        // getDataBinder routes ids 101 to 150 here. Ids 144 to 150 have no case and return null.
        switch(localizedLayoutId) {
            // Local id 101, the first case of this block: (101 - 1) / 50 = 2.
            case  LAYOUT_LAYOUTQUICKLYINDEX: {
                if ("layout/layout_quickly_index_0".equals(tag)) {
                    return new LayoutQuicklyIndexBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_quickly_index is invalid. Received: " + tag);
            }
            // Local id 102. A matching tag builds LayoutRefLineBindingImpl.
            case  LAYOUT_LAYOUTREFLINE: {
                if ("layout/layout_ref_line_0".equals(tag)) {
                    return new LayoutRefLineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ref_line is invalid. Received: " + tag);
            }
            // Local id 103, the last layout_ panel.
            case  LAYOUT_LAYOUTSCORE: {
                if ("layout/layout_score_0".equals(tag)) {
                    return new LayoutScoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_score is invalid. Received: " + tag);
            }
            // Local id 104, the first of the two popup layouts.
            case  LAYOUT_POPUPELEMENTS: {
                if ("layout/popup_elements_0".equals(tag)) {
                    return new PopupElementsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popup_elements is invalid. Received: " + tag);
            }
            // Local id 105. Its tag is distinct from layout_progress_panel at 100.
            case  LAYOUT_POPUPPROGRESSPANEL: {
                if ("layout/popup_progress_panel_0".equals(tag)) {
                    return new PopupProgressPanelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popup_progress_panel is invalid. Received: " + tag);
            }
            // Local id 106, the first recycler item layout.
            case  LAYOUT_RECYCLERITEMACTION: {
                if ("layout/recycler_item_action_0".equals(tag)) {
                    return new RecyclerItemActionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_action is invalid. Received: " + tag);
            }
            // Local id 107. Its tag must be exactly "layout/recycler_item_ad_holder_0".
            case  LAYOUT_RECYCLERITEMADHOLDER: {
                if ("layout/recycler_item_ad_holder_0".equals(tag)) {
                    return new RecyclerItemAdHolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_ad_holder is invalid. Received: " + tag);
            }
            // Local id 108. fragment_popup_edit at 69 is unrelated, despite the shared word.
            case  LAYOUT_RECYCLERITEMADDPOPUP: {
                if ("layout/recycler_item_add_popup_0".equals(tag)) {
                    return new RecyclerItemAddPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_add_popup is invalid. Received: " + tag);
            }
            // Local id 109. A matching tag builds RecyclerItemAddWidgetBindingImpl.
            case  LAYOUT_RECYCLERITEMADDWIDGET: {
                if ("layout/recycler_item_add_widget_0".equals(tag)) {
                    return new RecyclerItemAddWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_add_widget is invalid. Received: " + tag);
            }
            // Local id 110. The name starts like add_ but sorts after add_widget, so it takes 110.
            case  LAYOUT_RECYCLERITEMADDRESSNAME: {
                if ("layout/recycler_item_address_name_0".equals(tag)) {
                    return new RecyclerItemAddressNameBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_address_name is invalid. Received: " + tag);
            }
            // Local id 111, in this block because (111 - 1) / 50 = 2.
            case  LAYOUT_RECYCLERITEMBANNER: {
                if ("layout/recycler_item_banner_0".equals(tag)) {
                    return new RecyclerItemBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_banner is invalid. Received: " + tag);
            }
            // Local id 112. A mismatched tag throws with recycler_item_btn_variable in the
            // message.
            case  LAYOUT_RECYCLERITEMBTNVARIABLE: {
                if ("layout/recycler_item_btn_variable_0".equals(tag)) {
                    return new RecyclerItemBtnVariableBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_btn_variable is invalid. Received: " + tag);
            }
            // Local id 113. fragment_download_model_details at 39 is a different layout in the
            // first block.
            case  LAYOUT_RECYCLERITEMDOWNLOADMODEL: {
                if ("layout/recycler_item_download_model_0".equals(tag)) {
                    return new RecyclerItemDownloadModelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_download_model is invalid. Received: " + tag);
            }
            // Local id 114. Its tag is longer than the one for element_widget at 115, and the
            // exact comparison keeps them apart.
            case  LAYOUT_RECYCLERITEMELEMENTLISTITEM: {
                if ("layout/recycler_item_element_list_item_0".equals(tag)) {
                    return new RecyclerItemElementListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_element_list_item is invalid. Received: " + tag);
            }
            // Local id 115. A matching tag builds RecyclerItemElementWidgetBindingImpl.
            case  LAYOUT_RECYCLERITEMELEMENTWIDGET: {
                if ("layout/recycler_item_element_widget_0".equals(tag)) {
                    return new RecyclerItemElementWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_element_widget is invalid. Received: " + tag);
            }
            // Local id 116. fake_icon_text_color at 117 has a longer tag.
            case  LAYOUT_RECYCLERITEMFAKEICON: {
                if ("layout/recycler_item_fake_icon_0".equals(tag)) {
                    return new RecyclerItemFakeIconBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_fake_icon is invalid. Received: " + tag);
            }
            // Local id 117. Any tag other than "layout/recycler_item_fake_icon_text_color_0"
            // throws.
            case  LAYOUT_RECYCLERITEMFAKEICONTEXTCOLOR: {
                if ("layout/recycler_item_fake_icon_text_color_0".equals(tag)) {
                    return new RecyclerItemFakeIconTextColorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_fake_icon_text_color is invalid. Received: " + tag);
            }
            // Local id 118. A matching tag builds RecyclerItemFeedbackChannelBindingImpl.
            case  LAYOUT_RECYCLERITEMFEEDBACKCHANNEL: {
                if ("layout/recycler_item_feedback_channel_0".equals(tag)) {
                    return new RecyclerItemFeedbackChannelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_feedback_channel is invalid. Received: " + tag);
            }
            // Local id 119, in this block because (119 - 1) / 50 = 2.
            case  LAYOUT_RECYCLERITEMFONTPREVIEW: {
                if ("layout/recycler_item_font_preview_0".equals(tag)) {
                    return new RecyclerItemFontPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_font_preview is invalid. Received: " + tag);
            }
            // Local id 120, the first of four image recycler items numbered 120 to 123.
            case  LAYOUT_RECYCLERITEMGRIDIMAGE: {
                if ("layout/recycler_item_grid_image_0".equals(tag)) {
                    return new RecyclerItemGridImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_grid_image is invalid. Received: " + tag);
            }
            // Local id 121. A matching tag builds RecyclerItemImageCardBindingImpl.
            case  LAYOUT_RECYCLERITEMIMAGECARD: {
                if ("layout/recycler_item_image_card_0".equals(tag)) {
                    return new RecyclerItemImageCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_image_card is invalid. Received: " + tag);
            }
            // Local id 122. A mismatched tag throws with recycler_item_image_details in the
            // message.
            case  LAYOUT_RECYCLERITEMIMAGEDETAILS: {
                if ("layout/recycler_item_image_details_0".equals(tag)) {
                    return new RecyclerItemImageDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_image_details is invalid. Received: " + tag);
            }
            // Local id 123. fragment_image_widget at 54 is a separate layout in the second block.
            case  LAYOUT_RECYCLERITEMIMAGEWIDGET: {
                if ("layout/recycler_item_image_widget_0".equals(tag)) {
                    return new RecyclerItemImageWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_image_widget is invalid. Received: " + tag);
            }
            // Local id 124. The kwgt_resource item follows at 125.
            case  LAYOUT_RECYCLERITEMKWGTIMPORT: {
                if ("layout/recycler_item_kwgt_import_0".equals(tag)) {
                    return new RecyclerItemKwgtImportBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_kwgt_import is invalid. Received: " + tag);
            }
            // Local id 125. Its tag is distinct from fragment_import_kwgt_resource at 55.
            case  LAYOUT_RECYCLERITEMKWGTRESOURCE: {
                if ("layout/recycler_item_kwgt_resource_0".equals(tag)) {
                    return new RecyclerItemKwgtResourceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_kwgt_resource is invalid. Received: " + tag);
            }
            // Local id 126. A matching tag builds RecyclerItemLabelBindingImpl.
            case  LAYOUT_RECYCLERITEMLABEL: {
                if ("layout/recycler_item_label_0".equals(tag)) {
                    return new RecyclerItemLabelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_label is invalid. Received: " + tag);
            }
            // Local id 127, in this block because (127 - 1) / 50 = 2.
            case  LAYOUT_RECYCLERITEMMYSHAREDOWNLOAD: {
                if ("layout/recycler_item_my_share_download_0".equals(tag)) {
                    return new RecyclerItemMyShareDownloadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_my_share_download is invalid. Received: " + tag);
            }
            // Local id 128. Its tag must be exactly "layout/recycler_item_open_source_0".
            case  LAYOUT_RECYCLERITEMOPENSOURCE: {
                if ("layout/recycler_item_open_source_0".equals(tag)) {
                    return new RecyclerItemOpenSourceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_open_source is invalid. Received: " + tag);
            }
            // Local id 129. The tag "layout/recycler_item_popup_0" does not match the popup_app
            // tag, because equals compares the full string.
            case  LAYOUT_RECYCLERITEMPOPUP: {
                if ("layout/recycler_item_popup_0".equals(tag)) {
                    return new RecyclerItemPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_popup is invalid. Received: " + tag);
            }
            // Local id 130. A matching tag builds RecyclerItemPopupAppBindingImpl.
            case  LAYOUT_RECYCLERITEMPOPUPAPP: {
                if ("layout/recycler_item_popup_app_0".equals(tag)) {
                    return new RecyclerItemPopupAppBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_popup_app is invalid. Received: " + tag);
            }
            // Local id 131. A mismatched tag throws with recycler_item_predefined_image in the
            // message.
            case  LAYOUT_RECYCLERITEMPREDEFINEDIMAGE: {
                if ("layout/recycler_item_predefined_image_0".equals(tag)) {
                    return new RecyclerItemPredefinedImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_predefined_image is invalid. Received: " + tag);
            }
            // Local id 132. fragment_promotion_detail at 75 is a different layout.
            case  LAYOUT_RECYCLERITEMPROMOTION: {
                if ("layout/recycler_item_promotion_0".equals(tag)) {
                    return new RecyclerItemPromotionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_promotion is invalid. Received: " + tag);
            }
            // Local id 133. A matching tag builds RecyclerItemSelectorImageBindingImpl.
            case  LAYOUT_RECYCLERITEMSELECTORIMAGE: {
                if ("layout/recycler_item_selector_image_0".equals(tag)) {
                    return new RecyclerItemSelectorImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_selector_image is invalid. Received: " + tag);
            }
            // Local id 134. fragment_template_select at 82 and fragment_cloud_template at 36 have
            // their own cases.
            case  LAYOUT_RECYCLERITEMTEMPLATE: {
                if ("layout/recycler_item_template_0".equals(tag)) {
                    return new RecyclerItemTemplateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_template is invalid. Received: " + tag);
            }
            // Local id 135, in this block because (135 - 1) / 50 = 2.
            case  LAYOUT_RECYCLERITEMTEXTCACHE: {
                if ("layout/recycler_item_text_cache_0".equals(tag)) {
                    return new RecyclerItemTextCacheBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_text_cache is invalid. Received: " + tag);
            }
            // Local id 136. fragment_text_origin at 84 has a distinct tag.
            case  LAYOUT_RECYCLERITEMTEXTORIGIN: {
                if ("layout/recycler_item_text_origin_0".equals(tag)) {
                    return new RecyclerItemTextOriginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_text_origin is invalid. Received: " + tag);
            }
            // Local id 137. A matching tag builds RecyclerItemTitleProgressBindingImpl.
            case  LAYOUT_RECYCLERITEMTITLEPROGRESS: {
                if ("layout/recycler_item_title_progress_0".equals(tag)) {
                    return new RecyclerItemTitleProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_title_progress is invalid. Received: " + tag);
            }
            // Local id 138. dialog_typeface_rename at 26 is a separate layout in the first block.
            case  LAYOUT_RECYCLERITEMTYPEFACE: {
                if ("layout/recycler_item_typeface_0".equals(tag)) {
                    return new RecyclerItemTypefaceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_typeface is invalid. Received: " + tag);
            }
            // Local id 139, the first of three widget recycler items numbered 139 to 141.
            case  LAYOUT_RECYCLERITEMWIDGETINFO: {
                if ("layout/recycler_item_widget_info_0".equals(tag)) {
                    return new RecyclerItemWidgetInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_widget_info is invalid. Received: " + tag);
            }
            // Local id 140. dialog_fragment_widget_preview at 20 is a different layout.
            case  LAYOUT_RECYCLERITEMWIDGETPREVIEW: {
                if ("layout/recycler_item_widget_preview_0".equals(tag)) {
                    return new RecyclerItemWidgetPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_widget_preview is invalid. Received: " + tag);
            }
            // Local id 141. Any tag other than "layout/recycler_item_widget_section_0" throws.
            case  LAYOUT_RECYCLERITEMWIDGETSECTION: {
                if ("layout/recycler_item_widget_section_0".equals(tag)) {
                    return new RecyclerItemWidgetSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_widget_section is invalid. Received: " + tag);
            }
            // Local id 142. The preview-image item follows at 143 with a longer tag.
            case  LAYOUT_RECYCLERITEMWPG: {
                if ("layout/recycler_item_wpg_0".equals(tag)) {
                    return new RecyclerItemWpgBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_wpg is invalid. Received: " + tag);
            }
            // Local id 143, the highest constant and the last case. (143 - 1) / 50 = 2 leads here.
            case  LAYOUT_RECYCLERITEMWPGPREVIEWIMAGE: {
                if ("layout/recycler_item_wpg_preview_image_0".equals(tag)) {
                    return new RecyclerItemWpgPreviewImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_wpg_preview_image is invalid. Received: " + tag);
            }
        }
        // Reached when the local id is outside 101 to 143, which includes 144 to 150 coming from
        // block index 2.
        return null;
    }

    /**
     * The multi-view form never returns a binding. It returns null for a null or empty array and
     * for an unknown layout. For a known layout it only checks that the first view has a tag, and
     * then returns null as well. Only the first element is read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        // Guards the read of views[0] below against an empty array. Null and length 0 are treated
        // alike.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view form: 0 means the layout is not in this mapper's
        // table.
        int localizedLayoutId = layoutBindingIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other elements are ignored.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // For a known layout with an untagged first view, this throw is the only outcome
                // other than null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this method that does not throw ends here.
        return null;
    }

    /**
     * Reverse lookup from a tag string to an R.layout id. A null tag and an unknown tag both give
     * 0. For example, "layout/fragment_main_0" yields R.layout.fragment_main, which getDataBinder
     * then turns into local id 62.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return keeps null away from the HashMap lookup. No null key is ever stored, so
        // the result would be 0 either way.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing happens only on the non-null branch. Without the null check, a missing key
        // would cause a NullPointerException when the Integer is unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a variable id by plain lookup. Ids 0 to 7 give the names in InnerBrLookup, and any
     * other id gives null, which is what SparseArray.get returns for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the id-to-name table for the eight variable ids 0 to 7. It is filled once in its
     * static block, the first time sKeys is read.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 8 matches the eight puts below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(8);

        static {
            // Id 0 maps to "_all", and ids 1 to 7 follow in the alphabetical order of their names.
            sKeys.put(0, "_all");
            sKeys.put(1, "controller");
            sKeys.put(2, "flipper");
            sKeys.put(3, "hasPassword");
            sKeys.put(4, "isRegister");
            sKeys.put(5, "preload");
            sKeys.put(6, "uri");
            sKeys.put(7, "uris");
        }
    }

    /**
     * Tag-to-layout table read by getLayoutId. As a nested class, its static block runs when sKeys
     * is first read, not when DataBinderMapperImpl is loaded.
     */
    public static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the capacity of 143 up to 256 buckets, with a resize threshold of 192 at
         * the default load factor. So the 143 puts below fit without any resize.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(143);

        static {
            // Every key has the form "layout/<name>_0", the same string its switch case compares
            // against. A key spelled differently from its case would let getLayoutId succeed while
            // getDataBinder throws for the same view.
            sKeys.put("layout/activity_app_widget_configure_0", me.sysavan.leafwidget.R.layout.activity_app_widget_configure);
            sKeys.put("layout/activity_guide_index_0", me.sysavan.leafwidget.R.layout.activity_guide_index);
            sKeys.put("layout/activity_qr_0", me.sysavan.leafwidget.R.layout.activity_qr);
            sKeys.put("layout/activity_simple_popup_0", me.sysavan.leafwidget.R.layout.activity_simple_popup);
            sKeys.put("layout/base_widget_configure_0", me.sysavan.leafwidget.R.layout.base_widget_configure);
            sKeys.put("layout/dialog_action_confirm_0", me.sysavan.leafwidget.R.layout.dialog_action_confirm);
            sKeys.put("layout/dialog_activation_code_0", me.sysavan.leafwidget.R.layout.dialog_activation_code);
            sKeys.put("layout/dialog_change_nickname_0", me.sysavan.leafwidget.R.layout.dialog_change_nickname);
            sKeys.put("layout/dialog_change_password_0", me.sysavan.leafwidget.R.layout.dialog_change_password);
            sKeys.put("layout/dialog_change_phone_number_0", me.sysavan.leafwidget.R.layout.dialog_change_phone_number);
            sKeys.put("layout/dialog_delete_account_0", me.sysavan.leafwidget.R.layout.dialog_delete_account);
            sKeys.put("layout/dialog_discount_popup_0", me.sysavan.leafwidget.R.layout.dialog_discount_popup);
            sKeys.put("layout/dialog_double_check_0", me.sysavan.leafwidget.R.layout.dialog_double_check);
            sKeys.put("layout/dialog_file_share_0", me.sysavan.leafwidget.R.layout.dialog_file_share);
            sKeys.put("layout/dialog_forever_premium_0", me.sysavan.leafwidget.R.layout.dialog_forever_premium);
            sKeys.put("layout/dialog_fragment_base_picture_guide_0", me.sysavan.leafwidget.R.layout.dialog_fragment_base_picture_guide);
            sKeys.put("layout/dialog_fragment_quick_variable_0", me.sysavan.leafwidget.R.layout.dialog_fragment_quick_variable);
            sKeys.put("layout/dialog_fragment_resource_selector_0", me.sysavan.leafwidget.R.layout.dialog_fragment_resource_selector);
            sKeys.put("layout/dialog_fragment_select_location_0", me.sysavan.leafwidget.R.layout.dialog_fragment_select_location);
            sKeys.put("layout/dialog_fragment_widget_preview_0", me.sysavan.leafwidget.R.layout.dialog_fragment_widget_preview);
            sKeys.put("layout/dialog_pay_type_0", me.sysavan.leafwidget.R.layout.dialog_pay_type);
            sKeys.put("layout/dialog_policy_0", me.sysavan.leafwidget.R.layout.dialog_policy);
            sKeys.put("layout/dialog_progress_element_edit_0", me.sysavan.leafwidget.R.layout.dialog_progress_element_edit);
            sKeys.put("layout/dialog_text_edit_0", me.sysavan.leafwidget.R.layout.dialog_text_edit);
            sKeys.put("layout/dialog_text_element_edit_0", me.sysavan.leafwidget.R.layout.dialog_text_element_edit);
            sKeys.put("layout/dialog_typeface_rename_0", me.sysavan.leafwidget.R.layout.dialog_typeface_rename);
            sKeys.put("layout/dialog_value_edit_0", me.sysavan.leafwidget.R.layout.dialog_value_edit);
            sKeys.put("layout/fragment_about_0", me.sysavan.leafwidget.R.layout.fragment_about);
            sKeys.put("layout/fragment_account_0", me.sysavan.leafwidget.R.layout.fragment_account);
            sKeys.put("layout/fragment_action_edit_0", me.sysavan.leafwidget.R.layout.fragment_action_edit);
            sKeys.put("layout/fragment_adjust_widget_0", me.sysavan.leafwidget.R.layout.fragment_adjust_widget);
            sKeys.put("layout/fragment_adjust_widget_mode_0", me.sysavan.leafwidget.R.layout.fragment_adjust_widget_mode);
            sKeys.put("layout/fragment_advanced_text_element_0", me.sysavan.leafwidget.R.layout.fragment_advanced_text_element);
            sKeys.put("layout/fragment_all_text_0", me.sysavan.leafwidget.R.layout.fragment_all_text);
            sKeys.put("layout/fragment_carousel_widget_0", me.sysavan.leafwidget.R.layout.fragment_carousel_widget);
            sKeys.put("layout/fragment_cloud_template_0", me.sysavan.leafwidget.R.layout.fragment_cloud_template);
            sKeys.put("layout/fragment_clound_resource_0", me.sysavan.leafwidget.R.layout.fragment_clound_resource);
            sKeys.put("layout/fragment_dialog_automatic_0", me.sysavan.leafwidget.R.layout.fragment_dialog_automatic);
            sKeys.put("layout/fragment_download_model_details_0", me.sysavan.leafwidget.R.layout.fragment_download_model_details);
            sKeys.put("layout/fragment_download_picture_0", me.sysavan.leafwidget.R.layout.fragment_download_picture);
            sKeys.put("layout/fragment_edit_publisher_0", me.sysavan.leafwidget.R.layout.fragment_edit_publisher);
            sKeys.put("layout/fragment_element_background_0", me.sysavan.leafwidget.R.layout.fragment_element_background);
            sKeys.put("layout/fragment_element_widget_0", me.sysavan.leafwidget.R.layout.fragment_element_widget);
            sKeys.put("layout/fragment_element_widget_option_0", me.sysavan.leafwidget.R.layout.fragment_element_widget_option);
            sKeys.put("layout/fragment_export_preview_0", me.sysavan.leafwidget.R.layout.fragment_export_preview);
            sKeys.put("layout/fragment_fake_icon_widget_0", me.sysavan.leafwidget.R.layout.fragment_fake_icon_widget);
            sKeys.put("layout/fragment_fake_icon_widget_adjust_0", me.sysavan.leafwidget.R.layout.fragment_fake_icon_widget_adjust);
            sKeys.put("layout/fragment_feedback_0", me.sysavan.leafwidget.R.layout.fragment_feedback);
            sKeys.put("layout/fragment_gif_widget_0", me.sysavan.leafwidget.R.layout.fragment_gif_widget);
            // Entries up to this one belong to layouts whose local ids are 1 to 50.
            sKeys.put("layout/fragment_guide_index_0", me.sysavan.leafwidget.R.layout.fragment_guide_index);
            // From fragment_image_cropper on, the layouts bind through getDataBinder51To100.
            sKeys.put("layout/fragment_image_cropper_0", me.sysavan.leafwidget.R.layout.fragment_image_cropper);
            sKeys.put("layout/fragment_image_selector_0", me.sysavan.leafwidget.R.layout.fragment_image_selector);
            sKeys.put("layout/fragment_image_view_0", me.sysavan.leafwidget.R.layout.fragment_image_view);
            sKeys.put("layout/fragment_image_widget_0", me.sysavan.leafwidget.R.layout.fragment_image_widget);
            sKeys.put("layout/fragment_import_kwgt_resource_0", me.sysavan.leafwidget.R.layout.fragment_import_kwgt_resource);
            sKeys.put("layout/fragment_intent_explorer_0", me.sysavan.leafwidget.R.layout.fragment_intent_explorer);
            sKeys.put("layout/fragment_local_widget_template_0", me.sysavan.leafwidget.R.layout.fragment_local_widget_template);
            sKeys.put("layout/fragment_login_container_0", me.sysavan.leafwidget.R.layout.fragment_login_container);
            sKeys.put("layout/fragment_login_normal_0", me.sysavan.leafwidget.R.layout.fragment_login_normal);
            sKeys.put("layout/fragment_login_sms_0", me.sysavan.leafwidget.R.layout.fragment_login_sms);
            sKeys.put("layout/fragment_long_picture_widget_0", me.sysavan.leafwidget.R.layout.fragment_long_picture_widget);
            sKeys.put("layout/fragment_main_0", me.sysavan.leafwidget.R.layout.fragment_main);
            sKeys.put("layout/fragment_multi_block_0", me.sysavan.leafwidget.R.layout.fragment_multi_block);
            sKeys.put("layout/fragment_music_control_settings_0", me.sysavan.leafwidget.R.layout.fragment_music_control_settings);
            sKeys.put("layout/fragment_music_image_0", me.sysavan.leafwidget.R.layout.fragment_music_image);
            sKeys.put("layout/fragment_my_share_0", me.sysavan.leafwidget.R.layout.fragment_my_share);
            sKeys.put("layout/fragment_origin_image_view_0", me.sysavan.leafwidget.R.layout.fragment_origin_image_view);
            sKeys.put("layout/fragment_picture_element_option_0", me.sysavan.leafwidget.R.layout.fragment_picture_element_option);
            sKeys.put("layout/fragment_popup_edit_0", me.sysavan.leafwidget.R.layout.fragment_popup_edit);
            sKeys.put("layout/fragment_popups_0", me.sysavan.leafwidget.R.layout.fragment_popups);
            sKeys.put("layout/fragment_premium_0", me.sysavan.leafwidget.R.layout.fragment_premium);
            sKeys.put("layout/fragment_premium_info_page_0", me.sysavan.leafwidget.R.layout.fragment_premium_info_page);
            sKeys.put("layout/fragment_premium_or_login_0", me.sysavan.leafwidget.R.layout.fragment_premium_or_login);
            sKeys.put("layout/fragment_progress_element_option_0", me.sysavan.leafwidget.R.layout.fragment_progress_element_option);
            sKeys.put("layout/fragment_promotion_detail_0", me.sysavan.leafwidget.R.layout.fragment_promotion_detail);
            sKeys.put("layout/fragment_quickly_explorer_0", me.sysavan.leafwidget.R.layout.fragment_quickly_explorer);
            sKeys.put("layout/fragment_quickly_not_installed_0", me.sysavan.leafwidget.R.layout.fragment_quickly_not_installed);
            sKeys.put("layout/fragment_resource_0", me.sysavan.leafwidget.R.layout.fragment_resource);
            sKeys.put("layout/fragment_select_action_0", me.sysavan.leafwidget.R.layout.fragment_select_action);
            sKeys.put("layout/fragment_settings_0", me.sysavan.leafwidget.R.layout.fragment_settings);
            sKeys.put("layout/fragment_simple_shape_element_option_0", me.sysavan.leafwidget.R.layout.fragment_simple_shape_element_option);
            sKeys.put("layout/fragment_template_select_0", me.sysavan.leafwidget.R.layout.fragment_template_select);
            sKeys.put("layout/fragment_text_element_option_0", me.sysavan.leafwidget.R.layout.fragment_text_element_option);
            sKeys.put("layout/fragment_text_origin_0", me.sysavan.leafwidget.R.layout.fragment_text_origin);
            sKeys.put("layout/fragment_upload_resource_0", me.sysavan.leafwidget.R.layout.fragment_upload_resource);
            sKeys.put("layout/fragment_user_info_0", me.sysavan.leafwidget.R.layout.fragment_user_info);
            sKeys.put("layout/fragment_web_resource_0", me.sysavan.leafwidget.R.layout.fragment_web_resource);
            sKeys.put("layout/fragment_web_view_0", me.sysavan.leafwidget.R.layout.fragment_web_view);
            sKeys.put("layout/fragment_welcome_0", me.sysavan.leafwidget.R.layout.fragment_welcome);
            sKeys.put("layout/fragment_widget_0", me.sysavan.leafwidget.R.layout.fragment_widget);
            sKeys.put("layout/fragment_widget_list_0", me.sysavan.leafwidget.R.layout.fragment_widget_list);
            sKeys.put("layout/fragment_widget_select_0", me.sysavan.leafwidget.R.layout.fragment_widget_select);
            sKeys.put("layout/fragment_wpg_preview_0", me.sysavan.leafwidget.R.layout.fragment_wpg_preview);
            sKeys.put("layout/item_picture_guide_image_0", me.sysavan.leafwidget.R.layout.item_picture_guide_image);
            sKeys.put("layout/layout_background_panel_0", me.sysavan.leafwidget.R.layout.layout_background_panel);
            sKeys.put("layout/layout_color_picker_0", me.sysavan.leafwidget.R.layout.layout_color_picker);
            sKeys.put("layout/layout_element_options_0", me.sysavan.leafwidget.R.layout.layout_element_options);
            sKeys.put("layout/layout_empty_0", me.sysavan.leafwidget.R.layout.layout_empty);
            sKeys.put("layout/layout_empty_view_0", me.sysavan.leafwidget.R.layout.layout_empty_view);
            sKeys.put("layout/layout_progress_panel_0", me.sysavan.leafwidget.R.layout.layout_progress_panel);
            // layout_quickly_index begins the entries whose layouts bind through
            // getDataBinder101To143.
            sKeys.put("layout/layout_quickly_index_0", me.sysavan.leafwidget.R.layout.layout_quickly_index);
            sKeys.put("layout/layout_ref_line_0", me.sysavan.leafwidget.R.layout.layout_ref_line);
            sKeys.put("layout/layout_score_0", me.sysavan.leafwidget.R.layout.layout_score);
            sKeys.put("layout/popup_elements_0", me.sysavan.leafwidget.R.layout.popup_elements);
            sKeys.put("layout/popup_progress_panel_0", me.sysavan.leafwidget.R.layout.popup_progress_panel);
            sKeys.put("layout/recycler_item_action_0", me.sysavan.leafwidget.R.layout.recycler_item_action);
            sKeys.put("layout/recycler_item_ad_holder_0", me.sysavan.leafwidget.R.layout.recycler_item_ad_holder);
            sKeys.put("layout/recycler_item_add_popup_0", me.sysavan.leafwidget.R.layout.recycler_item_add_popup);
            sKeys.put("layout/recycler_item_add_widget_0", me.sysavan.leafwidget.R.layout.recycler_item_add_widget);
            sKeys.put("layout/recycler_item_address_name_0", me.sysavan.leafwidget.R.layout.recycler_item_address_name);
            sKeys.put("layout/recycler_item_banner_0", me.sysavan.leafwidget.R.layout.recycler_item_banner);
            sKeys.put("layout/recycler_item_btn_variable_0", me.sysavan.leafwidget.R.layout.recycler_item_btn_variable);
            sKeys.put("layout/recycler_item_download_model_0", me.sysavan.leafwidget.R.layout.recycler_item_download_model);
            sKeys.put("layout/recycler_item_element_list_item_0", me.sysavan.leafwidget.R.layout.recycler_item_element_list_item);
            sKeys.put("layout/recycler_item_element_widget_0", me.sysavan.leafwidget.R.layout.recycler_item_element_widget);
            sKeys.put("layout/recycler_item_fake_icon_0", me.sysavan.leafwidget.R.layout.recycler_item_fake_icon);
            sKeys.put("layout/recycler_item_fake_icon_text_color_0", me.sysavan.leafwidget.R.layout.recycler_item_fake_icon_text_color);
            sKeys.put("layout/recycler_item_feedback_channel_0", me.sysavan.leafwidget.R.layout.recycler_item_feedback_channel);
            sKeys.put("layout/recycler_item_font_preview_0", me.sysavan.leafwidget.R.layout.recycler_item_font_preview);
            sKeys.put("layout/recycler_item_grid_image_0", me.sysavan.leafwidget.R.layout.recycler_item_grid_image);
            sKeys.put("layout/recycler_item_image_card_0", me.sysavan.leafwidget.R.layout.recycler_item_image_card);
            sKeys.put("layout/recycler_item_image_details_0", me.sysavan.leafwidget.R.layout.recycler_item_image_details);
            sKeys.put("layout/recycler_item_image_widget_0", me.sysavan.leafwidget.R.layout.recycler_item_image_widget);
            sKeys.put("layout/recycler_item_kwgt_import_0", me.sysavan.leafwidget.R.layout.recycler_item_kwgt_import);
            sKeys.put("layout/recycler_item_kwgt_resource_0", me.sysavan.leafwidget.R.layout.recycler_item_kwgt_resource);
            sKeys.put("layout/recycler_item_label_0", me.sysavan.leafwidget.R.layout.recycler_item_label);
            sKeys.put("layout/recycler_item_my_share_download_0", me.sysavan.leafwidget.R.layout.recycler_item_my_share_download);
            sKeys.put("layout/recycler_item_open_source_0", me.sysavan.leafwidget.R.layout.recycler_item_open_source);
            sKeys.put("layout/recycler_item_popup_0", me.sysavan.leafwidget.R.layout.recycler_item_popup);
            sKeys.put("layout/recycler_item_popup_app_0", me.sysavan.leafwidget.R.layout.recycler_item_popup_app);
            sKeys.put("layout/recycler_item_predefined_image_0", me.sysavan.leafwidget.R.layout.recycler_item_predefined_image);
            sKeys.put("layout/recycler_item_promotion_0", me.sysavan.leafwidget.R.layout.recycler_item_promotion);
            sKeys.put("layout/recycler_item_selector_image_0", me.sysavan.leafwidget.R.layout.recycler_item_selector_image);
            sKeys.put("layout/recycler_item_template_0", me.sysavan.leafwidget.R.layout.recycler_item_template);
            sKeys.put("layout/recycler_item_text_cache_0", me.sysavan.leafwidget.R.layout.recycler_item_text_cache);
            sKeys.put("layout/recycler_item_text_origin_0", me.sysavan.leafwidget.R.layout.recycler_item_text_origin);
            sKeys.put("layout/recycler_item_title_progress_0", me.sysavan.leafwidget.R.layout.recycler_item_title_progress);
            sKeys.put("layout/recycler_item_typeface_0", me.sysavan.leafwidget.R.layout.recycler_item_typeface);
            sKeys.put("layout/recycler_item_widget_info_0", me.sysavan.leafwidget.R.layout.recycler_item_widget_info);
            sKeys.put("layout/recycler_item_widget_preview_0", me.sysavan.leafwidget.R.layout.recycler_item_widget_preview);
            sKeys.put("layout/recycler_item_widget_section_0", me.sysavan.leafwidget.R.layout.recycler_item_widget_section);
            sKeys.put("layout/recycler_item_wpg_0", me.sysavan.leafwidget.R.layout.recycler_item_wpg);
            // Final entry. The table holds 143 keys, one for each switch case.
            sKeys.put("layout/recycler_item_wpg_preview_image_0", me.sysavan.leafwidget.R.layout.recycler_item_wpg_preview_image);
        }
    }
}
