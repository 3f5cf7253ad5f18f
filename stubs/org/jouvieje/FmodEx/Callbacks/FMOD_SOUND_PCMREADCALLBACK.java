// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx.Callbacks;

import java.nio.ByteBuffer;

import org.jouvieje.FmodEx.Sound;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;

/**
 * Fills data (datalen bytes) with the next block of a user-created sound.
 */
public interface FMOD_SOUND_PCMREADCALLBACK {
	FMOD_RESULT FMOD_SOUND_PCMREADCALLBACK(Sound sound, ByteBuffer data, int datalen);
}
