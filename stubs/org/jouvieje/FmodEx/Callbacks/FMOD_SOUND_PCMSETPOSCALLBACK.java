// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx.Callbacks;

import org.jouvieje.FmodEx.Sound;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;

public interface FMOD_SOUND_PCMSETPOSCALLBACK {
	FMOD_RESULT FMOD_SOUND_PCMSETPOSCALLBACK(Sound sound, int subsound, int position, int postype);
}
