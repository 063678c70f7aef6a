/*
 * Builds a licence from args[0] (a key) and args[1] (licence text), prints it, then prints what dt
 * returns for args[0] and that licence.
 */
import com.lanmeren.license.function.Method;

import java.io.File;

public class LicenseExample {

	public static void main(String[] args) throws Exception {
		Method method = new Method();
		// The jar or class directory Method was loaded from, so the licence is bound to that
		// location.
		String jar = new File(Method.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getAbsolutePath();
		String licence = method.de(method.mds(args[0]) + method.md(jar), args[1]);
		System.out.println(licence);
		System.out.println(method.dt(args[0], licence));
	}
}
