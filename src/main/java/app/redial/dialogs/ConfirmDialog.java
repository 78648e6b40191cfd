/*
 * Full-width, non-cancellable dialog with Cancel and OK buttons from the ShowAdDialogBinding
 * layout. Cancel closes it; OK hands off to the RewardedAdShowListener stored in listener, which
 * shows through its helper.
 */
package app.redial.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galberia.fast.auto.redial.R;

import ads.helper.RewardedAdShowListener;
import app.ui.dialog.ShowAdDialogBinding;

public class ConfirmDialog extends Dialog implements View.OnClickListener{

    public ShowAdDialogBinding binding;
    /**
     * Must be a RewardedAdShowListener when OK is tapped, since onClick casts it; while it is
     * null, OK does nothing.
     */
    public Listener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public interface Listener{

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_cancel){
            dismiss();
        }else if (id ==  R.id.btn_ok){
            if(listener != null){
                RewardedAdShowListener listener = (RewardedAdShowListener) this.listener;
                listener.confirmDialog.dismiss();
                // OK dismisses the listener's confirmDialog and shows through its helper; this dialog
                // is not dismissed here.
                listener.helper.show(listener.activity,listener.callback);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShowAdDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // The width matches the parent and the height wraps the content, set after setContentView
        // when a window exists.
        if (getWindow() != null)
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches are ignored.
        setCancelable(false);
        // Both buttons share onClick, which branches on the view id.
        binding.btnCancel.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
    }
}
