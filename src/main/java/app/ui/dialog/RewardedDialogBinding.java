/*
 * Data-binding class for the dialog_rewarded layout, holding its cancel, ok and two donate buttons
 * and a Lottie animation view. inflate builds it through DataBindingUtil with the default binding
 * component, creating the views without attaching them to a parent.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galberia.fast.auto.redial.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class RewardedDialogBinding extends ViewDataBinding {
  public final MaterialButton btnCancel;

  public final MaterialButton btnDonate1;

  public final MaterialButton btnDonate2;

  public final MaterialButton btnOk;

  public final LottieAnimationView dialogTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its per-field observer storage from
   * it.
   */
  public RewardedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnDonate1, MaterialButton btnDonate2,
      MaterialButton btnOk, LottieAnimationView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDonate1 = btnDonate1;
    this.btnDonate2 = btnDonate2;
    this.btnOk = btnOk;
    this.dialogTitle = dialogTitle;
  }

  /**
   * The parent is null and attachToParent is false, so the caller must place the returned root
   * view, for example in a dialog.
   */
  public static RewardedDialogBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_rewarded, null, false,
        ViewDataBinding.checkAndCastToBindingComponent(DataBindingUtil.sDefaultComponent));
  }
}
