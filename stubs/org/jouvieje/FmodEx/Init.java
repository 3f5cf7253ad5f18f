// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx;

import org.jouvieje.FmodEx.Exceptions.InitException;

public class Init {

	/** The stand-in is plain Java: there is no native library to load. */
	public static void loadLibraries(int type) throws InitException {
	}
}
