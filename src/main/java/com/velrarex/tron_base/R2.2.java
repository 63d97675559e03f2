package com.velrarex.tron_base;

/**
 * Holds only int constants grouped into nested classes. Nothing here is created or changed at run
 * time, so the class has no constructor or state.
 */
public final class R2 {

    /**
     * The values in this group run from 2982 to 2999, one per line, which makes 18 entries. The
     * range does not overlap the style group, so a number here never equals a style number.
     */
    public static final class styleable {
        /**
         * Each line is one greater than the line before. The numbers stay unique only while that
         * step of one holds and the range stays clear of 1540 to 1797.
         */
        public static final int Transition_transitionDisable = 2982;
        public static final int Transition_transitionFlags = 2983;
        public static final int Variant_constraints = 2984;
        public static final int Variant_region_heightLessThan = 2985;
        public static final int Variant_region_heightMoreThan = 2986;
        public static final int Variant_region_widthLessThan = 2987;
        public static final int Variant_region_widthMoreThan = 2988;
        /**
         * Names here are not in strict character order. ViewBackgroundHelper and ViewStubCompat
         * come after View_theme, even though an upper-case letter sorts before an underscore. Do
         * not rely on position to find or place an entry in this group.
         */
        public static final int View_android_focusable = 2989;
        public static final int View_android_theme = 2990;
        public static final int View_paddingEnd = 2991;
        public static final int View_paddingStart = 2992;
        public static final int View_theme = 2993;
        public static final int ViewBackgroundHelper_android_background = 2994;
        public static final int ViewBackgroundHelper_backgroundTint = 2995;
        public static final int ViewBackgroundHelper_backgroundTintMode = 2996;
        public static final int ViewStubCompat_android_id = 2997;
        public static final int ViewStubCompat_android_inflatedId = 2998;
        /**
         * This is the last number in the group, 2999. An entry added after it would take 3000 to
         * keep the step of one and stay outside the style range.
         */
        public static final int ViewStubCompat_android_layout = 2999;
    }

    /**
     * The values in this group run from 1540 to 1797, one per line. That is 1797 - 1540 + 1 = 258
     * entries, matching the number of fields.
     */
    public static final class style {
        /**
         * Names in this group sort by character code, so an underscore comes after every letter
         * and digit. For example, Base_DialogWindowTitleBackground_AppCompat (1551) comes before
         * Base_DialogWindowTitle_AppCompat (1552), because B sorts before an underscore.
         */
        public static final int AlertDialog_AppCompat = 1540;
        public static final int AlertDialog_AppCompat_Light = 1541;
        public static final int Animation_AppCompat_Dialog = 1542;
        public static final int Animation_AppCompat_DropDownUp = 1543;
        public static final int Animation_AppCompat_Tooltip = 1544;
        public static final int AppTheme = 1545;
        public static final int Base_AlertDialog_AppCompat = 1546;
        public static final int Base_AlertDialog_AppCompat_Light = 1547;
        public static final int Base_Animation_AppCompat_Dialog = 1548;
        public static final int Base_Animation_AppCompat_DropDownUp = 1549;
        public static final int Base_Animation_AppCompat_Tooltip = 1550;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1551;
        public static final int Base_DialogWindowTitle_AppCompat = 1552;
        public static final int Base_TextAppearance_AppCompat = 1553;
        public static final int Base_TextAppearance_AppCompat_Body1 = 1554;
        public static final int Base_TextAppearance_AppCompat_Body2 = 1555;
        public static final int Base_TextAppearance_AppCompat_Button = 1556;
        public static final int Base_TextAppearance_AppCompat_Caption = 1557;
        public static final int Base_TextAppearance_AppCompat_Display1 = 1558;
        public static final int Base_TextAppearance_AppCompat_Display2 = 1559;
        public static final int Base_TextAppearance_AppCompat_Display3 = 1560;
        public static final int Base_TextAppearance_AppCompat_Display4 = 1561;
        public static final int Base_TextAppearance_AppCompat_Headline = 1562;
        public static final int Base_TextAppearance_AppCompat_Inverse = 1563;
        public static final int Base_TextAppearance_AppCompat_Large = 1564;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1565;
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
         * Same ordering rule: Base_ThemeOverlay_* (1601 to 1607) comes before Base_Theme_AppCompat
         * (1608), because O sorts before an underscore.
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
         * Digits sort by character, not by numeric value. So Base_V7_* (1636 onward) follows
         * Base_V28_* (1634, 1635), because the character 7 sorts after the character 2.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1636;
        public static final int Base_V7_Theme_AppCompat = 1637;
        public static final int Base_V7_Theme_AppCompat_Dialog = 1638;
        public static final int Base_V7_Theme_AppCompat_Light = 1639;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1640;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1641;
        public static final int Base_V7_Widget_AppCompat_EditText = 1642;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 1643;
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
        public static final int Base_Widget_AppCompat_Button = 1655;
        /**
         * Base_Widget_AppCompat_ButtonBar (1656) comes before
         * Base_Widget_AppCompat_Button_Borderless (1658). After the shared Button prefix, B sorts
         * before an underscore.
         */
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
         * Platform_* entries (1702 to 1711) start right after the last Base_* entry (1701). There
         * is no gap between the name groups.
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
         * RtlOverlay_* (1712 to 1726) and RtlUnderlay_* (1727, 1728) are kept apart by the O/U
         * ordering, not by any grouping in the code.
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
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1723;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1724;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1725;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1726;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 1727;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1728;
        /**
         * TextAppearance_* entries run from 1729 to 1797. That is 69 values at the top of the
         * style range.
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
         * This is the last number in the group, 1797. Adding an entry would shift later values or
         * need a number past 1797. Any number chosen must stay below 2982 so the two ranges never
         * overlap.
         */
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1797;
    }
}
