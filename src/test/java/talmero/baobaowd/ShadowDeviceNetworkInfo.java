/*
 * Shadows NetworkInfo.getTypeName so that a network always reports a type name.
 */
package talmero.baobaowd;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's default network (mobile, connected) has no type name, which a device always gives
 * and util.NetworkStatus reads (it throws on null, so BaoBaoWDApplication.onCreate stops there):
 * a network without one is named after its type, as ConnectivityManager names it.
 */
@Implements(NetworkInfo.class)
public class ShadowDeviceNetworkInfo extends ShadowNetworkInfo {
	@RealObject
	private NetworkInfo real;

	@Implementation
	protected String getTypeName() {
		// A name set on the real object wins. When none is set, as on the default mobile network,
		// the name is the one ConnectivityManager gives for getType(), here TYPE_MOBILE's.
		String name = ReflectionHelpers.getField(real, "mTypeName");
		return name != null ? name : ConnectivityManager.getNetworkTypeName(getType());
	}
}
