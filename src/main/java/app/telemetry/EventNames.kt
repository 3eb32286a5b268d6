/*
 * Collects the string keys used as event ids and labels as compile-time constants, grouped by
 * screen or widget type, plus one array of eight ids. Every blank-line-separated group except the
 * first and the last holds a label_ constant, placed first, last or between its events. Some names
 * share a value with another name: each _ALT constant equals another constant, so either name
 * yields the same string.
 */
package app.telemetry

/**
 * Each const val string is copied by the compiler into every call site, so after a value is
 * edited, modules that read it must be rebuilt to pick up the change.
 */
object EventNames {
  /**
   * Adding an id to this first group does not add it to DEFAULT_EVENT_IDS; that array has to be
   * extended by hand.
   */
  const val NORMAL_VIEW_ORIGIN: String = "normal_view_origin"
  const val NORMAL_LAUNCH: String = "normal_launch"
  const val ADVANCE_OPEN_URL: String = "advance_open_url"
  const val ADVANCE_QQ: String = "advance_qq"
  const val ADVANCE_WECHAT: String = "advance_wechat"
  const val ADVANCE_SMS: String = "advance_sms"
  const val ADVANCE_TEL: String = "advance_tel"
  const val NORMAL_SHOW_NEXT: String = "normal_show_next"

  /**
   * Holds the eight constants above in declaration order, so its size is 8 and index 0 is
   * normal_view_origin. It is a plain val because Kotlin forbids const arrays, and the array
   * itself is mutable, so a write through any index is seen by every reader.
   */
  val DEFAULT_EVENT_IDS: Array<String> = arrayOf(
    NORMAL_VIEW_ORIGIN,
    NORMAL_LAUNCH,
    ADVANCE_OPEN_URL,
    ADVANCE_QQ,
    ADVANCE_WECHAT,
    ADVANCE_SMS,
    ADVANCE_TEL,
    NORMAL_SHOW_NEXT,
  )

  /**
   * Login and registration events; their label follows them.
   */
  const val AUTOMATIC_IN_REGISTER: String = "automatic_in_register"
  const val SMS_LOGIN_OR_REGISTER: String = "sms_login_or_register"
  const val PASSWORD_REGISTER: String = "password_register"
  const val LABEL_LOGIN_OR_REGISTER: String = "label_login_or_register"
  /**
   * Holds the same string as LABEL_LOGIN_OR_REGISTER, so comparing the two is always equal and
   * values recorded under either name cannot be told apart.
   */
  const val LABEL_LOGIN_OR_REGISTER_ALT: String = "label_login_or_register"

  /**
   * Privacy policy and agreement events. The two dialog_click_ ids below LABEL_POLICY_DIALOG keep
   * clicks inside the dialog separate from these plain view events.
   */
  const val VIEW_PRIVACY_POLICY: String = "view_privacy_policy"
  const val VIEW_AGREEMENT: String = "view_agreement"
  const val LABEL_POLICY_DIALOG: String = "label_policy_dialog"
  const val DIALOG_CLICK_PRIVACY_POLICY: String = "dialog_click_privacy_policy"
  const val DIALOG_CLICK_AGREEMENT: String = "dialog_click_agreement"

  /**
   * Four background choices, empty, grid, line and black, each with its own id rather than one id
   * plus a value, followed by their label.
   */
  const val BACKGROUND_EMPTY: String = "background_empty"
  const val BACKGROUND_GRID: String = "background_grid"
  const val BACKGROUND_LINE: String = "background_line"
  const val BACKGROUND_BLACK: String = "background_black"
  const val LABEL_BACKGROUND: String = "label_background"

  const val REMOVE_ACTION: String = "remove_action"
  const val SHOW_ACTION_REFACTOR_DIALOG: String = "show_action_refactor_dialog"
  const val LABEL_WIDGET_MENU: String = "label_widget_menu"
  const val WIDGET_REFRESH_ALL_WIDGETS: String = "widget_refresh_all_widgets"

  /**
   * Discount popup outcomes. ADVANCE_REFRESH_TEXT sits in this group even though its value carries
   * the advance_ prefix of the first group, and it is not in DEFAULT_EVENT_IDS.
   */
  const val DISCOUNT_POPUP_PREMIUM: String = "discount_popup_premium"
  const val DISCOUNT_POPUP_DISMISS: String = "discount_popup_dismiss"
  const val LABEL_DISCOUNT_POPUP: String = "label_discount_popup"
  const val ADVANCE_REFRESH_TEXT: String = "advance_refresh_text"

  /**
   * These three _ALT constants hold the same strings as FOREVER_PAY_CLICKED, YEARLY_PAY_CLICKED
   * and MONTHLY_PAY_CLICKED near the end of the object, so the two names in each pair are
   * interchangeable by value.
   */
  const val FOREVER_PAY_CLICKED_ALT: String = "forever_pay_clicked"
  const val YEARLY_PAY_CLICKED_ALT: String = "yearly_pay_clicked"
  const val MONTHLY_PAY_CLICKED_ALT: String = "monthly_pay_clicked"
  const val ACTIVATION_CODE_CLICKED: String = "activation_code_clicked"
  const val LABEL_PREMIUM: String = "label_premium"
  const val MANUAL_CANCEL_ORDER: String = "manual_cancel_order"

  const val SELECT_IMAGE_FROM_FILE: String = "select_image_from_file"
  const val LABEL_SELECT_IMAGE: String = "label_select_image"

  const val VIEW_OPEN_SOURCE: String = "view_open_source"
  const val VIEW_WEB_SITE: String = "view_web_site"
  const val LABEL_ABOUT: String = "label_about"

  /**
   * This group and the carousel, multi-block, image, long picture, GIF and element groups after it
   * share one pattern: a label_ first, then _new, _edit, _confirm and _cancel ids and per-setting
   * ids. Each crop id is paired with a _result id. Each add_event id is paired with a _result id
   * too, except in the GIF group.
   */
  const val LABEL_FAKE_ICON_WIDGET: String = "label_fake_icon_widget"
  const val FAKE_ICON_WIDGET_NEW: String = "fake_icon_widget_new"
  const val FAKE_ICON_WIDGET_EDIT: String = "fake_icon_widget_edit"
  const val FAKE_ICON_WIDGET_CONFIRM: String = "fake_icon_widget_confirm"
  const val FAKE_ICON_WIDGET_CANCEL: String = "fake_icon_widget_cancel"
  const val FAKE_ICON_WIDGET_ADD_EVENT: String = "fake_icon_widget_add_event"
  const val FAKE_ICON_WIDGET_ADD_EVENT_RESULT: String = "fake_icon_widget_add_event_result"
  const val FAKE_ICON_WIDGET_CROP: String = "fake_icon_widget_crop"
  const val FAKE_ICON_WIDGET_CROP_RESULT: String = "fake_icon_widget_crop_result"
  const val FAKE_ICON_WIDGET_IMAGE_SIZE: String = "fake_icon_widget_image_size"
  const val FAKE_ICON_WIDGET_TEXT_SIZE: String = "fake_icon_widget_text_size"
  const val FAKE_ICON_WIDGET_ALPHA: String = "fake_icon_widget_alpha"
  const val FAKE_ICON_WIDGET_CIRCULAR: String = "fake_icon_widget_circular"
  const val FAKE_ICON_WIDGET_RADIUS: String = "fake_icon_widget_radius"
  const val FAKE_ICON_WIDGET_ROTATE: String = "fake_icon_widget_rotate"

  const val LABEL_CAROUSEL_WIDGET: String = "label_carousel_widget"
  const val CAROUSEL_WIDGET_NEW: String = "carousel_widget_new"
  const val CAROUSEL_WIDGET_EDIT: String = "carousel_widget_edit"
  const val CAROUSEL_WIDGET_CONFIRM: String = "carousel_widget_confirm"
  const val CAROUSEL_WIDGET_CANCEL: String = "carousel_widget_cancel"
  const val CAROUSEL_WIDGET_INTERVAL: String = "carousel_widget_interval"
  const val CAROUSEL_WIDGET_RADIUS: String = "carousel_widget_radius"
  const val CAROUSEL_WIDGET_ALPHA: String = "carousel_widget_alpha"
  const val CAROUSEL_WIDGET_DRAG: String = "carousel_widget_drag"
  const val CAROUSEL_WIDGET_ADD_EVENT: String = "carousel_widget_add_event"
  const val CAROUSEL_WIDGET_ADD_EVENT_RESULT: String = "carousel_widget_add_event_result"

  const val LABEL_MULTI_BLOCK_WIDGET: String = "label_multi_block_widget"
  const val MULTI_BLOCK_WIDGET_NEW: String = "multi_block_widget_new"
  const val MULTI_BLOCK_WIDGET_EDIT: String = "multi_block_widget_edit"
  const val MULTI_BLOCK_WIDGET_CONFIRM: String = "multi_block_widget_confirm"
  const val MULTI_BLOCK_WIDGET_CANCEL: String = "multi_block_widget_cancel"
  const val MULTI_BLOCK_WIDGET_ROW_COUNT: String = "multi_block_widget_row_count"
  const val MULTI_BLOCK_WIDGET_COL_COUNT: String = "multi_block_widget_col_count"
  const val MULTI_BLOCK_WIDGET_RADIUS: String = "multi_block_widget_radius"
  const val MULTI_BLOCK_WIDGET_ALPHA: String = "multi_block_widget_alpha"
  const val MULTI_BLOCK_WIDGET_CROP: String = "multi_block_widget_crop"
  const val MULTI_BLOCK_WIDGET_CROP_RESULT: String = "multi_block_widget_crop_result"
  const val MULTI_BLOCK_WIDGET_ADD_EVENT: String = "multi_block_widget_add_event"
  const val MULTI_BLOCK_WIDGET_ADD_EVENT_RESULT: String = "multi_block_widget_add_event_result"

  const val LABEL_IMAGE_WIDGET: String = "label_image_widget"
  const val IMAGE_WIDGET_NEW: String = "image_widget_new"
  const val IMAGE_WIDGET_EDIT: String = "image_widget_edit"
  const val IMAGE_WIDGET_CONFIRM: String = "image_widget_confirm"
  const val IMAGE_WIDGET_CANCEL: String = "image_widget_cancel"
  const val IMAGE_WIDGET_ADD_EVENT_RESULT: String = "image_widget_add_event_result"
  const val IMAGE_WIDGET_ROTATE: String = "image_widget_rotate"
  const val IMAGE_WIDGET_CROP: String = "image_widget_crop"
  const val IMAGE_WIDGET_CROP_RESULT: String = "image_widget_crop_result"
  const val IMAGE_WIDGET_RADIUS: String = "image_widget_radius"
  const val IMAGE_WIDGET_ALPHA: String = "image_widget_alpha"
  const val IMAGE_WIDGET_CIRCULAR: String = "image_widget_circular"
  const val IMAGE_WIDGET_ADD_EVENT: String = "image_widget_add_event"

  /**
   * The label value uses long_pic while every event value here uses long_picture, so a search on
   * one prefix misses the other.
   */
  const val LABEL_LONG_PIC_WIDGET: String = "label_long_pic_widget"
  const val LONG_PICTURE_WIDGET_NEW: String = "long_picture_widget_new"
  const val LONG_PICTURE_WIDGET_EDIT: String = "long_picture_widget_edit"
  const val LONG_PICTURE_WIDGET_CONFIRM: String = "long_picture_widget_confirm"
  const val LONG_PICTURE_WIDGET_ALPHA: String = "long_picture_widget_alpha"
  const val LONG_PICTURE_WIDGET_CANCEL: String = "long_picture_widget_cancel"

  /**
   * GIF quality is recorded as three separate ids, low, mid and high, and this group has no
   * add_event _result id.
   */
  const val LABEL_GIF_WIDGET: String = "label_gif_widget"
  const val GIF_WIDGET_NEW: String = "gif_widget_new"
  const val GIF_WIDGET_EDIT: String = "gif_widget_edit"
  const val GIF_WIDGET_CONFIRM: String = "gif_widget_confirm"
  const val GIF_WIDGET_CANCEL: String = "gif_widget_cancel"
  const val GIF_WIDGET_ADD_EVENT: String = "gif_widget_add_event"
  const val GIF_WIDGET_PRELOAD: String = "gif_widget_preload"
  const val GIF_WIDGET_FLIPPER: String = "gif_widget_flipper"
  const val GIF_WIDGET_SERVICE: String = "gif_widget_service"
  const val GIF_WIDGET_SPEED: String = "gif_widget_speed"
  const val GIF_WIDGET_ALPHA: String = "gif_widget_alpha"
  const val GIF_WIDGET_QUALITY_LOW: String = "gif_widget_quality_low"
  const val GIF_WIDGET_QUALITY_MID: String = "gif_widget_quality_mid"
  const val GIF_WIDGET_QUALITY_HIGH: String = "gif_widget_quality_high"

  /**
   * Drawer entries, one id per menu item, all with the menu_ prefix.
   */
  const val LABEL_DRAWER: String = "label_drawer"
  const val MENU_WIDGET: String = "menu_widget"
  const val MENU_RESOURCE: String = "menu_resource"
  const val MENU_CLOUD: String = "menu_cloud"
  const val MENU_ADJUST: String = "menu_adjust"
  const val MENU_PREMIUM: String = "menu_premium"
  const val MENU_PROMOTION: String = "menu_promotion"
  const val MENU_FEEDBACK: String = "menu_feedback"
  const val MENU_SETTINGS: String = "menu_settings"
  const val MENU_ABOUT: String = "menu_about"
  const val MENU_VIDEO: String = "menu_video"
  const val MENU_ACCOUNT: String = "menu_account"
  const val MENU_POPUPS: String = "menu_popups"

  /**
   * ELEMENT_WIDGET_ADD_TEXT_ORIGIN parallels RESOURCE_ADD_TEXT_ORIGIN in the resource group; the
   * two values differ only by prefix.
   */
  const val LABEL_ELEMENT_WIDGET: String = "label_element_widget"
  const val ELEMENT_WIDGET_NEW: String = "element_widget_new"
  const val ELEMENT_WIDGET_EDIT: String = "element_widget_edit"
  const val ELEMENT_WIDGET_CONFIRM: String = "element_widget_confirm"
  const val ELEMENT_WIDGET_CANCEL: String = "element_widget_cancel"
  const val ELEMENT_WIDGET_ADD_EVENT_RESULT: String = "element_widget_add_event_result"
  const val ELEMENT_WIDGET_ADD_TEXT_ORIGIN: String = "element_widget_add_text_origin"
  const val ELEMENT_WIDGET_ADD_TEXT_SIZE: String = "element_widget_add_text_size"
  const val ELEMENT_WIDGET_CROP: String = "element_widget_crop"
  const val ELEMENT_WIDGET_CROP_RESULT: String = "element_widget_crop_result"
  const val ELEMENT_WIDGET_ALPHA: String = "element_widget_alpha"
  const val ELEMENT_WIDGET_ROTATE: String = "element_widget_rotate"
  const val ELEMENT_WIDGET_RADIUS: String = "element_widget_radius"
  const val ELEMENT_WIDGET_ADD_EVENT: String = "element_widget_add_event"

  /**
   * Resource imports are split by kind into separate ids: image, typeface, wpg and from web.
   */
  const val LABEL_RESOURCE_MENU: String = "label_resource_menu"
  const val RESOURCE_ADD_ACTION: String = "resource_add_action"
  const val RESOURCE_IMPORT_IMAGE: String = "resource_import_image"
  const val RESOURCE_IMPORT_TYPEFACE: String = "resource_import_typeface"
  const val RESOURCE_IMPORT_WPG: String = "resource_import_wpg"
  const val RESOURCE_IMPORT_FROM_WEB: String = "resource_import_from_web"
  const val RESOURCE_ADD_TEXT_ORIGIN: String = "resource_add_text_origin"

  /**
   * Together with SELECT_IMAGE_FROM_FILE in the earlier group, these two ids name three image
   * sources: file, resource and content.
   */
  const val LABEL_SELECT_ACTION: String = "label_select_action"
  const val SELECT_IMAGE_FROM_RESOURCE: String = "select_image_from_resource"
  const val SELECT_IMAGE_FROM_CONTENT: String = "select_image_from_content"

  /**
   * Payment group without a label_. The pay_clicked and button_clicked ids are separate strings
   * for each plan, and these first two values equal their _ALT twins declared earlier.
   */
  const val FOREVER_PAY_CLICKED: String = "forever_pay_clicked"
  const val YEARLY_PAY_CLICKED: String = "yearly_pay_clicked"
  const val MONTHLY_BUTTON_CLICKED: String = "monthly_button_clicked"
  const val FOREVER_BUTTON_CLICKED: String = "forever_button_clicked"
  const val YEARLY_BUTTON_CLICKED: String = "yearly_button_clicked"
  /**
   * Activation code outcomes; ACTIVATION_CODE_CLICKED sits in the earlier premium group, not here.
   */
  const val ACTIVATION_CODE_CANCEL: String = "activation_code_cancel"
  const val ACTIVATION_CODE_CONFIRM: String = "activation_code_confirm"
  const val ACTIVATION_CODE_SUCCESSFUL: String = "activation_code_successful"
  const val ACTIVATION_CODE_FAIL: String = "activation_code_fail"
  /**
   * Equals MONTHLY_PAY_CLICKED_ALT, declared earlier with the other _ALT names.
   */
  const val MONTHLY_PAY_CLICKED: String = "monthly_pay_clicked"
  const val PAY_SUCCESS_CLICKED: String = "pay_success_clicked"
}
