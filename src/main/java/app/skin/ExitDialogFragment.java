/*
 * Dialog fragment showing the activity_exit layout with yes and no buttons: yes finishes the host
 * activity, and no dismisses only the dialog.
 */
package app.skin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.gallevel.youtuberskinsminecraft.R;

public class ExitDialogFragment extends DialogFragment {

    public Button yesButton;

    public Button noButton;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is the view returned by onCreateView, which runs before onActivityCreated, so
        // the buttons are looked up in the inflated layout.
        yesButton = getView().findViewById(R.id.btn_yes);
        noButton = getView().findViewById(R.id.btn_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ExitDialogFragment.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("LOGOUT", true);
                getActivity().finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closes only the dialog; the host activity keeps running.
                getDialog().dismiss();
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment machinery attaches the view itself.
        return inflater.inflate(R.layout.activity_exit, container, false);
    }

}
