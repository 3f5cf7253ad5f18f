// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_CHANNELINDEX {
	FMOD_CHANNEL_FREE
}
