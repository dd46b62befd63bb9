package app.res;

import com.gallevel.youtuberskinsminecraft.R;

public final class MotionStyleable {

    /** Index 0 is autoHide, index 1 wrapContent (res/values/attrs.xml). */
    public static final int[] progressHelperAttrs = R.styleable.ProgressHelper;
}
