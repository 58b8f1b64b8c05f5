/*
 * Settings shared by a rating dialog and its listeners: flags, icon, app name, button labels, a
 * rating helper and layout counts. The constructor fixes the store URL and reads the submit, later
 * and rate labels from string resources. Every other field keeps its default (false, 0, null, or 1
 * for scale, columns and rows) until assigned.
 */
package app.dialog;

import android.app.Activity;

import app.camera.DocumentScanCallback;

public final class RatingDialogState {
	public boolean enabled;
	public boolean dismissible;
	public int iconRes;
	public String appName;
	public String strSubmit;
	public final String strLater;
	public final String strRate;
	public float scale = 1.0F;
	/** Rating threshold handed to the dialog. */
	public float alpha;

	public Object dialogHost;
	public DocumentScanCallback ratingHelper;
	public Object banner;

	public Object listener;
	public String message;

    public int count;
    public int columns = 1;
    public int rows = 1;

	public final String marketUrl;

	public RatingDialogState(final Activity activity) {
		this.marketUrl = "market://details?id=" + activity.getPackageName();
		this.strSubmit = activity.getString(2131886616);
		this.strLater = activity.getString(2131886618);
        this.strRate = activity.getString(2131886619);
	}
}
