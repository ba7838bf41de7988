/*
 * Public-field holder for one city record; toString lists every field except mSpell.
 */
package cc.beltetec.android.widget.api.BD;

public class City {
	public String mCode;
	public String mFirstLetter;
	public String mCityId;
	public String mName;
	public int mRank;
	public String mShortSpell;
	public String mSpell;
	
	@Override
	public String toString() {
		return "City [mCityId=" + mCityId + ", mCode=" + mCode + ", mName="
				+ mName + ", mRank=" + mRank + ", mShortSpell=" + mShortSpell
				+ ", mFirstLetter=" + mFirstLetter + "]";
	}
	
}
