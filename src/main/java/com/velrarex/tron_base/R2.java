package com.velrarex.tron_base;

/**
 * The class is final and declares nothing besides the nested group below. It works only as a
 * namespace for the int fields.
 */
public final class R2 {
  /**
   * Each field name is a group, an underscore, then an attribute, as in KeyCycle_motionTarget. The
   * values shown run without gaps from 2614 to 2981, which is 368 fields, and no value appears
   * twice. Every field is static final with a constant initializer, so each is a compile-time
   * constant. Java copies the number into every class that reads it. A changed value therefore
   * reaches already-compiled readers only after they are recompiled too. As constant expressions,
   * these fields can also serve as switch case labels or annotation element values, which a
   * non-final field could not.
   */
  public static final class styleable {
    /**
     * The same attribute name recurs under different groups with different numbers. motionTarget
     * is 2614 here, 2625 under KeyPosition, 2646 under KeyTimeCycle and 2654 under KeyTrigger. A
     * lookup must use the field with the right group prefix, because the numbers are not
     * interchangeable.
     */
    public static final int KeyCycle_motionTarget = 2614;

    public static final int KeyCycle_transitionEasing = 2615;

    public static final int KeyCycle_transitionPathRotate = 2616;

    public static final int KeyCycle_waveOffset = 2617;

    public static final int KeyCycle_wavePeriod = 2618;

    public static final int KeyCycle_waveShape = 2619;

    public static final int KeyCycle_waveVariesBy = 2620;

    /**
     * Blocks follow one another in group order, and each group is sorted by attribute name. That
     * is why KeyCycle ends at 2620 and KeyPosition starts at 2621. Inserting a field mid-run
     * shifts every later value up by one. Anything that kept a raw number instead of the field
     * would then point at a different entry.
     */
    public static final int KeyPosition_curveFit = 2621;

    public static final int KeyPosition_drawPath = 2622;

    public static final int KeyPosition_framePosition = 2623;

    public static final int KeyPosition_keyPositionType = 2624;

    public static final int KeyPosition_motionTarget = 2625;

    public static final int KeyPosition_pathMotionArc = 2626;

    public static final int KeyPosition_percentHeight = 2627;

    public static final int KeyPosition_percentWidth = 2628;

    public static final int KeyPosition_percentX = 2629;

    public static final int KeyPosition_percentY = 2630;

    public static final int KeyPosition_sizePercent = 2631;

    public static final int KeyPosition_transitionEasing = 2632;

    /**
     * Within a group the order is alphabetical, so the android_ names sort early. KeyTimeCycle
     * opens with its ten android_ fields, 2633 through 2642, before curveFit at 2643.
     */
    public static final int KeyTimeCycle_android_alpha = 2633;

    public static final int KeyTimeCycle_android_elevation = 2634;

    public static final int KeyTimeCycle_android_rotation = 2635;

    public static final int KeyTimeCycle_android_rotationX = 2636;

    public static final int KeyTimeCycle_android_rotationY = 2637;

    public static final int KeyTimeCycle_android_scaleX = 2638;

    public static final int KeyTimeCycle_android_scaleY = 2639;

    public static final int KeyTimeCycle_android_translationX = 2640;

    public static final int KeyTimeCycle_android_translationY = 2641;

    public static final int KeyTimeCycle_android_translationZ = 2642;

    public static final int KeyTimeCycle_curveFit = 2643;

    public static final int KeyTimeCycle_framePosition = 2644;

    public static final int KeyTimeCycle_motionProgress = 2645;

    public static final int KeyTimeCycle_motionTarget = 2646;

    public static final int KeyTimeCycle_transitionEasing = 2647;

    public static final int KeyTimeCycle_transitionPathRotate = 2648;

    public static final int KeyTimeCycle_waveDecay = 2649;

    public static final int KeyTimeCycle_waveOffset = 2650;

    public static final int KeyTimeCycle_wavePeriod = 2651;

    public static final int KeyTimeCycle_waveShape = 2652;

    public static final int KeyTrigger_framePosition = 2653;

    public static final int KeyTrigger_motionTarget = 2654;

    public static final int KeyTrigger_motion_postLayoutCollision = 2655;

    public static final int KeyTrigger_motion_triggerOnCollision = 2656;

    public static final int KeyTrigger_onCross = 2657;

    public static final int KeyTrigger_onNegativeCross = 2658;

    public static final int KeyTrigger_onPositiveCross = 2659;

    public static final int KeyTrigger_triggerId = 2660;

    public static final int KeyTrigger_triggerReceiver = 2661;

    public static final int KeyTrigger_triggerSlack = 2662;

    /**
     * Layout is the largest block here, running from 2663 through 2730, which is 68 fields. Its
     * android_orientation at 2671 is a different field from LinearLayoutCompat_android_orientation
     * at 2734 and RecyclerView_android_orientation at 2843.
     */
    public static final int Layout_android_layout_height = 2663;

    public static final int Layout_android_layout_marginBottom = 2664;

    public static final int Layout_android_layout_marginEnd = 2665;

    public static final int Layout_android_layout_marginLeft = 2666;

    public static final int Layout_android_layout_marginRight = 2667;

    public static final int Layout_android_layout_marginStart = 2668;

    public static final int Layout_android_layout_marginTop = 2669;

    public static final int Layout_android_layout_width = 2670;

    public static final int Layout_android_orientation = 2671;

    public static final int Layout_barrierAllowsGoneWidgets = 2672;

    public static final int Layout_barrierDirection = 2673;

    public static final int Layout_barrierMargin = 2674;

    public static final int Layout_chainUseRtl = 2675;

    public static final int Layout_constraint_referenced_ids = 2676;

    public static final int Layout_constraint_referenced_tags = 2677;

    public static final int Layout_layout_constrainedHeight = 2678;

    public static final int Layout_layout_constrainedWidth = 2679;

    public static final int Layout_layout_constraintBaseline_creator = 2680;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 2681;

    public static final int Layout_layout_constraintBottom_creator = 2682;

    public static final int Layout_layout_constraintBottom_toBottomOf = 2683;

    public static final int Layout_layout_constraintBottom_toTopOf = 2684;

    public static final int Layout_layout_constraintCircle = 2685;

    public static final int Layout_layout_constraintCircleAngle = 2686;

    public static final int Layout_layout_constraintCircleRadius = 2687;

    public static final int Layout_layout_constraintDimensionRatio = 2688;

    public static final int Layout_layout_constraintEnd_toEndOf = 2689;

    public static final int Layout_layout_constraintEnd_toStartOf = 2690;

    public static final int Layout_layout_constraintGuide_begin = 2691;

    public static final int Layout_layout_constraintGuide_end = 2692;

    public static final int Layout_layout_constraintGuide_percent = 2693;

    public static final int Layout_layout_constraintHeight_default = 2694;

    public static final int Layout_layout_constraintHeight_max = 2695;

    public static final int Layout_layout_constraintHeight_min = 2696;

    public static final int Layout_layout_constraintHeight_percent = 2697;

    public static final int Layout_layout_constraintHorizontal_bias = 2698;

    public static final int Layout_layout_constraintHorizontal_chainStyle = 2699;

    public static final int Layout_layout_constraintHorizontal_weight = 2700;

    public static final int Layout_layout_constraintLeft_creator = 2701;

    public static final int Layout_layout_constraintLeft_toLeftOf = 2702;

    public static final int Layout_layout_constraintLeft_toRightOf = 2703;

    public static final int Layout_layout_constraintRight_creator = 2704;

    public static final int Layout_layout_constraintRight_toLeftOf = 2705;

    public static final int Layout_layout_constraintRight_toRightOf = 2706;

    public static final int Layout_layout_constraintStart_toEndOf = 2707;

    public static final int Layout_layout_constraintStart_toStartOf = 2708;

    public static final int Layout_layout_constraintTop_creator = 2709;

    public static final int Layout_layout_constraintTop_toBottomOf = 2710;

    public static final int Layout_layout_constraintTop_toTopOf = 2711;

    public static final int Layout_layout_constraintVertical_bias = 2712;

    public static final int Layout_layout_constraintVertical_chainStyle = 2713;

    public static final int Layout_layout_constraintVertical_weight = 2714;

    public static final int Layout_layout_constraintWidth_default = 2715;

    public static final int Layout_layout_constraintWidth_max = 2716;

    public static final int Layout_layout_constraintWidth_min = 2717;

    public static final int Layout_layout_constraintWidth_percent = 2718;

    public static final int Layout_layout_editor_absoluteX = 2719;

    public static final int Layout_layout_editor_absoluteY = 2720;

    public static final int Layout_layout_goneMarginBottom = 2721;

    public static final int Layout_layout_goneMarginEnd = 2722;

    public static final int Layout_layout_goneMarginLeft = 2723;

    public static final int Layout_layout_goneMarginRight = 2724;

    public static final int Layout_layout_goneMarginStart = 2725;

    public static final int Layout_layout_goneMarginTop = 2726;

    public static final int Layout_maxHeight = 2727;

    public static final int Layout_maxWidth = 2728;

    public static final int Layout_minHeight = 2729;

    public static final int Layout_minWidth = 2730;

    public static final int LinearLayoutCompat_android_baselineAligned = 2731;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2732;

    public static final int LinearLayoutCompat_android_gravity = 2733;

    public static final int LinearLayoutCompat_android_orientation = 2734;

    public static final int LinearLayoutCompat_android_weightSum = 2735;

    public static final int LinearLayoutCompat_divider = 2736;

    public static final int LinearLayoutCompat_dividerPadding = 2737;

    public static final int LinearLayoutCompat_measureWithLargestChild = 2738;

    public static final int LinearLayoutCompat_showDividers = 2739;

    /**
     * LinearLayoutCompat_Layout is a group of its own. Its four fields, 2740 to 2743, start only
     * after LinearLayoutCompat ends at showDividers, 2739. Ordering is by group first and
     * attribute second, so a group is never split across another group's block.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2740;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 2741;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 2742;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 2743;

    /**
     * LinearLayoutICS reuses three attribute names from LinearLayoutCompat: divider,
     * dividerPadding and showDividers. Its values are 2744 to 2746, against 2736, 2737 and 2739
     * there. Code that switches between the two groups has to switch fields as well.
     */
    public static final int LinearLayoutICS_divider = 2744;

    public static final int LinearLayoutICS_dividerPadding = 2745;

    public static final int LinearLayoutICS_showDividers = 2746;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2747;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 2748;

    public static final int LoadingImageView_circleCrop = 2749;

    public static final int LoadingImageView_imageAspectRatio = 2750;

    public static final int LoadingImageView_imageAspectRatioAdjust = 2751;

    public static final int MenuGroup_android_checkableBehavior = 2752;

    public static final int MenuGroup_android_enabled = 2753;

    public static final int MenuGroup_android_id = 2754;

    public static final int MenuGroup_android_menuCategory = 2755;

    public static final int MenuGroup_android_orderInCategory = 2756;

    public static final int MenuGroup_android_visible = 2757;

    public static final int MenuItem_actionLayout = 2758;

    public static final int MenuItem_actionProviderClass = 2759;

    public static final int MenuItem_actionViewClass = 2760;

    public static final int MenuItem_alphabeticModifiers = 2761;

    public static final int MenuItem_android_alphabeticShortcut = 2762;

    public static final int MenuItem_android_checkable = 2763;

    public static final int MenuItem_android_checked = 2764;

    public static final int MenuItem_android_enabled = 2765;

    public static final int MenuItem_android_icon = 2766;

    public static final int MenuItem_android_id = 2767;

    public static final int MenuItem_android_menuCategory = 2768;

    public static final int MenuItem_android_numericShortcut = 2769;

    public static final int MenuItem_android_onClick = 2770;

    public static final int MenuItem_android_orderInCategory = 2771;

    public static final int MenuItem_android_title = 2772;

    public static final int MenuItem_android_titleCondensed = 2773;

    public static final int MenuItem_android_visible = 2774;

    public static final int MenuItem_contentDescription = 2775;

    public static final int MenuItem_iconTint = 2776;

    public static final int MenuItem_iconTintMode = 2777;

    public static final int MenuItem_numericModifiers = 2778;

    public static final int MenuItem_showAsAction = 2779;

    public static final int MenuItem_tooltipText = 2780;

    public static final int MenuView_android_headerBackground = 2781;

    public static final int MenuView_android_horizontalDivider = 2782;

    public static final int MenuView_android_itemBackground = 2783;

    public static final int MenuView_android_itemIconDisabledAlpha = 2784;

    public static final int MenuView_android_itemTextAppearance = 2785;

    public static final int MenuView_android_preserveIconSpacing = 2786;

    public static final int MenuView_android_verticalDivider = 2787;

    public static final int MenuView_android_windowAnimationStyle = 2788;

    /**
     * MenuView has both android_preserveIconSpacing at 2786 and preserveIconSpacing at 2789. They
     * are separate fields with separate values, and one cannot stand in for the other.
     * Spinner_android_prompt (2880) and Spinner_prompt (2884) follow the same pattern, as do
     * TextAppearance_android_fontFamily (2910) and TextAppearance_fontFamily (2922).
     */
    public static final int MenuView_preserveIconSpacing = 2789;

    public static final int MenuView_subMenuArrow = 2790;

    public static final int MockView_mock_diagonalsColor = 2791;

    public static final int MockView_mock_label = 2792;

    public static final int MockView_mock_labelBackgroundColor = 2793;

    public static final int MockView_mock_labelColor = 2794;

    public static final int MockView_mock_showDiagonals = 2795;

    public static final int MockView_mock_showLabel = 2796;

    /**
     * Motion, MotionHelper, MotionLayout, MotionScene and MotionTelltales are five distinct groups
     * in consecutive blocks. Motion runs from 2797 to 2802 and MotionHelper begins at 2803. A name
     * sharing a prefix does not mean the field belongs to the shorter group.
     */
    public static final int Motion_animate_relativeTo = 2797;

    public static final int Motion_drawPath = 2798;

    public static final int Motion_motionPathRotate = 2799;

    public static final int Motion_motionStagger = 2800;

    public static final int Motion_pathMotionArc = 2801;

    public static final int Motion_transitionEasing = 2802;

    public static final int MotionHelper_onHide = 2803;

    public static final int MotionHelper_onShow = 2804;

    public static final int MotionLayout_applyMotionScene = 2805;

    public static final int MotionLayout_currentState = 2806;

    public static final int MotionLayout_layoutDescription = 2807;

    public static final int MotionLayout_motionDebug = 2808;

    public static final int MotionLayout_motionProgress = 2809;

    public static final int MotionLayout_showPaths = 2810;

    public static final int MotionScene_defaultDuration = 2811;

    public static final int MotionScene_layoutDuringTransition = 2812;

    public static final int MotionTelltales_telltales_tailColor = 2813;

    public static final int MotionTelltales_telltales_tailScale = 2814;

    public static final int MotionTelltales_telltales_velocityMode = 2815;

    /**
     * OnClick has just two fields, 2816 and 2817, and OnSwipe follows directly at 2818. Adding an
     * OnClick attribute would push every OnSwipe value and everything after it up by one.
     */
    public static final int OnClick_clickAction = 2816;

    public static final int OnClick_targetId = 2817;

    public static final int OnSwipe_dragDirection = 2818;

    public static final int OnSwipe_dragScale = 2819;

    public static final int OnSwipe_dragThreshold = 2820;

    public static final int OnSwipe_limitBoundsTo = 2821;

    public static final int OnSwipe_maxAcceleration = 2822;

    public static final int OnSwipe_maxVelocity = 2823;

    public static final int OnSwipe_moveWhenScrollAtTop = 2824;

    public static final int OnSwipe_nestedScrollFlags = 2825;

    public static final int OnSwipe_onTouchUp = 2826;

    public static final int OnSwipe_touchAnchorId = 2827;

    public static final int OnSwipe_touchAnchorSide = 2828;

    public static final int OnSwipe_touchRegionId = 2829;

    public static final int PopupWindow_android_popupAnimationStyle = 2830;

    public static final int PopupWindow_android_popupBackground = 2831;

    public static final int PopupWindow_overlapAnchor = 2832;

    public static final int PopupWindowBackgroundState_state_above_anchor = 2833;

    public static final int PropertySet_android_alpha = 2834;

    public static final int PropertySet_android_visibility = 2835;

    public static final int PropertySet_layout_constraintTag = 2836;

    public static final int PropertySet_motionProgress = 2837;

    public static final int PropertySet_visibilityMode = 2838;

    public static final int RecycleListView_paddingBottomNoButtons = 2839;

    public static final int RecycleListView_paddingTopNoTitle = 2840;

    public static final int RecyclerView_android_clipToPadding = 2841;

    public static final int RecyclerView_android_descendantFocusability = 2842;

    public static final int RecyclerView_android_orientation = 2843;

    public static final int RecyclerView_fastScrollEnabled = 2844;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 2845;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 2846;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 2847;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 2848;

    public static final int RecyclerView_layoutManager = 2849;

    public static final int RecyclerView_reverseLayout = 2850;

    public static final int RecyclerView_spanCount = 2851;

    public static final int RecyclerView_stackFromEnd = 2852;

    public static final int SearchView_android_focusable = 2853;

    public static final int SearchView_android_imeOptions = 2854;

    public static final int SearchView_android_inputType = 2855;

    public static final int SearchView_android_maxWidth = 2856;

    public static final int SearchView_closeIcon = 2857;

    public static final int SearchView_commitIcon = 2858;

    public static final int SearchView_defaultQueryHint = 2859;

    public static final int SearchView_goIcon = 2860;

    public static final int SearchView_iconifiedByDefault = 2861;

    public static final int SearchView_layout = 2862;

    public static final int SearchView_queryBackground = 2863;

    public static final int SearchView_queryHint = 2864;

    public static final int SearchView_searchHintIcon = 2865;

    public static final int SearchView_searchIcon = 2866;

    public static final int SearchView_submitBackground = 2867;

    public static final int SearchView_suggestionRowLayout = 2868;

    public static final int SearchView_voiceIcon = 2869;

    /**
     * The three SignInButton fields, 2870 to 2872, sit between SearchView, which ends at 2869, and
     * Spinner, which starts at 2873. This holds the alphabetical group order even across unrelated
     * widgets.
     */
    public static final int SignInButton_buttonSize = 2870;

    public static final int SignInButton_colorScheme = 2871;

    public static final int SignInButton_scopeUris = 2872;

    public static final int Spinner_android_dropDownHorizontalOffset = 2873;

    public static final int Spinner_android_dropDownSelector = 2874;

    public static final int Spinner_android_dropDownVerticalOffset = 2875;

    public static final int Spinner_android_dropDownWidth = 2876;

    public static final int Spinner_android_entries = 2877;

    public static final int Spinner_android_gravity = 2878;

    public static final int Spinner_android_popupBackground = 2879;

    public static final int Spinner_android_prompt = 2880;

    public static final int Spinner_disableChildrenWhenDisabled = 2881;

    public static final int Spinner_popupPromptView = 2882;

    public static final int Spinner_popupTheme = 2883;

    public static final int Spinner_prompt = 2884;

    public static final int Spinner_spinnerMode = 2885;

    /**
     * State and StateSet are separate groups with StateListDrawable and StateListDrawableItem
     * between them. State ends at 2887, and StateSet_defaultState does not come until 2895.
     */
    public static final int State_android_id = 2886;

    public static final int State_constraints = 2887;

    public static final int StateListDrawable_android_constantSize = 2888;

    public static final int StateListDrawable_android_dither = 2889;

    public static final int StateListDrawable_android_enterFadeDuration = 2890;

    public static final int StateListDrawable_android_exitFadeDuration = 2891;

    public static final int StateListDrawable_android_variablePadding = 2892;

    public static final int StateListDrawable_android_visible = 2893;

    public static final int StateListDrawableItem_android_drawable = 2894;

    public static final int StateSet_defaultState = 2895;

    public static final int SwitchCompat_android_textOff = 2896;

    public static final int SwitchCompat_android_textOn = 2897;

    public static final int SwitchCompat_android_thumb = 2898;

    public static final int SwitchCompat_showText = 2899;

    public static final int SwitchCompat_splitTrack = 2900;

    public static final int SwitchCompat_switchMinWidth = 2901;

    public static final int SwitchCompat_switchPadding = 2902;

    public static final int SwitchCompat_switchTextAppearance = 2903;

    public static final int SwitchCompat_thumbTextPadding = 2904;

    public static final int SwitchCompat_thumbTint = 2905;

    public static final int SwitchCompat_thumbTintMode = 2906;

    public static final int SwitchCompat_track = 2907;

    public static final int SwitchCompat_trackTint = 2908;

    public static final int SwitchCompat_trackTintMode = 2909;

    public static final int TextAppearance_android_fontFamily = 2910;

    public static final int TextAppearance_android_shadowColor = 2911;

    public static final int TextAppearance_android_shadowDx = 2912;

    public static final int TextAppearance_android_shadowDy = 2913;

    public static final int TextAppearance_android_shadowRadius = 2914;

    public static final int TextAppearance_android_textColor = 2915;

    public static final int TextAppearance_android_textColorHint = 2916;

    public static final int TextAppearance_android_textColorLink = 2917;

    public static final int TextAppearance_android_textFontWeight = 2918;

    public static final int TextAppearance_android_textSize = 2919;

    public static final int TextAppearance_android_textStyle = 2920;

    public static final int TextAppearance_android_typeface = 2921;

    public static final int TextAppearance_fontFamily = 2922;

    public static final int TextAppearance_fontVariationSettings = 2923;

    public static final int TextAppearance_textAllCaps = 2924;

    public static final int TextAppearance_textLocale = 2925;

    public static final int Theme_actionDropDownStyle = 2926;

    public static final int Theme_dropdownListPreferredItemHeight = 2927;

    public static final int Theme_listChoiceBackgroundIndicator = 2928;

    public static final int Theme_panelMenuListTheme = 2929;

    public static final int Theme_panelMenuListWidth = 2930;

    public static final int Theme_popupMenuStyle = 2931;

    public static final int Toolbar_android_gravity = 2932;

    public static final int Toolbar_android_minHeight = 2933;

    public static final int Toolbar_buttonGravity = 2934;

    public static final int Toolbar_collapseContentDescription = 2935;

    public static final int Toolbar_collapseIcon = 2936;

    public static final int Toolbar_contentInsetEnd = 2937;

    public static final int Toolbar_contentInsetEndWithActions = 2938;

    public static final int Toolbar_contentInsetLeft = 2939;

    public static final int Toolbar_contentInsetRight = 2940;

    public static final int Toolbar_contentInsetStart = 2941;

    public static final int Toolbar_contentInsetStartWithNavigation = 2942;

    public static final int Toolbar_logo = 2943;

    public static final int Toolbar_logoDescription = 2944;

    public static final int Toolbar_maxButtonHeight = 2945;

    public static final int Toolbar_menu = 2946;

    public static final int Toolbar_navigationContentDescription = 2947;

    public static final int Toolbar_navigationIcon = 2948;

    public static final int Toolbar_popupTheme = 2949;

    public static final int Toolbar_subtitle = 2950;

    public static final int Toolbar_subtitleTextAppearance = 2951;

    public static final int Toolbar_subtitleTextColor = 2952;

    public static final int Toolbar_title = 2953;

    public static final int Toolbar_titleMargin = 2954;

    public static final int Toolbar_titleMarginBottom = 2955;

    public static final int Toolbar_titleMarginEnd = 2956;

    public static final int Toolbar_titleMarginStart = 2957;

    public static final int Toolbar_titleMarginTop = 2958;

    /**
     * Toolbar_titleMargin (2954) and Toolbar_titleMargins (2959) differ by one letter but are
     * unrelated fields five apart. Pick by the exact name.
     */
    public static final int Toolbar_titleMargins = 2959;

    public static final int Toolbar_titleTextAppearance = 2960;

    public static final int Toolbar_titleTextColor = 2961;

    /**
     * Transform repeats many attribute names from KeyTimeCycle, such as android_rotation,
     * android_scaleX and android_translationZ, each with its own value. For example,
     * android_elevation is 2634 under KeyTimeCycle and 2962 here.
     */
    public static final int Transform_android_elevation = 2962;

    public static final int Transform_android_rotation = 2963;

    public static final int Transform_android_rotationX = 2964;

    public static final int Transform_android_rotationY = 2965;

    public static final int Transform_android_scaleX = 2966;

    public static final int Transform_android_scaleY = 2967;

    public static final int Transform_android_transformPivotX = 2968;

    public static final int Transform_android_transformPivotY = 2969;

    public static final int Transform_android_translationX = 2970;

    public static final int Transform_android_translationY = 2971;

    public static final int Transform_android_translationZ = 2972;

    public static final int Transition_android_id = 2973;

    public static final int Transition_autoTransition = 2974;

    public static final int Transition_constraintSetEnd = 2975;

    public static final int Transition_constraintSetStart = 2976;

    public static final int Transition_duration = 2977;

    public static final int Transition_layoutDuringTransition = 2978;

    public static final int Transition_motionInterpolator = 2979;

    public static final int Transition_pathMotionArc = 2980;

    /**
     * This is the last field at 2981. A new field placed after it keeps the run gap-free only if
     * it takes 2982. A field placed anywhere earlier renumbers everything after the insertion
     * point.
     */
    public static final int Transition_staggered = 2981;
  }
}
