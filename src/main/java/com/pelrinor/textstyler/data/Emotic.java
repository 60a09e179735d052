package com.pelrinor.textstyler.data;

/**
 * One emoticon row: its content and the id of its category.
 */
public class Emotic {
	int id, category;
	String content;

	public Emotic(int id, String content, int category) {
		this.id = id;
		this.content = content;
		this.category = category;
	}
}
