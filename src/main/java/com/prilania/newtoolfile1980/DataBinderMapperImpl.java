/*
 * Maps this module's layout resource ids to their binding classes for the data binding library,
 * and maps binding tags and variable ids back to ids and names. A request to getDataBinder first
 * turns the resource id into a local number from 1 to 19 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks that the root view's tag is the exact "layout/<name>_0" string for that layout
 * before building the matching binding. getLayoutId runs the other way, from that tag string back
 * to the resource id through InnerLayoutIdLookup, so the two tables and the switch must list the
 * same layouts with the same strings. collectDependencies hands the framework the mappers of the
 * other modules, and the framework consults them for layouts not listed here.
 */
package com.prilania.newtoolfile1980;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.newtoolfile1980.databinding.ActivityAllFileBindingImpl;
import com.prilania.newtoolfile1980.databinding.ActivityAppManageBindingImpl;
import com.prilania.newtoolfile1980.databinding.ActivityDeviceInfoBindingImpl;
import com.prilania.newtoolfile1980.databinding.ActivityLauncherBindingImpl;
import com.prilania.newtoolfile1980.databinding.ActivityMainBindingImpl;
import com.prilania.newtoolfile1980.databinding.ActivityUserPersonalInformationDetailBindingImpl;
import com.prilania.newtoolfile1980.databinding.ActivityUserPersonalInformationListBindingImpl;
import com.prilania.newtoolfile1980.databinding.ActivityUserPersonalInformationListShareBindingImpl;
import com.prilania.newtoolfile1980.databinding.ActivityZipAndCompressBindingImpl;
import com.prilania.newtoolfile1980.databinding.ActivityZipRecordBindingImpl;
import com.prilania.newtoolfile1980.databinding.FraMain01BindingImpl;
import com.prilania.newtoolfile1980.databinding.FraMain02BindingImpl;
import com.prilania.newtoolfile1980.databinding.FraMain03BindingImpl;
import com.prilania.newtoolfile1980.databinding.FraMainMyBindingImpl;
import com.prilania.newtoolfile1980.databinding.ItemAppExportedBindingImpl;
import com.prilania.newtoolfile1980.databinding.ItemAppManageBindingImpl;
import com.prilania.newtoolfile1980.databinding.ItemFileBindingImpl;
import com.prilania.newtoolfile1980.databinding.ItemImageBindingImpl;
import com.prilania.newtoolfile1980.databinding.LayoutTitleBarBindingImpl;
import com.xwkppp.sqzao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when the class loads, so any
 * instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
     * means the layout is not one of this module's.
     */
    private static final int LAYOUT_ACTIVITYALLFILE = 1;

    private static final int LAYOUT_ACTIVITYAPPMANAGE = 2;

    private static final int LAYOUT_ACTIVITYDEVICEINFO = 3;

    private static final int LAYOUT_ACTIVITYLAUNCHER = 4;

    private static final int LAYOUT_ACTIVITYMAIN = 5;

    private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL = 6;

    private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST = 7;

    private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE = 8;

    private static final int LAYOUT_ACTIVITYZIPANDCOMPRESS = 9;

    private static final int LAYOUT_ACTIVITYZIPRECORD = 10;

    private static final int LAYOUT_FRAMAIN01 = 11;

    private static final int LAYOUT_FRAMAIN02 = 12;

    private static final int LAYOUT_FRAMAIN03 = 13;

    private static final int LAYOUT_FRAMAINMY = 14;

    private static final int LAYOUT_ITEMAPPEXPORTED = 15;

    private static final int LAYOUT_ITEMAPPMANAGE = 16;

    private static final int LAYOUT_ITEMFILE = 17;

    private static final int LAYOUT_ITEMIMAGE = 18;

    private static final int LAYOUT_LAYOUTTITLEBAR = 19;

    /**
     * Keyed by R.layout id with the local number as value; the capacity of 19 equals the number of
     * entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Each layout must be registered here and also given a case in getDataBinder; a layout
        // registered here without a case falls through the switch and yields null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_file, LAYOUT_ACTIVITYALLFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_manage, LAYOUT_ACTIVITYAPPMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_detail, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list_share, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip_and_compress, LAYOUT_ACTIVITYZIPANDCOMPRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip_record, LAYOUT_ACTIVITYZIPRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_exported, LAYOUT_ITEMAPPEXPORTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_manage, LAYOUT_ITEMAPPMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    }

    /**
     * Builds new mapper instances on every call, one per module whose layouts this module may also
     * inflate.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.library.middle.DataBinderMapperImpl());
        result.add(new com.welnovel.filetransmission1980.DataBinderMapperImpl());
        result.add(new com.viterbi.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_file gives 17, while any id from another module or an unknown
        // id gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Ids that are not ours skip the whole block and reach the null return at the end.
        if(localizedLayoutId > 0) {
            // The tag identifies which variant of the layout the view came from; each case below
            // compares it as a string.
            final Object tag = view.getTag();
            if(tag == null) {
                // With no tag no case could match, so this fails at once with a generic
                // RuntimeException rather than the per-layout message.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout; any other tag, such as one
            // from a different layout placed under this id, throws IllegalArgumentException naming
            // the layout and the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYALLFILE: {
                    // The constant string comes first in equals, so a non-String tag simply fails
                    // the match and reaches the throw below.
                    if("layout/activity_all_file_0".equals(tag)) {
                        return new ActivityAllFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_all_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAPPMANAGE: {
                    if("layout/activity_app_manage_0".equals(tag)) {
                        return new ActivityAppManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICEINFO: {
                    if("layout/activity_device_info_0".equals(tag)) {
                        return new ActivityDeviceInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCHER: {
                    if("layout/activity_launcher_0".equals(tag)) {
                        return new ActivityLauncherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL: {
                    if("layout/activity_user_personal_information_detail_0".equals(tag)) {
                        return new ActivityUserPersonalInformationDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_personal_information_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST: {
                    if("layout/activity_user_personal_information_list_0".equals(tag)) {
                        return new ActivityUserPersonalInformationListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_personal_information_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE: {
                    if("layout/activity_user_personal_information_list_share_0".equals(tag)) {
                        return new ActivityUserPersonalInformationListShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_personal_information_list_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYZIPANDCOMPRESS: {
                    if("layout/activity_zip_and_compress_0".equals(tag)) {
                        return new ActivityZipAndCompressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zip_and_compress is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYZIPRECORD: {
                    if("layout/activity_zip_record_0".equals(tag)) {
                        return new ActivityZipRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zip_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN01: {
                    if("layout/fra_main_01_0".equals(tag)) {
                        return new FraMain01BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN02: {
                    if("layout/fra_main_02_0".equals(tag)) {
                        return new FraMain02BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN03: {
                    if("layout/fra_main_03_0".equals(tag)) {
                        return new FraMain03BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINMY: {
                    if("layout/fra_main_my_0".equals(tag)) {
                        return new FraMainMyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAPPEXPORTED: {
                    if("layout/item_app_exported_0".equals(tag)) {
                        return new ItemAppExportedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_exported is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAPPMANAGE: {
                    if("layout/item_app_manage_0".equals(tag)) {
                        return new ItemAppManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILE: {
                    if("layout/item_file_0".equals(tag)) {
                        return new ItemFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMAGE: {
                    if("layout/item_image_0".equals(tag)) {
                        return new ItemImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTITLEBAR: {
                    if("layout/layout_title_bar_0".equals(tag)) {
                        return new LayoutTitleBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
                }
            }
        }
        // Returned only when the layout id is not in the lookup table, because every matched case
        // either returns a binding or throws.
        return null;
    }

    /**
     * Variant for layouts whose binding covers several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked; the other views are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this method ends in null or an exception; no layout here has a case
        // that builds a binding from several roots.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same "unknown layout" value that getDataBinder's lookup uses.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/item_file_0" gives R.layout.item_file; a tag with any other suffix,
        // such as "_1", has no entry and gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id outside 0 to 6 yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Numeric ids of the binding variables and their names; lookups are case-sensitive, so
     * "OnClickListener" at 1 and "onClickListener" at 3 are separate variables.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 7 matches the ids 0 to 6 put below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(1, "OnClickListener");
            sKeys.put(0, "_all");
            sKeys.put(2, "deviceName");
            sKeys.put(3, "onClickListener");
            sKeys.put(4, "systemVersion");
            sKeys.put(5, "titleRight");
            sKeys.put(6, "titleStr");
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder: each key must be spelled exactly like the string
     * compared there, or a view would pass one method and fail the other.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Capacity 19 matches the number of layouts registered in INTERNAL_LAYOUT_ID_LOOKUP.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            sKeys.put("layout/activity_all_file_0", R.layout.activity_all_file);
            sKeys.put("layout/activity_app_manage_0", R.layout.activity_app_manage);
            sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
            sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_user_personal_information_detail_0", R.layout.activity_user_personal_information_detail);
            sKeys.put("layout/activity_user_personal_information_list_0", R.layout.activity_user_personal_information_list);
            sKeys.put("layout/activity_user_personal_information_list_share_0", R.layout.activity_user_personal_information_list_share);
            sKeys.put("layout/activity_zip_and_compress_0", R.layout.activity_zip_and_compress);
            sKeys.put("layout/activity_zip_record_0", R.layout.activity_zip_record);
            sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
            sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
            sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
            sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
            sKeys.put("layout/item_app_exported_0", R.layout.item_app_exported);
            sKeys.put("layout/item_app_manage_0", R.layout.item_app_manage);
            sKeys.put("layout/item_file_0", R.layout.item_file);
            sKeys.put("layout/item_image_0", R.layout.item_image);
            sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
        }
    }
}
