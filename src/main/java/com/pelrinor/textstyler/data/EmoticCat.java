/*
 * Carries the category id that DBHelper lookups take and the name the category list shows.
 */
package com.pelrinor.textstyler.data;

/**
 * An emoticon category.
 */
public class EmoticCat {
	int id;
	String name;

	public EmoticCat(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
