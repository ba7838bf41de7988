/*
 * Single-method callback interface receiving two integer codes and an arbitrary payload object.
 */
package cc.beltetec.android.widget.api.network;

public interface ICallBack {

	public void onDownloadCallback(int type, int result, Object obj);
}
