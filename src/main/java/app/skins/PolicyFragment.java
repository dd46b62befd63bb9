/*
 * Displays the privacy policy page bundled in the app's assets inside a WebView, loading it once
 * the fragment's view exists.
 */
package app.skins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.gallevel.youtuberskinsminecraft.R;

public class PolicyFragment extends Fragment {
    public WebView webView;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Retains the instance across configuration changes, though the layout and WebView are
        // inflated again.
        setRetainInstance(true);

        return inflater.inflate(R.layout.fragment_policy, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.webpri);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
