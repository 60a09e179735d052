package com.pelrinor.textstyler.data;

/**
 * One ASCII art pattern: its name and the message text, whose line breaks DBHelper mends.
 */
public class AsciiCode {
	int id;
	String name, message;

	public AsciiCode(int id, String name, String message) {
		this.id = id;
		this.name = name;
		this.message = message;
	}

	public String getName() {
		return name;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
