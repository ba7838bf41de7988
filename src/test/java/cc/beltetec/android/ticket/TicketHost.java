package cc.beltetec.android.ticket;

import android.content.Intent;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Opens the ticket module. Robolectric 4.18.1 on SDK 35 cannot start an ActivityGroup's child
 * while the SDK-sandbox activity flag is on (its package manager lacks getSdkSandboxPackageName),
 * so the flag is turned off first, as on a device without the SDK sandbox.
 */
public final class TicketHost {

	public static TicketMainActivity open() {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		return Robolectric.buildActivity(TicketMainActivity.class, new Intent()).setup().get();
	}
}
