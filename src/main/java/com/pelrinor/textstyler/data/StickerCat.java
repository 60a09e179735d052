/*
 * Carries the category id that DBHelper1 receives as text and the name the category list shows.
 */
package com.pelrinor.textstyler.data;

/**
 * A sticker category.
 */
public class StickerCat {
	int id;
	String name;

	public StickerCat(int id, String name) {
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
