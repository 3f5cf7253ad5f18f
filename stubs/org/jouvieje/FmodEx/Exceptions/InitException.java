// Stand-in for FMOD Ex (NativeFmodEx binding), which these machines lack: see the README.
package org.jouvieje.FmodEx.Exceptions;

public class InitException extends Exception {
	private static final long serialVersionUID = 1L;
}
