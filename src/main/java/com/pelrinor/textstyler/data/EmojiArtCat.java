/*
 * Pairs an emoji art category's id with its name, both set by the constructor, with getters but no
 * setters.
 */
package com.pelrinor.textstyler.data;

/**
 * An emoji art category.
 */
public class EmojiArtCat {
	int id;
	String name;

	public EmojiArtCat(int id, String name) {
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
