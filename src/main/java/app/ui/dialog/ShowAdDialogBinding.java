/*
 * Data-binding class for the dialog_show_ad layout, holding a cancel button, an ok button and an
 * image view. inflate creates it through DataBindingUtil with the default component and does not
 * attach it to a parent.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galberia.fast.auto.redial.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class ShowAdDialogBinding extends ViewDataBinding {
  public final MaterialButton btnCancel;

  public final MaterialButton btnOk;

  public final ImageView dialogTitle;

  /**
   * The three view references are fixed at construction and never change afterwards.
   */
  public ShowAdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnOk, ImageView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogTitle = dialogTitle;
  }

  /**
   * With a null parent and attachToParent false, the caller decides where the root view goes.
   */
  public static ShowAdDialogBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_show_ad, null, false,
        ViewDataBinding.checkAndCastToBindingComponent(DataBindingUtil.sDefaultComponent));
  }
}
