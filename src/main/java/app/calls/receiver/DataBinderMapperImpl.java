/*
 * Maps data-binding layout ids to the generated binding classes of two dialog layouts,
 * dialog_rewarded and dialog_show_ad. A layout id is first turned into a small type number through
 * layoutIdToType. The view's tag is then checked against the expected layout tag before a binding
 * is built. Layouts this class does not know return null, and collectDependencies supplies the
 * base-adapters mapper for those.
 */
package app.calls.receiver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galberia.fast.auto.redial.R;

import app.ui.dialog.RewardedDialogBindingImpl;
import app.ui.dialog.ShowAdDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for absent keys, so type numbers start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray layoutIdToType = new SparseIntArray(2);

  static {
    layoutIdToType.put(R.layout.dialog_rewarded, 1);
    layoutIdToType.put(R.layout.dialog_show_ad, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root carries no tag cannot be matched to a variant, so this is
        // treated as an error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. Any other tag on a mapped layout throws instead of falling
          // back.
          if("layout/dialog_rewarded_0".equals(tag)) {
            return new RewardedDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rewarded is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_show_ad_0".equals(tag)) {
            return new ShowAdDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_ad is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This is the multi-root form. Neither mapped layout is built here, so after the tag check
    // this always returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Data binding consults the listed mappers as well, which lets layouts from the base adapters
    // library resolve through them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
