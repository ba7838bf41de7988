/*
 * Single-method callback interface that takes an integer request code.
 */
package cc.beltetec.android.widget.api.manager;

public interface IOnCancelRequest {
	public void onCancelRequest(int requestCode);
}
