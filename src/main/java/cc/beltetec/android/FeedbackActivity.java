/*
 * Shows a static layout on creation and adds nothing of its own to the saved instance state,
 * passing straight to the superclass.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.os.Bundle;

public class FeedbackActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t2);
    }
    
   
    @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
