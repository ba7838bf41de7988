/*
 * Turns a list of maps into row views. Each row is inflated from one layout resource, and for each
 * index i the value under key from[i] is written as text into the child view with id to[i]. A
 * parallel list of id strings, read by position through getId, is kept beside the rows.
 */
package cc.beltetec.android.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 乘客信息适配器
 */
public class LinearLayoutAdapter extends BaseAdapter {
	private ArrayList<String> mId;
	private List<? extends Map<String, ?>> data;
	private int resource;
	private String[] from;
	private int[] to;

	private LayoutInflater mInflater;

	public LinearLayoutAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to, ArrayList<String> id) {
		super();
		this.data = data;
		this.resource = resource;
		this.data = data;
		this.from = from;
		this.to = to;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mId = id;
	}

	/**
	 * Only TextView targets receive text. Other view types, and keys that map to null, leave the
	 * inflated view as it was.
	 */
	private void bindView(View view, Map<String, ?> dataSet, String bindFrom) {
		Object dataObj = dataSet.get(bindFrom);
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			if (dataObj != null) {
				tv.setText(dataObj.toString());
			}

		}
	}

	/**
	 * Casts the row back to a map. A key with no value makes get return null, so toString throws
	 * NullPointerException.
	 */
	public String get(int position, Object key) {
		Map<String, ?> map = (Map<String, ?>) getItem(position);
		return map.get(key).toString();
	}

	public int getCount() {
		return data.size();
	}

	/**
	 * mId is indexed by the same position as data, so it needs at least as many entries as there
	 * are rows.
	 */
	public String getId(int position) {
		return mId.get(position);
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View entryView, ViewGroup parent) {

		// Binding only happens when a new view is inflated. A non-null entryView is returned
		// untouched, which is why LinearLayoutForListView always passes null.
		if (entryView == null) {
			// Inflated without a parent, so the caller sets the layout parameters afterwards.
			entryView = mInflater.inflate(resource, null);
			Map<String, ?> dataSet = data.get(position);
			for (int i = 0, len = to.length; i < len; i++) {
				final View v = entryView.findViewById(to[i]);
				bindView(v, dataSet, from[i]);
			}
			entryView.setTag(position);
		}
		return entryView;
	}
}
