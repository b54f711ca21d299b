// Stand-in for the interface of the hot-swap runtime that the build tool injects.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
	Object _access$dispatch(String signature, Object... args);
}
