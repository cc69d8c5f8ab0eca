/*
 * Abstract BaseActivity subclass that only stores the Context passed to its constructor.
 */
package vn.renlerio.kidsonline.parent.base;

import android.content.Context;

public abstract class BaseMvpActivityImpl extends BaseActivity {
    private final Context context;

    public BaseMvpActivityImpl(Context context) {
        this.context = context;
    }
}
