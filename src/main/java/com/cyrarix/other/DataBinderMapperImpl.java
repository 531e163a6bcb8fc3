/*
 * Turns an inflated layout's root view into the matching typed binding object for 27 layouts of
 * this module. A layout resource id is first mapped to a small internal id through a static table,
 * then the root view's string tag is checked against the tag expected for that layout before the
 * binding class is built. The calculator layout has two variants told apart only by tag. A reverse
 * table maps tags back to resource ids, a second table maps numeric ids to names, and two further
 * mappers are returned as dependencies.
 */
package com.cyrarix.other;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrarix.other.databinding.AdapterBottomItemBindingImpl;
import com.cyrarix.other.databinding.AdapterChatGptItemBindingImpl;
import com.cyrarix.other.databinding.AdapterDaoItemBindingImpl;
import com.cyrarix.other.databinding.AdapterMemberItemBindingImpl;
import com.cyrarix.other.databinding.AdapterTopItemBindingImpl;
import com.cyrarix.other.databinding.AdapterTopicItemBindingImpl;
import com.cyrarix.other.databinding.FragmentBeautifulCalendarBindingImpl;
import com.cyrarix.other.databinding.FragmentBottomBindingImpl;
import com.cyrarix.other.databinding.FragmentCalculatorBindingImpl;
import com.cyrarix.other.databinding.FragmentCalculatorBindingLandImpl;
import com.cyrarix.other.databinding.FragmentChatGptBindingImpl;
import com.cyrarix.other.databinding.FragmentDatabindingBindingImpl;
import com.cyrarix.other.databinding.FragmentDiscordBindingImpl;
import com.cyrarix.other.databinding.FragmentEdittextDatabindingBindingImpl;
import com.cyrarix.other.databinding.FragmentMutliListDatabindingBindingImpl;
import com.cyrarix.other.databinding.FragmentStockSimulateBindingImpl;
import com.cyrarix.other.databinding.FragmentTopBindingImpl;
import com.cyrarix.other.databinding.FragmentWechatBindingImpl;
import com.cyrarix.other.databinding.OtherAdapterDatabindingBindingImpl;
import com.cyrarix.other.databinding.OtherBannerItemBindingImpl;
import com.cyrarix.other.databinding.OtherGridAdapterItemBindingImpl;
import com.cyrarix.other.databinding.OtherProviderBannerItemBindingImpl;
import com.cyrarix.other.databinding.OtherProviderDividerItemBindingImpl;
import com.cyrarix.other.databinding.OtherProviderGridItemBindingImpl;
import com.cyrarix.other.databinding.OtherProviderListItemBindingImpl;
import com.cyrarix.other.databinding.WidgetChatListBindingImpl;
import com.cyrarix.other.databinding.WidgetDaoTopicListBindingImpl;
import com.cyrarix.other.databinding.WidgetMemberListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static lookup tables and no per-instance state, so any instance gives the same
 * answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 27 and serve only as switch labels below. They must stay
   * above 0, because the lookup table returns 0 for a resource id it does not hold and 0 is read
   * as "not handled here".
   */
  private static final int LAYOUT_ADAPTERBOTTOMITEM = 1;

  private static final int LAYOUT_ADAPTERCHATGPTITEM = 2;

  private static final int LAYOUT_ADAPTERDAOITEM = 3;

  private static final int LAYOUT_ADAPTERMEMBERITEM = 4;

  private static final int LAYOUT_ADAPTERTOPITEM = 5;

  private static final int LAYOUT_ADAPTERTOPICITEM = 6;

  private static final int LAYOUT_FRAGMENTBEAUTIFULCALENDAR = 7;

  private static final int LAYOUT_FRAGMENTBOTTOM = 8;

  private static final int LAYOUT_FRAGMENTCALCULATOR = 9;

  private static final int LAYOUT_FRAGMENTCHATGPT = 10;

  private static final int LAYOUT_FRAGMENTDATABINDING = 11;

  private static final int LAYOUT_FRAGMENTDISCORD = 12;

  private static final int LAYOUT_FRAGMENTEDITTEXTDATABINDING = 13;

  private static final int LAYOUT_FRAGMENTMUTLILISTDATABINDING = 14;

  private static final int LAYOUT_FRAGMENTSTOCKSIMULATE = 15;

  private static final int LAYOUT_FRAGMENTTOP = 16;

  private static final int LAYOUT_FRAGMENTWECHAT = 17;

  private static final int LAYOUT_OTHERADAPTERDATABINDING = 18;

  private static final int LAYOUT_OTHERBANNERITEM = 19;

  private static final int LAYOUT_OTHERGRIDADAPTERITEM = 20;

  private static final int LAYOUT_OTHERPROVIDERBANNERITEM = 21;

  private static final int LAYOUT_OTHERPROVIDERDIVIDERITEM = 22;

  private static final int LAYOUT_OTHERPROVIDERGRIDITEM = 23;

  private static final int LAYOUT_OTHERPROVIDERLISTITEM = 24;

  private static final int LAYOUT_WIDGETCHATLIST = 25;

  private static final int LAYOUT_WIDGETDAOTOPICLIST = 26;

  private static final int LAYOUT_WIDGETMEMBERLIST = 27;

  /**
   * Maps each R.layout resource id to one of the internal ids above, sized for the 27 entries put
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each layout appears exactly once here. Adding a layout means a new internal id, an entry
    // here, a case in getDataBinder, and its tag in InnerLayoutIdLookup, or it will resolve to
    // null or fail the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bottom_item, LAYOUT_ADAPTERBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_gpt_item, LAYOUT_ADAPTERCHATGPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dao_item, LAYOUT_ADAPTERDAOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_member_item, LAYOUT_ADAPTERMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_top_item, LAYOUT_ADAPTERTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_topic_item, LAYOUT_ADAPTERTOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beautiful_calendar, LAYOUT_FRAGMENTBEAUTIFULCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom, LAYOUT_FRAGMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calculator, LAYOUT_FRAGMENTCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_gpt, LAYOUT_FRAGMENTCHATGPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_databinding, LAYOUT_FRAGMENTDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discord, LAYOUT_FRAGMENTDISCORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edittext_databinding, LAYOUT_FRAGMENTEDITTEXTDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mutli_list_databinding, LAYOUT_FRAGMENTMUTLILISTDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_simulate, LAYOUT_FRAGMENTSTOCKSIMULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top, LAYOUT_FRAGMENTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat, LAYOUT_FRAGMENTWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_adapter_databinding, LAYOUT_OTHERADAPTERDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_banner_item, LAYOUT_OTHERBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_grid_adapter_item, LAYOUT_OTHERGRIDADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_provider_banner_item, LAYOUT_OTHERPROVIDERBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_provider_divider_item, LAYOUT_OTHERPROVIDERDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_provider_grid_item, LAYOUT_OTHERPROVIDERGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_provider_list_item, LAYOUT_OTHERPROVIDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_chat_list, LAYOUT_WIDGETCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dao_topic_list, LAYOUT_WIDGETDAOTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_member_list, LAYOUT_WIDGETMEMBERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so a layout id from another module skips the
    // whole block and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here, so views of unrelated
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so this is
      // treated as an error, not as a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERBOTTOMITEM: {
          // Comparing from the string constant means a tag of any non-String type simply fails
          // equals and falls through to the exception below, without a ClassCastException.
          if("layout/adapter_bottom_item_0".equals(tag)) {
            return new AdapterBottomItemBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names no variant, e.g. a tag from a
          // different layout; the received tag is put in the message.
          throw new IllegalArgumentException("The tag for adapter_bottom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATGPTITEM: {
          if("layout/adapter_chat_gpt_item_0".equals(tag)) {
            return new AdapterChatGptItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_gpt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDAOITEM: {
          if("layout/adapter_dao_item_0".equals(tag)) {
            return new AdapterDaoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dao_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEMBERITEM: {
          if("layout/adapter_member_item_0".equals(tag)) {
            return new AdapterMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPITEM: {
          if("layout/adapter_top_item_0".equals(tag)) {
            return new AdapterTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPICITEM: {
          if("layout/adapter_topic_item_0".equals(tag)) {
            return new AdapterTopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEAUTIFULCALENDAR: {
          if("layout/fragment_beautiful_calendar_0".equals(tag)) {
            return new FragmentBeautifulCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beautiful_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOM: {
          if("layout/fragment_bottom_0".equals(tag)) {
            return new FragmentBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALCULATOR: {
          // The calculator is the one layout with two variants: for R.layout.fragment_calculator,
          // tag "layout/fragment_calculator_0" gives FragmentCalculatorBindingImpl and tag
          // "layout-land/fragment_calculator_0" gives FragmentCalculatorBindingLandImpl.
          if("layout/fragment_calculator_0".equals(tag)) {
            return new FragmentCalculatorBindingImpl(component, view);
          }
          if("layout-land/fragment_calculator_0".equals(tag)) {
            return new FragmentCalculatorBindingLandImpl(component, view);
          }
          // Only after both calculator tags fail does this throw, so the order of the two checks
          // does not change the result.
          throw new IllegalArgumentException("The tag for fragment_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATGPT: {
          if("layout/fragment_chat_gpt_0".equals(tag)) {
            return new FragmentChatGptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_gpt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATABINDING: {
          if("layout/fragment_databinding_0".equals(tag)) {
            return new FragmentDatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCORD: {
          if("layout/fragment_discord_0".equals(tag)) {
            return new FragmentDiscordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discord is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITTEXTDATABINDING: {
          if("layout/fragment_edittext_databinding_0".equals(tag)) {
            return new FragmentEdittextDatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edittext_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUTLILISTDATABINDING: {
          if("layout/fragment_mutli_list_databinding_0".equals(tag)) {
            return new FragmentMutliListDatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mutli_list_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKSIMULATE: {
          if("layout/fragment_stock_simulate_0".equals(tag)) {
            return new FragmentStockSimulateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_simulate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOP: {
          if("layout/fragment_top_0".equals(tag)) {
            return new FragmentTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWECHAT: {
          if("layout/fragment_wechat_0".equals(tag)) {
            return new FragmentWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERADAPTERDATABINDING: {
          if("layout/other_adapter_databinding_0".equals(tag)) {
            return new OtherAdapterDatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_adapter_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERBANNERITEM: {
          if("layout/other_banner_item_0".equals(tag)) {
            return new OtherBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERGRIDADAPTERITEM: {
          if("layout/other_grid_adapter_item_0".equals(tag)) {
            return new OtherGridAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_grid_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERPROVIDERBANNERITEM: {
          if("layout/other_provider_banner_item_0".equals(tag)) {
            return new OtherProviderBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_provider_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERPROVIDERDIVIDERITEM: {
          if("layout/other_provider_divider_item_0".equals(tag)) {
            return new OtherProviderDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_provider_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERPROVIDERGRIDITEM: {
          if("layout/other_provider_grid_item_0".equals(tag)) {
            return new OtherProviderGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_provider_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERPROVIDERLISTITEM: {
          if("layout/other_provider_list_item_0".equals(tag)) {
            return new OtherProviderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_provider_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCHATLIST: {
          if("layout/widget_chat_list_0".equals(tag)) {
            return new WidgetChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDAOTOPICLIST: {
          if("layout/widget_dao_topic_list_0".equals(tag)) {
            return new WidgetDaoTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dao_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETMEMBERLIST: {
          if("layout/widget_member_list_0".equals(tag)) {
            return new WidgetMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_member_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // An absent or empty array returns null before any lookup, so view[0] below is always in
    // range.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only view[0] is examined; the tags of the other views are not read here.
      final Object tag = view[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view lacks a tag throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any known layout id with a tagged first view the method
      // goes on to return null.
      switch(localizedLayoutId) {
      }
    }
    // Unknown layout ids and every known one that passes the tag check both end here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but it is turned away up front so the result for null is 0
    // in all cases.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyrarix.module_plugin_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so its table is filled by the class's static initializer on the first read of
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the three id-to-name pairs put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds 28 entries for 27 layouts, because the calculator layout has two tags that map to the
     * same resource id; the class is initialized on first use of getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key is the exact tag string that getDataBinder compares against, so a tag changed on
      // one side and not the other makes the two methods disagree.
      sKeys.put("layout/adapter_bottom_item_0", com.cyrarix.other.R.layout.adapter_bottom_item);
      sKeys.put("layout/adapter_chat_gpt_item_0", com.cyrarix.other.R.layout.adapter_chat_gpt_item);
      sKeys.put("layout/adapter_dao_item_0", com.cyrarix.other.R.layout.adapter_dao_item);
      sKeys.put("layout/adapter_member_item_0", com.cyrarix.other.R.layout.adapter_member_item);
      sKeys.put("layout/adapter_top_item_0", com.cyrarix.other.R.layout.adapter_top_item);
      sKeys.put("layout/adapter_topic_item_0", com.cyrarix.other.R.layout.adapter_topic_item);
      sKeys.put("layout/fragment_beautiful_calendar_0", com.cyrarix.other.R.layout.fragment_beautiful_calendar);
      sKeys.put("layout/fragment_bottom_0", com.cyrarix.other.R.layout.fragment_bottom);
      sKeys.put("layout/fragment_calculator_0", com.cyrarix.other.R.layout.fragment_calculator);
      // Second key for the same resource id as the previous line, so both calculator tags give
      // R.layout.fragment_calculator from getLayoutId.
      sKeys.put("layout-land/fragment_calculator_0", com.cyrarix.other.R.layout.fragment_calculator);
      sKeys.put("layout/fragment_chat_gpt_0", com.cyrarix.other.R.layout.fragment_chat_gpt);
      sKeys.put("layout/fragment_databinding_0", com.cyrarix.other.R.layout.fragment_databinding);
      sKeys.put("layout/fragment_discord_0", com.cyrarix.other.R.layout.fragment_discord);
      sKeys.put("layout/fragment_edittext_databinding_0", com.cyrarix.other.R.layout.fragment_edittext_databinding);
      sKeys.put("layout/fragment_mutli_list_databinding_0", com.cyrarix.other.R.layout.fragment_mutli_list_databinding);
      sKeys.put("layout/fragment_stock_simulate_0", com.cyrarix.other.R.layout.fragment_stock_simulate);
      sKeys.put("layout/fragment_top_0", com.cyrarix.other.R.layout.fragment_top);
      sKeys.put("layout/fragment_wechat_0", com.cyrarix.other.R.layout.fragment_wechat);
      sKeys.put("layout/other_adapter_databinding_0", com.cyrarix.other.R.layout.other_adapter_databinding);
      sKeys.put("layout/other_banner_item_0", com.cyrarix.other.R.layout.other_banner_item);
      sKeys.put("layout/other_grid_adapter_item_0", com.cyrarix.other.R.layout.other_grid_adapter_item);
      sKeys.put("layout/other_provider_banner_item_0", com.cyrarix.other.R.layout.other_provider_banner_item);
      sKeys.put("layout/other_provider_divider_item_0", com.cyrarix.other.R.layout.other_provider_divider_item);
      sKeys.put("layout/other_provider_grid_item_0", com.cyrarix.other.R.layout.other_provider_grid_item);
      sKeys.put("layout/other_provider_list_item_0", com.cyrarix.other.R.layout.other_provider_list_item);
      sKeys.put("layout/widget_chat_list_0", com.cyrarix.other.R.layout.widget_chat_list);
      sKeys.put("layout/widget_dao_topic_list_0", com.cyrarix.other.R.layout.widget_dao_topic_list);
      sKeys.put("layout/widget_member_list_0", com.cyrarix.other.R.layout.widget_member_list);
    }
  }
}
