/*
 * Maps a layout resource id plus the root view's tag to a binding object, and answers the reverse
 * lookups from tag to layout id and from variable id to name. getDataBinder first turns the
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then demands a tag
 * and checks that the tag names the same layout before it constructs the binding, so a mismatch
 * throws instead of returning null. The two nested lookup classes are static tables, filled once
 * in static initialisers and read by getLayoutId and convertBrIdToString. collectDependencies
 * returns one further mapper from the data binding base adapters library.
 */
package com.cyrarix.phoneinfo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyrarix.phoneinfo.databinding.ActivityDetailBindingImpl;
import com.cyrarix.phoneinfo.databinding.ActivityMainAllListBindingImpl;
import com.cyrarix.phoneinfo.databinding.ActivitySearchBindingImpl;
import com.cyrarix.phoneinfo.databinding.ActivitySettingsBindingImpl;
import com.cyrarix.phoneinfo.databinding.AdapterMainListItemBindingImpl;
import com.cyrarix.phoneinfo.databinding.CommonPrivacyalertBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a layout resource id plus the root view's tag into the generated binding class for a
 * layout of the app. Layouts not listed here get no binding from this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the id is not one of the layouts listed here.
   */
  private static final int LAYOUT_ACTIVITYDETAIL = 1;

  private static final int LAYOUT_ACTIVITYMAINALLLIST = 2;

  private static final int LAYOUT_ACTIVITYSEARCH = 3;

  private static final int LAYOUT_ACTIVITYSETTINGS = 4;

  private static final int LAYOUT_ADAPTERMAINLISTITEM = 5;

  private static final int LAYOUT_COMMONPRIVACYALERT = 6;

  /**
   * Keyed by R.layout id and valued by the local constants above; it is sized for its six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrarix.phoneinfo.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrarix.phoneinfo.R.layout.activity_main_all_list, LAYOUT_ACTIVITYMAINALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrarix.phoneinfo.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrarix.phoneinfo.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrarix.phoneinfo.R.layout.adapter_main_list_item, LAYOUT_ADAPTERMAINLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrarix.phoneinfo.R.layout.common_privacyalert, LAYOUT_COMMONPRIVACYALERT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id that was not put in the static block yields 0, skips the switch and ends
    // in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a bound layout carries a tag of the form layout/<name>_0; a missing tag throws
      // rather than counting as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAIL: {
          // The tag must match exactly; any other tag on a listed layout reaches the throw below.
          if("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINALLLIST: {
          if("layout/activity_main_all_list_0".equals(tag)) {
            return new ActivityMainAllListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_all_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMAINLISTITEM: {
          if("layout/adapter_main_list_item_0".equals(tag)) {
            return new AdapterMainListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_main_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPRIVACYALERT: {
          if("layout/common_privacyalert_0".equals(tag)) {
            return new CommonPrivacyalertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_privacyalert is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the lookup, since every case of the switch either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Covers layouts given as several root views; only the first view's tag is checked.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so after the tag check this method returns null for every
      // layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value that an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_search_0" yields R.layout.activity_search; these tag strings
    // are the same ones getDataBinder compares against.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 4, which is what SparseArray.get gives for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 is "_all"; ids 1 to 4 are the variable names in alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "model");
      sKeys.put(3, "searchKey");
      sKeys.put(4, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag check in getDataBinder: it maps a tag string to the layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_detail_0", com.cyrarix.phoneinfo.R.layout.activity_detail);
      sKeys.put("layout/activity_main_all_list_0", com.cyrarix.phoneinfo.R.layout.activity_main_all_list);
      sKeys.put("layout/activity_search_0", com.cyrarix.phoneinfo.R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", com.cyrarix.phoneinfo.R.layout.activity_settings);
      sKeys.put("layout/adapter_main_list_item_0", com.cyrarix.phoneinfo.R.layout.adapter_main_list_item);
      sKeys.put("layout/common_privacyalert_0", com.cyrarix.phoneinfo.R.layout.common_privacyalert);
    }
  }
}
