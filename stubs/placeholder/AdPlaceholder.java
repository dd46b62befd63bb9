// Part of the ad SDK stand-ins: makes their placeholder ad views show, with a colour and a label.
package placeholder;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    public static void show(FrameLayout view, String label, int color) {
        view.setBackgroundColor(color);
        TextView text = new TextView(view.getContext());
        text.setText(label);
        text.setPadding(24, 24, 24, 24);
        view.addView(text);
    }
}
