package com.pelrinor.textstyler.data;

/**
 * One sticker: its name and the assets path of its image.
 */
public class Sticker {
	int id;
	String name, path;

	public Sticker(int id, String name, String path) {
		this.id = id;
		this.name = name;
		this.path = path;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}
}
