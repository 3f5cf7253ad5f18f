// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx;

import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;
import org.jouvieje.FmodEx.Structures.FMOD_CREATESOUNDEXINFO;

public class Sound {
	/** Set by System.createSound. */
	FMOD_CREATESOUNDEXINFO info;

	public FMOD_RESULT release() {
		return FMOD_RESULT.FMOD_OK;
	}
}
