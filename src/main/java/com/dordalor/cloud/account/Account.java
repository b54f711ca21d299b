/*
 * Immutable signed-in identity: email, server URL prefix and the token that DataManager sends with
 * each request.
 */
package com.dordalor.cloud.account;

public class Account {
	public final String email;
	public final String server;
	public final String token;

	public Account(String email, String server, String token) {
		this.email = email;
		this.server = server;
		this.token = token;
	}

	public String getEmail() {
		return email;
	}

	public String getServer() {
		return server;
	}
}
