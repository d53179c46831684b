/*
 * Runs the subclass's ejecutar work on a new background thread while a non-cancelable spinner
 * dialog covers the activity, and dismisses the dialog once that work returns.
 */
package com.mivivex.babyplay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.view.WindowManager;

public abstract class ProgressDialogThread implements Runnable {
	private Activity activity;

	public ProgressDialogThread(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The constructor shows the dialog at once, so run has to be called on the UI thread.
		final CustomProgressDialog progressDialog = new CustomProgressDialog(activity,
				activity.getString(R.string.msg_wait_loading));

		new Thread() {
			public void run() {
				ejecutar();
				progressDialog.dismiss();
			};
		}.start();
	};

	public abstract void ejecutar();

	// /////////////////////////////////////////////////////
	// Inner class

	class CustomProgressDialog extends ProgressDialog {
		private Activity activity;

		public CustomProgressDialog(Activity activity, String mensaje) {
			super(activity);
			setMessage(mensaje);
			setIndeterminate(true);
			setCancelable(false);
			this.activity = activity;
			show();

		}

		@Override
		public void show() {
			// The window is shown non-focusable, given the activity's system UI visibility, and
			// only then made focusable, so its bar visibility matches the activity's.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

			super.show();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
				getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
			}

			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}
}
