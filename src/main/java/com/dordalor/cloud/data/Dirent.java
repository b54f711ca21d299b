package com.dordalor.cloud.data;

/** A listing line: type (d, e encrypted, f), size and name. */
public class Dirent {
	public final String name;
	public final long size;
	public final boolean dir;
	public final boolean encrypted;

	public Dirent(String line) {
		String[] fields = line.split("\t", 3);
		dir = !fields[0].equals("f");
		encrypted = fields[0].equals("e");
		size = Long.parseLong(fields[1]);
		name = fields[2];
	}

	@Override
	public String toString() {
		return name;
	}
}
