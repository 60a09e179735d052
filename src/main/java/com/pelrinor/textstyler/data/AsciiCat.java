package com.pelrinor.textstyler.data;

import java.util.ArrayList;

/**
 * An ASCII art category with the patterns DBHelper read for it.
 */
public class AsciiCat {
	int id;
	String name;
	ArrayList<AsciiCode> codes;

	public AsciiCat(int id, String name, ArrayList<AsciiCode> codes) {
		this.id = id;
		this.name = name;
		this.codes = codes;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
