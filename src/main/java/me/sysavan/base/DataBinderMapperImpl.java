/*
 * Maps layout resource ids and root-view tags to the binding classes of four layouts. A layout id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 4.
 * getDataBinder then checks the view's tag against that layout's "layout/..._0" string before it
 * constructs the matching Impl class. getLayoutId goes the other way, from tag to R2 layout id,
 * through InnerLayoutIdLookup, and collectDependencies returns the androidx base adapters mapper
 * as the single dependency.
 */
package me.sysavan.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.sysavan.base.databinding.FragmentListBindingImpl;
import me.sysavan.base.databinding.FragmentListSimpleBindingImpl;
import me.sysavan.base.databinding.RecyclerItemSingleLineBindingImpl;
import me.sysavan.base.databinding.RecyclerItemTwoLineBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FRAGMENTLIST = 1;

  public static final int LAYOUT_FRAGMENTLISTSIMPLE = 2;

  public static final int LAYOUT_RECYCLERITEMSINGLELINE = 3;

  public static final int LAYOUT_RECYCLERITEMTWOLINE = 4;

  /**
   * Keys are R2 layout ids and values are the local constants. SparseIntArray.get returns 0 for a
   * missing key, and the constants start at 1, so 0 always means the layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R2.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R2.layout.fragment_list_simple, LAYOUT_FRAGMENTLISTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R2.layout.recycler_item_single_line, LAYOUT_RECYCLERITEMSINGLELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R2.layout.recycler_item_two_line, LAYOUT_RECYCLERITEMTWOLINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unmapped layoutId skips the switch and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root has no tag fails at once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLIST: {
          // Only the exact tag passes. For example, layoutId R2.layout.fragment_list maps to 1,
          // and a view tagged "layout/fragment_list_0" yields a FragmentListBindingImpl, while any
          // other tag throws IllegalArgumentException.
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTSIMPLE: {
          if ("layout/fragment_list_simple_0".equals(tag)) {
            return new FragmentListSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMSINGLELINE: {
          if ("layout/recycler_item_single_line_0".equals(tag)) {
            return new RecyclerItemSingleLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_single_line is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMTWOLINE: {
          if ("layout/recycler_item_two_line_0".equals(tag)) {
            return new RecyclerItemTwoLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_two_line is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a mapped layout only the first view's tag is checked, and only for null. No binding is
      // constructed, so this overload either throws or returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map and is reported as 0, the same value returned for a
    // null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, and values are the R2
   * layout ids used in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must be kept in step when a
   * layout is added.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_list_0", R2.layout.fragment_list);
      sKeys.put("layout/fragment_list_simple_0", R2.layout.fragment_list_simple);
      sKeys.put("layout/recycler_item_single_line_0", R2.layout.recycler_item_single_line);
      sKeys.put("layout/recycler_item_two_line_0", R2.layout.recycler_item_two_line);
    }
  }
}
