/*
 * Keeps one account in the private "account" preferences and sends its requests over HTTP.
 * getCurrentAccount rebuilds the Account from stored values on each call and returns null when no
 * token is stored. Signing out therefore only removes the token, and the email stays listed.
 * connect and call both need a signed-in account. call sends an optional body, accepts only status
 * 200 and returns the reply as text lines, and the listing, starred and password methods are built
 * on it. Passwords the server accepted are remembered in memory by this instance only.
 */
package com.dordalor.cloud.data;

import android.content.*;

import com.dordalor.cloud.account.Account;
import com.dordalor.cloud.ps.SeafException;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.stream.Collectors;

public class DataManager {
	private final SharedPreferences prefs;
	private final Set<String> passwordSet = new HashSet<>();

	public DataManager(Context context) {
		prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	public Account getCurrentAccount() {
		String token = prefs.getString("token", null);
		return token == null ? null : new Account(prefs.getString("email", null), prefs.getString("server", null), token);
	}

	public List<String> getAccountList() {
		return prefs.contains("email") ? Collections.singletonList(prefs.getString("email", null)) : Collections.emptyList();
	}

	public void signOutCurrentAccount() {
		prefs.edit().remove("token").commit();
	}

	public HttpURLConnection connect(String call, String path) throws IOException {
		Account account = getCurrentAccount();
		HttpURLConnection conn = (HttpURLConnection) new URL(account.server + call + "?" + URLEncoder.encode(path, "UTF-8")).openConnection();
		conn.setRequestProperty("Authorization", "Token " + account.token);
		return conn;
	}

	private List<String> call(String call, String path, String body) throws SeafException {
		try {
			HttpURLConnection conn = connect(call, path);
			if (body != null) {
				conn.setDoOutput(true);
				conn.getOutputStream().write(body.getBytes());
			}
			if (conn.getResponseCode() != 200) {
				throw new SeafException(conn.getResponseCode(), conn.getResponseMessage());
			}
			return new BufferedReader(new InputStreamReader(conn.getInputStream())).lines().collect(Collectors.toList());
		} catch (IOException e) {
			// Code 0 marks a failure that has no HTTP status, such as a refused connection.
			throw new SeafException(0, e.getMessage());
		}
	}

	public List<Dirent> getDirents(String repoID, String dir) throws SeafException {
		// A null repo lists the libraries; otherwise repo and dir are joined, e.g. "docs" and "/"
		// give "docs/".
		return call("/dir", repoID == null ? "" : repoID + dir, null).stream().map(Dirent::new).collect(Collectors.toList());
	}

	public List<String> getStarredFiles() throws SeafException {
		return call("/file", "starred", null);
	}

	public void setPassword(String repoID, String password) throws SeafException {
		call("/password", repoID, password);
		passwordSet.add(repoID);
	}

	public boolean isPasswordSet(String repoID) {
		return passwordSet.contains(repoID);
	}
}
