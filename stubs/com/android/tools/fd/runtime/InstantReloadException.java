// Stand-in for the exception of the hot-swap runtime that the build tool injects.
package com.android.tools.fd.runtime;

public class InstantReloadException extends Exception {
	public InstantReloadException(String message) {
		super(message);
	}
}
