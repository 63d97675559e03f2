package com.velrarex.tron_base.frame.base;

import android.content.Context;

/** What every MVP view offers its presenter. */
public interface BaseView {
    Context getIContext();
}
