/*
 * Maps this module's four layouts to their binding classes for the data binding runtime.
 * getDataBinder turns a layout resource id into a local constant, checks the view's layout tag and
 * builds the matching binding. getLayoutId works the other way, from tag to resource id. Unknown
 * layouts give null or 0, and collectDependencies adds the base adapters mapper so those cases can
 * be answered elsewhere.
 */
package com.library.middle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.middle.databinding.LibLayoutBottomBindingImpl;
import com.library.middle.databinding.PopupFileEditBindingImpl;
import com.library.middle.databinding.PopupFileInfoBindingImpl;
import com.library.middle.databinding.PopupFileRenameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the binding class for each of this module's layouts: the bottom bar and the three file
 * popups. Layouts it does not know are left to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has
     * to mean that the layout is not handled here.
     */
    private static final int LAYOUT_LIBLAYOUTBOTTOM = 1;

    private static final int LAYOUT_POPUPFILEEDIT = 2;

    private static final int LAYOUT_POPUPFILEINFO = 3;

    private static final int LAYOUT_POPUPFILERENAME = 4;

    /**
     * Keyed by layout resource id and filled once in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_layout_bottom, LAYOUT_LIBLAYOUTBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_file_edit, LAYOUT_POPUPFILEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_file_info, LAYOUT_POPUPFILEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_file_rename, LAYOUT_POPUPFILERENAME);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module is absent here, so it gives 0 and falls through to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The inflated root carries a tag such as layout/popup_file_edit_0; without one there
            // is nothing to check the layout against.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LIBLAYOUTBOTTOM: {
                    // Only the tag with the _0 suffix is accepted; any other tag, such as one for
                    // a different layout, throws.
                    if ("layout/lib_layout_bottom_0".equals(tag)) {
                        return new LibLayoutBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_layout_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPFILEEDIT: {
                    if ("layout/popup_file_edit_0".equals(tag)) {
                        return new PopupFileEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_file_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPFILEINFO: {
                    if ("layout/popup_file_info_0".equals(tag)) {
                        return new PopupFileInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_file_info is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPFILERENAME: {
                    if ("layout/popup_file_rename_0".equals(tag)) {
                        return new PopupFileRenameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_file_rename is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the runtime that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one that is not in the map, maps to 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for an id that is not in InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is the single dependency; the runtime asks it about layouts
        // this mapper does not know.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Id 0 is the catch-all entry named _all; onClickListener is the only bindable
            // variable listed.
            sKeys.put(0, "_all");
            sKeys.put(app.core.BindingId.onClickListener, "onClickListener");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Maps each layout tag string to its layout resource id, for getLayoutId.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/lib_layout_bottom_0", R.layout.lib_layout_bottom);
            sKeys.put("layout/popup_file_edit_0", R.layout.popup_file_edit);
            sKeys.put("layout/popup_file_info_0", R.layout.popup_file_info);
            sKeys.put("layout/popup_file_rename_0", R.layout.popup_file_rename);
        }
    }
}
