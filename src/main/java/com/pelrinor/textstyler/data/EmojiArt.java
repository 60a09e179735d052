package com.pelrinor.textstyler.data;

/**
 * One emoji art text of a category; DBHelper1 mends its line breaks through setText.
 */
public class EmojiArt {
	int id;
	String name, text;

	public EmojiArt(int id, String name, String text) {
		this.id = id;
		this.name = name;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
