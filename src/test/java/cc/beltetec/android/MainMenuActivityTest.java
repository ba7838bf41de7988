/*
 * Checks that the manifest's launcher intent opens the main menu, that its grid lists the nine
 * expected entries in order, and that tapping the third entry starts the about screen.
 */
package cc.beltetec.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@Test
	public void launcherShowsNineEntriesAndOpensAbout() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());

		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
		GridView grid = (GridView) menu.findViewById(R.id.grid_view);
		// Measuring and laying out give the grid a size; each entry's label is then read from a
		// view built straight from the adapter.
		grid.measure(0, 0);
		grid.layout(0, 0, 480, 800);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			names.add(((TextView) grid.getAdapter().getView(i, null, grid)
					.findViewById(R.id.main_menu_text)).getText().toString());
		}
		assertEquals("[余额查询, 卡卡转账, 关于我们, 订单查询, 发票查询, 用户登陆, 修改密码, 卡号挂失, 机票预定]",
				names.toString());

		// Position 2 is the third entry; the started activity is read from the menu's shadow.
		grid.performItemClick(null, 2, 2);
		assertEquals(AboutActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
