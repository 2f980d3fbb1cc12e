/*
 * Gathers integer identifiers under one class by copying, field for field, the value of the
 * same-named member of R.id into a public static final int. There are no methods and no instance
 * state. The only shared state is these fields, which are set once, in the order they are written,
 * when the class is first initialized, and are read-only afterwards. Callers reach each value by
 * name, so every field name must match its source name exactly, including case, digits and
 * underscores. Nothing checks the values: whatever int a source field holds, including zero or a
 * number shared with another field, is copied unchanged.
 */
package app.view.ids;

/**
 * Declared final, so no subclass can exist. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would hold no fields of its own. Every value here is reached
 * statically, as ViewIds.name.
 */
public final class ViewIds {
    /**
     * Java runs these static initializers top to bottom the first time the class is initialized.
     * Each one reads R.id. An exception thrown during that run is wrapped in
     * ExceptionInInitializerError, and any later attempt to use the class then throws
     * NoClassDefFoundError instead of retrying.
     */
    public static final int ALT = R.id.ALT;
    /**
     * If R.id.CTRL is itself a constant variable, this field is one too. It can then serve as a
     * switch case label, and its number is compiled into each class that reads it, so such callers
     * keep the old number until they are recompiled.
     */
    public static final int CTRL = R.id.CTRL;
    /**
     * Upper-case names are kept as they stand. Java names are case-sensitive, so FUNCTION and a
     * lower-case function would be two unrelated fields, and a reference in the wrong case fails
     * to compile rather than falling back to the other.
     */
    public static final int FUNCTION = R.id.FUNCTION;
    public static final int META = R.id.META;
    /**
     * NO_DEBUG and the three SHOW_ fields after it are plain copies like every other line. Nothing
     * here relates them to each other beyond their spelling, and no field is computed from another
     * field of this class.
     */
    public static final int NO_DEBUG = R.id.NO_DEBUG;
    public static final int SHIFT = R.id.SHIFT;
    public static final int SHOW_ALL = R.id.SHOW_ALL;
    public static final int SHOW_PATH = R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    /**
     * The upper-case names all come before the lower-case ones, which is why SYM sits above
     * accelerate. Upper-case letters have lower character codes than lower-case letters, so S (83)
     * precedes a (97).
     */
    public static final int SYM = R.id.SYM;
    public static final int accelerate = R.id.accelerate;
    public static final int acceptText = R.id.acceptText;
    /**
     * This singular clickable_span name and the plural tag_accessibility_clickable_spans further
     * down are separate fields with separate sources. Changing or renaming one leaves the other
     * untouched.
     */
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * Thirty-two numbered fields, suffixes 0 through 31, are listed by comparing names character
     * by character. So after _1 come _10 to _19, then _2, then _20 to _29, then _3, _30, _31, and
     * finally _4 to _9. Counting gives 1 + 1 + 10 + 1 + 10 + 1 + 2 + 6 = 32.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    /**
     * The suffix is only part of the name: nothing computes accessibility_custom_action_10 from a
     * base plus 10. There is no array of these fields, so code that wants the n-th one must name
     * it directly or build its own table from these fields.
     */
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    /**
     * The suffix-9 field closes the numbered run. A suffix beyond 31 would need its own source
     * field in R.id and its own line here, because no loop or array produces these values.
     */
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action and action0 are distinct fields with distinct sources. The trailing 0 belongs to the
     * name and is not an index into anything in this class.
     */
    public static final int action = R.id.action;
    public static final int action0 = R.id.action0;
    public static final int actionTitle = R.id.actionTitle;
    public static final int actionValue = R.id.actionValue;
    /**
     * actionTitle, actionValue and actionValueSet differ only by suffix. Each copies its own
     * source, so a change to one of those source values affects only the matching field here.
     */
    public static final int actionValueSet = R.id.actionValueSet;
    /**
     * The action_bar names from here on use underscores, while neighbours such as actionTitle use
     * camel case. Each name must be spelled in the same style as its R.id source, or the
     * initializer will not compile.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int add = R.id.add;
    public static final int adjust_height = R.id.adjust_height;
    public static final int adjust_width = R.id.adjust_width;
    public static final int alertTitle = R.id.alertTitle;
    public static final int all = R.id.all;
    public static final int alreadyRegistered = R.id.alreadyRegistered;
    public static final int always = R.id.always;
    public static final int answer = R.id.answer;
    public static final int anticipate = R.id.anticipate;
    public static final int appbar = R.id.appbar;
    public static final int asConfigured = R.id.asConfigured;
    public static final int ascending = R.id.ascending;
    public static final int async = R.id.async;
    public static final int auto = R.id.auto;
    public static final int automatic = R.id.automatic;
    public static final int back = R.id.back;
    public static final int backgroundGrayed = R.id.backgroundGrayed;
    /**
     * barrier and the three barrier-prefixed fields below are independent copies. A shared prefix
     * creates no grouping the compiler knows about, and no field is derived from barrier.
     */
    public static final int barrier = R.id.barrier;
    public static final int barrierDaysLeft = R.id.barrierDaysLeft;
    public static final int barrierDaysRight = R.id.barrierDaysRight;
    public static final int barrierUnitsBottom = R.id.barrierUnitsBottom;
    public static final int beginning = R.id.beginning;
    public static final int bg = R.id.bg;
    public static final int bgText = R.id.bgText;
    public static final int bigSoundCard = R.id.bigSoundCard;
    public static final int blocking = R.id.blocking;
    public static final int bold = R.id.bold;
    public static final int bottom = R.id.bottom;
    public static final int bottomBar = R.id.bottomBar;
    public static final int bottomBorder = R.id.bottomBorder;
    public static final int bottomPanel = R.id.bottomPanel;
    public static final int bottom_guideline = R.id.bottom_guideline;
    public static final int bounce = R.id.bounce;
    public static final int box_count = R.id.box_count;
    public static final int browser = R.id.browser;
    public static final int browser_actions_header_text = R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;
    /**
     * btn1 and btn2 each come with Descr and Title variants, six fields in all. Because they are
     * ordered by name, btn1Descr and btn1Title sit between btn1 and btn2.
     */
    public static final int btn1 = R.id.btn1;
    public static final int btn1Descr = R.id.btn1Descr;
    public static final int btn1Title = R.id.btn1Title;
    public static final int btn2 = R.id.btn2;
    public static final int btn2Descr = R.id.btn2Descr;
    public static final int btn2Title = R.id.btn2Title;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnClose = R.id.btnClose;
    public static final int btnContinue = R.id.btnContinue;
    public static final int btnDown = R.id.btnDown;
    public static final int btnOk = R.id.btnOk;
    public static final int btnResume = R.id.btnResume;
    public static final int btnSettings = R.id.btnSettings;
    /**
     * btnShare, btnShareBottom and btnShareToIgStories show that a longer name sorts after the
     * shorter name it starts with. The three read three separate source fields, so they need not
     * share a value.
     */
    public static final int btnShare = R.id.btnShare;
    public static final int btnShareBottom = R.id.btnShareBottom;
    public static final int btnShareToIgStories = R.id.btnShareToIgStories;
    public static final int btnStart = R.id.btnStart;
    public static final int btnStop = R.id.btnStop;
    public static final int btnSubmit = R.id.btnSubmit;
    public static final int btnUp = R.id.btnUp;
    /**
     * button, buttonPanel and buttonsLayout differ by a single letter or suffix. All three are
     * plain int, so passing one where another was meant compiles silently and simply yields a
     * different number.
     */
    public static final int button = R.id.button;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int buttonsLayout = R.id.buttonsLayout;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    public static final int card = R.id.card;
    public static final int cardView = R.id.cardView;
    public static final int cardviewLeafs = R.id.cardviewLeafs;
    /**
     * center_horizontal and center_vertical are separate fields, not center combined with another
     * value. Nothing here adds or ORs values together; each line is a single copy.
     */
    public static final int center = R.id.center;
    public static final int center_horizontal = R.id.center_horizontal;
    public static final int center_vertical = R.id.center_vertical;
    public static final int centralSeparator = R.id.centralSeparator;
    public static final int chains = R.id.chains;
    public static final int chart = R.id.chart;
    public static final int checkbox = R.id.checkbox;
    public static final int checked = R.id.checked;
    public static final int chronometer = R.id.chronometer;
    public static final int clearFocusView = R.id.clearFocusView;
    public static final int clip_horizontal = R.id.clip_horizontal;
    public static final int clip_vertical = R.id.clip_vertical;
    public static final int collapseActionView = R.id.collapseActionView;
    public static final int com_facebook_body_frame = R.id.com_facebook_body_frame;
    public static final int com_facebook_button_xout = R.id.com_facebook_button_xout;
    public static final int com_facebook_device_auth_instructions = R.id.com_facebook_device_auth_instructions;
    public static final int com_facebook_fragment_container = R.id.com_facebook_fragment_container;
    public static final int com_facebook_login_fragment_progress_bar = R.id.com_facebook_login_fragment_progress_bar;
    public static final int com_facebook_smart_instructions_0 = R.id.com_facebook_smart_instructions_0;
    public static final int com_facebook_smart_instructions_or = R.id.com_facebook_smart_instructions_or;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = R.id.com_facebook_tooltip_bubble_view_bottom_pointer;
    public static final int com_facebook_tooltip_bubble_view_text_body = R.id.com_facebook_tooltip_bubble_view_text_body;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = R.id.com_facebook_tooltip_bubble_view_top_pointer;
    public static final int confirmation_code = R.id.confirmation_code;
    public static final int container = R.id.container;
    public static final int containerTimeCounter = R.id.containerTimeCounter;
    public static final int content = R.id.content;
    public static final int contentPanel = R.id.contentPanel;
    public static final int continueWith = R.id.continueWith;
    public static final int contactUs = R.id.contactUs;
    public static final int coordinator = R.id.coordinator;
    /**
     * cos here and sin further down are ordinary int fields copied from R.id. Despite the names,
     * nothing in this class computes anything; each holds whatever its source holds.
     */
    public static final int cos = R.id.cos;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int dark = R.id.dark;
    public static final int date = R.id.date;
    public static final int dayUnits = R.id.dayUnits;
    public static final int daysCount = R.id.daysCount;
    public static final int decelerate = R.id.decelerate;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int deleteAccount = R.id.deleteAccount;
    public static final int deltaRelative = R.id.deltaRelative;
    public static final int descending = R.id.descending;
    public static final int description = R.id.description;
    public static final int descriptionLayout = R.id.descriptionLayout;
    public static final int descriptionTitle = R.id.descriptionTitle;
    /**
     * design_menu_item_action_area and design_menu_item_action_area_stub differ only by the _stub
     * ending. Both are int, so mixing them up produces no compile error, just the other field's
     * value.
     */
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    public static final int dialog_button = R.id.dialog_button;
    public static final int dimensions = R.id.dimensions;
    public static final int direct = R.id.direct;
    public static final int disableHome = R.id.disableHome;
    public static final int display_always = R.id.display_always;
    public static final int divider = R.id.divider;
    /**
     * The four drag fields Down, Left, Right and Up are listed alphabetically, not in any spatial
     * order. Their values come from their sources, so no arithmetic relation among them can be
     * assumed.
     */
    public static final int dragDown = R.id.dragDown;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragUp = R.id.dragUp;
    public static final int duration = R.id.duration;
    /**
     * easeIn, easeInOut and easeOut follow the same rule as their neighbours. easeInOut sorts
     * before easeOut because I (73) is lower than O (79) at the fifth character.
     */
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int edit_query = R.id.edit_query;
    public static final int editor = R.id.editor;
    public static final int editorTitle = R.id.editorTitle;
    public static final int editorValue = R.id.editorValue;
    public static final int email = R.id.email;
    public static final int emailHolder = R.id.emailHolder;
    public static final int end = R.id.end;
    public static final int end_padder = R.id.end_padder;
    public static final int enterAlways = R.id.enterAlways;
    public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;
    /**
     * The three error fields here, like the email and password Holder pairs, are separate entries.
     * A view needing several of them must look up each one; none is reachable from another.
     */
    public static final int errorDescription = R.id.errorDescription;
    public static final int errorLayout = R.id.errorLayout;
    public static final int errorTitle = R.id.errorTitle;
    public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;
    public static final int exo_artwork = R.id.exo_artwork;
    public static final int exo_buffering = R.id.exo_buffering;
    public static final int exo_content_frame = R.id.exo_content_frame;
    public static final int exo_controller = R.id.exo_controller;
    public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
    public static final int exo_duration = R.id.exo_duration;
    public static final int exo_error_message = R.id.exo_error_message;
    public static final int exo_ffwd = R.id.exo_ffwd;
    public static final int exo_next = R.id.exo_next;
    public static final int exo_overlay = R.id.exo_overlay;
    public static final int exo_pause = R.id.exo_pause;
    public static final int exo_play = R.id.exo_play;
    public static final int exo_position = R.id.exo_position;
    public static final int exo_prev = R.id.exo_prev;
    public static final int exo_progress = R.id.exo_progress;
    public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
    public static final int exo_rew = R.id.exo_rew;
    public static final int exo_shuffle = R.id.exo_shuffle;
    public static final int exo_shutter = R.id.exo_shutter;
    public static final int exo_subtitles = R.id.exo_subtitles;
    public static final int exo_track_selection_view = R.id.exo_track_selection_view;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fb = R.id.fb;
    /**
     * fill, fill_horizontal, fill_parent, fill_vertical and filled are five independent names.
     * filled comes last because its fifth character e (101) is above the underscore (95) used by
     * the three suffixed names.
     */
    public static final int fill = R.id.fill;
    public static final int fill_horizontal = R.id.fill_horizontal;
    public static final int fill_parent = R.id.fill_parent;
    public static final int fill_vertical = R.id.fill_vertical;
    public static final int filled = R.id.filled;
    /**
     * firstPicker here, with itemPicker, numberPicker, secondPicker, thirdPicker and weekPicker
     * elsewhere, are six unrelated fields. Their ordinal-looking names imply no order or adjacency
     * in their values.
     */
    public static final int firstPicker = R.id.firstPicker;
    public static final int fit = R.id.fit;
    public static final int fixed = R.id.fixed;
    public static final int fixed_height = R.id.fixed_height;
    public static final int fixed_width = R.id.fixed_width;
    public static final int flip = R.id.flip;
    public static final int forever = R.id.forever;
    public static final int forgot = R.id.forgot;
    public static final int forgotSubtitle = R.id.forgotSubtitle;
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int ghost_view = R.id.ghost_view;
    public static final int girl = R.id.girl;
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int goalImage = R.id.goalImage;
    public static final int goalTitle = R.id.goalTitle;
    public static final int gone = R.id.gone;
    public static final int google = R.id.google;
    public static final int groupProgress = R.id.groupProgress;
    public static final int group_divider = R.id.group_divider;
    public static final int groups = R.id.groups;
    /**
     * guidelineVerticalLeft and guidelineVerticalRight put the words in a different order from
     * verticalGuideline50 and verticalGuideline60 further down. Both spellings exist as separate
     * fields, so the exact word order matters.
     */
    public static final int guidelineVerticalLeft = R.id.guidelineVerticalLeft;
    public static final int guidelineVerticalRight = R.id.guidelineVerticalRight;
    public static final int headerTitle = R.id.headerTitle;
    public static final int hi = R.id.hi;
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int horizontal = R.id.horizontal;
    public static final int horizontalButtons = R.id.horizontalButtons;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int icon_only = R.id.icon_only;
    public static final int ifRoom = R.id.ifRoom;
    public static final int image = R.id.image;
    public static final int imageAppIcon = R.id.imageAppIcon;
    public static final int imageArt = R.id.imageArt;
    public static final int imageArtGradient = R.id.imageArtGradient;
    public static final int imageBranchLeft = R.id.imageBranchLeft;
    public static final int imageBranchRight = R.id.imageBranchRight;
    public static final int imageLeftLeaf = R.id.imageLeftLeaf;
    /**
     * imagePlayButton and imagePlayButtonIcon are two fields. The longer name is not a child or
     * offset of the shorter; each value comes straight from R.id.
     */
    public static final int imagePlayButton = R.id.imagePlayButton;
    public static final int imagePlayButtonIcon = R.id.imagePlayButtonIcon;
    public static final int imageProfile = R.id.imageProfile;
    public static final int imageRightLeaf = R.id.imageRightLeaf;
    public static final int imgClose = R.id.imgClose;
    public static final int info = R.id.info;
    public static final int inline = R.id.inline;
    public static final int invisible = R.id.invisible;
    public static final int italic = R.id.italic;
    /**
     * Three item groups follow, each a Check and a Descr field, six in all. The digits belong to
     * the names, so item4Check would need new lines here and in R.id.
     */
    public static final int item1Check = R.id.item1Check;
    public static final int item1Descr = R.id.item1Descr;
    public static final int item2Check = R.id.item2Check;
    public static final int item2Descr = R.id.item2Descr;
    public static final int item3Check = R.id.item3Check;
    public static final int item3Descr = R.id.item3Descr;
    public static final int itemPicker = R.id.itemPicker;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    /**
     * jumpToEnd and jumpToStart, like transitionToEnd and transitionToStart further down, come in
     * pairs by name only. Nothing checks that the paired values differ.
     */
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    public static final int labeled = R.id.labeled;
    public static final int large = R.id.large;
    public static final int largeLabel = R.id.largeLabel;
    public static final int layoutCounters = R.id.layoutCounters;
    public static final int layoutProfileNestedScroll = R.id.layoutProfileNestedScroll;
    public static final int layoutProfileRoot = R.id.layoutProfileRoot;
    public static final int layoutRoot = R.id.layoutRoot;
    public static final int layoutShare = R.id.layoutShare;
    public static final int left = R.id.left;
    public static final int light = R.id.light;
    /**
     * line1 and line3 are the only line-numbered fields here. A reference to line2 through this
     * class would fail to compile, since no such field is declared.
     */
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int lineLeft = R.id.lineLeft;
    public static final int lineRight = R.id.lineRight;
    public static final int linear = R.id.linear;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int loading = R.id.loading;
    public static final int lock = R.id.lock;
    public static final int login = R.id.login;
    public static final int loginSubtitle = R.id.loginSubtitle;
    public static final int logo = R.id.logo;
    public static final int masked = R.id.masked;
    public static final int media_actions = R.id.media_actions;
    /**
     * The five menu_ fields run from menu_for_you to menu_sounds in name order. Underscores are
     * kept exactly, so menu_for_you cannot be written menuForYou.
     */
    public static final int menu_for_you = R.id.menu_for_you;
    public static final int menu_meditations = R.id.menu_meditations;
    public static final int menu_profile = R.id.menu_profile;
    public static final int menu_share = R.id.menu_share;
    public static final int menu_sounds = R.id.menu_sounds;
    public static final int message = R.id.message;
    public static final int middle = R.id.middle;
    public static final int mini = R.id.mini;
    /**
     * minuteUnits and minutesCount differ in the singular and plural form of minute. The same
     * split appears in textMinuteUnits and textMinutesCount further down, and each spelling must
     * match its source.
     */
    public static final int minuteUnits = R.id.minuteUnits;
    public static final int minutesCount = R.id.minutesCount;
    public static final int monospace = R.id.monospace;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int multiply = R.id.multiply;
    public static final int name = R.id.name;
    public static final int nameHolder = R.id.nameHolder;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int never = R.id.never;
    public static final int never_display = R.id.never_display;
    public static final int newLabel = R.id.newLabel;
    public static final int next = R.id.next;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int notLocalized = R.id.notLocalized;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    /**
     * np__numberpicker_input has a double underscore and is distinct from numberpicker_input and
     * numberPicker a few lines below. All three are separate int copies, and a single missing
     * underscore names a different field or none at all.
     */
    public static final int np__numberpicker_input = R.id.np__numberpicker_input;
    public static final int number = R.id.number;
    public static final int numberPicker = R.id.numberPicker;
    public static final int numberpicker_input = R.id.numberpicker_input;
    /**
     * off, on and one are ordinary field names. on sorts before one because it is a prefix of one,
     * and a shorter prefix always compares lower.
     */
    public static final int off = R.id.off;
    public static final int on = R.id.on;
    public static final int one = R.id.one;
    public static final int open_graph = R.id.open_graph;
    public static final int outline = R.id.outline;
    public static final int packed = R.id.packed;
    public static final int page = R.id.page;
    public static final int pager = R.id.pager;
    public static final int parallax = R.id.parallax;
    /**
     * parent_matrix sorts after parentPanel and parentRelative because the underscore (95) is
     * above every upper-case letter, for example R at 82, and below every lower-case letter, which
     * start at a (97).
     */
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int password = R.id.password;
    public static final int passwordHolder = R.id.passwordHolder;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
    public static final int percent = R.id.percent;
    public static final int pin = R.id.pin;
    public static final int plantsLeft = R.id.plantsLeft;
    public static final int plantsRight = R.id.plantsRight;
    public static final int playbackViewHolder = R.id.playbackViewHolder;
    public static final int position = R.id.position;
    public static final int previous = R.id.previous;
    public static final int profileHeader = R.id.profileHeader;
    public static final int programNotLocalized = R.id.programNotLocalized;
    public static final int progress = R.id.progress;
    public static final int progressBar = R.id.progressBar;
    public static final int progressBarBackground = R.id.progressBarBackground;
    public static final int progressText = R.id.progressText;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int questionEase = R.id.questionEase;
    public static final int questionTitle = R.id.questionTitle;
    public static final int questionUseful = R.id.questionUseful;
    public static final int questionVoice = R.id.questionVoice;
    public static final int radio = R.id.radio;
    public static final int ratio = R.id.ratio;
    public static final int readAndAgree = R.id.readAndAgree;
    public static final int rectangles = R.id.rectangles;
    public static final int recycler = R.id.recycler;
    public static final int recyclerMyProgram = R.id.recyclerMyProgram;
    public static final int recyclerSounds = R.id.recyclerSounds;
    public static final int recyclerTips = R.id.recyclerTips;
    public static final int reload = R.id.reload;
    public static final int requestPersonalData = R.id.requestPersonalData;
    /**
     * reverseSawtooth here and sawtooth further down are independent. The shared word in the name
     * creates no link between their values.
     */
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    public static final int review = R.id.review;
    public static final int reviewer = R.id.reviewer;
    public static final int right = R.id.right;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int root = R.id.root;
    public static final int rootLayout = R.id.rootLayout;
    public static final int sans = R.id.sans;
    public static final int save_image_matrix = R.id.save_image_matrix;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_scale_type = R.id.save_scale_type;
    public static final int sawtooth = R.id.sawtooth;
    public static final int screen = R.id.screen;
    public static final int scroll = R.id.scroll;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int scrollable = R.id.scrollable;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int secondPicker = R.id.secondPicker;
    public static final int sectionTitle = R.id.sectionTitle;
    public static final int seekBar = R.id.seekBar;
    public static final int selectGoal = R.id.selectGoal;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int sendRequest = R.id.sendRequest;
    /**
     * separator and separator1 to separator3 are four fields. The bare name is not an alias for
     * separator1; each line reads its own source.
     */
    public static final int separator = R.id.separator;
    public static final int separator1 = R.id.separator1;
    public static final int separator2 = R.id.separator2;
    public static final int separator3 = R.id.separator3;
    public static final int serif = R.id.serif;
    public static final int set = R.id.set;
    public static final int shortcut = R.id.shortcut;
    public static final int shortcutArrow = R.id.shortcutArrow;
    public static final int shortcutImage = R.id.shortcutImage;
    public static final int shortcutSubtitle = R.id.shortcutSubtitle;
    public static final int shortcutTitle = R.id.shortcutTitle;
    /**
     * showCustom, showHome and showTitle are unrelated to SHOW_ALL, SHOW_PATH and SHOW_PROGRESS at
     * the top. Case and underscores both take part in the name, so the two families never collide.
     */
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int signUp = R.id.signUp;
    public static final int signUpSubtitle = R.id.signUpSubtitle;
    public static final int sin = R.id.sin;
    /**
     * Six single-prefixed fields run through singleTitle. singleLabelNew reverses the word order
     * of newLabel, so each spelling refers to its own field.
     */
    public static final int singleDuration = R.id.singleDuration;
    public static final int singleImage = R.id.singleImage;
    public static final int singleLabelNew = R.id.singleLabelNew;
    public static final int singleLock = R.id.singleLock;
    public static final int singleNotLocalized = R.id.singleNotLocalized;
    public static final int singleTitle = R.id.singleTitle;
    public static final int small = R.id.small;
    public static final int smallLabel = R.id.smallLabel;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int snap = R.id.snap;
    public static final int snapMargins = R.id.snapMargins;
    public static final int soundHeader = R.id.soundHeader;
    public static final int soundsTitle = R.id.soundsTitle;
    public static final int space = R.id.space;
    public static final int spacer = R.id.spacer;
    public static final int spherical_view = R.id.spherical_view;
    public static final int spline = R.id.spline;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int square = R.id.square;
    /**
     * src_atop, src_in and src_over are three fields whose suffixes set their order: a, i, o. Each
     * suffix is part of the name, and no value is formed by combining the prefix with anything.
     */
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int standard = R.id.standard;
    public static final int stars = R.id.stars;
    public static final int start = R.id.start;
    public static final int startHorizontal = R.id.startHorizontal;
    public static final int startVertical = R.id.startVertical;
    public static final int state = R.id.state;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int stretch = R.id.stretch;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int surface_view = R.id.surface_view;
    /**
     * switcherCopyTag and textCopyTag further down share an ending but copy different sources.
     * Only a matching full name in R.id makes either line compile.
     */
    public static final int switchTitle = R.id.switchTitle;
    public static final int switcher = R.id.switcher;
    public static final int switcherCopyTag = R.id.switcherCopyTag;
    public static final int tabMode = R.id.tabMode;
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textAccountType = R.id.textAccountType;
    public static final int textAppName = R.id.textAppName;
    public static final int textCopyTag = R.id.textCopyTag;
    public static final int textDaysCount = R.id.textDaysCount;
    public static final int textDaysUnits = R.id.textDaysUnits;
    public static final int textDebugScrollBottom = R.id.textDebugScrollBottom;
    public static final int textDebugScrollTop = R.id.textDebugScrollTop;
    public static final int textMessage = R.id.textMessage;
    public static final int textMinuteUnits = R.id.textMinuteUnits;
    public static final int textMinutesCount = R.id.textMinutesCount;
    public static final int textMinutesPerDay = R.id.textMinutesPerDay;
    public static final int textNowPlaying = R.id.textNowPlaying;
    public static final int textProfileName = R.id.textProfileName;
    public static final int textSessionUnits = R.id.textSessionUnits;
    public static final int textSessionsCount = R.id.textSessionsCount;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int textStart = R.id.textStart;
    public static final int textSubtitle = R.id.textSubtitle;
    public static final int textTagAdvice = R.id.textTagAdvice;
    public static final int textTagCopied = R.id.textTagCopied;
    public static final int textTime = R.id.textTime;
    public static final int textTimeHeader = R.id.textTimeHeader;
    public static final int textTitle = R.id.textTitle;
    /**
     * text_input_password_toggle uses underscores between every word, while the three textinput_
     * names join text and input. The two spellings are not interchangeable when referring to them.
     */
    public static final int text_input_password_toggle = R.id.text_input_password_toggle;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int texture_view = R.id.texture_view;
    /**
     * textviewExpress, textviewQuote and textviewTitle are spelled with a lower-case v. A
     * reference using textView would not compile, because Java names are case-sensitive.
     */
    public static final int textviewExpress = R.id.textviewExpress;
    public static final int textviewQuote = R.id.textviewQuote;
    public static final int textviewTitle = R.id.textviewTitle;
    public static final int thirdPicker = R.id.thirdPicker;
    public static final int time = R.id.time;
    public static final int tipCard = R.id.tipCard;
    public static final int tipHeader = R.id.tipHeader;
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int titleVerticalCenterRef = R.id.titleVerticalCenterRef;
    public static final int title_template = R.id.title_template;
    public static final int toggle = R.id.toggle;
    public static final int toolbar = R.id.toolbar;
    public static final int top = R.id.top;
    public static final int topBorder = R.id.topBorder;
    public static final int topPanel = R.id.topPanel;
    /**
     * top_guideline pairs by name with bottom_guideline above. The two are separate fields, and
     * neither value depends on the other.
     */
    public static final int top_guideline = R.id.top_guideline;
    public static final int touchExtender = R.id.touchExtender;
    public static final int touchInterceptor = R.id.touchInterceptor;
    public static final int touch_outside = R.id.touch_outside;
    public static final int transitionToEnd = R.id.transitionToEnd;
    public static final int transitionToStart = R.id.transitionToStart;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int triangle = R.id.triangle;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unknown = R.id.unknown;
    public static final int unlabeled = R.id.unlabeled;
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    public static final int vertical = R.id.vertical;
    public static final int verticalButtons = R.id.verticalButtons;
    /**
     * The digits in verticalGuideline50 and verticalGuideline60 are only characters in the names.
     * This class does not store or use them as numbers.
     */
    public static final int verticalGuideline50 = R.id.verticalGuideline50;
    public static final int verticalGuideline60 = R.id.verticalGuideline60;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int visible = R.id.visible;
    public static final int weekPicker = R.id.weekPicker;
    public static final int welcome = R.id.welcome;
    public static final int welcomeBody = R.id.welcomeBody;
    public static final int when_playing = R.id.when_playing;
    public static final int wide = R.id.wide;
    public static final int withText = R.id.withText;
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;
    /**
     * zoom is the last declaration. The class body therefore holds nothing but these static int
     * copies, with no methods or lookup helpers.
     */
    public static final int zoom = R.id.zoom;
}
