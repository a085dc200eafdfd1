package com.valtano.bubbletetris.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.DialogFragment;

import com.valtano.bubbletetris.R;

/**
 * Dialog that shows the fixed about text under a toolbar title, with no buttons.
 */
public class AboutDialog extends DialogFragment {

	/**
	 * Calls getActivity() without a null check, so it must run only while the fragment is
	 * attached.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		String titleString = getString(R.string.about);

		// Create the dialog builder

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Get the layout inflater
		LayoutInflater inflater = getActivity().getLayoutInflater();

		// Inflate and set the layout for the dialog

		final View view = inflater.inflate(R.layout.alertdialog_main_noshadow, null);


		// The layout must declare the framework Toolbar under this id; the support Toolbar would
		// fail the cast.
		Toolbar toolbar = view
				.findViewById(R.id.dialog_toolbar_noshadow);
		
		toolbar.setTitle( titleString);
		toolbar.setTitleTextColor(Color.WHITE);
		
			
		TextView popupText = view.findViewById(R.id.showrules_dialog);
		
		popupText.setText(getString(R.string.about_message));

				
		// The custom view replaces the default dialog body.
		builder.setView(view);

		// Create the AlertDialog object and return it
		return builder.create();
	}

}
