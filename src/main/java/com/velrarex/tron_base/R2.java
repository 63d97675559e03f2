/*
 * Defines 1138 named int constants in five nested classes, styleable, style, string, bool and
 * color, and no number is used twice across the file. The values form one unbroken run per class:
 * bool 525 to 532, color 533 to 659, string 1359 to 1539, style 1540 to 1975 and styleable 2614 to
 * 2999. So bool meets color, and string meets style, with no gap between them. Within each class,
 * a higher value goes with a name that sorts later by character code; styleable sorts by group
 * first. The classes hold no state and run no code, and a field is read by qualified name, as in
 * R2.style.AppTheme.
 */
package com.velrarex.tron_base;

/**
 * The class is final and declares nothing besides the nested groups below. It works only as a
 * namespace for the int fields.
 */
public final class R2 {
  /**
   * Each field name is a group, an underscore, then an attribute, as in KeyCycle_motionTarget. The
   * values shown run without gaps from 2614 to 2999, which is 386 fields, and no value appears
   * twice. Every field is static final with a constant initializer, so each is a compile-time
   * constant. Java copies the number into every class that reads it. A changed value therefore
   * reaches already-compiled readers only after they are recompiled too. As constant expressions,
   * these fields can also serve as switch case labels or annotation element values, which a
   * non-final field could not.
   */
  public static final class styleable {
    /**
     * KeyCycle_motionTarget holds the lowest styleable value, and the seven KeyCycle fields shown
     * take 2614 through 2620. Inside a group, attribute names ascend by character code:
     * motionTarget precedes transitionEasing ('m' before 't'), and waveShape (2619) precedes
     * waveVariesBy (2620) because 'S' is 83 and 'V' is 86.
     */
    public static final int KeyCycle_motionTarget = 2614;

    public static final int KeyCycle_transitionEasing = 2615;

    public static final int KeyCycle_transitionPathRotate = 2616;

    public static final int KeyCycle_waveOffset = 2617;

    public static final int KeyCycle_wavePeriod = 2618;

    public static final int KeyCycle_waveShape = 2619;

    public static final int KeyCycle_waveVariesBy = 2620;

    /**
     * KeyPosition runs from 2621 to 2632, twelve fields, starting one past KeyCycle's last value.
     * percentHeight, percentWidth, percentX and percentY follow capital-letter order H, W, X, Y.
     * KeyCycle and KeyPosition both have motionTarget, but the group prefix keeps the names apart
     * and gives them separate numbers, 2614 and 2625.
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
     * KeyTimeCycle spans 2633 to 2652, twenty fields. Its ten android_ attributes come first,
     * because after the shared group prefix 'a' (97) sorts below the 'c' of curveFit (99).
     * rotation, rotationX and rotationY take 2635 to 2637: a name that is a prefix of another
     * sorts before it, and X precedes Y.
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

    /**
     * curveFit at 2643 opens the non-android part of KeyTimeCycle. The wave fields close it at
     * 2649 to 2652 as Decay, Offset, Period, Shape, since D, O, P and S ascend. The groups cannot
     * be matched by position: waveOffset is the fourth KeyCycle field shown but the eighteenth in
     * KeyTimeCycle (2650 - 2633 + 1).
     */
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

    /**
     * KeyTrigger holds ten fields, 2653 to 2662. motionTarget (2654) sorts before
     * motion_postLayoutCollision (2655) because, after "motion", capital 'T' is 84 and the
     * underscore is 95. onCross, onNegativeCross and onPositiveCross take 2657 to 2659 in C, N, P
     * order.
     */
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
     * Layout is the largest styleable group: 2730 - 2663 + 1 = 68 fields. Its first nine carry the
     * android_ prefix and end with android_orientation at 2671. Layout_android_orientation,
     * LinearLayoutCompat_android_orientation (2734) and RecyclerView_android_orientation (2843)
     * share the attribute part but are separate constants with separate values.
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

    /**
     * barrierAllowsGoneWidgets, barrierDirection and barrierMargin take 2672 to 2674, ordered A,
     * D, M after the shared "barrier". chainUseRtl at 2675 comes next because 'c' follows 'b'.
     */
    public static final int Layout_barrierAllowsGoneWidgets = 2672;

    public static final int Layout_barrierDirection = 2673;

    public static final int Layout_barrierMargin = 2674;

    public static final int Layout_chainUseRtl = 2675;

    /**
     * constraint_referenced_ids (2676) and constraint_referenced_tags (2677) sit before every
     * layout_ name, since 'c' (99) is below 'l' (108).
     */
    public static final int Layout_constraint_referenced_ids = 2676;

    public static final int Layout_constraint_referenced_tags = 2677;

    /**
     * constrainedHeight (2678) and constrainedWidth (2679) come before constraintBaseline_creator
     * (2680). The names agree up to "constrain", and then 'e' (101) sorts below 't' (116). So the
     * layout_constraint names run from 2680 to 2718 without these two inside.
     */
    public static final int Layout_layout_constrainedHeight = 2678;

    public static final int Layout_layout_constrainedWidth = 2679;

    public static final int Layout_layout_constraintBaseline_creator = 2680;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 2681;

    public static final int Layout_layout_constraintBottom_creator = 2682;

    public static final int Layout_layout_constraintBottom_toBottomOf = 2683;

    public static final int Layout_layout_constraintBottom_toTopOf = 2684;

    /**
     * constraintCircle (2685) precedes constraintCircleAngle (2686) and constraintCircleRadius
     * (2687), since a prefix sorts first. DimensionRatio, End, Guide, Height and Horizontal then
     * follow in letter order, with Height before Horizontal because 'e' is below 'o'.
     */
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

    /**
     * Horizontal_bias, chainStyle and weight take 2698 to 2700, and the Vertical trio mirrors them
     * at 2712 to 2714. The offset of 14 is these three fields plus the eleven Left, Right, Start
     * and Top fields at 2701 to 2711, so it shifts if any field in between is added or dropped.
     */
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

    /**
     * Width_default, max, min and percent take 2715 to 2718 and match Height_default to
     * Height_percent at 2694 to 2697 in the same order. The gap of 21 between partners counts
     * every field from Height_default up to Vertical_weight.
     */
    public static final int Layout_layout_constraintWidth_default = 2715;

    public static final int Layout_layout_constraintWidth_max = 2716;

    public static final int Layout_layout_constraintWidth_min = 2717;

    public static final int Layout_layout_constraintWidth_percent = 2718;

    /**
     * The two editor_absolute fields close the constraint-related names. The six goneMargin fields
     * at 2721 to 2726 then run Bottom, End, Left, Right, Start, Top, the same side order as
     * android_layout_margin at 2664 to 2669. Each goneMargin value is therefore its margin partner
     * plus 57, for example 2726 - 2669.
     */
    public static final int Layout_layout_editor_absoluteX = 2719;

    public static final int Layout_layout_editor_absoluteY = 2720;

    public static final int Layout_layout_goneMarginBottom = 2721;

    public static final int Layout_layout_goneMarginEnd = 2722;

    public static final int Layout_layout_goneMarginLeft = 2723;

    public static final int Layout_layout_goneMarginRight = 2724;

    public static final int Layout_layout_goneMarginStart = 2725;

    public static final int Layout_layout_goneMarginTop = 2726;

    /**
     * maxHeight, maxWidth, minHeight and minWidth end Layout at 2727 to 2730. They follow every
     * layout_ name because 'm' (109) sorts after 'l' (108), and "max" precedes "min" because 'a'
     * precedes 'i'.
     */
    public static final int Layout_maxHeight = 2727;

    public static final int Layout_maxWidth = 2728;

    public static final int Layout_minHeight = 2729;

    public static final int Layout_minWidth = 2730;

    /**
     * LinearLayoutCompat has nine fields, 2731 to 2739: five android_ entries, then divider,
     * dividerPadding, measureWithLargestChild and showDividers. divider precedes dividerPadding as
     * the shorter prefix.
     */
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
     * Here plain character order breaks. Compared as whole names, "LinearLayoutCompat_Layout..."
     * would come before "LinearLayoutCompat_showDividers", because 'L' (76) is below 's' (115),
     * yet it gets 2740 after 2739. The four LinearLayoutCompat_Layout fields form their own group
     * after the whole LinearLayoutCompat group, so predicting a value means sorting by group
     * first.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2740;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 2741;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 2742;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 2743;

    /**
     * LinearLayoutICS (2744 to 2746) repeats divider, dividerPadding and showDividers with new
     * numbers: LinearLayoutCompat_divider is 2736 and LinearLayoutICS_divider is 2744. The group
     * follows LinearLayoutCompat_Layout because at the first difference 'C' (67) precedes 'I'
     * (73).
     */
    public static final int LinearLayoutICS_divider = 2744;

    public static final int LinearLayoutICS_dividerPadding = 2745;

    public static final int LinearLayoutICS_showDividers = 2746;

    /**
     * ListPopupWindow has two fields, 2747 and 2748. Spinner reuses both attribute names at 2873
     * and 2875, with dropDownSelector at 2874 between them.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2747;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 2748;

    /**
     * LoadingImageView takes 2749 to 2751: circleCrop first, then imageAspectRatio before
     * imageAspectRatioAdjust by the prefix rule.
     */
    public static final int LoadingImageView_circleCrop = 2749;

    public static final int LoadingImageView_imageAspectRatio = 2750;

    public static final int LoadingImageView_imageAspectRatioAdjust = 2751;

    /**
     * MenuGroup holds six android_ fields, 2752 to 2757. Five of its attribute names (enabled, id,
     * menuCategory, orderInCategory, visible) reappear in MenuItem with their own values, so
     * MenuGroup_android_id (2754) and MenuItem_android_id (2767) never compare equal.
     */
    public static final int MenuGroup_android_checkableBehavior = 2752;

    public static final int MenuGroup_android_enabled = 2753;

    public static final int MenuGroup_android_id = 2754;

    public static final int MenuGroup_android_menuCategory = 2755;

    public static final int MenuGroup_android_orderInCategory = 2756;

    public static final int MenuGroup_android_visible = 2757;

    /**
     * MenuItem spans 2758 to 2780, twenty-three fields. actionLayout, actionProviderClass,
     * actionViewClass and alphabeticModifiers sort before android_alphabeticShortcut because "al"
     * precedes "an". The android_ run then lasts until android_visible at 2774.
     */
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

    /**
     * contentDescription, iconTint, iconTintMode, numericModifiers, showAsAction and tooltipText
     * take 2775 to 2780, after the android_ run since 'c' follows 'a'. numericModifiers sits 17
     * above its partner alphabeticModifiers (2761).
     */
    public static final int MenuItem_contentDescription = 2775;

    public static final int MenuItem_iconTint = 2776;

    public static final int MenuItem_iconTintMode = 2777;

    public static final int MenuItem_numericModifiers = 2778;

    public static final int MenuItem_showAsAction = 2779;

    public static final int MenuItem_tooltipText = 2780;

    /**
     * MenuView spans 2781 to 2790. It has both android_preserveIconSpacing (2786) and
     * preserveIconSpacing (2789): the same attribute word in two constants three apart, with
     * verticalDivider and windowAnimationStyle sorted between them.
     */
    public static final int MenuView_android_headerBackground = 2781;

    public static final int MenuView_android_horizontalDivider = 2782;

    public static final int MenuView_android_itemBackground = 2783;

    public static final int MenuView_android_itemIconDisabledAlpha = 2784;

    public static final int MenuView_android_itemTextAppearance = 2785;

    public static final int MenuView_android_preserveIconSpacing = 2786;

    public static final int MenuView_android_verticalDivider = 2787;

    public static final int MenuView_android_windowAnimationStyle = 2788;

    public static final int MenuView_preserveIconSpacing = 2789;

    public static final int MenuView_subMenuArrow = 2790;

    /**
     * MockView has six fields, 2791 to 2796, each with a "mock_" attribute prefix. label precedes
     * labelBackgroundColor and labelColor by the prefix rule, and those two follow B before C.
     */
    public static final int MockView_mock_diagonalsColor = 2791;

    public static final int MockView_mock_label = 2792;

    public static final int MockView_mock_labelBackgroundColor = 2793;

    public static final int MockView_mock_labelColor = 2794;

    public static final int MockView_mock_showDiagonals = 2795;

    public static final int MockView_mock_showLabel = 2796;

    /**
     * Motion (2797 to 2802) comes before MotionHelper, MotionLayout, MotionScene and
     * MotionTelltales, because its group name is a prefix of theirs. animate_relativeTo leads with
     * 'a', and transitionEasing ends the group.
     */
    public static final int Motion_animate_relativeTo = 2797;

    public static final int Motion_drawPath = 2798;

    public static final int Motion_motionPathRotate = 2799;

    public static final int Motion_motionStagger = 2800;

    public static final int Motion_pathMotionArc = 2801;

    public static final int Motion_transitionEasing = 2802;

    /**
     * MotionHelper holds onHide (2803) and onShow (2804); 'H' before 'S' sets their order.
     */
    public static final int MotionHelper_onHide = 2803;

    public static final int MotionHelper_onShow = 2804;

    /**
     * MotionLayout covers 2805 to 2810. motionDebug precedes motionProgress ('D' before 'P'), and
     * showPaths ends the group.
     */
    public static final int MotionLayout_applyMotionScene = 2805;

    public static final int MotionLayout_currentState = 2806;

    public static final int MotionLayout_layoutDescription = 2807;

    public static final int MotionLayout_motionDebug = 2808;

    public static final int MotionLayout_motionProgress = 2809;

    public static final int MotionLayout_showPaths = 2810;

    /**
     * MotionScene has two fields. Its layoutDuringTransition (2812) has a twin in
     * Transition_layoutDuringTransition (2978) with a different number.
     */
    public static final int MotionScene_defaultDuration = 2811;

    public static final int MotionScene_layoutDuringTransition = 2812;

    public static final int MotionTelltales_telltales_tailColor = 2813;

    public static final int MotionTelltales_telltales_tailScale = 2814;

    public static final int MotionTelltales_telltales_velocityMode = 2815;

    /**
     * OnClick (2816, 2817) precedes OnSwipe because 'C' is below 'S'.
     */
    public static final int OnClick_clickAction = 2816;

    public static final int OnClick_targetId = 2817;

    /**
     * OnSwipe runs from 2818 to 2829, twelve fields. The three drag fields lead, and
     * touchAnchorId, touchAnchorSide and touchRegionId close it, with AnchorId before AnchorSide
     * because 'I' precedes 'S'. maxAcceleration precedes maxVelocity, followed by
     * moveWhenScrollAtTop, nestedScrollFlags and onTouchUp.
     */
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

    /**
     * PopupWindow holds three fields, 2830 to 2832. PopupWindowBackgroundState follows with its
     * single field at 2833, since a group name that is a prefix of another sorts first.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 2830;

    public static final int PopupWindow_android_popupBackground = 2831;

    public static final int PopupWindow_overlapAnchor = 2832;

    public static final int PopupWindowBackgroundState_state_above_anchor = 2833;

    /**
     * PropertySet takes 2834 to 2838. Its motionProgress (2837) also exists as
     * KeyTimeCycle_motionProgress (2645) and MotionLayout_motionProgress (2809), three separate
     * constants.
     */
    public static final int PropertySet_android_alpha = 2834;

    public static final int PropertySet_android_visibility = 2835;

    public static final int PropertySet_layout_constraintTag = 2836;

    public static final int PropertySet_motionProgress = 2837;

    public static final int PropertySet_visibilityMode = 2838;

    /**
     * RecycleListView (2839, 2840) sorts before RecyclerView although the names first differ only
     * at the eighth character: 'L' is 76 and 'r' is 114, and every capital sorts below every
     * lowercase letter.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 2839;

    public static final int RecycleListView_paddingTopNoTitle = 2840;

    /**
     * RecyclerView spans 2841 to 2852. The four fastScroll drawables take 2845 to 2848, Horizontal
     * before Vertical and Thumb before Track within each, so fastScrollVerticalTrackDrawable is
     * fastScrollEnabled (2844) plus 4.
     */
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

    /**
     * SearchView spans 2853 to 2869, seventeen fields, with its four android_ entries first.
     * queryBackground precedes queryHint, and searchHintIcon precedes searchIcon because 'H' (72)
     * is below 'I' (73).
     */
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
     * SignInButton has three fields, 2870 to 2872, in the order buttonSize, colorScheme,
     * scopeUris.
     */
    public static final int SignInButton_buttonSize = 2870;

    public static final int SignInButton_colorScheme = 2871;

    public static final int SignInButton_scopeUris = 2872;

    /**
     * Spinner takes 2873 to 2885, thirteen fields, with eight android_ entries first. It has both
     * android_prompt (2880) and prompt (2884), and its popupTheme (2883) has a counterpart in
     * Toolbar_popupTheme at 2949.
     */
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
     * State (2886, 2887) leads four groups that share its start: StateListDrawable (2888 to 2893),
     * StateListDrawableItem (2894) and StateSet (2895). Each shorter name sorts before its
     * extensions, and StateListDrawable precedes StateSet because 'L' precedes 'S'.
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

    /**
     * SwitchCompat covers 2896 to 2909, fourteen fields, with three android_ entries first.
     * thumbTextPadding (2904) precedes thumbTint (2905) because 'e' precedes 'i'.
     */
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

    /**
     * track (2907) precedes trackTint and trackTintMode by the prefix rule, mirroring thumbTint
     * and thumbTintMode at 2905 and 2906. There is no plain thumb field; the only thumb entry is
     * android_thumb at 2898.
     */
    public static final int SwitchCompat_track = 2907;

    public static final int SwitchCompat_trackTint = 2908;

    public static final int SwitchCompat_trackTintMode = 2909;

    /**
     * The styleable TextAppearance group (2910 to 2925, sixteen fields) and the style names
     * starting with TextAppearance_ live in different nested classes, so they share a prefix but
     * never collide. android_fontFamily (2910) and fontFamily (2922) are separate fields within
     * this group.
     */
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

    /**
     * styleable Theme has six fields, 2926 to 2931. panelMenuListTheme precedes panelMenuListWidth
     * because 'T' precedes 'W'.
     */
    public static final int Theme_actionDropDownStyle = 2926;

    public static final int Theme_dropdownListPreferredItemHeight = 2927;

    public static final int Theme_listChoiceBackgroundIndicator = 2928;

    public static final int Theme_panelMenuListTheme = 2929;

    public static final int Theme_panelMenuListWidth = 2930;

    public static final int Theme_popupMenuStyle = 2931;

    /**
     * Toolbar is the second largest styleable group, thirty fields from 2932 to 2961. Its six
     * contentInset fields take 2937 to 2942 in the order End, EndWithActions, Left, Right, Start,
     * StartWithNavigation; each shorter name comes before the longer one that extends it.
     */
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

    /**
     * titleMargin (2954) is followed by its Bottom, End, Start and Top variants at 2955 to 2958,
     * and titleMargins comes last at 2959. After the shared "titleMargin", those capitals (66 to
     * 84) all sort below lowercase 's' (115).
     */
    public static final int Toolbar_titleMargin = 2954;

    public static final int Toolbar_titleMarginBottom = 2955;

    public static final int Toolbar_titleMarginEnd = 2956;

    public static final int Toolbar_titleMarginStart = 2957;

    public static final int Toolbar_titleMarginTop = 2958;

    public static final int Toolbar_titleMargins = 2959;

    public static final int Toolbar_titleTextAppearance = 2960;

    public static final int Toolbar_titleTextColor = 2961;

    /**
     * Transform covers 2962 to 2972, eleven android_ fields. It follows Toolbar because 'o'
     * precedes 'r' at the second letter, and precedes Transition because 'f' precedes 'i' after
     * "Trans". Nine of its names, such as android_rotationX, also occur in KeyTimeCycle with
     * different values.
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

    /**
     * Transition starts at 2973 with android_id and holds eleven fields up to 2983.
     * constraintSetEnd precedes constraintSetStart because 'E' precedes 'S'.
     */
    public static final int Transition_android_id = 2973;

    public static final int Transition_autoTransition = 2974;

    public static final int Transition_constraintSetEnd = 2975;

    public static final int Transition_constraintSetStart = 2976;

    /**
     * pathMotionArc (2980) also exists as KeyPosition_pathMotionArc (2626) and
     * Motion_pathMotionArc (2801), three distinct constants.
     */
    public static final int Transition_duration = 2977;

    public static final int Transition_layoutDuringTransition = 2978;

    public static final int Transition_motionInterpolator = 2979;

    public static final int Transition_pathMotionArc = 2980;

    /**
     * Transition_staggered is at 2981; the run goes on at 2982 with Transition_transitionDisable. A
     * field placed anywhere earlier renumbers everything after the insertion
     * point.
     */
    public static final int Transition_staggered = 2981;

    /**
     * The values from here to the group's end run from 2982 to 2999, one per line, 18 entries. The
     * range does not overlap the style group, so a number here never equals a style number.
     */
        /**
         * Each line is one greater than the line before. The numbers stay unique only while that
         * step of one holds and the range stays clear of 1540 to 1975.
         */
        public static final int Transition_transitionDisable = 2982;
        /**
         * transitionFlags (2983) is the last Transition field; transitionDisable sorts before it
         * because 'D' precedes 'F'.
         */
        public static final int Transition_transitionFlags = 2983;
        /**
         * Variant takes 2984 to 2988: constraints, then four region fields ordered height before
         * width ('h' before 'w') and LessThan before MoreThan ('L' before 'M').
         */
        public static final int Variant_constraints = 2984;
        public static final int Variant_region_heightLessThan = 2985;
        public static final int Variant_region_heightMoreThan = 2986;
        public static final int Variant_region_widthLessThan = 2987;
        public static final int Variant_region_widthMoreThan = 2988;
        /**
         * View (2989 to 2993) has both android_theme (2990) and theme (2993), with paddingEnd and
         * paddingStart between them. It precedes ViewBackgroundHelper and ViewStubCompat because
         * its name is their prefix.
         */
        public static final int View_android_focusable = 2989;
        public static final int View_android_theme = 2990;
        public static final int View_paddingEnd = 2991;
        public static final int View_paddingStart = 2992;
        public static final int View_theme = 2993;
        /**
         * ViewBackgroundHelper holds three fields, 2994 to 2996; the prefix rule puts
         * backgroundTint before backgroundTintMode.
         */
        public static final int ViewBackgroundHelper_android_background = 2994;
        public static final int ViewBackgroundHelper_backgroundTint = 2995;
        public static final int ViewBackgroundHelper_backgroundTintMode = 2996;
        /**
         * ViewStubCompat closes styleable at 2997 to 2999 and follows ViewBackgroundHelper because
         * 'S' follows 'B'. Its android_id is one of several id fields, alongside State (2886),
         * Transition (2973), MenuGroup (2754) and MenuItem (2767), each with its own number.
         */
        public static final int ViewStubCompat_android_id = 2997;
        public static final int ViewStubCompat_android_inflatedId = 2998;
        /**
         * 2999 is the highest value in the file; no field in any nested class is greater.
         */
        public static final int ViewStubCompat_android_layout = 2999;
  }

    /**
     * The values in this group run from 1540 to 1975, one per line. That is 1975 - 1540 + 1 = 436
     * entries, matching the number of fields.
     */
    public static final class style {
        /**
         * AlertDialog_AppCompat sits one above the highest string value, zh_teleurl_key (1539).
         * Style values follow the names compared character by character: capitals (65 to 90) sort
         * below the underscore (95), and the underscore sorts below lowercase letters (97 to 122).
         * The comparisons noted in this class all follow from that rule.
         */
        public static final int AlertDialog_AppCompat = 1540;
        /**
         * AlertDialog_AppCompat_Light follows AlertDialog_AppCompat as a longer name sharing its
         * prefix. Animation_* (1542 to 1544) comes next because 'l' precedes 'n' at the second
         * character.
         */
        public static final int AlertDialog_AppCompat_Light = 1541;
        public static final int Animation_AppCompat_Dialog = 1542;
        public static final int Animation_AppCompat_DropDownUp = 1543;
        public static final int Animation_AppCompat_Tooltip = 1544;
        /**
         * AppTheme at 1545 is the only style name without an underscore. It falls between
         * Animation_* and Base_* because "Ap" sorts after "An" and 'A' precedes 'B'.
         */
        public static final int AppTheme = 1545;
        /**
         * Base_* names run from 1546 to 1701, 156 values. The AlertDialog, Animation,
         * DialogWindowTitle, TextAppearance, ThemeOverlay, Theme, V* and Widget runs appear in
         * that order.
         */
        public static final int Base_AlertDialog_AppCompat = 1546;
        public static final int Base_AlertDialog_AppCompat_Light = 1547;
        public static final int Base_Animation_AppCompat_Dialog = 1548;
        public static final int Base_Animation_AppCompat_DropDownUp = 1549;
        public static final int Base_Animation_AppCompat_Tooltip = 1550;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (1551) precedes
         * Base_DialogWindowTitle_AppCompat (1552): both share "Base_DialogWindowTitle", and then
         * 'B' (66) sorts below '_' (95).
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1551;
        public static final int Base_DialogWindowTitle_AppCompat = 1552;
        /**
         * Base_TextAppearance_AppCompat covers 1553 to 1597, and
         * Base_TextAppearance_Widget_AppCompat follows at 1598 to 1600 because 'A' precedes 'W'.
         * Body1, Body2, Button and Caption take 1554 to 1557: 'o' precedes 'u', and 'B' precedes
         * 'C'.
         */
        public static final int Base_TextAppearance_AppCompat = 1553;
        public static final int Base_TextAppearance_AppCompat_Body1 = 1554;
        public static final int Base_TextAppearance_AppCompat_Body2 = 1555;
        public static final int Base_TextAppearance_AppCompat_Button = 1556;
        public static final int Base_TextAppearance_AppCompat_Caption = 1557;
        /**
         * Display1 to Display4 take 1558 to 1561. Each digit is a single character, so text order
         * and numeric order agree here.
         */
        public static final int Base_TextAppearance_AppCompat_Display1 = 1558;
        public static final int Base_TextAppearance_AppCompat_Display2 = 1559;
        public static final int Base_TextAppearance_AppCompat_Display3 = 1560;
        public static final int Base_TextAppearance_AppCompat_Display4 = 1561;
        public static final int Base_TextAppearance_AppCompat_Headline = 1562;
        public static final int Base_TextAppearance_AppCompat_Inverse = 1563;
        public static final int Base_TextAppearance_AppCompat_Large = 1564;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1565;
        /**
         * The Light_Widget_PopupMenu_Large entry (1566) sits between Large_Inverse (1565) and
         * Medium (1568): after "L", 'a' of Large precedes 'i' of Light, and 'L' precedes 'M'.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1566;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1567;
        public static final int Base_TextAppearance_AppCompat_Medium = 1568;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1569;
        public static final int Base_TextAppearance_AppCompat_Menu = 1570;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 1571;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1572;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1573;
        public static final int Base_TextAppearance_AppCompat_Small = 1574;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1575;
        public static final int Base_TextAppearance_AppCompat_Subhead = 1576;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1577;
        public static final int Base_TextAppearance_AppCompat_Title = 1578;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1579;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 1580;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1581;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1582;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1583;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1584;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1585;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1586;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1587;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 1588;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1589;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1590;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1591;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1592;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1593;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1594;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1595;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1596;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1597;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1598;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1599;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1600;
        /**
         * Base_ThemeOverlay_AppCompat (1601 to 1607) precedes Base_Theme_AppCompat (1608 to 1621)
         * because after "Theme", 'O' (79) sorts below '_' (95). The same comparison puts
         * ThemeOverlay_AppCompat (1812) ahead of Theme_AppCompat (1821).
         */
        public static final int Base_ThemeOverlay_AppCompat = 1601;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1602;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 1603;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1604;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 1605;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1606;
        public static final int Base_ThemeOverlay_AppCompat_Light = 1607;
        public static final int Base_Theme_AppCompat = 1608;
        public static final int Base_Theme_AppCompat_CompactMenu = 1609;
        /**
         * Base_Theme_AppCompat_Dialog (1610) is followed by DialogWhenLarge (1611) and then
         * Dialog_Alert (1612): after "Dialog", 'W' (87) sorts below '_' (95). The Light variants
         * at 1617 to 1621 repeat that order.
         */
        public static final int Base_Theme_AppCompat_Dialog = 1610;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 1611;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 1612;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1613;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1614;
        public static final int Base_Theme_AppCompat_Light = 1615;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1616;
        public static final int Base_Theme_AppCompat_Light_Dialog = 1617;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1618;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1619;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1620;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1621;
        /**
         * The Base_V* run (1622 to 1643) orders versions as text. V21, V22, V23, V26 and V28 come
         * first, and the V7 names come last at 1636 to 1643, because their first digit '7' (55) is
         * compared against '2' (50). A name with V3 would sort between V28 and V7.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1622;
        public static final int Base_V21_Theme_AppCompat = 1623;
        public static final int Base_V21_Theme_AppCompat_Dialog = 1624;
        public static final int Base_V21_Theme_AppCompat_Light = 1625;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1626;
        public static final int Base_V22_Theme_AppCompat = 1627;
        public static final int Base_V22_Theme_AppCompat_Light = 1628;
        public static final int Base_V23_Theme_AppCompat = 1629;
        public static final int Base_V23_Theme_AppCompat_Light = 1630;
        public static final int Base_V26_Theme_AppCompat = 1631;
        public static final int Base_V26_Theme_AppCompat_Light = 1632;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 1633;
        public static final int Base_V28_Theme_AppCompat = 1634;
        public static final int Base_V28_Theme_AppCompat_Light = 1635;
        /**
         * The V7 names again place ThemeOverlay before Theme, and Base_V7_Widget_* (1641 to 1643)
         * closes the Base_V* run.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1636;
        public static final int Base_V7_Theme_AppCompat = 1637;
        public static final int Base_V7_Theme_AppCompat_Dialog = 1638;
        public static final int Base_V7_Theme_AppCompat_Light = 1639;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1640;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1641;
        public static final int Base_V7_Widget_AppCompat_EditText = 1642;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 1643;
        /**
         * Base_Widget_AppCompat_* spans 1644 to 1701, 58 values. The ActionBar variants (1644 to
         * 1648) precede ActionButton (1649) because "ActionBa" sorts before "ActionBu".
         */
        public static final int Base_Widget_AppCompat_ActionBar = 1644;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 1645;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1646;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 1647;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 1648;
        public static final int Base_Widget_AppCompat_ActionButton = 1649;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1650;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1651;
        public static final int Base_Widget_AppCompat_ActionMode = 1652;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 1653;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1654;
        /**
         * Button (1655) is followed by ButtonBar (1656) and ButtonBar_AlertDialog (1657) before
         * Button_Borderless (1658): after "Button", 'B' (66) sorts below '_' (95).
         */
        public static final int Base_Widget_AppCompat_Button = 1655;
        public static final int Base_Widget_AppCompat_ButtonBar = 1656;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1657;
        public static final int Base_Widget_AppCompat_Button_Borderless = 1658;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1659;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1660;
        public static final int Base_Widget_AppCompat_Button_Colored = 1661;
        public static final int Base_Widget_AppCompat_Button_Small = 1662;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1663;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1664;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1665;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1666;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1667;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1668;
        public static final int Base_Widget_AppCompat_EditText = 1669;
        public static final int Base_Widget_AppCompat_ImageButton = 1670;
        /**
         * The Light widgets (1671 to 1678) fall between ImageButton (1670) and ListMenuView
         * (1679), since 'I' precedes 'L' and "Lig" sorts before "Lis".
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar = 1671;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1672;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1673;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1674;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1675;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1676;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 1677;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1678;
        public static final int Base_Widget_AppCompat_ListMenuView = 1679;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 1680;
        public static final int Base_Widget_AppCompat_ListView = 1681;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 1682;
        public static final int Base_Widget_AppCompat_ListView_Menu = 1683;
        public static final int Base_Widget_AppCompat_PopupMenu = 1684;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1685;
        public static final int Base_Widget_AppCompat_PopupWindow = 1686;
        public static final int Base_Widget_AppCompat_ProgressBar = 1687;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1688;
        public static final int Base_Widget_AppCompat_RatingBar = 1689;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1690;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 1691;
        public static final int Base_Widget_AppCompat_SearchView = 1692;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1693;
        public static final int Base_Widget_AppCompat_SeekBar = 1694;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1695;
        public static final int Base_Widget_AppCompat_Spinner = 1696;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 1697;
        public static final int Base_Widget_AppCompat_TextView = 1698;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1699;
        public static final int Base_Widget_AppCompat_Toolbar = 1700;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1701;
        /**
         * Platform_* runs from 1702 to 1711, ten values, after every Base_* name since 'P' follows
         * 'B'. Platform_ThemeOverlay_* (1704 to 1706) falls before Platform_V21 because 'T'
         * precedes 'V'.
         */
        public static final int Platform_AppCompat = 1702;
        public static final int Platform_AppCompat_Light = 1703;
        public static final int Platform_ThemeOverlay_AppCompat = 1704;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 1705;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 1706;
        public static final int Platform_V21_AppCompat = 1707;
        public static final int Platform_V21_AppCompat_Light = 1708;
        public static final int Platform_V25_AppCompat = 1709;
        public static final int Platform_V25_AppCompat_Light = 1710;
        public static final int Platform_Widget_AppCompat_Spinner = 1711;
        /**
         * RtlOverlay_* fills 1712 to 1726 and RtlUnderlay_* 1727 to 1728, 'O' before 'U'.
         * SearchView_MagIcon (1721) precedes Search_DropDown (1722) because after "Search", 'V'
         * (86) is below '_' (95).
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1712;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1713;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1714;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1715;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1716;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 1717;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 1718;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1719;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 1720;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1721;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1722;
        /**
         * Search_DropDown itself (1722) comes first as the prefix of the four names after it.
         * Icon1 and Icon2 then precede Query and Text by 'I' before 'Q' before 'T'.
         */
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1723;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1724;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1725;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1726;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 1727;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1728;
        /**
         * TextAppearance_* entries run from 1729 to 1811. That is 83 values, the last 14 of them
         * (TextAppearance_Compat_* and TextAppearance_Widget_*) in the run from 1798 below.
         */
        public static final int TextAppearance_AppCompat = 1729;
        public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 1730;
        public static final int TextAppearance_AppCompat_Base_SearchResult = 1731;
        public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 1732;
        public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 1733;
        public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 1734;
        public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 1735;
        public static final int TextAppearance_AppCompat_Body1 = 1736;
        public static final int TextAppearance_AppCompat_Body2 = 1737;
        public static final int TextAppearance_AppCompat_Button = 1738;
        public static final int TextAppearance_AppCompat_Caption = 1739;
        public static final int TextAppearance_AppCompat_Display1 = 1740;
        public static final int TextAppearance_AppCompat_Display2 = 1741;
        public static final int TextAppearance_AppCompat_Display3 = 1742;
        public static final int TextAppearance_AppCompat_Display4 = 1743;
        public static final int TextAppearance_AppCompat_Headline = 1744;
        public static final int TextAppearance_AppCompat_Inverse = 1745;
        public static final int TextAppearance_AppCompat_Large = 1746;
        public static final int TextAppearance_AppCompat_Large_Inverse = 1747;
        /**
         * TextAppearance_AppCompat_Light_* takes 1748 to 1756. The Light_Base_ names (1748 to
         * 1752) lead because 'B' sorts below 'S' and 'W'.
         */
        public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 1748;
        public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 1749;
        public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 1750;
        public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 1751;
        public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 1752;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 1753;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 1754;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1755;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1756;
        public static final int TextAppearance_AppCompat_Medium = 1757;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 1758;
        public static final int TextAppearance_AppCompat_Menu = 1759;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 1760;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 1761;
        public static final int TextAppearance_AppCompat_Small = 1762;
        public static final int TextAppearance_AppCompat_Small_Inverse = 1763;
        public static final int TextAppearance_AppCompat_Subhead = 1764;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 1765;
        public static final int TextAppearance_AppCompat_Title = 1766;
        public static final int TextAppearance_AppCompat_Title_Inverse = 1767;
        public static final int TextAppearance_AppCompat_Tooltip = 1768;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1769;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1770;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1771;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1772;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1773;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1774;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1775;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1776;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1777;
        /**
         * Widget_Base_* (1778 to 1787) comes right after Widget_ActionMode_Title_Inverse (1777),
         * since 'A' precedes 'B'. It comes before Widget_Button (1788) because 'a' of "Base"
         * precedes 'u' of "Button".
         */
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 1778;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 1779;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 1780;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 1781;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 1782;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 1783;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 1784;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 1785;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 1786;
        public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 1787;
        public static final int TextAppearance_AppCompat_Widget_Button = 1788;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1789;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 1790;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1791;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1792;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 1793;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1794;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1795;
        public static final int TextAppearance_AppCompat_Widget_Switch = 1796;
        /**
         * The first run ends here at 1797; the next goes on at 1798. Adding an entry would shift later
         * values or need a number past 1975. Any number chosen must stay below 2982 so the two ranges never
         * overlap.
         */
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1797;



        /**
         * First value of this run. Each later name takes the next integer, so adding a name
         * in the middle means renumbering every value after it.
         */
        public static final int TextAppearance_Compat_Notification = 1798;
        /**
         * Info (1799) and Info_Media (1800) follow Notification (1798) by the prefix rule. Line2,
         * Media, Time and Title come next, in L, M, T order. Title_Media at 1807 is the last
         * Compat entry.
         */
        public static final int TextAppearance_Compat_Notification_Info = 1799;
        public static final int TextAppearance_Compat_Notification_Info_Media = 1800;
        public static final int TextAppearance_Compat_Notification_Line2 = 1801;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 1802;
        public static final int TextAppearance_Compat_Notification_Media = 1803;
        public static final int TextAppearance_Compat_Notification_Time = 1804;
        public static final int TextAppearance_Compat_Notification_Time_Media = 1805;
        public static final int TextAppearance_Compat_Notification_Title = 1806;
        public static final int TextAppearance_Compat_Notification_Title_Media = 1807;
        /**
         * TextAppearance_Widget_AppCompat_* (1808 to 1811) follows the Compat run because 'W'
         * follows 'C'. Base_ExpandedMenu_Item precedes ExpandedMenu_Item because 'B' precedes 'E'.
         */
        public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 1808;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1809;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1810;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1811;
        /**
         * ThemeOverlay_AppCompat_* occupies 1812 to 1820, nine values, after every TextAppearance
         * name because "Te" sorts below "Th". The two DayNight entries (1816, 1817) follow Dark
         * ('r' before 'y') and precede Dialog ('a' before 'i').
         */
        public static final int ThemeOverlay_AppCompat = 1812;
        public static final int ThemeOverlay_AppCompat_ActionBar = 1813;
        public static final int ThemeOverlay_AppCompat_Dark = 1814;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1815;
        public static final int ThemeOverlay_AppCompat_DayNight = 1816;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 1817;
        public static final int ThemeOverlay_AppCompat_Dialog = 1818;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 1819;
        public static final int ThemeOverlay_AppCompat_Light = 1820;
        /**
         * Theme_AppCompat_* spans 1821 to 1845, twenty-five values.
         * Theme_AppCompat_Base_CompactMenu (1822) precedes Theme_AppCompat_CompactMenu (1824)
         * because 'B' precedes 'C'.
         */
        public static final int Theme_AppCompat = 1821;
        public static final int Theme_AppCompat_Base_CompactMenu = 1822;
        public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 1823;
        public static final int Theme_AppCompat_CompactMenu = 1824;
        public static final int Theme_AppCompat_CompactMenu_Dialog = 1825;
        /**
         * The seven DayNight themes take 1826 to 1832. DialogWhenLarge (1829) again precedes
         * Dialog_Alert (1830) because 'W' (87) sorts below '_' (95).
         */
        public static final int Theme_AppCompat_DayNight = 1826;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 1827;
        public static final int Theme_AppCompat_DayNight_Dialog = 1828;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1829;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1830;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1831;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 1832;
        public static final int Theme_AppCompat_Dialog = 1833;
        public static final int Theme_AppCompat_DialogWhenLarge = 1834;
        public static final int Theme_AppCompat_Dialog_Alert = 1835;
        public static final int Theme_AppCompat_Dialog_MinWidth = 1836;
        /**
         * Theme_AppCompat_Empty (1837) falls between Dialog_MinWidth (1836) and Light (1838),
         * since 'E' lies between 'D' and 'L'.
         */
        public static final int Theme_AppCompat_Empty = 1837;
        public static final int Theme_AppCompat_Light = 1838;
        public static final int Theme_AppCompat_Light_DarkActionBar = 1839;
        public static final int Theme_AppCompat_Light_Dialog = 1840;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 1841;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 1842;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1843;
        public static final int Theme_AppCompat_Light_NoActionBar = 1844;
        public static final int Theme_AppCompat_NoActionBar = 1845;
        /**
         * Theme_Base (1846) precedes Theme_Base_AppCompat (1847) as the shorter prefix.
         * Theme_Base_Light (1856) closes the run at eleven values because 'L' follows 'A'.
         */
        public static final int Theme_Base = 1846;
        public static final int Theme_Base_AppCompat = 1847;
        public static final int Theme_Base_AppCompat_DialogWhenLarge = 1848;
        public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 1849;
        public static final int Theme_Base_AppCompat_Dialog_FixedSize = 1850;
        public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 1851;
        public static final int Theme_Base_AppCompat_Light = 1852;
        public static final int Theme_Base_AppCompat_Light_DarkActionBar = 1853;
        public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 1854;
        public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 1855;
        public static final int Theme_Base_Light = 1856;
        /**
         * Widget_AppCompat_* runs from 1857 to 1968, 112 values, the longest run in style. Its
         * Base_ names (1868 to 1886) sit after AutoCompleteTextView (1867) and before Button
         * (1887).
         */
        public static final int Widget_AppCompat_ActionBar = 1857;
        public static final int Widget_AppCompat_ActionBar_Solid = 1858;
        public static final int Widget_AppCompat_ActionBar_TabBar = 1859;
        public static final int Widget_AppCompat_ActionBar_TabText = 1860;
        public static final int Widget_AppCompat_ActionBar_TabView = 1861;
        public static final int Widget_AppCompat_ActionButton = 1862;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 1863;
        public static final int Widget_AppCompat_ActionButton_Overflow = 1864;
        public static final int Widget_AppCompat_ActionMode = 1865;
        public static final int Widget_AppCompat_ActivityChooserView = 1866;
        public static final int Widget_AppCompat_AutoCompleteTextView = 1867;
        public static final int Widget_AppCompat_Base_ActionBar = 1868;
        public static final int Widget_AppCompat_Base_ActionBar_Solid = 1869;
        public static final int Widget_AppCompat_Base_ActionBar_TabBar = 1870;
        public static final int Widget_AppCompat_Base_ActionBar_TabText = 1871;
        public static final int Widget_AppCompat_Base_ActionBar_TabView = 1872;
        public static final int Widget_AppCompat_Base_ActionButton = 1873;
        public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 1874;
        public static final int Widget_AppCompat_Base_ActionButton_Overflow = 1875;
        public static final int Widget_AppCompat_Base_ActionMode = 1876;
        public static final int Widget_AppCompat_Base_ActivityChooserView = 1877;
        public static final int Widget_AppCompat_Base_AutoCompleteTextView = 1878;
        public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 1879;
        public static final int Widget_AppCompat_Base_ListPopupWindow = 1880;
        public static final int Widget_AppCompat_Base_ListView_DropDown = 1881;
        public static final int Widget_AppCompat_Base_ListView_Menu = 1882;
        public static final int Widget_AppCompat_Base_PopupMenu = 1883;
        public static final int Widget_AppCompat_Base_ProgressBar = 1884;
        public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 1885;
        public static final int Widget_AppCompat_Base_Spinner = 1886;
        public static final int Widget_AppCompat_Button = 1887;
        public static final int Widget_AppCompat_ButtonBar = 1888;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1889;
        public static final int Widget_AppCompat_Button_Borderless = 1890;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 1891;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1892;
        public static final int Widget_AppCompat_Button_Colored = 1893;
        public static final int Widget_AppCompat_Button_Small = 1894;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 1895;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 1896;
        public static final int Widget_AppCompat_CompoundButton_Switch = 1897;
        public static final int Widget_AppCompat_DrawerArrowToggle = 1898;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 1899;
        public static final int Widget_AppCompat_EditText = 1900;
        public static final int Widget_AppCompat_ImageButton = 1901;
        /**
         * Widget_AppCompat_Light_* takes 1902 to 1943. Each _Inverse name directly follows its
         * plain partner, as with ActionBar_Solid (1903) and ActionBar_Solid_Inverse (1904).
         */
        public static final int Widget_AppCompat_Light_ActionBar = 1902;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 1903;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1904;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1905;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1906;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 1907;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1908;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 1909;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1910;
        public static final int Widget_AppCompat_Light_ActionButton = 1911;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1912;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1913;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1914;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 1915;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1916;
        public static final int Widget_AppCompat_Light_Base_ActionBar = 1917;
        public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 1918;
        public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 1919;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 1920;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 1921;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 1922;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 1923;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 1924;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 1925;
        public static final int Widget_AppCompat_Light_Base_ActionButton = 1926;
        public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 1927;
        public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 1928;
        public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 1929;
        public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 1930;
        public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 1931;
        public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 1932;
        public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 1933;
        public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 1934;
        public static final int Widget_AppCompat_Light_Base_PopupMenu = 1935;
        public static final int Widget_AppCompat_Light_Base_Spinner = 1936;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1937;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 1938;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 1939;
        public static final int Widget_AppCompat_Light_PopupMenu = 1940;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1941;
        public static final int Widget_AppCompat_Light_SearchView = 1942;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1943;
        public static final int Widget_AppCompat_ListMenuView = 1944;
        public static final int Widget_AppCompat_ListPopupWindow = 1945;
        public static final int Widget_AppCompat_ListView = 1946;
        public static final int Widget_AppCompat_ListView_DropDown = 1947;
        public static final int Widget_AppCompat_ListView_Menu = 1948;
        public static final int Widget_AppCompat_PopupMenu = 1949;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 1950;
        public static final int Widget_AppCompat_PopupWindow = 1951;
        public static final int Widget_AppCompat_ProgressBar = 1952;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 1953;
        public static final int Widget_AppCompat_RatingBar = 1954;
        public static final int Widget_AppCompat_RatingBar_Indicator = 1955;
        public static final int Widget_AppCompat_RatingBar_Small = 1956;
        public static final int Widget_AppCompat_SearchView = 1957;
        public static final int Widget_AppCompat_SearchView_ActionBar = 1958;
        public static final int Widget_AppCompat_SeekBar = 1959;
        public static final int Widget_AppCompat_SeekBar_Discrete = 1960;
        public static final int Widget_AppCompat_Spinner = 1961;
        public static final int Widget_AppCompat_Spinner_DropDown = 1962;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1963;
        public static final int Widget_AppCompat_Spinner_Underlined = 1964;
        public static final int Widget_AppCompat_TextView = 1965;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 1966;
        public static final int Widget_AppCompat_Toolbar = 1967;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1968;
        /**
         * The two Widget_Compat_* names (1969, 1970) follow all Widget_AppCompat names because 'C'
         * follows 'A'. Container precedes Text.
         */
        public static final int Widget_Compat_NotificationActionContainer = 1969;
        public static final int Widget_Compat_NotificationActionText = 1970;
        /**
         * The last five style names start with lowercase letters, so they follow every capitalized
         * one: 'a' is 97, above 'W' at 87. loading_dialog2 and loading_dialog3 follow
         * loading_dialog as longer names sharing its prefix.
         */
        public static final int action_bar_line = 1971;
        public static final int cold_dialog = 1972;
        public static final int loading_dialog = 1973;
        public static final int loading_dialog2 = 1974;
        /**
         * loading_dialog3 holds 1975, the top of style. The 638 numbers from 1976 to 2613 belong
         * to no shown field, and styleable begins at 2614.
         */
        public static final int loading_dialog3 = 1975;
    }

    /**
     * The string class holds 181 fields with values from 1359 to 1539, declared in two blocks:
     * 1432 to 1539 first, then 1359 to 1431. Sorted by value, the names follow character-code
     * order across both blocks. The class name differs from java.lang.String only by case, which
     * Java treats as a different identifier.
     */
    public static final class string {

        /**
         * The first block begins at 1432, one above delegated_frozen_balance_for_energy_key (1431)
         * at the end of the class. Reading top to bottom, the values drop from 1539 back to 1359
         * at the blank lines.
         */
        public static final int en_teleurl_key = 1432;

        public static final int energy_key = 1433;

        public static final int energy_limit_key = 1434;

        /**
         * energy_used_key (1435) precedes energytime_key (1436): after "energy", '_' (95) sorts
         * below 't' (116). The same rule places energy_key and energy_limit_key at 1433 and 1434.
         */
        public static final int energy_used_key = 1435;
        public static final int energytime_key = 1436;
        public static final int form_qr1 = 1437;
        public static final int freeze_bandwidth_other_key = 1438;
        public static final int freeze_energy_other_key = 1439;
        public static final int frozen_key = 1440;
        /**
         * fullnode_ip and fullnode_port (1441, 1442) precede fullnodes_all_key because '_' (95) is
         * below 's' (115). fullnodes_all_key precedes fullnodes_key because 'a' precedes 'k'.
         */
        public static final int fullnode_ip = 1441;
        public static final int fullnode_port = 1442;
        public static final int fullnodes_all_key = 1443;
        public static final int fullnodes_key = 1444;
        public static final int head_skip = 1445;
        public static final int ip_key = 1446;
        public static final int ip_sol_key = 1447;
        /**
         * is_DappChain_custom_sol_key (1448) comes before is_cold_wallet_key (1450) because
         * capital 'D' (68) sorts below lowercase 'c' (99). custom_sol precedes customfull because
         * '_' (95) is below 'f' (102).
         */
        public static final int is_DappChain_custom_sol_key = 1448;
        public static final int is_DappChain_customfull_key = 1449;
        public static final int is_cold_wallet_key = 1450;
        public static final int is_custom_sol_key = 1451;
        public static final int is_customfull_key = 1452;
        /**
         * is_first (1453) precedes is_first_market, is_first_usdt and is_first_vote_freeze_key as
         * their shared prefix; those three then follow 'm', 'u', 'v'.
         */
        public static final int is_first = 1453;
        public static final int is_first_market = 1454;
        public static final int is_first_usdt = 1455;
        public static final int is_first_vote_freeze_key = 1456;
        public static final int is_pwd_input_key = 1457;
        public static final int is_watch_only_setup_key = 1458;
        /**
         * isshield_key (1459) follows every is_ name because at the third character 's' (115) is
         * above '_' (95).
         */
        public static final int isshield_key = 1459;
        public static final int language_key = 1460;
        public static final int last_all_chain_key = 1461;
        public static final int last_test_version_key = 1462;
        public static final int latest_operation_time_key = 1463;
        public static final int latest_version_key = 1464;
        /**
         * loading (1465) and loading2 (1466) are separate from style's loading_dialog fields (1973
         * to 1975). The nested class, not the name, decides which constant is meant.
         */
        public static final int loading = 1465;
        public static final int loading2 = 1466;
        public static final int local_dapp_search_key = 1467;
        public static final int mac_address = 1468;
        public static final int market_banner_cache = 1469;
        public static final int mnemonic_key = 1470;
        public static final int mnemonic_length = 1471;
        public static final int name_key = 1472;
        public static final int net_error = 1473;
        public static final int net_free_limit_key = 1474;
        public static final int net_free_used_key = 1475;
        public static final int net_limit_key = 1476;
        public static final int net_used_key = 1477;
        public static final int network_busy = 1478;
        public static final int new_price_key = 1479;
        public static final int no_dapp = 1480;
        public static final int nodata = 1481;
        public static final int node_key = 1482;
        public static final int not_nile_chain_notice_times = 1483;
        public static final int notice_key = 1484;
        public static final int notice_key2 = 1485;
        public static final int port_key = 1486;
        public static final int port_sol_key = 1487;
        public static final int price_key = 1488;
        public static final int priv_key = 1489;
        public static final int pub_key = 1490;
        public static final int pwd_key = 1491;
        public static final int qr_multi_image = 1492;
        public static final int receive_notification_key = 1493;
        public static final int recent_transfer_address_key = 1494;
        public static final int reload = 1495;
        public static final int samsung_hd_mapping = 1496;
        public static final int samsung_seed_hash = 1497;
        public static final int search_menu_title = 1498;
        public static final int selected_shield_wallet_key = 1499;
        public static final int selected_wallet_key = 1500;
        public static final int set_alltrc10_key = 1501;
        public static final int set_alltrc20_key = 1502;
        public static final int set_assetslist_key = 1503;
        public static final int set_customnodelist_key = 1504;
        public static final int set_hasaccount_key = 1505;
        public static final int set_mainnodelist_key = 1506;
        public static final int set_trc10_key = 1507;
        public static final int set_trc20_key = 1508;
        /**
         * shield20_decimals (1509), shield__ob_key (1510) and shield_fee (1511) show two
         * comparisons. The digit '2' (50) sorts below '_' (95), and after "shield_" a second '_'
         * (95) sorts below 'f' (102).
         */
        public static final int shield20_decimals = 1509;
        public static final int shield__ob_key = 1510;
        public static final int shield_fee = 1511;
        public static final int soliditynode_ip = 1512;
        public static final int soliditynode_port = 1513;
        public static final int solnodes_key = 1514;
        public static final int splash_png_key = 1515;
        public static final int status_bar_notification_info_overflow = 1516;
        public static final int test_key = 1517;
        public static final int test_version_key = 1518;
        public static final int total_energy_limit_key = 1519;
        public static final int total_energy_weight_key = 1520;
        public static final int total_net_limit_key = 1521;
        public static final int total_net_weight_key = 1522;
        public static final int transaction_localhistory_key = 1523;
        public static final int twitterurl_key = 1524;
        public static final int update_version_key = 1525;
        public static final int usd_to_rmb = 1526;
        public static final int votes_key = 1527;
        public static final int wallet_address_key = 1528;
        public static final int wallet_color_key = 1529;
        public static final int wallet_createtime_key = 1530;
        public static final int wallet_createtype_key = 1531;
        public static final int wallet_icon_key = 1532;
        public static final int wallet_keystore_key = 1533;
        public static final int wallet_mnemonicpath_key = 1534;
        public static final int wallet_name_key = 1535;
        public static final int wallet_newmnemonic_key = 1536;
        public static final int wallets_key = 1537;
        public static final int wechaturl_key = 1538;
        /**
         * zh_teleurl_key holds 1539, the largest string value. The next number, 1540, is
         * AlertDialog_AppCompat in style, so string and style together cover 1359 to 1975 without
         * a gap.
         */
        public static final int zh_teleurl_key = 1539;


        /**
         * DappChain_customfull_key holds 1359, the smallest string value, although 108 larger ones
         * are declared before it. It sorts first because capital 'D' (68) is below every lowercase
         * initial, and DappChain_customsol_key follows because 'f' precedes 's'.
         */
        public static final int DappChain_customfull_key = 1359;

        public static final int DappChain_customsol_key = 1360;
        /**
         * The abc_ strings take 1361 to 1387, twenty-seven values.
         * abc_activity_chooser_view_see_all (1365) precedes
         * abc_activitychooserview_choose_application (1366) because '_' sorts below 'c'.
         */
        public static final int abc_action_bar_home_description = 1361;
        public static final int abc_action_bar_up_description = 1362;
        public static final int abc_action_menu_overflow_description = 1363;
        public static final int abc_action_mode_done = 1364;
        public static final int abc_activity_chooser_view_see_all = 1365;
        public static final int abc_activitychooserview_choose_application = 1366;
        public static final int abc_capital_off = 1367;
        public static final int abc_capital_on = 1368;
        /**
         * The nine abc_menu_*_shortcut_label fields take 1369 to 1377. shift, space and sym keep
         * that order by their second letter: 'h' 104, 'p' 112, 'y' 121.
         */
        public static final int abc_menu_alt_shortcut_label = 1369;
        public static final int abc_menu_ctrl_shortcut_label = 1370;
        public static final int abc_menu_delete_shortcut_label = 1371;
        public static final int abc_menu_enter_shortcut_label = 1372;
        public static final int abc_menu_function_shortcut_label = 1373;
        public static final int abc_menu_meta_shortcut_label = 1374;
        public static final int abc_menu_shift_shortcut_label = 1375;
        public static final int abc_menu_space_shortcut_label = 1376;
        public static final int abc_menu_sym_shortcut_label = 1377;
        public static final int abc_prepend_shortcut_label = 1378;
        public static final int abc_search_hint = 1379;
        public static final int abc_searchview_description_clear = 1380;
        public static final int abc_searchview_description_query = 1381;
        public static final int abc_searchview_description_search = 1382;
        public static final int abc_searchview_description_submit = 1383;
        public static final int abc_searchview_description_voice = 1384;
        public static final int abc_shareactionprovider_share_with = 1385;
        public static final int abc_shareactionprovider_share_with_application = 1386;
        public static final int abc_toolbar_collapse_description = 1387;
        /**
         * address_key (1388) follows abc_toolbar_collapse_description because 'd' follows 'b' at
         * the second character. all_chain_key follows at 1389 with 'l'.
         */
        public static final int address_key = 1388;
        public static final int all_chain_key = 1389;
        public static final int assets_key = 1390;
        public static final int assets_v2_key = 1391;
        public static final int backup_key = 1392;
        public static final int balance_key = 1393;
        public static final int bandwidth_key = 1394;

        public static final int block_time_interval_key = 1395;

        public static final int chain_name_key = 1396;
        public static final int client_id_key = 1397;
        public static final int clod_key = 1398;
        public static final int cold_nonet_tip_closed = 1399;
        public static final int cold_wallet_select = 1400;
        /**
         * The fifteen common_ entries from 1401 to 1415 share one long prefix and sort by what
         * follows it. update_title (1413) precedes updating_text (1414) because '_' sorts below
         * 'i'.
         */
        public static final int common_google_play_services_enable_button = 1401;
        public static final int common_google_play_services_enable_text = 1402;
        public static final int common_google_play_services_enable_title = 1403;
        public static final int common_google_play_services_install_button = 1404;
        public static final int common_google_play_services_install_text = 1405;
        public static final int common_google_play_services_install_title = 1406;
        public static final int common_google_play_services_notification_channel_name = 1407;
        public static final int common_google_play_services_notification_ticker = 1408;
        public static final int common_google_play_services_unknown_issue = 1409;
        public static final int common_google_play_services_unsupported_text = 1410;
        public static final int common_google_play_services_update_button = 1411;
        public static final int common_google_play_services_update_text = 1412;
        public static final int common_google_play_services_update_title = 1413;
        public static final int common_google_play_services_updating_text = 1414;
        public static final int common_google_play_services_wear_update_text = 1415;
        /**
         * common_open_on_phone and common_signin_button_text (1416, 1417) follow the fifteen
         * longer common_ names, since 'g' sorts below 'o' and 's' at that position. The _long
         * variant (1418) follows its shorter prefix.
         */
        public static final int common_open_on_phone = 1416;
        public static final int common_signin_button_text = 1417;
        public static final int common_signin_button_text_long = 1418;
        public static final int create_time_key = 1419;
        public static final int create_transaction_fail = 1420;
        /**
         * customfull_key (1421) precedes customsol_key (1422), 'f' before 's'. Both are distinct
         * from the DappChain_ pair at 1359 and 1360.
         */
        public static final int customfull_key = 1421;
        public static final int customsol_key = 1422;
        public static final int dapp_name = 1423;
        public static final int dapp_to_main_fee_key = 1424;
        /**
         * dapp_name and dapp_to_main_fee_key (1423, 1424) precede the dappjs names because '_'
         * (95) sorts below 'j' (106). dappjs_sun_key precedes dappjs_sun_url_key because 'k'
         * precedes 'u'.
         */
        public static final int dappjs_key = 1425;
        public static final int dappjs_output_key = 1426;
        public static final int dappjs_sun_key = 1427;
        public static final int dappjs_sun_url_key = 1428;
        public static final int dappjs_url_key = 1429;
        public static final int delegated_frozen_balance_for_bandwidth_key = 1430;
        /**
         * The energy entry holds 1431, the top of this block, and its bandwidth partner (1430)
         * precedes it by 'b' before 'e'. The next value, 1432, is en_teleurl_key at the head of
         * the class.
         */
        public static final int delegated_frozen_balance_for_energy_key = 1431;
    }

    /**
     * The bool class holds eight fields, 525 to 532, the lowest values in the file, and color
     * begins right after at 533. abc_action_bar_embed_tabs (525) precedes
     * abc_action_bar_embed_tabs_pre_jb (526) as its prefix.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 525;
        public static final int abc_action_bar_embed_tabs_pre_jb = 526;
        public static final int abc_action_bar_expanded_action_views_exclusive = 527;
        public static final int abc_allow_stacked_button_bar = 528;
        /**
         * The three abc_config_ fields take 529 to 531. actionMenuItemAllCaps precedes
         * allowActionMenuItemTextWithIcon because 'c' precedes 'l'. abc_split_action_bar_is_narrow
         * ends the class at 532.
         */
        public static final int abc_config_actionMenuItemAllCaps = 529;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 530;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 531;
        public static final int abc_split_action_bar_is_narrow = 532;
    }

    /**
     * The color class holds 127 fields, 533 to 659. As in string and style, values follow the
     * character-code order of the names, so digits, capitals and underscores decide each place,
     * not numeric meaning.
     */
    public static final class color {
        /**
         * The abc_ colors take 533 to 558, twenty-six values. abc_search_url_text (546) precedes
         * its _holo, _normal, _pressed and _selected variants as their common prefix.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 533;
        public static final int abc_background_cache_hint_selector_material_light = 534;
        public static final int abc_btn_colored_borderless_text_material = 535;
        public static final int abc_btn_colored_text_material = 536;
        public static final int abc_color_highlight_material = 537;
        public static final int abc_decor_view_status_guard = 538;
        public static final int abc_decor_view_status_guard_light = 539;
        public static final int abc_hint_foreground_material_dark = 540;
        public static final int abc_hint_foreground_material_light = 541;
        public static final int abc_primary_text_disable_only_material_dark = 542;
        public static final int abc_primary_text_disable_only_material_light = 543;
        public static final int abc_primary_text_material_dark = 544;
        public static final int abc_primary_text_material_light = 545;
        public static final int abc_search_url_text = 546;
        public static final int abc_search_url_text_holo = 547;
        public static final int abc_search_url_text_normal = 548;
        public static final int abc_search_url_text_pressed = 549;
        public static final int abc_search_url_text_selected = 550;
        public static final int abc_secondary_text_material_dark = 551;
        public static final int abc_secondary_text_material_light = 552;
        public static final int abc_tint_btn_checkable = 553;
        public static final int abc_tint_default = 554;
        public static final int abc_tint_edittext = 555;
        public static final int abc_tint_seek_thumb = 556;
        public static final int abc_tint_spinner = 557;
        public static final int abc_tint_switch_track = 558;
        /**
         * accent_material_dark and accent_material_light (559, 560) follow the abc_ names because
         * 'c' (99) follows 'b' (98) at the second character. In every dark and light pair here,
         * dark comes first because 'd' precedes 'l'.
         */
        public static final int accent_material_dark = 559;
        public static final int accent_material_light = 560;
        public static final int androidx_core_ripple_material_light = 561;
        public static final int androidx_core_secondary_text_default_material_light = 562;
        public static final int background_floating_material_dark = 563;
        public static final int background_floating_material_light = 564;
        public static final int background_material_dark = 565;
        public static final int background_material_light = 566;
        /**
         * black (567) precedes every black_ name as their prefix. black_0E_70 (571) follows
         * black_02_60 because '2' (50) sorts below 'E' (69). black_alpha (574) follows black_505
         * because '5' (53) is below 'a' (97).
         */
        public static final int black = 567;
        public static final int black_02 = 568;
        public static final int black_02_30 = 569;
        public static final int black_02_60 = 570;
        public static final int black_0E_70 = 571;
        public static final int black_50 = 572;
        public static final int black_505 = 573;
        public static final int black_alpha = 574;
        public static final int black_c3 = 575;
        /**
         * blue_63 and blue_72 (576, 577) follow black_c3 (575) because 'u' follows 'a' at the
         * third character.
         */
        public static final int blue_63 = 576;
        public static final int blue_72 = 577;
        public static final int bright_foreground_disabled_material_dark = 578;
        public static final int bright_foreground_disabled_material_light = 579;
        public static final int bright_foreground_inverse_material_dark = 580;
        public static final int bright_foreground_inverse_material_light = 581;
        public static final int bright_foreground_material_dark = 582;
        public static final int bright_foreground_material_light = 583;
        public static final int button_material_dark = 584;
        public static final int button_material_light = 585;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark take 586 to 588. colorPrimary precedes
         * colorPrimaryDark as its prefix.
         */
        public static final int colorAccent = 586;
        public static final int colorPrimary = 587;
        public static final int colorPrimaryDark = 588;
        /**
         * The eleven common_ colors at 589 to 599 put each bare _dark or _light name before its
         * _default, _disabled, _focused and _pressed variants. The _tint name ends the run because
         * "te" sorts below "ti".
         */
        public static final int common_google_signin_btn_text_dark = 589;
        public static final int common_google_signin_btn_text_dark_default = 590;
        public static final int common_google_signin_btn_text_dark_disabled = 591;
        public static final int common_google_signin_btn_text_dark_focused = 592;
        public static final int common_google_signin_btn_text_dark_pressed = 593;
        public static final int common_google_signin_btn_text_light = 594;
        public static final int common_google_signin_btn_text_light_default = 595;
        public static final int common_google_signin_btn_text_light_disabled = 596;
        public static final int common_google_signin_btn_text_light_focused = 597;
        public static final int common_google_signin_btn_text_light_pressed = 598;
        public static final int common_google_signin_btn_tint = 599;
        public static final int dim_foreground_disabled_material_dark = 600;
        public static final int dim_foreground_disabled_material_light = 601;
        public static final int dim_foreground_material_dark = 602;
        public static final int dim_foreground_material_light = 603;
        public static final int error_color_material_dark = 604;
        public static final int error_color_material_light = 605;
        public static final int foreground_material_dark = 606;
        public static final int foreground_material_light = 607;
        /**
         * The gray_ colors (608 to 615) show capitals sorting before lowercase: gray_C2 (613)
         * precedes gray_b3_50 (614), since 'C' is 67 and 'b' is 98. The digit-led names come first
         * and sort as text, so gray_6602 precedes gray_772 because '6' precedes '7'.
         */
        public static final int gray_02_10 = 608;
        public static final int gray_02_20 = 609;
        public static final int gray_6602 = 610;
        public static final int gray_772 = 611;
        public static final int gray_88 = 612;
        public static final int gray_C2 = 613;
        public static final int gray_b3_50 = 614;
        public static final int gray_ee = 615;
        public static final int highlighted_text_material_dark = 616;
        public static final int highlighted_text_material_light = 617;
        /**
         * material_grey_100, 300, 50, 600, 800, 850 and 900 take 623 to 629 in text order. "50"
         * lands between "300" and "600" because its first digit '5' lies between '3' and '6', not
         * because of its numeric size.
         */
        public static final int material_blue_grey_800 = 618;
        public static final int material_blue_grey_900 = 619;
        public static final int material_blue_grey_950 = 620;
        public static final int material_deep_teal_200 = 621;
        public static final int material_deep_teal_500 = 622;
        public static final int material_grey_100 = 623;
        public static final int material_grey_300 = 624;
        public static final int material_grey_50 = 625;
        public static final int material_grey_600 = 626;
        public static final int material_grey_800 = 627;
        public static final int material_grey_850 = 628;
        public static final int material_grey_900 = 629;
        /**
         * The three notification_ colors take 630 to 632; action_color_filter precedes
         * icon_bg_color by 'a' before 'i'.
         */
        public static final int notification_action_color_filter = 630;
        public static final int notification_icon_bg_color = 631;
        public static final int notification_material_background_media_default_color = 632;
        public static final int primary_dark_material_dark = 633;
        public static final int primary_dark_material_light = 634;
        public static final int primary_material_dark = 635;
        public static final int primary_material_light = 636;
        public static final int primary_text_default_material_dark = 637;
        public static final int primary_text_default_material_light = 638;
        public static final int primary_text_disabled_material_dark = 639;
        public static final int primary_text_disabled_material_light = 640;
        /**
         * ripple_gray_88 and ripple_gray_eb (641, 642) precede ripple_material_* because 'g'
         * precedes 'm'. 88 precedes eb because digits sort below lowercase letters.
         */
        public static final int ripple_gray_88 = 641;
        public static final int ripple_gray_eb = 642;
        public static final int ripple_material_dark = 643;
        public static final int ripple_material_light = 644;
        public static final int secondary_text_default_material_dark = 645;
        public static final int secondary_text_default_material_light = 646;
        public static final int secondary_text_disabled_material_dark = 647;
        public static final int secondary_text_disabled_material_light = 648;
        /**
         * The switch_thumb pairs take 649 to 654 as disabled, material, normal. The bare
         * switch_thumb_material pair sits between the others by 'd', 'm', 'n' order.
         */
        public static final int switch_thumb_disabled_material_dark = 649;
        public static final int switch_thumb_disabled_material_light = 650;
        public static final int switch_thumb_material_dark = 651;
        public static final int switch_thumb_material_light = 652;
        public static final int switch_thumb_normal_material_dark = 653;
        public static final int switch_thumb_normal_material_light = 654;
        public static final int tooltip_background_dark = 655;
        public static final int tooltip_background_light = 656;
        /**
         * white (657), white_30 (658) and white_F7 (659) end color, since '3' (51) sorts below 'F'
         * (70). After 659, the 699 numbers from 660 to 1358 belong to no field, and string begins
         * at 1359.
         */
        public static final int white = 657;
        public static final int white_30 = 658;
        public static final int white_F7 = 659;
    }
}
