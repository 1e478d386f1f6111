/*
 * Confirm handler for the profile-update dialog. It dismisses the dialog and then finishes the
 * ProfileUpdate screen.
 */
package app.callbacks.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obmevo.doubdofficial.activity.ProfileUpdate;

public class ProfileUpdateDismissListener implements SweetAlertDialog.OnSweetClickListener {

	public final ProfileUpdate profileUpdate;

	public ProfileUpdateDismissListener(ProfileUpdate profileUpdate) {

		this.profileUpdate = profileUpdate;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {

		sweetAlertDialog.dismiss();
		profileUpdate.finish();
	}
}
