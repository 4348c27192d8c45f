/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes for six layouts.
 * getDataBinder first turns a resource id into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then matches the root view's tag string to choose between the
 * default and v21 binding class. getLayoutId goes the other way, from tag string to resource id,
 * and convertBrIdToString turns a binding variable id into its name. collectDependencies returns
 * the base adapters mapper.
 */
package com.ellaro.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellaro.base.databinding.ActivityMainBindingImpl;
import com.ellaro.base.databinding.ActivityMainBindingV21Impl;
import com.ellaro.base.databinding.ActivityMoreBindingImpl;
import com.ellaro.base.databinding.ActivityMoreBindingV21Impl;
import com.ellaro.base.databinding.AdapterFullPreviewItemBindingImpl;
import com.ellaro.base.databinding.AdapterPreviewItemBindingImpl;
import com.ellaro.base.databinding.AdapterQuickItemBindingImpl;
import com.ellaro.base.databinding.AdapterThemeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * checks in both getDataBinder methods treat 0 as "not one of this mapper's layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMORE = 2;

  private static final int LAYOUT_ADAPTERFULLPREVIEWITEM = 3;

  private static final int LAYOUT_ADAPTERPREVIEWITEM = 4;

  private static final int LAYOUT_ADAPTERQUICKITEM = 5;

  private static final int LAYOUT_ADAPTERTHEMEITEM = 6;

  /**
   * Capacity 6 matches the six puts in the static block below, which runs once when the class
   * loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_full_preview_item, LAYOUT_ADAPTERFULLPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_preview_item, LAYOUT_ADAPTERPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_quick_item, LAYOUT_ADAPTERQUICKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_theme_item, LAYOUT_ADAPTERTHEMEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was not put above yields 0, so the switch is skipped and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a known layout reaches this point, and for it a missing tag is an error, not a reason
      // to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only exact tag strings for that layout; a tag that matches none throws
      // IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // activity_main and activity_more each have a second v21 tag, so the tag text, not the
          // layout id, decides which binding class is built.
          if ("layout-v21/activity_main_0".equals(tag)) {
            return new ActivityMainBindingV21Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          if ("layout-v21/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingV21Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFULLPREVIEWITEM: {
          if ("layout/adapter_full_preview_item_0".equals(tag)) {
            return new AdapterFullPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_full_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPREVIEWITEM: {
          if ("layout/adapter_preview_item_0".equals(tag)) {
            return new AdapterPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERQUICKITEM: {
          if ("layout/adapter_quick_item_0".equals(tag)) {
            return new AdapterQuickItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_quick_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTHEMEITEM: {
          if ("layout/adapter_theme_item_0".equals(tag)) {
            return new AdapterThemeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_theme_item is invalid. Received: " + tag);
        }
      }
    }
    // null here means the layout id is not handled by this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; for a known layout a null tag throws, and otherwise the
      // method still returns null because no case below builds a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value used for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned list holds exactly one mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 maps to "_all", stored alongside the four variable names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "assetPath");
      sKeys.put(2, "headerPath");
      sKeys.put(3, "theme");
      sKeys.put(4, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Eight tag keys map to six layout ids because both tags of activity_main, and both tags of
     * activity_more, resolve to the same resource.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_main_0", com.ellaro.base.R.layout.activity_main);
      sKeys.put("layout-v21/activity_main_0", com.ellaro.base.R.layout.activity_main);
      sKeys.put("layout/activity_more_0", com.ellaro.base.R.layout.activity_more);
      sKeys.put("layout-v21/activity_more_0", com.ellaro.base.R.layout.activity_more);
      sKeys.put("layout/adapter_full_preview_item_0", com.ellaro.base.R.layout.adapter_full_preview_item);
      sKeys.put("layout/adapter_preview_item_0", com.ellaro.base.R.layout.adapter_preview_item);
      sKeys.put("layout/adapter_quick_item_0", com.ellaro.base.R.layout.adapter_quick_item);
      sKeys.put("layout/adapter_theme_item_0", com.ellaro.base.R.layout.adapter_theme_item);
    }
  }
}
