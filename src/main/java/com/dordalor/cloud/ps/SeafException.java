/*
 * Checked error holding an HTTP status, or 0 when there is none.
 */
package com.dordalor.cloud.ps;

public class SeafException extends Exception {
	public final int code;

	public SeafException(int code, String message) {
		super(message);
		this.code = code;
	}
}
