/*
 * Butter Knife view binding for WelcomeActivity: the constructor finds three views by id in a
 * source view, failing if any is absent or of another type, and stores them on the activity's
 * fields; unbind() later nulls those fields. The one-argument form uses the activity window's
 * decor view as the source.
 */
package com.velrarex.wallet.business.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.sloganTextView = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'sloganTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind() call fail with the exception
        // above instead of running twice.
        this.target = null;

        target.iv = null;
        target.simpleDraweeView = null;
        target.sloganTextView = null;
    }
}
