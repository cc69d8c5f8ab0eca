/*
 * Dialog that asks the user to pick a Vietnam or a global region, reports the pick through an
 * OnSelectRegion callback and then closes. onCreate sets the layout, binds the two clickable rows
 * from the window's decor view and then wires their listeners, so the rows exist before any
 * listener is set. Back presses and outside touches go through the overridden cancel, which
 * reports Vietnam, so backing out counts as a Vietnam pick.
 */
package vn.renlerio.kidsonline.parent.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.renlerio.kidsonline.parent.R;

public class DialogSelectRegion extends Dialog {

    private OnSelectRegion onSelectRegion;
    private ConstraintLayout ctlGlobal;
    private ConstraintLayout ctlVietnam;

    /**
     * Returns the dialog itself so the callback and show can be chained. A null callback is
     * allowed; clicks and cancel then just dismiss.
     */
    public DialogSelectRegion setOnSelectRegion(OnSelectRegion onSelectRegion) {
        this.onSelectRegion = onSelectRegion;
        return this;
    }

    public DialogSelectRegion(Context context) {
        super(context);
    }

    public DialogSelectRegion(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogSelectRegion(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_region);
        bindView(getWindow().getDecorView());
        initView();
    }

    /**
     * super.cancel is not called, so a cancel listener passed to the protected constructor is not
     * notified; the dialog only reports Vietnam and dismisses.
     */
    @Override
    public void cancel() {
        if (onSelectRegion != null) {
            onSelectRegion.selectedVietnam();
        }
        dismiss();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ctlGlobal.setOnClickListener(view -> {
            if (onSelectRegion != null) {
                onSelectRegion.selectedGlobal();
            }
            dismiss();
        });
        ctlVietnam.setOnClickListener(view -> {
            if (onSelectRegion != null) {
                onSelectRegion.selectedVietnam();
            }
            dismiss();
        });
    }

    private void bindView(View rootView) {
        ctlVietnam = rootView.findViewById(R.id.ctl_vietnam);
        ctlGlobal = rootView.findViewById(R.id.ctl_global);
    }

    interface OnSelectRegion {
        void selectedGlobal();

        void selectedVietnam();
    }


}
